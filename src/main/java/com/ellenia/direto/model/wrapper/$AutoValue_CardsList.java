/*
 * Immutable, value-compared holder for one nullable list of Card objects, exposed through
 * getCards.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;

import java.util.List;

abstract class $AutoValue_CardsList extends CardsList {

  private final List<Card> creditCards;

  $AutoValue_CardsList(
      List<Card> creditCards) {
    this.creditCards = creditCards;
  }

  @Override
  public final List<Card> getCards() {
    return creditCards;
  }

  @Override
  public String toString() {
    return "CardsList{"
        + "creditcards=" + creditCards
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardsList) {
      CardsList that = (CardsList) o;
      // Two instances are equal when both lists are null or the lists are equal element by
      // element, in order.
      return ((this.creditCards == null) ? (that.getCards() == null) : this.creditCards.equals(that.getCards()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: a null list gives 1 * 1000003 ^ 0 = 1000003, while an empty list, whose hash is 1,
    // gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (creditCards == null) ? 0 : this.creditCards.hashCode();
    return h$;
  }

}
