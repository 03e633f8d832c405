/*
 * Runs one fixed task on a held activity when executed as a Runnable, choosing by kind among actor
 * detail, subtitle translation and video playback.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.base.BaseBindingActivity;

/**
 * 按 kind 执行对应 Activity 任务的 Runnable。
 */
public final class BaseActivityRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as the common base class. run casts it to the subclass the kind needs: an
     * ActorDetailActivity for kind 0, a TranslateSubtitleActivity for kind 1 and a
     * VideoPlayActivity for any other kind.
     */
    public final BaseBindingActivity activity;

    public BaseActivityRunnable(BaseBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 执行对应 Activity 的任务。
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActorDetailActivity.runActorDetailTask((ActorDetailActivity) this.activity);
                return;
            case 1:
                TranslateSubtitleActivity.runTranslateTask((TranslateSubtitleActivity) this.activity);
                return;
            default:
                VideoPlayActivity.runPlayerTask((VideoPlayActivity) this.activity);
                return;
        }
    }
}
