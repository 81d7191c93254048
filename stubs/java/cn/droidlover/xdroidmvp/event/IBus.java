// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) IBus, written from this app's callers.
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;

/** Event bus: a post reaches every current toFlowable subscriber of the event's class. */
public interface IBus {
    void post(IEvent event);

    <T> Flowable<T> toFlowable(Class<T> eventClass);

    interface IEvent {
        int getTag();
    }
}
