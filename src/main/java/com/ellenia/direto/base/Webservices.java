/*
 * Declares the server endpoints for Retrofit, which supplies the implementation. Each method
 * returns an RxJava 1 Observable, and the request is made when that Observable is subscribed to.
 * Form posts send their @Field values URL-encoded in the body, while the @Body calls hand their
 * object to whatever converter the Retrofit instance was built with. @Path values are
 * percent-encoded, and a null one makes Retrofit throw. A null @Query or @Field value is left out
 * of the request, so optional parameters can be passed as null.
 */
package com.ellenia.direto.base;

import com.ellenia.direto.model.NotificationsResponse;
import com.ellenia.direto.model.entity.AppConfig;
import com.ellenia.direto.model.wrapper.AddressResponse;
import com.ellenia.direto.model.wrapper.AddressesResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteDetailResponse;
import com.ellenia.direto.model.wrapper.AutoCompleteResponse;
import com.ellenia.direto.model.wrapper.BrandInfoResponse;
import com.ellenia.direto.model.wrapper.BusinessHoursResponse;
import com.ellenia.direto.model.wrapper.CardsResponse;
import com.ellenia.direto.model.wrapper.CategoriesResponse;
import com.ellenia.direto.model.wrapper.CustomPageResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeeByLatLngResponse;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.LogoutResponse;
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse;
import com.ellenia.direto.model.wrapper.NearestStoreResponse;
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse;
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse;
import com.ellenia.direto.model.wrapper.ResetPasswordResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.model.wrapper.SimpleResponse;
import com.ellenia.direto.model.wrapper.SimplestResponse;
import com.ellenia.direto.model.wrapper.StoreResponse;
import com.ellenia.direto.model.wrapper.SubmitOrderResponse;
import com.ellenia.direto.model.wrapper.UpsellItemsResponse;
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse;
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse;
import com.ellenia.direto.model.wrapper.UserOrdersResponse;
import com.ellenia.direto.model.wrapper.VoucherCodeResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server API. Every path is relative to the base URL (R.string.base_url); store-level calls
 * are keyed by the encoded brand and the store ({brand}/{store}/...), brand-level ones by the brand alone.
 * The signed-in user goes as the "token" parameter where the caller has it; the other user calls rely
 * on the session cookie the server sets at sign-in, so the HTTP client keeps cookies.
 * The two address-search calls take Places-style parameters and answer with Places-style statuses
 * ("OK", "ZERO_RESULTS"); they go to the same server.
 */
public interface Webservices {

    /**
     * The store segment here is text, unlike categories and resetPassword, which also accept a
     * numeric id.
     */
    @GET("{brand}/{store}/about_us")
    Observable<CustomPageResponse> aboutUs(@Path("brand") String brand, @Path("store") String store);

    /**
     * Sends the profile fields together with the user's token as a form. A null field is omitted,
     * so a caller may send only some of them. The answer has the same LoginResponse type as the
     * sign-in calls.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/user/additional_info")
    Observable<LoginResponse> additionalUserInfo(@Path("brand") String brand, @Path("store") String store,
                                                 @Field("name") String name, @Field("email") String email,
                                                 @Field("telephone") String telephone, @Field("document") String document,
                                                 @Field("birth_date") String birthDate, @Field("token") String token);

    /**
     * ignoreDeliveryArea is text, not a boolean, matching the "true" or empty string that
     * IntentsFactory.addressIntent puts in the address screen's arguments. A null value drops the
     * parameter entirely.
     */
    @GET("{brand}/{store}/address/zipcode")
    Observable<AddressResponse> addressByZipcode(@Path("brand") String brand, @Path("store") String store,
                                                 @Query("zipcode") String zipcode,
                                                 @Query("ignore_delivery_area") String ignoreDeliveryArea);

    /**
     * Resolves one suggestion, identified by its place id, to its details. The key travels as a
     * query parameter, so it is part of the request URL.
     */
    @GET("places/details/json")
    Observable<AutoCompleteDetailResponse> autocompleteAddressDetail(@Query("placeid") String placeId,
                                                                     @Query("description") String description,
                                                                     @Query("key") String key);

