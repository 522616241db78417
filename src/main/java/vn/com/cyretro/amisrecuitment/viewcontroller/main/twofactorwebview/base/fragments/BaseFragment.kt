/*
 * Provides an abstract fragment that wires a presenter, ButterKnife view binding and a Navigator,
 * and forwards loading and message calls to its host activity. The lifecycle sets things up in
 * order: onAttach makes the navigator and keeps the host if it is a BaseActivity, and onCreate
 * builds the presenter and may register it on EventBus. Then onCreateView inflates getLayoutId and
 * binds the views, and onViewCreated runs initView and then afterInitView. onDestroy releases the
 * binder, the disposables and the EventBus registration.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus

import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.BasePresenter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBasePresenter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBaseView
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.activities.BaseActivity
import vn.com.cyretro.misapoint.common.Navigator

/**
 * BaseFragment to define a basic layout for every fragment
 *
 */
abstract class BaseFragment<P : IBasePresenter> : Fragment(), IBaseView {

    /**
     * Assigned only in onAttach when the host is a BaseActivity, so the fragment must be hosted by
     * one before any dialog or message method below is called.
     */
    lateinit var mActivity: BaseActivity<*>

    private lateinit var unBinder: Unbinder

    lateinit var mPresenter: P

    lateinit var navigator: Navigator

    /**
     * Holds subscriptions started by this fragment; all are disposed together in onDestroy.
     */
    open var compositeDisposable = CompositeDisposable()

    abstract fun getLayoutId(): Int

    /**
     * Called once per onCreate, and the result is kept in mPresenter for the fragment's lifetime.
     */
    abstract fun getPresenter(): P

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = Navigator(this)
        if (context is BaseActivity<*>) mActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        (mPresenter as? BasePresenter<*, *>)?.setContext(requireContext())
        // The presenter becomes an EventBus subscriber only when it opts in through
        // isUseEventPost.
        if ((mPresenter as? BasePresenter<*, *>)?.isUseEventPost() == true) EventBus.getDefault()
            .register(mPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view: View = LayoutInflater.from(context).inflate(
            getLayoutId(),
            container, false
        )
        // The Unbinder is kept so onDestroy can release the bound views.
        unBinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * Empty hook that subclasses may override; onViewCreated runs it after initView, so the views
     * are already set up.
     */
    open fun afterInitView() {

    }

    override fun showDialogLoading() {
        mActivity.showDialogLoading()
    }

    override fun hideDialogLoading() {
        mActivity.hideDialogLoading()
    }

    override fun showMessage(message: String) {
        mActivity.showMessage(message)
    }

    override fun doneDialogLoading() {
        mActivity.doneDialogLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder.unbind()
        compositeDisposable.dispose()
        // The isRegistered check is needed because onCreate registers the presenter only
        // conditionally.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(mPresenter)) org.greenrobot.eventbus.EventBus.getDefault()
            .unregister(mPresenter)
    }


    /**
     * Init view for fragment
     *
     * @param view View of the fragment
     */
    abstract fun initView(view: View)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        afterInitView()
        Log.e("ScreenName", this.javaClass.simpleName)
    }
}
