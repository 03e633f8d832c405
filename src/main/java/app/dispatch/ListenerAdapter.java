/*
 * One adapter class implements many unrelated callback interfaces from media, image loading,
 * fragments, TV lists and scheduling. Each instance holds a target object and an integer kind.
 * Each callback casts the target to the type it expects and forwards to a static or instance
 * method on that type. Only the callbacks that several targets share read the kind to choose a
 * destination. A caller must pair the target, the kind and the interface it registers against,
 * because a mismatch fails with ClassCastException at callback time, not at construction.
 */
package app.dispatch;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.j_2;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import coil3.ImageLoader;
import coil3.request.ImageRequest;

import com.bradetro.febboxtv.listener.DialogAction;
import com.bradetro.febboxtv.service.MusicPlayService;
import com.bradetro.febboxtv.utils.VlcPlayer;
import com.bradetro.febboxtv.view.fragment.ActorListFragment;
import com.bradetro.febboxtv.view.fragment.MovieDetailInfo2Fragment;
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment;
import com.bradetro.febboxtv.view.page.FilesFragment;
import com.bradetro.febboxtv.view.page.FilesSelectFragment;
import com.bradetro.febboxtv.view.page.MoviesFragment;
import com.bradetro.febboxtv.view.page.RecentFragment;
import com.bradetro.febboxtv.view.page.SearchFragment;
import com.bradetro.febboxtv.view.page.SearchResultFragment;
import com.bradetro.febboxtv.view.page.TvShowsFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.collect.ImmutableList;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

/**
 * Many interface methods share a name but differ in parameters, such as the create overloads, so
 * Java resolves each call by signature. Only execute, accept, onInBorderKeyEvent and onItemClick
 * branch on kind.
 */
public final class ListenerAdapter implements EventListener.Factory, Interpolator, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, coil3.EventListener.Factory, ResolvingDataSource.Resolver, MediaPlayer.EventListener, OnItemClickListener, TvRecyclerView.OnInBorderKeyEventListener, DialogAction.EditActionListener, SynchronizationGuard.CriticalSection {
    /**
     * Selects the destination in the callbacks that branch. Other callbacks ignore it.
     */
    public final int kind;
    /**
     * Never cast at construction. Each callback casts it to its own expected type on every call.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The target must be a RandomTrackSelection.Factory. The definition is forwarded
        // unchanged.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public void onEvent(AbstractVLCEvent abstractVLCEvent) {
        // The event is cast to MediaPlayer.Event before it is forwarded, so this listener expects
        // only media player events.
        VlcPlayer.handlePlayerEvent((VlcPlayer) this.target, (MediaPlayer.Event) abstractVLCEvent);
    }

    @Override
    public coil3.EventListener create(ImageRequest imageRequest) {
        return ImageLoader.Builder.e((coil3.EventListener) this.target, imageRequest);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // The target holds track-selection parameters that are passed with the renderer index,
        // group and support flags.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Converts a time in microseconds to a FLAC sample number, the unit the binary search
        // seeker compares positions in.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // The listener arrives untyped and is cast to Player.Listener before it goes to the player
        // with the event flags.
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override
    public Object execute() {
        // Kind 26 cleans up the event store, 27 loads client metrics, 28 calls the uploader, and
        // any other kind falls through to the work initializer. For example, kind 27 returns the
        // loaded metrics. An unknown kind still casts the target to WorkInitializer.
        int i = this.kind;
        if (i != 26) {
            if (i != 27) {
                if (i != 28) {
                    return WorkInitializer.a((WorkInitializer) this.target);
                }
                return Uploader.c((Uploader) this.target);
            }
            return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
        }
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public float getInterpolation(float f) {
        // The target is a String, passed together with the input fraction. The result is whatever
        // Transition.d computes for them.
        return Transition.d((String) this.target, f);
    }

    @Override
    public void accept(Object obj) {
        // Kind 10 hands each cue batch to the subtitle extractor. Any other kind appends the cue
        // batch to an ImmutableList.Builder that the target must be.
        if (this.kind != 10) {
            ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
        } else {
            SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
        }
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        // The data spec is resolved by the music service the target refers to.
        return MusicPlayService.resolveMediaDataSpec((MusicPlayService) this.target, dataSpec);
    }

    @Override
    public void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public Uri resolveReportedUri(Uri uri) {
        // Unlike the other callbacks, this passes the adapter itself, not its target, to j_2.a.
        return j_2.a(this, uri);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The target must be a View. The content info, flags and options bundle pass through, and
        // the returned boolean tells the input connection whether the content was handled.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // Passes each presentation time and sample buffer to the fragmented MP4 extractor the
        // target refers to.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public void onClick(String str) {
        // The edited string goes to the movie detail fragment the target refers to.
        MovieDetailInfoFragment.handleEditAction((MovieDetailInfoFragment) this.target, str);
    }

    @Override
    public boolean onInBorderKeyEvent(int i, View view) {
        int i2 = this.kind;
        // Kind 16 routes to MovieDetailInfo2Fragment, 18 to FilesFragment, and any other kind to
        // FilesSelectFragment. The returned boolean is the fragment's answer for the key event.
        if (i2 != 16) {
            if (i2 != 18) {
                return FilesSelectFragment.handleInBorderKeyEvent((FilesSelectFragment) this.target, i, view);
            }
            return FilesFragment.handleInBorderKeyEvent((FilesFragment) this.target, i, view);
        }
        return MovieDetailInfo2Fragment.handleInBorderKeyEvent((MovieDetailInfo2Fragment) this.target, i, view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kinds 15 and 20 through 24 each map to one fragment. Any other kind, such as 25, falls
        // to TvShowsFragment, so that target must then be a TvShowsFragment.
        switch (this.kind) {
            case 15:
                ActorListFragment.handleItemClick((ActorListFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 20:
                FilesSelectFragment.FilesSelectListFragment.handleItemClick((FilesSelectFragment.FilesSelectListFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 21:
                MoviesFragment.handleItemClick((MoviesFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 22:
                RecentFragment.RecentFileFragment.handleItemClick((RecentFragment.RecentFileFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 23:
                SearchFragment.handleItemClick((SearchFragment) this.target, baseQuickAdapter, view, i);
                return;
            case 24:
                SearchResultFragment.handleItemClick((SearchResultFragment) this.target, baseQuickAdapter, view, i);
                return;
            default:
                TvShowsFragment.handleItemClick((TvShowsFragment) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // The target is a Kotlin two-argument function that receives the request key and result
        // bundle.
        FragmentKt.a((Function2) this.target, str, bundle);
    }
}
