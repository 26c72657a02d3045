/*
 * Declares persistence operations for purchase history records: inserting one, deleting a list,
 * reading all directly, and observing records by id as LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.PurchaseHistory;

import java.util.List;

public interface PurchaseHistoryDao {

    long insert(PurchaseHistory purchaseHistory);

    void deleteAll(List<PurchaseHistory> purchaseHistories);

    List<PurchaseHistory> getAllPurchaseHistories();

    LiveData<List<PurchaseHistory>> getPurchaseHistoriesById(long id);

    LiveData<PurchaseHistory> getPurchaseHistoryLiveById(long id);
}
