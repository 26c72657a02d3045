/*
 * Runs the sign-up second step, where the user enters email, phone, CPF document and birth date.
 * onCreate loads the saved store to colour the fragment. Each user emitted by UserRepository goes
 * into userSubject, which refetches the user from the web service, logs in again with the returned
 * token and prefills the form. submitSecondStep checks all four fields and sends them with
 * authToken only when every check passes. handleLoginResponse turns failure codes into field
 * errors, or logs the user in and navigates once the repository's callback runs.
 */
package com.ellenia.direto.presenters;

import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment;
import com.ellenia.direto.interfaces.presenters.SignInSecondStepPresenterInterface;
import com.ellenia.direto.model.Token;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.wrapper.LoginResponse;
import com.ellenia.direto.model.wrapper.SignUpResponse;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.utils.CachedLiveData;
import com.ellenia.direto.utils.ColorUtil;
import com.ellenia.direto.utils.OnNextSubscriber;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.direto.utils.ValidationUtil;
import com.ellenia.hotCrocPizza.R;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class FillAdditionalUserInfoPresenter extends SimplePresenter<FillAdditionalUserInfoFragment> implements SignInSecondStepPresenterInterface {

    @Inject UserRepository userRepository;
    @Inject StoreRepository storeRepository;
    /**
     * Latest user from UserRepository; the submit request reads its full name when it is built.
     */
    User user;

    /**
     * Bridges LiveData user emissions into an Rx stream; as a BehaviorSubject it also replays the
     * latest user to any later subscriber.
     */
    BehaviorSubject<User> userSubject = BehaviorSubject.create();

    private BasicStore store;
    private CachedLiveData<BasicStore> storeLiveData;

    /**
     * Starts as an empty string and is replaced by the token from each successful retrieveUser
     * response; the submit request sends whatever value it holds at that moment.
     */
    String authToken = "";

    /**
     * Holds only the submit request, so onDestroy can cancel it; the subscriptions made in
     * onCreate are not kept here.
     */
    private Subscription subscription;

    @Override
    public final void onCreate(Bundle savedInstance) {
        DeliveryApplication.getInstance().getComponent().inject(this);

        super.onCreate(savedInstance);

        // A missing "store_id" falls back to id 0.
        final Long storeId = AppPreferences.getInstance().getLong("store_id", 0L);
        // Wrapping in CachedLiveData lets later observers in submitSecondStep get the last store
        // without a new lookup.
        storeLiveData = new CachedLiveData<>(storeRepository.getBasicStoreById(storeId));
        storeLiveData.observe(this, store -> {
            // The store is kept in a field so the submit request can read its encoded name later.
            this.store = store;
            runWhenAttached(() -> view.setColor(ColorUtil.parseColor(this.store.getSecondaryColor())));
        });

        // Each emission is stored and passed to userSubject, which starts a fresh retrieveUser
        // request below.
        userRepository.getUser().observe(this, user -> {
            this.user = user;
            userSubject.onNext(user);
        });

        Observable<User> observable = userSubject.asObservable();
        // Every user value starts a new request; the request uses the token from
        // UserRepository.getToken(), not the emitted user.
        observable.subscribe(new OnNextSubscriber<User>() {
            @Override
            public void onNext(User user) {
                Webservices webservices = DeliveryApplication.getInstance().getWebservices();
                Observable<LoginResponse> observable = webservices.retrieveUser(AppPreferences.getInstance().getBrand(application),
                        AppPreferences.getInstance().getStore(application), UserRepository.getToken()).compose(DefaultSchedulers.create());

                observable.subscribe(new OnNextSubscriber<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Success needs status "success" and non-null data and user; any other
                        // response, such as one without a user, shows generic_error.
                        if (loginResponse.getStatus().equals("success") && loginResponse.getData() != null && loginResponse.getData().getUser() != null) {
                            authToken = loginResponse.getData().getToken().getToken();
                            // Stores the refreshed user with the new token; no callback is passed,
                            // so nothing here waits for the save.
                            userRepository.login(loginResponse.getData().getUser(), loginResponse.getData().getToken()
                                    .getToken(), null);

                            runWhenAttached(() -> {
                                view.fillUserInfo(loginResponse.getData().getUser().email, loginResponse.getData().getUser().telephone, loginResponse.getData().getUser()
                                        .document, loginResponse.getData().getUser().birthDate);
                            });
                        } else {
                            runWhenAttached(() -> {
                                view.showErrorMessage(application.getString(R.string.generic_error));
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        runWhenAttached(() -> {
                            view.showErrorMessage(application.getString(R.string.generic_error));
                        });
                    }
                });
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Cancels any pending submit request and clears the field before the base class tears
        // down.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        super.onDestroy();
    }

    @Override
    public final void submitSecondStep(String email, String telephone, String document,
                               String birthDate) {
        // Starts true and any failed check sets it false; all four checks always run, so each
        // field gets either its error text or a reset.
        boolean success = true;

        if (ValidationUtil.isValidEmail(email)) {
            runWhenAttached(() -> {
                view.setEmailError("");
            });
        } else {
            runWhenAttached(() -> {
                view.setEmailError(application.getString(R.string.invalid_email));
            });
            success = false;
        }

        if (ValidationUtil.isValidPhone(telephone)) {
            runWhenAttached(() -> {
                view.setTelephoneError("");
            });
        } else {
            runWhenAttached(() -> {
                view.setTelephoneError(application.getString(R.string.invalid_telephone));
            });
            success = false;
        }

        if (ValidationUtil.isValidCpf(document)) {
            runWhenAttached(() -> {
                view.setDocumentError("");
            });
        } else {
            runWhenAttached(() -> {
                view.setDocumentError(application.getString(R.string.invalid_document));
            });
            success = false;
        }

        if (ValidationUtil.isValidDate(birthDate)) {
            runWhenAttached(() -> {
                view.setBirthDateError("");
            });
        } else {
            runWhenAttached(() -> {
                view.setBirthDateError(application.getString(R.string.invalid_birthday));
            });
            success = false;
        }

        // The request is wrapped in a Runnable and run from a store observer because it needs
        // store.getEncodedName(). It runs only once the store LiveData has a value.
        if (success) {
            Runnable runnable = () -> {
                Webservices webservices = DeliveryApplication.getInstance().getWebservices();
                Observable<LoginResponse> observable = webservices.additionalUserInfo(AppPreferences.getInstance().getBrand(application),
                        store.getEncodedName(), user.getFullName(), email, telephone, document, birthDate, authToken)
                        .compose(DefaultSchedulers.create());

                // Kept in the field so onDestroy can cancel it; a later submit replaces the
                // reference to this one.
                subscription = observable.subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        handleLoginResponse(loginResponse);
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden on every end path: here, in onError and again in
                        // handleLoginResponse.
                        runWhenAttached(() -> {
                            view.hideProgress();
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        runWhenAttached(() -> {
                            view.hideProgress();
                        });

                        runWhenAttached(() -> {
                            view.showErrorMessage(application.getString(R.string.generic_error));
                        });
                    }
                });
            };

            // Each submit adds another observer, so later store emissions run every Runnable
            // registered so far.
            storeLiveData.observe(this, v -> runnable.run());
        }
    }

    /**
     * Handles the additional-info reply. It hides progress first. Status "fail" or "error" ends in
     * a field error or a generic message. Any other status logs the user in and navigates once the
     * repository calls back.
     */
    public final void handleLoginResponse(LoginResponse loginResponse) {
        runWhenAttached(() -> {
            view.hideProgress();
        });

        User user;
        Token authToken;

        // Any status other than "fail" or "error" is treated as success, and the data, user and
        // token are read without null checks.
        if (loginResponse.getStatus().equals("fail") || loginResponse.getStatus().equals("error")) {
            if (loginResponse.getToken() != null) {
                // On failure the response token holds an error code. The two duplicate codes from
                // SignUpResponse go to the document and email fields, and any other code shows
                // generic_error.
                if (loginResponse.getToken().equals(SignUpResponse.documentDuplicate)) {
                    runWhenAttached(() -> {
                        view.setDocumentError(application.getString(R.string.duplicate_document));
                    });
                } else if (loginResponse.getToken().equals(SignUpResponse.emailDuplicate)) {
                    runWhenAttached(() -> {
                        view.setEmailError(application.getString(R.string.duplicate_email));
                    });
                } else {
                    runWhenAttached(() -> {
                        view.showErrorMessage(application.getString(R.string.generic_error));
                    });
                }
            } else {
                // With no token, the server message is shown when firstNonEmpty gives a non-empty
                // result; otherwise generic_error is shown.
                String errorMessage = TextHelper.firstNonEmpty(loginResponse.getMessage());
                if (!errorMessage.isEmpty()) {
                    runWhenAttached(() -> {
                        view.showErrorMessage(loginResponse.getMessage());
                    });
                } else {
                    runWhenAttached(() -> {
                        view.showErrorMessage(application.getString(R.string.generic_error));
                    });
                }
            }
        } else {
            user = loginResponse.getData().getUser();
            authToken = loginResponse.getData().getToken();
            // The callback runs when login reports the save; only then does the view move to the
            // next step. Returning null fits the callback's return type.
            userRepository.login(user, authToken.getToken(), (onSync) -> {
                onUserSaved();
                return null;
            });
        }
    }

    private void onUserSaved() {
        runWhenAttached(() -> view.navigateToNextStep());
    }

}
