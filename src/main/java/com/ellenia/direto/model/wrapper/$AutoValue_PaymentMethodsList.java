/*
 * An immutable holder of a list of payment methods. The list is kept as passed, not copied, so
 * changes made through another reference show through the getter and alter equals and hashCode.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.PaymentMethod;
import java.util.List;

abstract class $AutoValue_PaymentMethodsList extends PaymentMethodsList {

  private final List<PaymentMethod> paymentMethods;

  $AutoValue_PaymentMethodsList(
      List<PaymentMethod> paymentMethods) {
    this.paymentMethods = paymentMethods;
  }

  @Override
  public final List<PaymentMethod> getPaymentMethods() {
    return paymentMethods;
  }

  @Override
  public String toString() {
    return "PaymentMethodsList{"
        + "paymentMethods=" + paymentMethods
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentMethodsList) {
      PaymentMethodsList that = (PaymentMethodsList) o;
      // Uses List.equals, so two holders are equal when their lists hold equal methods in the same
      // order; a null list matches only a null list.
      return ((this.paymentMethods == null) ? (that.getPaymentMethods() == null) : this.paymentMethods.equals(that.getPaymentMethods()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (paymentMethods == null) ? 0 : this.paymentMethods.hashCode();
    return h$;
  }

}
