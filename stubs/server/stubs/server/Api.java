// Part of the server stand-in (stubs/server, see DeliveryServer): the calls it answers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The calls of base.Webservices over the data file (see DeliveryServer). One instance holds the state of one
 * server: the parsed data plus sessions, new users, orders and read notifications.
 */
public final class Api {

    /** What goes back: HTTP status, content type, body and cookies to set (null value: remove). */
    static final class Reply {
        final int httpStatus;
        final String contentType;
        final String body;
        final Map<String, String> cookies = new LinkedHashMap<>();

        Reply(int httpStatus, String contentType, String body) {
            this.httpStatus = httpStatus;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final String JSON = "application/json; charset=utf-8";
    static final String SESSION_COOKIE = "token";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String[] WEEKDAYS = {"domingo", "segunda-feira", "ter\u00e7a-feira", "quarta-feira",
            "quinta-feira", "sexta-feira", "s\u00e1bado"};
    private static final String[] SHORT_WEEKDAYS = {"dom", "seg", "ter", "qua", "qui", "sex", "s\u00e1b"};

    private final JsonObject data;
    private final Clock clock;
    /** session token -> user id */
    private final Map<String, Long> sessions = new HashMap<>();
    /** user id (0: not signed in) -> ids of read notifications */
    private final Map<Long, Set<Long>> readNotifications = new HashMap<>();
    private final List<JsonObject> pushTokens = new ArrayList<>();
    private long nextId = 100000;

    Api(JsonObject data, Clock clock) {
        this.data = data;
        this.clock = clock;
    }

    // ------------------------------------------------------------------------------------------------
    // Dispatch

    synchronized Reply dispatch(DeliveryServer.Request r) {
        List<String> s = r.segments;
        boolean get = "GET".equals(r.method);
        boolean post = "POST".equals(r.method);
        Ctx c = new Ctx(r);

        if (s.size() == 2 && s.get(0).equals("app") && s.get(1).equals("config") && get) {
            JsonObject config = data.getAsJsonObject("app_config").deepCopy();
            config.addProperty("status", "success");
            return c.json(config);
        }
        if (s.size() == 3 && s.get(0).equals("places") && s.get(2).equals("json") && get) {
            if (s.get(1).equals("autocomplete")) {
                return c.json(placesAutocomplete(r));
            }
            if (s.get(1).equals("details")) {
                return c.json(placesDetails(r));
            }
        }
        if (s.size() == 2 && s.get(0).equals("push") && s.get(1).equals("open") && post) {
            return c.ok(null, "Push open tracked");
        }
        if (s.isEmpty()) {
            return c.notFound();
        }
        if (!isBrand(s.get(0))) {
            return c.json(envelope("error", "Unknown brand " + s.get(0), "brand_not_found", null));
        }
        if (s.size() == 1) {
            return get ? sitePage(brand(), null) : c.notFound();
        }
        if (s.size() == 2) {
            switch (s.get(1)) {
                case "info":
                    return get ? brandInfo(c) : c.notFound();
                case "nearest_store":
                    return get ? nearestStore(c) : c.notFound();
                case "upsell_items":
                    return get ? upsellItems(c) : c.notFound();
                default:
                    JsonObject page = findStore(s.get(1));
                    return get && page != null ? sitePage(brand(), page) : c.notFound();
            }
        }
        JsonObject store = findStore(s.get(1));
        if (store == null) {
            return c.json(envelope("error", "Unknown store " + s.get(1), "store_not_found", null));
        }
        c.store = store;
        String route = String.join("/", s.subList(2, s.size()));
        if (s.size() == 2 + 3 && s.get(2).equals("items") && s.get(4).equals("properties") && get) {
            return itemProperties(c, s.get(3));
        }
        if (s.size() == 2 + 3 && s.get(2).equals("user") && get && (s.get(4).equals("loyalty") || s.get(4).equals("member_get_member"))) {
            long userId = parseLong(s.get(3), -1);
            return s.get(4).equals("loyalty") ? userLoyalty(c, userId) : userHasMemberGetMember(c, userId);
        }
        switch (r.method + " " + route) {
            case "GET store": return storeInfo(c);
            case "GET about_us": return aboutUs(c);
            case "GET business_hours": return businessHours(c);
            case "GET scheduling_hours": return schedulingHours(c);
            case "GET categories": return categories(c);
            case "GET delivery_fees": return deliveryFees(c);
            case "GET payment_methods": return paymentMethods(c);
            case "GET notifications": return notifications(c);
            case "POST notifications/read": return markRead(c);
            case "GET member_get_member/code": return memberGetMemberCode(c);
            case "GET voucher": return voucher(c);
            case "GET address/zipcode": return addressByZipcode(c);
            case "GET address/latlng": return addressByLatLng(c);
            case "POST address": return setAddress(c);
            case "POST login": return login(c);
            case "POST login/facebook": return facebookLogin(c);
            case "POST login/second_step": return loginSecondStep(c);
            case "POST signup": return signUp(c);
            case "POST reset_password": return resetPassword(c);
            case "POST logout": return logout(c);
            case "GET user/me": return retrieveUser(c);
            case "GET user": return profilePage(c);
            case "POST user/additional_info": return additionalInfo(c);
            case "GET user/creditcards": return creditCards(c);
            case "GET user/orders": return userOrders(c);
            case "GET user/addresses": return userAddresses(c);
            case "POST push_token": return pushToken(c);
            case "POST orders": return new OrderCheck(this, c).submit();
            default: return c.notFound();
        }
    }

    /** The request with the store it names and the signed-in user, if any. */
    final class Ctx {
        final DeliveryServer.Request r;
        JsonObject store;
        private final Map<String, String> setCookies = new LinkedHashMap<>();

        Ctx(DeliveryServer.Request r) {
            this.r = r;
        }

        String param(String name) {
            return r.param(name);
        }

        /** The user of the "token" parameter, else of the session cookie; null when none is signed in. */
        JsonObject user() {
            String token = r.param("token");
            if (token == null || token.isEmpty()) {
                token = r.cookies.get(SESSION_COOKIE);
            }
            if (token == null || token.isEmpty()) {
                return null;
            }
            Long id = sessions.get(token);
            return id == null ? null : findUser(id);
        }

        Reply json(JsonElement body) {
            Reply reply = new Reply(200, JSON, DeliveryServer.GSON.toJson(body));
            reply.cookies.putAll(setCookies);
            return reply;
        }

        Reply ok(JsonElement data, String message) {
            return json(envelope("success", message, null, data));
        }

        Reply fail(String message, String code, JsonElement data) {
            return json(envelope("fail", message, code, data));
        }

        Reply error(String message, String code) {
            return json(envelope("error", message, code, null));
        }

        Reply notFound() {
            return new Reply(404, JSON, DeliveryServer.GSON.toJson(envelope("error", "Not found: " + r.method + " /"
                    + String.join("/", r.segments), "not_found", null)));
        }

        void startSession(String token) {
            setCookies.put(SESSION_COOKIE, token);
        }

        void endSession() {
            setCookies.put(SESSION_COOKIE, null);
        }
    }

    static JsonObject envelope(String status, String message, String code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    // ------------------------------------------------------------------------------------------------
    // Brand and stores

    JsonObject brand() {
        return data.getAsJsonObject("brand");
    }

    boolean isBrand(String name) {
        JsonObject brand = brand();
        return name.equalsIgnoreCase(str(brand, "encoded_name")) || name.equalsIgnoreCase(str(brand, "name"))
                || name.equals(String.valueOf(brand.get("id")));
    }

    List<JsonObject> stores() {
        return objects(data.getAsJsonArray("stores"));
    }

    /** By encoded name or numeric id. */
    JsonObject findStore(String key) {
        for (JsonObject store : stores()) {
            if (key.equalsIgnoreCase(str(store, "encoded_name")) || key.equals(String.valueOf(store.get("id").getAsLong()))) {
                return store;
            }
        }
        return null;
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    String money(JsonObject store, double value) {
        String currency = str(store.getAsJsonObject("settings"), "currency");
        return (currency == null ? "" : currency + " ") + String.format(new Locale("pt", "BR"), "%,.2f", value);
    }

    JsonObject brandJson(boolean withStores) {
        JsonObject brand = brand();
        JsonObject o = new JsonObject();
        o.add("id", brand.get("id"));
        o.add("name", brand.get("name"));
        o.add("encoded_name", brand.get("encoded_name"));
        o.add("cover_photo", brand.get("cover_photo"));
        o.add("show_store_chooser_by_location", brand.get("show_store_chooser_by_location"));
        if (withStores) {
            JsonArray stores = new JsonArray();
            for (JsonObject store : stores()) {
                stores.add(storeJson(store));
            }
            o.add("stores", stores);
        }
        return o;
    }

    /** A store as the app's Store reads it, with the state worked out for now. */
    JsonObject storeJson(JsonObject store) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "description", "encoded_name", "lat", "lng", "minimum_order",
                "max_waiting_time", "min_waiting_time", "cover_photo", "logo_photo", "formatted_contact_telephone",
                "online_payment_available", "offline_payment_available", "save_card_available", "hide_address",
                "takeout_time", "free_delivery_text"}) {
            o.add(key, store.has(key) ? store.get(key) : JsonNull.INSTANCE);
        }
        boolean open = isOpen(store, now());
        boolean scheduling = intOf(store.getAsJsonObject("settings"), "accept_scheduled_orders", 0) == 1;
        o.addProperty("formatted_minimum_order", money(store, dbl(store, "minimum_order", 0)));
        o.addProperty("is_open_now", open);
        o.addProperty("delivery_status", open || scheduling ? 1 : 0);
        o.addProperty("can_order", open ? 1 : 0);
        o.addProperty("takeout_status", bool(store, "takeout_available") ? 1 : 0);
        Double cheapest = null;
        boolean reliable = true;
        for (JsonObject area : objects(store.getAsJsonArray("delivery_areas"))) {
            if ("FIXED".equalsIgnoreCase(str(area, "price_type"))) {
                double price = dbl(area, "price", 0);
                cheapest = cheapest == null ? price : Math.min(cheapest, price);
            } else {
                reliable = false;
            }
        }
        o.addProperty("cheapest_delivery_fee", cheapest);
        o.addProperty("reliable_cheapest_delivery_fee", reliable);
        JsonObject address = store.getAsJsonObject("address").deepCopy();
        address.addProperty("is_takeout", 1);
        address.addProperty("simple_formatted_address", str(address, "street") + ", " + str(address, "number"));
        o.add("address", address);
        o.add("settings", store.getAsJsonObject("settings").deepCopy());
        JsonObject mgm = store.getAsJsonObject("member_get_member");
        o.add("member_get_member", mgm != null && bool(mgm, "active") ? mgm.get("voucher") : JsonNull.INSTANCE);
        o.add("brand", brandJson(false));
        JsonArray pages = new JsonArray();
        pages.add(customPage(store));
        o.add("custompages", pages);
        return o;
    }

