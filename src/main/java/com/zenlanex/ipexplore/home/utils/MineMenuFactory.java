/*
 * Builds the user page menu from two parallel arrays of icon and title resources. The coupon entry
 * is dropped when the stored user detail does not enable it.
 */
package com.zenlanex.ipexplore.home.utils;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.home.model.MineMenuEntity;
import com.zenlanex.ipexplore.home.model.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class MineMenuFactory {

    /**
     * ICONS and TITLES are matched by index, so an entry added to one must go at the same position
     * in the other. The loop runs over ICONS.length.
     */
    private static int[] ICONS = {
            R.drawable.ic_history,
            R.drawable.ic_dr_collection,
            R.mipmap.ic_user_account,
            R.mipmap.ic_free,
            R.mipmap.traceroute_selected,
            R.mipmap.ic_help_pramery,
            R.mipmap.ic_menu_msg,
            R.drawable.ic_setting,
            R.drawable.ic_logout
    };

    private static int[] TITLES = {
            R.string.dr_history,
            R.string.dr_conllection,
            R.string.dr_account,
            R.string.dr_free,
            R.string.dr_trace,
            R.string.dr_help,
            R.string.dr_notice,
            R.string.dr_setting,
            R.string.dr_login_out};

    private static MineMenuEntity buildItem(int index) {
        MineMenuEntity item = new MineMenuEntity();
        item.setIconid(ICONS[index]);
        item.setMenuName(TITLES[index]);
        return item;
    }

    public static List<MineMenuEntity> buildMenu() {
        UserEntity userEntity = AppPrefs.getUserDetail();
        List<MineMenuEntity> items = new ArrayList<>();
        for (int i = 0; i < ICONS.length; i++) {
            // The free entry is recognised by its title resource and kept only when
            // getApp_user_coupon() is true, giving eight or nine items.
            if (R.string.dr_free == TITLES[i]) {
                if (userEntity.getApp_user_coupon()) {
                    items.add(buildItem(i));
                }
            } else {
                items.add(buildItem(i));
            }
        }
        return items;
    }
}
