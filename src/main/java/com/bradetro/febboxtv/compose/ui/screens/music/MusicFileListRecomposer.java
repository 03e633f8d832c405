/*
 * Captures a list, a callback, a modifier and two int masks so that a list composable can be
 * called again with the same inputs. When invoked with a Composer and an int, it calls
 * nextMusicsList for variant 0, theaterList for 1 and theaterRow for any other value. It passes
 * the captured changed and defaults values ahead of the composer, and the invocation int after it.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes a list composable with its captured arguments, chosen by variant.
public final class MusicFileListRecomposer implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order is list, callback, modifier, changed, defaults, variant. The three ints
     * share one type, so swapping them compiles but gives the composable the wrong mask or branch.
     */
    public MusicFileListRecomposer(List list, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.items = list;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; null fails on unboxing and any other type on the
        // cast.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                int changedValue = this.changed;
                int defaultsValue = this.defaults;
                return NextMusicsScreenKt.nextMusicsList(this.items, this.callback, this.modifier, changedValue, defaultsValue, composer, flags);
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                int changedValue2 = this.changed;
                int defaultsValue2 = this.defaults;
                return TheaterScreenKt.theaterList(this.items, this.callback, this.modifier, changedValue2, defaultsValue2, composer2, flags2);
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                int changedValue3 = this.changed;
                int defaultsValue3 = this.defaults;
                return TheaterScreenKt.theaterRow(this.items, this.callback, this.modifier, changedValue3, defaultsValue3, composer3, flags3);
        }
    }
}