    /**
     * The typed input is percent-encoded by Retrofit, so raw text can be passed: "Rua São" goes
     * out as Rua%20S%C3%A3o. A null types, sensor or key is simply left out.
     */
    @GET("places/autocomplete/json")
    Observable<AutoCompleteResponse> autocompleteAddresses(@Query("types") String types, @Query("sensor") String sensor,
                                                           @Query("input") String input, @Query("key") String key);

    /**
     * The coordinates are strings, so the caller decides their format, for example lat "-23.55"
     * and lng "-46.63".
     */
    @GET("{brand}/{store}/address/latlng")
    Observable<DeliveryFeeByLatLngResponse> availabilityByLatLng(@Path("brand") String brand, @Path("store") String store,
                                                                 @Query("lat") String lat, @Query("lng") String lng);

    /**
     * Brand-level path with no store segment, so no store needs to be chosen for this call.
     */
    @GET("{brand}/info")
    Observable<BrandInfoResponse> brandInfo(@Path("brand") String brand);

    @GET("{brand}/{store}/business_hours")
    Observable<BusinessHoursResponse> businessHours(@Path("brand") String brand, @Path("store") String store);

    /**
     * The store goes by its encoded name or by its numeric id; the server takes either.
     */
    @GET("{brand}/{store}/categories")
    Observable<CategoriesResponse> categories(@Path("brand") String brand, @Path("store") Object store);

    @GET("{brand}/{store}/user/creditcards")
    Observable<CardsResponse> creditCards(@Path("brand") String brand, @Path("store") String store);

    @GET("{brand}/{store}/delivery_fees")
    Observable<DeliveryFeesResponse> deliveryFees(@Path("brand") String brand, @Path("store") String store);

    /**
     * Posts the access_token obtained from Facebook. The answer is the same LoginResponse type
     * that login returns.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/login/facebook")
    Observable<LoginResponse> facebookLogin(@Path("brand") String brand, @Path("store") String store,
                                            @Field("access_token") String accessToken, @Field("description") String description);

    /**
     * Keyed only by the brand, because the point of the call is to find a store, which later fills
     * the {store} segment of the other calls.
     */
    @GET("{brand}/nearest_store")
    Observable<NearestStoreResponse> findNearestStore(@Path("brand") String brand, @Query("lat") String lat,
                                                      @Query("lng") String lng);

    /**
     * The store segment is the numeric id here, not the encoded name: storeId 7 and itemId "42"
     * give {brand}/7/items/42/properties.
     */
    @GET("{brand}/{store}/items/{item}/properties")
    Observable<ItemPropertiesResponse> itemProperties(@Path("brand") String brand, @Path("store") long storeId,
                                                      @Path("item") String itemId);

    /**
     * Also keyed by numeric store id. The email and password go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/login")
    Observable<LoginResponse> login(@Path("brand") String brand, @Path("store") long storeId,
                                    @Field("email") String email, @Field("password") String password,
                                    @Field("description") String description);

    /**
     * The account identifier is sent under the form name facebook_id, whatever the caller's
     * variable is called. The other fields complete the profile, and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/login/second_step")
    Observable<LoginResponse> loginSecondStep(@Path("brand") String brand, @Path("store") String store,
                                              @Field("facebook_id") String userIdentifier, @Field("email") String email,
                                              @Field("telephone") String telephone, @Field("document") String document,
                                              @Field("birth_date") String birthDate, @Field("description") String description);

    /**
     * The token goes in the form body here, whereas retrieveUser and submitOrder put it in the
     * query string.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/logout")
    Observable<LogoutResponse> logout(@Path("brand") String brand, @Path("store") String store,
                                      @Field("token") String token);

    @POST("{brand}/{store}/notifications/read")
    Observable<Void> markNotificationsAsRead(@Path("brand") String brand, @Path("store") String store,
                                             @Body Map<String, List<String>> body);

    @GET("{brand}/{store}/member_get_member/code")
    Observable<MemberGetMemberCodeResponse> memberGetMemberCode(@Path("brand") String brand, @Path("store") String store);

    @GET("{brand}/{store}/notifications")
    Observable<NotificationsResponse> notifications(@Path("brand") String brand, @Path("store") String store);

    @GET("{brand}/{store}/scheduling_hours")
    Observable<OrderSchedulingHoursResponse> orderSchedulingHours(@Path("brand") String brand, @Path("store") String store);

    @GET("{brand}/{store}/payment_methods")
    Observable<PaymentMethodsResponse> paymentMethods(@Path("brand") String brand, @Path("store") String store);

    /**
     * The store goes by its encoded name or by its numeric id; the server takes either.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/reset_password")
    Observable<ResetPasswordResponse> resetPassword(@Path("brand") String brand, @Path("store") Object store,
                                                    @Field("identifier") String identifier,
                                                    @Field("identifier_type") String identifierType);

    /**
     * A GET request, so the token is a query parameter. A null token omits it.
     */
    @GET("{brand}/{store}/user/me")
    Observable<LoginResponse> retrieveUser(@Path("brand") String brand, @Path("store") String store,
                                           @Query("token") String token);

