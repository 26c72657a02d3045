/*
 * RecyclerView decoration that adds space pixels to the right of every item, the last one
 * included; the other sides are left as RecyclerView passes them.
 */
package com.ellenia.direto.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalSpaceItemDecoration(int i) {
        this.space = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.right = this.space;
    }
}
