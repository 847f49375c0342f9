// Stand-in for the Baidu map SDK's BitmapDescriptor (not served by Maven Central): an image for a
// marker or a line texture.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
