/*
 * A Function whose apply picks one of seven conversions by the kind set at construction, letting
 * one class serve several call sites. Kinds 0 to 3 delegate to static helpers, 4 completes a
 * StringJoiner and 5 wraps a List read-only.
 */
package org.jsoup.internal;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.jsoup.parser.TokenQueue;

public final class JsoupFunctionDispatcher implements Function {
    public final /* synthetic */ int kind;

    public /* synthetic */ JsoupFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                return Functions.a(arg);
            case 1:
                return Functions.c(arg);
            case 2:
                return Functions.d(arg);
            case 3:
                return Functions.b(arg);
            case 4:
                return ((StringUtil.StringJoiner) arg).complete();
            case 5:
                return Collections.unmodifiableList((List) arg);
            // Kind 6, or any other value, escapes the argument as a CSS identifier.
            default:
                return TokenQueue.escapeCssIdentifier((String) arg);
        }
    }
}
