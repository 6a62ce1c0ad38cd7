/*
 * Part of the Google Maps stand-in written for this project (not the real library): the plain
 * view a SupportMapFragment shows instead of a rendered map. A solid colour with the word "Map";
 * markers as small dots (tap: marker click), the shown info window as a label (tap: info window
 * click), the my-location dot and button and the zoom buttons when enabled. A tap elsewhere is a
 * map click at that point; a drag pans the camera when scroll gestures are enabled.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MapPlaceholderView extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xFFD5E5CC;
    private static final int LABEL_COLOR = 0xFF2E4A28;
    private static final int MARKER_COLOR = 0xFFD23C3C;
    private static final int MY_LOCATION_COLOR = 0xFF2B6CD4;
    private static final int CONTROL_COLOR = 0xFFFFFFFF;
    private static final int CONTROL_TEXT_COLOR = 0xFF202020;
    private static final int DOT_SIZE_DP = 16;

    private final TextView label;
    private final int touchSlop;
    private final float density;
    private GoogleMap map;
    private boolean laidOut;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapPlaceholderView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(BACKGROUND_COLOR);
        label = new TextView(context);
        label.setText("Map");
        label.setTextSize(20);
        label.setTextColor(LABEL_COLOR);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void setMap(GoogleMap map) {
        this.map = map;
        redraw();
    }

    /** Rebuilds the marker, my-location and control views for the current camera. */
    void redraw() {
        removeAllViews();
        addView(label);
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        Location myLocation = map.myLocation();
        // Only the dot is drawn here, with no accuracy circle around it and no bearing arrow as
        // Google Maps' my-location layer draws.
        if (map.isMyLocationEnabled() && myLocation != null) {
            PointF point = projection.toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            addDot(point, MY_LOCATION_COLOR, "My location dot", null);
        }
        for (final Marker marker : map.markers()) {
            addDot(projection.toScreen(marker.getPosition()), MARKER_COLOR,
                    marker.getTitle() != null ? marker.getTitle() : "Marker",
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            map.onMarkerTapped(marker);
                        }
                    });
        }
        for (final Marker marker : map.markers()) {
            if (marker.isInfoWindowShown()) {
                addInfoWindow(projection.toScreen(marker.getPosition()), marker);
            }
        }
        if (map.isMyLocationEnabled()) {
            TextView button = control("My location", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onMyLocationButtonTapped();
                }
            });
            addView(button, margins(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END)));
        }
        if (map.zoomControlsEnabled()) {
            LinearLayout zoom = new LinearLayout(getContext());
            zoom.setOrientation(LinearLayout.VERTICAL);
            zoom.addView(control("+", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onZoomButtonTapped(1);
                }
            }));
            zoom.addView(control("\u2212", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onZoomButtonTapped(-1);
                }
            }));
            addView(zoom, margins(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END)));
        }
    }

    private void addDot(PointF point, int color, String description, OnClickListener onClick) {
        int size = dp(DOT_SIZE_DP);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setStroke(dp(2), Color.WHITE);
        View dot = new View(getContext());
        dot.setBackground(shape);
        dot.setContentDescription(description);
        if (onClick != null) {
            dot.setOnClickListener(onClick);
        }
        dot.setTranslationX(point.x - size / 2f);
        dot.setTranslationY(point.y - size / 2f);
        addView(dot, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
    }

    private void addInfoWindow(PointF point, final Marker marker) {
        String text = marker.getSnippet() != null
                ? marker.getTitle() + "\n" + marker.getSnippet() : marker.getTitle();
        TextView window = control(text, new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onInfoWindowTapped(marker);
            }
        });
        window.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        window.setTranslationX(point.x - window.getMeasuredWidth() / 2f);
        window.setTranslationY(point.y - dp(DOT_SIZE_DP) / 2f - dp(4) - window.getMeasuredHeight());
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    private TextView control(String text, OnClickListener onClick) {
        TextView control = new TextView(getContext());
        control.setText(text);
        control.setTextSize(16);
        control.setTextColor(CONTROL_TEXT_COLOR);
        control.setBackgroundColor(CONTROL_COLOR);
        control.setGravity(Gravity.CENTER);
        control.setPadding(dp(10), dp(6), dp(10), dp(6));
        control.setOnClickListener(onClick);
        return control;
    }

    private LayoutParams margins(LayoutParams params) {
        params.setMargins(dp(8), dp(8), dp(8), dp(8));
        return params;
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Positions depend on the size; the views are rebuilt after this layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                redraw();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut && map != null && getWidth() > 0 && getHeight() > 0) {
            laidOut = true;
            map.onFirstLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null || !map.handlesTouches()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only one pointer is followed here: pointer down and up events fall to default, so there
        // is no pinch zoom, rotate or tilt gesture, unlike Google Maps, where these gestures move
        // the camera.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.scrollGesturesEnabled()
                        && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    map.onDragged(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onDragEnded();
                } else {
                    map.onMapTapped(x, y);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onDragEnded();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
