/*
 * Names the four invoice types by index and derives per-type data from that index. Indices 0 and 1
 * are paper types and 2 and 3 are electronic.
 */
package com.zenlanex.ipexplore.user.utils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTypes {

    public final static String[] TYPE_NAMES = new String[]{
            "纸质增值税普通发票",
            "纸质增值税专用发票",
            "电子增值税普通发票",
            "电子增值税专用发票"
    };

    private final int[][] TYPE_ITEMS = new int[][]{
            new int[]{0, 1, 2, 3},
            new int[]{0, 1, 2, 3, 4, 5, 6},
    };


    /**
     * An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public final static String getTypeName(int type) {
        return TYPE_NAMES[type];
    }

    /**
     * Types 0 and 2 yield three items and types 1 and 3 yield seven; any other type yields an
     * empty array.
     */
    public final static int[] getTypeItems(int type) {
        switch (type) {
            case 0:
            case 2:
                return new int[]{0, 1, 2};
            case 1:
            case 3:
                return new int[]{0, 1, 2, 3, 4, 5, 6};
        }
        return new int[]{};
    }

    public static List<String> getElectronicTypes() {
        List<String> data = new ArrayList<>();
        data.add(TYPE_NAMES[2]);
        data.add(TYPE_NAMES[3]);
        return data;
    }

    /**
     * Returns 1 for an electronic type name and 0 otherwise. A name that matches nothing leaves
     * type at 0 and so also returns 0.
     */
    public static int getTypeCategory(String checkType) {
        int type = 0;
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (checkType.equals(TYPE_NAMES[i])) {
                type = i;
            }
        }
        if (type == 2 || type == 3) {
            return 1;
        } else {
            return 0;
        }
    }
}
