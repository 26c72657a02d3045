/*
 * Copies the review-order fragment's fields into a Bundle and back through Icepick's
 * Injector.Helper, and chains to the BaseFragment handler so inherited fields are handled too.
 * save lets the base class write its entries first and then puts each field under its own name.
 * restore reads every field back and only then lets the base class restore. The key in each put
 * call must match the key in the matching get call, or that field comes back as the type's default
 * instead of the saved value.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import com.ellenia.direto.base.`BaseFragment$$Icepick`
import com.ellenia.direto.model.entity.Invoice
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Generic over T, so it accepts ReviewOrderFragment or any subclass of it as the target.
 */
open class `ReviewOrderFragment$$Icepick`<T : ReviewOrderFragment> : `BaseFragment$$Icepick`<T>() {
	private val helper:Injector.Helper
	init {
		// The helper gets the class-qualified name as its key prefix and the shared BUNDLERS map.
		// Nothing here fills that map, so no custom Bundler takes part.
		helper = Injector.Helper("com.ellenia.direto.fragments.ReviewOrderFragment\$\$Icepick.", BUNDLERS)
	}

	override fun restore(target:T, state:Bundle?) {
		// A null Bundle means there is no saved state. Returning here also skips super.restore, so
		// the base fields keep their current values.
		if (state == null) {
			return
		}

		target.mFinishButtonState = helper.getInt(state, "mFinishButtonState")
		target.mColor = helper.getString(state, "mColor")
		target.mUserName = helper.getString(state, "mUserName")
		target.mAddress = helper.getString(state, "mAddress")
		target.mDeliveryFee = helper.getString(state, "mDeliveryFee")
		target.mIsLogged = helper.getBoolean(state, "mIsLogged")
		target.mVoucherPrize = helper.getString(state, "mVoucherPrize")
		target.mLoyaltyDescription = helper.getString(state, "mLoyaltyDescription")
		target.mMemberGetMemberDescription = helper.getString(state, "mMemberGetMemberDescription")
		target.mMemberGetMemberPrize = helper.getString(state, "mMemberGetMemberPrize")
		target.mLoyaltyAppliedDescription = helper.getString(state, "mLoyaltyAppliedDescription")
		target.mTotal = helper.getString(state, "mTotal")
		target.mScheduledDescription = helper.getString(state, "mScheduledDescription")
		target.mPaymentPreference = helper.getInt(state, "mPaymentPreference")
		target.mShowOnlinePaymentOption = helper.getBoolean(state, "mShowOnlinePaymentOption")
		// Boxed getters keep null for the nullable Int and Double fields. getInt, getLong and
		// getBoolean serve the fields that always hold a value.
		target.mBusinessHours = helper.getParcelableArrayList(state, "mBusinessHours")
		target.mMinWait = helper.getBoxedInt(state, "mMinWait")
		target.mMaxWait = helper.getBoxedInt(state, "mMaxWait")
		target.mStoreId = helper.getLong(state, "mStoreId")
		target.mTotalPrice = helper.getBoxedDouble(state, "mTotalPrice")
		target.mSubtotalPrice = helper.getBoxedDouble(state, "mSubtotalPrice")
		target.mMinimumOrder = helper.getBoxedDouble(state, "mMinimumOrder")
		target.mScrolledToBottom = helper.getBoolean(state, "mScrolledToBottom")
		target.mHasTakeOut = helper.getBoolean(state, "mHasTakeOut")
		target.mIsTakeout = helper.getBoolean(state, "mIsTakeout")
		target.mTakeoutTime = helper.getBoxedInt(state, "mTakeoutTime")
		// The Parcelable comes back untyped and is cast to Invoice?, so a missing entry yields
		// null.
		target.mInvoice = helper.getParcelable(state, "mInvoice") as Invoice?
		super.restore(target, state)
	}

	override fun save(target:T, state:Bundle) {
		// Base entries are written before this class's fields. restore does the reverse, reading
		// these fields first and the base last.
		super.save(target, state)
		helper.putInt(state, "mFinishButtonState", target.mFinishButtonState)
		helper.putString(state, "mColor", target.mColor)
		helper.putString(state, "mUserName", target.mUserName)
		helper.putString(state, "mAddress", target.mAddress)
		helper.putString(state, "mDeliveryFee", target.mDeliveryFee)
		helper.putBoolean(state, "mIsLogged", target.mIsLogged)
		helper.putString(state, "mVoucherPrize", target.mVoucherPrize)
		helper.putString(state, "mLoyaltyDescription", target.mLoyaltyDescription)
		helper.putString(state, "mMemberGetMemberDescription", target.mMemberGetMemberDescription)
		helper.putString(state, "mMemberGetMemberPrize", target.mMemberGetMemberPrize)
		helper.putString(state, "mLoyaltyAppliedDescription", target.mLoyaltyAppliedDescription)
		helper.putString(state, "mTotal", target.mTotal)
		helper.putString(state, "mScheduledDescription", target.mScheduledDescription)
		helper.putInt(state, "mPaymentPreference", target.mPaymentPreference)
		helper.putBoolean(state, "mShowOnlinePaymentOption", target.mShowOnlinePaymentOption)
		helper.putParcelableArrayList(state, "mBusinessHours", target.mBusinessHours)
		helper.putBoxedInt(state, "mMinWait", target.mMinWait)
		helper.putBoxedInt(state, "mMaxWait", target.mMaxWait)
		helper.putLong(state, "mStoreId", target.mStoreId)
		helper.putBoxedDouble(state, "mTotalPrice", target.mTotalPrice)
		helper.putBoxedDouble(state, "mSubtotalPrice", target.mSubtotalPrice)
		helper.putBoxedDouble(state, "mMinimumOrder", target.mMinimumOrder)
		helper.putBoolean(state, "mScrolledToBottom", target.mScrolledToBottom)
		helper.putBoolean(state, "mHasTakeOut", target.mHasTakeOut)
		helper.putBoolean(state, "mIsTakeout", target.mIsTakeout)
		helper.putBoxedInt(state, "mTakeoutTime", target.mTakeoutTime)
		helper.putParcelable(state, "mInvoice", target.mInvoice)
	}

	companion object {
		/**
		 * Held in the companion, so every instance shares this one empty map.
		 */
		private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
	}
}
