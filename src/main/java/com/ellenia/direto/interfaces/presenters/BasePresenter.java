package com.ellenia.direto.interfaces.presenters;

import android.os.Bundle;

import com.ellenia.direto.interfaces.views.BaseView;

/**
 * Interface base que todo presenter deve implementar.
 */
public interface BasePresenter {
  void start();

  /**
   * attachView and detachView bound the period in which the presenter may call the view.
   */
  void attachView(BaseView view);

  void detachView();

  void onCreate(Bundle savedInstance);

  void onSaveState(Bundle state);

  void onRestoreState(Bundle savedInstanceState);

  /**
   * Called each time the view is created and attached, with the view's saved state.
   */
  void onViewCreated(Bundle savedInstanceState);

  void onDestroy();
}
