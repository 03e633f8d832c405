/*
 * Holds four untyped arguments and, when run, casts them and passes them to one of three static
 * functions chosen by kind: 0 for DefaultScheduler.b, 1 for DefaultAudioSink.c, and any other
 * value for VideoInfoParserManager.a. Casting happens only in run, so arguments that do not fit
 * the kind throw ClassCastException on whichever thread runs the task.
 */
package dispatch;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.jeffmony.downloader.VideoInfoParserManager;
import com.jeffmony.downloader.listener.IVideoInfoListener;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public DispatchRunnable(
            int kind,
            Object first,
            Object second,
            Object third,
            Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DefaultScheduler.b((DefaultScheduler) first, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                return;
            case 1:
                {
                    Handler handler;
                    handler = (Handler) third;
                    // For kind 1 the Handler sits in third, between the listener and the
                    // AudioTrackConfig.
                    DefaultAudioSink.c((AudioTrack) first, (AudioSink.Listener) second, handler, (AudioSink.AudioTrackConfig) fourth);
                }
                return;
            default:
                // Reached for 2 and for any value other than 0 and 1, including negatives.
                VideoInfoParserManager.a((VideoInfoParserManager) first, (VideoTaskItem) second, (IVideoInfoListener) third, (Map) fourth);
                return;
        }
    }
}
