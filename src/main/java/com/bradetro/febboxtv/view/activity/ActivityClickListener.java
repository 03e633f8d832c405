/*
 * Routes a view click to a static handler on the activity held at construction, so one listener
 * class serves two screens.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.base.BaseBindingActivity;

/** kind 0 = ChooseCountryActivity.onIpLocationClick, otherwise TransCodeSubtitleActivity.onDoneClicked. */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 reaches the default branch, so the activity must then be a
     * TransCodeSubtitleActivity or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseBindingActivity activity;

    public ActivityClickListener(BaseBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: ChooseCountryActivity.onIpLocationClick((ChooseCountryActivity) activity, view); return;
            default: TransCodeSubtitleActivity.onDoneClicked((TransCodeSubtitleActivity) activity, view); return;
        }
    }
}
