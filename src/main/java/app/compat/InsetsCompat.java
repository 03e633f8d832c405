/*
 * Thin static wrappers over the window-insets animation APIs and the SdkExtensions version query.
 * Each method makes a single platform call and passes fixed values where the caller supplies none.
 */
package app.compat;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {

    public static int getSdkExtensionVersion() {
        // Reports the extension level of the SDK extension set that belongs to API level R (30).
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void doNothing() {
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets systemBarsInsets) {
        // Alpha is fixed at 1, fully opaque, and the animation fraction is fixed at 0, so callers
        // control only the insets.
        controller.setInsetsAndAlpha(systemBarsInsets, 1f, 0f);
    }

    public static void controlInsetsAnimation(WindowInsetsController wic, int mask, CancellationSignal signal, WindowInsetsAnimationControlListener listener) {
        // The -1 duration means the animation has no predetermined length. The null interpolator
        // leaves the caller to drive progress through the controller handed to the listener.
        wic.controlWindowInsetsAnimation(mask, -1, null, signal, listener);
    }

}
