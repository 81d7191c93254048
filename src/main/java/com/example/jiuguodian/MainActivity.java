/*
 * Acts as the app's bottom-tab shell. initData builds the fragments in tab order, wires the tab
 * bar to showTab, then starts the IM sign-in and the location read. Tab taps, the launch intent
 * and onNewIntent all switch tabs through showTab. showTab keeps currIndex, the fragment
 * transaction, the tab bar highlight and the video bus event in step. getIMLoginSignResult takes
 * the signature response and logs in to TUIKit with it.
 */
package com.example.jiuguodian;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.TabEntity;
import com.example.jiuguodian.fragment.FindFragment;
import com.example.jiuguodian.fragment.MainFragment;
import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.fragment.ShoppingCartFragment;
import com.example.jiuguodian.persenter.PMainA;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: five bottom tabs, each a fragment shown in main_container. The int extra "curr"
 * picks the tab (0 home, 1 discovery, 2 find, 3 cart, 4 my). Every change posts a
 * MainSelectVideoBean with the tab index, so only the shown tab's videos play. When a user is
 * stored, it signs in to IM on opening. It also reads the phone's last known position into
 * Constant.LOCATION_LATITUDE / LOCATION_LONGITUDE, asking for the location permission first.
 */
public class MainActivity extends XActivity<PMainA> {
    /**
     * Request code used to recognise the location permission answer in onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;

    @BindView(R.id.main_tab)
    CommonTabLayout mainTab;

    private String[] mTitles = {"首页", "探店", "发现", "购物车", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at -1 so that the first showTab call, whatever its index, is never skipped by the
     * same-tab check.
     */
    private int currIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order = tab index.
        fragments.add(new MainFragment());
        fragments.add(new ShopFragment());
        fragments.add(new FindFragment());
        fragments.add(new ShoppingCartFragment());
        fragments.add(new MyFragment());
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        mainTab.setTabData(mTabEntities);
        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens the home tab (0) when the launching intent carries no "curr" extra.
        showTab(getIntent().getIntExtra("curr", 0));

        String token = SharedPref.getInstance().getString("token", "");
        String nickName = SharedPref.getInstance().getString("nickName", "");
        // The IM user id is the nickname, as at login.
        if (!RxDataTool.isNullString(token) && !RxDataTool.isNullString(nickName)) {
            // The request is made only when both a token and a nickname are stored; otherwise IM
            // stays signed out.
            getP().getIMLoginUserSign(nickName);
        }

        // If permission is already granted, the position is read now. Otherwise the read waits for
        // onRequestPermissionsResult, and a denial leaves the coordinates unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == REQ_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void readLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider's cached fix is read; no updates are requested. A null result,
        // meaning no fix yet, keeps the previous Constant values.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            Constant.LOCATION_LATITUDE = location.getLatitude();
            Constant.LOCATION_LONGITUDE = location.getLongitude();
        }
    }

    @Override
    public PMainA newP() {
        return new PMainA();
    }

    /**
     * Re-launched while alive (singleTask), e.g. with "curr" 1 after choosing a city.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        showTab(intent.getIntExtra("curr", 0));
    }

    private void showTab(int index) {
        // Selecting the tab already shown does nothing, so the video event is not posted again.
        if (index == currIndex) {
            return;
        }
        currIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // A fragment is added only the first time it is shown and is later only hidden and
                // shown. This keeps its views and state across tab switches.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.main_container, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a switch made after onSaveInstanceState, for example from
        // onNewIntent, go through without throwing. In that case the change may not be saved with
        // the state.
        transaction.commitAllowingStateLoss();
        // Moves the tab bar highlight when the switch came from an intent rather than a tap.
        mainTab.setCurrentTab(index);

        // Posted after the transaction is committed. setIsVideo carries the plain tab index, for
        // example 1 for the discovery tab.
        MainSelectVideoBean mainSelectVideoBean = new MainSelectVideoBean();
        mainSelectVideoBean.setIsVideo(index);
        BusProvider.getBus().post(mainSelectVideoBean);
    }

    /**
     * Results (e.g. the avatar picked for MyFragment) go to every added fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to each added fragment. A fragment never shown has not
        // been added, so it is skipped.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void getIMLoginSignResult(IMMessageBean imMessageBean) {
        // The code is compared as the string "200". Any other code only logs the server message.
        if ("200".equals(imMessageBean.getCode())) {
            // On success nothing more is done; a login error is only logged.
            TUIKit.login(imMessageBean.getUserid(), imMessageBean.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("登录失败", module + errCode + errMsg);
                }
            });
        } else {
            Log.e("登录失败", "" + imMessageBean.getMessage());
        }
    }
}
