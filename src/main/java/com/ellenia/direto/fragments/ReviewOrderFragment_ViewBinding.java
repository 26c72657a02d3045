/*
 * Binds ReviewOrderFragment's fields from a source view and attaches click handlers that forward
 * to the fragment's methods. Each required lookup fails at binding time when an id is missing or
 * has the wrong type. Six views that carry click handlers are also kept in fields, so unbind can
 * remove their listeners. unbind nulls every view field on the fragment, detaches those listeners
 * and forgets the views; a second call throws because the target is already cleared.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ellenia.direto.widgets.UpsellWidget;

import com.ellenia.hotCrocPizza.R;

/**
 * Binds the review page's views and its click handlers (voucher, user name, cart, schedule, address, finish).
 */
public class ReviewOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null target marks the bindings as
   * cleared.
   */
  private ReviewOrderFragment target;

  /**
   * These six views hold click listeners that point back at the fragment, kept only so unbind can
   * remove them.
   */
  private View userNameView;
  private View voucherView;
  private View editCartView;
  private View scheduleView;
  private View buttonFinishView;
  private View addressView;

  /**
   * target is final because each anonymous listener calls the fragment through it.
   */
  public ReviewOrderFragment_ViewBinding(final ReviewOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // is not of the given type, naming the field that failed.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mStoreNameView = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreNameView'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both, and
    // castView then checks the type for the field.
    View view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserNameView' and method 'onClickChangeUserName'");
    target.mUserNameView = Utils.castView(view, R.id.user_name, "field 'mUserNameView'", TextView.class);
    userNameView = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled, so a quick
    // double tap runs onClickChangeUserName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeUserName();
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.address, "field 'mAddressView' and method 'onAddressClick'");
    target.mAddressView = Utils.castView(view2, R.id.address, "field 'mAddressView'", TextView.class);
    addressView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummaryView'", TextView.class);
    // Containers are bound as plain View with no cast, so any view type at these ids is accepted.
    target.mOrderInfoContainer = Utils.findRequiredView(source, R.id.order_info_container, "field 'mOrderInfoContainer'");
    target.mOrderInfoView = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mOrderInfoView'", TextView.class);
    target.mOrderInfoEmptyView = Utils.findRequiredView(source, R.id.order_info_empty, "field 'mOrderInfoEmptyView'");
    target.mOrderNotesView = Utils.findRequiredViewAsType(source, R.id.order_notes, "field 'mOrderNotesView'", EditText.class);
    View view3 = Utils.findRequiredView(source, R.id.schedule, "field 'mScheduleView' and method 'onScheduleClick'");
    target.mScheduleView = Utils.castView(view3, R.id.schedule, "field 'mScheduleView'", TextView.class);
    scheduleView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleClick();
      }
    });
    target.mScheduleInfoView = Utils.findRequiredViewAsType(source, R.id.schedule_info, "field 'mScheduleInfoView'", TextView.class);
    target.mDeliveryClosedView = Utils.findRequiredView(source, R.id.delivery_closed, "field 'mDeliveryClosedView'");
    View view4 = Utils.findRequiredView(source, R.id.voucher, "field 'mVoucherView' and method 'onClickVoucher'");
    target.mVoucherView = Utils.castView(view4, R.id.voucher, "field 'mVoucherView'", TextView.class);
    voucherView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoucher();
      }
    });
    target.mVoucherPrizeView = Utils.findRequiredViewAsType(source, R.id.voucher_prize, "field 'mVoucherPrizeView'", TextView.class);
    target.mInvoiceCheck = Utils.findRequiredViewAsType(source, R.id.invoice_check, "field 'mInvoiceCheck'", CompoundButton.class);
    target.mInvoiceDocumentContainer = Utils.findRequiredView(source, R.id.invoice_document_container, "field 'mInvoiceDocumentContainer'");
    target.mInvoiceDocumentView = Utils.findRequiredViewAsType(source, R.id.invoice_document, "field 'mInvoiceDocumentView'", TextView.class);
    target.mLoyaltyContainer = Utils.findRequiredView(source, R.id.loyalty_container, "field 'mLoyaltyContainer'");
    target.mLoyaltyRadio = Utils.findRequiredViewAsType(source, R.id.loyalty_radio, "field 'mLoyaltyRadio'", CompoundButton.class);
    target.mLoyaltyAppliedContainer = Utils.findRequiredView(source, R.id.loyalty_applied_container, "field 'mLoyaltyAppliedContainer'");
    target.mLoyaltyPrizeView = Utils.findRequiredViewAsType(source, R.id.loyalty_prize, "field 'mLoyaltyPrizeView'", TextView.class);
    target.mMemberGetMemberContainer = Utils.findRequiredView(source, R.id.member_get_member_container, "field 'mMemberGetMemberContainer'");
    target.mMgmRadio = Utils.findRequiredViewAsType(source, R.id.member_get_member_radio, "field 'mMgmRadio'", CompoundButton.class);
    target.mMemberGetMemberDiscountContainer = Utils.findRequiredView(source, R.id.member_get_member_discount_container, "field 'mMemberGetMemberDiscountContainer'");
    target.mMemberGetMemberDiscount = Utils.findRequiredViewAsType(source, R.id.member_get_member_discount, "field 'mMemberGetMemberDiscount'", TextView.class);
    target.mUpsellWebViewFragment = Utils.findRequiredViewAsType(source, R.id.upsell, "field 'mUpsellWebViewFragment'", UpsellWidget.class);
    target.mSubtotalView = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'mSubtotalView'", TextView.class);
    target.mDeliveryFeeView = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mDeliveryFeeView'", TextView.class);
    target.mDeliveryFeeNotesView = Utils.findRequiredViewAsType(source, R.id.delivery_fee_notes, "field 'mDeliveryFeeNotesView'", TextView.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalView'", TextView.class);
    // The finish button is both a field, whose text and enabled state the fragment sets, and a
    // click target for onFinishClick.
    View view5 = Utils.findRequiredView(source, R.id.button_finish, "field 'mFinishButton' and method 'onFinishClick'");
    target.mFinishButton = Utils.castView(view5, R.id.button_finish, "field 'mFinishButton'", Button.class);
    buttonFinishView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    // edit_cart has no field and is looked up only for its click handler, so the description names
    // the method alone.
    View view6 = Utils.findRequiredView(source, R.id.edit_cart, "method 'onEditCartClick'");
    editCartView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCartClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewOrderFragment target = this.target;
    // Reading and clearing target before anything else makes a second unbind fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment's ?. guards skip view updates that arrive after the
    // views are gone.
    target.mToolBar = null;
    target.mStoreNameView = null;
    target.mUserNameView = null;
    target.mAddressView = null;
    target.mSummaryView = null;
    target.mOrderInfoContainer = null;
    target.mOrderInfoView = null;
    target.mOrderInfoEmptyView = null;
    target.mOrderNotesView = null;
    target.mScheduleView = null;
    target.mScheduleInfoView = null;
    target.mDeliveryClosedView = null;
    target.mVoucherView = null;
    target.mVoucherPrizeView = null;
    target.mInvoiceCheck = null;
    target.mInvoiceDocumentContainer = null;
    target.mInvoiceDocumentView = null;
    target.mLoyaltyContainer = null;
    target.mLoyaltyRadio = null;
    target.mLoyaltyAppliedContainer = null;
    target.mLoyaltyPrizeView = null;
    target.mMemberGetMemberContainer = null;
    target.mMgmRadio = null;
    target.mMemberGetMemberDiscountContainer = null;
    target.mMemberGetMemberDiscount = null;
    target.mUpsellWebViewFragment = null;
    target.mSubtotalView = null;
    target.mDeliveryFeeView = null;
    target.mDeliveryFeeNotesView = null;
    target.mTotalView = null;
    target.mFinishButton = null;

    // Listeners are removed before the views are dropped, so the old views no longer hold
    // references back to the fragment.
    userNameView.setOnClickListener(null);
    userNameView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    editCartView.setOnClickListener(null);
    editCartView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    buttonFinishView.setOnClickListener(null);
    buttonFinishView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
