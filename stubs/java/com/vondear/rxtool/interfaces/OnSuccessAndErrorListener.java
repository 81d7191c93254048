// Stand-in for RxTool's com.vondear.rxtool.interfaces.OnSuccessAndErrorListener:
// the success/error callback the app hands to its Alipay helper (ui/PayActivity.java).
package com.vondear.rxtool.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String s);

    void onError(String s);
}
