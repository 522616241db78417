/*
 * Connects the forced two-factor view to a plain `BaseModel` through the shared `BasePresenter`.
 * It adds no behaviour of its own, and `createModel` returns a new `BaseModel` on each call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview

import io.reactivex.disposables.CompositeDisposable

import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.BasePresenter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.model.BaseModel

class ForceTwoFactorPresenter(
    view: IForceTwoFactorContract.IForceTwoFactorView,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<IForceTwoFactorContract.IForceTwoFactorView, BaseModel>(
        view,
        compositeDisposable
    ),
    IForceTwoFactorContract.IForceTwoFactorPresenter {
    override fun createModel(): BaseModel {
        return BaseModel()
    }
}
