/*
 * Hosts a single fragment whose class is chosen at run time. A caller gets a Builder from
 * with(context), may attach a Bundle through parameters, and calls start with a fragment class.
 * start packs the class name under FRAGMENT_NAME and the bundle under ARGS (an empty Bundle when
 * none was given) into an Intent for this activity. On start-up, activityGettingStarted reads
 * those extras, instantiates the fragment by name with the ARGS bundle as its arguments, and
 * places it in frmContainer. Exceptions on either side are passed to MISACommon.handleException
 * and not rethrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class AloneFragmentActivity extends BaseActivity {
    /**
     * ARGS has package visibility while the other two keys are private to this class.
     */
    static String ARGS = "ARGS";
    private static String FRAGMENT_NAME = "FRAGMENT_NAME";
    private static String TRANSLUCENT = "TRANSLUCENT";

    @BindView(R.id.frmContainer)
    FrameLayout frmContainer;

    @Override
    public void activityGettingStarted() {
        //resize layout when keyboard is shown
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ButterKnife.bind(this);
            Bundle extra = getIntent().getExtras();
            // Extras are null when the activity is started without the Builder; the lookup that
            // follows then throws, and the catch here reports it.
            getFragmentForOpen(extra);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    //region Methods

    public void getFragmentForOpen(Bundle extra) {
        String fragmentName = extra.getString(FRAGMENT_NAME);
        // Instantiation is reflective, so the named class needs a public no-argument constructor.
        // It sits outside the try below, so a bad class name propagates to the caller's catch.
        Fragment fragment = Fragment.instantiate(getApplicationContext(), fragmentName, getArgsForFragment(extra));
        try {
            // Tagging with the simple class name lets the fragment be found again by tag.
            // commitAllowingStateLoss still commits after state has been saved, accepting that
            // this change may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);

        }
    }

    //endregion

    //region Private Methods

    private Bundle getArgsForFragment(Bundle extra) {
        // Non-null whenever the Builder built the intent, because getIntent always stores a bundle
        // under ARGS.
        return extra.getBundle(ARGS);
    }

    //endregion

    //region Public Methods

    public static Builder with(Context context) {
        // Entry point for opening a fragment here, for example
        // with(ctx).parameters(b).start(SomeFragment.class).
        return new Builder(context);
    }

    //endregion

    //region override Methods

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

    //endregion

    //region Builder
    public static class Builder {

        private Context contextForOpen;
        /**
         * Stays null until parameters is called; null is replaced by an empty Bundle when the
         * intent is built.
         */
        private Bundle params = null;

        public Builder(Context context) {
            this.contextForOpen = context;
        }

        private Intent createIntentForStart(Class<? extends Fragment> tClass) {
            Intent intent = getIntent(contextForOpen, this.params);
            // The fully qualified name is stored because Fragment.instantiate on the receiving
            // side needs it to load the class.
            intent.putExtra(FRAGMENT_NAME, tClass.getName());
            return intent;
        }

        private Intent getIntent(Context context, @Nullable Bundle bundle) {
            Intent intent = new Intent(context, AloneFragmentActivity.class);
            // An empty Bundle is stored when none was given, so the fragment always receives a
            // non-null arguments bundle.
            if (bundle != null) {
                intent.putExtra(ARGS, bundle);
            } else {
                Bundle bundleNull = new Bundle();
                intent.putExtra(ARGS, bundleNull);
            }
            return intent;
        }

        public void start(Class<? extends Fragment> tClass) {
            try {
                // Any exception from building the intent or starting the activity is reported
                // through handleException and not thrown to the caller.
                Intent intent = createIntentForStart(tClass);
                contextForOpen.startActivity(intent);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Returns this for chaining; calling it again replaces the earlier bundle.
         */
        public Builder parameters(Bundle bundle) {
            this.params = bundle;
            return this;
        }
    }
}
