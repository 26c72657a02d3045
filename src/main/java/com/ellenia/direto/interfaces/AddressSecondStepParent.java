package com.ellenia.direto.interfaces;

import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.direto.model.entity.Address;

/**
 * Extends BaseView, so implementors also handle progress, errors and messages.
 */
public interface AddressSecondStepParent extends BaseView {
    void onAddressChanged(Address address);
    void onAddressConfirmed();
}
