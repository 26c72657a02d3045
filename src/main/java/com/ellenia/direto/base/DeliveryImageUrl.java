package com.ellenia.direto.base;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide model for an image of the app's server. A missing address loads as an empty one, which
 * fails the request instead of throwing.
 */
public class DeliveryImageUrl extends GlideUrl {
    public DeliveryImageUrl(String url) {
        // GlideUrl throws on a null or empty string; a single space passes its check.
        super(url == null || url.isEmpty() ? " " : url);
    }
}
