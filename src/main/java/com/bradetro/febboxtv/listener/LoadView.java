/*
 * Callbacks to show an error page and toggle full-page or inline loading indicators.
 */
package com.bradetro.febboxtv.listener;

public interface LoadView {
    void showErrorPage();
    void showLoadingPage();
    void hideLoadingPage();
    void showLoadingView();
    void hideLoadingView();

}
