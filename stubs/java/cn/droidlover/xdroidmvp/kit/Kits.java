// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) Kits, written from this app's callers.
package cn.droidlover.xdroidmvp.kit;

import com.google.gson.Gson;

public class Kits {

    public static class JsonUtil {
        private static final Gson GSON = new Gson();

        /** JSON of the bean's fields by declared name; null fields are left out. */
        public static String beanToJson(Object bean) {
            return GSON.toJson(bean);
        }
    }
}
