/*
 * Click listener for the rows of SettingDialogFragment that maps the type onto nine instance
 * methods of the stored fragment. Types 0 to 7 open the language, download location and home tab
 * choosers, the speed test, the download language chooser and player engine popup, toggle sort
 * mode, and clear the disk cache; any other value opens the theme mode chooser.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

public final class SettingDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SettingDialogFragment fragment;

    public SettingDialogClickListener(SettingDialogFragment settingDialogFragment, int i) {
        this.type = i;
        this.fragment = settingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch calls a method on the fragment, so a null fragment makes every click throw
        // NullPointerException.
        switch (this.type) {
            case 0:
                this.fragment.showLanguageChooser();
                return;
            case 1:
                this.fragment.showDownloadLocationChooser();
                return;
            case 2:
                this.fragment.showHomeTabDialog();
                return;
            case 3:
                this.fragment.showNetSpeedTest();
                return;
            case 4:
                this.fragment.showDownloadLanguageChooser();
                return;
            case 5:
                this.fragment.showPlayerEnginePopup();
                return;
            case 6:
                this.fragment.toggleSortMode();
                return;
            case 7:
                this.fragment.clearDiskCache();
                return;
            default:
                this.fragment.showThemeModeChooser();
                return;
        }
    }
}
