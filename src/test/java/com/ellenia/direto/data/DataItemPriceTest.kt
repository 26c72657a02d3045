/*
 * Computes one unit's price for an item with base price 10.0 through calculateOneItemTotalPrice,
 * an RxJava stream read with toBlocking().single(). Each PropertyOptionAmount pairs a property,
 * one option and a picked amount. Picks that share a property are combined by that property's
 * calculation type before being added to the base price.
 */
package com.ellenia.direto.data

import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.model.entity.Property
import com.ellenia.direto.model.wrapper.PropertyOptionAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The price of one unit of an item with picked options, by each property's calculation type.
 */
@RunWith(RobolectricTestRunner::class)
class DataItemPriceTest {

    /**
     * Only the id and calculation type vary; the name equals the id and the other fields stay
     * fixed.
     */
    private fun property(id: String, type: String) = Property(null, id, id, type, "", "MULTIPLE", "9", "0", null, 0L, null)
    private fun option(id: String, price: Double) = Option(null, id, id, price, 0, 9, 0, "", "ACTIVE", null, 0L)
    /**
     * Every item has base price 10.0, so each expected total is 10 plus what the options add.
     */
    private fun price(vararg picks: PropertyOptionAmount): Double =
        Item(uid = null, id = 1L, name = "Pizza", numericPrice = 10.0).calculateOneItemTotalPrice(picks.toList())
            .toBlocking().single()

    @Test
    fun eachPropertyAddsItsPickedOptionsByItsCalculationType() {
        val sum = property("sum", "SUM")
        val higher = property("higher", "HIGHER")
        val average = property("average", "AVERAGE")
        val smaller = property("smaller", "SMALLER")

        // SUM gives 1.5×2 + 0.5 = 3.5. HIGHER keeps 3.0 and SMALLER keeps 1.0. AVERAGE weights by
        // amount, 2.0×1 + 4.0×3 over 4 picks = 3.5. So 10 + 3.5 + 3.0 + 3.5 + 1.0 = 21.0.
        val total = price(
            PropertyOptionAmount(sum, option("a", 1.5), 2),
            PropertyOptionAmount(sum, option("b", 0.5), 1),
            PropertyOptionAmount(higher, option("c", 2.0), 1),
            PropertyOptionAmount(higher, option("d", 3.0), 1),
            PropertyOptionAmount(average, option("e", 2.0), 1),
            PropertyOptionAmount(average, option("f", 4.0), 3),
            PropertyOptionAmount(smaller, option("g", 5.0), 1),
            PropertyOptionAmount(smaller, option("h", 1.0), 1))

        // 10 + (3.0 + 0.5) + 3.0 + (2.0 + 12.0) / 4 + 1.0
        assertEquals(21.0, total, 0.0)
    }

    @Test
    fun optionsNotPickedAddNothing() {
        val smaller = property("smaller", "SMALLER")
        // With no picks the price is the base price alone.
        assertEquals(10.0, price(), 0.0)
        // A property whose options all have amount 0 is left out, not counted at its seed value.
        assertEquals(10.0, price(PropertyOptionAmount(smaller, option("g", 5.0), 0)), 0.0)
    }
}
