package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;

import java.util.List;

/**
 * Data access for carts, alone or with their items, properties and options.
 */
public interface CartDao {
    long insert(Cart cart);

    /**
     * LiveData forms deliver later values to observers; the plain forms return a single read.
     */
    LiveData<Cart> getCartLiveData(long id);

    Cart getCartById(long id);

    List<Cart> getAllCarts();

    LiveData<CartWithItems> getCartWithItemsLiveData(long id);

    CartWithItems getCartWithItems(long id);
}
