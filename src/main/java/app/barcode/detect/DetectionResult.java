/*
 * Pairs the bit matrix that was searched with the corner-point arrays found in it, holding both
 * exactly as the constructor received them, with no checks.
 */
package app.barcode.detect;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.List;

public final class DetectionResult {
    private final BitMatrix bitMatrix;
    private final List<ResultPoint[]> points;

    public DetectionResult(BitMatrix bitMatrix, List<ResultPoint[]> points) {
        this.bitMatrix = bitMatrix;
        this.points = points;
    }

    public BitMatrix getBits() {
        return bitMatrix;
    }

    public List<ResultPoint[]> getPoints() {
        return points;
    }
}
