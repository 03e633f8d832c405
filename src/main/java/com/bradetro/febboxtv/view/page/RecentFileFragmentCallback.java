/*
 * Turns a one-argument Kotlin function call into one of five static handlers on RecentFragment or
 * its nested RecentFileFragment. Each handler receives the stored fragment plus the argument cast
 * to the type it expects. The kind set in the constructor picks the handler and never changes.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.model.HomeTabType;
import com.bradetro.febboxtv.model.OnBackPressedEvent;
import com.bradetro.febboxtv.model.SaveVideoProgress;

import kotlin.jvm.functions.Function1;

public final class RecentFileFragmentCallback implements Function1 {
    public final int kind;
    public final RecentFragment.RecentFileFragment fragment;

    public RecentFileFragmentCallback(RecentFragment.RecentFileFragment recentFileFragment, int i) {
        this.kind = i;
        this.fragment = recentFileFragment;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0:
                return RecentFragment.onHomeTabSelected(this.fragment, (HomeTabType) param);
            case 1:
                return RecentFragment.RecentFileFragment.onRecentRefresh(this.fragment, (Boolean) param);
            case 2:
                return RecentFragment.RecentFileFragment.scrollToTopOnBackPressed(this.fragment, (OnBackPressedEvent) param);
            case 3:
                return RecentFragment.RecentFileFragment.onVideoProgressSaved(this.fragment, (SaveVideoProgress) param);
            // Kind 4 and any other value not matched above end up here, with the argument treated
            // as a Boolean.
            default:
                return RecentFragment.RecentFileFragment.onAccountRefresh(this.fragment, (Boolean) param);
        }
    }
}
