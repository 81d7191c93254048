/*
 * Binds one attribute group per row: its name and a four-column grid of values drawn by
 * GoodsTypeAdapter. Tapping a value checks it and unchecks the value checked before, so a group
 * keeps one checked value, then reports the row and value positions to the listener. The two
 * position fields are shared by all rows and remember the last tapped row and value. When a tap
 * comes from another row, the old value is found by scanning that row's check flags.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShopTypeBean;

import java.util.List;

public class SpuTypeAdapter extends BaseQuickAdapter<ShopTypeBean.SpuAttributeMapBean, BaseViewHolder> {

    /**
     * Index of the value last checked, valid only for the row in oldPosition.
     */
    private int oldColorPosition = 0;
    /**
     * Layout position of the row tapped last; it starts at 0, so a first tap in row 0 takes the
     * same-row path with value 0 as the old one.
     */
    private int oldPosition = 0;

    public SpuTypeAdapter(int layoutResId, @Nullable List<ShopTypeBean.SpuAttributeMapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopTypeBean.SpuAttributeMapBean bean) {

        helper.setText(R.id.tv_goods_type, bean.getAttributeName());
        final RecyclerView typeRecycler = helper.getView(R.id.goods_type_recycler);
        typeRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A new grid adapter is built on each bind, so the checked value is kept only in the value
        // beans' flags.
        final GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(R.layout.item_goods_color, bean.getAttributeValueList());
        typeRecycler.setAdapter(goodsTypeAdapter);

        //oldColorPosition用于标记上一次选择的颜色
        goodsTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read at click time rather than at bind time, so it gives the row's current
                // position.
                int layoutPosition = helper.getLayoutPosition();
                if (layoutPosition == oldPosition) {
                    if (position == oldColorPosition) {
                        // Tapping the value already checked stops here, with no redraw and no
                        // callback.
                        return;
                    }
                    ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean newBean = goodsTypeAdapter.getData().get(position);
                    ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean oldBean = goodsTypeAdapter.getData().get(oldColorPosition);
                    newBean.setCheck(true);
                    oldBean.setCheck(false);
                    // Both items are redrawn, the new one ticked and the old one cleared.
                    goodsTypeAdapter.notifyItemChanged(position);
                    goodsTypeAdapter.notifyItemChanged(oldColorPosition);
                    //将新的位置赋给oldColorPosition进行标记
                    oldColorPosition = position;
                    oldPosition = layoutPosition;
                } else {
                    // A different row: the old value is the one this row has checked. For example,
                    // with row 0 at index 1, after row 1 index 2, clicking row 0 index 3 unchecks
                    // row 0 index 1 and checks index 3. Clicking the checked value returns without
                    // a callback.
                    oldColorPosition = 0;
                    for (int i = 0; i < goodsTypeAdapter.getData().size(); i++) {
                        if (goodsTypeAdapter.getData().get(i).isCheck()) {
                            oldColorPosition = i;
                        }
                    }
                    if (position == oldColorPosition) {
                        return;
                    }
                    ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean newBean = goodsTypeAdapter.getData().get(position);
                    ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean oldBean = goodsTypeAdapter.getData().get(oldColorPosition);
                    newBean.setCheck(true);
                    oldBean.setCheck(false);
                    goodsTypeAdapter.notifyItemChanged(position);
                    goodsTypeAdapter.notifyItemChanged(oldColorPosition);
                    //将新的位置赋给oldColorPosition进行标记
                    oldColorPosition = position;
                    oldPosition = layoutPosition;
                }

                // The listener is called with no null check, so it has to be set before the first
                // tap that changes a value.
                setOnClickTypeListener.setOnTypeClick(helper.getLayoutPosition(), position);
            }
        });
    }

    private setOnClickTypeListener setOnClickTypeListener;

    /**
     * Receives the row (attribute group) position first, then the tapped value's position within
     * that row.
     */
    public interface setOnClickTypeListener {
        void setOnTypeClick(int firstPosition, int secondPosition);
    }

    public setOnClickTypeListener getSetOnClickTypeListener() {
        return setOnClickTypeListener;
    }

    public void setSetOnClickTypeListener(setOnClickTypeListener setOnClickTypeListener) {
        this.setOnClickTypeListener = setOnClickTypeListener;
    }
}
