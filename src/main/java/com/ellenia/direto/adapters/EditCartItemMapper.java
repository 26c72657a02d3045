/*
 * Turns one cart item with its properties into an EditCartItem for EditCartAdapter, emitted as a
 * single-value Observable. The title is the amount, "x " and the item name. The description is a
 * grey HTML fragment with one line per property listing its chosen options, then the item's
 * comments formatted through the fragment's observation string. The fragment comes from the
 * adapter through EditCartAdapter.getFragment.
 */
package com.ellenia.direto.adapters;

import com.ellenia.direto.model.entity.Item;
import com.ellenia.direto.model.entity.Option;
import com.ellenia.direto.model.entity.Property;
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties;
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class EditCartItemMapper<T, R> implements Func1 {
    final EditCartAdapter adapter;

    public EditCartItemMapper(EditCartAdapter adapter) {
        this.adapter = adapter;
    }

    public final Observable<EditCartAdapter.EditCartItem> call(ItemWithProperties it) {
        StringBuilder builder = new StringBuilder(300);
        builder.append("<font color=\"#8b8b8b\">");
        List<PropertyWithOptions> propertyList = it.properties;
        // A missing property list is treated as empty, so the description is left with only the
        // font tags.
        if (propertyList == null) {
            propertyList = new ArrayList<>();
        }
        boolean appended = false;
        for (PropertyWithOptions pwo : propertyList) {
            builder.append("  &nbsp&nbsp&nbsp• ");
            Property property = pwo.property;
            builder.append(property != null ? property.name : null);
            builder.append(": ");
            List<Option> optionList = pwo.options;
            if (optionList == null) {
                optionList = new ArrayList<>();
            }
            // Reset for each property, so the trim below only runs when this property listed at
            // least one option.
            appended = false;
            for (Option option : optionList) {
                String name = option.name;
                Integer num = option.amount;
                // The amount prefix appears only above 1: amount 3 gives "3x Cheese", while null,
                // 0 or 1 give just "Cheese".
                if (!((num != null ? num.intValue() : 0) <= 1)) {
                    builder.append(option.amount);
                    builder.append("x ");
                }
                builder.append(name);
                builder.append(", ");
                appended = true;
            }
            // drop the trailing ", "
            if (appended) {
                builder.setLength(builder.length() - 2);
            }
            builder.append("<br/>");
        }
        Item item = it.item;
        // The comments line is added only when the item exists and has non-empty comments.
        if (!(item == null || item.comments == null || item.comments.length() == 0)) {
            builder.append("  &nbsp&nbsp&nbsp• ");
            String string = EditCartAdapter.getFragment(this.adapter).getString(com.ellenia.hotCrocPizza.R.string.observation, new Object[]{it.item.comments});
            builder.append(string);
            builder.append("<br/>");
        }
        builder.append("</font>");
        builder.append("<br/>");
        // drop the trailing "<br/>"
        builder.setLength(builder.length() - 5);
        EditCartAdapter.EditCartItem cartItem = new EditCartAdapter.EditCartItem();
        // For example, amount 2 and name Pizza give "2x Pizza"; when there is no item,
        // String.valueOf and append turn both parts into "null".
        StringBuilder append = new StringBuilder().append(String.valueOf(item != null ? item.amount : null));
        append.append("x ");
        append.append(item != null ? item.name : null);
        cartItem.title = append.toString();
        cartItem.description = builder.toString();
        cartItem.id = item != null ? item.uid : null;
        return Observable.just(cartItem);
    }

    /**
     * Raw Func1 entry point; it casts its argument, so any input that is not an ItemWithProperties
     * throws ClassCastException.
     */
    @Override
    public final Object call(Object obj) {
        return call((ItemWithProperties) obj);
    }
}
