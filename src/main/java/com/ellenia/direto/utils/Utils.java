/*
 * Static helpers for text spans, device info, null and empty checks, map building, Rx filtering,
 * HTML wrapping, accent stripping, layout listeners and vibration. The device-info, demo-detection
 * and vibration helpers reach the application context through DeliveryApplication.getInstance().
 * toMap serializes objects through a lazily created shared Gson and nests the result as string
 * maps, and flattenMap can then turn such nesting into bracketed keys.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ellenia.direto.base.DeliveryAdapterFactory;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.hotCrocPizza.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class Utils {

    /**
     * Only the first occurrence of m1text becomes clickable, and null is returned when it is
     * absent. For "Read the terms" and "terms", the span covers 9 to 14. An empty m1text gives a
     * zero-length span at 0.
     */
    public static SpannableString createLinkSpan(String fullText, String m1text, ClickSpan.OnClickListener listener) {
        ClickSpan clickSpan = new ClickSpan(listener);
        int link_start_index = fullText.indexOf(m1text);
        // The end index is computed before the not-found check, but it is only used once a match
        // is confirmed.
        int link_end_index = m1text.length() + link_start_index;

        if (link_start_index == -1) {
            return null;
        } else {
            SpannableString spannableString = SpannableString.valueOf(fullText);
            spannableString.setSpan(clickSpan, link_start_index, link_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }

    public static String getDeviceDescription() {
        // Date and time use the default locale's formats and are taken from two separate Date
        // objects.
        String date = SimpleDateFormat.getDateInstance().format(new Date());
        String time = SimpleDateFormat.getTimeInstance().format(new Date());

        Context context = DeliveryApplication.getInstance().getApplicationContext();
        return context.getResources().getString(R.string.login_description, Build.MANUFACTURER, Build.MODEL, date, time);
    }

    /**
     * Returns true only if this class can be loaded through the application's class loader. Any
     * exception, including ClassNotFoundException, yields false.
     */
    public static boolean isDemoBuild() {
        try {
            DeliveryApplication.getInstance().getClassLoader().loadClass("com.ellenia.demo.espresso.MyLocationScreen");
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @SafeVarargs
    public static <T>T coalesce(T... params) {
        for (T p : params)
            if (p != null)
                return p;

        Timber.e(new RuntimeException("Utils.coalesce(...) must have at least one parameter not null"), "");
        return null;
    }

    public static <T>String toStringOrEmpty(T value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isNullOrEmpty(String param) {
        return param == null || param.isEmpty();
    }

    /**
     * Flattens nested maps into bracket-notation keys. {"a": {"b": 1, "c": {"d": 2}}} becomes
     * "a[b]" → 1 and "a[c][d]" → 2. Values that are not maps, including null, are copied under
     * their full key.
     */
    public static Map<String, Object> flattenMap(String keyC, Map<String, Object> input) {
        Map<String, Object> output = new ArrayMap<String, Object>(input.size());

        for (String key : input.keySet()) {
            // The regex wraps the leading non-bracket part of the key in brackets and keeps any
            // bracketed tail, so key "x[0]" under prefix "a" becomes "a[x][0]". Top-level keys are
            // used as they are.
            String fullKey = isNullOrEmpty(keyC) ? key : keyC + key.replaceFirst("([^\\[\\]]+)(\\[?.*)", "[$1]$2");
            if (input.get(key) instanceof Map) {
                Map<String, Object> flattenMap = flattenMap(fullKey, (Map<String, Object>) input.get(key));
                for (String flattenedKey : flattenMap.keySet())
                    output.put(flattenedKey, flattenMap.get(flattenedKey));
            } else {
                output.put(fullKey, input.get(key));
            }
        }
        return output;
    }

    /**
     * Built on the first toMap call and reused afterwards.
     */
    private static Gson gson;

    /**
     * The object must serialize to a JSON object, otherwise getAsJsonObject in jsonToMap throws
     * IllegalStateException.
     */
    public static Map<String, Object> toMap(Object object) {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create();
        }
        return jsonToMap(gson.toJsonTree(object));
    }

    /**
     * Primitives are stored as strings, so 2 becomes "2" and true becomes "true", and nested
     * objects become nested maps. Any other element, such as an array or a JSON null, is recursed
     * into and makes getAsJsonObject throw IllegalStateException.
     */
    private static Map<String, Object> jsonToMap(JsonElement json) {
        Map<String, Object> retMap = new ArrayMap<String,Object>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (e.getValue() instanceof JsonPrimitive) {
                retMap.put(e.getKey(), e.getValue().getAsString());
            } else {
                retMap.put(e.getKey(), jsonToMap(e.getValue()));
            }
        }
        return retMap;
    }

    public static boolean isNotEmpty(String param) {
        return param != null && !param.isEmpty();
    }

    /**
     * The condition is captured once, when the function is created. When it is true, every item
     * passed through flatMap is dropped, and otherwise each item is re-emitted on its own.
     */
    public static <T>Func1<T, ? extends Observable<T>> emptyIf(final boolean condition) {
        return object -> condition ? Observable.<T>empty() : Observable.just(object);
    }

    /**
     * The content is inserted as it is, between fixed html and body tags.
     */
    public static String wrapHtml(String content) {
        return "<html><body>" + content + "</body></html>";
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and removing every
     * non-ASCII character then drops the marks. So "São" becomes "Sao", while a non-ASCII
     * character with no ASCII base, such as "ß", disappears entirely.
     */
    public static String stripAccents(String text) {
        String str = Normalizer.normalize(text, Normalizer.Form.NFD);
        return str.replaceAll("[^\\p{ASCII}]", "");
    }

    @SuppressWarnings("deprecation")
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener)
    {
        // removeOnGlobalLayoutListener was added in API 16, so older versions need the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT < 16)
        {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void vibrate() {
        Context context = DeliveryApplication.getInstance().getApplicationContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 150 milliseconds, and this requires the VIBRATE permission.
        vibrator.vibrate(150);
    }

}
