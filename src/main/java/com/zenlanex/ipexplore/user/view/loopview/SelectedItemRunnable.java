/*
 * Delivers the wheel's current getSelectedItem() value to its onItemSelectedListener when run; the
 * listener is dereferenced directly, so it must be set.
 */
package com.zenlanex.ipexplore.user.view.loopview;

final class SelectedItemRunnable implements Runnable {
    final LoopView loopView;

    SelectedItemRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void run() {
        LoopView loopView = this.loopView;
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
