// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) ApiSubscriber, written from this app's callers.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

/** Flowable subscriber for API replies: every parsed reply goes to onNext, any failure to onFail. */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    protected abstract void onFail(NetError error);

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof NetError ? (NetError) e : new NetError(e));
    }

    @Override
    public void onComplete() {
    }
}
