/*
 * Mutable payment details for an order, collected through setters and then flattened by toMap into
 * a string-keyed map. The type defaults to delivery unless it is passed to the constructor, and
 * saveCard defaults to 1. A Google Pay token takes priority over a card, and with neither set, no
 * card keys are added.
 */
package com.ellenia.direto.model;

import android.support.v4.util.ArrayMap;

import java.util.Map;

public class PaymentOrder {
    private String type = "delivery";

    public Long id;

    private String name;

    private Double amount;

    private Boolean noNeedChange;

    private Card card;

    private String googlePayToken;

    private int saveCard = 1;

    public PaymentOrder() {

    }

    public PaymentOrder(String type) {
        this.type = type;
    }

    /**
     * Returns a Map typed as Object. For a saved card with id 42, new_card is 0 and cards_id is
     * 42. For a card without an id, new_card is 1, cards_id is empty, and a nested card map
     * carries cvc, expiry and the number with spaces removed, so "4000 1234" becomes "40001234".
     */
    public final Object toMap() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("required_change", getAmount());

        // getNoNeedChange maps null to false, so the key appears only when the value is true, and
        // the unboxing never meets null.
        if (getNoNeedChange()) {
            map.put("no_need_change", getNoNeedChange());
        }

        map.put("type", type);
        map.put("save_card", saveCard);

        if (googlePayToken != null) {
            map.put("google_pay_token", googlePayToken);
            map.put("new_card", 1);
            map.put("cards_id", "");
        } else if (card != null) {
            map.put("holder_name", card.getHolderName());
            map.put("new_card", card.getId() != null ? 0 : 1);
            map.put("cards_id", card.getId() != null ? card.getId() : "");

            Map<String, Object> cardMap = new ArrayMap<>();

            if (card.getId() == null) {
                cardMap.put("cvc", card.getCvc());
                cardMap.put("exp_month", card.getExpirationMonth());
                cardMap.put("exp_year", card.getExpirationYear());
                cardMap.put("number", card.getNumber().replaceAll(" ", ""));
                map.put("card", cardMap);
            }

            // cardMap is put again under card here, so a saved card with a billing address sends a
            // card entry holding only billing_address.
            if (card.getBillingAddress() != null) {
                cardMap.put("billing_address", card.getBillingAddress().toMap(null));
                map.put("card", cardMap);
            }
        }

        return map;
    }

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Double getAmount() {
        return amount != null ? amount : 0;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setAmountFromString(String str) {
        str = str.replaceAll("^[^\\d]$", "");

        // Empty input sets 0; any other text goes to Double.parseDouble, which throws
        // NumberFormatException if it is not numeric.
        if (str.isEmpty()) {
            amount = 0d;
        } else {
            amount = Double.parseDouble(str);
        }
    }

    public final void setCard(Card card) {
        this.card = card;
    }

    public final void setSaveCard(int saveCard) {
        this.saveCard = saveCard;
    }

    public final Boolean getNoNeedChange() {
        return noNeedChange != null ? noNeedChange : false;
    }

    public final void setNoNeedChange(Boolean noNeedChange) {
        this.noNeedChange = noNeedChange;
    }

    public final void setGooglePayToken(String googlePayToken) {
        this.googlePayToken = googlePayToken;
    }
}
