/*
 * Click listener for VideoQualityDialogFragment: type 0 shows the VIP prompt and any other type
 * runs the remember-choice handler, each given the fragment and the clicked view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

public final class VideoQualityClickListener implements View.OnClickListener {
    public final int type;
    public final VideoQualityDialogFragment fragment;

    public VideoQualityClickListener(VideoQualityDialogFragment videoQualityDialogFragment, int i) {
        this.type = i;
        this.fragment = videoQualityDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 all reach onRememberClick.
        switch (this.type) {
            case 0:
                VideoQualityDialogFragment.showVipPrompt(this.fragment, view);
                return;
            default:
                VideoQualityDialogFragment.onRememberClick(this.fragment, view);
                return;
        }
    }
}
