/*
 * Moves a floating action button clear of snackbars and of a bottom sheet held in a
 * NestedScrollView inside a CoordinatorLayout. layoutDependsOn declares both kinds of view as
 * dependencies and, while the sheet is visible, raises the shared bottomInset.
 * onDependentViewChanged then lifts the button above a snackbar by that inset. It also installs a
 * sheet callback that hides the button while the sheet is open and shows it again on collapse or
 * hide.
 */
package com.ellenia.direto.behaviors;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.ellenia.hotCrocPizza.R;

public class LastOrderBehavior extends CoordinatorLayout.Behavior<View> {

  /**
   * Extra upward offset in pixels applied under a snackbar; it starts at zero, a visible sheet
   * raises it to the sheet dimension, and hiding the sheet resets it to zero.
   */
  private int bottomInset;
  private boolean sheetVisible;

  public LastOrderBehavior(Context context, AttributeSet attributeSet) {

  }

  @Override public final boolean layoutDependsOn(CoordinatorLayout parent, View child,
      View dependency) {
    final boolean snackbar = dependency instanceof Snackbar.SnackbarLayout;
    if (snackbar) {
      bottomInset = Math.max(0, bottomInset);
    } else if (dependency instanceof NestedScrollView && dependency.getVisibility() == View.VISIBLE) {
      bottomInset = Math.max(dependency.getContext()
              .getResources()
              .getDimensionPixelSize(R.dimen.last_order_sheet_floating_action), bottomInset);
    }
    return snackbar || dependency instanceof NestedScrollView;
  }

  @Override public final boolean onDependentViewChanged(CoordinatorLayout parent, final View child,
      View dependency) {
    if (dependency instanceof Snackbar.SnackbarLayout) {
      // Lifts the button by the snackbar's on-screen height plus the inset: height 48,
      // translationY 0 and inset 56 give min(0, -48) - 56 = -104, and once the snackbar has slid
      // fully out only -56 remains.
      child.setTranslationY((Math.min(0, dependency.getTranslationY() - dependency.getHeight())
          - bottomInset));
    } else if (dependency instanceof NestedScrollView) {
      // The scroll view must carry a BottomSheetBehavior or from() throws; each change installs a
      // new callback that replaces the earlier one.
      BottomSheetBehavior.from(dependency).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override public final void onStateChanged(View bottomSheet, int newState) {
          // 4 and 5 are the sheet's collapsed and hidden states
          if (newState == 4 || newState == 5) {
            // The button is only shown and moved once the sheet has been seen visible; before
            // that the inset is just cleared.
            if (sheetVisible) {
              ((FloatingActionButton) child).show();
              if (newState == 5) {
                child.setTranslationY(0f);
                bottomInset = 0;
              } else {
                child.setTranslationY(
                    -child.getContext()
                        .getResources()
                        .getDimensionPixelSize(
                            R.dimen.last_order_sheet_floating_action));
              }
            } else {
              bottomInset = 0;
            }
          } else {
            // Latches true once the button was visible as the sheet opened, and nothing here
            // resets it.
            sheetVisible = child.getVisibility() == View.VISIBLE || sheetVisible;
            ((FloatingActionButton) child).hide();
          }
        }

        @Override public final void onSlide(View bottomSheet, float slideOffset) {
        }
      });
    }
    return true;
  }
}
