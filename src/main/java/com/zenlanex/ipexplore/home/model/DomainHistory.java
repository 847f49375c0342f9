/*
 * Mutable bean of three strings, filled through setters.
 */
package com.zenlanex.ipexplore.home.model;

/**
 * A domain once resolved to the IP, from domainHistoryList.
 */
public class DomainHistory {
    private String domain;
    /**
     * Kept as given; nothing here loads or checks it.
     */
    private String favicon;
    private String title;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
