/*
 * A BiConsumer that appends its second argument, as a CharSequence, to the StringJoiner given
 * first.
 */
package org.jsoup.internal;

import java.util.function.BiConsumer;

public final class StringJoinerAdder implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        ((StringUtil.StringJoiner) obj).add((CharSequence) obj2);
    }
}
