/*
 * Drives the second sign-in step. It validates email, telephone, document and birth date, then
 * sends them along with the restored user identifier to the login endpoint. Work waits on the
 * store value from storeLiveData, because both the theme colour and the request need the current
 * Store. View calls go through runWhenAttached, so they queue while no view is attached. A
 * response either logs the user in through UserRepository and finishes the view, or maps the
 * server's error token to a field error or a message.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.fragments.SignUpSecondStepFragment;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.Utils;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.hotCrocPizza.R;

import kotlin.Unit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SignInSecondStepPresenter extends SimplePresenter<SignUpSecondStepFragment> implements
        SignInSecondStepPresenterInterface {
    CachedLiveData<Store> storeLiveData;
    UserRepository userRepository;
    /**
     * Holds the most recent store emission; it is null until observeStore first delivers a value.
     */
    Store store;
    /**
     * The in-flight login request; onDestroy unsubscribes it.
     */
    private Subscription subscription;
    /**
     * The user's facebookId restored from saved state; it stays null if the bundle had no "user"
     * entry and is then sent as is.
     */
    private String userIdentifier;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs first so storeLiveData is set before observeStore reads it.
        // super.onCreate must come before observeStore because it creates the LifecycleRegistry
        // that observe(this, ...) depends on.
        DeliveryApplication.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Re-applies the store's secondary colour on every store emission; if no view is attached,
        // the call is queued until attachView.
        observeStore(() -> runWhenAttached(() -> view.setThemeColor(ColorUtil.parseColor(store.settings.secondaryColor))));
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        User user = savedInstanceState.getParcelable("user");
        // The form is prefilled only when a user was saved; otherwise the fields stay as the view
        // left them.
        if (user != null) {
            userIdentifier = user.facebookId;
            runWhenAttached(() -> view
                    .showUserData(user.email, user.telephone, user.document, user.birthDate));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling the request keeps its callbacks from queueing view actions after the
        // presenter is gone; super.onDestroy then clears any actions already queued.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    public final void handleLoginResponse(LoginResponse response){
        // Any status other than exactly "fail" or "error" counts as success, including statuses
        // the server may add later.
        if (!response.getStatus().equals("fail") && !response.getStatus().equals("error")){
            User user = response.getData().getUser();
            Token token = response.getData().getToken();
            // On success, login receives the token's string value; its callback finishes the view
            // through onLoginSucceeded.
            userRepository.login(user, token.getToken(), result -> onLoginSucceeded());
        } else {
            // On failure, the error token takes priority over the message. For example, status
            // "fail" with token emailDuplicate sets an email field error, while status "error"
            // with a null token and message "Blocked" shows "Blocked".
            if(response.getToken() != null){
                if (response.getToken().equals(SignUpResponse.documentDuplicate)){
                    runWhenAttached(() -> view.setDocumentError(application.getString(R.string.duplicate_document)));
                } else if (response.getToken().equals(SignUpResponse.emailDuplicate)){
                    runWhenAttached(() -> view.setEmailError(application.getString(R.string.duplicate_email)));
                }  else {
                    runWhenAttached(() -> view
                            .showMessage(application.getString(R.string.generic_error)));
                }
            } else if (response.getMessage() != null && !response.getMessage().isEmpty()){
                runWhenAttached(() -> view.showMessage(response.getMessage()));
            } else {
                runWhenAttached(() -> view
                        .showMessage(application.getString(R.string.generic_error)));
            }
        }
    }
    @Override
    public final void submitSecondStep(String email, String telephone, String document, String birthDate) {
        // All four checks run without stopping at the first failure, so every field shows its own
        // error at once. A valid field is reset with an empty string to clear an earlier error.
        boolean isValid = true;
        if (!ValidationUtil.isValidEmail(email)) {
            runWhenAttached(() -> view.setEmailError(application.getString(R.string.invalid_email)));
            isValid = false;
        } else {
            runWhenAttached(() -> view.setEmailError(""));
        }

        if (!ValidationUtil.isValidPhone(telephone)) {
            runWhenAttached(() -> view
                    .setTelephoneError(application.getString(R.string.invalid_telephone)));
            isValid = false;
        } else {
            runWhenAttached(() -> view.setTelephoneError(""));
        }

        if (!ValidationUtil.isValidCpf(document)) {
            runWhenAttached(() -> view.setDocumentError(application.getString(R.string.invalid_document)));
            isValid = false;
        } else {
            runWhenAttached(() -> view.setDocumentError(""));
        }

        if (!ValidationUtil.isValidDate(birthDate)) {
            runWhenAttached(() -> view.setBirthdayError(application.getString(R.string.invalid_birthday)));
            isValid = false;
        } else {
            runWhenAttached(() -> view.setBirthdayError(""));
        }

        // The request is sent only when all four fields pass; otherwise only the field errors
        // change.
        if (isValid) {
            // The request waits for a store value because the endpoint needs
            // store.getEncodedName().
            observeStore(() -> {
                Webservices webservices = DeliveryApplication.getInstance().getWebservices();
                AppPreferences.getInstance();
                Observable<LoginResponse> observable = webservices
                        .loginSecondStep(AppPreferences.getInstance().getBrand(application), store.getEncodedName(), userIdentifier, email, telephone, document, birthDate, Utils.getDeviceDescription())
                        .compose(DefaultSchedulers.create());
                // The new subscription replaces the field, so onDestroy cancels only the most
                // recent request.
                subscription = observable.subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public final void onNext(LoginResponse response) {
                        handleLoginResponse(response);
                    }

                    @Override
                    public final void onCompleted() {
                        // Loading is hidden only on completion or error, not in onNext, so the
                        // indicator stays up while handleLoginResponse runs.
                        runWhenAttached(() -> view.hideLoading());
                    }

                    @Override
                    public final void onError(Throwable e) {
                        runWhenAttached(() -> view.hideLoading());

                        runWhenAttached(() -> view
                                .showMessage(application.getString(R.string.generic_error)));
                    }
                });
            });
        }
    }

    /**
     * Returns null where Kotlin's Unit is expected, because the method serves as the result of the
     * login callback.
     */
    final Unit onLoginSucceeded() {
        runWhenAttached(() -> view.finishWithResult());
        return null;
    }

    /**
     * LiveData delivers values only while the owner is at least STARTED, and SimplePresenter
     * reaches that state only in attachView. So r runs only while a view is attached and again on
     * each later emission. The observer is removed automatically once the lifecycle reaches
     * DESTROYED.
     */
    private void observeStore(Runnable r){
        storeLiveData.observe(this, result -> {
            store = Store.class.cast(result);
            r.run();
        });
    }
}
