/*
 * Shows the page given in the `LINK_URL` extra in a WebView for forced two-factor setup and turns
 * certain navigations into results for the caller. App-store and `otpauth` TOTP links are handed
 * to other apps through `ACTION_VIEW`. Login URLs carrying `type=2` or `type=1` finish the
 * activity with `RESULT_OK` and a force-logout or success flag. The back key walks the web history
 * before closing. A missing `LINK_URL` leaves an empty URL.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_force_two_factor.*

import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.activities.BaseActivity
import vn.com.cyretro.misapoint.common.MISACommon

class ForceTwoFactorActivity : BaseActivity<ForceTwoFactorPresenter>(),
    IForceTwoFactorContract.IForceTwoFactorView {
    /**
     * Set by `getExtrasData` before the page is loaded.
     */
    var linkUrl: String = ""

    /**
     * `LINK_URL` is the input extra; the other two are boolean result extras set to true on the
     * returned intent.
     */
    companion object {
        const val LINK_URL: String = "LINK_URL"
        const val KEY_FORCE_LOGOUT: String = "KEY_FORCE_LOGOUT"
        const val KEY_2FA_SUCCESS: String = "KEY_2FA_SUCCESS"
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_force_two_factor
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Any exception during setup is passed to the common handler instead of crashing the
        // screen.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.black)
            // Must run before `loadUrl` so `linkUrl` holds the extra.
            getExtrasData()
            webView.loadUrl(linkUrl)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL itself; false lets it load
                // normally. All checks are substring matches on the full URL text.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val uri: Uri? = request?.url
                    // Store pages and TOTP setup URIs go to an external app. If no activity can
                    // open the URI, the exception is reported and true is still returned, so the
                    // WebView never loads it.
                    if (uri != null && (request.url.toString().contains("https://apps.apple.com")
                                || request.url.toString().contains("https://play.google.com")
                                || request.url.toString().contains("otpauth://totp/"))
                    ) {
                        try {
                            if (view != null) {
                                view.context?.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        request.url
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            MISACommon.handleException(ex)
                        }
                        return true
                    }
                    if (request?.url != null) {
                        // Checked before the success case, so a URL containing both `&type=2` and
                        // `&type=1` is treated as a logout. The launching intent itself, still
                        // carrying `LINK_URL`, is what the caller receives.
                        if (request.url.toString().contains("&type=2") && request.url.toString()
                                .contains("/login")
                        ) {
                            //Bắt sự kiện logout
                            intent.putExtra(KEY_FORCE_LOGOUT, true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            return true
                        }
                    }
                    if (request?.url != null) {
                        if (request.url.toString().contains("&type=1") && request.url.toString()
                                .contains("/login")
                        ) {
                            //Xác thực 2 lớp thành công | close webview
                            try {
                                intent.putExtra(KEY_2FA_SUCCESS, true)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } catch (ex: Exception) {
                                MISACommon.handleException(ex)
                            }
                            return true
                        }
                    }
                    // Every other URL loads inside the WebView.
                    return false
                }
            }
        } catch (ex: java.lang.Exception) {
            MISACommon.handleException(ex)
        }
    }

    /**
     * Only the back key's ACTION_DOWN is consumed. Finishing here sets no result, so the caller
     * gets neither flag.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    inner class MyJsInterface {

        @JavascriptInterface
        fun postMessage(value: String) {

        }
    }

    /**
     * Binds this activity as the view and shares the base class's `compositeDisposable`.
     */
    override fun getPresenter(): ForceTwoFactorPresenter {
        return ForceTwoFactorPresenter(this, compositeDisposable)
    }

    private fun getExtrasData() {
        // `orEmpty` turns an absent extra into an empty string.
        linkUrl = intent.getStringExtra(LINK_URL).orEmpty()
    }
}
