/*
 * Immutable payment form values: a card, whether to save it, and a card token, all nullable. The
 * Builder collects them in any order, and build passes them to the subclass constructor. The
 * Builder's copy constructor reads an existing instance through its getters, so that instance can
 * be changed and rebuilt. The fields are stored under other names than the getters expose:
 * getSaveCard reads shouldSaveCard and getCardToken reads googlePayRawToken.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;

abstract class $AutoValue_OnlinePaymentFormData extends OnlinePaymentFormData {

  /**
   * These fields are package-visible, not private, so code in this package can read them without
   * going through the getters.
   */
  final Card card;

  final Boolean shouldSaveCard;

  final String googlePayRawToken;

  $AutoValue_OnlinePaymentFormData(
      Card card,
      Boolean shouldSaveCard,
      String googlePayRawToken) {
    this.card = card;
    this.shouldSaveCard = shouldSaveCard;
    this.googlePayRawToken = googlePayRawToken;
  }

  @Override
  public final Boolean getSaveCard() {
    return shouldSaveCard;
  }

  @Override
  public final Card getCard() {
    return card;
  }

  @Override
  public final String getCardToken() {
    return googlePayRawToken;
  }

  @Override
  public String toString() {
    return "OnlinePaymentFormData{"
        + "saveCard=" + shouldSaveCard + ", "
        + "card=" + card + ", "
        + "cardToken=" + googlePayRawToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnlinePaymentFormData) {
      OnlinePaymentFormData that = (OnlinePaymentFormData) o;
      // Compares in getter order (saveCard, card, cardToken) against any OnlinePaymentFormData; a
      // null matches only a null.
      return ((this.shouldSaveCard == null) ? (that.getSaveCard() == null) : this.shouldSaveCard.equals(that.getSaveCard()))
          && ((this.card == null) ? (that.getCard() == null) : this.card.equals(that.getCard()))
          && ((this.googlePayRawToken == null) ? (that.getCardToken() == null) : this.googlePayRawToken.equals(that.getCardToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (shouldSaveCard == null) ? 0 : this.shouldSaveCard.hashCode();
    h$ *= 1000003;
    h$ ^= (card == null) ? 0 : this.card.hashCode();
    h$ *= 1000003;
    h$ ^= (googlePayRawToken == null) ? 0 : this.googlePayRawToken.hashCode();
    return h$;
  }

  /**
   * The Builder is mutable and unchecked: build accepts any field left unset and passes it on as
   * null.
   */
  static final class Builder extends OnlinePaymentFormData.Builder {
    private Boolean saveCard;
    private Card card;
    private String cardToken;

    Builder() {
    }

    Builder(OnlinePaymentFormData source) {
      this.saveCard = source.getSaveCard();
      this.card = source.getCard();
      this.cardToken = source.getCardToken();
    }

    @Override
    public OnlinePaymentFormData.Builder setSaveCard(Boolean saveCard) {
      this.saveCard = saveCard;
      return this;
    }

    @Override
    public OnlinePaymentFormData.Builder setCard(Card card) {
      this.card = card;
      return this;
    }

    @Override
    public OnlinePaymentFormData.Builder setCardToken(String cardToken) {
      this.cardToken = cardToken;
      return this;
    }

    @Override
    public OnlinePaymentFormData build() {
      // The constructor takes the card first, then saveCard, then the token, which differs from
      // the getter order used by equals and toString.
      return new AutoValue_OnlinePaymentFormData(
          this.card,
          this.saveCard,
          this.cardToken);
    }
  }

}
