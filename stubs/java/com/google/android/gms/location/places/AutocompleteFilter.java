/*
 * Stand-in for Google Places' AutocompleteFilter, written for this project, not the real library:
 * the PlaceAutocomplete stand-in ignores filters, so the type filter is not kept.
 */
package com.google.android.gms.location.places;

public final class AutocompleteFilter {

    public static final class Builder {

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
