/*
 * Routes a click to a static handler on one of five dialog classes, casting the target to whatever
 * that handler needs. The target is typed Object because the owners differ; for type 1 it is the
 * audio track view binding rather than a fragment.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.databinding.FragmentAudioTrackBinding;

/** Routes clicks to the handler chosen by {@code type}. */
public final class ClickRouter implements View.OnClickListener {
    /**
     * 0 is the account manager add button, 1 audio track try again, 2 home tab save, and 3 the
     * subtitle language menu; any other value is the traffic hint upgrade.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen case casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AccountManagerFragment.onAddAccountClick((AccountManagerFragment) this.target, view);
                return;
            case 1:
                AudioTracksDialogFragment.onTryAgainClick((FragmentAudioTrackBinding) this.target, view);
                return;
            case 2:
                HomeTabSettingDialog.onSaveClick((HomeTabSettingDialog) this.target, view);
                return;
            case 3:
                OpenSubtitleDialog2.onLanguageMenuClick((OpenSubtitleDialog2) this.target, view);
                return;
            default:
                TrafficHintDialogFragment.onUpgradeClick((TrafficHintDialogFragment) this.target, view);
                return;
        }
    }
}
