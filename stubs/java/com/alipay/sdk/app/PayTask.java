// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service that can't be had here).
// payV2 ANSWERS UNPAID: resultStatus "6001" (the user
// cancelled). Only a test's own call PayTask.answerPaidForTests(true) makes it answer "9000" (paid).
// The answer is a Map with the keys "resultStatus", "result" and "memo", as the SDK's is.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Blocking in the SDK (call it off the main thread); here it answers at once. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // This stub ignores orderInfo and isShowPayLoading, while the SDK pays for the signed
        // order string it is given.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        return result;
    }

    /** For tests only: true makes payV2 answer "9000" (paid); false (the default) answers unpaid. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }
}
