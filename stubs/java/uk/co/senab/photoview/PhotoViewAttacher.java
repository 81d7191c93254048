// Stand-in for PhotoView 1.x's uk.co.senab.photoview.PhotoViewAttacher: watches an ImageView's
// touches and reports a single tap as onPhotoTap(view, x, y), x and y being the tap's position as a
// fraction (0..1) of the view's width and height. (No pinch zoom here.)
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector detector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    return false;
                }
                float w = Math.max(1, PhotoViewAttacher.this.imageView.getWidth());
                float h = Math.max(1, PhotoViewAttacher.this.imageView.getHeight());
                // Fractions of the view's size here; PhotoView's attacher measures them against
                // the displayed drawable's bounds, so letterboxed margins give other values.
                photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, e.getX() / w, e.getY() / h);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
