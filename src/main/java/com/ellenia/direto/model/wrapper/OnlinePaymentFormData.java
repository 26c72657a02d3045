/*
 * Parcelable value of a save-card flag, a Card and a card token, made through its Builder rather
 * than read by Gson.
 */
package com.ellenia.direto.model.wrapper;

import android.os.Parcelable;

import com.ellenia.direto.model.Card;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OnlinePaymentFormData implements Parcelable {
	public abstract Boolean getSaveCard();
	public abstract Card getCard();
	public abstract String getCardToken();

	public static Builder builder() {
		return new $AutoValue_OnlinePaymentFormData.Builder();
	}

	/**
	 * Returns a builder prefilled with all values of data; changing one value and building yields
	 * a new instance.
	 */
	public static Builder toBuilder(OnlinePaymentFormData data) {
		return new $AutoValue_OnlinePaymentFormData.Builder(data);
	}

	@AutoValue.Builder
	public abstract static class Builder {
		public abstract Builder setSaveCard(Boolean saveCard);

		public abstract Builder setCard(Card card);

		public abstract Builder setCardToken(String cardToken);

		public abstract OnlinePaymentFormData build();
	}
}
