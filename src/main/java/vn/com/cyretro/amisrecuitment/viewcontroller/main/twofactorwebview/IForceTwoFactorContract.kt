/*
 * Pairs the forced two-factor view and presenter contracts; both extend base interfaces and add no
 * members.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview

import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBasePresenter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base.IBaseView

interface IForceTwoFactorContract {
    interface IForceTwoFactorPresenter : IBasePresenter {

    }

    interface IForceTwoFactorView : IBaseView {

    }
}
