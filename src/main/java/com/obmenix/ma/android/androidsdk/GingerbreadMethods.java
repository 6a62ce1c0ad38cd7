/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.obmenix.ma.android.androidsdk;

public class GingerbreadMethods {
}
