/*
 * Binds each product of a checkout to a row and nests a two-column grid of that product's delivery
 * options. The sign passed at construction picks regular or group prices. A tap on a delivery
 * option moves the check mark to it within that product and reports the product index, option
 * index and option value to the listener set through setSetExpressClickListener, which must be set
 * before any option is tapped. Products flagged as hidden collapse their options and lose any
 * check.
 */
package com.example.jiuguodian.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopBean;

import java.util.List;

public class OrderJieSuanAdapter extends BaseQuickAdapter<OrderShopBean.SkuListBean, BaseViewHolder> {
    /**
     * Holds 1 for regular prices or 2 for group prices; any other value leaves the price, yuan and
     * weight views as the holder last had them.
     */
    private String sign;

    public OrderJieSuanAdapter(int layoutResId, List<OrderShopBean.SkuListBean> data, String sign) {
        super(layoutResId, data);
        this.sign = sign;
    }


    //设置快递更新
    private SetExpressClickListener setExpressClickListener;

    @Override
    protected void convert(BaseViewHolder helper, OrderShopBean.SkuListBean item) {

        ImageView shopImage = helper.getView(R.id.shop_image);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopPrice = helper.getView(R.id.shop_price);
        TextView shopMoney = helper.getView(R.id.shop_chinaMoney);
        TextView shopWeight = helper.getView(R.id.shop_weight);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopNo = helper.getView(R.id.shop_no);
        Glide.with(mContext)
                .load(item.getMasterResourcesUrl())
                .into(shopImage);   //商品图

        shopName.setText(item.getSpuName());  //商品name
        if ("1".equals(sign)) {
            shopPrice.setText("￥ " + item.getSkuPrice() + item.getCurrency());//原价
            shopMoney.setText("(约" + item.getCnyPrice() + "元)");  //约合人民币
            shopWeight.setText(item.getSpuWeight() + item.getSpuMetering());//重量
        } else if ("2".equals(sign)) {
            shopPrice.setText("￥ " + item.getSkuGroupPrice() + item.getCurrency());//团购价
            shopMoney.setText("(约" + item.getCnyGroupPrice() + "元)");  //约合人民币
            shopWeight.setText(item.getSpuWeight() + item.getSpuMetering());//重量
        }

        shopType.setText(item.getAttribute());        //  规格
        shopNo.setText(item.getSkuNo());              //  货号


        //快递选择
        LinearLayout linearLayout = helper.getView(R.id.ll_express_type);
        List<OrderShopBean.ExpressDeliveryList> expressDeliveryList = item.getExpressDeliveryList();
        // An empty option list hides the delivery row; the hidden flag checked further down can
        // hide it again even when options exist.
        if (expressDeliveryList.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }


        //快递渲染
        RecyclerView expressRecycler = helper.getView(R.id.express_recycler);
        // A new grid manager and option adapter are built on each bind, so the click listener
        // below always closes over this bind's helper and option list.
        expressRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));


        ExpressOrderAdapter expressOrderAdapter = new ExpressOrderAdapter(R.layout.item_order_config, expressDeliveryList);
        expressRecycler.setAdapter(expressOrderAdapter);
        //点击运费调取传递服务
        //传递规格下标及运费下标
        expressOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderShopBean.ExpressDeliveryList item = expressOrderAdapter.getData().get(position);
                // The previous choice is this row's own checked option (the clicked one if none is).
                int expressOldPosition = position; //快递点击下标
                // If several options are checked, the last one found is treated as the previous
                // choice.
                for (int i = 0; i < expressOrderAdapter.getData().size(); i++) {
                    if (expressOrderAdapter.getData().get(i).isCheck()) expressOldPosition = i;
                }
                final OrderShopBean.ExpressDeliveryList itemOld =  expressOrderAdapter.getData().get(expressOldPosition);

                // The order matters. When the same option is clicked again, old and new are one
                // item, so it ends checked.
                itemOld.setCheck(false);   //恢复上一个选择的状态
                item.setCheck(true);   //更新当前下标 状态
                // Both rows are redrawn; on a repeat tap the same position is notified twice.
                expressOrderAdapter.notifyItemChanged(position);    //更新当前下标 状态
                expressOrderAdapter.notifyItemChanged(expressOldPosition);    //恢复上一个选择的状态


                //                      当前父适配器的下标    ,      当前子适配器的下标，     当前候选的快递方式
                String  expressDelivery = item.getExpressDelivery();   //选择快递方式
                // The parent index is the layout position minus one, which matches the data index
                // when one row, such as a header, precedes the products; a product at layout
                // position 3 is reported as 2.
                setExpressClickListener.setClick(helper.getLayoutPosition()-1, position,expressDelivery);    //进行传递，判断选择，并更新UI
            }
        });



        //隐藏时，将商品的快递候选框隐藏并清除选择状态
        if (item.isHide()) {
            // Every option's check is cleared in the shared list and the whole grid is redrawn, so
            // a product shown again starts with no delivery option chosen.
            linearLayout.setVisibility(View.GONE);
            List<OrderShopBean.ExpressDeliveryList> data = expressOrderAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(false);
            }


            expressOrderAdapter.notifyDataSetChanged();

        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

    }




    //设置快递点击监听
    public void setSetExpressClickListener(SetExpressClickListener setExpressClickListener) {
        this.setExpressClickListener = setExpressClickListener;
    }

    //设置下标的传递
    public interface SetExpressClickListener {
        //父适配器下标 ， 快递下标 ， 快递方式
        void setClick(int parentPosition, int position, String expressDelivery);
    }

}
