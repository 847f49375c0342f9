// Stand-in for the Baidu map SDK's PolylineOptions (not served by Maven Central): a line through
// points, solid or dotted, in a colour or a texture, and which way it goes round when it crosses
// the 180th meridian.
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();
    int width = 5;
    int color = Color.BLACK;
    boolean dottedLine;
    List<BitmapDescriptor> textures = new ArrayList<>();
    List<Integer> textureIndex = new ArrayList<>();
    LineDirectionCross180 direction = LineDirectionCross180.NONE;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        this.dottedLine = dotted;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.textures = textures;
        return this;
    }

    /** For each segment, which of the custom textures it is drawn with. */
    public PolylineOptions textureIndex(List<Integer> index) {
        this.textureIndex = index;
        return this;
    }

    public PolylineOptions lineDirectionCross180(LineDirectionCross180 direction) {
        this.direction = direction;
        return this;
    }

    /** NONE takes the shorter way; the others go east-to-west or west-to-east across 180°. */
    public enum LineDirectionCross180 {
        NONE, FROM_EAST_TO_WEST, FROM_WEST_TO_EAST
    }
}
