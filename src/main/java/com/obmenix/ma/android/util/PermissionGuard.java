/*
 * Wraps a list of runtime permissions with a request code, a rationale string resource and a host
 * activity or fragment. permitted(view) is the usual entry: it returns true only when every
 * permission is already granted; otherwise it either shows an indefinite Snackbar whose Allow
 * action calls back into onClick, or requests at once, and the outcome arrives later through the
 * host's permission-result callback with this request code. merge combines guards so one request
 * covers several permissions.
 */
package com.obmenix.ma.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obmenix.ma.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionGuard implements View.OnClickListener {

    private Activity activity;
    private int requestCode;
    private ArrayList<String> permissions;
    private int rationaleId;
    /**
     * When set, rationale checks and requests go through the fragment, so results reach the
     * fragment's callback rather than the activity's.
     */
    private Fragment fragment;

    public PermissionGuard(@NonNull ArrayList<String> permissions, int rationaleId, int requestCode, Activity activity, Fragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
        this.permissions = permissions;
        this.rationaleId = rationaleId;
        this.requestCode = requestCode;
    }
    public PermissionGuard(@NonNull String permission, int rationaleId, int requestCode, Activity activity, Fragment fragment) {
        this(new ArrayList<String>(Arrays.asList(permission)), rationaleId, requestCode, activity, fragment);
    }
    public PermissionGuard(@NonNull String permission, int rationaleId, int requestCode, Fragment fragment) {
        // The activity is read once here, so a fragment must be attached when the guard is built
        // or granted() gets a null context.
        this(permission, rationaleId, requestCode, fragment.getActivity(), fragment);
    }

    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Activity activity) {
        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, activity, null);
    }
    public static PermissionGuard locationGuard(int rationaleId, int requestCode, Fragment fragment) {
        return new PermissionGuard(Manifest.permission.ACCESS_FINE_LOCATION, rationaleId, requestCode, fragment);
    }
    public static PermissionGuard cameraGuard(int rationaleId, int requestCode, Fragment fragment) {
        return new PermissionGuard(Manifest.permission.CAMERA, rationaleId, requestCode, fragment);
    }
    public static PermissionGuard storageGuard(int rationaleId, int requestCode, Fragment fragment) {
        return new PermissionGuard(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationaleId, requestCode, fragment);
    }

    public PermissionGuard merge(PermissionGuard other) {
        // Permissions are concatenated without removing duplicates; the rationale, request code
        // and hosts all come from other, not this.
        ArrayList<String> mPermissions = new ArrayList<String>(this.permissions);
        mPermissions.addAll(other.permissions);

        return new PermissionGuard(mPermissions, other.rationaleId, other.requestCode, other.activity, other.fragment);
    }

    public boolean granted () {
        // Starts true so an empty list counts as granted, and stops at the first denied
        // permission.
        boolean granted = true;
        for (String permission : permissions) {
            granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted)
                break;
        }
        return granted;
    }

    public boolean showRationale() {
        boolean showRationale = false;
        for (String permission : permissions) {
            if (fragment != null)
                showRationale = showRationale ||  fragment.shouldShowRequestPermissionRationale(permission);
            else
                showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return showRationale;
    }

    public void requestPermission() {
        if (fragment != null) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        }
        else {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }
    public void showSnackbarRationale(View view) {
        Snackbar.make(view, rationaleId, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.allow_action, this)
                .show();
    }
    @Override
    public void onClick(View view) {
        requestPermission();
    }

    public boolean permitted(View view) {
        boolean descisionMade = false;
        if (granted()) {
            descisionMade = true;
        }
        else if(showRationale()) {
            showSnackbarRationale(view);
        }
        else {
            requestPermission();
        }
        // False does not mean denied, only that the answer is pending on the rationale or the
        // system dialog.
        return descisionMade;
    }
}
