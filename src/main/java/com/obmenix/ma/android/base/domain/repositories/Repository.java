package com.obmenix.ma.android.base.domain.repositories;

/**
 * A data repository; destroy releases its pending work and callbacks.
 */
public interface Repository {
    void destroy();
}
