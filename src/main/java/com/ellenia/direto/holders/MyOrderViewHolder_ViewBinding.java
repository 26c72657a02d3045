/*
 * Finds an order row's delivery type, total, date and time, and description text views, plus its
 * repeat order button, by id and stores them in a MyOrderViewHolder. It throws with the field name
 * if any view is missing. unbind clears all five fields and throws if the bindings were already
 * cleared.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class MyOrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderViewHolder target;

  public MyOrderViewHolder_ViewBinding(MyOrderViewHolder target, View source) {
    this.target = target;

    target.orderDeliveryType = Utils.findRequiredViewAsType(source, R.id.order_delivery, "field 'orderDeliveryType'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderDateTime = Utils.findRequiredViewAsType(source, R.id.order_date_time, "field 'orderDateTime'", TextView.class);
    // The repeat button is looked up as a Button, but only the view is bound here; no click
    // listener is attached.
    target.repeatOrderButton = Utils.findRequiredViewAsType(source, R.id.repeat_order_button, "field 'repeatOrderButton'", Button.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'orderDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDeliveryType = null;
    target.orderTotal = null;
    target.orderDateTime = null;
    target.repeatOrderButton = null;
    target.orderDescription = null;
  }
}
