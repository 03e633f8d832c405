/*
 * Serves two scoped content slots with one stored object and int. Kind 0 is invoked inside a Box
 * and passes the object as a Modifier to the more-content card body. Any other kind is invoked as
 * a staggered grid item and passes it as the item's Function3 content. In both cases the stored
 * pair comes first, then the scope, the Composer and the flags int from Compose.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

// Scoped content lambda; kind 0 is the more-content card body, otherwise a staggered grid item.
public final class MediaMoreContentCardContent implements Function3 {
    public final int kind;
    public final int value;
    /**
     * Typed only as Object because its meaning follows kind; the cast in invoke is the sole check
     * that it matches.
     */
    public final Object content;

    public MediaMoreContentCardContent(Object content, int value, int kind) {
        this.kind = kind;
        this.content = content;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    BoxScope scope = (BoxScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return MediaItemCardKt.mediaMoreContentCardContent((Modifier) this.content, this.value, scope, composer, intValue);
                }
            // Kinds other than 0 expect a LazyStaggeredGridItemScope receiver and a Function3 in
            // content; either mismatch throws ClassCastException.
            default:
                {
                    LazyStaggeredGridItemScope scope = (LazyStaggeredGridItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return PagingLazyVerticalStaggeredGridKt.renderIndexedItem((Function3) this.content, this.value, scope, composer, intValue);
                }
        }
    }
}
