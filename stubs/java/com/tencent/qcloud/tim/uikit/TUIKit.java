// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.TUIKit (an IM sign-in service that
// can't be had here). login accepts the user id and signature it is given, keeps the id as the
// logged-in user and reports onSuccess(null) on the main looper; logout clears it and reports
// onSuccess(null). getLoginUser() lets a test read who is logged in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static volatile String loginUser;

    /**
     * Empty here; the real init sets up the IM SDK.
     */
    public static void init(Context context, int appId) {
    }

    /**
     * Always succeeds, ignoring userSig; the real login can report onError.
     */
    public static void login(final String userId, String userSig, final IUIKitCallBack callBack) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                loginUser = userId;
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callBack) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                loginUser = null;
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /** The user id of the last successful login, or null after logout / before any login. */
    public static String getLoginUser() {
        return loginUser;
    }
}
