/*
 * Callbacks the presenter uses to tell the recruitment list screen whether a load succeeded or
 * failed.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

import vn.com.cyretro.amisrecuitment.event.IBaseView

interface IListRecruitmentView : IBaseView {
    fun onSuccessOverviewDetail()

    fun onSuccessOverviewDetailQuantity()

    fun onFail()
}
