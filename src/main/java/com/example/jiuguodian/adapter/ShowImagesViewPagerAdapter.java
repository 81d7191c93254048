/*
 * Pages through a list of image URLs with one zoomable PhotoView per page, loaded by Glide.
 * instantiateItem creates the view, adds it to the pager and returns it as the page key, and
 * destroyItem removes that same view. isViewFromObject can then match a page to its key by
 * identity.
 */
package com.example.jiuguodian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImagesViewPagerAdapter extends PagerAdapter {

    private ArrayList<String> images;
    private Context context;

    public ShowImagesViewPagerAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per URL; a null list would throw here.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(context);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }
        });
        // A transparent background lets whatever is behind the pager show around an image that
        // does not fill the page.
        photoView.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context).load(images.get(position)).into(photoView);
        // Each page fills the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so identity is the match.
        return view == object;
    }

}
