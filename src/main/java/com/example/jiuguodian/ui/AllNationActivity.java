/*
 * Shows two lists fed by PAllNationA: countries in nationRecycler and recommended cities in
 * cityRecycler. Each list starts empty and is filled by its own result method when the reply code
 * is "200". The tap handlers write the chosen name into Constant's static fields before launching,
 * so the choice lasts beyond this activity even though the intent carries at most the country id.
 * Both requests start together at the end of initData, and each result touches only its own
 * adapter.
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
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.AllCityAdapter;
import com.example.jiuguodian.adapter.RightCityAdapter;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.persenter.PAllNationA;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家, opened with the current country as "city". A country becomes
 * Constant.LOCATION_NATION (the home feed's country) and opens its cities in CityDetailsActivity
 * ("cityId"). A recommended city becomes Constant.LOCATION_CITY and opens the discovery tab, as a
 * city picked in CityDetailsActivity does.
 */
public class AllNationActivity extends XActivity<PAllNationA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_now_nation)
    TextView tvNowNation;
    @BindView(R.id.nation_recycler)
    RecyclerView nationRecycler;
    @BindView(R.id.city_recycler)
    RecyclerView cityRecycler;

    private AllCityAdapter allCityAdapter;
    private RightCityAdapter rightCityAdapter;
    private List<AllCityBean.CountryListBean> countryList = new ArrayList<>();
    private List<RecommendCityBean.RecommendCityListBean> cityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_nation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("选择国家");
        // A missing "city" extra is null, and string concatenation shows it as "当前：null".
        tvNowNation.setText("当前：" + getIntent().getStringExtra("city"));

        nationRecycler.setLayoutManager(new LinearLayoutManager(context));
        allCityAdapter = new AllCityAdapter(R.layout.item_all_city, countryList);
        nationRecycler.setAdapter(allCityAdapter);
        allCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The country is read from the adapter's data at the tapped position; its name
                // goes to Constant and its id goes into the intent.
                AllCityBean.CountryListBean country = allCityAdapter.getData().get(position);
                Constant.LOCATION_NATION = country.getCountryName();
                Router.newIntent(context).putString("cityId", country.getId()).to(CityDetailsActivity.class).launch();
            }
        });

        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        rightCityAdapter = new RightCityAdapter(R.layout.item_right_city, cityList);
        cityRecycler.setAdapter(rightCityAdapter);
        rightCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the city name is stored; no id travels, and MainActivity receives just
                // "curr" = 1.
                Constant.LOCATION_CITY = rightCityAdapter.getData().get(position).getCity();
                Router.newIntent(context).putInt("curr", 1).to(MainActivity.class).launch();
            }
        });

        // The two requests are independent, since each result method replaces the data of one
        // adapter only.
        getP().getAllCity();
        getP().getRecommendCity();
    }

    @Override
    public PAllNationA newP() {
        return new PAllNationA();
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
        // A null or non-"200" code leaves the country list as it was, without any message.
        if ("200".equals(allCityBean.getCode())) {
            allCityAdapter.replaceData(allCityBean.getCountryList());
        }
    }

    public void getRecommendCityResult(RecommendCityBean recommendCityBean) {
        // The same rule applies to the recommended-city list, independently of the country reply.
        if ("200".equals(recommendCityBean.getCode())) {
            rightCityAdapter.replaceData(recommendCityBean.getRecommendCityList());
        }
    }
}
