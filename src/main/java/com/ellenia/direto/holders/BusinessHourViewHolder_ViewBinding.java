/*
 * Finds the weekday, first shift and second shift text views of a business hour row by id and
 * stores them in the holder's fields. It throws with the field name if one is absent. unbind
 * clears the three fields and refuses a second call.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class BusinessHourViewHolder_ViewBinding implements Unbinder {
  private BusinessHourViewHolder target;

  public BusinessHourViewHolder_ViewBinding(BusinessHourViewHolder target, View source) {
    this.target = target;

    target.weekdayView = Utils.findRequiredViewAsType(source, R.id.weekday, "field 'weekdayView'", TextView.class);
    target.firstShiftView = Utils.findRequiredViewAsType(source, R.id.firstShift, "field 'firstShiftView'", TextView.class);
    target.secondShiftView = Utils.findRequiredViewAsType(source, R.id.secondShift, "field 'secondShiftView'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessHourViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekdayView = null;
    target.firstShiftView = null;
    target.secondShiftView = null;
  }
}
