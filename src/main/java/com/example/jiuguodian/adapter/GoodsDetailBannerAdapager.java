/*
 * Pages a list of image URLs. instantiateItem builds a new ImageView per page, starts a Glide load
 * into it, adds it to the container and returns the view itself as the page key. isViewFromObject
 * then matches that key by identity, and destroyItem removes it. Tap handling goes through the
 * optional listener field, which is read at tap time, so it may be set before or after pages
 * exist.
 */
package com.example.jiuguodian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Banner of image URLs, one ImageView per page. A tap reports the page position through
 * setImageViewOncli.
 */
public class GoodsDetailBannerAdapager extends PagerAdapter {

    private Context context;
    private List<String> urls;
    private setImageViewOncli imageViewOncli;

    public GoodsDetailBannerAdapager(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // The page count is the size of the URL list; an empty list gives no pages.
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (imageViewOncli != null) {
                    imageViewOncli.setOnDian(position);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setImageViewOncli(setImageViewOncli imageViewOncli) {
        this.imageViewOncli = imageViewOncli;
    }

    /**
     * Tap on the picture at position.
     */
    public interface setImageViewOncli {
        void setOnDian(int position);
    }
}
