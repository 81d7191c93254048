/*
 * Binds a list of LocalMedia into grid tiles that all come from one item layout. Each tile is
 * either a picture with a delete button or an empty add tile. setList keeps the caller's list and
 * never notifies, so the caller must call notifyDataSetChanged after changing that list. The add
 * tile reports to the constructor's listener. Picture taps and delete taps report to the
 * OnItemClickListener set later.
 */
package com.example.jiuguodian.updateview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures or videos, followed by an "add" tile while fewer than selectMax are
 * picked. Taps are only reported; the activity edits the list itself.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Both view types inflate the same layout. The type only decides which of tvAdd and tvDel is
     * visible and which click handlers are attached.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on tiles. Once list.size() reaches it, the add tile is no longer counted.
     */
    private int selectMax = 9;
    /**
     * Called without a null check when the add tile is tapped, so the constructor needs a non-null
     * listener.
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference itself, so later edits to the caller's list show up after the next
     * notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four picked items give 5 tiles (the fifth is the add tile), and nine
        // give 9 tiles with no add tile. A list longer than selectMax is shown in full.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add slot is always the index just past the list. When the list is full, getItemCount
        // ends before that index, so the add slot is never bound.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Clears any picture a recycled holder still shows from an earlier binding.
            holder.fiv.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDel.setVisibility(View.GONE);
            // Click handlers are set on every bind because holders are reused across both view
            // types.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Compressed file when there is one, else the original path or the draft's URL.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.fiv);
        // getAdapterPosition is read at click time, so the position is current after items move.
        // RecyclerView gives -1 while the holder has no position.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDeleteClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    /**
     * Caches the three views of the item layout so each bind skips the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        TextView tvAdd;
        TextView tvDel;

        ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onItemDeleteClick(int position, View v);
    }
}
