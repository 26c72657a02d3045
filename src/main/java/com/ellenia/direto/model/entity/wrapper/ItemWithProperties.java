/*
 * Pairs an Item with its property groups and flattens them into a string-keyed ArrayMap. toMap()
 * turns each PropertyWithOptions into its own map, then copies the item's fields under snake_case
 * keys. Any missing value, or a missing item, is replaced with a fixed default, so every key is
 * always present.
 */
package com.ellenia.direto.model.entity.wrapper;

import android.support.v4.util.ArrayMap;

import com.ellenia.direto.model.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ItemWithProperties {
    public Item item;
    public List<PropertyWithOptions> properties;

    public ItemWithProperties(Item item, List<PropertyWithOptions> properties) {
        this.item = item;
        this.properties = properties;
    }

    private ItemWithProperties() {
        this(null, null);
    }

    public final Object toMap() {
        Map itemInfo = new ArrayMap();
        ArrayList propertiesInfo = new ArrayList();
        // A null property list yields an empty "properties" list rather than a null entry.
        List<PropertyWithOptions> properties = this.properties;

        if (properties != null) {
            for (PropertyWithOptions property : properties) {
                propertiesInfo.add(property.toMap());
            }
        }

        Item item = this.item;
        Number idItem;

        if (item == null || (idItem = item.id) == null) {
            // Defaults: id 0, amount 1, empty strings for text and 0.0 for the price, so a null
            // item still gives a complete map.
            idItem = 0;
        }

        itemInfo.put("id", idItem);

        item = this.item;
        Integer amount;

        if (item == null || (amount = item.amount) == null) {
            amount = 1;
        }

        itemInfo.put("amount", amount);

        item = this.item;

        String name;
        String description;
        String comments;
        Double numericPrice;
        Double total;

        if (item == null || (name = item.name) == null) {
            name = "";
        }

        itemInfo.put("name", name);

        item = this.item;

        if (item == null || (description = item.description) == null) {
            description = "";
        }

        itemInfo.put("description", description);

        item = this.item;

        if (item == null || (comments = item.comments) == null) {
            comments = "";
        }

        itemInfo.put("comments", comments);

        item = this.item;

        if (item == null || (numericPrice = item.numericPrice) == null) {
            numericPrice = 0.0;
        }

        itemInfo.put("numeric_price", numericPrice);
        itemInfo.put("properties", propertiesInfo);

        item = this.item;

        // Multiplied by the amount when one is set
        if (item != null && (total = item.total) != null) {
            // Example: total 12.5 with amount 2 gives 25.0; with a null amount the total is sent
            // unchanged, although the "amount" key above already reported 1.
            item = this.item;

            if (item != null) {
                amount = item.amount;

                if (amount != null) {
                    total *= amount;
                }
            }
        } else {
            // A missing total gives 0.0 whatever the amount.
            total = 0.0;
        }

        itemInfo.put("total", total);

        return itemInfo;
    }

    /**
     * Delegates to the private constructor, leaving item and properties null; the byte argument is
     * ignored.
     */
    public ItemWithProperties(byte marker) {
        this();
    }
}
