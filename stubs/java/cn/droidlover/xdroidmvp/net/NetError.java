// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) NetError, written from this app's callers.
package cn.droidlover.xdroidmvp.net;

/** A failed request (transport, HTTP or parse failure); getMessage() describes the cause. */
public class NetError extends Exception {
    public NetError(Throwable cause) {
        super(cause);
    }
}
