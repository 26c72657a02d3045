/*
 * Computes an order's price breakdown as a map of named amounts. The voucher, loyalty and
 * member-get-member discounts are each computed from the cart subtotal and subtracted in turn. The
 * cash-payment discount is then taken as a percentage of the already reduced total. A delivery fee
 * is added last, unless the free-delivery minimum is met or the address is takeout.
 */
package com.ellenia.direto.utils

import android.support.v4.util.ArrayMap

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Cart
import com.ellenia.direto.model.entity.Store

object CartUtil {
    @JvmStatic
    fun calculateTotals(cart: Cart?, address: Address?, store: Store, applyPaymentDiscount : Boolean): Map<String, Double> {
        val productPrices = ArrayMap<String, Double>()
        productPrices["total"] = 0.0
        productPrices["voucher_discount"] = 0.0
        productPrices["loyalty_discount"] = 0.0
        productPrices["member_get_member_discount"] = 0.0
        // With no cart or address, only total and the three discount keys come back, all zero;
        // payment_method_discount, total_with_discount and delivery_fee are absent.
        if (cart == null || address == null) {
            return productPrices
        }

        val subtotal = cart.subtotalPrice

        var voucherDiscount = 0.0
        val voucher = cart.voucher
        if (voucher != null && voucher.applied == true) {
            // A percent voucher scales the subtotal: value 10 on a subtotal of 50.0 gives 5.0. A
            // fixed voucher uses its value directly, and any other kind gives 0.
            voucherDiscount = if (voucher.isPercent()) subtotal * voucher.getValue() / 100 else if (voucher.isFixed == true) voucher.getValue() ?: 0.0 else 0.0
        }
        var total = subtotal - voucherDiscount
        productPrices.put("voucher_discount", voucherDiscount)

        var loyaltyDiscount = 0.0
        cart.userLoyalty?.let { loyalty ->
            if (loyalty.isApplied == true) {
                // A benefitValue that does not parse as a number, or an unknown benefitType, gives
                // no loyalty discount instead of failing.
                loyaltyDiscount = try {
                    if (loyalty.benefitType == "fixed_value") {
                        loyalty.benefitValue?.toDouble() ?: 0.0
                    } else if (loyalty.benefitType == "percentage") {
                        subtotal * (loyalty.benefitValue?.toDouble() ?: 0.0) / 100
                    } else {
                        0.0
                    }
                } catch (e: NumberFormatException) {
                    0.0
                }
            }
        }
        total -= loyaltyDiscount
        productPrices["loyalty_discount"] = loyaltyDiscount

        var memberGetMemberDiscount = 0.0
        val memberGetMember = cart.memberGetMember
        if (memberGetMember != null && memberGetMember.applied == true) {
            memberGetMemberDiscount = if (memberGetMember.isPercent()) subtotal * memberGetMember.getValue() / 100 else if (memberGetMember.isFixed == true) memberGetMember.getValue() ?: 0.0 else 0.0
        }
        total -= memberGetMemberDiscount
        productPrices.put("member_get_member_discount", memberGetMemberDiscount)

        var paymentMethodDiscount = 0.0
        val hasDiscountForPaymentMethod = (store.settings.discountForCashPayment ?: 0.0) >= 0.01
        if (applyPaymentDiscount && hasDiscountForPaymentMethod) {
            // This applies after the other discounts, so a total of 40.0 with
            // discountForCashPayment 5.0 gives 2.0, not 5% of the subtotal.
            paymentMethodDiscount = total * ((store.settings.discountForCashPayment ?: 0.0) / 100)
            total -= paymentMethodDiscount
        }

        productPrices.put("payment_method_discount", paymentMethodDiscount)

        // Discounts larger than the subtotal would make total negative, so it is clamped to zero
        // here.
        if (total < 0.01) {
            total = 0.0
        }
        productPrices["total_with_discount"] = total

        var deliveryFee = 0.0
        val hasMinimumForFreeDelivery = store.settings.freeDeliveryMinimumOrder != null && (store.settings.freeDeliveryMinimumOrder ?: 0.0) >= 0.01
        // The free-delivery check uses the raw subtotal, while the fee itself is computed from the
        // discounted total.
        if (!hasMinimumForFreeDelivery || subtotal < (store.settings.freeDeliveryMinimumOrder ?: 0.0)) {
            if (!address.isTakeout) {
                deliveryFee = address.deliveryFee?.calculateFee(total) ?: 0.0
                total += deliveryFee
            }
        }

        productPrices.put("delivery_fee", deliveryFee)
        productPrices["total"] = total

        return productPrices
    }
}
