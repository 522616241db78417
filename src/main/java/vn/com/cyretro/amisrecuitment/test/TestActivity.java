/*
 * BaseActivity subclass that shows the activity_none layout and does nothing on start-up. It
 * returns null for its presenter, its track name and its disposable container, so it carries no
 * logic of its own.
 */
package vn.com.cyretro.amisrecuitment.test;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    public void activityGettingStarted() {

    }

    @Override
    public int getFormID() {
        return R.layout.activity_none;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }
}
