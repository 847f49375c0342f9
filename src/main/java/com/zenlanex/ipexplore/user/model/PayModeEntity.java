/*
 * Holds one package: a numeric id, a name, a price kept as text and a period counted in days. No
 * validation or arithmetic happens here.
 */
package com.zenlanex.ipexplore.user.model;

/**
 * One package of a package group: its price and its period in days.
 */
public class PayModeEntity {

    private int id;
    private String name;
    /**
     * The price stays a String, so it shows as received; any arithmetic needs parsing first.
     */
    private String price;
    private int period;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getPeriod() {
        return period;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
