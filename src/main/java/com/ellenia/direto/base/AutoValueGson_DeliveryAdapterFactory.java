/*
 * Supplies Gson with adapters for the app's model and API wrapper types. Gson asks its factories
 * for each type it must read or write; create compares the requested raw class against each listed
 * class in a fixed sequence and returns that class's static typeAdapter built on the calling Gson,
 * or null so Gson moves on to its other factories. The factory keeps no state of its own, so one
 * instance can be registered with any number of Gson instances.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.AvailableDay;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.direto.model.BusinessHourShift;
import com.ellenia.direto.model.Card;
import com.ellenia.direto.model.Contact;
import com.ellenia.direto.model.CustomPage;
import com.ellenia.direto.model.LoyaltyProgram;
import com.ellenia.direto.model.MemberGetMember;
import com.ellenia.direto.model.MemberGetMemberCode;
import com.ellenia.direto.model.Order;
import com.ellenia.direto.model.Payment;
import com.ellenia.direto.model.PaymentMethod;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.AddressWrapper;
import com.ellenia.direto.model.wrapper.AddressesListWrapper;
import com.ellenia.direto.model.wrapper.AddressesResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailWrapper;
import com.ellenia.direto.model.wrapper.AutoCompletePrediction;
import com.ellenia.direto.model.wrapper.AutoCompleteResponse;
import com.ellenia.direto.model.wrapper.AvailableDaysWrapper;
import com.ellenia.direto.model.wrapper.BrandInfoResponse;
import com.ellenia.direto.model.wrapper.BrandWrapper;
import com.ellenia.direto.model.wrapper.BusinessHoursList;
import com.ellenia.direto.model.wrapper.BusinessHoursResponse;
import com.ellenia.direto.model.wrapper.CardsList;
import com.ellenia.direto.model.wrapper.CardsResponse;
import com.ellenia.direto.model.wrapper.CategoriesList;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngWrapper;
import com.ellenia.direto.model.wrapper.DeliveryFeesList;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.model.wrapper.GeocodingAddressComponent;
import com.ellenia.direto.model.wrapper.GeocodingAddressWrapper;
import com.ellenia.direto.model.wrapper.GeocodingGeometryWrapper;
import com.ellenia.direto.model.wrapper.GeocodingLocation;
import com.ellenia.direto.model.wrapper.GeocodingResponse;
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse;
import com.ellenia.direto.model.wrapper.ItemsList;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.LoginWrapper;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.LoyaltyProgramsList;
import com.ellenia.direto.model.wrapper.LoyaltyResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeWrapper;
import com.ellenia.direto.model.wrapper.MemberGetMemberWrapper;
import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.NearestStoreResponse;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.model.wrapper.PaymentMethodsList;
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse;
import com.ellenia.direto.model.wrapper.PropertiesList;
import com.ellenia.direto.model.wrapper.ResetPasswordResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SimpleResponse;
import com.ellenia.direto.model.wrapper.SimplestResponse;
import com.ellenia.direto.model.wrapper.StoreResponse;
import com.ellenia.direto.model.wrapper.StoreWrapper;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderWrapper;
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse;
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponseData;
import com.ellenia.direto.model.wrapper.VoucherCodeResponse;
import com.ellenia.direto.model.wrapper.VoucherWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * As a subclass of DeliveryAdapterFactory, an instance can be passed wherever that type is
 * expected.
 */
public final class AutoValueGson_DeliveryAdapterFactory extends DeliveryAdapterFactory{

