// Stand-in for RxTool (com.vondear.rxtool.view) RxToast, written from this app's callers.
package com.vondear.rxtool.view;

import android.content.Context;
import android.widget.Toast;

/** Short toasts without a Context argument: the application is found through ActivityThread. */
public class RxToast {

    public static void success(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    /**
     * Plain toast for all three; RxToast's success and warning toasts are tinted and carry icons.
     */
    private static void show(String text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
