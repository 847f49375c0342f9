/*
 * Static helpers that inflate the geo info and marker layouts, render a view into a scaled
 * drawable, map indexes to letters, and keep the map host in CacheHelper.
 */
package com.zenlanex.baidumap.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlanex.baidumap.R;
import com.zenlanex.baidumap.model.LatelyGeo;
import com.zenlanex.baidumap.model.TitleIconEntity;
import com.zenlanex.netrequest.catchs.CacheHelper;

import androidx.viewbinding.ViewBinding;
import databinding.GeoInfoBinding;
import databinding.MarkerViewBinding;

public class MapViewHelper {

    /**
     * Renders a view that is not attached to a window: UNSPECIFIED specs let it take its own size,
     * layout places it at the origin, and the drawing cache captures it. The copy is scaled 3x
     * with filtering, so a 40x20 view gives a 120x60 bitmap, and the cache bitmap is recycled once
     * the copy exists.
     */
    public static Drawable viewToDrawable(ViewBinding binding) {
        View view = binding.getRoot();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        float scaleFactor = 3.0f;
        matrix.postScale(scaleFactor, scaleFactor);

        // 创建缩放后的位图
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        return new BitmapDrawable(scaledBitmap);
    }

    public static String toLetter(int charInt) {
        // Offsets from 'A' (code 65): 0 gives "A" and 2 gives "C", while 26 and above give
        // characters past 'Z'.
        char c = (char) (charInt + 65);
        return String.valueOf(c);
    }

    public static String getMapHost() {
        // setMapHost writes the same "maphost" key, so a value stored there comes back here.
        return CacheHelper.getInstance().getString("maphost");
    }

    public static View createGeoView(Context context, LatelyGeo geo) {
        GeoInfoBinding binding = GeoInfoBinding.inflate(LayoutInflater.from(context));
        binding.tvInfo.setText(geo.getIp());
        binding.tvDate.setText(geo.getDate());
        return binding.getRoot();

    }


    /**
     * Same as createGeoView but returns the binding, so callers keep access to its fields or can
     * pass it to viewToDrawable.
     */
    public static GeoInfoBinding createGeoBinding(Context context, LatelyGeo geo) {
        GeoInfoBinding binding = GeoInfoBinding.inflate(LayoutInflater.from(context));
        binding.tvInfo.setText(geo.getIp());
        binding.tvDate.setText(geo.getDate());
        return binding;
    }

    public static void setMapHost(String host) {
        CacheHelper.getInstance().putString("maphost", host);
    }

    public static View createMarkerView(Context context, int i) {
        View markerView = View.inflate(context, R.layout.marker_view, null);
        TextView tv = markerView.findViewById(R.id.tvIndex);
        tv.setText(toLetter(i));
        return markerView;
    }

    public static MarkerViewBinding createMarkerBinding(Context context, int i) {
        MarkerViewBinding binding = MarkerViewBinding.inflate(LayoutInflater.from(context));
        binding.tvIndex.setText(toLetter(i));
        return binding;

    }

    /**
     * Reuses the geo info layout, with the title in tvTitle and the subtitle in tvInfo; thirdTitle
     * and the info lines are not shown.
     */
    public static View createTitleView(Context context, TitleIconEntity titleIconEntity) {
        GeoInfoBinding binding = GeoInfoBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(titleIconEntity.getTitle());
        binding.tvInfo.setText(titleIconEntity.getSubTitle());
        return binding.getRoot();
    }


}
