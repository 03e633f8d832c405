/*
 * Static helpers that apply a text direction heuristic to a StaticLayout builder and a media URI
 * to a MediaDescription builder.
 */
package app.media;

import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class TextMediaCompat {

    public static void applyTextDirection(android.text.StaticLayout.Builder textBuilder, TextDirectionHeuristic textDir) {
        textBuilder.setTextDirection(textDir);
    }

    public static void applyMediaUri(MediaDescription.Builder desBuilder, Uri mediaUri) {
        desBuilder.setMediaUri(mediaUri);
    }
}
