// Part of the server stand-in (stubs/server, see DeliveryServer): the check of a new order.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

import static stubs.server.Api.bool;
import static stubs.server.Api.dbl;
import static stubs.server.Api.envelope;
import static stubs.server.Api.intOf;
import static stubs.server.Api.isBlank;
import static stubs.server.Api.objects;
import static stubs.server.Api.parseDouble;
import static stubs.server.Api.str;

/**
 * submitOrder: checks the cart of CartWithItems.buildOrderRequest against the store (items and options exist and
 * are on sale, choices within their limits, prices and totals add up, minimum order, address in a delivery area
 * or takeout, store open or a valid scheduled time, voucher/loyalty/member-get-member benefits, payment method
 * and card), then stores the order and returns it.
 */
final class OrderCheck {

    private static final double CENT = 0.011;

    private final Api api;
    private final Api.Ctx c;
    private final JsonObject store;

    OrderCheck(Api api, Api.Ctx c) {
        this.api = api;
        this.c = c;
        this.store = c.store;
    }

    private Api.Reply error(String message, String code) {
        return c.json(envelope("error", message, code, null));
    }

    Api.Reply submit() {
        if (c.r.json == null || !c.r.json.isJsonObject()) {
            return error("The order is empty", "invalid_order");
        }
        JsonObject body = c.r.json.getAsJsonObject();
        JsonObject user = c.user();
        if (user == null) {
            return error("Sign in to order", "login_required");
        }

        // The user's details the store needs
        JsonArray missing = new JsonArray();
        for (JsonElement field : store.getAsJsonArray("required_user_fields")) {
            if (isBlank(str(user, field.getAsString()))) {
                JsonObject f = new JsonObject();
                f.addProperty("name", field.getAsString());
                missing.add(f);
            }
        }
        if (missing.size() > 0) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("fields", missing);
            return c.json(envelope("fail", "Complete your details to order", "user_missing_information", wrapper));
        }

        // Items
        JsonArray items = body.getAsJsonArray("items");
        if (items == null || items.size() == 0) {
            return error("The cart is empty", "empty_cart");
        }
        double subtotal = 0;
        JsonArray storedItems = new JsonArray();
        for (JsonObject sent : objects(items)) {
            String itemId = String.valueOf((long) dbl(sent, "id", -1));
            JsonObject item = api.findItem(store, itemId);
            if (item == null) {
                return error("\"" + str(sent, "name") + "\" is not on the menu of " + str(store, "name"), "item_not_found");
            }
            if (!"ACTIVE".equalsIgnoreCase(str(item, "status"))) {
                return error("\"" + str(item, "name") + "\" is not available now", "item_unavailable");
            }
            int amount = intOf(sent, "amount", 1);
            if (amount < 1) {
                return error("Invalid amount of \"" + str(item, "name") + "\"", "invalid_amount");
            }
            if (Math.abs(dbl(sent, "numeric_price", -1) - dbl(item, "numeric_price", 0)) > CENT) {
                return error("The price of \"" + str(item, "name") + "\" has changed", "price_changed");
            }
            Object unit = unitPrice(item, sent);
            if (unit instanceof String) {
                return error((String) unit, "invalid_options");
            }
            double lineTotal = round((Double) unit * amount);
            if (Math.abs(dbl(sent, "total", -1) - lineTotal) > CENT) {
                return error("The price of \"" + str(item, "name") + "\" has changed", "price_changed");
            }
            subtotal += lineTotal;
            JsonObject stored = new JsonObject();
            stored.add("id", item.get("id"));
            stored.add("name", item.get("name"));
            stored.addProperty("amount", amount);
            stored.addProperty("total", lineTotal);
            stored.addProperty("comments", str(sent, "comments"));
            stored.add("properties", sent.has("properties") ? sent.get("properties") : new JsonArray());
            storedItems.add(stored);
        }
        subtotal = round(subtotal);
        JsonObject values = body.has("order_values") && body.get("order_values").isJsonObject()
                ? body.getAsJsonObject("order_values") : new JsonObject();
        if (Math.abs(dbl(values, "subtotal", -1) - subtotal) > CENT) {
            return error("The cart total does not add up; review the cart", "subtotal_mismatch");
        }
        if (subtotal + 1e-9 < dbl(store, "minimum_order", 0)) {
            return error("The minimum order is " + api.money(store, dbl(store, "minimum_order", 0)), "below_minimum_order");
        }

