/*
 * Declares address storage access: a live lookup by id, a full list, bulk deletion, and an insert
 * returning a long.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Address;

import java.util.List;

public interface AddressDao {
    LiveData<Address> findById(final long addressId);

    List<Address> getAll();

    void deleteAll(List<Address> addresses);

    long insert(Address address);
}
