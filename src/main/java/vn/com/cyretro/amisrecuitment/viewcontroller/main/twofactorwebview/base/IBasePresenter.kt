/*
 * Presenter contract with one data hook that does nothing by default.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base

interface IBasePresenter {
    fun getData() {}

}
