/*
 * Wraps any PagerAdapter in a LoopAdapter that adds the two copy pages and converts between inner
 * pager positions and real positions. A private listener registered in init translates every
 * callback for the single outer listener. When scrolling goes idle on a copy, it moves to the
 * original without animation. lastRealPosition is shared by setAdapter and onPageSelected to drop
 * the repeated report that this jump causes.
 */
package com.example.jiuguodian.utils.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Endless banner. With more than one page the adapter is wrapped with a copy of the last page in
 * front and of the first page behind; when a swipe settles on a copy the pager jumps to the page
 * it copies. setCurrentItem and the page-change listener use real data positions.
 * The wrapped adapter must create a new view on each instantiateItem, since one page can be shown
 * twice (as itself and as a copy).
 */
public class LoopViewPager extends ViewPager {

    /**
     * Null until setAdapter gets a non-null adapter, and every callback checks it first.
     */
    private LoopAdapter loopAdapter;
    /**
     * Only one outer listener is kept.
     */
    private OnPageChangeListener outerListener;
    /**
     * -1 before any page is reported, so the first selection always passes the check in
     * onPageSelected.
     */
    private int lastRealPosition = -1;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null && loopAdapter != null) {
                    // Scrolling from the last real page towards the rear copy reports the position
                    // of the last real page.
                    outerListener.onPageScrolled(loopAdapter.toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (loopAdapter == null) {
                    return;
                }
                int real = loopAdapter.toReal(position);
                // Landing on a copy and then jumping to its original reports the page once.
                if (real != lastRealPosition) {
                    lastRealPosition = real;
                    if (outerListener != null) {
                        outerListener.onPageSelected(real);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && loopAdapter != null) {
                    // getCurrentItem is not overridden, so this is the inner position.
                    int inner = LoopViewPager.super.getCurrentItem();
                    // With 3 pages (inner 0 to 4), inner 4 maps to real 0 and back to inner 1, and
                    // inner 0 maps to real 2 and back to inner 3. Inners 1 to 3 map to themselves,
                    // so no jump happens.
                    int original = loopAdapter.toInner(loopAdapter.toReal(inner));
                    if (inner != original) {
                        // Without smooth scrolling the jump is instant. It fires onPageSelected
                        // for the original, which gives the same real position and is dropped.
                        LoopViewPager.super.setCurrentItem(original, false);
                    }
                }
                // The state reaches the outer listener after any jump, so at IDLE the pager
                // already shows a real page.
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A new wrapper is made on every call. lastRealPosition is reset so the new adapter's
        // first page is reported.
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        lastRealPosition = -1;
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) {
            // Starts on inner 1, which is real page 0, rather than on the front copy. With one
            // page, toInner(0) is 0.
            super.setCurrentItem(loopAdapter.toInner(0), false);
        }
    }

    /**
     * Shows the page at this real data position.
     */
    @Override
    public void setCurrentItem(int item) {
        // With no adapter the item is passed through as given. The two-argument setCurrentItem is
        // not overridden and takes inner positions.
        super.setCurrentItem(loopAdapter == null ? item : loopAdapter.toInner(item));
    }

    /**
     * Positions given to the listener are real data positions.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // addOnPageChangeListener is not overridden, so listeners added that way receive inner
        // positions.
        outerListener = listener;
    }

    /**
     * Shows n > 1 pages as n + 2 inner positions. Inner 0 copies real n-1, inners 1 to n are reals
     * 0 to n-1, and inner n+1 copies real 0. With zero or one page it passes everything through
     * unchanged.
     */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        private boolean loops() {
            return adapter.getCount() > 1;
        }

        int toReal(int inner) {
            if (!loops()) {
                return inner;
            }
            int n = adapter.getCount();
            // Java's % keeps the sign of inner - 1, so the + n and the second % keep the result
            // non-negative. With n = 3, inner 0 gives (-1 % 3 + 3) % 3 = 2.
            return ((inner - 1) % n + n) % n;
        }

        int toInner(int real) {
            return loops() ? real + 1 : real;
        }

        @Override
        public int getCount() {
            // Two extra slots for the copies, but only when there is more than one page.
            return loops() ? adapter.getCount() + 2 : adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Copies are built by the wrapped adapter at a real position, so it never sees a
            // position past its own count.
            return adapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Translated the same way as instantiateItem, so the wrapped adapter destroys at the
            // position it built the object for.
            adapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matching a view to its object needs no position, so the call passes straight
            // through.
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }
    }
}
