/*
 * ButterKnife binding that finds the textView in a SpinnerCardsAdapter row and clears it again on
 * unbind.
 */
package com.ellenia.direto.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.hotCrocPizza.R;

public class SpinnerCardsAdapter_ViewBinding implements Unbinder {
    private SpinnerCardsAdapter target;

    public SpinnerCardsAdapter_ViewBinding(SpinnerCardsAdapter target, View source) {
        this.target = target;
        // Fails when the view has no TextView with this id.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        SpinnerCardsAdapter target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textView = null;
    }
}
