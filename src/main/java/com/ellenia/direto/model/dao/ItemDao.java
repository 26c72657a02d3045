/*
 * Declares item storage operations: single and bulk delete, insert, and lookup by cart id.
 */
package com.ellenia.direto.model.dao;

import com.ellenia.direto.model.entity.Item;

import java.util.List;

public interface ItemDao {
    void delete(Item item);

    List<Item> getItemsByCartId(long cartId);

    long insert(Item item);

    void deleteAll(List<Item> list);
}
