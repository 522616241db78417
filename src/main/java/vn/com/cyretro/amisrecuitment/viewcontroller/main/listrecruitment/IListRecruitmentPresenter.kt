/*
 * Presenter contract for the recruitment list: it loads entries by keyword and status, loads
 * quantities by keyword, and builds the filter choices.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

import android.content.Context

import java.util.ArrayList

import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase

interface IListRecruitmentPresenter {
    fun getOverviewDetail(keyword: String, status: Int,context: Context?)
    fun getOverviewDetailQuantity(keyword: String, context: Context?)
    fun getFilter(context: Context?): ArrayList<FilterItemBase>
}
