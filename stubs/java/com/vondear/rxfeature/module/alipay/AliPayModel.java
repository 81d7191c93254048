// Stand-in for RxTool's com.vondear.rxfeature.module.alipay.AliPayModel:
// the order an Alipay payment is made for (trade number, amount, subject, body).
package com.vondear.rxfeature.module.alipay;

public class AliPayModel {
    private final String outTradeNo;
    private final String money;
    private final String name;
    private final String detail;

    public AliPayModel(String outTradeNo, String money, String name, String detail) {
        this.outTradeNo = outTradeNo;
        this.money = money;
        this.name = name;
        this.detail = detail;
    }
}
