/*
 * Loads the store whose id is saved under "store_id" in AppPreferences. It passes that store's
 * settings flag to the address parent fragment each time the store LiveData emits. Injection runs
 * first, so storeRepository is set before the lookup reads it.
 */
package com.ellenia.direto.presenters;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.AddressParentFragment;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.repositories.StoreRepository;

import javax.inject.Inject;

public class AddressParentPresenter extends SimplePresenter<AddressParentFragment> {

    @Inject StoreRepository storeRepository;

    private LiveData<Store> storeLiveData;

    @Override
    public final void onCreate(Bundle savedInstance) {
        // Must come before the lookup below, which calls storeRepository and would otherwise find
        // it unset.
        DeliveryApplication.getInstance().getComponent().inject(this);

        super.onCreate(savedInstance);

        // If "store_id" is missing, the lookup gets the default id 0.
        storeLiveData = storeRepository.getStoreById(AppPreferences.getInstance()
                .getLong("store_id", 0L));
        storeLiveData.observe(this, store -> {
            // Observing with this presenter as owner ties the updates to its lifecycle; the view
            // is touched only through runWhenAttached.
            runWhenAttached(() -> view.setSettingsFlag(store.getSettingsFlag()));
        });
    }

}
