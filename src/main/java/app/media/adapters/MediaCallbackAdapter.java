/*
 * Implements twelve single-method callback interfaces from Compose, ConstraintLayout, Media3 and
 * RxJava in one object. Each method forwards its arguments to a static function elsewhere and
 * returns that result. kind is fixed at construction and matters only for the five methods that
 * switch on it: the extractor constructor, gain factor, interpolation, color transfer and text
 * inclusion. The other methods ignore it. Each kind is checked only by its own method, so an
 * instance built for one interface still answers all the others, mostly through their default
 * branches.
 */
package app.media.adapters;

import android.view.SurfaceView;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.uber.autodispose.android.internal.AutoDisposeAndroidUtil;

import io.reactivex.functions.BooleanSupplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

// One class serving several callback interfaces; kind selects the body where an interface has more than one.
public final class MediaCallbackAdapter implements BooleanSupplier, DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation, Interpolator, DebugViewProvider, ListenerSet.Event, DefaultGainProvider.FadeProvider, CacheKeyFactory, ListenerSet.IterationFinishedEvent, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * The switches use these kind values: 1 to 6 for the double function, 9 and 10 for text
     * inclusion, 13 to 18 for interpolation, 22 to 24 for gain and 28 for the constructor
     * supplier. Any other value gets each method's default.
     */
    public final int kind;

    public MediaCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * buildCacheKey, filter and getAsBoolean ignore kind and return the helper's result directly.
     */
    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return androidx.media3.datasource.cache.a_2.a(dataSpec);
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override
    public final boolean getAsBoolean() {
        return AutoDisposeAndroidUtil.a();
    }

    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Only kind 28 picks the first supplier. Every other kind, including values meant for
        // other interfaces, gets the second. The declared reflection exceptions are not caught
        // here and reach the caller.
        switch (this.kind) {
            case 28:
                return DefaultExtractorsFactory.a();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    /**
     * width and height go to the helper unchanged, and kind is not consulted.
     */
    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return androidx.media3.common.b_2.a(width, height);
    }

    @Override
    public final float getGainFactorAt(long positionUs, long durationUs) {
        // Kinds 22, 23 and 24 each map to their own gain function. Any other kind uses the fourth
        // instead of failing; for example, kind 25 and kind 0 return the same factor.
        switch (this.kind) {
            case 22:
                return DefaultGainProvider.d(positionUs, durationUs);
            case 23:
                return DefaultGainProvider.c(positionUs, durationUs);
            case 24:
                return DefaultGainProvider.b(positionUs, durationUs);
            default:
                return DefaultGainProvider.a(positionUs, durationUs);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Kinds 13 to 18 pick six separate functions, and everything else, including 19, uses a
        // seventh. f is passed through without clamping.
        switch (this.kind) {
            case 13:
                return Transition.a(f);
            case 14:
                return Transition.h(f);
            case 15:
                return Transition.f(f);
            case 16:
                return Transition.e(f);
            case 17:
                return Transition.c(f);
            case 18:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override
    public final double invoke(double d) {
        // Kinds 1 to 6 select a ColorSpaces function, and every other kind uses the Rgb one, so
        // kind 0 and kind 7 give identical results.
        switch (this.kind) {
            case 1:
                return ColorSpaces.b(d);
            case 2:
                return ColorSpaces.e(d);
            case 3:
                return ColorSpaces.c(d);
            case 4:
                return ColorSpaces.f(d);
            case 5:
                return ColorSpaces.d(d);
            case 6:
                return ColorSpaces.a(d);
            default:
                return Rgb.e(d);
        }
    }

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Only kinds 9 and 10 are told apart. All other kinds, such as 11 or 0, use the third
        // rule.
        switch (this.kind) {
            case 9:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 10:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    /**
     * Serves ListenerSet.Event. The listener must be a Player.Listener or the cast throws, and
     * kind is not consulted.
     */
    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Returns the static helper's answer unchanged for every kind.
     */
    @Override
    public final boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    /**
     * Serves ListenerSet.IterationFinishedEvent by handing the listener and the FlagSet to
     * DefaultAnalyticsCollector. The listener must be an AnalyticsListener.
     */
    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.p0((AnalyticsListener) listener, flagSet);
    }
}
