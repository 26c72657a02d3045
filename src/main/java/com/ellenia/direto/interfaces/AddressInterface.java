package com.ellenia.direto.interfaces;

import com.ellenia.direto.model.entity.Address;

/**
 * A step of the address flow, driven by its parent screen.
 */
public interface AddressInterface {
    /**
     * Starts the flow over at its first step.
     */
    void showFirstStep();

    /**
     * Ends the flow with the chosen address as the result.
     */
    void finishWithAddress(Address address);

    /**
     * The parent screen that drives this step.
     */
    void setParent(AddressParentInterface parent);
}
