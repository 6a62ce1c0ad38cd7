package com.obmenix.ma.android.base.domain.interactors;

/**
 * An interactor reports its results to one callback; destroy releases it and its resources.
 */
public interface Interactor<C> {
    /**
     * C is the callback type through which this interactor reports its results.
     */
    void setCallback(C callback);

    void destroy();
}
