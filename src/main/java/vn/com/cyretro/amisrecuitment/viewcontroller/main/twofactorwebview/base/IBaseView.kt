/*
 * Callbacks a presenter uses for messages, a loading dialog and shimer toggles.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview.base

interface IBaseView {
    fun showMessage(message: String)
    fun showDialogLoading()
    fun hideDialogLoading()
    fun doneDialogLoading()
    fun showShimer(){}
    fun hideShimer(){}
}
