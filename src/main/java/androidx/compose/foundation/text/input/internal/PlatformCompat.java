/*
 * Static pass-through wrappers around individual Android framework calls, so callers reach newer
 * platform APIs through one method each.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;
import android.net.http.UploadDataSink;
import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class PlatformCompat {
    public static void noOp() {
    }

    public static GraphemeClusterSegmentFinder createSegmentFinder(CharSequence cs, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(cs, paint);
    }

    public static void setBackgroundActivityStartMode(ActivityOptions options, int i) {
        options.setPendingIntentBackgroundActivityStartMode(i);
    }

    public static void finishUploadSink(UploadDataSink sink) {
        // Passing false to onReadSucceeded tells the UploadDataSink that this read was not the
        // final chunk of the upload.
        sink.onReadSucceeded(false);
    }
}