    JsonObject customPage(JsonObject store) {
        JsonObject about = store.getAsJsonObject("about_us");
        JsonObject page = new JsonObject();
        page.add("title", about.get("title"));
        page.add("url", about.get("url"));
        page.add("text", about.get("text"));
        page.addProperty("text_length", str(about, "text").length());
        page.addProperty("type", "about");
        page.add("status", about.get("status"));
        return page;
    }

    private Reply brandInfo(Ctx c) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("brand", brandJson(true));
        return c.ok(wrapper, null);
    }

    /** The nearest store that delivers to lat/lng; else status "fail" without a store. */
    private Reply nearestStore(Ctx c) {
        Double lat = parseDouble(c.param("lat"));
        Double lng = parseDouble(c.param("lng"));
        if (lat == null || lng == null) {
            return c.error("Location missing", "invalid_location");
        }
        JsonObject nearestDelivering = null;
        double bestDelivering = Double.MAX_VALUE;
        for (JsonObject store : stores()) {
            double d = distance(lat, lng, dbl(store, "lat", 0), dbl(store, "lng", 0));
            if (findArea(store, null, lat, lng) != null && d < bestDelivering) {
                bestDelivering = d;
                nearestDelivering = store;
            }
        }
        JsonObject wrapper = new JsonObject();
        if (nearestDelivering != null) {
            wrapper.add("store", storeJson(nearestDelivering));
            return c.ok(wrapper, null);
        }
        return c.fail("No store delivers to this location yet", "out_of_delivery_area", wrapper);
    }

    private Reply storeInfo(Ctx c) {
        return c.ok(storeJson(c.store), null);
    }

    private Reply aboutUs(Ctx c) {
        return c.ok(customPage(c.store), null);
    }

    // ------------------------------------------------------------------------------------------------
    // Business hours and scheduling

    /** Shifts of a weekday (1 = Sunday ... 7 = Saturday) as [start, end) minutes of the day. */
    List<int[]> shifts(JsonObject store, int weekdayId) {
        List<int[]> result = new ArrayList<>();
        for (JsonObject day : objects(store.getAsJsonArray("business_hours"))) {
            if (intOf(day, "weekday_id", 0) == weekdayId) {
                for (JsonElement shift : day.getAsJsonArray("shifts")) {
                    JsonArray pair = shift.getAsJsonArray();
                    result.add(new int[]{minutes(pair.get(0).getAsString()), minutes(pair.get(1).getAsString())});
                }
            }
        }
        return result;
    }

    static int weekdayId(DayOfWeek day) {
        return day.getValue() % 7 + 1; // SUNDAY(7) -> 1, MONDAY(1) -> 2 ... SATURDAY(6) -> 7
    }

    boolean isOpen(JsonObject store, LocalDateTime at) {
        int minute = at.getHour() * 60 + at.getMinute();
        for (int[] shift : shifts(store, weekdayId(at.getDayOfWeek()))) {
            if (minute >= shift[0] && minute < shift[1]) {
                return true;
            }
        }
        return false;
    }

    private Reply businessHours(Ctx c) {
        LocalDateTime now = now();
        int today = weekdayId(now.getDayOfWeek());
        int minute = now.getHour() * 60 + now.getMinute();
        JsonArray days = new JsonArray();
        for (int weekday = 1; weekday <= 7; weekday++) {
            List<int[]> shifts = shifts(c.store, weekday);
            JsonArray shiftsJson = new JsonArray();
            boolean dayOpen = false;
            int n = 0;
            for (int[] shift : shifts) {
                boolean open = weekday == today && minute >= shift[0] && minute < shift[1];
                dayOpen |= open;
                JsonObject s = new JsonObject();
                s.addProperty("id", weekday * 10 + (++n));
                s.addProperty("is_open_now", open);
                s.addProperty("start", clockText(shift[0], true));
                s.addProperty("end", clockText(shift[1], true));
                s.addProperty("start_pretty", clockText(shift[0], false));
                s.addProperty("end_pretty", clockText(shift[1], false));
                shiftsJson.add(s);
            }
            JsonObject day = new JsonObject();
            day.addProperty("id", weekday);
            day.addProperty("is_open_now", dayOpen);
            day.addProperty("weekday", WEEKDAYS[weekday - 1]);
            day.addProperty("weekday_id", weekday);
            day.addProperty("short_weekday", SHORT_WEEKDAYS[weekday - 1]);
            day.addProperty("has_2nd_shift", shifts.size() > 1);
            day.addProperty("has_shift", String.valueOf(!shifts.isEmpty()));
            day.addProperty("is_today", weekday == today);
            day.add("shifts", shiftsJson);
            days.add(day);
        }
        JsonObject list = new JsonObject();
        list.add("business_hours", days);
        return c.ok(list, null);
    }

