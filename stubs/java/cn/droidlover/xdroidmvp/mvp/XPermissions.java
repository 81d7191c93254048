// Stand-in for the runtime-permission helper that XDroidMvp's XFragment.getRxPermissions() returns,
// written from this app's callers (request(String...) -> Observable<Boolean>).
package cn.droidlover.xdroidmvp.mvp;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Emits one value: true only when every requested permission is granted. */
public class XPermissions {
    private static final String TAG = "XPermissions";
    private final Fragment owner;

    XPermissions(Fragment owner) {
        this.owner = owner;
    }

    /**
     * The permission dialog is asked for as soon as request is called, and a subscriber that
     * arrives after the answer gets nothing; RxPermissions, which XDroidMvp's getRxPermissions
     * returns, waits until the Observable is subscribed.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(owner.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (all) {
            return Observable.just(true);
        }
        FragmentManager fm = owner.getChildFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f.ask(permissions);
    }

    /** Headless fragment that asks the system and receives the answer. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private PublishSubject<Boolean> subject;

        Observable<Boolean> ask(String[] permissions) {
            subject = PublishSubject.create();
            requestPermissions(permissions, CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != CODE || subject == null) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            PublishSubject<Boolean> s = subject;
            subject = null;
            s.onNext(all);
            s.onComplete();
        }
    }
}
