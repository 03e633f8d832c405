/*
 * Routes Android click events to one of five static handlers on VideoPlayActivity, and each
 * handler receives the stored activity and the clicked view. kind picks the handler: 0 to 2 go to
 * the three initTrafficHintListener handlers, 3 goes to initListenerLambda4Lambda1, and every
 * other value goes to initListenerLambda3.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayActivity activity;

    public VideoPlayClickListener(VideoPlayActivity videoPlayActivity, int i) {
        this.kind = i;
        this.activity = videoPlayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayActivity.initTrafficHintListenerLambda7(this.activity, view);
                return;
            case 1:
                VideoPlayActivity.initTrafficHintListenerLambda8(this.activity, view);
                return;
            case 2:
                VideoPlayActivity.initTrafficHintListenerLambda9(this.activity, view);
                return;
            case 3:
                VideoPlayActivity.initListenerLambda4Lambda1(this.activity, view);
                return;
            default:
                VideoPlayActivity.initListenerLambda3(this.activity, view);
                return;
        }
    }
}
