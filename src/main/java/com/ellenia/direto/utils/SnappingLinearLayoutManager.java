/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item's leading edge a fixed
 * pixel offset below the start of the list. Each smoothScrollToPosition call creates a new
 * TopSnappedSmoothScroller. That scroller asks the outer manager for the scroll direction, snaps
 * to the start, and adds the outer topOffset to the computed distance.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A layout manager that assists in snapping to the top of the viewport.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Offset in pixels, resolved once from a dimension resource.
     */
    private final int topOffset;

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int topOffset) {
        super(context, orientation, reverseLayout);
        // The constructor's topOffset argument is a dimension resource ID, not a pixel count.
        // getDimensionPixelSize converts it, so 8dp at density 2.0 becomes 16px.
        this.topOffset = context.getResources().getDimensionPixelSize(topOffset);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is built for every request, so each scroll starts with no state left
        // over from an earlier one.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(
                recyclerView.getContext()
        );
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegating to the outer manager lets its orientation and reverseLayout decide which
            // way the list moves.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * With snap-to-start, the base class returns boxStart - viewStart. For an item at 300 and
         * a box starting at 0 that is -300, and adding a topOffset of 16 gives -284. The item
         * therefore moves 284px and stops 16px below the top.
         */
        @Override
        public final int calculateDtToFit(
                int viewStart,
                int viewEnd,
                int boxStart,
                int boxEnd,
                int snapPreference
        ) {
            // Account for the top offset
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + topOffset;
        }

        @Override
        protected final int getVerticalSnapPreference() {
            // We'll snap to the element's top
            return -1;
        }
    }
}
