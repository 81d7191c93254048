// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) Rx event bus, written from this app's callers.
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/** RxJava bus: no replay; delivery on the posting thread. */
class RxBusImpl implements IBus {
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    @Override
    public void post(IEvent event) {
        bus.onNext(event);
    }

    @Override
    public <T> Flowable<T> toFlowable(Class<T> eventClass) {
        return bus.ofType(eventClass);
    }
}
