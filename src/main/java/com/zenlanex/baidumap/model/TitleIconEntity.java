/*
 * Serializable holder for a map label's titles, coordinates, step and a list of info lines;
 * MapViewHelper shows its title and subtitle.
 */
package com.zenlanex.baidumap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TitleIconEntity implements Serializable {
    private String thirdTitle = "";

    /**
     * Filled one entry at a time by setInfoString; the LinkedHashSet drops duplicates and keeps
     * first-insertion order.
     */
    private Set<String> infoString;

    String title;
    String subTitle;

    private double longitude;
    private double latitude;

    int step;

    public List<String> getInfoString() {
        // Returns a copy, so callers cannot change the set; before any setInfoString call the
        // field is null and this throws NullPointerException.
        return new ArrayList<>(infoString);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getStep() {
        return step;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Adds rather than replaces: calls with "a", "b", "a" leave ["a", "b"].
     */
    public void setInfoString(String infoString) {
        if (this.infoString == null) {
            this.infoString = new LinkedHashSet<>();
        }
        this.infoString.add(infoString);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
