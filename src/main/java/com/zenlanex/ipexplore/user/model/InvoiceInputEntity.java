/*
 * Public mutable fields describe one invoice form input; callers read and write them directly,
 * since there are no accessors.
 */
package com.zenlanex.ipexplore.user.model;

import java.util.Map;

public class InvoiceInputEntity {
    public String tagName;
    public boolean mustInput = false;
    public String placeholder;//提示信息
    public boolean isSelectedFrom = false;//是否时弹窗选取
    public Map<String, String> tagNode;
    public String key;//返回字段
    public boolean inputEnable = true;
    public boolean inputNotice = false;
    public boolean isBlod = false;
    public int textColorsInput = 0xff000000;//输入字体颜色

    public InvoiceInputEntity() {

    }

    /**
     * Sets only the label and placeholder; every other field keeps its declared default, such as
     * enabled input and not required.
     */
    public InvoiceInputEntity(String tagName, String placeholder) {
        this.tagName = tagName;
        this.placeholder = placeholder;
    }
}
