/*
 * Loads recruitment postings for a keyword and status into the shared `items` list, then fetches
 * per-status counts and writes them into the labels of `listFilter`. `getOverviewDetail` clears
 * `items` and bumps `searchGeneration`. On success it appends the results, starts
 * `getOverviewDetailQuantity` and tells the view the list is ready. The generation check makes
 * replies from superseded searches drop silently. Counts only reach the view if the caller has
 * assigned `listFilter` beforehand.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

import android.content.Context

import io.reactivex.disposables.CompositeDisposable

import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.base.BasePresenter
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.QuantityResponse
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse

class ListRecruitmentPresenter(view: IListRecruitmentView?, disposable: CompositeDisposable?) :
    BasePresenter<IListRecruitmentView, ListRecruitmentModel>(view, disposable), IListRecruitmentPresenter {

    /**
     * Entries whose names get the count suffix, matched to the `getFilter` entries by `value`;
     * while null, count responses change no labels.
     */
    var listFilter: ArrayList<FilterItemBase>? = null
    var currentFilter: Int? = EFilterRecruitment.Recruiting.value

    /**
     * Holds only the latest search's results; it is emptied at the start of every list request, so
     * the view sees an empty list until the reply arrives.
     */
    var items: ArrayList<RecruitmentItem> = arrayListOf()

    /**
     * Incremented once per list request; each callback compares its captured value to this.
     * Example: search A takes generation 1 and search B takes 2; if A's reply lands later, 1 != 2
     * and it is ignored.
     */
    private var searchGeneration: Int = 0

    /**
     * Builds a new model instance on every call.
     */
    override fun getModel(): ListRecruitmentModel {
        return ListRecruitmentModel()
    }

    /**
     * Returns seven newly created entries in a fixed order, each with count 0 and flag false,
     * labelled from string resources (null labels when `context` is null). Because they are new
     * objects, renaming them never touches `listFilter`.
     */
    override fun getFilter(context: Context?): ArrayList<FilterItemBase> {
        return arrayListOf(
            FilterItemBase(
                EFilterRecruitment.ALL.value,
                context?.getString(R.string.recruitment_all_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Recruiting.value,
                context?.getString(R.string.recruitment_current_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Public.value,
                context?.getString(R.string.recruitment_public_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Civil.value,
                context?.getString(R.string.recruitment_private_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Stop.value,
                context?.getString(R.string.recruitment_cancel_receipt_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Close.value,
                context?.getString(R.string.recruitment_closed_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterRecruitment.Draft.value,
                context?.getString(R.string.recruitment_draft_type),
                0,
                false
            )
        )
    }

    override fun getOverviewDetail(keyword: String, status: Int, context: Context?) {
        //xóa trước khi get mới
        items.clear()
        // Captured by the callbacks below so a later search can invalidate this one.
        val generation = ++searchGeneration
        model.getListRecruitment(
            compositeDisposable,
            keyword,
            status,
            object : ICallbackResponse<ArrayList<RecruitmentItem>?> {
                override fun iCallbackFail() {
                    // A stale failure returns early, so it neither reports an error nor hides the
                    // loading dialog.
                    if (generation != searchGeneration) return
                    view.onFail()
                    //Dismiss progressbar
                    view.hideDialogLoading()
                }

                override fun iCallbackResponse(response: ArrayList<RecruitmentItem>?) {
                    if (generation != searchGeneration) return
                    response?.let {
                        items.addAll(it)
                    }
                    // The count request is keyed only on the keyword, not on `status`. The view is
                    // told the list succeeded before the counts return, and the loading dialog is
                    // hidden here and again in the count callback.
                    getOverviewDetailQuantity(keyword, context)
                    view.onSuccessOverviewDetail()
                    //Dismiss dialog
                    view.hideDialogLoading()
                }
            })
    }

    /**
     * Unlike the list request, this callback has no generation check, so every count reply that
     * arrives is applied.
     */
    override fun getOverviewDetailQuantity(keyword: String, context: Context?) {
        model.getOverviewDetailQuantity(
            compositeDisposable,
            keyword,
            object : ICallbackResponse<ArrayList<QuantityResponse>?> {
                override fun iCallbackFail() {
                    view.onFail()
                    //Dismiss dialog
                    view.hideDialogLoading()
                }

                override fun iCallbackResponse(response: ArrayList<QuantityResponse>?) {
                    //Phải đưa vào context
                    val listAll: ArrayList<FilterItemBase> = getFilter(context)
                    // Each label is rebuilt from the plain resource name, so repeated calls never
                    // stack suffixes. Example: a base label with Quantity 5 becomes "label (5)",
                    // and a status missing from the response gets "(0)".
                    for (filterItem: FilterItemBase in listAll) {
                        //Nếu = null thì không thuộc listFilter => bỏ qua
                        val filterItemCurrent: FilterItemBase? =
                            listFilter?.find { it.value == filterItem.value }
                        //null => bỏ qua
                        filterItemCurrent ?: continue
                        //đổi name filter
                        //Thêm số lượng vào sau name chính
                        filterItemCurrent.name =
                            StringBuilder(filterItem.name).append(
                                StringBuilder(" (")
                                    .append(response?.find { it.Status == filterItem.value }?.Quantity ?: 0)
                                    .append(')')
                            ).toString()

                    }
                    // Fired only after all matching `listFilter` names have been rewritten.
                    view.onSuccessOverviewDetailQuantity()
                    //Dismiss dialog
                    view.hideDialogLoading()
                }
            })
    }
}
