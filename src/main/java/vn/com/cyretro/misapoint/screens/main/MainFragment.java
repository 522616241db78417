/*
 * Shows the app code from its arguments and a back button, and checks on view creation that an
 * access token exists. The Companion builds instances: the four strings go into the arguments,
 * which onCreate reads back, while the two callbacks are set as fields. A null or empty token
 * makes checkToken call onTokenExpired and then onError with code 401. The host can answer through
 * refreshData, which stores the new token and checks again.
 */
package vn.com.cyretro.misapoint.screens.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.misapoint.R;
import vn.com.cyretro.misapoint.common.MISACommon;
import vn.com.cyretro.misapoint.data.ErrorObject;

/**
 * Entry screen of the points module for the signed-in user. Without an access token it asks the
 * host for a new one (onTokenExpired) and reports the error.
 */
public class MainFragment extends Fragment {
    /**
     * Single static instance through which newInstance is called.
     */
    public static final Companion Companion = new Companion();

    private String appCode;
    private String accessToken;
    /**
     * These callbacks are not in the arguments, so a fragment recreated by the system has them
     * null, and checkToken then skips them.
     */
    private Function1<ErrorObject, Unit> onError;
    private Function0<Unit> onTokenExpired;
    private String environment;
    private String appID;

    public static final class Companion {
        private Companion() {
        }

        public MainFragment newInstance(String appCode, String accessToken, Function1<ErrorObject, Unit> onError,
                                        Function0<Unit> onTokenExpired, String environment, String appID) {
            MainFragment fragment = new MainFragment();
            // The texts go in the arguments, which a recreated fragment gets back; the callbacks
            // stay with this instance.
            Bundle arguments = new Bundle();
            arguments.putString("appCode", appCode);
            arguments.putString("accessToken", accessToken);
            arguments.putString("environment", environment);
            arguments.putString("appID", appID);
            fragment.setArguments(arguments);
            fragment.onError = onError;
            fragment.onTokenExpired = onTokenExpired;
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appCode = requireArguments().getString("appCode");
        accessToken = requireArguments().getString("accessToken");
        environment = requireArguments().getString("environment");
        // requireArguments throws IllegalStateException for a fragment made without arguments, as
        // happens when it is not built through newInstance.
        appID = requireArguments().getString("appID");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mp_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while binding views or checking the token is only logged, and the screen
        // stays shown.
        try {
            TextView tvAppCode = view.findViewById(R.id.tvAppCode);
            tvAppCode.setText(appCode);
            // Pops the parent fragment manager's back stack, which removes this screen if it was
            // added to that stack.
            view.findViewById(R.id.ivBack).setOnClickListener(v -> getParentFragmentManager().popBackStack());
            checkToken();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Host gives a new access token after onTokenExpired.
     */
    public void refreshData(String accessToken) {
        this.accessToken = accessToken;
        // Kept in the arguments too, so a fragment recreated later starts with the new token and
        // not the old one.
        requireArguments().putString("accessToken", accessToken);
        checkToken();
    }

    private void checkToken() {
        // Only presence is checked, so any non-empty token passes.
        if (accessToken == null || accessToken.isEmpty()) {
            // 401: host refreshes the token
            if (onTokenExpired != null) {
                onTokenExpired.invoke();
            }
            if (onError != null) {
                onError.invoke(new ErrorObject(401, "Unauthorized"));
            }
        }
    }
}
