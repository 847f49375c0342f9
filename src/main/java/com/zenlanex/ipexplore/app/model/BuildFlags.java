/*
 * Answers whether the build is debug or beta by comparing a locally set type string with a fixed
 * label.
 */
package com.zenlanex.ipexplore.app.model;

public class BuildFlags {

    private static final String DEBUG_TYPE = "debug";
    private static final String BETA_TYPE = "beta";

    public static boolean isDebug() {
        String type = "";
        return DEBUG_TYPE.equals(type);
    }

    public static boolean isBeta() {
        String type = "";
        return BETA_TYPE.equals(type);
    }

}
