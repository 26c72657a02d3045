package com.ellenia.direto.interfaces.views;

/**
 * View base que todo fragment/activity deve implementar para comunicar-se com seu respectivo presenter
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    /**
     * callback is the action to run again when the user asks to retry.
     */
    void showErrorWithRetry(Throwable t, Runnable callback);

    void showMessage(String message);
}
