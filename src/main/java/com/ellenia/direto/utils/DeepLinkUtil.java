package com.ellenia.direto.utils;

import com.ellenia.direto.base.AppPreferences;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.hotCrocPizza.R;

import java.util.regex.Pattern;

public class DeepLinkUtil {
    private static boolean startsWithAppScheme(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(DeliveryApplication.getInstance().getScheme());
        sb.append("://");
        return str.startsWith(sb.toString());
    }

    public static boolean isAddressDeepLink(String str) {
        if (!startsWithAppScheme(str)) {
            return false;
        }
        String scheme = DeliveryApplication.getInstance().getScheme();
        AppPreferences.getInstance();
        String brand = AppPreferences.getInstance().getBrand(DeliveryApplication.getInstance());
        StringBuilder sb = new StringBuilder();
        sb.append("^");
        sb.append(scheme);
        sb.append("://");
        sb.append(DeliveryApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_brand_host));
        sb.append("/[^/]*$");
        if (!Pattern.compile(sb.toString()).matcher(str).matches()) {
            return false;
        }
        String[] split = str.split("/");
        return split[split.length - 1].equals(brand);
    }

    public static boolean isStoreDeepLink(String str) {
        if (!startsWithAppScheme(str)) {
            return false;
        }
        String scheme = DeliveryApplication.getInstance().getScheme();
        AppPreferences.getInstance();
        String brand = AppPreferences.getInstance().getBrand(DeliveryApplication.getInstance());
        StringBuilder sb = new StringBuilder();
        sb.append("^");
        sb.append(scheme);
        sb.append("://");
        sb.append(DeliveryApplication.getInstance().getApplicationContext().getResources().getString(R.string.app_store_host));
        sb.append("/[^/]*/[^/]*$");
        if (!Pattern.compile(sb.toString()).matcher(str).matches()) {
            return false;
        }
        String[] split = str.split("/");
        return split[split.length - 2].equals(brand);
    }

    public static String lastPathSegment(String str) {
        // String.split drops trailing empty strings, so a trailing slash makes this return the
        // segment before it.
        String[] split = str.split("/");
        return split[split.length - 1];
    }
}
