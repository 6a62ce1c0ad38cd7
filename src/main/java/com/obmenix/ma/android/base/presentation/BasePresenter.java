package com.obmenix.ma.android.base.presentation;

/**
 * Base for the screens' presenters. The view is handed over through setView; stop and destroy
 * do nothing here, so a presenter overrides only the ones it needs.
 */
public abstract class BasePresenter<V> {

    /**
     * This is abstract, unlike stop and destroy, so every presenter must accept its view.
     */
    public abstract void setView(V view);

    public void stop() {
    }

    public void destroy() {
    }
}
