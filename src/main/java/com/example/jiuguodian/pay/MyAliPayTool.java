/*
 * Runs Alipay's blocking payV2 on a new thread, then posts the result map to the main looper.
 * There, resultStatus decides between the listener's onSuccess and onError.
 */
package com.example.jiuguodian.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.vondear.rxfeature.module.alipay.AliPayModel;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

import java.util.Map;

/**
 * Alipay payment of one order. The server returns the order string already built and signed
 * (aliPayString, for the app id, trade number, amount and notify URL it also returns), so the app
 * holds no key of its own: the string goes to Alipay as it is. Alipay's answer "9000" means paid
 * and reaches onSuccess; any other answer reaches onError. Both are called on the main thread.
 */
public class MyAliPayTool {

    /**
     * Returns at once, and the outcome arrives later through listener. activity is handed to
     * PayTask, which shows Alipay's payment screen over it.
     */
    public static void aliPay(final Activity activity, String appId, boolean isRsa2,
                              AliPayModel model, final OnSuccessAndErrorListener listener,
                              String notifyUrl, final String aliPayString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it runs off the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(aliPayString, true);
                // The Handler on the main looper moves the callback onto the UI thread, so the
                // listener may update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact string "9000" counts as success. Any other status, or a
                        // missing one, goes to onError.
                        if ("9000".equals(result.get("resultStatus"))) {
                            listener.onSuccess(result.get("result"));
                        } else {
                            // If the map has no "memo" entry, get returns null and onError
                            // receives null.
                            listener.onError(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }
}
