/*
 * Lays out items in a grid of spanCount columns or rows by passing every constructor argument
 * straight to GridLayoutManager. It adds no behaviour of its own.
 */
package com.example.jiuguodian.updateview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the picture/video pickers inside the scrolling publish page. The support library's
 * GridLayoutManager auto-measures, so wrap_content grids take the height of all their rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
