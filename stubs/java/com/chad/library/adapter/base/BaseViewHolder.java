// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base) BaseViewHolder, written from this app's callers.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Row holder with a view cache, text setters and child-click registration. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Clicks on these children go to the adapter's OnItemChildClickListener, with the clicked view
     * and the row's index in getData().
     */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            if (view == null) {
                continue;
            }
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    BaseQuickAdapter.OnItemChildClickListener listener = adapter == null ? null : adapter.getOnItemChildClickListener();
                    int position = getLayoutPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }
}
