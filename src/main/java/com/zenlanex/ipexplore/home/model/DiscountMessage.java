/*
 * Holds only an image url, which is null until set after construction.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * 优惠券推送
 */
public class DiscountMessage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