  /**
   * The casts are unchecked because each static typeAdapter returns an adapter for its own class
   * while the method must return TypeAdapter<T>; the isAssignableFrom test just before each cast
   * is what ties T to that class.
   */
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class takes part in the match, so any type arguments carried by the token
    // are ignored.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also accepts subclasses: a requested class that extends AvailableDay gets
    // AvailableDay's adapter here. Matching is first-hit, so a class that is a subtype of two
    // listed classes gets the adapter of whichever check comes earlier, and reordering the checks
    // changes the result for such classes only.
    if (AvailableDay.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AvailableDay.typeAdapter(gson);
    }
    if (BusinessHourShift.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BusinessHourShift.typeAdapter(gson);
    }
    // Gson caches the adapter it obtains for each type, so within one Gson instance this chain
    // normally runs once per type, not on every parse or write.
    if (Token.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Token.typeAdapter(gson);
    }
    if (Contact.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Contact.typeAdapter(gson);
    }
    if (MemberGetMember.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemberGetMember.typeAdapter(gson);
    }
    if (Card.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Card.typeAdapter(gson);
    }
    if (BusinessHour.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BusinessHour.typeAdapter(gson);
    }
    if (PaymentMethod.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentMethod.typeAdapter(gson);
    }
    if (PaymentMethodsList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentMethodsList.typeAdapter(gson);
    }
    if (CardsList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardsList.typeAdapter(gson);
    }
    // A new model class needs a check of its own here that calls its typeAdapter; without one,
    // create returns null for it and Gson builds its adapter from another registered factory
    // instead.
    if (SignUpResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignUpResponse.typeAdapter(gson);
    }
    if (MissingField.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MissingField.typeAdapter(gson);
    }
    if (UserLoyaltyResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserLoyaltyResponse.typeAdapter(gson);
    }
    if (LoyaltyResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoyaltyResponse.typeAdapter(gson);
    }
    if (VoucherWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VoucherWrapper.typeAdapter(gson);
    }
    if (AddressesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressesResponse.typeAdapter(gson);
    }
    if (VoucherCodeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VoucherCodeResponse.typeAdapter(gson);
    }
    if (CategoriesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CategoriesResponse.typeAdapter(gson);
    }
    if (LoginWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginWrapper.typeAdapter(gson);
    }
    if (MemberGetMemberCodeWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemberGetMemberCodeWrapper.typeAdapter(gson);
    }
    if (MemberGetMemberCodeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemberGetMemberCodeResponse.typeAdapter(gson);
    }
    if (BusinessHoursList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BusinessHoursList.typeAdapter(gson);
    }
    if (LogoutResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LogoutResponse.typeAdapter(gson);
    }
    if (ItemsList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ItemsList.typeAdapter(gson);
    }
    if (SimplestResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SimplestResponse.typeAdapter(gson);
    }
    if (BrandInfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BrandInfoResponse.typeAdapter(gson);
    }
    if (AutoCompleteResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AutoCompleteResponse.typeAdapter(gson);
    }
    if (AutoCompleteDetailWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AutoCompleteDetailWrapper.typeAdapter(gson);
    }
    // Each check stands alone, so any of these classes resolves to its own adapter whether Gson
    // asks for it at the top level or while handling another object.
    if (GeocodingResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeocodingResponse.typeAdapter(gson);
    }
    if (UserOrdersResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserOrdersResponseData.typeAdapter(gson);
    }
    if (BusinessHoursResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BusinessHoursResponse.typeAdapter(gson);
    }
    if (AutoCompleteDetailResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AutoCompleteDetailResponse.typeAdapter(gson);
    }
    if (OrderSchedulingHoursResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderSchedulingHoursResponse.typeAdapter(gson);
    }
    if (GeocodingAddressComponent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeocodingAddressComponent.typeAdapter(gson);
    }
    if (AddressWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressWrapper.typeAdapter(gson);
    }
    if (SubmitOrderResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubmitOrderResponse.typeAdapter(gson);
    }
    if (ResetPasswordResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResetPasswordResponse.typeAdapter(gson);
    }
    if (GeocodingLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeocodingLocation.typeAdapter(gson);
    }
    if (UserHasMemberGetMemberResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserHasMemberGetMemberResponse.typeAdapter(gson);
    }
    if (MemberGetMemberWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemberGetMemberWrapper.typeAdapter(gson);
    }
    if (ItemPropertiesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ItemPropertiesResponse.typeAdapter(gson);
    }
    if (CardsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardsResponse.typeAdapter(gson);
    }
    if (DeliveryFeeByLatLngResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliveryFeeByLatLngResponse.typeAdapter(gson);
    }
    if (BrandWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BrandWrapper.typeAdapter(gson);
    }
    if (AvailableDaysWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AvailableDaysWrapper.typeAdapter(gson);
    }
    if (DeliveryFeeByLatLngWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliveryFeeByLatLngWrapper.typeAdapter(gson);
    }
    if (CustomPageResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomPageResponse.typeAdapter(gson);
    }
    // The tests run strictly in sequence, so a class near the end, or one not listed at all, is
    // compared against every earlier class before it is resolved.
    if (DeliveryFeesList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliveryFeesList.typeAdapter(gson);
    }
    if (LoginResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
    }
    if (AddressResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressResponse.typeAdapter(gson);
    }
    if (UserOrdersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserOrdersResponse.typeAdapter(gson);
    }
    if (GeocodingAddressWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeocodingAddressWrapper.typeAdapter(gson);
    }
    if (StoreWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreWrapper.typeAdapter(gson);
    }
    if (PropertiesList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PropertiesList.typeAdapter(gson);
    }
    // Worked example: for a TypeToken of StoreResponse, rawType is StoreResponse, every earlier
    // check fails unless StoreResponse extends one of those classes, and this branch returns
    // StoreResponse.typeAdapter(gson).
    if (StoreResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreResponse.typeAdapter(gson);
    }
    if (AutoCompletePrediction.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AutoCompletePrediction.typeAdapter(gson);
    }
    if (AddressesListWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressesListWrapper.typeAdapter(gson);
    }
    if (LoyaltyProgramsList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoyaltyProgramsList.typeAdapter(gson);
    }
    if (NearestStoreResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NearestStoreResponse.typeAdapter(gson);
    }
    if (DeliveryFeesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeliveryFeesResponse.typeAdapter(gson);
    }
    if (CategoriesList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CategoriesList.typeAdapter(gson);
    }
    if (GeocodingGeometryWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GeocodingGeometryWrapper.typeAdapter(gson);
    }
    if (PaymentMethodsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentMethodsResponse.typeAdapter(gson);
    }
    if (SimpleResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SimpleResponse.typeAdapter(gson);
    }
    if (SubmitOrderWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubmitOrderWrapper.typeAdapter(gson);
    }
    if (Payment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Payment.typeAdapter(gson);
    }
    if (MemberGetMemberCode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MemberGetMemberCode.typeAdapter(gson);
    }
    if (Order.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Order.typeAdapter(gson);
    }
    if (LoyaltyProgram.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoyaltyProgram.typeAdapter(gson);
    }
    // Last check in the sequence; a class matching none of the checks above reaches it before the
    // method falls through to null.
    if (CustomPage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomPage.typeAdapter(gson);
    }
    // Null is Gson's signal that this factory does not handle the type; for example a request for
    // String matches none of the listed classes and ends here, and Gson then uses its built-in
    // adapter.
    return null;
  }
}
