/*
 * Lets one View.OnKeyListener class serve both TrailerPlayFragment and MainActivity. Indices 0 and
 * 1 cast the target to the fragment and call onSeekBarKey or onContainerKey. Any other index casts
 * it to MainActivity for handleAccountKey.
 */
package com.bradetro.febboxtv.view.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.bradetro.febboxtv.MainActivity;

public final class TrailerPlayKeyDispatcher implements View.OnKeyListener {
    public final int index;
    // A TrailerPlayFragment for indices 0 and 1, a MainActivity otherwise.
    public final Object target;

    public TrailerPlayKeyDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The constructor accepts any Object, so a target of the wrong type only fails with
        // ClassCastException on the first key event.
        switch (this.index) {
            case 0:
                return TrailerPlayFragment.onSeekBarKey((TrailerPlayFragment) this.target, view, i, keyEvent);
            case 1:
                return TrailerPlayFragment.onContainerKey((TrailerPlayFragment) this.target, view, i, keyEvent);
            default:
                return MainActivity.handleAccountKey((MainActivity) this.target, view, i, keyEvent);
        }
    }
}
