/*
 * Binds PhotoFragment's photo ImageView from a source view and clears it again on unbind. Unbind
 * may run only once, because a second call finds the target already cleared and throws.
 */
package com.ellenia.direto.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // This is an optional lookup, so a layout without R.id.photo leaves mPhoto null instead of
    // failing.
    target.mPhoto = Utils.findOptionalViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
  }
}
