/*
 * Attaches a headless ScheduleOrderFragment to the child fragment manager of a fragment that
 * implements OrderSchedulerFragmentInterface, or reuses one already there, and then calls
 * buildPresenterKey on it.
 */
package com.ellenia.direto.utils;

import android.support.v4.app.FragmentManager;

import com.ellenia.direto.base.BaseFragment;
import com.ellenia.direto.fragments.ScheduleOrderFragment;
import com.ellenia.direto.interfaces.OrderSchedulerFragmentInterface;

import timber.log.Timber;

public class ScheduleOrderUtil {
    private FragmentManager fragmentManager;

    /**
     * If the fragment does not implement the interface, an error is logged and fragmentManager
     * stays null, which turns every later showScheduleOrder call into a no-op.
     */
    public ScheduleOrderUtil(BaseFragment baseFragment) {
        if(baseFragment instanceof OrderSchedulerFragmentInterface) {
            fragmentManager = baseFragment.getChildFragmentManager();
        } else {
            Timber.e(new Throwable(), "baseFragment not instance of OrderSchedulerFragmentInterface");
        }
    }

    public void showScheduleOrder() {
        if(fragmentManager == null) return;
        // Looking up by tag reuses a fragment added by an earlier call, so repeated calls do not
        // stack duplicates.
        ScheduleOrderFragment fragment = (ScheduleOrderFragment) fragmentManager.findFragmentByTag("ScheduleOrderFrag");
        if (fragment == null) {
            fragment = new ScheduleOrderFragment();
            // commitNow attaches the fragment synchronously, so it is in place before
            // buildPresenterKey runs. It is added without a container, so it has no view in the
            // layout.
            fragmentManager.beginTransaction().add(fragment, "ScheduleOrderFrag").commitNow();
        }
        fragment.buildPresenterKey();

    }
}
