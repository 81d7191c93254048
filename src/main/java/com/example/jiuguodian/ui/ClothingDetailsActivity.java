/*
 * Clothing detail screen with a recommendation list that has a header and footer, bottom buttons,
 * and one shared purchase dialog. initBottomGoBuy builds the dialog first, because the list's
 * child clicks and the two buy buttons all call show on it. Whichever control opens the dialog
 * sets whichCheck, and the dialog's confirm button reads it to either show a success toast (0) or
 * open OrderJieSuanActivity (1). Row taps and the store and comment areas launch other screens,
 * and the back arrow closes this one.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ClothingRecommendAdapter;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.persenter.PClothingDetailsA;
import com.example.jiuguodian.utils.dialog.BottomJoinAndBuyDialog;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ClothingDetailsActivity extends XActivity<PClothingDetailsA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.ll_shop_kefu)
    LinearLayout llShopKefu;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_join_shopping)
    TextView tvJoinShopping;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    private View headerClothing;
    private View bottomClothing;

    private List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> stringList = new ArrayList<>();
    private BottomJoinAndBuyDialog bottomJoinAndBuyDialog;
    /**
     * Which action the dialog's confirm button performs: 0 shows the success toast, 1 opens the
     * order screen. It is set just before each show.
     */
    private int whichCheck;
    private int oldColorPosition = 0;
    private int oldSizePosition = 0;
    /**
     * Row data for the list; each entry is one row.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("服装详情页");

        // Must run before the listeners below can fire, since they call show on the dialog it
        // creates.
        initBottomGoBuy();

        // Four empty strings give the list four rows.
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClothingRecommendAdapter clothingRecommendAdapter = new ClothingRecommendAdapter(R.layout.item_clothing_recommend, strings);
        listRecyclerView.setAdapter(clothingRecommendAdapter);

        clothingRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A button inside a row always takes the toast branch, never the order screen.
                whichCheck = 0;
                bottomJoinAndBuyDialog.show();

            }
        });
        clothingRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Router.newIntent(context).to(ShopDetailsActivity.class).launch();
            }
        });
        initHeaderClothingDetails();
        initBottomClothingDetails();
        // Both views must be inflated by the two calls above first. The header sits before the
        // rows and the footer after them.
        clothingRecommendAdapter.addHeaderView(headerClothing);
        clothingRecommendAdapter.addFooterView(bottomClothing);
    }


    /**
     * 设置适配器的尾部
     */
    private void initBottomClothingDetails() {
        bottomClothing = View.inflate(context, R.layout.bottom_clothing_details, null);
    }

    /**
     * 设置适配器的头部
     */
    private void initHeaderClothingDetails() {
        headerClothing = View.inflate(context, R.layout.header_clothing_first, null);
    }

    @Override
    public PClothingDetailsA newP() {
        return new PClothingDetailsA();
    }


    /**
     * 底部弹出框---买买买
     */
    private void initBottomGoBuy() {
        // The null check makes repeat calls keep the first dialog and its listener.
        if (bottomJoinAndBuyDialog == null) {
            bottomJoinAndBuyDialog = new BottomJoinAndBuyDialog(context);

            /*底部弹出框*/
            bottomJoinAndBuyDialog.getGoodsImg();

            bottomJoinAndBuyDialog.getGoodsMoney();

            bottomJoinAndBuyDialog.getGoodsRepertory();

            bottomJoinAndBuyDialog.getGoodsType();

            bottomJoinAndBuyDialog.getGoodsBuyNumber();

            TextView goodsSure = bottomJoinAndBuyDialog.getGoodsSure();

            goodsSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (whichCheck == 0) { // 加入购物车
                        RxToast.success("加入购物车成功");
                    } else if (whichCheck == 1) { // 立即购买
                        Router.newIntent(context).to(OrderJieSuanActivity.class).launch();
                    }
                    // Runs after either branch, so the dialog also closes when whichCheck matches
                    // neither value.
                    bottomJoinAndBuyDialog.dismiss();
                }
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_store, R.id.ll_shop_kefu, R.id.ll_comment, R.id.tv_join_shopping, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Router.pop closes this screen and returns to the previous one.
                Router.pop(context);
                break;
            case R.id.ll_store:
                Router.newIntent(context).to(ShopIntroduceActivity.class).launch();
                break;
            case R.id.ll_comment:
                Router.newIntent(context).to(CommentListActivity.class).launch();
                break;
            case R.id.tv_join_shopping:
                // Set before show so the confirm button acts on the button that opened the dialog.
                whichCheck = 0;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.tv_buy:
                whichCheck = 1;
                bottomJoinAndBuyDialog.show();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clothing_details;
    }


}
