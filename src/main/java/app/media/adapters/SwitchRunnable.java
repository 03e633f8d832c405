/*
 * Packs twenty-three different deferred actions into one Runnable, each acting on a single
 * captured target when run. The kind chosen at construction decides both which action runs and
 * what type target must be. run casts target only in the chosen branch, so a mismatched pair
 * throws ClassCastException when the task executes, not when it is created.
 */
package app.media.adapters;

import android.widget.FrameLayout;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.paging.LivePagedList;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import com.bradetro.febboxtv.http.v2.session.FebBoxSessionRefreshCoordinator;
import com.bradetro.febboxtv.view.page.FilesFragment;
import com.bradetro.febboxtv.view.page.FilesFragment$initData$1;
import com.bradetro.febboxtv.view.page.FilesSelectFragment;
import com.bradetro.febboxtv.view.page.FilesSelectFragment$initData$1;
import com.bradetro.febboxtv.view.player.VlcMediaPlayer;
import com.bradetro.febboxtv.view.widget.DownloadView;
import com.bradetro.febboxtv.view.widget.PlayerEnginePopupView;
import com.drake.net.scope.DialogCoroutineScope;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.jeffmony.downloader.task.BaseVideoDownloadTask;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.uber.autodispose.android.internal.MainThreadDisposable;

import java.util.ArrayList;

// One Runnable serving several posted tasks; kind selects which one runs on target.
public final class SwitchRunnable implements Runnable {
    /**
     * Kinds 0 through 21 have their own branches. Every other value, including negatives, reaches
     * the default, which treats target as a Runnable.
     */
    public final int kind;
    /**
     * target is the only state the task carries. Each branch reads it once, and nothing is written
     * back to this object.
     */
    public final Object target;

    /**
     * target comes before kind in the parameter list, and neither is validated.
     */
    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 calls onDispose directly on the target, the only branch that calls an
            // instance method rather than a static helper.
            case 0:
                ((MainThreadDisposable) this.target).onDispose();
                return;
            case 1:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                return;
            case 3:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
            case 4:
                Carousel.a((Carousel) this.target);
                return;
            case 5:
                // Kind 5 is the case whose target is a plain ArrayList rather than the object that
                // owns the helper.
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                return;
            case 6:
                Fragment.a((Fragment) this.target);
                return;
            case 7:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 8:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 9:
                AdsMediaSource.d((AdsMediaSource) this.target);
                return;
            case 10:
                LivePagedList.a((LivePagedList) this.target);
                return;
            case 11:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                return;
            case 12:
                // Kinds 12 to 17 call into the app's own classes, while the other kinds call
                // library helpers.
                FebBoxSessionRefreshCoordinator.runRefresh((FebBoxSessionRefreshCoordinator) this.target);
                return;
            case 13:
                FilesFragment$initData$1.runInitData((FilesFragment) this.target);
                return;
            case 14:
                FilesSelectFragment$initData$1.runInitData((FilesSelectFragment) this.target);
                return;
            case 15:
                VlcMediaPlayer.runPrepareAsync((VlcMediaPlayer) this.target);
                return;
            case 16:
                DownloadView.updateViewHeight((DownloadView) this.target);
                return;
            case 17:
                // Kind 17 casts only to FrameLayout, so any FrameLayout subclass is accepted as
                // target.
                PlayerEnginePopupView.requestLayoutFocus((FrameLayout) this.target);
                return;
            case 18:
                DialogCoroutineScope.b((DialogCoroutineScope) this.target);
                return;
            case 19:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 20:
                BaseVideoDownloadTask.a((BaseVideoDownloadTask) this.target);
                return;
            case 21:
                InputConfirmPopupView.a((InputConfirmPopupView) this.target);
                return;
            default:
                // The default hands target, cast to Runnable, to a static helper. A target of any
                // other type, for example from an unlisted kind, throws ClassCastException here.
                XPopupUtils.a((Runnable) this.target);
                return;
        }
    }
}
