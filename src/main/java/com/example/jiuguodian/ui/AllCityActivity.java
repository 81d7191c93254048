/*
 * Lists countries fetched by PAllCityA and opens CityDetailsActivity with the id of the tapped
 * country. initData builds the adapter over an empty list and only then asks the presenter for
 * data. The rows appear when getAllCityResult swaps in the reply's country list.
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
import com.example.jiuguodian.adapter.AllCityAdapter;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.persenter.PAllCityA;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the countries; one opens its cities in CityDetailsActivity ("cityId").
 */
public class AllCityActivity extends XActivity<PAllCityA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private AllCityAdapter allCityAdapter;
    /**
     * Starts empty so the adapter can exist before the reply; replaceData later fills the adapter
     * with the reply's list.
     */
    private List<AllCityBean.CountryListBean> countryList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("选择城市");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        allCityAdapter = new AllCityAdapter(R.layout.item_all_city, countryList);
        listRecyclerView.setAdapter(allCityAdapter);
        allCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The country is looked up by position in the adapter's current data, which is the
                // list replaceData fills and the rows show.
                Router.newIntent(context)
                        .putString("cityId", allCityAdapter.getData().get(position).getId())
                        .to(CityDetailsActivity.class)
                        .launch();
            }
        });
        // The request goes out last, after the adapter and click handler are ready to receive its
        // result.
        getP().getAllCity();
    }

    @Override
    public PAllCityA newP() {
        return new PAllCityA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getAllCityResult(AllCityBean allCityBean) {
        // The string literal is compared first, so a null code counts as failure instead of
        // throwing. On failure the list keeps its old rows and no message is shown.
        if ("200".equals(allCityBean.getCode())) {
            allCityAdapter.replaceData(allCityBean.getCountryList());
        }
    }
}
