/*
 * Pairs a collection flag with a description; the only constructor sets both, and both are public
 * fields.
 */
package com.zenlanex.ipexplore.home.model;

public class IPCollectionEntity {

    public IPCollectionEntity(boolean isCollection, String desc) {
        this.isCollection = isCollection;
        this.desc = desc;
    }

    public boolean isCollection;
    public String desc;
}
