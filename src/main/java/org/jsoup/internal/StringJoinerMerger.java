/*
 * A BinaryOperator that casts both arguments to StringJoiner and returns the result of combining
 * them through a static helper.
 */
package org.jsoup.internal;

import java.util.function.BinaryOperator;

public final class StringJoinerMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        return StringUtil.a((StringUtil.StringJoiner) obj, (StringUtil.StringJoiner) obj2);
    }
}
