/*
 * Turns a typed address into coordinates and opens a driving route to it. The search button starts
 * an asynchronous geocode with the trimmed text. onGeocodeSearched takes the first match and
 * builds a start point from the location kept in Constant and an end point named after the typed
 * text. It then opens the route screen with MapNaviActivity as the page that shows it. The
 * GeocodeSearch is made in initData, so a search can only start after that.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAddressSearchA;

/**
 * 地址搜索: the address entered is geocoded and a driving route to it is opened in
 * MapNaviActivity, from the current location, as the shop pages do. An address that is not
 * found keeps no coordinate, like theirs.
 */
public class AddressSearchActivity extends XActivity<PAddressSearchA> implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private GeocodeSearch geocoderSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("地址搜索");
        // The activity itself is the listener, so both geocoding callbacks below arrive here.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public PAddressSearchA newP() {
        return new PAddressSearchA();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_search:
                geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(etAddress.getText().toString().trim(), ""));
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LatLng pTo = null;
        // The result code in i is not checked; only a non-empty address list decides whether a
        // coordinate is used.
        if (geocodeResult.getGeocodeAddressList() != null && !geocodeResult.getGeocodeAddressList().isEmpty()) {
            LatLonPoint point = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint();
            pTo = new LatLng(point.getLatitude(), point.getLongitude());
        }
        Poi start = new Poi(Constant.LOCATION_ADDRESS, new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE), "");
        // The end name is read from the field again, so text changed after the search started
        // becomes the name.
        Poi end = new Poi(etAddress.getText().toString().trim(), pTo, "");
        // null is passed for the waypoints, so the route has no stops between start and end.
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        amapNaviParams.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, null, MapNaviActivity.class);
    }

    /**
     * This class only asks for forward geocoding, so this callback has nothing to do.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }
}
