package com.ellenia.direto.model.dao;

import com.ellenia.direto.model.entity.Property;

import java.util.List;

/**
 * Data access for the properties of a cart item.
 */
public interface PropertyDao {
    long insert(Property property);

    /**
     * Returns one id for each property inserted.
     */
    List<Long> insertAll(List<Property> properties);

    void delete(Property property);
}
