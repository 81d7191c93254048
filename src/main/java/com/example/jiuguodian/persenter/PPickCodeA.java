/*
 * Fetches the pickup QR code for an order as a raw response body and hands it to PickCodeActivity,
 * using a Retrofit instance built on each call instead of Api.getRequestService().
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.net.RequestService;
import com.example.jiuguodian.ui.PickCodeActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 自提二维码
 */

public class PPickCodeA extends XPresent<PickCodeActivity> {
    //二维码
    public void getErCodeData(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        Map<String, String> params = Constant.addSign(map);
        // No converter factory is added, so Retrofit's built-in converters apply and the call
        // yields the raw ResponseBody that getPickErCodeData declares.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/")
                .build();
        RequestService service = retrofit.create(RequestService.class);
        Call<ResponseBody> call = service.getPickErCodeData(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getV() != null) {
                    // Retrofit's response.body() is null for a non-2xx reply, so getPickCodeResult
                    // can receive null here as well as a body.
                    getV().getPickCodeResult(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
