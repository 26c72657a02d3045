/*
 * Static formatting helpers. Currency and percent use the default locale and the currency code
 * from resources. Other helpers cap string length, pick the first non-empty string, and mask digit
 * strings as an 11-digit CPF or a 14-digit 2.3.3/4-2 grouping. formatDocument hands short inputs
 * to formatCpf.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.ellenia.hotCrocPizza.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class TextHelper {

    /**
     * The default locale decides separators and symbol placement, and the currency comes from the
     * R.string.currency code. Currency.getInstance throws IllegalArgumentException if that string
     * is not an ISO 4217 code. Output always has exactly two decimals, so in an English locale 3.5
     * shows its digits as "3.50".
     */
    public static String formatCurrency(Context context, Double value) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        numberFormat.setCurrency(Currency.getInstance(context.getString(R.string.currency)));
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(value);
    }

    /**
     * A percent instance multiplies by 100, and since the minimum fraction is 0 and the maximum 2,
     * 0.125 gives "12.5%" and 0.1 gives "10%" in an English locale.
     */
    public static String formatPercent(Context context, Double value) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance(Locale.getDefault());
        numberFormat.setCurrency(Currency.getInstance(context.getString(R.string.currency)));
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(0);
        return numberFormat.format(value);
    }

    /**
     * Strings of up to 24 characters come back unchanged. From 25 characters on, the first 25 are
     * kept and ".." is appended, so a 30-character string becomes 27 characters.
     */
    public static String truncate(String string) {
        if (string == null)
            return null;

        int truncateMaxCharCount = 25;
        return (truncateMaxCharCount > string.length()) ? string : string.substring(0, truncateMaxCharCount) + "..";
    }

    /**
     * Returns "" rather than null when every argument is null or empty, or when none is passed.
     */
    public static String firstNonEmpty(String... params) {
        for (String param : params)
            if (param != null && !param.isEmpty())
                return param;

        return "";
    }

    /**
     * Non-digits are stripped first, and 11 digits or fewer go to formatCpf. Longer input is
     * grouped 2.3.3/4-2, with separators added only before a non-empty group and digits beyond 14
     * dropped. So "12.345.678/0001-95" comes back unchanged, and "123456789012" becomes
     * "12.345.678/9012". A null input throws NullPointerException.
     */
    public static String formatDocument(String input) {
        String numericInput = input.replaceAll("[^0-9]","");
        if (numericInput.length() <= 11)
            return formatCpf(numericInput);

        numericInput = numericInput.replaceAll("[^0-9]","");
        String part1 = "", part2 = "", part3 = "", part4 = "", part5 = "";
        part1 = numericInput.substring(0, Math.min(2, numericInput.length()));
        if (numericInput.length() > 2)
            part2 = numericInput.substring(2, Math.min(5, numericInput.length()));
        if (numericInput.length() > 5)
            part3 = numericInput.substring(5, Math.min(8, numericInput.length()));
        if (numericInput.length() > 8)
            part4 = numericInput.substring(8, Math.min(12, numericInput.length()));
        if (numericInput.length() > 12)
            part5 = numericInput.substring(12, Math.min(14, numericInput.length()));
        if (!part2.isEmpty())
            part1 += ".";
        if (!part3.isEmpty())
            part2 += ".";
        if (!part4.isEmpty())
            part3 += "/";
        if (!part5.isEmpty())
            part4 += "-";

        return part1 + part2 + part3 + part4 + part5;
    }

    /**
     * Groups up to 11 digits as 3.3.3-2 and drops any further digits, so "12345678901" becomes
     * "123.456.789-01". Partial input gets only the separators it has reached, so "12345" becomes
     * "123.45", three digits get no dot, and an empty input gives "".
     */
    public static String formatCpf(String input) {
        String numericInput = input.replaceAll("[^0-9]","");
        String part1 = "", part2 = "", part3 = "", part4 = "";
        part1 = numericInput.substring(0, Math.min(3, numericInput.length()));
        if (numericInput.length() > 2)
            part2 = numericInput.substring(3, Math.min(6, numericInput.length()));
        if (numericInput.length() > 5)
            part3 = numericInput.substring(6, Math.min(9, numericInput.length()));
        if (numericInput.length() > 8)
            part4 = numericInput.substring(9, Math.min(11, numericInput.length()));
        if (!part2.isEmpty())
            part1 += ".";
        if (!part3.isEmpty())
            part2 += ".";
        if (!part4.isEmpty())
            part3 += "-";


        return part1 + part2 + part3 + part4;
    }
}
