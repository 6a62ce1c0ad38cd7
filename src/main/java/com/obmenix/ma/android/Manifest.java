package com.obmenix.ma.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name is built on the application ID, so it changes with each flavor's ID.
     */
    public static final String C2D_MESSAGE = "com.obmenix.richlandcountywow.app.permission.C2D_MESSAGE";
  }
}
