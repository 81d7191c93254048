// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) BusProvider, written from this app's callers.
package cn.droidlover.xdroidmvp.event;

/** Holds the one app-wide bus. */
public class BusProvider {
    private static final IBus BUS = new RxBusImpl();

    public static IBus getBus() {
        return BUS;
    }
}
