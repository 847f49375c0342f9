/*
 * A mutable holder for one page of rows plus the total across all pages. list stays null and total
 * stays 0 until they are set.
 */
package model;

import java.util.List;

/**
 * One page of a paged query: the rows of the page and the server's total row count.
 */
public class PageResult<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
