// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base) BaseQuickAdapter, written from this app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one layout per item. Rows, in order: one header row
 * (all header views stacked), the items (or the empty view while there are none), one footer row,
 * and a load-more row while load-more is armed. Click positions are indexes into getData().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Swaps the items (headers and footers stay) and re-arms load-more. */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        }
    }

    // ----- header / footer / empty view -----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getBodyCount() {
        return isEmptyShown() ? 1 : mData.size();
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && !mLoadMoreEnd && !mData.isEmpty() ? 1 : 0;
    }

    private static LinearLayout newStack(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newStack(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    /** Replaces the first header view, or adds it when there is none. */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newStack(footer.getContext());
        }
        int index = mFooterLayout.getChildCount();
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + getBodyCount());
        }
        return index;
    }

    /** Shown in place of the items while getData() is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ----- load more -----

    /** Called when the end of the list is shown, until loadMoreComplete or loadMoreEnd. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /** The page asked for has arrived; the next end of list asks again. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        notifyItemChanged(getItemCount() - 1);
    }

    /** No more pages: load-more stops asking (until replaceData). */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        int position = getItemCount() - 1;
        mLoading = false;
        mLoadMoreEnd = true;
        // This stub removes the load-more row. BRVAH 2.x's loadMoreEnd() keeps the row and shows
        // its end state, and removes it only for loadMoreEnd(true).
        notifyItemRemoved(position);
    }

    private void autoLoadMore() {
        if (mLoading || getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ----- clicks -----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** The view with viewId in the row at that layout position, or null when the row is not laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        // While the empty view shows, this stub still counts the header and footer rows. By
        // default BRVAH 2.x counts only the empty view then, unless setHeaderAndEmpty or
        // setHeaderFooterEmpty turns those rows on.
        return getHeaderLayoutCount() + getBodyCount() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (isEmptyShown()) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
        } else if (index < mData.size()) {
            return 0;
        }
        index -= getBodyCount();
        if (index < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    private static boolean isSpecial(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detached(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                view = detached(mFooterLayout);
                break;
            case EMPTY_VIEW:
                view = detached(mEmptyLayout);
                break;
            case LOADING_VIEW:
                // This stub shows only a spinner here. BRVAH 2.x inflates its LoadMoreView, which
                // also has failed and end states.
                FrameLayout loading = new FrameLayout(mContext);
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loading.addView(new ProgressBar(mContext), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view = loading;
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        // This stub always creates a plain BaseViewHolder, while BRVAH 2.x creates an instance of
        // the adapter's K class by reflection.
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            autoLoadMore();
            return;
        }
        if (isSpecial(viewType)) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    if (mOnItemClickListener != null && layoutPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, layoutPosition - getHeaderLayoutCount());
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : items.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
