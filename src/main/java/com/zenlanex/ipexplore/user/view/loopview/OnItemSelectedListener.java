/*
 * Receives LoopView.getSelectedItem() when SelectedItemRunnable runs.
 */
package com.zenlanex.ipexplore.user.view.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int i);
}
