/*
 * Binds an OptionViewHolder to one option row: name, description and price texts, a checkbox, a
 * radio button, an AmountButton and a status view. Unbind nulls each field once, and a repeat call
 * throws IllegalStateException.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.direto.widgets.AmountButton;
import com.ellenia.hotCrocPizza.R;

public final class OptionViewHolder_ViewBinding implements Unbinder {
  private OptionViewHolder target;

  public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
    this.target = target;

    target.optionName = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'optionName'", TextView.class);
    target.optionDescription = Utils.findRequiredViewAsType(source, R.id.option_description, "field 'optionDescription'", TextView.class);
    target.optionPrice = Utils.findRequiredViewAsType(source, R.id.option_price, "field 'optionPrice'", TextView.class);
    // The checkbox id is read from com.facebook.login.R instead of the app R class used for the
    // other ids, and the view found must still be a CompoundButton.
    target.checkbox = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.checkbox, "field 'checkbox'", CompoundButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", CompoundButton.class);
    target.amountButton = Utils.findRequiredViewAsType(source, R.id.amountButton, "field 'amountButton'", AmountButton.class);
    // The status view is optional: findViewById returns null when the row layout has no
    // option_status, whereas every other field here is required and throws if missing.
    target.status = source.findViewById(R.id.option_status);
  }

  @Override
  public void unbind() {
    OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionName = null;
    target.optionDescription = null;
    target.optionPrice = null;
    target.checkbox = null;
    target.radioButton = null;
    target.amountButton = null;
    target.status = null;
  }
}
