/*
 * Shows the pickup QR code for the order in the intent's "orderId" extra by having Glide load an
 * image URL directly, not by going through the presenter. initData signs an empty parameter map
 * with Constant.addSign, reads back timestamp, nonce and sign, and appends them with the order id
 * as query parameters to Api.API_BASE_URL.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.persenter.PPickCodeA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class PickCodeActivity extends XActivity<PPickCodeA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.code_img)
    ImageView codeImg;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("自提二维码");
        String orderId = getIntent().getStringExtra("orderId");
        Map<String, String> params = new HashMap<>();
        // addSign receives an empty map, so the only values read back are the ones it adds.
        Map<String, String> sParams = Constant.addSign(params);
        String timestamp = sParams.get("timestamp");
        String nonce = sParams.get("nonce");
        String sign = sParams.get("sign");
        // The values are concatenated as they are, with no URL encoding.
        String url=Api.API_BASE_URL+"api/getOrderQRCode?timestamp="+timestamp+"&nonce="+nonce+"&sign="+sign+"&orderId="+orderId;
        // Glide fetches and decodes the image asynchronously into codeImg; if the load fails, the
        // view shows no code.
        Glide.with(context).load(url).into(codeImg);


    }

    /**
     * Reads the body to its end and discards the text; an IOException is only printed.
     */
    public void getPickCodeResult(ResponseBody body){
        try {
            body.string();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public PPickCodeA newP() {
        return new PPickCodeA();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_code;
    }
}
