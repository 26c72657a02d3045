/*
 * Binds a PropertyViewHolder's name and description text views from a layout. Both are required,
 * so a layout missing either id fails in the constructor. Unbind clears the two fields and may be
 * called only once, because a second call throws.
 */
package com.ellenia.direto.holders.options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public final class PropertyViewHolder_ViewBinding implements Unbinder {
  private PropertyViewHolder target;

  public PropertyViewHolder_ViewBinding(PropertyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.property_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.property_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
  }
}
