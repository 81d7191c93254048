// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) XLazyFragment, written from this app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Lazy support fragment: its layout is inflated, bound and initData run only when it first becomes
 * user-visible (at once outside a ViewPager). onStartLazy/onStopLazy follow visibility and
 * onStart/onStop while visible; onResumeLazy/onPauseLazy mirror onResume/onPause once initialised;
 * onDestoryLazy runs when the view is destroyed.
 */
public abstract class XLazyFragment<P extends XPresent> extends Fragment {
    protected Activity context;
    private P p;
    private FrameLayout container;
    private Bundle savedState;
    private boolean isInit;
    private boolean isStarted;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = (Activity) ctx;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p = newP();
        if (p != null) {
            p.attachV(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        container = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            init();
        }
        return container;
    }

    private void init() {
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        container.addView(view);
        ButterKnife.bind(this, view);
        isInit = true;
        initData(savedState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (container == null) {
            return;
        }
        if (isVisibleToUser && !isInit) {
            init();
            if (isResumed()) {
                startLazy();
                onResumeLazy();
            }
            return;
        }
        if (isInit && isResumed()) {
            if (isVisibleToUser) {
                startLazy();
            } else {
                stopLazy();
            }
        }
    }

    private void startLazy() {
        if (!isStarted) {
            isStarted = true;
            onStartLazy();
        }
    }

    private void stopLazy() {
        if (isStarted) {
            isStarted = false;
            onStopLazy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && getUserVisibleHint()) {
            startLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit) {
            stopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestoryLazy();
        }
        isInit = false;
        isStarted = false;
        container = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }

    protected P getP() {
        return p;
    }

    protected void onStartLazy() {
    }

    protected void onStopLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestoryLazy() {
    }
}
