/*
 * Screen that hosts BrandFragment, giving its class name to the DeliveryActivity base.
 */
package com.ellenia.direto.activities;

import com.ellenia.direto.base.DeliveryActivity;
import com.ellenia.direto.fragments.BrandFragment;

public final class BrandActivity extends DeliveryActivity {
    @Override
    protected final String getFragmentName() {
        return BrandFragment.class.getName();
    }
}
