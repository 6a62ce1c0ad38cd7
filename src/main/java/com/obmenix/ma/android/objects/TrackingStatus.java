/*
 * Maps integer codes to a two-value tracking status and back; code() returns the number each
 * constant was built with.
 */
package com.obmenix.ma.android.objects;

public enum TrackingStatus{
    Static(0), Dynamic(1);
    private int code;

    private TrackingStatus(int code) {
        this.code = code;
    }

    public static TrackingStatus fromCode(int code){
        switch(code){
            case 0:
                return Static;
            case 1:
                return Dynamic;
            // Any code other than 0 or 1, including negatives, falls back to Static.
            default:
                return Static;
        }

    }
    public int code(){
        return code;
    }
}
