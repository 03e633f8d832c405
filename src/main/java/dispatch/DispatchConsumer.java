/*
 * Bundles a target and two arguments so that one object can be handed to media3 or datatransport
 * as a Consumer, a TrackInfo.Factory or a CriticalSection. Each interface method casts the stored
 * values to its static target's types and adds any call arguments. Only accept consults kind. The
 * fields are untyped, so a mismatch shows up as ClassCastException when the callback fires, not at
 * construction.
 */
package dispatch;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class DispatchConsumer implements SynchronizationGuard.CriticalSection,
        Consumer,
        DefaultTrackSelector.TrackInfo.Factory {
    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;

    public DispatchConsumer(
            Object target,
            int kind,
            Object first,
            Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                {
                    HlsInterstitialsAdsLoader.Listener listener;
                    listener = (HlsInterstitialsAdsLoader.Listener) value;
                    HlsInterstitialsAdsLoader.h((AdsMediaSource) target, first, (Timeline) second, listener);
                }
                return;
            case 2:
                {
                    HlsInterstitialsAdsLoader.Listener listener;
                    listener = (HlsInterstitialsAdsLoader.Listener) value;
                    HlsInterstitialsAdsLoader.a((MediaItem) target, first, (AdViewProvider) second, listener);
                }
                return;
            default:
                {
                    MediaSourceEventListener listener;
                    listener = (MediaSourceEventListener) value;
                    MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) target, (MediaSource.MediaPeriodId) first, (MediaLoadData) second, listener);
                }
        }
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] trackIndices) {
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) target, (String) first, (String) second, rendererIndex, group, trackIndices);
    }

    @Override
    public Object execute() {
        EventInternal eventInternal;
        eventInternal = (EventInternal) second;
        return DefaultScheduler.a((DefaultScheduler) target, (TransportContext) first, eventInternal);
    }
}
