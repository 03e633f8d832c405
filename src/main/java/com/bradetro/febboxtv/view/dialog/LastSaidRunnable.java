/*
 * Runnable that acts on a stored LastSaidFragment: type 0 requests focus on the selected entry and
 * any other type scrolls to it.
 */
package com.bradetro.febboxtv.view.dialog;

public final class LastSaidRunnable implements Runnable {
    public final int type;
    public final LastSaidFragment fragment;

    public LastSaidRunnable(LastSaidFragment lastSaidFragment, int i) {
        this.type = i;
        this.fragment = lastSaidFragment;
    }

    @Override
    public final void run() {
        // Both fields are final, so one instance repeats the same branch on every run.
        switch (this.type) {
            case 0:
                LastSaidFragment.requestSelectedFocus(this.fragment);
                return;
            default:
                LastSaidFragment.scrollToSelected(this.fragment);
                return;
        }
    }
}
