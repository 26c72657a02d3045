/*
 * Connects an AddressSecondStepFragment to its inflated layout. The constructor finds each address
 * field, the input wrappers, both buttons and the form container by id and assigns them to the
 * fragment. It also attaches click listeners that call onChangeZipClick and onConfirmClick. unbind
 * undoes all of this: it nulls the fragment's fields and removes both listeners. It may run only
 * once per binding.
 */
package com.ellenia.direto.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class AddressSecondStepFragment_ViewBinding implements Unbinder {
  private AddressSecondStepFragment target;

  /**
   * The two clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View view_confirm_address_button;

  private View view_change_zip_button;

  public AddressSecondStepFragment_ViewBinding(final AddressSecondStepFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting its description, if the id is absent or the view there
    // is of another type.
    target.mStreetWrapper = Utils.findRequiredViewAsType(source, R.id.street_wrapper, "field 'mStreetWrapper'", TextInputLayout.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.street, "field 'mStreet'", EditText.class);
    target.mNumberWrapper = Utils.findRequiredViewAsType(source, R.id.number_wrapper, "field 'mNumberWrapper'", TextInputLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mComplement = Utils.findRequiredViewAsType(source, R.id.complement, "field 'mComplement'", EditText.class);
    target.mNeighborhood = Utils.findRequiredViewAsType(source, R.id.neighborhood, "field 'mNeighborhood'", EditText.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", EditText.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", EditText.class);
    // The view is found once and serves both as the mChangeZipButton field and as the click
    // target, so the description names both uses.
    view = Utils.findRequiredView(source, R.id.change_zip_button, "field 'mChangeZipButton' and method 'onChangeZipClick'");
    target.mChangeZipButton = Utils.castView(view, R.id.change_zip_button, "field 'mChangeZipButton'", TextView.class);
    view_change_zip_button = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onChangeZipClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeZipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_address_button, "field 'mConfirmButton' and method 'onConfirmClick'");
    target.mConfirmButton = Utils.castView(view, R.id.confirm_address_button, "field 'mConfirmButton'", Button.class);
    view_confirm_address_button = view;
    // Same debounced pattern for confirm, so a double tap sends a single address confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mForm = Utils.findRequiredView(source, R.id.address_form, "field 'mForm'");
  }

  @Override
  public void unbind() {
    AddressSecondStepFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreetWrapper = null;
    target.mStreet = null;
    target.mNumberWrapper = null;
    target.mNumber = null;
    target.mComplement = null;
    target.mNeighborhood = null;
    target.mCity = null;
    target.mState = null;
    target.mChangeZipButton = null;
    target.mConfirmButton = null;
    target.mForm = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping the
    // fragment alive through these listeners.
    view_change_zip_button.setOnClickListener(null);
    view_change_zip_button = null;
    view_confirm_address_button.setOnClickListener(null);
    view_confirm_address_button = null;
  }
}
