// Stand-in for com.gcssloop.widget.RCImageView (an ImageView with rounded corners): here a plain
// ImageView, used as the app uses it (setImageResource, Glide into).
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView, so the library's rounded-corner clipping is not applied.
 */
public class RCImageView extends ImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
