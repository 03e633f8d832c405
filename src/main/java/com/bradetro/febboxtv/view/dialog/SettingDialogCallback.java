/*
 * Callback that refreshes a label in SettingDialogFragment: type 0 takes a Boolean for the audio
 * download rule, type 1 a Boolean for theme mode, and any other type a PlayerEngine.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.model.PlayerEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingDialogCallback implements Function1 {
    public final int type;
    public final SettingDialogFragment fragment;

    public SettingDialogCallback(SettingDialogFragment settingDialogFragment, int i) {
        this.type = i;
        this.fragment = settingDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The update methods return nothing, so each branch returns Unit.INSTANCE itself
                // to meet the Function1 contract.
                this.fragment.updateDownloadAudioRuleText((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                this.fragment.updateThemeModeText((Boolean) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.updatePlayerEngineText((PlayerEngine) obj);
                return Unit.INSTANCE;
        }
    }
}
