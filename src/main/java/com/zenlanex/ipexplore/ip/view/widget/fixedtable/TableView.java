/*
 * Two TableLayouts, fixedTable and scrollTable, are kept in step. Every addRow inserts one
 * TableRow into each at the same index, so row i of both always belongs to the same record. Cells
 * go to the fixed table when their column isFirst, and to the scrolling one otherwise. setTitle
 * must run before setRows, because addRow creates cells only for the stored columns.
 */
package com.zenlanex.ipexplore.ip.view.widget.fixedtable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlanex.ipexplore.R;
import com.zenlanex.netrequest.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import app.binding.FixedTableViewBinding;
import model.TableColumn;

/**
 * A table whose first column stays in place while the other columns scroll sideways. The title
 * row is the first row of both tables; setRows appends data rows, or replaces them on a refresh.
 */
public class TableView extends FrameLayout {

    private FixedTableViewBinding binding;
    private List<TableColumn> columns = new ArrayList<>();
    private boolean hasTitle;
    private int size;

    public TableView(@NonNull Context context) {
        super(context);
        binding = FixedTableViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = FixedTableViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setTitle(List<TableColumn> columns) {
        // The copy keeps later changes to the caller's list from changing the layout of rows still
        // to be added.
        this.columns = new ArrayList<>(columns);
        if (hasTitle) {
            // The old title row is always at index 0. The new one is inserted at 0 too, so data
            // rows stay below it.
            binding.fixedTable.removeViewAt(0);
            binding.scrollTable.removeViewAt(0);
        }
        String[] titles = new String[columns.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = columns.get(i).getTitle();
        }
        addRow(titles, 0, true);
        hasTitle = true;
    }

    public void setRows(List<String[]> rows, boolean isRefresh) {
        if (isRefresh) {
            // A refresh keeps the title row and removes only the data rows after it.
            int first = hasTitle ? 1 : 0;
            removeRows(binding.fixedTable, first);
            removeRows(binding.scrollTable, first);
            size = 0;
        }
        for (String[] row : rows) {
            // fixedTable's child count is used as the index for both tables, which holds because
            // both tables always have the same number of rows.
            addRow(row, binding.fixedTable.getChildCount(), false);
        }
        // size counts only rows added since the last refresh. It is reset above before the new
        // rows are counted.
        size += rows.size();
    }

    /**
     * Number of data rows, without the title row.
     */
    public int getSize() {
        return size;
    }

    private void removeRows(TableLayout table, int first) {
        // Removing at the same index shifts the next row into that slot, so the loop runs until
        // only the first rows are left.
        while (table.getChildCount() > first) {
            table.removeViewAt(first);
        }
    }

    private void addRow(String[] cells, int index, boolean isTitle) {
        TableRow fixedRow = new TableRow(getContext());
        TableRow scrollRow = new TableRow(getContext());
        for (int i = 0; i < columns.size(); i++) {
            TableColumn column = columns.get(i);
            TextView cell = new TextView(getContext());
            // A row shorter than the columns gets empty cells, and cells beyond the last column
            // are dropped.
            cell.setText(i < cells.length ? cells[i] : "");
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            cell.setTextSize(12);
            cell.setTextColor(ContextCompat.getColor(getContext(), R.color.home_black));
            if (isTitle) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Every cell is 40dp high in both tables, so the matching fixed and scrolling rows
            // line up.
            cell.setLayoutParams(new TableRow.LayoutParams(column.getWidth(), UiUtil.dpToPxInt(40)));
            if (column.isFirst()) {
                fixedRow.addView(cell);
            } else {
                scrollRow.addView(cell);
            }
        }
        binding.fixedTable.addView(fixedRow, index);
        binding.scrollTable.addView(scrollRow, index);
    }
}
