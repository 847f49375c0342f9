/*
 * Dialog data made up of an int code, a title and content text, two int button-visibility values,
 * and the texts for the cancel and confirm buttons. All of it is filled through setters and
 * returned unchanged by getters.
 */
package com.zenlanex.ipexplore.home.model;

public class ConnectDialogBean {
    private int code;
    private String title;
    private String content;
    /**
     * Both button values start at 0 unless a setter or deserializer assigns them; this class does
     * not give any other value a meaning.
     */
    private int showBtnLeft = 0;
    private int showBtnRight = 0;
    private String txtCancel;
    /**
     * The accessors getTxtConfrim and setTxtConfrim use this same spelling.
     */
    private String txtConfrim;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getShowBtnLeft() {
        return showBtnLeft;
    }

    public int getShowBtnRight() {
        return showBtnRight;
    }

    public String getTitle() {
        return title;
    }

    public String getTxtCancel() {
        return txtCancel;
    }

    public String getTxtConfrim() {
        return txtConfrim;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowBtnLeft(int showBtnLeft) {
        this.showBtnLeft = showBtnLeft;
    }

    public void setShowBtnRight(int showBtnRight) {
        this.showBtnRight = showBtnRight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtCancel(String txtCancel) {
        this.txtCancel = txtCancel;
    }

    public void setTxtConfrim(String txtConfrim) {
        this.txtConfrim = txtConfrim;
    }
}
