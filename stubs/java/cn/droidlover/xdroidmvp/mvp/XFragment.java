// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) XFragment, written from this app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Support-fragment base: inflates getLayoutId(), binds ButterKnife to it, then (once the activity
 * exists) calls initData. The presenter lives from onCreate to onDestroy.
 */
public abstract class XFragment<P extends XPresent> extends Fragment {
    protected Activity context;
    private P p;
    private XPermissions rxPermissions;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call inflates and binds a fresh view, so a view destroyed and recreated in a
        // ViewPager starts over; XDroidMvp's XFragment instead keeps its first root view and
        // reuses it, detaching it from its old parent.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    protected P getP() {
        return p;
    }

    protected XPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new XPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }
}
