/*
 * Finds the description, image and radio button views of a payment method row and stores them on
 * the holder; unbind sets all three back to null and can run only once.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ellenia.direto.widgets.ToggleableRadioButton;

import com.ellenia.hotCrocPizza.R;

/**
 * Binds a payment method row.
 */
public class PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodViewHolder target;

  public PaymentMethodViewHolder_ViewBinding(final PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // The radio button view must be a ToggleableRadioButton; a view of another type makes the
    // lookup fail.
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", ToggleableRadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentMethodViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mImage = null;
    target.mRadioButton = null;
  }
}
