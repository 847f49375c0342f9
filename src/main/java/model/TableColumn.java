/*
 * A read-only value for one table column. Title, width and the first-column flag are fixed by the
 * constructor, and there are no setters, so a changed column means a new object.
 */
package model;

/**
 * A column of the fixed table: its title, width in pixels, and whether it is the fixed first
 * column.
 */
public class TableColumn {
    private String title;
    private int width;
    private boolean isFirst;

    public TableColumn(String title, int width, boolean isFirst) {
        this.title = title;
        this.width = width;
        this.isFirst = isFirst;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