        // When: now (store open) or a scheduled time the store offers
        JsonObject scheduling = body.has("scheduling_order") && body.get("scheduling_order").isJsonObject()
                ? body.getAsJsonObject("scheduling_order") : null;
        String scheduledFor = null;
        if (scheduling != null) {
            scheduledFor = scheduledTime(scheduling);
            if (scheduledFor == null) {
                return error("This time can't be scheduled; pick another one", "invalid_schedule");
            }
        } else {
            if (intOf(store.getAsJsonObject("settings"), "only_scheduled_orders", 0) == 1) {
                return error(str(store, "name") + " only takes scheduled orders", "only_scheduled_orders");
            }
            if (!api.isOpen(store, api.now())) {
                return error(str(store, "name") + " is closed now; schedule the order for later", "store_closed");
            }
        }

        // Benefits
        double discount = 0;
        JsonObject voucherJson = null;
        JsonObject sentVoucher = body.has("voucher") && body.get("voucher").isJsonObject()
                ? body.getAsJsonObject("voucher") : new JsonObject();
        String code = str(sentVoucher, "code");
        if (!code.isEmpty() && !code.equals("0")) {
            JsonObject voucher = api.findVoucher(code);
            String problem = api.voucherProblem(voucher, store, user);
            if (problem != null) {
                return error(problem, "invalid_voucher");
            }
            if (subtotal + 1e-9 < dbl(voucher, "min_order", 0)) {
                return error("This voucher needs an order of at least " + api.money(store, dbl(voucher, "min_order", 0)),
                        "voucher_min_order");
            }
            discount += benefit(voucher, subtotal);
            voucherJson = Api.voucherJson(voucher);
        }
        boolean hasReward = bool(body, "has_reward");
        if (hasReward) {
            if (!api.rewardAvailable(user, store)) {
                return error("No loyalty reward is available yet", "no_reward");
            }
            JsonObject program = store.getAsJsonObject("loyalty_program");
            double value = parseDouble(str(program, "benefit_value")) == null ? 0 : parseDouble(str(program, "benefit_value"));
            discount += "percentage".equals(str(program, "benefit_type")) ? subtotal * value / 100
                    : "fixed_value".equals(str(program, "benefit_type")) ? value : 0;
        }
        boolean hasMgm = bool(body, "has_member_get_member");
        if (hasMgm) {
            if (!api.memberGetMemberAvailable(user, store)) {
                return error("The member-get-member benefit is not available", "no_member_get_member");
            }
            JsonObject voucher = store.getAsJsonObject("member_get_member").getAsJsonObject("voucher");
            if (subtotal + 1e-9 < dbl(voucher, "min_order", 0)) {
                return error("The member-get-member benefit needs an order of at least "
                        + api.money(store, dbl(voucher, "min_order", 0)), "voucher_min_order");
            }
            discount += benefit(voucher, subtotal);
        }

        // Address and delivery fee
        JsonObject address = body.has("address") && body.get("address").isJsonObject()
                ? body.getAsJsonObject("address") : new JsonObject();
        boolean takeout = intOf(address, "is_takeout", 0) == 1;
        JsonObject area = null;
        if (takeout) {
            if (!bool(store, "takeout_available")) {
                return error(str(store, "name") + " does not take takeout orders", "takeout_unavailable");
            }
        } else {
            if (isBlank(str(address, "street")) || isBlank(str(address, "number"))) {
                return error("Enter the street and number of the delivery address", "invalid_address");
            }
            area = api.findArea(store, str(address, "zipcode"), parseDouble(str(address, "lat")), parseDouble(str(address, "lng")));
            if (area == null) {
                return error("Sorry, " + str(store, "name") + " does not deliver to this address", "out_of_delivery_area");
            }
        }

