package com.ellenia.direto.utils;

import android.util.Patterns;

import com.ellenia.direto.model.PaymentOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks of the values users type into the sign-up, sign-in, address, payment and item option
 * forms. Each returns true when the value is acceptable.
 */
public class ValidationUtil {

    public static boolean isValidEmail(String email) {
        // The address is trimmed first, so spaces typed around it still pass.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isAtLeastSixChars(String text) {
        return text != null && text.length() >= 6;
    }

    /**
     * This counts characters, not digits, so a hyphen in the mask counts toward the length.
     */
    public static boolean isLongerThanFive(String zip) {
        return zip != null && zip.length() > 5;
    }

    /**
     * A phone number with its area code: 10 digits (landline) or 11 (mobile), separators aside.
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Only digits count: "(11) 98888-7777" has 11 and passes.
        int digits = phone.replaceAll("[^0-9]", "").length();
        return digits == 10 || digits == 11;
    }

    /**
     * A CPF with valid check digits; the mask characters "." and "-" are allowed.
     */
    public static boolean isValidCpf(String cpf) {
        if (cpf == null) {
            return false;
        }
        // White space is dropped as well, so a CPF typed with spaces is read like the masked one.
        String digits = cpf.replaceAll("[.\\-\\s]", "");
        if (!digits.matches("[0-9]{11}")) {
            return false;
        }
        // Numbers of one repeated digit pass the check-digit test but are not issued.
        if (digits.matches("(\\d)\\1{10}")) {
            return false;
        }
        return checkDigit(digits, 9) == digits.charAt(9) - '0'
                && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    /**
     * Check digit over the first length digits, weighted length + 1 down to 2.
     */
    private static int checkDigit(String digits, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (digits.charAt(i) - '0') * (length + 1 - i);
        }
        // With 529982247 and weights 10 down to 2, the sum is 295, and 2950 % 11 = 2, which is the
        // tenth digit.
        int rest = (sum * 10) % 11;
        // A remainder of 10 does not fit one digit, so it counts as 0.
        return rest == 10 ? 0 : rest;
    }

    /**
     * A real date in storage format (dd/MM/yyyy, as DateHelper writes it) that is not in the
     * future.
     */
    public static boolean isValidDate(String date) {
        // The pattern is checked first because DateFormat.parse accepts one-digit fields and
        // ignores text after the date.
        if (date == null || !date.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing makes 31/02 a ParseException instead of rolling it into March.
        format.setLenient(false);
        try {
            // Today passes, because the parse gives midnight, which is not after now.
            return !format.parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Text with at least one character that is not white space; null is blank.
     */
    public static boolean isNonBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEqual(String first, String second) {
        // Two nulls count as equal; null and any text do not.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isPaymentSelected(PaymentOrder paymentOrder) {
        return paymentOrder != null && paymentOrder.getId() != null;
    }

    /**
     * Whether the cash amount covers the order total; a missing total counts as 0.
     */
    public static boolean isAtLeast(Double total, Double amount) {
        // An equal amount passes; a null amount never does.
        return amount != null && amount >= (total == null ? 0.0 : total);
    }

    /**
     * Whether amount fits the range of a combo choice: a max of 0 means no upper limit, a min of 0
     * no lower limit, and equal ends ask for exactly that many.
     */
    public static boolean isInRange(int min, int max, int amount) {
        // With min 2 and max 0, 5 passes. With min 0 and max 3, 4 fails. With 2 and 2, only 2
        // passes.
        if (max == 0) {
            return amount >= min;
        }
        if (min == 0) {
            return amount <= max;
        }
        return amount >= min && amount <= max;
    }
}
