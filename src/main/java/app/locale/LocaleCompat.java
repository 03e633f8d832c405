/*
 * Static helpers over LocaleList, Optional and EditorInfo hint locales. Each is a single direct
 * call or field assignment, so the caller owns null and empty cases.
 */
package app.locale;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;
import java.util.Optional;

public abstract class LocaleCompat {

    public static boolean isSameLocaleList(Object o, LocaleList localeList) {
        // Comparison runs from the list side, so o may be null (the result is then false), but
        // localeList must not be null.
        return localeList.equals(o);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static Object orElseNull(Optional optional) {
        return optional.orElse(null);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        // LocaleList.get returns null for an index out of range, so an empty list yields null
        // here.
        return localeList.get(0);
    }

    public static void doNothing() {
    }

    public static void clearHintLocales(EditorInfo outAttrs) {
        // Setting null removes any hint locales from the editor info.
        outAttrs.hintLocales = null;
    }

    public static void setHintLocales(EditorInfo outAttrs, LocaleList locales) {
        outAttrs.hintLocales = locales;
    }
}
