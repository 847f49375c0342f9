package com.zenlanex.album;

import java.io.Serializable;

/**
 * One picture of the album, by its file path.
 */
public class AlbumFile implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