    /**
     * The address goes as form fields named address[street], address[zipcode], ... (address[delivery_fee][id]).
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/address")
    Observable<AddressResponse> setAddress(@Path("brand") String brand, @Path("store") String store,
                                           @Field("ignore_delivery_area") String ignoreDeliveryArea,
                                           @FieldMap Map<String, Object> address);

    /**
     * Answers with SignUpResponse rather than the LoginResponse of the sign-in calls. The password
     * goes in the form body.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/signup")
    Observable<SignUpResponse> signUp(@Path("brand") String brand, @Path("store") String store,
                                      @Field("name") String name, @Field("email") String email,
                                      @Field("document") String document, @Field("telephone") String telephone,
                                      @Field("birth_date") String birthDate, @Field("password") String password,
                                      @Field("description") String description);

    /**
     * The path ends in a literal "store" after the {store} segment, so an encoded name "abc" gives
     * {brand}/abc/store.
     */
    @GET("{brand}/{store}/store")
    Observable<StoreResponse> storeInfo(@Path("brand") String brand, @Path("store") String store);

    /**
     * The body is the nested map of CartWithItems.buildOrderRequest, sent as JSON.
     */
    @POST("{brand}/{store}/orders")
    Observable<SubmitOrderResponse> submitOrder(@Path("brand") String brand, @Path("store") String store,
                                                @Query("token") String token, @Body Object body);

    /**
     * Needs neither brand nor store. The push message's extras are posted as a JSON object of
     * strings.
     */
    @POST("push/open")
    Observable<SimplestResponse> trackPushOpen(@Body Map<String, String> pushExtras);

    @GET("{brand}/{store}/user/orders")
    Observable<UserOrdersResponse> userOrders(@Path("brand") String brand, @Path("store") String store);

    /**
     * The code is percent-encoded, so codes with spaces or symbols reach the server intact. A null
     * type leaves that parameter out.
     */
    @GET("{brand}/{store}/voucher")
    Observable<VoucherCodeResponse> voucherCode(@Path("brand") String brand, @Path("store") String store,
                                                @Query("code") String code, @Query("type") String type);

    /**
     * The app's remote settings (minimum app version).
     */
    @GET("app/config")
    Observable<AppConfig> appConfig();

    /**
     * Items offered at checkout, by their ids.
     */
    @GET("{brand}/upsell_items")
    Observable<UpsellItemsResponse> upsellItems(@Path("brand") String brand, @Query("ids") List<String> ids);

    /**
     * The user is put into the path by numeric id: userId 15 gives
     * {brand}/{store}/user/15/loyalty.
     */
    @GET("{brand}/{store}/user/{user}/loyalty")
    Observable<UserLoyaltyResponse> userLoyalty(@Path("brand") String brand, @Path("store") String store,
                                                @Path("user") long userId);

    @GET("{brand}/{store}/user/{user}/member_get_member")
    Observable<UserHasMemberGetMemberResponse> userHasMemberGetMember(@Path("brand") String brand, @Path("store") String store,
                                                                      @Path("user") long userId);

    /**
     * push_token is the device's push registration, and token is the user's token. Both go in the
     * form body, and a null one is left out.
     */
    @FormUrlEncoded
    @POST("{brand}/{store}/push_token")
    Observable<SimpleResponse> registerPushToken(@Path("brand") String brand, @Path("store") String store,
                                                 @Field("push_token") String pushToken, @Field("token") String token);

    /**
     * Paged. page is a primitive int, so it is always sent, and the caller picks where the
     * numbering starts.
     */
    @GET("{brand}/{store}/user/addresses")
    Observable<AddressesResponse> userAddresses(@Path("brand") String brand, @Path("store") String store,
                                                @Query("page") int page);
}
