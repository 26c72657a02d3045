/*
 * Binds a cart row's name and description text views and its delete and edit icons by id into the
 * holder, throwing with the field name if any is missing. unbind nulls all four fields once; a
 * second call throws because target has already been cleared.
 */
package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class EditCartViewHolder_ViewBinding implements Unbinder {
  private EditCartViewHolder target;

  public EditCartViewHolder_ViewBinding(EditCartViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mDeleteIcon = Utils.findRequiredView(source, R.id.icon_delete, "field 'mDeleteIcon'");
    target.mEditIcon = Utils.findRequiredView(source, R.id.icon_edit, "field 'mEditIcon'");
  }

  @Override
  public void unbind() {
    EditCartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDescription = null;
    target.mDeleteIcon = null;
    target.mEditIcon = null;
  }
}
