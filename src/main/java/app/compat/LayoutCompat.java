/*
 * Static wrappers that build text-layout objects, apply line-break and direction settings to
 * layout builders, and register a back callback. Each method forwards straight to the platform API
 * with a few arguments fixed.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c_2;

public abstract class LayoutCompat {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }


    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Fallback line spacing is always requested. Passing null metrics makes BoringLayout
        // allocate a fresh Metrics object. The result is null when the text is not boring, for
        // example when it spans several lines.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes fallbackLineSpacing last, after ellipsize and
        // ellipsizedWidth, so the arguments are reordered here. Keep this order if the parameter
        // list changes.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, c_2 callback) {
        // PRIORITY_DEFAULT is 0, so the priority is 1000000. A higher priority is dispatched
        // first, so this callback runs ahead of any callback registered at the default priority.
        int priority = OnBackInvokedDispatcher.PRIORITY_DEFAULT + 1000000;
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }


}