        // Payment
        JsonObject payment = body.has("payment") && body.get("payment").isJsonObject()
                ? body.getAsJsonObject("payment") : new JsonObject();
        boolean online = "online".equals(str(payment, "type"));
        JsonObject method = null;
        if (online) {
            if (!bool(store, "online_payment_available")) {
                return error(str(store, "name") + " does not take online payments", "payment_not_accepted");
            }
        } else {
            if (!bool(store, "offline_payment_available")) {
                return error(str(store, "name") + " only takes online payments", "payment_not_accepted");
            }
            String id = str(payment, "id");
            for (JsonObject m : objects(store.getAsJsonArray("payment_methods"))) {
                if (!id.isEmpty() && str(m, "id").equals(String.valueOf((long) dbl(payment, "id", -1)))) {
                    method = m;
                }
            }
            if (method == null) {
                return error("Choose a payment method " + str(store, "name") + " takes", "payment_not_accepted");
            }
        }

        // Totals, as the app works them out (CartUtil.calculateTotals)
        double total = Math.max(0, subtotal - discount);
        if (total < 0.01) {
            total = 0;
        }
        double cashDiscount = dbl(store.getAsJsonObject("settings"), "discount_for_cash_payment", 0);
        double sentTotal = dbl(values, "total", -1);
        double[] candidates = method != null && bool(method, "ask_for_change") && cashDiscount >= 0.01
                ? new double[]{total, total - total * cashDiscount / 100} : new double[]{total};
        Double matched = null;
        double feeMatched = 0;
        for (double candidate : candidates) {
            double fee = 0;
            double freeFrom = dbl(store.getAsJsonObject("settings"), "free_delivery_minimum_order", 0);
            if (!takeout && (freeFrom < 0.01 || subtotal < freeFrom)) {
                fee = Api.fee(area, candidate);
            }
            double withFee = round(candidate + fee);
            if (Math.abs(sentTotal - withFee) <= CENT) {
                matched = withFee;
                feeMatched = round(fee);
            }
        }
        if (matched == null) {
            return error("The order total does not add up; review the cart", "total_mismatch");
        }
        Double sentFee = values.has("delivery_fee") && !values.get("delivery_fee").isJsonNull()
                ? dbl(values, "delivery_fee", -1) : null;
        if (sentFee != null && Math.abs(sentFee - feeMatched) > CENT) {
            return error("The delivery fee has changed; review the order", "delivery_fee_changed");
        }

        int transactionResult = 0;
        if (online) {
            String cardProblem = checkCard(payment, user);
            if (cardProblem != null) {
                if (cardProblem.equals("need_billing_address")) {
                    return c.json(envelope("fail", "Enter the billing address of the card", "need_billing_address", null));
                }
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("transaction_result", 0);
                return c.json(envelope("error", cardProblem, "payment_declined", wrapper));
            }
            transactionResult = 1;
        } else if (bool(method, "ask_for_change") && !bool(payment, "no_need_change")) {
            double change = dbl(payment, "required_change", 0);
            if (change > 0 && change + 1e-9 < matched) {
                return error("Change must be for at least " + api.money(store, matched), "invalid_change");
            }
        }

