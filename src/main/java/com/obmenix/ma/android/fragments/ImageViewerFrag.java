/*
 * Displays a single image named by a string given to newInstance. The string travels in the
 * fragment arguments. onViewCreated hands it to Picasso, which loads it into the full-size
 * ImageView, and onDestroyView cancels any load still pending for that view.
 */
package com.obmenix.ma.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.squareup.picasso.Picasso;

/**
 * Shows one image at full size, fitted inside the screen. The image is given as a string Picasso
 * can load: a web url or a content/file Uri string.
 */
public class ImageViewerFrag extends BaseFrag {

    private static final String ARG_IMAGE_URL = "image_url";

    private ImageView imageView;

    /**
     * The url is kept in the arguments rather than a field, because the framework restores the
     * arguments when it recreates the fragment.
     */
    public static ImageViewerFrag newInstance(String imageUrl) {
        ImageViewerFrag imageViewerFrag = new ImageViewerFrag();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        imageViewerFrag.setArguments(args);
        return imageViewerFrag;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, like the other fragments.
        application().getApplicationComponent().plus(new ImageViewerModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_image_viewer, container, false);
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.full_image);
        // fit() waits until the ImageView is measured and resizes to its bounds, and centerInside
        // keeps the aspect ratio. For example, a 2000x1000 image in a 1080x1920 view is drawn at
        // 1080x540. A failed load shows the placeholder drawable.
        Picasso.with(getContext())
                .load(getArguments().getString(ARG_IMAGE_URL))
                .error(R.drawable.dw_image_placeholder)
                .fit()
                .centerInside()
                .into(imageView);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is released, so a slow download is not delivered into an
        // ImageView that is going away.
        Picasso.with(getContext()).cancelRequest(imageView);
        super.onDestroyView();
    }
}
