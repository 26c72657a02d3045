/*
 * Saves StoreFragment's instance-state fields into a Bundle and restores them through Icepick's
 * Injector.Helper, using one key per field. The save method writes the superclass fields first and
 * then this class's fields. The restore method reads this class's fields first and then delegates
 * to the superclass. Both methods must list the same fields under the same key strings. A field
 * missing from save comes back as whatever the Bundle yields for an absent key.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import com.ellenia.direto.base.`BaseFragment$$Icepick`
import com.ellenia.direto.model.entity.Item
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `StoreFragment$$Icepick`<T : StoreFragment> : `BaseFragment$$Icepick`<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is no saved state, so the fragment keeps its initial values
        // and the superclass restore is skipped as well.
        if (state == null) {
            return
        }
        // Each key is the field name, and the helper joins it to the base key from the companion
        // object.
        target.mStoreName = H.getString(state, "mStoreName")
        target.mBackgroundColor = H.getString(state, "mBackgroundColor")
        target.mCategoriesColor = H.getString(state, "mCategoriesColor")
        target.mCartButtonVisible = H.getBoolean(state, "mCartButtonVisible")
        target.mIsOpenNow = H.getBoolean(state, "mIsOpenNow")
        // Boxed getters keep nullable fields nullable. An absent fee, flag, wait time or store id
        // therefore comes back as null rather than 0 or false.
        target.mCheapestDeliveryFee = H.getBoxedDouble(state, "mCheapestDeliveryFee")
        target.mReliableCheapestDeliveryFee = H.getBoxedBoolean(state, "mReliableCheapestDeliveryFee")
        target.mFreeDeliveryText = H.getString(state, "mFreeDeliveryText")
        target.mMinWait = H.getBoxedInt(state, "mMinWait")
        target.mMaxWait = H.getBoxedInt(state, "mMaxWait")
        target.mShowMoreInfo = H.getBoolean(state, "mShowMoreInfo")
        // mIsLoading and mMethodToCallAfterGotAddress are plain ints, so an absent key restores
        // them as 0.
        target.mIsLoading = H.getInt(state, "mIsLoading")
        target.mHasStopped = H.getBoolean(state, "mHasStopped")
        target.mShowCartWhenIsOpenNow = H.getBoolean(state, "mShowCartWhenIsOpenNow")
        target.mStoreId = H.getBoxedLong(state, "mStoreId")
        target.mStoreEncodedName = H.getString(state, "mStoreEncodedName")
        // Business hours and the two items are stored as Parcelables, so their types must
        // implement Parcelable.
        target.mBusinessHours = H.getParcelableArrayList(state, "mBusinessHours")
        target.mFormattedPhone = H.getString(state, "mFormattedPhone")
        target.mOnlyScheduledOrders = H.getBoolean(state, "mOnlyScheduledOrders")

        target.mItemBeforeRequestingItemOption = H.getParcelable<Item>(state, "mItemBeforeRequestingItemOption")
        target.mMethodToCallAfterGotAddress = H.getInt(state, "mMethodToCallAfterGotAddress")
        target.mSelectedItem = H.getParcelable<Item>(state, "mSelectedItem")
        target.mMemgerGetMember = H.getString(state, "mMemgerGetMember")
        target.mShowAboutUs = H.getBoolean(state, "mShowAboutUs")
        // Superclass fields are restored last. They live under the superclass's own keys in the
        // same bundle.
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        // The superclass writes its fields into the same bundle before this class adds its own.
        super.save(target, state)
        H.putString(state, "mStoreName", target.mStoreName)
        H.putString(state, "mBackgroundColor", target.mBackgroundColor)
        H.putString(state, "mCategoriesColor", target.mCategoriesColor)
        H.putBoolean(state, "mCartButtonVisible", target.mCartButtonVisible)
        H.putBoolean(state, "mIsOpenNow", target.mIsOpenNow)
        H.putBoxedDouble(state, "mCheapestDeliveryFee", target.mCheapestDeliveryFee)
        H.putBoxedBoolean(state, "mReliableCheapestDeliveryFee", target.mReliableCheapestDeliveryFee)
        H.putString(state, "mFreeDeliveryText", target.mFreeDeliveryText)
        H.putBoxedInt(state, "mMinWait", target.mMinWait)
        H.putBoxedInt(state, "mMaxWait", target.mMaxWait)
        H.putBoolean(state, "mShowMoreInfo", target.mShowMoreInfo)
        H.putInt(state, "mIsLoading", target.mIsLoading)
        H.putBoolean(state, "mHasStopped", target.mHasStopped)
        H.putBoolean(state, "mShowCartWhenIsOpenNow", target.mShowCartWhenIsOpenNow)
        H.putBoxedLong(state, "mStoreId", target.mStoreId)
        H.putString(state, "mStoreEncodedName", target.mStoreEncodedName)
        H.putParcelableArrayList(state, "mBusinessHours", target.mBusinessHours)
        H.putString(state, "mFormattedPhone", target.mFormattedPhone)
        H.putBoolean(state, "mOnlyScheduledOrders", target.mOnlyScheduledOrders)
        H.putParcelable(state, "mItemBeforeRequestingItemOption", target.mItemBeforeRequestingItemOption)
        H.putInt(state, "mMethodToCallAfterGotAddress", target.mMethodToCallAfterGotAddress)
        H.putParcelable(state, "mSelectedItem", target.mSelectedItem)
        H.putString(state, "mMemgerGetMember", target.mMemgerGetMember)
        H.putBoolean(state, "mShowAboutUs", target.mShowAboutUs)
    }

    companion object {
        /**
         * A map of custom Bundler instances keyed by field. Nothing in this class adds to it, so
         * it stays empty here.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The base key for every entry this class writes. It is this class's qualified name with a
         * trailing dot.
         */
        private val H = Injector.Helper("com.ellenia.direto.fragments.StoreFragment\$\$Icepick.", BUNDLERS)
    }
}
