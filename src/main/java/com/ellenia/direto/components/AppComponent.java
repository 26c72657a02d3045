/*
 * Declares overloaded inject methods, one for each of many presenters, two fragments, an activity,
 * the application and a notification service. Each takes that object and returns nothing. Callers
 * hand their own instance to the matching overload, so any effect lands on that object or in the
 * implementing class.
 */
package com.ellenia.direto.components;

import com.ellenia.direto.activities.StoreActivity;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.fragments.EditCartFragment;
import com.ellenia.direto.fragments.ProfileFragment;
import com.ellenia.direto.fragments.ToolBarWebViewFragment;
import com.ellenia.direto.presenters.AboutUsPresenter;
import com.ellenia.direto.presenters.AddressMapPresenter;
import com.ellenia.direto.presenters.AddressParentPresenter;
import com.ellenia.direto.presenters.AddressSecondStepPresenter;
import com.ellenia.direto.presenters.AuthenticationPresenter;
import com.ellenia.direto.presenters.BrandPresenter;
import com.ellenia.direto.presenters.DeliveryFeesMapPresenter;
import com.ellenia.direto.presenters.FillAdditionalUserInfoPresenter;
import com.ellenia.direto.presenters.ItemOptionsPresenter;
import com.ellenia.direto.presenters.LoginPresenter;
import com.ellenia.direto.presenters.MemberGetMemberCodePresenter;
import com.ellenia.direto.presenters.MyAddressesPresenter;
import com.ellenia.direto.presenters.MyLocationPresenter;
import com.ellenia.direto.presenters.MyOrdersPresenter;
import com.ellenia.direto.presenters.MyStreetPresenter;
import com.ellenia.direto.presenters.NotificationsPresenter;
import com.ellenia.direto.presenters.OnlinePaymentPresenter;
import com.ellenia.direto.presenters.PaymentMethodsPresenter;
import com.ellenia.direto.presenters.PaymentPresenter;
import com.ellenia.direto.presenters.ReviewOrderPresenter;
import com.ellenia.direto.presenters.ScheduleOrderPresenter;
import com.ellenia.direto.presenters.SearchMenuPresenter;
import com.ellenia.direto.presenters.SignInSecondStepPresenter;
import com.ellenia.direto.presenters.SignUpPresenter;
import com.ellenia.direto.presenters.StoreParentPresenter;
import com.ellenia.direto.presenters.StorePresenter;
import com.ellenia.direto.presenters.ZipCodePresenter;
import com.ellenia.direto.services.NotificationService;

/**
 * Overloads are chosen at compile time from the argument's declared type. A caller must pass a
 * reference typed as one of the listed classes or a subtype of it, since no overload takes a
 * shared supertype.
 */
public interface AppComponent {
    /**
     * The parameter is named context in every overload, and that name plays no part in which
     * overload is chosen.
     */
    void inject(ZipCodePresenter context);
    void inject(PaymentPresenter context);
    void inject(AboutUsPresenter context);
    void inject(StorePresenter context);
    void inject(MyOrdersPresenter context);
    void inject(MyAddressesPresenter context);
    void inject(LoginPresenter context);
    void inject(BrandPresenter context);
    void inject(MyLocationPresenter context);
    void inject(PaymentMethodsPresenter context);
    void inject(StoreParentPresenter context);
    void inject(ReviewOrderPresenter context);
    void inject(ScheduleOrderPresenter context);
    void inject(MyStreetPresenter context);
    void inject(NotificationsPresenter context);
    void inject(MemberGetMemberCodePresenter context);
    void inject(SignInSecondStepPresenter context);
    void inject(AddressSecondStepPresenter context);
    void inject(AuthenticationPresenter context);
    void inject(SignUpPresenter context);
    void inject(FillAdditionalUserInfoPresenter context);
    void inject(ItemOptionsPresenter context);
    void inject(SearchMenuPresenter context);
    void inject(AddressMapPresenter context);
    void inject(AddressParentPresenter context);
    /**
     * From here on the overloads also take fragments and an activity, so view classes share this
     * one entry point with the presenters.
     */
    void inject(ProfileFragment context);
    void inject(ToolBarWebViewFragment context);
    void inject(StoreActivity context);
    void inject(EditCartFragment context);
    void inject(DeliveryFeesMapPresenter context);
    void inject(OnlinePaymentPresenter context);
    /**
     * The application object has its own overload, so it is passed in the same way as any screen
     * object.
     */
    void inject(DeliveryApplication context);
    /**
     * A new receiver type needs another overload declared with that exact type, because an
     * instance of an unlisted class matches none of these methods unless it extends a listed one.
     */
    void inject(NotificationService context);

}