    /** Days and times an order can be scheduled for, from now on. */
    Map<LocalDate, List<String>> schedulingSlots(JsonObject store) {
        Map<LocalDate, List<String>> slots = new LinkedHashMap<>();
        if (intOf(store.getAsJsonObject("settings"), "accept_scheduled_orders", 0) != 1) {
            return slots;
        }
        JsonObject scheduling = store.getAsJsonObject("scheduling");
        int daysAhead = intOf(scheduling, "days_ahead", 0);
        int interval = Math.max(5, intOf(scheduling, "interval_minutes", 30));
        int lead = intOf(scheduling, "lead_minutes", 0);
        LocalDateTime earliest = now().plusMinutes(lead);
        for (int d = 0; d <= daysAhead; d++) {
            LocalDate date = now().toLocalDate().plusDays(d);
            List<String> hours = new ArrayList<>();
            for (int[] shift : shifts(store, weekdayId(date.getDayOfWeek()))) {
                int first = (shift[0] + interval - 1) / interval * interval;
                for (int m = first; m < shift[1]; m += interval) {
                    LocalDateTime at = date.atStartOfDay().plusMinutes(m);
                    String text = clockText(m, false);
                    if (!at.isBefore(earliest) && !hours.contains(text)) {
                        hours.add(text);
                    }
                }
            }
            if (!hours.isEmpty()) {
                slots.put(date, hours);
            }
        }
        return slots;
    }

