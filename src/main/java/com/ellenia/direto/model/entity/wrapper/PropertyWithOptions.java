/*
 * Pairs a Property with its options and flattens both into an ArrayMap for the item map built by
 * ItemWithProperties. Each option becomes its own small map, added in list order under "options".
 * The property's own fields follow under snake_case keys, with empty strings or 0L standing in for
 * missing values. The property's choice type also decides, per option, whether an "amount" key is
 * written.
 */
package com.ellenia.direto.model.entity.wrapper;

import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Property;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class PropertyWithOptions {
    public Property property;
    public List<Option> options;

    public PropertyWithOptions(Property property, List<Option> options) {
        this.property = property;
        this.options = options;
    }

    private PropertyWithOptions() {
        this(null, null);
    }

    public final Object toMap() {
        Map propertyInfo = new ArrayMap();
        ArrayList optionsInfo = new ArrayList();
        List options = this.options;

        if (options != null) {
            // A null options list leaves "options" as an empty list.
            Iterator iterator = options.iterator();

            while (true) {
                if (!iterator.hasNext()) break;
                Option option = (Option) iterator.next();
                Property property = this.property;
                Map optionInfo = new ArrayMap();
                // id and name are copied as they are, so either may be null in the output, unlike
                // description and price, which get defaults.
                optionInfo.put("id", option.id);
                optionInfo.put("name", option.name);

                String description;
                Number price;
                Integer amount;
                if ((description = option.description) == null) {
                    description = "";
                }

                optionInfo.put("description", description);

                if ((price = option.price) == null) {
                    // The default price is the Integer 0, not 0.0, since price is typed as Number.
                    price = 0;
                }

                optionInfo.put("price", price);

                // The amount is only sent for multiple choices or amounts above one
                boolean sendAmount;
                if ((amount = option.amount) != null ? amount.intValue() > 1 : false) {
                    sendAmount = true;
                } else {
                    // The comparison ignores case and accepts null, so "multiple" matches while a
                    // null property or choice type does not. Example: amount 1 under a "single"
                    // property omits the key; a null amount under "MULTIPLE" sends 1; amount 3 is
                    // sent under any choice type.
                    sendAmount = StringsKt.equals("MULTIPLE", property != null ? property.choiceType : null, true);
                }

                if (sendAmount) {
                    amount = option.amount;

                    if (amount == null) {
                        amount = 1;
                    }

                    optionInfo.put("amount", amount);
                }

                optionsInfo.add(optionInfo);
            }
        }

        Object idProperty;
        String name;
        String choiceType;
        String comboMaxChoices;
        String comboMinChoices;
        String description;
        String priceCalculationType;
        Property property;

        if ((property = this.property) == null || (idProperty = property.id) == null) {
            // Default is the Long 0L, while ItemWithProperties uses the Integer 0 for a missing
            // item id.
            idProperty = 0L;
        }

        propertyInfo.put("id", idProperty);

        if ((property = this.property) == null || (name = property.name) == null) {
            name = "";
        }

        propertyInfo.put("name", name);

        if ((property = this.property) == null || (choiceType = property.choiceType) == null) {
            choiceType = "";
        }

        // The choice type is published under the key "choice", not "choice_type".
        propertyInfo.put("choice", choiceType);

        if ((property = this.property) == null || (comboMaxChoices = property.comboMaxChoices) == null) {
            comboMaxChoices = "";
        }

        // The combo limits are strings and pass through as text, defaulting to empty.
        propertyInfo.put("combo_max_choices", comboMaxChoices);

        if ((property = this.property) == null || (comboMinChoices = property.comboMinChoices) == null) {
            comboMinChoices = "";
        }

        propertyInfo.put("combo_min_choices", comboMinChoices);

        if ((property = this.property) == null || (description = property.description) == null) {
            description = "";
        }

        propertyInfo.put("description", description);

        if ((property = this.property) == null || (priceCalculationType = property.priceCalculationType) == null) {
            priceCalculationType = "";
        }

        propertyInfo.put("price_calculation_type", priceCalculationType);

        propertyInfo.put("options", optionsInfo);

        return propertyInfo;
    }

    /**
     * Delegates to the private constructor, leaving property and options null; the byte argument
     * is ignored.
     */
    public PropertyWithOptions(byte marker) {
        this();
    }
}
