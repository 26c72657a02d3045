/*
 * Sends batches of buffered LogglyMessage JSON to Loggly. The constructor makes an
 * HttpsLogglyClient and gives it three tags: "android", the app version and the brand. Each batch
 * arrives as a JsonArray, is wrapped in JsonObjectsNewLineSeparated and posted through the
 * client's restService, and the outcome is reported back through the AsyncResult.
 * stackTraceToString is also used by BufferedLogglyTree when it builds a message.
 */
package com.ellenia.direto.loggly;

import android.content.pm.PackageInfo;

import com.cookpad.puree.async.AsyncResult;
import com.cookpad.puree.outputs.OutputConfiguration;
import com.cookpad.puree.outputs.PureeBufferedOutput;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.hotCrocPizza.R;
import com.google.gson.JsonArray;

import java.io.PrintWriter;
import java.io.StringWriter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buffer dos logs.
 */
public class LogglyMessageBufferedOutput extends PureeBufferedOutput {
    private HttpsLogglyClient client;

    public LogglyMessageBufferedOutput(String token) {
        client = new HttpsLogglyClient(token);

        // If the package lookup fails, the stack trace is printed and the tag stays the bare
        // "app-v" prefix.
        String appVersion = "app-v";
        try {
            PackageInfo pInfo = DeliveryApplication.getInstance().getPackageManager()
                    .getPackageInfo(DeliveryApplication.getInstance().getPackageName(), 0);
            appVersion = appVersion.concat(pInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.setTags("android", appVersion, "brand-" + DeliveryApplication.getInstance().getString(R.string.BRAND));
    }

    @Override
    public final void a(JsonArray jsonArray, final AsyncResult result) {
        HttpsLogglyClient currentClient = client;

        final ILogglyClient.Callback callback = new ILogglyClient.Callback() {
            @Override
            public void onSuccess() {
                result.a();
            }

            @Override
            public void onFailure() {
                result.b();
            }
        };
        // An empty batch returns before any request is made.
        if (jsonArray.size() == 0) {
            return;
        }
        JsonObjectsNewLineSeparated params = new JsonObjectsNewLineSeparated(jsonArray);
        Call<LogglyResponse> resultCall = currentClient.restService.logBulk(currentClient.token, currentClient.tags, params);
        resultCall.enqueue(new Callback<LogglyResponse>() {
            @Override
            public final void onResponse(Call<LogglyResponse> call, Response<LogglyResponse> response) {
                // Success needs a body whose status equals "ok". Retrofit gives a null body for
                // non-2xx replies, so HTTP errors, a missing body and any other status all take
                // the failure path, as does a network failure below.
                if (response != null && response.body() != null && "ok".equals(response.body().status)) {
                    callback.onSuccess();
                    return;
                }
                callback.onFailure();
            }

            @Override
            public final void onFailure(Call<LogglyResponse> call, Throwable throwable) {
                if (throwable != null) {
                    throwable.getMessage();
                }
                callback.onFailure();
            }
        });
    }

    /**
     * A null throwable becomes an empty string, so messages logged without an error still carry an
     * exception field.
     */
    static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    @Override
    public final OutputConfiguration a(OutputConfiguration configuration) {
        configuration.a = 60000;
        configuration.b = 30;
        configuration.c = 3;
        return configuration;
    }

    @Override
    public final String c() {
        return "loggly";
    }
}
