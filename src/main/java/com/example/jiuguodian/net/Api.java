/*
 * Lazily creates and caches one RequestService proxy from XApi's Retrofit for API_BASE_URL, shared
 * by all callers.
 */
package com.example.jiuguodian.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {
    public static final String API_BASE_URL = "http://api.shop.example/";

    /**
     * volatile lets the unlocked null check see only a fully created proxy.
     */
    private static volatile RequestService requestService;

    public static RequestService getRequestService(){
        if(requestService==null){
            synchronized (Api.class){
                if(requestService==null){
                    requestService = XApi.getInstance().getRetrofit(API_BASE_URL,true)
                    .create(RequestService.class);
                }
            }
        }
        return requestService;
    }
}
