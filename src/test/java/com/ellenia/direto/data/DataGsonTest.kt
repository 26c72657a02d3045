/*
 * Builds Gson the way the app does, with DeliveryAdapterFactory registered, and checks both
 * directions. Two server replies are parsed into StoreResponse and CategoriesResponse, and an
 * order request built from a cart is serialized. The read tests pin how snake_case keys map onto
 * model properties and how a 0/1 flag becomes a boolean. The write test walks the produced
 * JsonObject to check key names, nesting, flags and the card fields.
 */
package com.ellenia.direto.data

import com.ellenia.direto.base.DeliveryAdapterFactory
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.PaymentOrder
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.DeliveryFee
import com.ellenia.direto.model.entity.Invoice
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.UserLoyalty
import com.ellenia.direto.model.entity.Voucher
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.entity.wrapper.PropertyWithOptions
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Gson as the app sets it up, with its AutoValue adapter factory: server replies in, the order
 * request out.
 */
@RunWith(RobolectricTestRunner::class)
class DataGsonTest {

    /**
     * The same instance reads and writes, so both directions go through the factory's adapters.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create()

    @Test
    fun readsAStoreResponse() {
        // One reply with nested address, settings, member_get_member and brand objects and a
        // one-element custompages array; most keys are snake_case and checked below under their
        // Kotlin names.
        val json = """
            {"status": "success", "message": null, "data": {
              "id": 3, "name": "Corner", "encoded_name": "corner", "lat": -23.5, "lng": -46.6,
              "minimum_order": 20.0, "is_open_now": true, "delivery_status": 1, "takeout_status": 0,
              "address": {"id": 11, "street": "Main St", "number": "10", "zipcode": "01000-000", "is_takeout": 0},
              "settings": {"currency": "BRL", "primary_color": "#111111", "secondary_color": "#222222",
                "accept_scheduled_orders": 1, "only_scheduled_orders": 0, "free_delivery_minimum_order": 50.0,
                "show_underage_notification": true, "delivery_status": 1},
              "member_get_member": {"id": 5, "code": "FRIEND", "value": 10.0, "is_percent": true},
              "brand": {"id": 2, "name": "Brand", "encoded_name": "brand"},
              "custompages": [{"url": "https://pages.invalid/about", "title": "About", "type": "about", "status": 1}]
            }}
        """.trimIndent()

        // Top-level status sits next to data, which the response exposes as store.
        val response = gson.fromJson(json, StoreResponse::class.java)

        assertEquals("success", response.status)
        val store = response.store
        // JSON "id" maps to storeId, and lng maps to longitude, compared with zero tolerance.
        assertEquals(3L, store.storeId)
        assertEquals("corner", store.encodedName)
        assertEquals(-46.6, store.longitude, 0.0)
        assertEquals(20.0, store.minimumOrder!!, 0.0)
        assertEquals("Main St", store.address.street)
        assertEquals(11L, store.address.id)
        // is_takeout 0 reads as false.
        assertFalse(store.address.isTakeout)
        assertEquals("BRL", store.settings.currency)
        // secondary_color and show_underage_notification exist only under settings in this JSON,
        // yet the store itself answers them.
        assertEquals("#222222", store.secondaryColor)
        assertEquals(true, store.showUnderageNotification)
        assertEquals(1, store.settings.acceptScheduledOrders)
        // delivery_status 1 makes the store open for delivery; the store and settings both carry 1
        // here, so the test does not tell which one is read.
        assertTrue(store.isDeliveryOpen())
        assertEquals("FRIEND", store.memberGetMember!!.code)
        assertEquals("brand", store.brand!!.encodedName)
        assertEquals("about", store.customPages!!.single().type)
    }

    @Test
    fun readsACategoriesResponseWithItems() {
        // Two categories, one with an empty items array; the second item leaves out
        // formatted_price and stores_id.
        val json = """
            {"status": "success", "data": {"categories": [
              {"id": 1, "name": "Pizzas", "items": [
                {"id": 100, "name": "Margherita", "numeric_price": 30.0, "formatted_price": "30,00", "stores_id": 3},
                {"id": 101, "name": "Pepperoni", "numeric_price": 35.5}]},
              {"id": 2, "name": "Drinks", "items": []}]}}
        """.trimIndent()

        val response = gson.fromJson(json, CategoriesResponse::class.java)

        // The categories sit under data.categories and are reached through categoriesList.
        val categories = response.categoriesList.categories!!
        assertEquals(listOf("Pizzas", "Drinks"), categories.map { it.name })
        val items = categories[0].items!!
        assertEquals(listOf(100L, 101L), items.map { it.id })
        assertEquals(35.5, items[1].numericPrice!!, 0.0)
        assertEquals("30,00", items[0].formattedPrice)
        assertEquals(3, items[0].storesId)
        // An empty JSON array gives an empty list, not null.
        assertTrue(categories[1].items!!.isEmpty())
    }

    @Test
    fun writesAnOrderRequest() {
        // Cart 7 with subtotal 31.0, an applied voucher and an applied loyalty reward, holding one
        // item of amount 2 with one property and one option.
        val cartWithItems = CartWithItems().apply {
            cart = Cart(id = 7L, subtotalPrice = 31.0, notes = "ring twice", repeatingOrderId = null,
                voucher = Voucher(code = "TEN", applied = true),
                userLoyalty = UserLoyalty(id = 1L, isApplied = true))
            items = listOf(ItemWithProperties(
                Item(uid = 1L, id = 100L, name = "Margherita", total = 15.5, amount = 2),
                listOf(PropertyWithOptions(
                    Property(1L, "p1", "Border", "SUM", "", "MULTIPLE", "1", "0", 1L, 0L, null),
                    listOf(Option(1L, "o1", "Cheese", 1.5, 1, 3, 0, "", "ACTIVE", 1L, 0L))))))
        }
        // izTakeout 0 and a delivery fee of 4.5, both expected back inside the sent address.
        val address = Address(street = "Main St", number = "10", city = "City", izTakeout = 0,
            deliveryFee = DeliveryFee().apply { id = 9L; price = 4.5 })
        val user = User(1L, 77L, "ana@mail.invalid", "", "Ana", "Lima", "", "", "", "", "")

        // A new card as the card form builds it.
        val payment = PaymentOrder("online").apply {
            setCard(Card.builder().setNumber("4111 1111 1111 1111").setHolderName("ANA LIMA")
                .setExpirationMonth(12).setExpirationYear(2030).setCvc("123").build())
        }

        // Of the numbers passed, only 40.5 is checked below, as order_values.total; the subtotal
        // comes from the cart's 31.0.
        val request = cartWithItems.buildOrderRequest(RuntimeEnvironment.getApplication(), address, user,
            payment, 30, 40.5, 5.0, 4.5, Invoice(1, "12345678900"))
        val json = gson.toJsonTree(request).asJsonObject

        // The voucher is sent with its code.
        assertEquals("TEN", json.getAsJsonObject("voucher")["code"].asString)
        // has_reward follows the applied loyalty reward. has_member_get_member is false because
        // the cart has none, and is_repeating_order is false because repeatingOrderId is null.
        assertTrue(json["has_reward"].asBoolean)
        assertFalse(json["has_member_get_member"].asBoolean)
        assertFalse(json["is_repeating_order"].asBoolean)
        assertEquals("ring twice", json["notes"].asString)
        // The contact name is the user's first and last name joined by a space.
        assertEquals("Ana Lima", json.getAsJsonObject("contact")["name"].asString)
        val sentAddress: JsonObject = json.getAsJsonObject("address")
        assertEquals("Main St", sentAddress["street"].asString)
        assertEquals(0, sentAddress["is_takeout"].asInt)
        assertTrue(sentAddress.has("delivery_fee"))
        val values = json.getAsJsonObject("order_values")
        assertEquals(40.5, values["total"].asDouble, 0.0)
        assertEquals(31.0, values["subtotal"].asDouble, 0.0)
        assertEquals(100L, json.getAsJsonArray("items")[0].asJsonObject["id"].asLong)
        // The cart is not scheduled, so the key is absent; Gson leaves null fields out by default.
        assertNull(json["scheduling_order"])
        val sentPayment = json.getAsJsonObject("payment")
        assertEquals("ANA LIMA", sentPayment["holder_name"].asString)
        // A card set on the PaymentOrder is sent as new_card 1, with the holder name at payment
        // level.
        assertEquals(1, sentPayment["new_card"].asInt)
        val sentCard = sentPayment.getAsJsonObject("card")
        // The spaces typed in the card form are removed from the number.
        assertEquals("4111111111111111", sentCard["number"].asString)
        assertEquals("123", sentCard["cvc"].asString)
        assertEquals(12, sentCard["exp_month"].asInt)
    }
}
