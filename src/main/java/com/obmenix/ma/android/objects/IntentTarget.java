package com.obmenix.ma.android.objects;

/**
 * An app that can receive a share: its package and the label it is listed under.
 */
public class IntentTarget {

    private final String packageName;
    private final String name;

    /**
     * Both values are kept exactly as given; nothing here checks them for null or blank.
     */
    public IntentTarget(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
