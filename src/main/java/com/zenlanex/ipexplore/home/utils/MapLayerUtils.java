/*
 * Builds the layer choices for the map screen. Heat layers are gated by flags in the stored user
 * detail, and the map styles are a fixed list of six. isSpecialLayerSelected compares the stored
 * map style id with three of those style types. When no id is saved, it uses a separate stored
 * flag.
 */
package com.zenlanex.ipexplore.home.utils;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.LayerItem;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MapLayerUtils {
    public static final String EYE_LAYER_TYPE = "f32636c1994e6bd326f53858277deba8";
    public static final String DEFAULT_TYPE = "defult";

    /**
     * Each entry is added only when its flag on AppPrefs.getUserDetail() is true, so the list
     * holds zero, one, or both items, typed "1" and "2".
     */
    public static List<LayerItem> getHotLayers() {
        List<LayerItem> hotLayers = new ArrayList<>();
        if (AppPrefs.getUserDetail().getUserHotMap()) {
            LayerItem item = new LayerItem();
            item.setTitle("IP GPS热力");
            item.setIcon(R.drawable.layer_hot_gps_selector);
            item.setType("1");
            hotLayers.add(item);
        }
        if (AppPrefs.getUserDetail().getUserActivityEnable()) {
            LayerItem item = new LayerItem();
            item.setTitle("IP 用户去向");
            item.setIcon(R.drawable.layer_hot_user_selector);
            item.setType("2");
            hotLayers.add(item);
        }
        return hotLayers;
    }

    public static List<LayerItem> getStyleLayers() {
        List<LayerItem> styleLayers = new ArrayList<>();
        // The index picks each style's title, type id, and icon, and list order follows the index
        // from 0 to 5. The values set before the switch match case 0.
        for (int i = 0; i < 6; i++) {
            LayerItem item = new LayerItem();
            String title = "经典";
            String type = DEFAULT_TYPE;
            int icon = R.drawable.ic_jd;
            switch (i) {
                case 0:
                    title = "经典";
                    type = DEFAULT_TYPE;
                    icon = R.drawable.ic_jd;
                    break;
                case 1:
                    title = "绿野仙踪";
                    type = "081e6d594545b73aa0733c09a4509c45";
                    icon = R.drawable.ic_lyxz;
                    break;
                case 2:
                    title = "眼眸";
                    type = EYE_LAYER_TYPE;
                    icon = R.drawable.ic_ym;
                    break;
                case 3:
                    title = "中秋";
                    type = "db5d0469d67022409e83920a0a0e6359";
                    icon = R.drawable.ic_zq;
                    break;
                case 4:
                    title = "茶田";
                    type = "7271bb55da29d3ec22c35b1760c1ab6c";
                    icon = R.drawable.ic_ct;
                    break;
                case 5:
                    title = "一梭烟雨";
                    type = "8e77901507dedef802869499006206b7";
                    icon = R.drawable.ic_ysyy;
                    break;
            }
            item.setTitle(title);
            item.setType(type);
            item.setIcon(icon);
            styleLayers.add(item);
        }
        return styleLayers;
    }

    /**
     * True when the stored style id is the type of the second, third, or fourth style. With no
     * stored id the result is AppPrefs.isEyeOpen(). The default style and the last two styles give
     * false.
     */
    public static boolean isSpecialLayerSelected() {
        boolean isSpecialStyle = true;
        String mapStyleName = AppPrefs.getMapStyleId();
        if (StringUtils.isNotEmpty(mapStyleName)) {
            isSpecialStyle = "081e6d594545b73aa0733c09a4509c45".equals(mapStyleName) || EYE_LAYER_TYPE.equals(mapStyleName) || "db5d0469d67022409e83920a0a0e6359".equals(mapStyleName);
        } else {
            isSpecialStyle = AppPrefs.isEyeOpen();
        }
        return isSpecialStyle;
    }
}
