/*
 * Immutable payment-method record with a mutable selection flag attached to each instance.
 */
package com.ellenia.direto.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PaymentMethod {
    public static TypeAdapter<PaymentMethod> typeAdapter(Gson gson) {
        return new AutoValue_PaymentMethod.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getEncodedName();

    public abstract Boolean getAskForChange();

    /**
     * This is not an abstract property, so AutoValue's equals and hashCode and the JSON adapter
     * ignore it. Two equal methods can differ in selection, and a parsed one starts unselected.
     */
    private boolean selected = false;

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
