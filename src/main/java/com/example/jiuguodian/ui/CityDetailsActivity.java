/*
 * Shows a country's divisions as an alphabetically indexed list and lets the user pick one.
 * initData reads the "cityId" extra and asks the presenter for data. The response comes back
 * through getCityDetailsResult, which tags each entry with an index letter, sorts the entries and
 * hands them to the adapter. The side bar asks the adapter for the first row of a touched letter
 * and scrolls there. A tapped row stores its names in Constant fields before MainActivity is
 * opened.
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
import com.example.jiuguodian.adapter.CityDetailsAdapter;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.persenter.PCityDetailsA;
import com.example.jiuguodian.utils.PinyinUtils;
import com.vondear.rxui.view.sidebar.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityDetailsActivity extends XActivity<PCityDetailsA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_view)
    WaveSideBarView sideView;

    private CityDetailsAdapter cityDetailsAdapter;

    /**
     * Starts empty, so the list shows no rows until a response with code "200" arrives.
     */
    private List<CityDetailsBean.ForeignDivisionListBean> foreignDivisionListBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        String countryId = getIntent().getStringExtra("cityId");

        // The result handler writes to cityDetailsAdapter, which is only assigned below, so this
        // works only if the response is delivered after initData returns.
        getP().getCityDetailsData(countryId, "");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityDetailsAdapter = new CityDetailsAdapter(R.layout.item_client_manage, foreignDivisionListBeans);
        recyclerView.setAdapter(cityDetailsAdapter);

        sideView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = cityDetailsAdapter.getLetterPosition(letter);
                // getLetterPosition gives -1 when no row carries the touched letter, and the touch
                // is then ignored.
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Offset 0 pins the row to the top edge. scrollToPosition alone only brings it
                    // into view, which can leave it at the bottom.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });


        cityDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String cityName = cityDetailsAdapter.getData().get(position).getForeignDivisionName();
                String nationName = cityDetailsAdapter.getData().get(position).getParentDivisionName();

                // The choice leaves this screen only through these static fields; the launched
                // MainActivity gets just "curr" = 1.
                Constant.LOCATION_CITY = cityName;
                Constant.LOCATION_CITY_NATION = nationName;

                Router.newIntent(context).putInt("curr", 1).to(MainActivity.class).launch();
            }
        });

    }

    @Override
    public PCityDetailsA newP() {
        return new PCityDetailsA();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            Router.pop(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_details;
    }


    public void getCityDetailsResult(CityDetailsBean cityDetailsBean) {

        // Any other code leaves the list as it was and shows no message.
        if ("200".equals(cityDetailsBean.getCode())) {

            List<CityDetailsBean.ForeignDivisionListBean> foreignDivisionListBeans = cityDetailsBean.getForeignDivisionList();

            for (CityDetailsBean.ForeignDivisionListBean foreignDivisionListBean : foreignDivisionListBeans) {
                // The index letter is the first character of the name's pinyin, upper-cased. A
                // pinyin starting with "b" gives "B", while one starting with a digit such as "1"
                // fails the [A-Z] test and is tagged "#".
                String letter = PinyinUtils.getPingYin(foreignDivisionListBean.getForeignDivisionName()).substring(0, 1).toUpperCase();

                if (letter.matches("[A-Z]")) { // 正则表达式
                    foreignDivisionListBean.setLetters(letter);
                } else {
                    foreignDivisionListBean.setLetters("#");
                }
            }
            // "#" entries go after all letters, so B, #, A sorts to A, B, #. Two entries of the same
            // group, "#" included, compare as equal; Collections.sort is stable, so they keep their
            // response order.
            Collections.sort(foreignDivisionListBeans, new Comparator<CityDetailsBean.ForeignDivisionListBean>() {
                @Override
                public int compare(CityDetailsBean.ForeignDivisionListBean o1, CityDetailsBean.ForeignDivisionListBean o2) {
                    if (o1.getLetters().equals("#")) {
                        return o2.getLetters().equals("#") ? 0 : 1;
                    } else if (o2.getLetters().equals("#")) {
                        return -1;
                    } else {
                        // Both are single upper-case letters here, so compareTo gives plain A-to-Z
                        // order.
                        return o1.getLetters().compareTo(o2.getLetters());
                    }
                }
            });

            // Swaps the whole list in one call, so a repeated response replaces rows rather than
            // adding to them.
            cityDetailsAdapter.replaceData(foreignDivisionListBeans);
        }

    }
}
