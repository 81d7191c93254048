// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) Router, written from this app's callers.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/** Fluent activity launcher: newIntent(from).to(cls).putX(...).requestCode(n).launch(); pop finishes. */
public class Router {
    private final Activity from;
    private Class<?> to;
    private final Bundle data = new Bundle();
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putBundle(String key, Bundle value) {
        data.putBundle(key, value);
        return this;
    }

    public Router putStringArrayList(String key, ArrayList<String> value) {
        data.putStringArrayList(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        data.putSerializable(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }

    public static void pop(Activity activity) {
        activity.finish();
    }
}
