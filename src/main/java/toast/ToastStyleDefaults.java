/*
 * Static default values for an IToastStyle; none of the methods reads the style argument.
 */
package toast;

import com.hjq.toast.config.IToastStyle;

public abstract class ToastStyleDefaults {
    /**
     * Returns the fixed gravity value 17 whatever style is passed.
     */
    public static int getGravity(IToastStyle style) {
        return 17;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0.0F;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0.0F;
    }

    /**
     * Text colour and background colour both default to 0.
     */
    public static int getTextColor(IToastStyle style) {
        return 0;
    }

    public static int getBackgroundColor(IToastStyle style) {
        return 0;
    }
}
