/*
 * Generic presenter base that holds a view and a shared disposable container, and gets its model
 * from the subclass's createModel while it is constructed. setContext then passes one Android
 * context to both the presenter and that model.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base

import android.content.Context

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.Subscribe

import vn.com.cyretro.amisrecuitment.service.APIService
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.model.BaseModel

abstract class BasePresenter<V : IBaseView, M : BaseModel>(view: V, disposable: CompositeDisposable) :
    IBasePresenter {
    var model: M? = null
    lateinit var mContext: Context
    var view: V  = view

    init {
        // This runs during superclass construction, so createModel overrides cannot use subclass
        // properties yet.
        model = createModel()
    }

    var compositeDisposable: CompositeDisposable = disposable
    var apiService: APIService = ServiceRetrofit.newInstance()

    abstract fun createModel(): M
    fun isUseEventPost(): Boolean = true
    fun setContext(context: Context) {
        mContext = context
        model?.context = context
    }
    @Subscribe
    fun onEvent(event: Any) {
    }
}
