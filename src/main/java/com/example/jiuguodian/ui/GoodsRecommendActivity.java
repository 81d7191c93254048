/*
 * Shows a two-pane category picker in which the left list holds top-level categories and the right
 * list shows the entries of the checked one. initData asks the presenter for the category list and
 * wires both adapters. getShopRecommendResult fills the left pane and checks the first row, and
 * each later tap requests that row's details, which getShopRecommendDetailsResult puts into the
 * right pane. oldPosition is shared by the tap handler and the default selection, which both treat
 * row 0 as checked at start.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.RecommendLeftAdapter;
import com.example.jiuguodian.adapter.RecommendRightAdapter;
import com.example.jiuguodian.bean.GoodsTypeBean;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;
import com.example.jiuguodian.persenter.PGoodsRecommendA;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 推荐商品类
 */

public class GoodsRecommendActivity extends XActivity<PGoodsRecommendA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recommend_product)
    TextView recommendProduct;
    @BindView(R.id.recommend_store)
    TextView recommendStore;
    @BindView(R.id.recommend_left_recycler)
    RecyclerView recommendLeftRecycler;
    @BindView(R.id.recommend_right_recycler)
    RecyclerView recommendRightRecycler;
    private RecommendLeftAdapter recommendLeftAdapter;
    private RecommendRightAdapter recommendRightAdapter;
    private List<GoodsTypeBean.OneCategoryListBean> goodsTypeBeans = new ArrayList<>();
    /**
     * Index of the checked left row; it starts at 0 to match getShopRecommendResult checking the
     * first category by default.
     */
    private int oldPosition = 0;
    private List<GoodsTypeDetailsBean.CategoryListBeanX> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_recommend;
    }

    /**
     * 初始化
     */
    @Override
    public PGoodsRecommendA newP() {
        return new PGoodsRecommendA();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("分类选择");
        // The reply is handled by getShopRecommendResult, which uses recommendLeftAdapter; that
        // adapter is assigned only below, so the reply must arrive after initData returns.
        getP().getShopRecommendList();
        recommendLeftRecycler.setLayoutManager(new LinearLayoutManager(context));
        //创建适配器
        recommendLeftAdapter = new RecommendLeftAdapter(R.layout.item_left_city, goodsTypeBeans);
        recommendLeftRecycler.setAdapter(recommendLeftAdapter);
        //为适配器设置点击事件
        recommendLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the already-checked row stops here, so no duplicate details request goes
                // out.
                if (position == oldPosition){
                    return;
                }

                // newBean holds the tapped row and oldBean the previously checked row; the tapped
                // one becomes checked.
                GoodsTypeBean.OneCategoryListBean newBean = recommendLeftAdapter.getData().get(position);
                GoodsTypeBean.OneCategoryListBean oldBean = recommendLeftAdapter.getData().get(oldPosition);

                // Only the two affected rows are redrawn; with oldPosition 0 and a tap on row 2,
                // row 2 becomes checked, row 0 unchecked, oldPosition becomes 2 and row 2's id is
                // sent for details.
                newBean.setCheck(true);
                oldBean.setCheck(false);
                recommendLeftAdapter.notifyItemChanged(position);
                recommendLeftAdapter.notifyItemChanged(oldPosition);

                oldPosition = position;
                getP().getShopRecommendDetails(newBean.getId());

        });

        recommendRightRecycler.setLayoutManager(new LinearLayoutManager(context));
        recommendRightAdapter = new RecommendRightAdapter(R.layout.item_recommend_right, stringList);
        recommendRightRecycler.setAdapter(recommendRightAdapter);
        recommendRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.recommend_product, R.id.recommend_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.recommend_product:
                break;
            case R.id.recommend_store:
                Router.newIntent(context)
                        .to(RecommendStoreActivity.class)
                        .launch();
                break;
        }
    }

    public void getShopRecommendResult(GoodsTypeBean bean) {
        // The constant-first comparison treats a null code as failure, and any code other than
        // "200" leaves the panes unchanged.
        if ("200".equals(bean.getCode())){
            List<GoodsTypeBean.OneCategoryListBean> oneCategoryList = bean.getOneCategoryList();

            recommendLeftAdapter.replaceData(oneCategoryList);
            // 默认选中第一个分类并加载其详情
            if (oneCategoryList != null && !oneCategoryList.isEmpty()) {
                oneCategoryList.get(0).setCheck(true);
                getP().getShopRecommendDetails(oneCategoryList.get(0).getId());
            }
        }
    }

    public void getShopRecommendDetailsResult(GoodsTypeDetailsBean bean) {
        if ("200".equals(bean.getCode())){
            List<GoodsTypeDetailsBean.CategoryListBeanX> categoryList = bean.getCategoryList();

            // The right pane is replaced whole on each successful reply, so switching categories
            // discards the previous entries.
            recommendRightAdapter.replaceData(categoryList);
            recommendRightAdapter.notifyDataSetChanged();
        }
    }

}
