/*
 * Drives the item options screen, the cart sheet and menu search in a DeliveryActivity under
 * Robolectric with a paused main looper. Before each test, the preferences are reset, the server
 * starts on its default port and the store is saved. The cart repository is then taken from a
 * freshly injected ItemOptionsPresenter and asked to create the store's cart. Tests reach menu
 * items through a blocking categories call and click option checkboxes and amount steppers found
 * by scrolling the options list. They check the formatted total, the messages shown, and the cart
 * read back from the repository's LiveData.
 */
package com.ellenia.direto

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.ellenia.direto.AccountTestSupport.app
import com.ellenia.direto.AccountTestSupport.idleUntil
import com.ellenia.direto.AccountTestSupport.messageShown
import com.ellenia.direto.AccountTestSupport.saveCurrentStore
import com.ellenia.direto.adapters.ItemOptionsAdapter
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.EditCartFragment
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.wrapper.CartWithItems
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.presenters.ItemOptionsPresenter
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.utils.TextHelper
import com.ellenia.direto.widgets.AmountButton
import com.ellenia.hotCrocPizza.R
import com.google.gson.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import stubs.server.DeliveryServer

/**
 * An item's options (adding it to the cart with its choices, the option rules and the total),
 * editing a cart entry, and searching the menu, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreItemOptionsTest {

    private lateinit var server: DeliveryServer
    private lateinit var store: Store
    private lateinit var cartRepository: CartRepository

    @Before
    fun storeWithEmptyCart() {
        AccountTestSupport.freshPreferences()
        // Started on the default port here, whereas the other test classes go through
        // ReviewTestSupport.startServer.
        server = DeliveryServer.start(DeliveryServer.DEFAULT_PORT)
        store = saveCurrentStore()
        // The presenter is created only so that injection fills it and it hands over its
        // CartRepository.
        cartRepository = ItemOptionsPresenter().also { app().component.inject(it) }.cartRepository!!
        var ready = false
        // The callback only sets a flag; the wait makes sure the cart row exists before any test
        // adds to it or reads it.
        cartRepository.ensureCartExists(store.storeId) { ready = true }
        idleUntil { ready }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun categories(): List<Category> {
        val preferences = AppPreferences.getInstance()
        // toBlocking().first() waits on the test thread for the first answer; the non-null
        // assertions fail the test if the list is missing.
        return app().webservices.categories(preferences.getBrand(app()), preferences.getStore(app()))
                .toBlocking().first().categoriesList!!.categories!!
    }

    /**
     * Searches the items of every category; first throws when no item has that name.
     */
    private fun menuItem(name: String): Item = categories().flatMap { it.items.orEmpty() }.first { it.name == name }

    private fun cart(): CartWithItems? {
        // loaded tells a delivered null apart from no delivery yet.
        var cart: CartWithItems? = null
        var loaded = false
        val liveData = cartRepository.getCartWithItems(store.storeId)
        val observer = Observer<CartWithItems> { cart = it; loaded = true }
        // observeForever needs no lifecycle owner. The observer is removed once a value arrives,
        // so repeated calls do not pile up observers.
        liveData.observeForever(observer)
        idleUntil { loaded }
        liveData.removeObserver(observer)
        return cart
    }

    /** Steps on an item's options screen, shared with the start test. */
    companion object {
        fun openOptions(intent: Intent): Pair<ActivityController<DeliveryActivity>, ItemOptionsFragment> {
            // setup takes the activity through create, start and resume, which is when it adds the
            // options fragment.
            val controller = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup()
            val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<ItemOptionsFragment>().first()
            // The options are on screen once the option rows follow the properties.
            idleUntil { rows(fragment).any { it is ItemOptionsAdapter.AdapterItem.PropertyOption } }
            return Pair(controller, fragment)
        }

        fun rows(fragment: ItemOptionsFragment): List<ItemOptionsAdapter.AdapterItem> {
            val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            // Returns an empty list until the adapter is set, so waits can call it early.
            return (list.adapter as ItemOptionsAdapter?)?.items ?: emptyList()
        }

        /** The row of the named option, laid out on screen. */
        fun optionRow(fragment: ItemOptionsFragment, name: String): View {
            val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            // indexOfFirst gives -1 for a name that is not there, and the bind wait below then
            // never ends.
            val position = rows(fragment).indexOfFirst { it is ItemOptionsAdapter.AdapterItem.PropertyOption && it.option.name == name }
            // A RecyclerView binds holders only for rows that are laid out, so the row is scrolled
            // into view and waited for.
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun check(fragment: ItemOptionsFragment, name: String) {
            optionRow(fragment, name).findViewById<CompoundButton>(R.id.checkbox).performClick()
            // The idle lets the click's changes settle before the next step.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    private fun plus(fragment: ItemOptionsFragment, name: String) {
        val stepper = optionRow(fragment, name).findViewById<AmountButton>(R.id.amountButton)
        // The plus control is taken as the stepper's child at index 2, which ties this helper to
        // the AmountButton's child order.
        stepper.getChildAt(2).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun amountShown(fragment: ItemOptionsFragment, name: String): Int =
            optionRow(fragment, name).findViewById<AmountButton>(R.id.amountButton).amount

    private fun totalShown(fragment: ItemOptionsFragment): String =
            fragment.view!!.findViewById<TextView>(R.id.total_price).text.toString()

    private fun money(value: Double): String = TextHelper.formatCurrency(app(), value)

    @Test
    fun itemWithOptionsGoesToTheCartWithItsTotal() {
        val (controller, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))

        // Size takes one option: Large replaces Medium.
        check(fragment, "Medium")
        check(fragment, "Large")
        plus(fragment, "Olives")
        plus(fragment, "Olives")
        // 39.90 + 10.00 (large) + 2 x 3.00 (olives)
        idleUntil { totalShown(fragment) == money(55.9) }

        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // The note row is found by type and scrolled into view like the option rows.
        val noteRow = rows(fragment).indexOfFirst { it is ItemOptionsAdapter.AdapterItem.Note }
        list.scrollToPosition(noteRow)
        idleUntil { list.findViewHolderForAdapterPosition(noteRow) != null }
        list.findViewHolderForAdapterPosition(noteRow)!!.itemView.findViewById<EditText>(R.id.note).setText("No basil")

        fragment.view!!.findViewById<View>(R.id.add_to_cart).performClick()
        // A finishing activity with RESULT_OK shows the item was accepted.
        idleUntil { controller.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)

        // The cart is reread until the entry has been stored.
        idleUntil { cart()?.items.orEmpty().isNotEmpty() }
        val entry = cart()!!.items!!.single()
        assertEquals("Margherita", entry.item.name)
        assertEquals(1, entry.item.amount)
        assertEquals("No basil", entry.item.comments)
        assertEquals(55.9, entry.item.total!!, 0.001)
        // Flattens each stored property into pairs of property name and (option name, amount), for
        // example Size to (Large to 1).
        val chosen = entry.properties.flatMap { property -> property.options.map { property.property.name to (it.name to it.amount) } }
        // The list serves as the assertion message, so a failure shows what was stored.
        assertTrue(chosen.toString(), chosen.contains("Size" to ("Large" to 1)))
        assertTrue(chosen.toString(), chosen.contains("Extra toppings" to ("Olives" to 2)))

        // The cart page lists it with its options, counting an option chosen more than once.
        val review = Robolectric.buildActivity(DeliveryActivity::class.java, IntentsFactory.cartIntent(app(), ArrayList())).setup()
                .get().supportFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        idleUntil { review.mOrderInfoView!!.text.isNotEmpty() }
        // Lines are trimmed so that indentation in the order text does not matter.
        assertEquals(listOf("1x Margherita", "- Large", "- 2x Olives"), review.mOrderInfoView!!.text.lines().map { it.trim() })
    }

    /**
     * Olives allow at most 2: the third press is undone and the message gives the limit.
     */
    @Test
    fun amountAboveAnOptionsMaximumIsRolledBack() {
        val (controller, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))

        plus(fragment, "Olives")
        plus(fragment, "Olives")
        plus(fragment, "Olives")

        idleUntil { amountShown(fragment, "Olives") == 2 }
        // 2 serves both as the plural count and as the number in the text.
        val message = app().resources.getQuantityString(R.plurals.invalid_selected_option_less_than, 2, "Olives", 2)
        messageShown(controller.get(), message)
    }

    @Test
    fun choicesAboveThePropertysMaximumAreRolledBack() {
        val (controller, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))

        // Extra toppings takes at most 3 in all: 2 olives and 1 bacon fit, a second bacon does not.
        plus(fragment, "Olives")
        plus(fragment, "Olives")
        plus(fragment, "Bacon")
        plus(fragment, "Bacon")

        // The wait is on Bacon falling back to 1, and Olives must stay at 2.
        idleUntil { amountShown(fragment, "Bacon") == 1 }
        assertEquals(2, amountShown(fragment, "Olives"))
        val message = app().resources.getQuantityString(R.plurals.invalid_selected_property_less_than, 3, "Extra toppings", 3)
        messageShown(controller.get(), message)
    }

    @Test
    fun itemWithoutDescriptionOrChoicesMaximumTakesOneExtra() {
        // No description and no maximum from the server: no header is shown, and the maximum counts
        // as 1.
        server.stop()
        // Restarts the server with data in which the first item's description is null and its
        // second property has no combo_max_choices.
        server = ReviewTestSupport.startServer(ReviewTestSupport.dataWithFirstStore { store ->
            val margherita = store.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
            margherita.add("description", JsonNull.INSTANCE)
            margherita.getAsJsonArray("properties")[1].asJsonObject.remove("combo_max_choices")
        })
        val (controller, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))
        assertTrue(rows(fragment).none { it is ItemOptionsAdapter.AdapterItem.Header })

        plus(fragment, "Olives")
        plus(fragment, "Bacon")

        val message = app().resources.getQuantityString(R.plurals.invalid_selected_property_less_than, 1, "Extra toppings", 1)
        messageShown(controller.get(), message)
        // With a maximum of 1, Olives takes the only place and Bacon stays at 0.
        assertEquals(0, amountShown(fragment, "Bacon"))
        assertEquals(1, amountShown(fragment, "Olives"))
    }

    @Test
    fun requiredPropertyMustBeChosenBeforeAdding() {
        val (controller, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))

        // Adding with no Size picked must fail, because Size needs at least one choice.
        fragment.view!!.findViewById<View>(R.id.add_to_cart).performClick()

        val message = app().resources.getQuantityString(R.plurals.invalid_selected_property_at_least, 1, "Size", 1)
        messageShown(controller.get(), message)
        // The screen stays open, the add button stays enabled and the cart stays empty.
        assertTrue(!controller.get().isFinishing)
        assertTrue(fragment.view!!.findViewById<View>(R.id.add_to_cart).isEnabled)
        assertTrue(cart()?.items.orEmpty().isEmpty())
    }

    @Test
    fun quantityMultipliesTheTotalAndNeverGoesBelowOne() {
        val (_, fragment) = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))
        // Medium adds nothing: 39.90.
        check(fragment, "Medium")
        idleUntil { totalShown(fragment) == money(39.9) }

        val list = fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val amountRow = rows(fragment).indexOfFirst { it is ItemOptionsAdapter.AdapterItem.ItemAmount }
        list.scrollToPosition(amountRow)
        idleUntil { list.findViewHolderForAdapterPosition(amountRow) != null }
        val row = list.findViewHolderForAdapterPosition(amountRow)!!.itemView
        row.findViewById<View>(R.id.button_plus).performClick()
        // The quantity multiplies the total: 2 x 39.90 = 79.80.
        idleUntil { totalShown(fragment) == money(79.8) }

        row.findViewById<View>(R.id.button_minus).performClick()
        // Two presses of minus starting from 2 stop at 1, so the total goes back to 39.90 and no
        // lower.
        row.findViewById<View>(R.id.button_minus).performClick()
        idleUntil { totalShown(fragment) == money(39.9) }
    }

    @Test
    fun cartEntryIsEditedWithItsChoicesKept() {
        val first = openOptions(IntentsFactory.getItemIntent(app(), menuItem("Margherita")))
        // Large alone: 39.90 + 10.00 = 49.90.
        check(first.second, "Large")
        first.second.view!!.findViewById<View>(R.id.add_to_cart).performClick()
        idleUntil { cart()?.items.orEmpty().isNotEmpty() }
        // The entry's uid is what the edit intent opens.
        val uid = cart()!!.items!!.single().item.uid!!

        // The cart's edit action opens the entry with its choices.
        val (controller, fragment) = openOptions(IntentsFactory.createEditItemIntent(app(), uid))
        idleUntil { optionRow(fragment, "Large").findViewById<CompoundButton>(R.id.checkbox).isChecked }
        plus(fragment, "Bacon")
        // 49.90 + 5.00 for one bacon = 54.90.
        idleUntil { totalShown(fragment) == money(54.9) }
        fragment.view!!.findViewById<View>(R.id.add_to_cart).performClick()
        idleUntil { controller.get().isFinishing }

        // Waits for the edited entry, recognised by its Bacon option.
        idleUntil { cart()?.items.orEmpty().any { entry -> entry.properties.any { p -> p.options.any { it.name == "Bacon" } } } }
        val entries = cart()!!.items!!
        // Editing replaces the entry in place: there is still one entry, with the same uid.
        assertEquals(1, entries.size)
        assertEquals(uid, entries.single().item.uid)
        assertEquals(54.9, entries.single().item.total!!, 0.001)
    }

    @Test
    fun cartSheetListsTheEntryAndRemovesIt() {
        // The entry is added straight through the repository, with no options, uid 7 and amount 2.
        cartRepository.addItem(cart()!!, ItemWithProperties(menuItem("Margherita").copy(uid = 7L, amount = 2), ArrayList()))
        idleUntil { cart()?.items.orEmpty().isNotEmpty() }

        val controller = Robolectric.buildActivity(DeliveryActivity::class.java,
                IntentsFactory.cartIntent(app(), ArrayList())).setup()
        val review = controller.get().supportFragmentManager.fragments.filterIsInstance<ReviewOrderFragment>().first()
        review.showCart()
        idleUntil { review.childFragmentManager.fragments.any { it is EditCartFragment && it.dialog?.isShowing == true } }
        val sheet = review.childFragmentManager.fragments.filterIsInstance<EditCartFragment>().first()
        idleUntil { sheet.adapter.items.size == 1 }
        // The title puts the amount before the name.
        assertEquals("2x Margherita", sheet.adapter.items.single().title)

        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon_delete).performClick()

        // The store's cart page asks before the entry goes.
        idleUntil { controller.get().window.decorView.findViewById<View>(android.support.design.R.id.snackbar_action) != null }
        // Pressing the snackbar action confirms, and the entry then disappears from the stored
        // cart.
        controller.get().window.decorView.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()
        idleUntil { cart()?.items.orEmpty().isEmpty() }
    }

    @Test
    fun searchFindsAnItemAndReturnsIt() {
        // The search screen is given the categories just loaded from the server.
        val intent = IntentsFactory.createSearchIntent(app(), categories())
        val controller = Robolectric.buildActivity(DeliveryActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<SearchMenuFragment>().first()

        // The search text is lower case and partial, yet it still finds Brownie.
        fragment.searchBar!!.setText("brow")
        idleUntil {
            fragment.adapter!!.itemCount == 2 && fragment.view != null
        }
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1, not 0, holds the Brownie row.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Brownie", (row as TextView).text.toString())
        row.performClick()

        idleUntil { controller.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        val result = shadowOf(controller.get()).resultIntent
        // The chosen item comes back in the result intent under EXTRA_ITEM.
        assertEquals("Brownie", result.getParcelableExtra<Item>(IntentsFactory.EXTRA_ITEM).name)
    }
}
