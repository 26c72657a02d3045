/*
 * Lets a host be told when an address has been selected.
 */
package com.ellenia.direto.interfaces;

public interface AddressParentInterface {
    void onAddressSelected();
}
