/*
 * Shows the signed-in user's account screen. fragmentGettingStarted binds the views, then mapData
 * fills the name, mail, avatar and company row from MISACache, and initRecyclerView lists menu
 * rows whose clicks reach clickItemListener. Each row type opens one thing: a language popup, a
 * store page, a product info fragment, the point screen, or a logout dialog. The point screen gets
 * the cached access token plus a callback that starts refreshToken, and isRefreshing, shared by
 * both, keeps to one refresh at a time. Logout unregisters the push device, restarts at
 * IntroActivity and clears the cache, keeping only CACHE_MISA_ID and the register flag.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;
import vn.com.cyretro.amisrecuitment.entity.MISAIDTokenResponse;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.login.LoginData;
import vn.com.cyretro.amisrecuitment.entity.login.MISAIDToken;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopupLanguage;
import vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter.UserAdapter;
import vn.com.cyretro.misapoint.data.ErrorObject;
import vn.com.cyretro.misapoint.screens.main.MainFragment;

/**
 * Des: Màn hình chức năng user
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.ivAvatarUser)
    CircleImageView ivAvatar;
    @BindView(R.id.ivBack)
    CustomImageView ivBack;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.rlCompany)
    CardView rlCompany;
    @BindView(R.id.tvItem)
    TextView tvItem;
    @BindView(R.id.line)
    CustomViewLine line;
    @BindView(R.id.tvAvatar)
    TextView tvAvatar;
    Unbinder unbinder;

    private UserAdapter adapter;
    /**
     * Point screen built by processMisaPoint. It stays null until that first runs, and
     * refreshToken uses it to hand over a new access token.
     */
    private MainFragment mainFragment = null;
    /**
     * Set by the point screen's refresh callback and cleared on every outcome of refreshToken, so
     * repeated callbacks start at most one token request at a time.
     */
    private Boolean isRefreshing = false;
    /**
     * Index of the cached language in getDataDummyLanguage's list, found again each time the popup
     * opens. If no key matches, it keeps its last value. Choosing this same index in the popup
     * does nothing.
     */
    private int currentLanguagePos = 0;
    /**
     * Runs when the logout dialog is accepted. removeDevice is started first, then a new task with
     * IntroActivity, and only after that is the cache wiped.
     */
    private DialogLogout.OnClickAccept onClickAccept = () -> {
        try {
            //điều hướng về màn login
            removeDevice();
            Intent intent = new Intent(getActivity(), IntroActivity.class);
            //truyền 1 flag để kiểm tra, khi về login thì ko hiện ra màn hình chọn tài khoản
            intent.putExtra("DONT_SHOW_ACCOUNT_SUGGEST", true);
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // back from the intro screen cannot come here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // CACHE_MISA_ID is read before clearAll and written back after it.
            // KEY_NEED_REGISTER_DEVICE is set again because clearAll drops the value removeDevice
            // just wrote.
            String misaId = MISACache.getInstance().getString("CACHE_MISA_ID");
            //xóa cache khi đăng xuất
            MISACache.getInstance().clearAll();
            //seturn lại người dùng mới tải lần đầu
            MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
            MISACache.getInstance().putString("CACHE_MISA_ID", misaId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    /**
     * Given to InfoProductFragment as its callback. When run, it turns the status bar opaque in
     * colorPrimary. setStatusBarColor only shows when FLAG_TRANSLUCENT_STATUS is cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence the two flag calls first.
     */
    private InfoProductFragment.CallBackWindow callBackWindow = () -> {
        try {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Des: sk click của một item bất kì
     */
    private UserAdapter.IClickItemListener clickItemListener = (view, model, pos) -> {
        try {
            // Branches on the row's bottom type: 0 language, 1 rating, 2 support, 3 point screen,
            // 4 product info, 5 logout. Any other value throws IllegalStateException, which the
            // catch below passes to MISACommon.handleException.
            switch (model.getTypeBottom()) {
                case 0: //ngôn ngữ
                    //list data đa ngôn ngữ
                    List<ObjectPopup> data = getDataDummyLanguage();
                    //đổi màu đang chọn
                    for (int i = 0; i < data.size(); i++) {
                        // Compares the cached language, "vi" when unset, with each entry's key,
                        // ignoring case. The match turns grey and its index is remembered; the
                        // rest turn black. For example, cache "en" makes entry 1 grey, entry 0
                        // black and currentLanguagePos 1.
                        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi").equalsIgnoreCase(data.get(i).getKey())) {
                            data.get(i).setTextColor(R.color.textGray);
                            currentLanguagePos = i;
                        } else {
                            data.get(i).setTextColor(R.color.textBlack);
                        }
                    }
                    //show popup chọn language
                    ListPopupLanguage popupFilter = new ListPopupLanguage(getContext());
                    popupFilter.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupFilter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    //set background none
                    popupFilter.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                    //gán data
                    popupFilter.setData(data);
                    //show popup
                    popupFilter.showAsDropDown(view, view.getWidth() - (getResources().getDimensionPixelOffset(R.dimen._12sdp)), getResources().getDimensionPixelOffset(R.dimen._minus16sdp), Gravity.BOTTOM);
                    //làm mờ backgound
                    MISACommon.dimBehind(popupFilter);
                    // pos1 indexes the list built above. 0 stores "vi" and 1 stores "en", each in
                    // the language cache and in the Resources locale. MainActivity then restarts
                    // so the new locale is used.
                    popupFilter.setOnClickItemTabFilter((key, pos1) -> {
                        //nếu không là ngôn ngữ đang chọn
                        if (pos1 != currentLanguagePos) {
                            switch (pos1) {
                                case 0: MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                                    ContextCommon.setLocale("vi", getResources());
                                    break;
                                case 1:
                                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                                    ContextCommon.setLocale("en", getResources());
                                    break;
                            }
                            directToMainActivity();
                        }
                    });
                    break;
                case 1: //đánh giá
                    //mở chplay
                    String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Tries the store app's market: URI first. If no activity handles it, the
                        // ActivityNotFoundException falls back to the web page for the same
                        // package id.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    break;
                case 2: //hỗ trợ
                    break;
                case 4: //thông tin sản phẩm
                    // Passes callBackWindow so the product info screen can restore the status bar
                    // colour.
                    addFragment(InfoProductFragment.newInstance(callBackWindow), true, InfoProductFragment.class.getSimpleName());
                    break;
                case 3: //misa point
                    processMisaPoint(); //đổ data vào misapoint
                    break;
                case 5: //đăng xuất
                    // Only asks for confirmation. The logout itself happens in onClickAccept when
                    // the user accepts.
                    DialogLogout.newInstance(getString(R.string.are_you_sure_log_out), onClickAccept).show(getFragmentManager());
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + model.getTypeBottom());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Des: mở activity main app
     */
    private void directToMainActivity() {
        // NEW_TASK with CLEAR_TASK rebuilds the app from MainActivity, so the locale set just
        // before applies from a fresh start.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Des: lấy danh sách ngôn ngữ
     */
    private List<ObjectPopup> getDataDummyLanguage() {
        // Order matters: index 0 must stay Vietnamese and index 1 English, because the popup
        // handler maps positions to "vi" and "en" by index. The caller's loop overwrites the
        // colours given here.
        List<ObjectPopup> data = new ArrayList<>();
        data.add(new ObjectPopup(getString(R.string.vietnamese), R.color.textGray, "vi"));
        data.add(new ObjectPopup(getString(R.string.english), R.color.textBlack, "en"));
        return data;
    }

    private void initRecyclerView() {
        try {
            //set adapter, data
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            // Says item changes never alter the RecyclerView's own size, so it can skip
            // re-measuring itself.
            rcvData.setHasFixedSize(true);
            adapter = new UserAdapter(getContext(), clickItemListener);
            // Rows come from ContextCommon.getDataDummyInfoProduct. Each row's getTypeBottom
            // should be one of the cases in clickItemListener, or a click on it throws inside the
            // handler.
            adapter.setData(ContextCommon.getDataDummyInfoProduct(requireContext()));
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Des: đổ data vào view
     */
    private void mapData() {
        try {
            // The company row is shown only when LOGIN_DATA is cached. The parsed LoginData below
            // can hide it again for a single-tenant account, so that later check wins.
            if (MISACache.getInstance().getString("LOGIN_DATA") == null) {
                //ẩn dòng công ty đi
                rlCompany.setVisibility(View.GONE);
            } else {
                //set giá trị cho công ty
                tvItem.setText(MISACache.getInstance().getString("COMPANY_NAME"));
                rlCompany.setVisibility(View.VISIBLE);
            }
            // A null result skips the tenant check and keeps the visibility chosen above.
            LoginData loginData = MISACommon.convertJsonToObject(MISACache.getInstance().getString("LOGIN_DATA"), LoginData.class);
            if (loginData != null){
                if (!loginData.isMultiTenants()){
                    rlCompany.setVisibility(View.GONE);
                }
            }

            //avatar
            if (MISACommon.isNullOrEmpty(MISACommon.getAvatarUrl())) {
                // With no avatar URL, a red circle with the user's initials is shown; otherwise
                // loadAvatar fills the image.
                ivAvatar.setBackgroundResource(R.drawable.circle_red);
                tvAvatar.setText(ContextCommon.getShortName(MISACommon.getTextUser()));
            } else {
                ContextCommon.loadAvatar(getContext(), ivAvatar, tvAvatar);
            }
            tvAvatar.setText(ContextCommon.getShortName(MISACommon.getTextUser()));
            tvFullName.setText(MISACommon.getTextUser());
            tvMail.setText(MISACommon.getEmailUser());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * des: get dữ liệu cho vào misapoint
     */
    private void processMisaPoint() {
        try {
            // Stays empty when MISA_ID_TOKEN is missing or unparsable. Gson returns null for an
            // empty string, so getAccessToken throws, the inner catch swallows it, and the point
            // screen opens with the empty token.
            String misaIdToken = "";
            Gson gson = new Gson();
            try {
                MISAIDToken token = gson.fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN", ""), MISAIDToken.class);
                misaIdToken = token.getAccessToken();
            } catch (Exception e) {
            }

            // Builds the point screen with a platform name, the access token, an error callback
            // that returns without acting, a callback that starts refreshToken unless isRefreshing
            // shows one is already running, and two further strings.
            mainFragment = MainFragment.Companion.newInstance("Platform-Recruitment", misaIdToken, new Function1<ErrorObject, Unit>() {
                @Override
                public Unit invoke(ErrorObject error) {
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    //làm mới token nếu chưa đang làm mới
                    if (!isRefreshing) {
                        isRefreshing = true;
                        refreshToken();
                    }
                    Log.e("test_401", "true");
                    return null;
                }
            }, "PRODUCT", "YOUR_MISA_POINT_APP_ID");

            // Keeping the instance in mainFragment lets refreshToken later pass it the new access
            // token.
            mNavigator.addFragment(R.id.frmContainer, mainFragment, true, 1, MainFragment.class.getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Restarts the host activity with its own intent. overridePendingTransition(0, 0) around
     * finish and FLAG_ACTIVITY_NO_ANIMATION on the intent hide the transition, so the screen looks
     * reloaded in place.
     */
    private void refreshLayout() {
        Intent intent = getActivity().getIntent();
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Sends the decrypted COOKIE and the cached refresh token. The request runs on the io
     * scheduler and results come back on the main thread, where the cache and the open screen are
     * updated. If the cached token cannot be read, the exception is thrown before subscribing, and
     * the catch clears isRefreshing.
     */
    private void refreshToken() {
        try {
            //gọi api lấy misa tokenId
            ServiceRetrofit.newInstance().refreshTokenMisaID(MISACache.getInstance().getStringDecrypt("COOKIE"),
                            new Gson().fromJson(MISACache.getInstance().getString("MISA_ID_TOKEN", ""), MISAIDToken.class).getRefreshToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<MISAIDTokenResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MISAIDTokenResponse misaidTokenResponse) {
                    // On success the new token is cached and pushed to the open point screen. Every
                    // outcome clears isRefreshing so a later request can try again.
                    if (misaidTokenResponse != null && misaidTokenResponse.isSuccess()) {
                        MISACache.getInstance().putString("MISA_ID_TOKEN", new Gson().toJson(misaidTokenResponse.getMisaidToken()));
                        if (mainFragment != null) mainFragment.refreshData(misaidTokenResponse.getMisaidToken().getAccessToken());
                        isRefreshing = false;
                    } else {
                        isRefreshing = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request clears the guard too, so the next callback from the point
                    // screen can try again.
                    isRefreshing = false;
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            isRefreshing = false;
            MISACommon.handleException(e);
        }
    }

    /**
     * Des: hủy đăng ký đẩy mpns
     */
    private void removeDevice() {
        // The flag is set true first and only set false if the unregister call fails. With an
        // empty Firebase token, no request is sent and the flag stays true.
        String mToken = FirebaseInstanceId.getInstance().getToken();
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        if (!MISACommon.isNullOrEmpty(mToken)) {
            ParamRegisterDevice param = new ParamRegisterDevice(mToken);
            // The request is tracked by this fragment's compositeDisposable, created through
            // initCompositeDisposable.
            new MainModel().removeDevice(compositeDisposable, param, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean response) {

                }

                @Override
                public void iCallbackFail() {
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", false);
                }
            });
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View rootView) {
        try {
            // Binding must come first: mapData and initRecyclerView use the bound views, and the
            // returned unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, rootView);
            //ẩn line
            line.setVisibility(View.GONE);
            mapData();
            initRecyclerView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * UserFragment_ViewBinding wires both ids to this method. ivBack finishes the whole host
     * activity rather than popping this fragment.
     */
    @OnClick({R.id.ivBack, R.id.rlCompany})
    public void onClickView(View v) {
        try {
            switch (v.getId()) {
                case R.id.ivBack: //back
                    getActivity().finish();
                    break;
                case R.id.rlCompany: //select company
                    addFragment(ListCompanyFragment.newInstance(), true, ListCompanyFragment.class.getSimpleName());
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and both click listeners, so no view outlives this
        // fragment's view through them.
        unbinder.unbind();
    }

    @Override
    public int getFormID() {
        // Layout for this screen. It must contain every id that UserFragment_ViewBinding looks up,
        // since each lookup is required.
        return R.layout.fragment_user;
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }
}
