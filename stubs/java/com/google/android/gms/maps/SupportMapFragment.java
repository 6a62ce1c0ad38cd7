/*
 * Stand-in for Google Maps' SupportMapFragment: a support Fragment written for this project, not
 * the real library. It reads the GoogleMapOptions put in its arguments under "MapOptions", shows a
 * plain placeholder view instead of a rendered map, and hands its GoogleMap stand-in to
 * getMapAsync callbacks on the main looper once the view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private static final String MAP_OPTIONS_KEY = "MapOptions";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments this throws, and a missing key gives null options; the real fragment
        // also works without arguments, using default options.
        GoogleMapOptions options = getArguments().getParcelable(MAP_OPTIONS_KEY);
        MapPlaceholderView view = new MapPlaceholderView(inflater.getContext());
        map = new GoogleMap(inflater.getContext(), options, view);
        for (OnMapReadyCallback callback : waitingCallbacks) {
            deliver(callback);
        }
        waitingCallbacks.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waitingCallbacks.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap readyMap = map;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A map whose view was destroyed meanwhile is not handed out.
                if (map == readyMap) {
                    callback.onMapReady(readyMap);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (map != null) {
            map.destroy();
            map = null;
        }
    }
}
