// Stand-in for XDroidMvp (cn.droidlover.xdroidmvp) XActivity, written from this app's callers.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: onCreate sets context, runs beforeSetContent, sets getLayoutId() as content,
 * binds ButterKnife, creates and attaches the presenter, then calls initData. onDestroy detaches it.
 */
public abstract class XActivity<P extends XPresent> extends AppCompatActivity {
    protected Activity context;
    private P p;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    public void beforeSetContent() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        beforeSetContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        p = newP();
        if (p != null) {
            p.attachV(this);
        }
        initData(savedInstanceState);
    }

    protected P getP() {
        return p;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }
}
