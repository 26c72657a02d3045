/*
 * Plain holder tying an Option and an amount to a Property; it keeps Object's identity equality.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Property;

public class PropertyOptionAmount {
    public final Option option;
    public final Property property;
    public final Integer amount;

    /**
     * Arguments come property first, unlike the field order, and none of them is null-checked.
     */
    public PropertyOptionAmount(Property property, Option option, Integer amount) {
        this.property = property;
        this.option = option;
        this.amount = amount;
    }
}
