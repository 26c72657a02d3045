/*
 * Percent-encodes a string as UTF-8 form data, so spaces become "+". It returns the literal
 * "encodingError" if UTF-8 encoding throws UnsupportedEncodingException.
 */
package com.ellenia.direto.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLEncoderHelper {

    public static String encodeUrl(String url) {
        String encodedUrl;
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedUrl = "encodingError";
        }
        return encodedUrl;
    }

}