    private Reply schedulingHours(Ctx c) {
        LocalDate today = now().toLocalDate();
        JsonArray days = new JsonArray();
        for (Map.Entry<LocalDate, List<String>> entry : schedulingSlots(c.store).entrySet()) {
            LocalDate date = entry.getKey();
            JsonObject day = new JsonObject();
            day.addProperty("date", date.atStartOfDay(clock.getZone()).format(ISO));
            day.addProperty("weekday_id", weekdayId(date.getDayOfWeek()));
            day.addProperty("day", date.getDayOfMonth());
            day.addProperty("month_id", date.getMonthValue());
            day.addProperty("year", date.getYear());
            day.addProperty("is_today", date.equals(today));
            JsonArray hours = new JsonArray();
            for (String hour : entry.getValue()) {
                hours.add(hour);
            }
            day.add("available_hours", hours);
            days.add(day);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("available_days", days);
        return c.ok(wrapper, null);
    }

    static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** 24:00 reads as the last second of the day. */
    static String clockText(int minutes, boolean withSeconds) {
        if (minutes >= 24 * 60) {
            return withSeconds ? "23:59:59" : "23:59";
        }
        LocalTime t = LocalTime.of(minutes / 60, minutes % 60);
        return t.format(withSeconds ? HMS : HM);
    }

    // ------------------------------------------------------------------------------------------------
    // Menu

    List<JsonObject> categoriesOf(JsonObject store) {
        return objects(store.getAsJsonArray("categories"));
    }

    JsonObject findItem(JsonObject store, String id) {
        for (JsonObject category : categoriesOf(store)) {
            for (JsonObject item : objects(category.getAsJsonArray("items"))) {
                if (String.valueOf(item.get("id").getAsLong()).equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** An item as the menu lists it (no properties: those come from itemProperties). */
    JsonObject itemJson(JsonObject store, JsonObject item) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "numeric_price", "type", "encoded_name", "description", "status",
                "cover_photo"}) {
            o.add(key, item.has(key) ? item.get(key) : JsonNull.INSTANCE);
        }
        o.addProperty("formatted_price", money(store, dbl(item, "numeric_price", 0)));
        o.addProperty("original_status", str(item, "status"));
        o.add("stores_id", store.get("id"));
        o.addProperty("title", "");
        o.addProperty("featured_item_type", "");
        o.add("properties", new JsonArray());
        return o;
    }

    private Reply categories(Ctx c) {
        JsonArray categories = new JsonArray();
        for (JsonObject category : categoriesOf(c.store)) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "name", "encoded_name", "description", "view_order", "has_cover_photo"}) {
                o.add(key, category.get(key));
            }
            JsonArray items = new JsonArray();
            for (JsonObject item : objects(category.getAsJsonArray("items"))) {
                items.add(itemJson(c.store, item));
            }
            o.addProperty("total", items.size());
            o.add("items", items);
            categories.add(o);
        }
        JsonArray featured = new JsonArray();
        for (JsonElement id : c.store.getAsJsonArray("featured_item_ids")) {
            JsonObject item = findItem(c.store, id.getAsString());
            if (item != null) {
                JsonObject o = itemJson(c.store, item);
                o.addProperty("featured_item_type", "highlight");
                featured.add(o);
            }
        }
        JsonObject list = new JsonObject();
        list.add("categories", categories);
        JsonObject featuredItems = new JsonObject();
        featuredItems.addProperty("title", "Featured");
        featuredItems.add("items", featured);
        list.add("featured_items", featuredItems);
        return c.ok(list, null);
    }

    private Reply itemProperties(Ctx c, String itemId) {
        JsonObject item = findItem(c.store, itemId);
        if (item == null) {
            return c.error("This item is not on the menu", "item_not_found");
        }
        JsonObject list = new JsonObject();
        list.add("properties", item.getAsJsonArray("properties").deepCopy());
        return c.ok(list, null);
    }

    private Reply upsellItems(Ctx c) {
        List<String> ids = new ArrayList<>();
        for (String value : c.r.params("ids")) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        if (ids.isEmpty()) {
            for (JsonElement id : brand().getAsJsonArray("upsell_item_ids")) {
                ids.add(id.getAsString());
            }
        }
        JsonArray items = new JsonArray();
        for (String id : ids) {
            for (JsonObject store : stores()) {
                JsonObject item = findItem(store, id);
                if (item != null && "ACTIVE".equalsIgnoreCase(str(item, "status"))) {
                    items.add(itemJson(store, item));
                    break;
                }
            }
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        return c.ok(list, null);
    }

    // ------------------------------------------------------------------------------------------------
    // Delivery areas and addresses

    /** The delivery area of the store that covers the zip code or the point; null when none does. */
    JsonObject findArea(JsonObject store, String zip, Double lat, Double lng) {
        String digits = zip == null ? "" : zip.replaceAll("\\D", "");
        for (JsonObject area : objects(store.getAsJsonArray("delivery_areas"))) {
            if ("zipcode".equals(str(area, "type")) && digits.length() == 8) {
                String from = str(area, "zip_from").replaceAll("\\D", "");
                String to = str(area, "zip_to").replaceAll("\\D", "");
                if (digits.compareTo(from) >= 0 && digits.compareTo(to) <= 0) {
                    return area;
                }
            }
        }
        if (lat != null && lng != null) {
            double d = distance(lat, lng, dbl(store, "lat", 0), dbl(store, "lng", 0));
            for (JsonObject area : objects(store.getAsJsonArray("delivery_areas"))) {
                if ("radius".equals(str(area, "type")) && d >= dbl(area, "min_radius", 0) && d < dbl(area, "max_radius", 0)) {
                    return area;
                }
            }
        }
        return null;
    }

    JsonObject feeJson(JsonObject store, JsonObject area) {
        JsonObject o = new JsonObject();
        boolean fixed = "FIXED".equalsIgnoreCase(str(area, "price_type"));
        o.add("id", area.get("id"));
        o.addProperty("price", dbl(area, "price", 0));
        o.addProperty("price_percent", dbl(area, "price_percent", 0));
        o.add("price_type", area.get("price_type"));
        o.addProperty("min_price", dbl(area, "min_price", 0));
        o.addProperty("max_price", dbl(area, "max_price", 0));
        o.addProperty("min_radius", intOf(area, "min_radius", 0));
        o.addProperty("max_radius", intOf(area, "max_radius", 0));
        o.add("name", area.get("name"));
        o.add("store_id", store.get("id"));
        o.add("store_lat", store.get("lat"));
        o.add("store_lng", store.get("lng"));
        o.addProperty("formatted_price", fixed ? money(store, dbl(area, "price", 0))
                : String.format(Locale.US, "%.0f%%", dbl(area, "price_percent", 0) * 100));
        o.add("type", area.get("type"));
        o.add("center_lat", store.get("lat"));
        o.add("center_lng", store.get("lng"));
        o.addProperty("radius", dbl(area, "max_radius", 0));
        return o;
    }

    /** The fee of an area for an order amount, as DeliveryFee.calculateFee works it out. */
    static double fee(JsonObject area, double amount) {
        if ("PERCENT".equalsIgnoreCase(str(area, "price_type"))) {
            double fee = amount * dbl(area, "price_percent", 0);
            double max = dbl(area, "max_price", 0);
            if (max > 0 && fee > max) {
                fee = max;
            }
            return Math.max(fee, dbl(area, "min_price", 0));
        }
        return dbl(area, "price", 0);
    }

    List<JsonObject> streets() {
        return objects(data.getAsJsonArray("streets"));
    }

    JsonObject streetByZip(String zip) {
        String digits = zip == null ? "" : zip.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return null;
        }
        for (JsonObject street : streets()) {
            if (str(street, "zipcode").replaceAll("\\D", "").equals(digits)) {
                return street;
            }
        }
        return null;
    }

    /** The other store that delivers to the place, or null. */
    JsonObject otherStoreFor(JsonObject store, String zip, Double lat, Double lng) {
        for (JsonObject other : stores()) {
            if (other != store && findArea(other, zip, lat, lng) != null) {
                return other;
            }
        }
        return null;
    }

    JsonObject addressFromStreet(JsonObject street) {
        JsonObject a = new JsonObject();
        a.add("street", street.get("street"));
        a.addProperty("number", "");
        a.addProperty("complement", "");
        a.add("neighborhood", street.get("neighborhood"));
        a.add("city", street.get("city"));
        a.add("state", street.get("state"));
        a.add("zipcode", street.get("zipcode"));
        a.addProperty("lat", String.valueOf(dbl(street, "lat", 0)));
        a.addProperty("lng", String.valueOf(dbl(street, "lng", 0)));
        a.addProperty("is_takeout", 0);
        return a;
    }

    private static boolean truthy(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"));
    }

    private Reply addressByZipcode(Ctx c) {
        String zip = c.param("zipcode");
        if (zip == null || zip.replaceAll("\\D", "").length() != 8) {
            return c.error("Enter a zip code with 8 digits", "invalid_zipcode");
        }
        JsonObject street = streetByZip(zip);
        if (street == null) {
            return c.error("Zip code not found", "zipcode_not_found");
        }
        JsonObject address = addressFromStreet(street);
        JsonObject wrapper = new JsonObject();
        wrapper.add("address", address);
        if (truthy(c.param("ignore_delivery_area"))) {
            return c.ok(wrapper, null);
        }
        Double lat = dbl(street, "lat", 0);
        Double lng = dbl(street, "lng", 0);
        JsonObject area = findArea(c.store, zip, lat, lng);
        if (area != null) {
            address.add("delivery_fee", feeJson(c.store, area));
            return c.ok(wrapper, null);
        }
        JsonObject other = otherStoreFor(c.store, zip, lat, lng);
        if (other != null) {
            wrapper.add("store", storeJson(other));
            return c.fail(str(other, "name") + " delivers to this address", "other_store_can_deliver", wrapper);
        }
        return c.fail("Sorry, we don't deliver to this address", "out_of_delivery_area", wrapper);
    }

    private Reply addressByLatLng(Ctx c) {
        Double lat = parseDouble(c.param("lat"));
        Double lng = parseDouble(c.param("lng"));
        if (lat == null || lng == null) {
            return c.error("This address has no location; try the zip code", "invalid_location");
        }
        JsonObject address = new JsonObject();
        JsonObject nearest = null;
        double best = 200; // metres: a street closer than this names the place
        for (JsonObject street : streets()) {
            double d = distance(lat, lng, dbl(street, "lat", 0), dbl(street, "lng", 0));
            if (d < best) {
                best = d;
                nearest = street;
            }
        }
        if (nearest != null) {
            address = addressFromStreet(nearest);
        }
        address.addProperty("lat", c.param("lat"));
        address.addProperty("lng", c.param("lng"));
        String zip = str(address, "zipcode");
        JsonObject wrapper = new JsonObject();
        wrapper.add("address", address);
        JsonObject area = findArea(c.store, zip, lat, lng);
        if (area != null) {
            JsonObject fee = feeJson(c.store, area);
            address.add("delivery_fee", fee);
            wrapper.add("delivery_fee", fee);
            wrapper.add("store", storeJson(c.store));
            return c.ok(wrapper, null);
        }
        JsonObject other = otherStoreFor(c.store, zip, lat, lng);
        if (other != null) {
            wrapper.add("store", storeJson(other));
            return c.json(envelope("fail", str(other, "name") + " delivers to this address", "other_store_can_deliver", wrapper));
        }
        return c.json(envelope("error", "Sorry, we don't deliver to this address", "out_of_delivery_area", wrapper));
    }

    /** Form fields address[...] (and address[delivery_fee][...]) to an address object. */
    static JsonObject addressFromFields(Map<String, List<String>> params, String prefix) {
        JsonObject a = new JsonObject();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            String key = e.getKey();
            if (!key.startsWith(prefix + "[") || e.getValue().isEmpty()) {
                continue;
            }
            String rest = key.substring(prefix.length() + 1);
            int close = rest.indexOf(']');
            if (close < 0) {
                continue;
            }
            String name = rest.substring(0, close);
            if (rest.length() == close + 1) {
                a.addProperty(name, e.getValue().get(0));
            }
        }
        return a;
    }

    private Reply setAddress(Ctx c) {
        JsonObject address = addressFromFields(c.r.params, "address");
        String zip = str(address, "zipcode");
        Double lat = parseDouble(str(address, "lat"));
        Double lng = parseDouble(str(address, "lng"));
        if (isBlank(str(address, "street")) && isBlank(zip) && lat == null) {
            return c.error("Enter the address", "invalid_address");
        }
        if (lat == null || lng == null) {
            JsonObject street = streetByZip(zip);
            if (street != null) {
                lat = dbl(street, "lat", 0);
                lng = dbl(street, "lng", 0);
                address.addProperty("lat", String.valueOf(lat));
                address.addProperty("lng", String.valueOf(lng));
            }
        }
        address.remove("delivery_fee");
        address.addProperty("is_takeout", 0);
        JsonObject wrapper = new JsonObject();
        wrapper.add("address", address);
        if (!truthy(c.param("ignore_delivery_area"))) {
            JsonObject area = findArea(c.store, zip, lat, lng);
            if (area == null) {
                JsonObject other = otherStoreFor(c.store, zip, lat, lng);
                if (other != null) {
                    wrapper.add("store", storeJson(other));
                    return c.fail(str(other, "name") + " delivers to this address", "other_store_can_deliver", wrapper);
                }
                return c.error("Sorry, we don't deliver to this address", "out_of_delivery_area");
            }
            address.add("delivery_fee", feeJson(c.store, area));
        }
        JsonObject user = c.user();
        if (user != null) {
            saveUserAddress(user, c.store, address);
        }
        return c.ok(wrapper, null);
    }

    /** Keeps the address in the user's list (same id, or same street/number/zip: updated) and ids it. */
    private void saveUserAddress(JsonObject user, JsonObject store, JsonObject address) {
        JsonArray addresses = user.getAsJsonArray("addresses");
        JsonObject saved = null;
        for (JsonObject old : objects(addresses)) {
            boolean sameId = address.has("id") && str(address, "id").equals(String.valueOf(old.get("id").getAsLong()));
            boolean samePlace = str(old, "street").equalsIgnoreCase(str(address, "street"))
                    && str(old, "number").equals(str(address, "number"))
                    && str(old, "zipcode").replaceAll("\\D", "").equals(str(address, "zipcode").replaceAll("\\D", ""));
            if (sameId || samePlace) {
                saved = old;
            }
        }
        long id = saved != null ? saved.get("id").getAsLong() : newId();
        JsonObject copy = address.deepCopy();
        copy.addProperty("id", id);
        if (saved != null) {
            addresses.remove(saved);
        }
        addresses.add(copy);
        address.addProperty("id", id);
        JsonObject link = new JsonObject();
        link.addProperty("id", id);
        link.add("users_id", user.get("id"));
        link.add("stores_id", store.get("id"));
        link.addProperty("addresses_id", id);
        address.add("user_address", link);
    }

    private Reply userAddresses(Ctx c) {
        JsonObject user = c.user();
        if (user == null) {
            return c.error("Sign in to see your addresses", "login_required");
        }
        int page = Math.max(1, (int) parseLong(c.param("page"), 1));
        int perPage = 20;
        List<JsonObject> all = objects(user.getAsJsonArray("addresses"));
        JsonArray addresses = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            JsonObject address = all.get(i).deepCopy();
            JsonObject area = findArea(c.store, str(address, "zipcode"), parseDouble(str(address, "lat")), parseDouble(str(address, "lng")));
            if (area != null) {
                address.add("delivery_fee", feeJson(c.store, area));
            }
            addresses.add(address);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", all.size());
        list.add("addresses", addresses);
        return c.ok(list, null);
    }

    private Reply deliveryFees(Ctx c) {
        JsonArray fees = new JsonArray();
        for (JsonObject area : objects(c.store.getAsJsonArray("delivery_areas"))) {
            fees.add(feeJson(c.store, area));
        }
        JsonObject list = new JsonObject();
        list.add("fees", fees);
        return c.ok(list, null);
    }

    // ------------------------------------------------------------------------------------------------
    // Address search (Places-style)

    static String fold(String s) {
        String n = Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.toLowerCase(Locale.ROOT);
    }

    static String describe(JsonObject street) {
        return str(street, "street") + " - " + str(street, "neighborhood") + ", " + str(street, "city") + " - "
                + str(street, "state");
    }

    private boolean keyOk(String key) {
        return key != null && key.equals(str(data, "places_key"));
    }

    private JsonObject placesAutocomplete(DeliveryServer.Request r) {
        JsonObject o = new JsonObject();
        JsonArray predictions = new JsonArray();
        o.add("predictions", predictions);
        if (!keyOk(r.param("key"))) {
            // Google's Places service reports why a request was denied in the error_message field,
            // but this stub sends that text under message.
            o.addProperty("status", "REQUEST_DENIED");
            o.addProperty("message", "The provided API key is invalid.");
            return o;
        }
        String input = fold(r.param("input")).trim();
        if (input.isEmpty()) {
            o.addProperty("status", "INVALID_REQUEST");
            return o;
        }
        String[] words = input.split("[\\s,\\-]+");
        for (JsonObject street : streets()) {
            String text = fold(describe(street) + " " + str(street, "zipcode"));
            boolean all = true;
            for (String word : words) {
                if (!word.isEmpty() && !text.contains(word)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                // Each prediction here carries only description, place_id, reference and types,
                // while Google's autocomplete also returns matched_substrings, terms and
                // structured_formatting for each one.
                JsonObject p = new JsonObject();
                p.addProperty("description", describe(street));
                p.add("place_id", street.get("place_id"));
                p.add("reference", street.get("place_id"));
                JsonArray types = new JsonArray();
                types.add("route");
                types.add("geocode");
                p.add("types", types);
                predictions.add(p);
            }
        }
        o.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return o;
    }

    private static JsonObject component(String name, String... types) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        // short_name is always the same text as long_name here, whereas Google often gives a
        // shorter form, such as the state's abbreviation for administrative_area_level_1.
        c.addProperty("short_name", name);
        JsonArray t = new JsonArray();
        for (String type : types) {
            t.add(type);
        }
        c.add("types", t);
        return c;
    }

    private JsonObject placesDetails(DeliveryServer.Request r) {
        JsonObject o = new JsonObject();
        if (!keyOk(r.param("key"))) {
            // As in the autocomplete call, the denial reason goes under message, not the
            // error_message field that Google's Places service uses.
            o.addProperty("status", "REQUEST_DENIED");
            o.addProperty("message", "The provided API key is invalid.");
            return o;
        }
        String placeId = r.param("placeid");
        for (JsonObject street : streets()) {
            if (str(street, "place_id").equals(placeId)) {
                JsonObject result = new JsonObject();
                JsonArray components = new JsonArray();
                components.add(component(str(street, "street"), "route"));
                components.add(component(str(street, "neighborhood"), "political", "sublocality", "sublocality_level_1"));
                components.add(component(str(street, "city"), "locality", "political"));
                components.add(component(str(street, "state"), "administrative_area_level_1", "political"));
                components.add(component(str(street, "zipcode"), "postal_code"));
                result.add("address_components", components);
                JsonObject location = new JsonObject();
                location.add("lat", street.get("lat"));
                location.add("lng", street.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                result.add("geometry", geometry);
                // Google's details result also has fields such as types and url, which this result
                // leaves out.
                result.addProperty("formatted_address", describe(street));
                result.add("name", street.get("street"));
                result.add("place_id", street.get("place_id"));
                o.addProperty("status", "OK");
                o.add("result", result);
                return o;
            }
        }
        o.addProperty("status", placeId == null || placeId.isEmpty() ? "INVALID_REQUEST" : "NOT_FOUND");
        return o;
    }

    // ------------------------------------------------------------------------------------------------
    // Users and sessions

    List<JsonObject> users() {
        return objects(data.getAsJsonArray("users"));
    }

    JsonObject findUser(long id) {
        for (JsonObject user : users()) {
            if (user.get("id").getAsLong() == id) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject user : users()) {
            if (email != null && email.trim().equalsIgnoreCase(str(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    long newId() {
        return ++nextId;
    }

    /** The user as the app's User reads it (no password). */
    static JsonObject userJson(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "email", "document", "first_name", "last_name", "telephone", "birth_date",
                "facebook_id"}) {
            o.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        }
        return o;
    }

    /** Opens a session for the user: LoginWrapper {status, token, user} and the session cookie. */
    private JsonObject signIn(Ctx c, JsonObject user, String description) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsLong());
        c.startSession(token);
        return loginWrapper("success", user, token, description);
    }

    static JsonObject loginWrapper(String status, JsonObject user, String token, String description) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("status", status);
        if (token != null) {
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("description", description);
            wrapper.add("token", t);
        }
        wrapper.add("user", userJson(user));
        return wrapper;
    }

    static boolean validEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String[] splitName(String name) {
        String n = name == null ? "" : name.trim().replaceAll("\\s+", " ");
        int space = n.indexOf(' ');
        return space < 0 ? new String[]{n, ""} : new String[]{n.substring(0, space), n.substring(space + 1)};
    }

    private Reply login(Ctx c) {
        String email = c.param("email");
        String password = c.param("password");
        JsonObject user = userByEmail(email);
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            return c.fail("Wrong e-mail or password", "invalid_credentials", null);
        }
        return c.ok(signIn(c, user, c.param("description")), "Signed in");
    }

    private JsonObject facebookAccount(String accessToken) {
        for (JsonObject account : objects(data.getAsJsonArray("facebook_accounts"))) {
            if (accessToken != null && accessToken.equals(str(account, "access_token"))) {
                return account;
            }
        }
        return null;
    }

    private JsonObject facebookAccountById(String facebookId) {
        for (JsonObject account : objects(data.getAsJsonArray("facebook_accounts"))) {
            if (facebookId != null && facebookId.equals(str(account, "facebook_id"))) {
                return account;
            }
        }
        return null;
    }

    /**
     * A known account signs in (data.status "success"); an unknown one gets data.status "fail" with the
     * user filled in from the Facebook profile, for the second step.
     */
    private Reply facebookLogin(Ctx c) {
        JsonObject account = facebookAccount(c.param("access_token"));
        if (account == null) {
            return c.error("Facebook did not accept this sign-in", "invalid_facebook_token");
        }
        JsonObject user = null;
        for (JsonObject u : users()) {
            if (str(account, "facebook_id").equals(str(u, "facebook_id"))) {
                user = u;
            }
        }
        if (user == null) {
            user = userByEmail(str(account, "email"));
            if (user != null) {
                user.add("facebook_id", account.get("facebook_id"));
            }
        }
        if (user != null) {
            return c.ok(signIn(c, user, c.param("description")), "Signed in");
        }
        JsonObject profile = new JsonObject();
        profile.add("email", account.get("email"));
        profile.add("first_name", account.get("first_name"));
        profile.add("last_name", account.get("last_name"));
        profile.add("facebook_id", account.get("facebook_id"));
        return c.ok(loginWrapper("fail", profile, null, null), "Complete your details");
    }

    /** Creates the account of a Facebook profile with the details the user completed. */
    private Reply loginSecondStep(Ctx c) {
        JsonObject account = facebookAccountById(c.param("facebook_id"));
        if (account == null) {
            return c.fail("Sign in with Facebook first", "invalid_facebook_id", null);
        }
        String email = c.param("email");
        if (!validEmail(email)) {
            return c.fail("Enter a valid e-mail", "invalid_email", null);
        }
        JsonObject existing = userByEmail(email);
        if (existing != null && !str(account, "facebook_id").equals(str(existing, "facebook_id"))) {
            return c.fail("This e-mail is already registered", "email_duplicate", null);
        }
        JsonObject user = existing;
        if (user == null) {
            user = newUser(email, str(account, "first_name"), str(account, "last_name"), null);
            user.add("facebook_id", account.get("facebook_id"));
        }
        setIfGiven(user, "telephone", c.param("telephone"));
        setIfGiven(user, "document", c.param("document"));
        setIfGiven(user, "birth_date", c.param("birth_date"));
        return c.ok(signIn(c, user, c.param("description")), "Account created");
    }

    private JsonObject newUser(String email, String firstName, String lastName, String password) {
        JsonObject user = new JsonObject();
        long id = newId();
        user.addProperty("id", id);
        user.addProperty("email", email.trim());
        user.addProperty("password", password);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("document", "");
        user.addProperty("telephone", "");
        user.addProperty("birth_date", "");
        user.add("facebook_id", JsonNull.INSTANCE);
        user.addProperty("member_get_member_code", "U" + id + "-FRIENDS");
        user.add("invited_by", JsonNull.INSTANCE);
        user.add("rewards_used", new JsonObject());
        user.add("addresses", new JsonArray());
        user.add("cards", new JsonArray());
        data.getAsJsonArray("users").add(user);
        return user;
    }

    private static void setIfGiven(JsonObject user, String key, String value) {
        if (value != null && !value.trim().isEmpty()) {
            user.addProperty(key, value.trim());
        }
    }

    private Reply signUp(Ctx c) {
        String name = c.param("name");
        String email = c.param("email");
        String password = c.param("password");
        if (isBlank(name)) {
            return c.fail("Enter your name", "invalid_name", null);
        }
        if (!validEmail(email)) {
            return c.fail("Enter a valid e-mail", "invalid_email", null);
        }
        if (password == null || password.length() < 6) {
            return c.fail("The password needs at least 6 characters", "invalid_password", null);
        }
        if (userByEmail(email) != null) {
            return c.fail("This e-mail is already registered", "email_duplicate", null);
        }
        String digits = c.param("document") == null ? "" : c.param("document").replaceAll("\\D", "");
        for (JsonObject u : users()) {
            if (!digits.isEmpty() && str(u, "document").replaceAll("\\D", "").equals(digits)) {
                return c.fail("This document is already registered", "document_duplicate", null);
            }
        }
        String[] names = splitName(name);
        JsonObject user = newUser(email, names[0], names[1], password);
        setIfGiven(user, "document", c.param("document"));
        setIfGiven(user, "telephone", c.param("telephone"));
        setIfGiven(user, "birth_date", c.param("birth_date"));
        return c.ok(signIn(c, user, c.param("description")), "Account created");
    }

    private Reply resetPassword(Ctx c) {
        String identifier = c.param("identifier");
        String type = c.param("identifier_type");
        JsonObject user = null;
        if ("document".equalsIgnoreCase(type)) {
            String digits = identifier == null ? "" : identifier.replaceAll("\\D", "");
            for (JsonObject u : users()) {
                if (!digits.isEmpty() && str(u, "document").replaceAll("\\D", "").equals(digits)) {
                    user = u;
                }
            }
        } else {
            user = userByEmail(identifier);
        }
        if (user == null) {
            return c.fail("We found no account for " + (identifier == null ? "" : identifier), "user_not_found", null);
        }
        return c.json(envelope("success", "We sent the instructions to " + str(user, "email"), null, null));
    }

    private Reply logout(Ctx c) {
        String token = c.param("token");
        if (token == null || sessions.remove(token) == null) {
            return c.error("This session has already ended", "invalid_token");
        }
        c.endSession();
        return c.json(envelope("success", "Signed out", null, null));
    }

    private Reply retrieveUser(Ctx c) {
        String token = c.param("token");
        Long id = token == null ? null : sessions.get(token);
        JsonObject user = id == null ? null : findUser(id);
        if (user == null) {
            return c.fail("Sign in again", "invalid_token", null);
        }
        c.startSession(token);
        return c.ok(loginWrapper("success", user, token, null), null);
    }

    private Reply additionalInfo(Ctx c) {
        JsonObject user = c.user();
        if (user == null) {
            return c.fail("Sign in again", "invalid_token", null);
        }
        String email = c.param("email");
        if (email != null && !email.trim().isEmpty()) {
            if (!validEmail(email)) {
                return c.fail("Enter a valid e-mail", "invalid_email", null);
            }
            JsonObject other = userByEmail(email);
            if (other != null && other != user) {
                return c.fail("This e-mail is already registered", "email_duplicate", null);
            }
            user.addProperty("email", email.trim());
        }
        String name = c.param("name");
        if (name != null && !name.trim().isEmpty()) {
            String[] names = splitName(name);
            user.addProperty("first_name", names[0]);
            user.addProperty("last_name", names[1]);
        }
        setIfGiven(user, "telephone", c.param("telephone"));
        setIfGiven(user, "document", c.param("document"));
        setIfGiven(user, "birth_date", c.param("birth_date"));
        return c.ok(loginWrapper("success", user, c.param("token"), null), "Details saved");
    }

    /** The profile web page the app opens (ProfileFragment): {brand}/{store}/user?token=...&show_only=... */
    private Reply profilePage(Ctx c) {
        JsonObject user = c.user();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Profile</title></head><body>");
        if (user == null) {
            html.append("<p>Sign in again.</p>");
        } else {
            String show = c.param("show_only");
            html.append("<h1>").append(escape(str(user, "first_name") + " " + str(user, "last_name"))).append("</h1>");
            if (show == null || show.contains("personal_info")) {
                html.append("<p>").append(escape(str(user, "email"))).append("<br>").append(escape(str(user, "telephone")))
                        .append("</p>");
            }
            if (show == null || show.contains("addresses")) {
                html.append("<h2>Addresses</h2><ul>");
                for (JsonObject a : objects(user.getAsJsonArray("addresses"))) {
                    html.append("<li>").append(escape(str(a, "street") + ", " + str(a, "number") + " - " + str(a, "zipcode"))).append("</li>");
                }
                html.append("</ul>");
            }
            if (show == null || show.contains("cards")) {
                html.append("<h2>Cards</h2><ul>");
                for (JsonObject card : objects(user.getAsJsonArray("cards"))) {
                    html.append("<li>").append(escape(str(card, "card_brand") + " **** " + str(card, "card_last_numbers"))).append("</li>");
                }
                html.append("</ul>");
            }
        }
        html.append("</body></html>");
        Reply reply = new Reply(200, "text/html; charset=utf-8", html.toString());
        return reply;
    }

    /** The site's page of the brand, or of one of its stores, that the app's website and shared links open. */
    private Reply sitePage(JsonObject brand, JsonObject store) {
        String name = escape(store == null ? str(brand, "name") : str(store, "name") + " - " + str(brand, "name"));
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Reply creditCards(Ctx c) {
        JsonObject user = c.user();
        if (user == null) {
            return c.error("Sign in to see your cards", "login_required");
        }
        JsonObject list = new JsonObject();
        list.add("creditcards", user.getAsJsonArray("cards").deepCopy());
        return c.ok(list, null);
    }

    private Reply pushToken(Ctx c) {
        String pushToken = c.param("push_token");
        if (isBlank(pushToken)) {
            return c.error("Push token missing", "invalid_push_token");
        }
        JsonObject user = c.user();
        JsonObject entry = null;
        for (JsonObject old : pushTokens) {
            if (str(old, "push_token").equals(pushToken) && str(old, "store").equals(str(c.store, "encoded_name"))) {
                entry = old;
            }
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("push_token", pushToken);
            entry.add("store", c.store.get("encoded_name"));
            pushTokens.add(entry);
        }
        entry.add("user_id", user == null ? JsonNull.INSTANCE : user.get("id"));
        return c.ok(entry.deepCopy(), "Push token registered");
    }

    // ------------------------------------------------------------------------------------------------
    // Notifications

    private boolean notificationFor(JsonObject n, JsonObject store) {
        JsonElement s = n.get("store");
        return s == null || s.isJsonNull() || s.getAsString().equals(str(store, "encoded_name"));
    }

    private Reply notifications(Ctx c) {
        JsonObject user = c.user();
        Set<Long> read = readNotifications.get(user == null ? 0L : user.get("id").getAsLong());
        JsonArray list = new JsonArray();
        for (JsonObject n : objects(data.getAsJsonArray("notifications"))) {
            if (!notificationFor(n, c.store)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("title", n.get("title"));
            o.add("body", n.get("body"));
            o.addProperty("is_read", read != null && read.contains(n.get("id").getAsLong()));
            ZonedDateTime created = ZonedDateTime.parse(str(n, "created"), ISO);
            o.addProperty("formatted_created", created.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
            o.add("type", n.get("type"));
            o.add("webview_url", n.get("webview_url"));
            list.add(o);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("notifications", list);
        return c.ok(wrapper, null);
    }

    private Reply markRead(Ctx c) {
        if (c.r.json == null || !c.r.json.isJsonObject() || !c.r.json.getAsJsonObject().has("ids")) {
            return c.error("ids missing", "invalid_request");
        }
        JsonObject user = c.user();
        long key = user == null ? 0L : user.get("id").getAsLong();
        Set<Long> read = readNotifications.get(key);
        if (read == null) {
            read = new HashSet<>();
            readNotifications.put(key, read);
        }
        int marked = 0;
        for (JsonElement id : c.r.json.getAsJsonObject().getAsJsonArray("ids")) {
            long value = parseLong(id.getAsString(), -1);
            for (JsonObject n : objects(data.getAsJsonArray("notifications"))) {
                if (n.get("id").getAsLong() == value && notificationFor(n, c.store) && read.add(value)) {
                    marked++;
                }
            }
        }
        return c.ok(new JsonPrimitive(marked), marked + " marked as read");
    }

    // ------------------------------------------------------------------------------------------------
    // Payment methods, vouchers, loyalty, member-get-member

    private Reply paymentMethods(Ctx c) {
        JsonArray forms = new JsonArray();
        if (bool(c.store, "offline_payment_available")) {
            for (JsonObject method : objects(c.store.getAsJsonArray("payment_methods"))) {
                forms.add(method.deepCopy());
            }
        }
        JsonObject list = new JsonObject();
        list.add("payment_forms", forms);
        return c.ok(list, null);
    }

    JsonObject findVoucher(String code) {
        for (JsonObject voucher : objects(data.getAsJsonArray("vouchers"))) {
            if (code != null && code.trim().equalsIgnoreCase(str(voucher, "code"))) {
                return voucher;
            }
        }
        return null;
    }

    /** The voucher as the app's Voucher reads it. */
    static JsonObject voucherJson(JsonObject voucher) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "code", "description", "value", "value_text", "is_fixed", "is_percent",
                "is_custom", "type", "min_order"}) {
            o.add(key, voucher.has(key) ? voucher.get(key) : JsonNull.INSTANCE);
        }
        return o;
    }

    /** Why the voucher can't be used at this store by this user now; null when it can. */
    String voucherProblem(JsonObject voucher, JsonObject store, JsonObject user) {
        if (voucher == null) {
            return "This voucher does not exist";
        }
        String expires = str(voucher, "expires");
        if (!expires.isEmpty() && now().toLocalDate().isAfter(LocalDate.parse(expires))) {
            return "This voucher has expired";
        }
        boolean forStore = false;
        for (JsonElement s : voucher.getAsJsonArray("stores")) {
            forStore |= s.getAsString().equals(str(store, "encoded_name"));
        }
        if (!forStore) {
            return "This voucher is not valid at " + str(store, "name");
        }
        if (bool(voucher, "single_use") && user != null) {
            for (JsonObject order : objects(data.getAsJsonArray("orders"))) {
                if (order.get("user_id").getAsLong() == user.get("id").getAsLong()
                        && str(voucherCodeOf(order), "code").equalsIgnoreCase(str(voucher, "code"))) {
                    return "You have already used this voucher";
                }
            }
        }
        return null;
    }

    private static JsonObject voucherCodeOf(JsonObject order) {
        JsonElement v = order.get("voucher");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private Reply voucher(Ctx c) {
        String code = c.param("code");
        if (isBlank(code)) {
            return c.error("Enter the voucher code", "invalid_voucher");
        }
        JsonObject voucher = findVoucher(code);
        String problem = voucherProblem(voucher, c.store, c.user());
        if (problem != null) {
            return c.error(problem, "invalid_voucher");
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("voucher", voucherJson(voucher));
        return c.ok(wrapper, null);
    }

    /** The user's orders at the store (data file and new ones). */
    List<JsonObject> ordersOf(JsonObject user, JsonObject store) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : objects(data.getAsJsonArray("orders"))) {
            if (order.get("user_id").getAsLong() == user.get("id").getAsLong()
                    && str(order, "store").equals(str(store, "encoded_name"))) {
                result.add(order);
            }
        }
        return result;
    }

    /** Orders towards the next reward: all orders less those already spent on rewards. */
    boolean rewardAvailable(JsonObject user, JsonObject store) {
        JsonObject program = store.getAsJsonObject("loyalty_program");
        if (program == null || !"active".equals(str(program, "status"))) {
            return false;
        }
        int required = intOf(program, "orders_required", 0);
        int used = intOf(user.getAsJsonObject("rewards_used"), str(store, "encoded_name"), 0);
        int orders = 0;
        for (JsonObject order : ordersOf(user, store)) {
            if (!bool(order, "has_reward")) {
                orders++;
            }
        }
        return required > 0 && orders - used * required >= required;
    }

    private Reply userLoyalty(Ctx c, long userId) {
        JsonObject user = c.user();
        if (user == null || user.get("id").getAsLong() != userId) {
            return c.error("Sign in again", "invalid_token");
        }
        JsonObject program = c.store.getAsJsonObject("loyalty_program");
        if (program == null || !"active".equals(str(program, "status"))) {
            return c.fail("This store has no loyalty programme", "no_loyalty_program", null);
        }
        boolean available = rewardAvailable(user, c.store);
        JsonObject o = new JsonObject();
        o.add("id", program.get("id"));
        o.add("description", program.get("description"));
        o.add("benefit_type", program.get("benefit_type"));
        o.add("benefit_value", program.get("benefit_value"));
        o.addProperty("is_available", true);
        o.addProperty("is_applied", false);
        o.addProperty("is_reward_available", available);
        return c.ok(o, null);
    }

    JsonObject inviter(JsonObject user) {
        String code = str(user, "invited_by");
        if (code.isEmpty()) {
            return null;
        }
        for (JsonObject u : users()) {
            if (code.equalsIgnoreCase(str(u, "member_get_member_code"))) {
                return u;
            }
        }
        return null;
    }

    /** A user invited by another gets the store's member-get-member voucher on the first order. */
    boolean memberGetMemberAvailable(JsonObject user, JsonObject store) {
        JsonObject mgm = store.getAsJsonObject("member_get_member");
        if (mgm == null || !bool(mgm, "active") || inviter(user) == null) {
            return false;
        }
        for (JsonObject order : objects(data.getAsJsonArray("orders"))) {
            if (order.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                return false;
            }
        }
        return true;
    }

    private Reply userHasMemberGetMember(Ctx c, long userId) {
        JsonObject user = c.user();
        if (user == null || user.get("id").getAsLong() != userId) {
            return c.error("Sign in again", "invalid_token");
        }
        if (!memberGetMemberAvailable(user, c.store)) {
            return c.fail("No member-get-member benefit", "no_member_get_member", null);
        }
        JsonObject mgm = new JsonObject();
        mgm.addProperty("id", userId);
        mgm.add("users_id", inviter(user).get("id"));
        mgm.add("users_id_invited", user.get("id"));
        mgm.add("stores_id", c.store.get("id"));
        mgm.add("orders_id", JsonNull.INSTANCE);
        mgm.add("orders_id_invited", JsonNull.INSTANCE);
        mgm.addProperty("status", "pending");
        mgm.add("voucher", c.store.getAsJsonObject("member_get_member").get("voucher"));
        JsonObject wrapper = new JsonObject();
        wrapper.add("member_get_member", mgm);
        return c.ok(wrapper, null);
    }

    private Reply memberGetMemberCode(Ctx c) {
        JsonObject user = c.user();
        if (user == null) {
            return c.error("Sign in to see your code", "login_required");
        }
        JsonObject mgm = c.store.getAsJsonObject("member_get_member");
        boolean active = mgm != null && bool(mgm, "active");
        int prizes = 0;
        for (JsonObject invited : users()) {
            if (inviter(invited) == user) {
                for (JsonObject order : objects(data.getAsJsonArray("orders"))) {
                    if (order.get("user_id").getAsLong() == invited.get("id").getAsLong()
                            && str(order, "store").equals(str(c.store, "encoded_name"))) {
                        prizes++;
                        break;
                    }
                }
            }
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("active", active);
        wrapper.add("voucher", active ? mgm.get("voucher") : JsonNull.INSTANCE);
        JsonObject code = new JsonObject();
        code.add("code", user.get("member_get_member_code"));
        wrapper.add("user_code", code);
        wrapper.addProperty("prizes_to_redeem", prizes);
        return c.ok(wrapper, null);
    }

    // ------------------------------------------------------------------------------------------------
    // Orders

    /** An order of the data (or a new one) as the app's Order reads it. */
    JsonObject orderJson(JsonObject order) {
        JsonObject store = findStore(str(order, "store"));
        JsonObject o = new JsonObject();
        o.addProperty("id", order.get("id").getAsLong());
        o.addProperty("is_from_admin", 0);
        boolean repeatable = true;
        StringBuilder text = new StringBuilder();
        JsonArray items = new JsonArray();
        for (JsonObject item : objects(order.getAsJsonArray("items"))) {
            JsonObject menuItem = store == null ? null : findItem(store, String.valueOf(item.get("id").getAsLong()));
            repeatable &= menuItem != null && "ACTIVE".equalsIgnoreCase(str(menuItem, "status"));
            JsonObject i = new JsonObject();
            i.add("id", item.get("id"));
            i.add("name", item.get("name"));
            i.add("amount", item.get("amount"));
            i.addProperty("total", dbl(item, "total", 0));
            i.addProperty("formatted_total", store == null ? "" : money(store, dbl(item, "total", 0)));
            i.addProperty("numeric_price", menuItem == null ? 0 : dbl(menuItem, "numeric_price", 0));
            i.add("comments", item.has("comments") ? item.get("comments") : new JsonPrimitive(""));
            i.add("properties", item.has("properties") ? item.get("properties") : new JsonArray());
            items.add(i);
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(intOf(item, "amount", 1)).append("x ").append(str(item, "name"));
        }
        o.addProperty("can_be_repeated", repeatable);
        o.add("address", order.has("address") ? order.get("address") : JsonNull.INSTANCE);
        o.add("contact", order.has("contact") ? order.get("contact") : JsonNull.INSTANCE);
        o.add("invoice", order.has("invoice") ? order.get("invoice") : JsonNull.INSTANCE);
        o.addProperty("has_reward", bool(order, "has_reward") ? 1 : 0);
        o.add("items", items);
        o.addProperty("notes", str(order, "notes"));
        o.add("voucher", order.has("voucher") ? order.get("voucher") : JsonNull.INSTANCE);
        o.add("status", order.get("status"));
        o.add("original_status", order.get("status"));
        o.add("created", order.get("created"));
        o.add("approved_time", order.has("approved_time") ? order.get("approved_time") : JsonNull.INSTANCE);
        o.add("type", order.has("payment") ? order.get("payment") : JsonNull.INSTANCE);
        o.addProperty("is_online_payment", bool(order, "is_online_payment"));
        o.addProperty("is_takeout", bool(order, "is_takeout") ? 1 : 0);
        o.addProperty("is_scheduled", order.has("scheduled_for") && !order.get("scheduled_for").isJsonNull());
        o.addProperty("formatted_total", store == null ? "" : money(store, dbl(order, "total", 0)));
        o.addProperty("formatted_delivery_fee", store == null ? "" : money(store, dbl(order, "delivery_fee", 0)));
        o.addProperty("text_items", text.toString());
        return o;
    }

    private Reply userOrders(Ctx c) {
        JsonObject user = c.user();
        if (user == null) {
            return c.error("Sign in to see your orders", "login_required");
        }
        List<JsonObject> orders = ordersOf(user, c.store);
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            list.add(orderJson(orders.get(i)));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("orders", list);
        return c.ok(wrapper, null);
    }

    JsonArray storedOrders() {
        return data.getAsJsonArray("orders");
    }

    String nowIso() {
        return ZonedDateTime.now(clock).withNano(0).format(ISO);
    }

    Clock clock() {
        return clock;
    }

    // ------------------------------------------------------------------------------------------------
    // JSON helpers

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    result.add(e.getAsJsonObject());
                }
            }
        }
        return result;
    }

    /** The text of a key; "" when missing or null. */
    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String key, double fallback) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static int intOf(JsonObject o, String key, int fallback) {
        return (int) Math.round(dbl(o, key, fallback));
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            return p.getAsDouble() != 0;
        }
        return truthy(p.getAsString());
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Double parseDouble(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
