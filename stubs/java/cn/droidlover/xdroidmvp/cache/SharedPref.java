// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) SharedPref (no-arg getInstance fork), written from this app's callers.
package cn.droidlover.xdroidmvp.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** App-private SharedPreferences; the application is found through ActivityThread.currentApplication(). */
public class SharedPref {
    private static final String FILE_NAME = "xdroidmvp_shared_pref";
    private static SharedPref instance;
    private final Application app;
    private final SharedPreferences prefs;

    private SharedPref(Application app) {
        this.app = app;
        prefs = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance() {
        Application current = currentApplication();
        if (instance == null || instance.app != current) {
            instance = new SharedPref(current);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
