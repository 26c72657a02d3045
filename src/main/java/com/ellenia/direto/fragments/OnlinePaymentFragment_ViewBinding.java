/*
 * Connects OnlinePaymentFragment to its payment layout. Two views are both a field and a click
 * target: the finish button and the use-another-card button. Each has a debounced listener, and a
 * private reference is kept so unbind can detach it.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

/**
 * Binds the online payment screen: saved cards, the new-card container, total, and the finish and "use another card" buttons.
 */
public class OnlinePaymentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is what makes a second unbind fail.
   */
  private OnlinePaymentFragment target;

  /**
   * The same views as the fragment's button fields, kept here because unbind nulls those fields
   * before removing listeners.
   */
  private View useAnotherCardBtnView;
  private View buttonFinishView;

  /**
   * All lookups are required, so a layout missing any of these ids or giving another view type
   * throws here with the quoted name.
   */
  public OnlinePaymentFragment_ViewBinding(final OnlinePaymentFragment target, View source) {
    this.target = target;

    target.mCardsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_cards, "field 'mCardsSpinner'", Spinner.class);
    target.mCardsSpinnerContainer = Utils.findRequiredView(source, R.id.spinner_cards_container, "field 'mCardsSpinnerContainer'");
    // The description names both the field and the handler, since one view serves both.
    View view = Utils.findRequiredView(source, R.id.button_finish, "field 'finishButton' and method 'onFinishButtonClicked'");
    // castView checks that the found view is an AppCompatButton and throws otherwise.
    target.finishButton = Utils.castView(view, R.id.button_finish, "field 'finishButton'", AppCompatButton.class);
    buttonFinishView = view;
    // Debouncing drops a second tap that follows the first too closely, so the finish action is
    // not started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClicked();
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.card_form_coordinator_container, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTextView'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    // Same pattern as the finish button: one lookup, then a cast to Button, then a debounced click
    // handler.
    View view2 = Utils.findRequiredView(source, R.id.use_another_card_btn, "field 'mUseAnotherCardButton' and method 'onUseAnotherCardButtonClicked'");
    target.mUseAnotherCardButton = Utils.castView(view2, R.id.use_another_card_btn, "field 'mUseAnotherCardButton'", Button.class);
    useAnotherCardBtnView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseAnotherCardButtonClicked();
      }
    });
    // The container is kept as a plain View with no type check.
    target.mNewCardContainer = Utils.findRequiredView(source, R.id.new_card_container, "field 'mNewCardContainer'");
  }

  @Override
  public void unbind() {
    OnlinePaymentFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardsSpinner = null;
    target.mCardsSpinnerContainer = null;
    target.finishButton = null;
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mTotalTextView = null;
    target.mLoading = null;
    target.mUseAnotherCardButton = null;
    target.mNewCardContainer = null;

    // The listeners refer to the fragment, so they are removed along with the fields.
    useAnotherCardBtnView.setOnClickListener(null);
    useAnotherCardBtnView = null;
    buttonFinishView.setOnClickListener(null);
    buttonFinishView = null;
  }
}
