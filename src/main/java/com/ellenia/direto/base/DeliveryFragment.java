package com.ellenia.direto.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Creates fragments by class name, the way activities pick their main fragment.
 */
public class DeliveryFragment extends Fragment {
    /**
     * The class named by fname must have a public no-argument constructor; without args it gets no
     * arguments bundle.
     */
    public static Fragment instantiate(Context context, String fname) {
        return Fragment.instantiate(context, fname);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        return Fragment.instantiate(context, fname, args);
    }
}
