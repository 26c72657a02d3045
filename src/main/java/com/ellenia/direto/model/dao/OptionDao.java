package com.ellenia.direto.model.dao;

import com.ellenia.direto.model.entity.Option;

import java.util.List;

/**
 * Data access for the options chosen for a cart item's properties.
 */
public interface OptionDao {
    long insert(Option option);

    /**
     * Returns one id for each option inserted.
     */
    List<Long> insertAll(List<Option> options);

    void delete(Option option);
}
