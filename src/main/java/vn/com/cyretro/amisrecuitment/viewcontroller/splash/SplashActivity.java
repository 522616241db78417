/*
 * Decides where the app goes at launch and passes any deep link onward. activityGettingStarted
 * first parses the launching intent's URI query with getDeepLink, then picks one route. A
 * non-empty decrypted "COOKIE" value sends the user to MainActivity after 100 ms. Otherwise a deep
 * link carrying a "code" parameter goes to LoginActivity after 500 ms, and anything else opens
 * IntroActivity after 500 ms. The link reaches the next screen as JSON under "KEY_DEEP_LINK", and
 * any exception during setup is passed to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.DeepLinkEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Builds a DeepLinkEntity from the launching URI's query, or returns null when there is no
     * intent or no data. Keys are matched case-sensitively, so "tabID" and "tabid" are read
     * separately. Values that are not valid integers are skipped. Absent or skipped keys leave
     * the entity's defaults.
     */
    private DeepLinkEntity getDeepLink(Intent intent) {
        DeepLinkEntity deepLinkEntity = null;
        if (intent != null && intent.getData() != null) {
            Uri url = intent.getData();
            String tabID = url.getQueryParameter("tabID");
            String tabIdWeb = url.getQueryParameter("tabid");
            String recID = url.getQueryParameter("recid");
            String candidateId = url.getQueryParameter("id");
            String RoundID = url.getQueryParameter("roundID");
            String recTabID = url.getQueryParameter("recTabID");
            String recruitmentID = url.getQueryParameter("recruitmentID");
            String SSOCode = url.getQueryParameter("code");
            deepLinkEntity = new DeepLinkEntity();
            if (candidateId != null && isInt(candidateId)) {
                deepLinkEntity.CandidateId = Integer.parseInt(candidateId);
            }
            if (tabID != null && isInt(tabID)) {
                // Incoming tab numbers are one-based and stored zero-based, so tabID=3 becomes
                // TabID 2.
                deepLinkEntity.TabID = Integer.parseInt(tabID) - 1;
            }
            // This runs after the "tabID" check, so when both keys are present the "tabid" value
            // wins: tabID=2&tabid=4 ends with TabID 3.
            if (tabIdWeb != null && isInt(tabIdWeb)) {
                deepLinkEntity.TabID = Integer.parseInt(tabIdWeb) - 1;
            }
            if (recID != null && isInt(recID)) {
                deepLinkEntity.RecID = Integer.parseInt(recID);
            }
            if (RoundID != null && isInt(RoundID)) {
                deepLinkEntity.RoundID = Integer.parseInt(RoundID);
            }
            if (recTabID != null && isInt(recTabID)) {
                deepLinkEntity.recTabID = Integer.parseInt(recTabID);
            }
            if (recruitmentID != null && isInt(recruitmentID)) {
                deepLinkEntity.recruitmentID = Integer.parseInt(recruitmentID);
            }
            // The SSO code is kept as raw text with no numeric check; the routing in
            // activityGettingStarted only tests that it is non-null.
            if (SSOCode != null) {
                deepLinkEntity.SSOCode = SSOCode;
            }
        }
        return deepLinkEntity;
    }

    /**
     * Integer.parseInt itself serves as the test, so this accepts exactly what the later parse
     * accepts: "-5" and "+5" pass, while "1.5", "" and "99999999999" (beyond int range) fail and
     * are skipped.
     */
    private static boolean isInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getFormID() {
        return R.layout.activity_splash;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDataScreen = false;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void activityGettingStarted() {
        try{
            ButterKnife.bind(this);
            MISACommon.setFullStatusBarLight(this);
            MISACommon.setEnvironment(ExtraCache.getInstance().getEnvironment());
            misaCache = MISACache.getInstance();
            // Parsed before the route is chosen so the SSO branch can test for a code. Values that
            // are not valid integers are skipped while parsing.
            DeepLinkEntity deepLinkEntity = this.getDeepLink(getIntent());

            // A non-empty decrypted "COOKIE" value is taken as a signed-in session; only an empty
            // string counts as absent.
            if (!misaCache.getStringDecrypt("COOKIE").equalsIgnoreCase("") && misaCache != null) {
                // The launch is posted to this thread's looper and runs 100 ms later, after
                // activityGettingStarted has returned.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK combined with CLEAR_TASK replaces the existing task, so pressing
                    // back in MainActivity does not return to the splash.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (deepLinkEntity != null) {
                        // The JSON comes from a fresh parse of the current intent, which gives the
                        // same values as deepLinkEntity while the intent is unchanged.
                        intent.putExtra("KEY_DEEP_LINK", MISACommon.convertObjectToJson(getDeepLink(getIntent())));
                    }
                    startActivity(intent);
                }, 100);

            } else if (deepLinkEntity != null && deepLinkEntity.SSOCode != null) {
                //Trường hợp DeepLink + chưa đăng nhập
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Login receives the whole parsed link as JSON, SSO code included; no task
                        // flags are set, so it is pushed on top of the splash.
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class).putExtra("KEY_DEEP_LINK", MISACommon.convertObjectToJson(getDeepLink(getIntent()))));
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This launch carries no extras and, like the login route, sets no task
                        // flags.
                        startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                    }
                }, 500);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }
}
