package com.ellenia.direto.base;

import android.app.Application;

import com.ellenia.direto.components.AppComponent;
import com.ellenia.direto.components.DaggerAppComponent;
import com.ellenia.direto.loggly.BufferedLogglyTree;
import com.ellenia.direto.model.entity.Category;
import com.ellenia.direto.model.remote.RemoteConfig;
import com.ellenia.direto.repositories.AppConfigRepository;
import com.ellenia.direto.repositories.UserRepository;
import com.ellenia.direto.services.NotificationService;
import com.ellenia.direto.utils.CacheInterceptor;
import com.ellenia.hotCrocPizza.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.Subscription;
import timber.log.Timber;

/**
 * Application entry point: holds the one Webservices client and the Dagger component that every
 * presenter, fragment and service reaches through {@link #getInstance()}.
 */
public class DeliveryApplication extends Application {
    /**
     * Size of the HTTP response cache kept in the cache directory.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Null until onCreate runs.
     */
    private static DeliveryApplication instance;

    @Inject
    AppConfigRepository appConfigRepository;

    private AppComponent component;
    private Webservices webservices;

    /**
     * Categories handed from the store screen to the search screen, which reads them once it
     * starts; null until a search is opened.
     */
    private List<Category> categories;

    public static DeliveryApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the preferences, the Dagger providers and NetworkStatus all read it.
        instance = this;
        // Runs after instance is set, because the preferences read it.
        AppPreferences.getInstance();

        Timber.plant(new Timber.DebugTree());
        // Logs go to Loggly only when a token is configured.
        String logglyToken = getString(R.string.loggly_token);
        if (!logglyToken.isEmpty()) {
            Timber.plant(new BufferedLogglyTree(this, logglyToken));
        }

        // The Webservices client exists before injection, since the injected repository needs it.
        webservices = createWebservices();
        component = DaggerAppComponent.create();
        component.inject(this);

        NotificationService.createNotificationChannels(this);
        // Sets the remote config defaults, then fetches and activates.
        new RemoteConfig();
    }

    private Webservices createWebservices() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(DeliveryAdapterFactory.create())
                .create();
        // Cookies live only in memory and are lost with the process. Responses are cached up to 10
        // MiB (10,485,760 bytes) under the cache dir's "http" folder.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new SessionCookieJar())
                .cache(new Cache(new File(getCacheDir(), "http"), HTTP_CACHE_SIZE))
                .addNetworkInterceptor(new CacheInterceptor())
                .build();
        // Retrofit rejects a base URL that does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit.create(Webservices.class);
    }

    /**
     * Keeps the cookies the server sets (the signed-in session) for the app's lifetime.
     */
    private static final class SessionCookieJar implements CookieJar {
        /**
         * Key is domain + path + name, so a cookie with the same key replaces the old one.
         * Example: domain "a.b", path "/", name "sid" gives "a.b/sid".
         */
        private final Map<String, Cookie> cookies = new LinkedHashMap<>();

        /**
         * Synchronized because OkHttp calls the jar from its own threads.
         */
        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                cookies.put(cookie.domain() + cookie.path() + cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies.values()) {
                // Expired cookies are skipped here but stay in the map.
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }

    public AppComponent getComponent() {
        return component;
    }

    public Webservices getWebservices() {
        return webservices;
    }

    /**
     * Address of the app's server, ending with a slash.
     */
    public String getBaseUrl() {
        return getString(R.string.base_url);
    }

    /**
     * Scheme of the app's deep links, without "://".
     */
    public String getScheme() {
        return getString(R.string.deep_link_scheme);
    }

    public boolean playServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
                == ConnectionResult.SUCCESS;
    }

    /**
     * Sends the push token to the server for the saved brand and store, with the signed-in user's
     * token when there is one.
     */
    public Subscription registerPushToken(String pushToken, Subscriber<Object> subscriber) {
        AppPreferences preferences = AppPreferences.getInstance();
        // The user token may be null when nobody is signed in. The returned Subscription lets the
        // caller cancel the call.
        return webservices.registerPushToken(preferences.getBrand(this), preferences.getStore(this),
                pushToken, UserRepository.Companion.getToken())
                .compose(DefaultSchedulers.create())
                .subscribe(subscriber);
    }

    /**
     * Null until the store screen hands its categories over.
     */
    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
