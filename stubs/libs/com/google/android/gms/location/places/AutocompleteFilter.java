// Stand-in for Google Places (not served here): which kind of places predictions are asked for;
// the local answers do not tell kinds apart, so the kind is not kept.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public static final int TYPE_FILTER_ADDRESS = 2;

    public static class Builder {

        /**
         * The type filter is dropped here; Google Places keeps it and limits predictions to that
         * kind.
         */
        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
