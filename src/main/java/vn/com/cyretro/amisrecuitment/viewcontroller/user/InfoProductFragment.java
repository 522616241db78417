/*
 * Shows the product information screen: a version line, a privacy policy link and a toolbar whose
 * left button closes it. newInstance stores an optional CallBackWindow. fragmentGettingStarted
 * restyles the host window's status bar, binds the views with ButterKnife and wires the toolbar,
 * and onDestroyView releases that binding. Leaving through the left button notifies the callback
 * before the back stack is popped.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomRelativeLayoutView;

/**
 * Màn thông tin sản phẩm
 */
public class InfoProductFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.rlImage)
    CustomRelativeLayoutView rlImage;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    Unbinder unbinder;
    /**
     * Set only through newInstance and may be null, so actionClickLeft checks it before calling.
     */
    private CallBackWindow callBackWindow;

    /**
     * Hàm khởi tạo fragment
     *
     * @param callBackWindow callback window
     * @return InfoProductFragment
     */
    public static InfoProductFragment newInstance(CallBackWindow callBackWindow) {

        InfoProductFragment fragment = new InfoProductFragment();
        fragment.callBackWindow = callBackWindow;
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void fragmentGettingStarted(View view) {
        try{
            Window window = getActivity().getWindow();
            // The status bar color only takes effect when the window is not translucent and draws
            // its own system bar backgrounds, so both flags are changed before setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));
            // The returned Unbinder is kept so onDestroyView can clear the bound fields and click
            // listeners.
            unbinder = ButterKnife.bind(this, view);
            this.toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    if (callBackWindow != null) {
                        // This runs before popBackStack, which is asynchronous, so the fragment is
                        // still attached when the callback executes.
                        callBackWindow.callBackWindow();
                    }
                    getFragmentManager().popBackStack();
                }

                @Override
                public void actionClickCircle() {

                }

                @Override
                public void actionClickRight() {

                }

                @Override
                public void actionClickTextRight() {

                }
            });
            // Fills the version string resource with the fixed text "R70" rather than with a value
            // read at runtime.
            this.tvVersion.setText(getResources().getString(R.string.version, "R70"));
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.rlLayout, R.id.tvPolicy})
    public void onClick(View view) {
        try {
            // Only tvPolicy opens anything; an rlLayout click reaches this method and passes
            // through without effect.
            if (view.getId() == R.id.tvPolicy) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example/chinh-sach-bao-mat"));
                // If no app can handle the link, the resulting ActivityNotFoundException is caught
                // below and passed to handleException.
                startActivity(browserIntent);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_info_product;
    }

    @Override
    public void reloadData() {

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each bind allows one unbind; a second call throws IllegalStateException from the binding
        // class.
        unbinder.unbind();
    }

    public interface CallBackWindow {
        void callBackWindow();
    }
}
