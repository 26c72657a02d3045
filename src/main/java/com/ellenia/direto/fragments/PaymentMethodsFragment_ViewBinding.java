/*
 * Connects PaymentMethodsFragment to its layout and sends the finish button's clicks to
 * onFinishClick through a debounced listener. unbind nulls every view field and removes that
 * listener.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

/**
 * Binds the offline payment screen and its finish button.
 */
public class PaymentMethodsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind fails at the check.
   */
  private PaymentMethodsFragment target;

  /**
   * Kept because unbind nulls mFinishButton before it removes the listener.
   */
  private View buttonFinishView;

  /**
   * Every lookup is required, so a layout missing one of these ids, or holding the wrong view
   * type, throws here with the quoted name.
   */
  public PaymentMethodsFragment_ViewBinding(final PaymentMethodsFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStoreMessageView = Utils.findRequiredViewAsType(source, R.id.store_message, "field 'mStoreMessageView'", TextView.class);
    target.mVoucherCodeView = Utils.findRequiredViewAsType(source, R.id.voucher_code, "field 'mVoucherCodeView'", TextView.class);
    target.mChangeContainer = Utils.findRequiredView(source, R.id.change_container, "field 'mChangeContainer'");
    target.mChangeAmountView = Utils.findRequiredViewAsType(source, R.id.change_amount, "field 'mChangeAmountView'", EditText.class);
    target.mNoNeedChangeView = Utils.findRequiredViewAsType(source, R.id.no_need_change, "field 'mNoNeedChangeView'", CompoundButton.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalView'", TextView.class);
    // One lookup serves both the field and the click handler, and its description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.button_finish, "field 'mFinishButton' and method 'onFinishClick'");
    // castView throws if the view is not a Button.
    target.mFinishButton = Utils.castView(view, R.id.button_finish, "field 'mFinishButton'", Button.class);
    buttonFinishView = view;
    // Debouncing ignores a second tap that follows too closely, so one double tap does not send
    // the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // A plain View with no type check; the fragment only toggles its visibility.
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    PaymentMethodsFragment target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mStoreMessageView = null;
    target.mVoucherCodeView = null;
    target.mChangeContainer = null;
    target.mChangeAmountView = null;
    target.mNoNeedChangeView = null;
    target.mTotalView = null;
    target.mFinishButton = null;
    target.mLoading = null;

    // The listener reaches the fragment through target, so it is removed along with the field.
    buttonFinishView.setOnClickListener(null);
    buttonFinishView = null;
  }
}
