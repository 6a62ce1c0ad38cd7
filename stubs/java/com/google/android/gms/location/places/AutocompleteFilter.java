/*
 * Stand-in for Google Places' AutocompleteFilter: a plain holder of the place type filter that the
 * PlaceAutocomplete stand-in puts in its Intent; written for this project, not the real library.
 */
package com.google.android.gms.location.places;

public final class AutocompleteFilter {

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {

        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
