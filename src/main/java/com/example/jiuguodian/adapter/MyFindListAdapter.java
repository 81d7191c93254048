package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyFindListBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class MyFindListAdapter extends BaseQuickAdapter<MyFindListBean.GoodShareListBean, BaseViewHolder> {

    public MyFindListAdapter(int layoutResId, List<MyFindListBean.GoodShareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFindListBean.GoodShareListBean item) {

        ImageView imageView=helper.getView(R.id.shop_img);
        Glide.with(mContext)
                .load(item.getResourcesUrl())
                .into(imageView);   //设置图片到布局中


        helper.setText(R.id.shop_name, item.getContent());   //设置图片标题


        //设置 Item的间距
        int layoutPosition = helper.getLayoutPosition(); //获取下标
        LinearLayout ll_item_shop = helper.getView(R.id.ll_item_shop);
        // Built from the current params so width and height are kept and only the margins change.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ll_item_shop.getLayoutParams());
        int wideMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(35);
        int narrowMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(15);
        // The margins alternate by parity, giving 35 on the outer edges and 15+15 between columns.
        // For example, position 4 gives (wide, wide, narrow, 0) and position 5 gives (narrow, wide, wide,
        // 0). The layout position is used, so any row placed ahead of the items flips the sides.
        int adjustNum=layoutPosition%2;   //下标对2求余,进行左右间距判断
        if (adjustNum==0){
            layoutParams.setMargins(wideMargin,wideMargin,narrowMargin,0);
        }else if (adjustNum==1){
            layoutParams.setMargins(narrowMargin,wideMargin,wideMargin,0);
        }
        ll_item_shop.setLayoutParams(layoutParams);


    }

}
