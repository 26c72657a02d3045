/*
 * Holds the details behind an order submission: an Integer result, an Order and a list of
 * MissingField entries, none of which is required. transactionResult is returned by getStatusCode,
 * and toString labels the values "transaction_result", "order" and "fields", which differ from the
 * field names. All three values drive equals and hashCode.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Order;

import java.util.List;

abstract class $AutoValue_SubmitOrderWrapper extends SubmitOrderWrapper {

  private final Integer transactionResult;

  private final Order order;

  private final List<MissingField> missingFields;

  /**
   * The list reference is stored as passed, not copied, so later changes the caller makes to that
   * list show through getMissingFields and alter equals and hashCode results.
   */
  $AutoValue_SubmitOrderWrapper(
      Integer transactionResult,
      Order order,
      List<MissingField> missingFields) {
    this.transactionResult = transactionResult;
    this.order = order;
    this.missingFields = missingFields;
  }

  @Override
  public final Integer getStatusCode() {
    return transactionResult;
  }

  @Override
  public final Order getOrder() {
    return order;
  }

  @Override
  public final List<MissingField> getMissingFields() {
    return missingFields;
  }

  @Override
  public String toString() {
    return "SubmitOrderWrapper{"
        + "transaction_result=" + transactionResult + ", "
        + "order=" + order + ", "
        + "fields=" + missingFields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubmitOrderWrapper) {
      SubmitOrderWrapper that = (SubmitOrderWrapper) o;
      // List equality compares elements by position, so the same missing fields in a different
      // order make two wrappers unequal.
      return ((this.transactionResult == null) ? (that.getStatusCode() == null) : this.transactionResult.equals(that.getStatusCode()))
          && ((this.order == null) ? (that.getOrder() == null) : this.order.equals(that.getOrder()))
          && ((this.missingFields == null) ? (that.getMissingFields() == null) : this.missingFields.equals(that.getMissingFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Since any field may be null, each one contributes 0 when absent before the next multiply by
    // 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (transactionResult == null) ? 0 : this.transactionResult.hashCode();
    h$ *= 1000003;
    h$ ^= (order == null) ? 0 : this.order.hashCode();
    h$ *= 1000003;
    h$ ^= (missingFields == null) ? 0 : this.missingFields.hashCode();
    return h$;
  }

}
