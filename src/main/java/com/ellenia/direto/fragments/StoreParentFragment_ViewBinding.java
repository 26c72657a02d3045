/*
 * Binds a StoreParentFragment's view pager and bottom navigation bar from its layout and clears
 * both on unbind. Both lookups are optional, so either field stays null when its id is missing.
 */
package com.ellenia.direto.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ellenia.hotCrocPizza.R;

public final class StoreParentFragment_ViewBinding implements Unbinder {
    private StoreParentFragment target;

    public StoreParentFragment_ViewBinding(StoreParentFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    }

    @Override
    public void unbind() {
        StoreParentFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.bottomNavigation = null;

    }
}
