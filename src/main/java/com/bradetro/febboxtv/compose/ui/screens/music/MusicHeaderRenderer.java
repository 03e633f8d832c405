/*
 * Binds three strings, a list and a flag captured at construction to musicHeaderContent, exposing
 * it as the Function3 content lambda of a box with constraints. It has a single target, so unlike
 * its neighbours it carries no classId.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class MusicHeaderRenderer implements Function3 {
    public final String primaryText;
    public final List items;
    public final boolean flag;
    public final String secondaryText;
    public final String tertiaryText;

    public MusicHeaderRenderer(String primaryText, List list, boolean flag, String secondaryText, String tertiaryText) {
        this.primaryText = primaryText;
        this.items = list;
        this.flag = flag;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // musicHeaderContent gets the captured values in constructor order, followed by this
        // scope, the Composer and the unboxed changed flags.
        BoxScope BoxWithConstraints = (BoxScope) scope;
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changed).intValue();
        return MusicScreenKt.musicHeaderContent(this.primaryText, this.items, this.flag, this.secondaryText, this.tertiaryText, BoxWithConstraints, composer, i);
    }
}
