/*
 * Activity base that sends locale handling through LocalizationActivityDelegate and implements
 * IBaseView with one reused progress dialog. onCreate applies the delegate first, then inflates
 * getLayoutID, builds the navigator, takes the presenter from getPresenter and calls initView, in
 * that order. onDestroy disposes the subscriptions and dismisses the dialog. It also unregisters
 * the activity and the presenter from the default EventBus, but only when each is registered.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import org.greenrobot.eventbus.EventBus

import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBasePresenter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBaseView
import vn.com.cyretro.misapoint.common.MISACommon
import vn.com.cyretro.misapoint.common.Navigator
import vn.com.cyretro.misapoint.customview.CustomProgressDialog

abstract class BaseActivity<P : IBasePresenter> : AppCompatActivity(), IBaseView {
    /**
     * Stays null until the first showDialogLoading, which creates it; later calls reuse the same
     * instance.
     */
    private var mDialog: CustomProgressDialog? = null
    lateinit var mPresenter: P
    lateinit var navigator: Navigator
    private var viewAloneStatusBar: View? = null
    /**
     * Built at field initialization, so it is ready before onCreate and attachBaseContext use it.
     */
    private val localizationDelegate = LocalizationActivityDelegate(this)

    open var compositeDisposable = CompositeDisposable()

    open var isHideKeyBroadWhenTouchOutSiteEditText = true

    abstract fun getLayoutID(): Int
    abstract fun getPresenter(): P
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        localizationDelegate.addOnLocaleChangedListener(
            object : OnLocaleChangedListener {
                override fun onBeforeLocaleChanged() {
                }

                override fun onAfterLocaleChanged() {
                }
            },
        )

        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
        // Any exception from inflation, navigator, presenter or initView goes to
        // MISACommon.handleException and is not rethrown. This can leave mPresenter unassigned,
        // which is why onDestroy checks isInitialized.
        try {
            setContentView(getLayoutID())
            navigator = Navigator(this)
            // The presenter is assigned before initView, so initView may use mPresenter.
            mPresenter = getPresenter()
            initView()
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added to this container; anything added afterwards is
        // disposed immediately.
        compositeDisposable.dispose()
        hideDialogLoading()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The isInitialized check avoids an exception when onCreate failed before assigning
        // mPresenter.
        if (::mPresenter.isInitialized && EventBus.getDefault().isRegistered(mPresenter)) {
            EventBus.getDefault().unregister(mPresenter)
        }
    }

    override fun showMessage(message: String) {
        MISACommon.showToastError(this, message, Toast.LENGTH_LONG)
    }

    override fun showDialogLoading() {
        try {
            // On the first call the dialog is created as cancelable and shown; on the second call
            // the same instance is shown again.
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(this)
                mDialog?.setCancelable(true)
            }
            mDialog?.show()
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }

    override fun hideDialogLoading() {
        try {
            // If called before any showDialogLoading, nothing happens.
            if (mDialog != null) {
                mDialog?.dismiss()
            }
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }

    override fun doneDialogLoading() {
        try {
            if (mDialog != null) {
                // Switches an existing dialog to its done state and never creates one.
                mDialog?.showDoneStatus()
            }
        } catch (e: Exception) {
            MISACommon.handleException(e)
        }
    }

    fun setLanguage(language: String?) {
        // A null language throws a NullPointerException here, and so does a null locale in the
        // overload below.
        localizationDelegate.setLanguage(this, language!!)
    }

    /**
     * Set current Locale
     */
    fun setLanguage(locale: Locale?) {
        localizationDelegate.setLanguage(this, locale!!)
    }

    /**
     * Get current Locale
     */
    fun getCurrentLanguage(): Locale {
        return localizationDelegate.getLanguage(this)
    }

    /**
     * Applies the stored locale to the base context.
     */
    override fun attachBaseContext(newBase: Context) {
        // The stored locale is applied as an override configuration, which must happen before the
        // activity's resources are first created.
        applyOverrideConfiguration(localizationDelegate.updateConfigurationLocale(newBase))
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        // Wraps the application context so it follows the delegate's locale.
        return localizationDelegate.getApplicationContext(context)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Returns resources adjusted by the delegate so lookups use the chosen locale.
        return localizationDelegate.getResources(resources)
    }

    private fun gotoSettingPermission() {
        // Opens the system app-details settings screen for this package in a new task.
        val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        )
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(myAppSettings)
    }
}
