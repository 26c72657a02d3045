/*
 * Fetches the delivery fees for the current brand and store from the web service and shows them on
 * the map fragment next to the store. onCreate looks up the store by the saved "store_id", and
 * each LiveData emission calls loadDeliveryFees. The subscription field lets only one request run
 * at a time. A response with no data shows a generic error. A failed request shows a retryable
 * error whose retry calls loadDeliveryFees again with the same store.
 */
package com.ellenia.direto.presenters;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DefaultSchedulers;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.direto.base.Webservices;
import com.ellenia.direto.fragments.DeliveryFeesMapFragment;
import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.hotCrocPizza.R;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DeliveryFeesMapPresenter extends SimplePresenter<DeliveryFeesMapFragment> {

    @Inject StoreRepository storeRepository;

    private Subscription subscription;

    @Override
    public final void onCreate(Bundle savedInstance) {
        DeliveryApplication.getInstance().getComponent().inject(this);

        super.onCreate(savedInstance);

        // A missing "store_id" falls back to id 0.
        final Long storeId = AppPreferences.getInstance().getLong("store_id", 0L);
        LiveData<BasicStore> storeLiveData = storeRepository.getBasicStoreById(storeId);
        storeLiveData.observe(this, this::loadDeliveryFees);
    }

    private void loadDeliveryFees(final BasicStore store) {
        // Skips the call while an earlier request is still subscribed, so repeated store emissions
        // start no parallel requests. When an RxJava subscription ends through onCompleted or
        // onError, subscribe unsubscribes it, and the next call can then start a new request.
        if (subscription != null && !subscription.isUnsubscribed()) return;

        Webservices webservices = DeliveryApplication.getInstance().getWebservices();
        // Brand and store for the request come from AppPreferences, not from the store argument;
        // that argument is only passed on to the view.
        Observable<DeliveryFeesResponse> observable = webservices.deliveryFees(AppPreferences.getInstance().getBrand(application),
                AppPreferences.getInstance().getStore(application))
                .compose(DefaultSchedulers.create());

        subscription = observable.subscribe(new Subscriber<DeliveryFeesResponse>() {
            @Override
            public void onNext(DeliveryFeesResponse deliveryFeesResponse) {
                // A response with null data counts as a failure and shows generic_error instead of
                // the fees.
                if (deliveryFeesResponse.getData() == null) {
                    runWhenAttached(() -> {
                        view.showErrorMessage(application.getString(R.string.generic_error));
                    });
                } else {
                    runWhenAttached(() -> {
                        view.showDeliveryFees(store, deliveryFeesResponse.getData().getDeliveryFees());
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The retry calls loadDeliveryFees again with the same store; the failed
                // subscription is already unsubscribed by then, so the guard lets the retry
                // through.
                runWhenAttached(() -> view.showRetryableError(throwable, () -> DeliveryFeesMapPresenter.this.loadDeliveryFees(store)));
            }

            // There is nothing to do on completion, because onNext has already updated the view.
            @Override
            public void onCompleted() {

            }
        });
    }

}
