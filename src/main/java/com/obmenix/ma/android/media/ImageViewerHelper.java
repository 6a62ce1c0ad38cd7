package com.obmenix.ma.android.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the images of an ImageCollection one at a time inside a container that holds the image
 * viewer views: browse with previous/next, remove the shown image, and ask the listener for a
 * new photo from the camera or the gallery. When the collection is full the add buttons are
 * disabled and the limit notice shows.
 */
public class ImageViewerHelper {

    @BindView(R.id.photo_count_indicator) TextView photoCountIndicatorTextView;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.previous_media) ImageButton previousMediaButton;
    @BindView(R.id.next_media) ImageButton nextMediaButton;
    @BindView(R.id.clear_media) ImageButton clearMediaButton;
    @BindView(R.id.image_viewer_photo_btn) LinearLayout takePhotoButton;
    @BindView(R.id.image_viewer_gallery_btn) LinearLayout pickPhotoButton;
    @BindView(R.id.photo_max_indicator) TextView photoMaxIndicatorTextView;

    private final Context context;
    private final ImageCollection images;
    private final Listener listener;

    public ImageViewerHelper(ViewGroup container, ImageCollection images, Listener listener) {
        this.context = container.getContext();
        this.images = images;
        this.listener = listener;
        // ButterKnife fails if the container lacks any bound id. Clicks are handled only after
        // this binding.
        ButterKnife.bind(this, container);
    }

    /**
     * Draws the shown image, the counter, the browse buttons and the limit notice from the
     * collection's current state.
     */
    public void refresh() {
        // Reads the collection's state at call time. Call again after any change made to the
        // collection elsewhere.
        List<Uri> paths = images.getImagePaths();
        int count = paths.size();
        int position = images.getPosition();
        // Cancelled first, so a slow earlier load cannot overwrite the placeholder or the newer
        // image.
        cancel();
        if (count == 0) {
            imageView.setImageResource(R.drawable.dw_image_placeholder);
            photoCountIndicatorTextView.setVisibility(View.GONE);
            previousMediaButton.setVisibility(View.GONE);
            nextMediaButton.setVisibility(View.GONE);
            clearMediaButton.setVisibility(View.GONE);
        } else {
            // Relies on position being inside the list; ImageCollection clamps it after removals.
            Picasso.with(context)
                    .load(paths.get(position))
                    .placeholder(R.drawable.dw_image_placeholder)
                    .error(R.drawable.dw_image_placeholder)
                    .fit()
                    .centerInside()
                    .into(imageView);
            // The arguments are the 1-based index and the count, e.g. 1 and 3 for the first of
            // three images.
            photoCountIndicatorTextView.setText(context.getString(R.string.rpt_photo_count, position + 1, count));
            photoCountIndicatorTextView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space, so the layout does not shift while browsing.
            previousMediaButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
            nextMediaButton.setVisibility(position < count - 1 ? View.VISIBLE : View.INVISIBLE);
            clearMediaButton.setVisibility(View.VISIBLE);
        }
        // Checked whether or not the collection is empty: the add buttons depend only on the
        // limit.
        boolean full = images.isFull();
        takePhotoButton.setEnabled(!full);
        pickPhotoButton.setEnabled(!full);
        photoMaxIndicatorTextView.setText(context.getString(R.string.rpt_photo_max, ImageCollection.MAX_IMAGES));
        photoMaxIndicatorTextView.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops a pending image load.
     */
    public void cancel() {
        Picasso.with(context).cancelRequest(imageView);
    }

    /**
     * The empty image area doubles as a camera button.
     */
    @OnClick(R.id.image) void onimageTakePhotoClicked() {
        // Once an image is shown, tapping it does nothing.
        if (images.getImagePaths().isEmpty()) {
            listener.onCameraButtonClicked();
        }
    }

    /**
     * Previous and next are only visible while there is an image on that side.
     */
    @OnClick(R.id.previous_media) void onPreviousPhotoClicked(View v) {
        images.setPosition(images.getPosition() - 1);
        refresh();
    }

    @OnClick(R.id.next_media) void onNextPhotoClicked(View v) {
        images.setPosition(images.getPosition() + 1);
        refresh();
    }

    @OnClick(R.id.clear_media) void onClearMediaClicked() {
        // removeCurrentImage clamps the position, so refresh shows a valid image or the
        // placeholder.
        images.removeCurrentImage();
        refresh();
    }

    /**
     * The add buttons are disabled while the collection is full.
     */
    @OnClick(R.id.image_viewer_photo_btn) void onTakePhotoClicked() {
        listener.onCameraButtonClicked();
    }

    @OnClick(R.id.image_viewer_gallery_btn) void onPickPhotoClicked() {
        listener.onGalleryButtonClicked();
    }

    /**
     * These only ask for a new image. The listener must pass the result to the collection and then
     * call refresh.
     */
    public interface Listener {
        void onCameraButtonClicked();
        void onGalleryButtonClicked();
    }
}
