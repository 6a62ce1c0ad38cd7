/*
 * Checked exception signalling that a place picker could not be started; its constructors mirror
 * those of Exception.
 */
package com.obmenix.ma.android.placepicker;

public class PlacePickerException extends Exception {
    public PlacePickerException() {
    }

    public PlacePickerException(String message) {
        super(message);
    }

    public PlacePickerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PlacePickerException(Throwable cause) {
        super(cause);
    }
}
