/*
 * Runs an intro screen that cycles five slides in a ViewPager and, unless the launching Intent
 * opts out, offers accounts read from three content providers for quick sign-in.
 * activityGettingStarted collects the five indicators, builds the pager, starts the timeTask loop,
 * settles the cached language to "en" or "vi", then schedules one loader per provider name. Each
 * non-empty LoginAccount value from a provider cursor is decrypted into a User and passed to
 * checkDialogShowAccount. The first user shows LoginAccountOptionDialog, and later users refresh
 * that same dialog with a deduplicated, name-sorted list. currentIntro is shared by swipe
 * selection and the timer, so automatic advance continues from wherever the user swiped.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.entity.login.User;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.btnLogin)
    TextView btnLogin;

    @BindView(R.id.indicator1)
    RadioButton indicator1;

    @BindView(R.id.indicator2)
    RadioButton indicator2;

    @BindView(R.id.indicator3)
    RadioButton indicator3;

    @BindView(R.id.indicator4)
    RadioButton indicator4;

    @BindView(R.id.indicator5)
    RadioButton indicator5;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Delay in milliseconds between automatic slide advances; the first advance also waits this
     * long after start-up.
     */
    private final long TIME_REFRESH = 2000;

    private List<RadioButton> radioButtonList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Index of the page on screen, 0 to 4; written both by onPageSelected and by timeTask.
     */
    private int currentIntro = 0;
    private CursorLoader cursorLoader;
    /**
     * Provider names to query; each name's position in this list is also its loader id.
     */
    private List<String> providerName = new ArrayList<>();
    /**
     * Every User read so far, in arrival order and including duplicates; only the copies passed in
     * later dialog updates are deduplicated by getUserValid.
     */
    private ArrayList<User> mLoginList = new ArrayList<>();
    /**
     * Created by showLoginAccountOption when the first user arrives; stays null until then.
     */
    LoginAccountOptionDialog dialogAccount;
    /**
     * Boolean Intent extra; when true, loadAccountLoginList queries no providers, so no account
     * dialog appears.
     */
    public static final String EXTRAS_DONT_SHOW_ACCOUNT_SUGGEST = "DONT_SHOW_ACCOUNT_SUGGEST";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isDataScreen = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void activityGettingStarted() {
        try {
            ButterKnife.bind(this);
            MISACommon.setFullStatusBarLight(this);
            // The order here must match the fragment order in initViewPager, because
            // onPageSelected indexes this list by page position.
            radioButtonList.add(indicator1);
            radioButtonList.add(indicator2);
            radioButtonList.add(indicator3);
            radioButtonList.add(indicator4);
            radioButtonList.add(indicator5);
            initViewPager();
            // timeTask reposts itself, so this one post starts a loop that runs every 2000 ms until
            // onDestroy removes it.
            handler.postDelayed(timeTask, TIME_REFRESH);
            /*Kiểm tra cache language*/
            if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") == null) {
                // With no cached value, the first system locale decides: a code containing "en"
                // stores "en", one containing "vi" stores "vi", and anything else falls back to
                // "en", so "fr" gives "en".
                if (getCurrentLanguage().contains("en")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                } else if (getCurrentLanguage().contains("vi")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                } else {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                }
            } else {
                // An existing value is reduced to exactly "en" or "vi": any value containing "en"
                // becomes "en" and every other value becomes "vi".
                if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE").contains("en")) {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "en");
                } else {
                    MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
                }
            }
            // Runs last in the try block, so an exception in any earlier set-up step skips account
            // loading.
            loadAccountLoginList();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xử lý logic dialog chọn tk đăng nhập
     */
    private void checkDialogShowAccount(User item) {
        // For the first user, the dialog is created from the raw list; the loop then marks only
        // entry 0 as selected.
        if (mLoginList.size() == 0) {
            mLoginList.add(item);
            showLoginAccountOption();
            for (int i = 0; i < mLoginList.size(); i++) {
                if (i == 0)
                    mLoginList.get(i).setSelected(true);
                else
                    mLoginList.get(i).setSelected(false);
            }
            this.onResume();
        } else {
            // Later users update the existing dialog with a deduplicated, name-sorted copy, while
            // mLoginList itself keeps every entry.
            mLoginList.add(item);
            dialogAccount.setDataForLoginAccountAdapter(getUserValid(mLoginList));
        }
    }

    /**
     * Lọc danh sách account
     */
    private ArrayList<User> getUserValid(ArrayList<User> list) {
        // Keeps the first user for each email or mobile, compared case-insensitively, and a user
        // whose email and mobile are both null or empty is never a duplicate. For example, two
        // users with the same mobile but different emails leave only the first one.
        ArrayList<User> listValid = new ArrayList<>();
        for (User u1 : list) {
            boolean duplicate = false;
            for (User u2 : listValid) {
                if (((u1.getEmail() != null && !u1.getEmail().isEmpty() && u2.getEmail() != null && u1.getEmail().equalsIgnoreCase(u2.getEmail())) ||
                        (u1.getMobile() != null && !u1.getMobile().isEmpty() && u2.getMobile() != null && u1.getMobile().equalsIgnoreCase(u2.getMobile())))) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate)
                listValid.add(u1);
        }
        // Sorting happens after deduplication, so arrival order, not the name, decides which
        // duplicate survives; the comparison is case-sensitive String order.
        Collections.sort(listValid, (o1, o2) -> (o1.getFullName().compareTo(o2.getFullName())));
        return listValid;
    }

    private void initViewPager() {
        try {
            // Five slides in fixed order; page i matches indicator i in radioButtonList and the
            // wrap after 4 in timeTask.
            IntroChildFragment fm1 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_01, getString(R.string.intro_title_1), getString(R.string.intro_description_1));
            IntroChildFragment fm2 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_02, getString(R.string.intro_title_2), getString(R.string.intro_description_2));
            IntroChildFragment fm3 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_03, getString(R.string.intro_title_3), getString(R.string.intro_description_3));
            IntroChildFragment fm4 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_04, getString(R.string.intro_title_4), getString(R.string.intro_description_4));
            IntroChildFragment fm5 = IntroChildFragment.newInstance(R.drawable.ic_img_intro_05, getString(R.string.intro_title_5), getString(R.string.intro_description_5));
            ArrayList<BaseFragment> fragmentList = new ArrayList<>();
            fragmentList.add(fm1);
            fragmentList.add(fm2);
            fragmentList.add(fm3);
            fragmentList.add(fm4);
            fragmentList.add(fm5);
            ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(pageChangeListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Load danh sách tài khoản đăng nhập
     */
    private void loadAccountLoginList() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                boolean isDontShowAccount = intent.getBooleanExtra(EXTRAS_DONT_SHOW_ACCOUNT_SUGGEST, false);
                // Providers are queried only when the extra is absent or false.
                if (!isDontShowAccount) {
                    providerName.add("com.misa.amis.platform.SharedProvider");
                    providerName.add("com.misa.amis.roombooking.SharedProvider");
                    providerName.add("com.misa.amis.tms.SharedProvider");
                    // Each provider gets its own task 300 ms later. finalI gives the lambda an
                    // effectively final copy of the index, and that index becomes a distinct
                    // loader id, because initLoader with an id already in use reuses the existing
                    // loader instead of creating one for the new provider.
                    for (int i = 0; i < providerName.size(); i++) {
                        int finalI = i;
                        new Handler().postDelayed(() -> {
                            loadUserLogin(providerName.get(finalI), finalI);
                        }, 300);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * LoadLogin
     *
     * @param provider: đối tượng app
     */
    private void loadUserLogin(String provider, int position) {
        // Khởi tạo giá trị bundle
        Bundle bundle = new Bundle();
        bundle.putString("keyProvider", provider);
        // onCreateLoader builds the content URI from the captured provider string through
        // MISACommon.buildUriSharedProvider.
        getSupportLoaderManager().initLoader(position, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                try {
                    if (cursor != null) {
                        // Walks every row; an exception on one row is handled inside the loop, so
                        // the remaining rows are still read.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            try {
                                String loginAccountEncrypt = cursor.getString(cursor.getColumnIndex("LoginAccount"));
                                if (!loginAccountEncrypt.isEmpty()) {
                                    // The stored column value is decrypted first, and the
                                    // resulting text is parsed as JSON into a User.
                                    User user = MISACommon.convertJsonToObject(MISACommon.decrypt(loginAccountEncrypt), User.class);
                                    checkDialogShowAccount(user);
                                    dialogAccount.adapter.notifyDataSetChanged();
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }

            @Override
            public @NonNull
            Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                // Null projection, selection and sort order ask the provider for all columns of
                // all rows; the cursorLoader field is overwritten for each provider.
                cursorLoader = new CursorLoader(IntroActivity.this, Uri.parse(MISACommon.buildUriSharedProvider(provider)), null, null, null, null);
                return cursorLoader;
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {

            }
        });
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Recording the position lets timeTask continue from the swiped page rather than
                // from its own last value.
                currentIntro = position;
                radioButtonList.get(position).setChecked(true);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Runnable timeTask
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Advances one page and wraps after the fifth: from 4, currentIntro becomes 5, is
            // reset to 0, and the pager returns to the first slide.
            currentIntro++;
            if (currentIntro > 4) {
                currentIntro = 0;
            }
            viewPager.setCurrentItem(currentIntro);
            handler.postDelayed(timeTask, TIME_REFRESH);
        }
    };

    private String getCurrentLanguage() {
        // Returns the language code of the first entry in the default locale list, such as "en" or
        // "vi".
        LocaleList locales = LocaleList.getDefault();
        return locales.get(0).getLanguage();
    }

    /**
     * Hiển thị dialog account login
     */
    private synchronized void showLoginAccountOption() {
        try {
            // checkDialogShowAccount adds a user before calling this, so the list has one entry
            // here.
            if (mLoginList.size() > 0) {
                dialogAccount = LoginAccountOptionDialog.newInstance(mLoginList);
                dialogAccount.show(getSupportFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin() {
        try {
            MISACommon.disableView(btnLogin);
            // LoginActivity is started without finishing this activity, so the intro stays below
            // it in the back stack.
            startActivity(new Intent(IntroActivity.this, LoginActivity.class));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getFormID() {
        // Layout id for this screen; it must contain every id that IntroActivity_ViewBinding
        // requires, since a missing required view throws during binding.
        return R.layout.activity_intro;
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
    public void onDestroy() {
        // The callback is removed before super.onDestroy, which stops the self-reposting loop from
        // moving the pager after destruction.
        handler.removeCallbacks(timeTask);
        super.onDestroy();
        finish();
    }
}
