/*
 * Serializable group of title, body and note strings, each initialised to "".
 */
package com.zenlanex.ipexplore.app.model;

import java.io.Serializable;

public class TextBundle implements Serializable {
    public String title = "";
    public String body  = "";
    public String note  = "";
}
