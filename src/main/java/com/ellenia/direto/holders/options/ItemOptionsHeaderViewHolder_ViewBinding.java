/*
 * Binds the header views of an ItemOptionsHeaderViewHolder from a layout: a container, an image, a
 * black curtain view and a description text. Unbind clears all four fields once and throws if
 * called again.
 */
package com.ellenia.direto.holders.options;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ItemOptionsHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemOptionsHeaderViewHolder target;

  public ItemOptionsHeaderViewHolder_ViewBinding(ItemOptionsHeaderViewHolder target, View source) {
    this.target = target;

    // Container and curtain use plain findViewById, so they stay null when the layout lacks those
    // ids; the holder must allow that, unlike the image and description, whose lookups throw.
    target.mContainer = source.findViewById(R.id.container);
    target.imageView = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.item_image, "field 'imageView'", ImageView.class);
    target.mCurtain = source.findViewById(com.ellenia.hotCrocPizza.R.id.black_curtain);
    target.descriptionView = Utils.findRequiredViewAsType(source, com.ellenia.hotCrocPizza.R.id.item_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemOptionsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.imageView = null;
    target.mCurtain = null;
    target.descriptionView = null;
  }
}
