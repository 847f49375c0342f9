/*
 * Locates barcode symbols in a black-and-white matrix by finding a start bar pattern and a stop
 * bar pattern and following each one down the rows. detect asks findCandidates for symbols and,
 * when none turn up, repeats the search on a clone rotated by 180 degrees. findCandidates calls
 * findSymbolPoints repeatedly, first moving the search start right along a row and then below the
 * symbols already found. findSymbolPoints runs findVertexPoints once per pattern and merges the
 * two corner sets into eight points. findVertexPoints locates rows with findRunPattern, which
 * slides a window of alternating run lengths along one row and asks scorePattern whether their
 * proportions fit.
 */
package app.barcode.detect;

import com.google.zxing.ResultPoint;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PatternFinder {

    /**
     * These are fixed-point limits in 1/256 units. One run may be off by at most 204/256 of a
     * module width, and the summed deviation divided by the total width must stay below 107/256.
     */
    private static final int MAX_PATTERN_VARIANCE = 204;
    private static final int MAX_PATTERN_ERROR = 107;
    private static final int FIXED_POINT_SCALE = 256;

    /**
     * Rows skipped between probes while searching down for a pattern, and also the gap left below
     * symbols already found.
     */
    private static final int ROW_STEP = 5;
    /**
     * Most pixels findRunPattern backs up to the left when its start column lands on black.
     */
    private static final int SKIP_RUNS = 3;
    /**
     * Fewest rows, counted from the top row to the last matched row, that a pattern must span to
     * be kept.
     */
    private static final int MIN_SPAN = 10;

    /**
     * Maps the four corners from findVertexPoints (top-left, top-right, bottom-left, bottom-right)
     * into the eight-point array. The start pattern fills 0, 4, 1, 5 and the stop pattern fills 6,
     * 2, 7, 3, so slots 0-3 hold the outer corners and 4-7 the inner ones.
     */
    private static final int[] TOP_INDEXES = new int[]{0, 4, 1, 5};
    private static final int[] BOTTOM_INDEXES = new int[]{6, 2, 7, 3};

    /**
     * Relative widths of alternating runs, beginning with black; the start pattern spans 17
     * modules and the stop pattern 18.
     */
    private static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    private static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    private static final int MAX_SKIP_ROWS = 8;

    // Limit the distance two points-sets can move before being unmatched
    private static final int MAX_POSITION_DRIFT = 5;
    /**
     * Consecutive rows that may fail the match while a pattern is followed down, before the trace
     * ends.
     */
    private static final int MAX_MISSED_ROWS = 25;

    private PatternFinder() {
    }

    private static void copyPoints(ResultPoint[] result, ResultPoint[] vertexes, int[] map) {
        for (int i = 0; i < map.length; i++)
            result[map[i]] = vertexes[i];
    }

    /**
     * Returns the point sets found, each with a non-null corner 0 or 3. The list is empty when the
     * first probe from row 0 finds nothing.
     */
    private static List<ResultPoint[]> findCandidates(boolean findMultiple, BitMatrix image) {
        List<ResultPoint[]> res = new ArrayList<>();
        int startRow = 0;
        int startColumn = 0;
        boolean found = false;
        while (startRow < image.getHeight()) {
            ResultPoint[] vertexes = findSymbolPoints(image, startRow, startColumn);
            // findVertexPoints sets all four corners or none. A non-null slot 0 therefore means a
            // start pattern was found, and a non-null slot 3 means a stop pattern was found.
            if (vertexes[0] != null || vertexes[3] != null) {
                res.add(vertexes);
                // Only search for one
                if (!findMultiple) return res;
                found = true;
                // The search continues along the same row, right of this symbol. It starts from
                // the stop pattern's top-right corner (slot 2), or from the start pattern's
                // top-right corner (slot 4) when only a start pattern was seen.
                if (vertexes[2] != null) {
                    startColumn = (int) vertexes[2].getX();
                    startRow = (int) vertexes[2].getY();
                } else {
                    // Continue from the stop pattern
                    startColumn = (int) vertexes[4].getX();
                    startRow = (int) vertexes[4].getY();
                }
            } else if (found) {
                // Skip past the rows of the symbols found so far
                int offset = startRow;
                // Slots 1 and 3 are bottom corners, so offset ends at the lowest row any found
                // symbol reaches. For example, bottoms at rows 120 and 140 restart the scan at row
                // 145, column 0.
                for (ResultPoint[] v : res) {
                    if (v[1] != null)
                        offset = Math.max(offset, (int) v[1].getY());
                    if (v[3] != null)
                        offset = Math.max(offset, (int) v[3].getY());
                }
                startRow = offset + ROW_STEP;
                found = false;
                startColumn = 0;
            } else {
                // Neither pattern was found from this position down, and no symbol came before, so
                // the search ends.
                return res;
            }
        }
        return res;
    }

    /**
     * @param image the bitmap to search
     * @return the matrix that was searched and the vertex sets found in it.
     */
    public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean findMultiple) throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> pairs = findCandidates(findMultiple, matrix);
        if (pairs.isEmpty()) {
            // The retry runs rotate180() on a clone, not on the matrix from image.getBlackMatrix(); the result then
            // carries the clone even if nothing is found.
            matrix = matrix.clone();
            matrix.rotate180();
            pairs = findCandidates(findMultiple, matrix);
        }
        // pairs is empty when neither orientation matched, and its coordinates refer to whichever
        // matrix is returned with it. The declared NotFoundException can only come from
        // getBlackMatrix.
        return new DetectionResult(matrix, pairs);
    }

    /**
     * @return the start and end column of the pattern in the row, or null if it is not found.
     */
    private static int[] findRunPattern(BitMatrix image, int startX, int startY, int width,
                                        boolean fromBlack, int[] pattern, int[] counters) {
        // Only the first pattern.length slots of counters are used; the array is scratch space
        // reused across calls.
        int patternLength = pattern.length;
        Arrays.fill(counters, 0, counters.length, 0);
        boolean flag = fromBlack;
        int count = 0;
        int x = startX;
        // On a black start pixel the scan backs up at most SKIP_RUNS pixels, stopping at column 0,
        // so it can begin near the left edge of that bar.
        while (image.get(x, startY) && x > 0) {
            if (count++ >= SKIP_RUNS)
                break;
            x--;
        }
        int counterPosition = 0;
        int patternStart = x;
        // counters[counterPosition] counts pixels that differ from flag. With fromBlack false,
        // slot 0 counts black and even slots stay black, because the window always shifts by two
        // runs. A white first pixel leaves slot 0 at zero.
        for (; x < width; x++) {
            if (image.get(x, startY) != flag) {
                counters[counterPosition]++;
            } else {
                // The window holds a full pattern of runs. It is either accepted, or its first
                // black and white runs are dropped, the rest move left by two, and the new run
                // starts in the second-to-last slot.
                if (counterPosition == patternLength - 1) {
                    double bestVariance = MAX_PATTERN_ERROR;
                    if (scorePattern(counters, pattern, MAX_PATTERN_VARIANCE) < bestVariance)
                        return new int[]{patternStart, x};
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                flag = !flag;
            }
        }
        // A pattern reaching the right edge is scored once more; in that case the end column is
        // the last pixel, width - 1.
        if (counterPosition != patternLength - 1 ||
                scorePattern(counters, pattern, MAX_PATTERN_VARIANCE) >= MAX_PATTERN_ERROR)
            return null;
        return new int[]{patternStart, x - 1};
    }

    /**
     * Finds the first and last rows in which the pattern appears and returns its four corners,
     * or all nulls when the pattern spans too few rows.
     */
    private static ResultPoint[] findVertexPoints(BitMatrix image, int maxRow, int maxCol, int startRow, int startColumn, int[] pattern) {
        boolean found = false;
        ResultPoint[] result = new ResultPoint[4];
        // Callers pass maxRow and maxCol as the matrix height and width.
        int[] counters = new int[pattern.length];

        int endRow = startRow;
        int[] loc = null;
        // Going down
        while (endRow < maxRow && loc == null) {
            // Probes every ROW_STEP rows from startRow; the first matching row ends the loop
            // through the break below.
            loc = findRunPattern(image, startColumn, endRow, maxCol, false, pattern, counters);
            if (loc == null) {
                endRow += ROW_STEP;
                continue;
            }
            found = true;
            int newEndRow = endRow;
            int newLoc[] = loc;

            // Now up
            while (newEndRow > 0) {
                // Walks up one row at a time to the topmost consecutive matching row, scanning
                // from startColumn with no drift check. On a miss, newEndRow is restored to the
                // last row that matched.
                int[] nextLoc = findRunPattern(image, startColumn, --newEndRow, maxCol, false, pattern, counters);
                if (nextLoc == null) {
                    newEndRow++;
                    break;
                }
                newLoc = nextLoc;
            }
            loc = newLoc;
            endRow = newEndRow;
            // Top corners are the pattern's left and right columns on its top row.
            result[0] = new ResultPoint((float) loc[0], (float) endRow);
            result[1] = new ResultPoint((float) loc[1], (float) endRow);
            break;
        }
        int lastRow = endRow + 1;
        if (found) {
            int[] firstLoc = new int[]{(int) result[0].getX(), (int) result[1].getX()};
            // Now follow the pattern down row by row, tolerating a limited number of misses
            int numMissed = 0;
            while (lastRow < maxRow) {
                // Each row is scanned from the left column last accepted, so a slanted pattern is
                // followed as long as each end moves less than MAX_POSITION_DRIFT pixels per
                // accepted row.
                loc = findRunPattern(image, firstLoc[0], lastRow, maxCol, false, pattern, counters);
                if (loc == null || Math.abs(firstLoc[0] - loc[0]) >= MAX_POSITION_DRIFT || Math.abs(firstLoc[1] - loc[1]) >= MAX_POSITION_DRIFT) {
                    // numMissed must already exceed 25, so the break happens on the 27th
                    // consecutive miss.
                    if (numMissed > MAX_MISSED_ROWS) {
                        break;
                    }
                    numMissed++;
                } else {
                    numMissed = 0;
                    firstLoc = loc;
                }
                lastRow++;
            }
            // Steps back to the last matched row. With matches through row 100 and misses from row
            // 101, the break comes at row 127 with numMissed 26, and 127 - 27 = 100. Ending at
            // maxRow after k misses likewise gives maxRow - k - 1.
            lastRow -= numMissed + 1;
            result[2] = new ResultPoint((float) firstLoc[0], (float) lastRow);
            result[3] = new ResultPoint((float) firstLoc[1], (float) lastRow);
        }
        // With no hit, lastRow is endRow + 1, so the result stays all null. A hit whose top and
        // last rows differ by less than MIN_SPAN is discarded the same way.
        if (lastRow - endRow < MIN_SPAN) {
            for (int i = 0; i < 4; i++) {
                result[i] = null;
            }
        }
        return result;
    }

    /**
     * Looks for the start pattern and then, from where it was found, the stop pattern,
     * and puts their corners into one array of eight points.
     */
    private static ResultPoint[] findSymbolPoints(BitMatrix matrix, int startRow, int startColumn) {
        int maxRows = matrix.getHeight();
        int maxCols = matrix.getWidth();

        ResultPoint[] result = new ResultPoint[8];
        copyPoints(result, findVertexPoints(matrix, maxRows, maxCols,
                startRow, startColumn, START_PATTERN), TOP_INDEXES);
        // Once the start pattern is found, the stop pattern is searched for from the start
        // pattern's top-right corner on its top row; otherwise the search starts from the caller's
        // position.
        if (result[4] != null) {
            startColumn = (int) result[4].getX();
            startRow = (int) result[4].getY();
        }
        copyPoints(result, findVertexPoints(matrix, maxRows, maxCols,
                startRow, startColumn, STOP_PATTERN), BOTTOM_INDEXES);
        return result;
    }

    /**
     * @param counters run lengths of alternating colors
     */
    private static int scorePattern(int[] counters, int[] pattern, int maxIndividualVariance) {
        int numCounters = counters.length;

        int patternLength = 0;
        int unitBarWidth = 0;
        int totalWidth = 0;
        for (int i = 0; i < numCounters; i++) {
            totalWidth += counters[i];
            patternLength += pattern[i];
        }
        if (totalWidth < patternLength) {
            // Each module needs at least one pixel
            return Integer.MAX_VALUE;
        }
        // unitBarWidth is pixels per module times 256. For example, start-pattern runs
        // {16,2,2,2,2,2,2,6} give totalWidth 34 and unitBarWidth 34*256/17 = 512; every run then
        // matches exactly and the score is 0.
        unitBarWidth = (totalWidth << 8) / patternLength;
        int result = 0;
        // The per-run limit becomes 204/256 of a module in the same scaled units; in the example,
        // 204*512>>8 = 408.
        maxIndividualVariance = (maxIndividualVariance * unitBarWidth) >> 8;

        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x] << 8;
            int scaledPattern = pattern[x] * unitBarWidth;
            int variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance)
                return Integer.MAX_VALUE;
            result += variance;
        }
        // The result is the summed scaled deviation per pixel of total width. Integer.MAX_VALUE
        // from the early returns always fails the callers' test against MAX_PATTERN_ERROR.
        return result / totalWidth;
    }
}
