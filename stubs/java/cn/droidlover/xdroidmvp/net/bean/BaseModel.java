// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) net.bean.BaseModel, written from this app's callers.
package cn.droidlover.xdroidmvp.net.bean;

/** Common base of the response beans; each bean declares its own code and message. */
public class BaseModel {
}