        // Store the order
        long id = api.newId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("user_id", user.get("id"));
        order.add("store", store.get("encoded_name"));
        order.addProperty("created", api.nowIso());
        order.addProperty("status", scheduledFor != null ? "SCHEDULED" : "WAITING");
        order.addProperty("total", matched);
        order.addProperty("subtotal", subtotal);
        order.addProperty("discount", round(discount));
        order.addProperty("delivery_fee", feeMatched);
        order.addProperty("payment", online ? "Online card" : str(method, "name"));
        order.addProperty("is_online_payment", online);
        order.addProperty("is_takeout", takeout);
        order.addProperty("has_reward", hasReward);
        order.addProperty("has_member_get_member", hasMgm);
        order.addProperty("scheduled_for", scheduledFor);
        order.addProperty("notes", str(body, "notes"));
        order.add("items", storedItems);
        // Kept in the shape the app's Address reads back
        JsonObject storedAddress = new JsonObject();
        for (String key : new String[]{"street", "number", "complement", "neighborhood", "city", "state", "zipcode", "lat", "lng"}) {
            storedAddress.addProperty(key, str(address, key));
        }
        storedAddress.addProperty("is_takeout", takeout ? 1 : 0);
        if (area != null) {
            storedAddress.add("delivery_fee", api.feeJson(store, area));
        }
        order.add("address", storedAddress);
        JsonObject contact = new JsonObject();
        contact.addProperty("name", (str(user, "first_name") + " " + str(user, "last_name")).trim());
        contact.add("email", user.get("email"));
        contact.add("telephone", user.get("telephone"));
        contact.add("doc", user.get("document"));
        contact.addProperty("signup", false);
        order.add("contact", contact);
        JsonObject sentInvoice = body.has("invoice") && body.get("invoice").isJsonObject()
                ? body.getAsJsonObject("invoice") : new JsonObject();
        JsonObject invoice = new JsonObject();
        invoice.addProperty("is_registered_invoice", bool(sentInvoice, "is_registered_invoice") ? 1 : 0);
        invoice.addProperty("registered_document", str(sentInvoice, "registered_document"));
        order.add("invoice", invoice);
        order.add("voucher", voucherJson == null ? JsonNull.INSTANCE : voucherJson);
        if (hasReward) {
            JsonObject used = user.getAsJsonObject("rewards_used");
            used.addProperty(str(store, "encoded_name"), intOf(used, str(store, "encoded_name"), 0) + 1);
        }
        api.storedOrders().add(order);

        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("transaction_result", transactionResult);
        wrapper.add("order", api.orderJson(order));
        wrapper.add("fields", new JsonArray());
        return c.json(envelope("success", "Order received", String.valueOf(id), wrapper));
    }

    /** The unit price of the item with the sent options (the app's property calculation types), or why not. */
    private Object unitPrice(JsonObject item, JsonObject sent) {
        double unit = dbl(item, "numeric_price", 0);
        List<JsonObject> properties = objects(item.getAsJsonArray("properties"));
        JsonArray sentProperties = sent.has("properties") && sent.get("properties").isJsonArray()
                ? sent.getAsJsonArray("properties") : new JsonArray();
        for (JsonObject sentProperty : objects(sentProperties)) {
            boolean known = false;
            for (JsonObject property : properties) {
                known |= str(property, "id").equals(str(sentProperty, "id"));
            }
            if (!known) {
                return "\"" + str(item, "name") + "\" has no option group \"" + str(sentProperty, "name") + "\"";
            }
        }
        for (JsonObject property : properties) {
            JsonObject sentProperty = null;
            for (JsonObject p : objects(sentProperties)) {
                if (str(property, "id").equals(str(p, "id"))) {
                    sentProperty = p;
                }
            }
            boolean multiple = "multiple".equalsIgnoreCase(str(property, "choice_type"));
            int chosen = 0;
            double sum = 0;
            double higher = 0;
            double smaller = Double.MAX_VALUE;
            JsonArray sentOptions = sentProperty != null && sentProperty.has("options") && sentProperty.get("options").isJsonArray()
                    ? sentProperty.getAsJsonArray("options") : new JsonArray();
            for (JsonObject sentOption : objects(sentOptions)) {
                JsonObject option = null;
                for (JsonObject o : objects(property.getAsJsonArray("options"))) {
                    if (str(o, "id").equals(str(sentOption, "id"))) {
                        option = o;
                    }
                }
                if (option == null) {
                    return "\"" + str(property, "name") + "\" has no option \"" + str(sentOption, "name") + "\"";
                }
                String status = str(option, "status");
                if (status.equalsIgnoreCase("hidden") || status.equalsIgnoreCase("INACTIVE")) {
                    return "\"" + str(option, "name") + "\" is not available now";
                }
                int amount = sentOption.has("amount") ? intOf(sentOption, "amount", 1) : 1;
                int max = intOf(option, "max_choices", 0);
                if (amount < 1 || (max > 0 && amount > max)) {
                    return "Too many \"" + str(option, "name") + "\"";
                }
                if (!multiple && amount != 1) {
                    return "Pick one \"" + str(property, "name") + "\"";
                }
                double price = dbl(option, "price", 0);
                if (Math.abs(dbl(sentOption, "price", -1) - price) > CENT) {
                    return "The price of \"" + str(option, "name") + "\" has changed";
                }
                chosen += amount;
                sum += price * amount;
                higher = Math.max(higher, price * amount);
                smaller = Math.min(smaller, price * amount);
            }
            int min = parseInt(str(property, "combo_min_choices"), 0);
            int max = parseInt(str(property, "combo_max_choices"), 1);
            if (chosen < min || chosen > max) {
                return "Pick " + (min == max ? String.valueOf(min) : min + " to " + max) + " in \"" + str(property, "name") + "\"";
            }
            if (chosen == 0) {
                continue;
            }
            String type = str(property, "price_calculation_type");
            if (type.equals("HIGHER")) {
                unit += higher;
            } else if (type.equals("SMALLER")) {
                unit += smaller;
            } else if (type.equals("AVERAGE")) {
                unit += sum / chosen;
            } else {
                unit += sum;
            }
        }
        return unit;
    }

    /** A valid scheduled date and hour of the store, as text; null when the store doesn't offer it. */
    private String scheduledTime(JsonObject scheduling) {
        String date = str(scheduling, "date");
        String hour = str(scheduling, "hour");
        try {
            LocalDate day = LocalDate.parse(date);
            for (Map.Entry<LocalDate, List<String>> entry : api.schedulingSlots(store).entrySet()) {
                if (entry.getKey().equals(day) && entry.getValue().contains(hour)) {
                    return date + "T" + hour;
                }
            }
        } catch (DateTimeParseException e) {
            return null;
        }
        return null;
    }

    /** Null when the card can be charged; "need_billing_address"; else why it is declined. */
    private String checkCard(JsonObject payment, JsonObject user) {
        JsonObject card = payment.has("card") && payment.get("card").isJsonObject() ? payment.getAsJsonObject("card") : null;
        boolean newCard = intOf(payment, "new_card", 1) == 1;
        if (!isBlank(str(payment, "google_pay_token"))) {
            return null;
        }
        if (!newCard) {
            String cardId = str(payment, "cards_id");
            for (JsonObject saved : objects(user.getAsJsonArray("cards"))) {
                if (String.valueOf(saved.get("id").getAsLong()).equals(String.valueOf((long) dbl(payment, "cards_id", -1)))) {
                    return needsBilling(card) ? "need_billing_address" : null;
                }
            }
            return "This card (" + cardId + ") is not saved in your account";
        }
        if (card == null) {
            return "Enter the card details";
        }
        String number = str(card, "number").replaceAll("\\s", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return "The card number is not valid";
        }
        int month = intOf(card, "exp_month", 0);
        int year = intOf(card, "exp_year", 0);
        if (year < 100) {
            year += 2000;
        }
        LocalDate today = api.now().toLocalDate();
        if (month < 1 || month > 12 || year < today.getYear() || (year == today.getYear() && month < today.getMonthValue())) {
            return "The card has expired";
        }
        if (!str(card, "cvc").matches("\\d{3,4}")) {
            return "The security code is not valid";
        }
        if (isBlank(str(payment, "holder_name"))) {
            return "Enter the card holder's name";
        }
        if (needsBilling(card)) {
            return "need_billing_address";
        }
        if (number.endsWith("0002")) {
            return "The card was declined";
        }
        if (intOf(payment, "save_card", 0) == 1 && bool(store, "save_card_available")) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", api.newId());
            saved.addProperty("card_brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "card");
            saved.addProperty("card_last_numbers", number.substring(number.length() - 4));
            saved.addProperty("card_expiry_month", month);
            saved.addProperty("card_expiry_year", year);
            saved.addProperty("is_primary", user.getAsJsonArray("cards").size() == 0 ? 1 : 0);
            saved.addProperty("card_holder_name", str(payment, "holder_name"));
            saved.addProperty("reference", "card-ref-" + saved.get("id").getAsLong());
            saved.addProperty("status", "active");
            saved.addProperty("card_brand_logo", "");
            user.getAsJsonArray("cards").add(saved);
        }
        return null;
    }

    private boolean needsBilling(JsonObject card) {
        if (!bool(store, "online_requires_billing_address")) {
            return false;
        }
        JsonObject billing = card != null && card.has("billing_address") && card.get("billing_address").isJsonObject()
                ? card.getAsJsonObject("billing_address") : null;
        return billing == null || isBlank(str(billing, "street")) || isBlank(str(billing, "zipcode"));
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Percent or fixed value of a voucher on the subtotal (as the app works it out). */
    static double benefit(JsonObject voucher, double subtotal) {
        if (bool(voucher, "is_percent")) {
            return subtotal * dbl(voucher, "value", 0) / 100;
        }
        return bool(voucher, "is_fixed") ? dbl(voucher, "value", 0) : 0;
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
