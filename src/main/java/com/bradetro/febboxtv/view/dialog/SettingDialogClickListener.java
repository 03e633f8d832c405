package com.bradetro.febboxtv.view.dialog;

import android.view.View;

/**
 * One listener class serves every row in the settings dialog. The type, from 0 to 7, picks the
 * chooser or action to run.
 */
public final class SettingDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SettingDialogFragment fragment;

    public SettingDialogClickListener(SettingDialogFragment settingDialogFragment, int i) {
        this.type = i;
        this.fragment = settingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingDialogFragment.showLanguageChooser(this.fragment, view);
                return;
            case 1:
                SettingDialogFragment.showDownloadLocationChooser(this.fragment, view);
                return;
            case 2:
                SettingDialogFragment.showHomeTabDialog(this.fragment, view);
                return;
            case 3:
                SettingDialogFragment.showNetSpeedTest(this.fragment, view);
                return;
            case 4:
                SettingDialogFragment.showDownloadLanguageChooser(this.fragment, view);
                return;
            case 5:
                SettingDialogFragment.showPlayerEnginePopup(this.fragment, view);
                return;
            case 6:
                SettingDialogFragment.toggleSortMode(this.fragment, view);
                return;
            // Type 7 clears the disk cache, so a wrong type here runs a destructive action instead
            // of opening a chooser.
            case 7:
                SettingDialogFragment.clearDiskCache(this.fragment, view);
                return;
            // Every type above 7 opens the theme chooser.
            default:
                SettingDialogFragment.showThemeModeChooser(this.fragment, view);
                return;
        }
    }
}
