// Stand-in for PhotoView 1.x's uk.co.senab.photoview.PhotoView: an ImageView (centred, fitted)
// whose single taps are reported through its PhotoViewAttacher.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
