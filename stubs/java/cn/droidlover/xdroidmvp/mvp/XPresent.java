// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) XPresent, written from this app's callers.
package cn.droidlover.xdroidmvp.mvp;

/** Presenter base: holds its view between attachV and detachV; getV() is null once detached. */
public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
