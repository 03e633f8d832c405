/*
 * Static helpers that create a ShortcutInfo.Builder and set its individual fields, with one
 * platform call per method. Callers start with createBuilder and pass the returned builder to the
 * setters before building. Each setter ignores the builder the platform method returns, so the
 * caller keeps using the one it passed in.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;

import java.util.Set;

public abstract class ShortcutHelper {
    public static void noOp() {
    }

    /**
     * The name is passed as the shortcut id, which the platform builder requires to identify the
     * shortcut.
     */
    public static ShortcutInfo.Builder createBuilder(Context context, String name) {
        return new ShortcutInfo.Builder(context, name);
    }

    public static void setRank(ShortcutInfo.Builder info, int i) {
        info.setRank(i);
    }

    public static void setActivity(ShortcutInfo.Builder info, ComponentName activity) {
        info.setActivity(activity);
    }

    public static void setIcon(ShortcutInfo.Builder info, Icon value) {
        info.setIcon(value);
    }

    public static void setExtras(ShortcutInfo.Builder info, PersistableBundle extras) {
        info.setExtras(extras);
    }

    public static void setLongLabel(ShortcutInfo.Builder info, CharSequence charSequence) {
        info.setLongLabel(charSequence);
    }

    /**
     * The raw Set is passed through without element checks, and the platform expects its elements
     * to be category strings.
     */
    public static void setCategories(ShortcutInfo.Builder info, Set set) {
        info.setCategories(set);
    }

    public static void setDisabledMessage(ShortcutInfo.Builder info, CharSequence message) {
        info.setDisabledMessage(message);
    }
}
