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

    // All three text views are required in the business hour row layout.
    target.weekdayView = Utils.b(source, R.id.weekday, "field 'weekdayView'", TextView.class);
    target.firstShiftView = Utils.b(source, R.id.firstShift, "field 'firstShiftView'", TextView.class);
    target.secondShiftView = Utils.b(source, R.id.secondShift, "field 'secondShiftView'", TextView.class);
  }
}
