/*
 * Builds paged candidate-list requests and per-status counts, and reports results to the view
 * through callbacks. The flags isRecruited, isRatio and isCandidateSource are checked in that
 * order, and together with currentFilter and currentFilterRatio they pick one filter expression.
 * Each expression is written as nested condition arrays and sent Base64-encoded. getCandidates
 * rebuilds the shared param, fetches a page into listCandidate, and on success calls
 * getCandidateQuantity. That call reuses the same param with a count filter and rewrites the
 * labels in listFilter. Callers set the flags and dates first, and reset pageIndex to 1 to start a
 * new list.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.base.BasePresenter
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils
import vn.com.cyretro.amisrecuitment.entity.GetUserPagingParam
import vn.com.cyretro.amisrecuitment.entity.QuickSearch
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.NewCandidateResponse
import vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate.QuantityResponse
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse
import vn.com.cyretro.amisrecuitment.extensions.toBase64

class ListCandidatePresenter(
    iListCandidateView: IListCandidateContact.IListCandidateView?,
    compositeDisposable: CompositeDisposable?
) :
    BasePresenter<IListCandidateContact.IListCandidateView, ListCandidateModel>(
        iListCandidateView,
        compositeDisposable
    ), IListCandidateContact.IListCandidatePresenter {

    /**
     * Holds the last count response; it is set only when getCandidateQuantity succeeds.
     */
    var quantityResponse: ArrayList<QuantityResponse>? = null
    /**
     * Mode flags; when several are true, isRecruited wins over isRatio, and isRatio wins over
     * isCandidateSource.
     */
    var isCandidateSource = false
    var listResource: ArrayList<ChannelEntity>? = null
    /**
     * True only when the last page returned at least PAGE_SIZE rows.
     */
    var isCanLoadMore = false
    var isRatio: Boolean = false
    /**
     * Labels in this list are rewritten in place by getCandidateQuantity, matched to getFilter
     * entries by value; when it is null, no labels change.
     */
    var listFilter: ArrayList<FilterItemBase>? = null
    var isRecruited: Boolean = false
    /**
     * Both dates go through DateTimeUtils.convertDateTime with "yyyy/MM/dd HH:mm:ss" and are
     * embedded as quoted values in the ratio and source filters.
     */
    var startDate: String? = null
    var endDate: String? = null
    var totalCandidate = 0
    /**
     * One-based; getCandidates clears the list at 1 and advances it after each full page.
     */
    var pageIndex: Int = 1
    val PAGE_SIZE: Int = 20
    var listCandidate: ArrayList<Candidate> = arrayListOf()
    /**
     * ALL adds no status clause, CANDIDATE adds an OR group, and any other value is embedded as a
     * Status equality.
     */
    var currentFilter: Int? = EFilterCandidate.ALL.value
    /**
     * In ratio mode this is the lower bound for SortOrder; in source mode it is -1, 0 or a channel
     * id.
     */
    var currentFilterRatio: Int = ERoundType.Recruitment.value

    /**
     * Replaced on each getCandidates call; getCandidateQuantity overwrites only Filter, so paging
     * and quick search carry over from the last list request.
     */
    var param = GetUserPagingParam()

    /**
     * Mirrors getFilterString per mode but never adds currentFilter, so counts span every status;
     * in recruited mode it also leaves out the Status <> 3 condition that the list filter has.
     */
    private fun getFilterQuantity() = if (isRecruited) {
        "[[[\"RoundType\",\"=\",5],\"AND\",[\"RecruitmentStatus\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4]]]".toBase64()
    } else if (isRatio) {
        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"TransferRoundDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"TransferRoundDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"SortOrder\",\">=\",$currentFilterRatio]]]".toBase64()
    } else if (isCandidateSource) {
        // -1 requires any channel value and removes the listResource channels via queryString; 0
        // requires an empty channel; any other value matches that id, e.g. 7 gives
        // ["RecruitmentChannelID","=",7].
        when (currentFilterRatio) {
            -1 -> {
                "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"hasvalue\",null]${queryString()}]]".toBase64()
            }
            0 -> {
                "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"isnullorempty\",null]]]".toBase64()
            }
            else -> {
                "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"=\",$currentFilterRatio]]]".toBase64()
            }
        }
    } else {
        "[[[\"IsNew\",\"=\",true]]]".toBase64()
    }

    /**
     * The outer array holds a base condition group; a status choice either adds a Status equality
     * inside that group or adds a second group joined by AND.
     */
    private fun getFilterString() = if (isRecruited) {
        "[[[\"RoundType\",\"=\",5],\"AND\",[\"RecruitmentStatus\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"Status\",\"<>\",3]]]".toBase64()
    } else if (isRatio) {
        // With ALL, only the base group of ratio conditions is sent.
        if (currentFilter != EFilterCandidate.ALL.value) {
            // Other statuses add Status = currentFilter plus a group excluding IsEmployee true;
            // CANDIDATE instead adds a group of Status = 4 OR IsEmployee true.
            if (currentFilter != EFilterCandidate.CANDIDATE.value) {
                "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"TransferRoundDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"TransferRoundDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"SortOrder\",\">=\",$currentFilterRatio],\"AND\",[\"Status\",\"=\",$currentFilter]],\"AND\",[[\"IsEmployee\",\"<>\",true]]]".toBase64()
            } else {
                "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"TransferRoundDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"TransferRoundDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"SortOrder\",\">=\",$currentFilterRatio]],\"AND\",[[\"Status\",\"=\",4],\"OR\",[\"IsEmployee\",\"=\",true]]]".toBase64()
            }
        } else {
            "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"TransferRoundDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"TransferRoundDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"SortOrder\",\">=\",$currentFilterRatio]]]".toBase64()
        }
    } else if (isCandidateSource) {
        // Each of the three channel cases below repeats the same two status variants used in ratio
        // mode.
        if (currentFilter != EFilterCandidate.ALL.value) {
            when (currentFilterRatio) {
                -1 -> {
                    // For -1, queryString is spliced in before the status clause, so channel
                    // exclusions still apply.
                    if (currentFilter != EFilterCandidate.CANDIDATE.value) {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"hasvalue\",null]${queryString()},\"AND\",[\"Status\",\"=\",$currentFilter]],\"AND\",[[\"IsEmployee\",\"<>\",true]]]".toBase64()
                    } else {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"hasvalue\",null]${queryString()}],\"AND\",[[\"Status\",\"=\",4],\"OR\",[\"IsEmployee\",\"=\",true]]]".toBase64()
                    }
                }
                0 -> {
                    if (currentFilter != EFilterCandidate.CANDIDATE.value) {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"isnullorempty\",null],\"AND\",[\"Status\",\"=\",$currentFilter]],\"AND\",[[\"IsEmployee\",\"<>\",true]]]".toBase64()
                    } else {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"isnullorempty\",null]],\"AND\",[[\"Status\",\"=\",4],\"OR\",[\"IsEmployee\",\"=\",true]]]".toBase64()
                    }
                }
                else -> {
                    if (currentFilter != EFilterCandidate.CANDIDATE.value) {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"=\",$currentFilterRatio],\"AND\",[\"Status\",\"=\",$currentFilter]],\"AND\",[[\"IsEmployee\",\"<>\",true]]]".toBase64()
                    } else {
                        "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"=\",$currentFilterRatio]],\"AND\",[[\"Status\",\"=\",4],\"OR\",[\"IsEmployee\",\"=\",true]]]".toBase64()
                    }
                }
            }
        } else {
            // With ALL the list filter matches getFilterQuantity's source branch exactly.
            when (currentFilterRatio) {
                -1 -> {
                    "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"hasvalue\",null]${queryString()}]]".toBase64()
                }
                0 -> {
                    "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"isnullorempty\",null]]]".toBase64()
                }
                else -> {
                    "[[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"ApplyDate\",\">=\",\"${DateTimeUtils.convertDateTime(startDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"ApplyDate\",\"<=\",\"${DateTimeUtils.convertDateTime(endDate, "yyyy/MM/dd HH:mm:ss")}\"],\"AND\",[\"RecruitmentChannelID\",\"=\",$currentFilterRatio]]]".toBase64()
                }
            }
        }
    } else {
        // Every status other than ALL, CANDIDATE included, adds the group Status = currentFilter
        // OR IsEmployee true after IsNew.
        if (currentFilter != EFilterCandidate.ALL.value) {
            "[[[\"IsNew\",\"=\",true]],\"AND\",[[\"Status\",\"=\",$currentFilter],\"OR\",[\"IsEmployee\",\"=\",true]]]".toBase64()
        } else
            "[[[\"IsNew\",\"=\",true]]]".toBase64()
    }

    /**
     * Each fragment begins with a comma so it can follow the last condition of an array; e.g.
     * channels -1, 0, 12 give
     * ,"AND",["RecruitmentChannelID","hasvalue",null],"AND",["RecruitmentChannelID","<>",12]. A
     * null or empty listResource yields an empty string and leaves the expression unchanged.
     */
    private fun queryString(): String {
        val str = StringBuilder()
        listResource?.forEach { entity ->
            when {
                // Entries with -1 contribute no condition.
                entity.recruitmentChannelID == -1 -> {

                }
                entity.recruitmentChannelID == 0 -> {
                    str.append(",\"AND\",[\"RecruitmentChannelID\",\"hasvalue\",null]")
                }
                else -> {
                    str.append(",\"AND\",[\"RecruitmentChannelID\",\"<>\",${entity.recruitmentChannelID}]")
                }
            }
        }
        return str.toString()
    }

    override fun getCandidateQuantity(search: String, context: Context?) {
        // Writes into the shared param, so it relies on getCandidates having built param first; it
        // runs from that method's success callback.
        param.Filter = getFilterQuantity()
        model?.getListCandidateQuantity(
            compositeDisposable,
            param,
            object :
                ICallbackResponse<ArrayList<QuantityResponse>> {
                // Failures are ignored: labels keep their previous counts and the view is not
                // notified.
                override fun iCallbackFail() {

                }

                override fun iCallbackResponse(response: ArrayList<QuantityResponse>?) {
                    quantityResponse = response
                    // Append the quantity of each status to the matching filter label
                    getFilter(context).forEach { filter ->
                        val item = listFilter?.firstOrNull { it.value == filter.value } ?: return@forEach
                        // E.g. name "X" with a matching entry of Quantity 12 gives "X (12)"; with
                        // no matching entry it gives "X (0)".
                        item.name = "${filter.name} (${
                            response?.firstOrNull {
                                it.Status == filter.value
                            }?.Quantity ?: 0
                        })"
                    }
                    // The "all" label counts the status outside the listed ones
                    listFilter?.firstOrNull { it.value == EFilterCandidate.ALL.value }?.let { allItem ->
                        val allName =
                            getFilter(context).firstOrNull { it.value == EFilterCandidate.ALL.value }?.name
                        // Uses the first response entry whose Status is not ELIMINATED, RECRUITING
                        // or CANDIDATE and does not sum entries. E.g. entries RECRUITING 5 and
                        // another status 9 give "name (9)"; a null context gives " (9)".
                        allItem.name = "${allName ?: ""} (${
                            response?.firstOrNull {
                                !arrayListOf<Int>(
                                    EFilterCandidate.ELIMINATED.value,
                                    EFilterCandidate.RECRUITING.value,
                                    EFilterCandidate.CANDIDATE.value
                                ).contains(it.Status)
                            }?.Quantity ?: 0
                        })"
                    }
                    // The view hears about counts only after a successful response.
                    view.onSuccessCandidateQuantity()
                }

            }
        )
    }

    override fun getCandidates(search: String, context: Context?) {
        // Page 1 drops old rows so a new search or filter replaces them; later pages append.
        if (pageIndex == 1)
            listCandidate.clear()

        // A new object each call discards the Filter that getCandidateQuantity last wrote.
        param = GetUserPagingParam().apply {
            this.PageIndex = pageIndex
            this.PageSize = PAGE_SIZE
            this.Filter = getFilterString()
            this.UseSp = null
            this.Sort = null
            this.Columns = null
            this.ColumnsSummary = null
            this.CustomFilter = null
            // The search text is matched against these three columns.
            this.QuickSearch = QuickSearch(
                search, arrayListOf("CandidateName", "Mobile", "Email")
            )
        }
        model.getListCandidate(
            compositeDisposable,
            param,
            object :
                ICallbackResponse<NewCandidateResponse> {
                // On failure pageIndex and listCandidate stay unchanged, so a retry asks for the
                // same page.
                override fun iCallbackFail() {
                    view.onFailListCandidate()
                    view.hideDialogLoading()
                }

                override fun iCallbackResponse(response: NewCandidateResponse?) {
                    // With PAGE_SIZE 20, a 20-row page moves pageIndex from 1 to 2 and allows more
                    // loading; a 13-row page stops loading and leaves pageIndex as it is.
                    isCanLoadMore = if ((response?.Data?.size ?: 0) >= PAGE_SIZE) {
                        pageIndex += 1
                        true
                    } else {
                        false
                    }
                    // A missing response or Total counts as 0.
                    totalCandidate = response?.Total ?: 0
                    response?.Data?.let { listCandidate.addAll(it) }
                    // Counts are refreshed after every page, using the param just built for this
                    // page.
                    getCandidateQuantity(search, context)
                    // The list success is reported before the counts arrive;
                    // onSuccessCandidateQuantity follows separately.
                    view.onSuccessListCandidate()
                    view.hideDialogLoading()
                }
            }
        )
    }

    /**
     * Returns a new list on each call, in the order ALL, RECRUITING, CANDIDATE, ELIMINATED, every
     * entry with the same 0 and false arguments; names are null when context is null.
     */
    override fun getFilter(context: Context?): ArrayList<FilterItemBase> {
        return arrayListOf(
            FilterItemBase(
                EFilterCandidate.ALL.value,
                context?.getString(R.string.recruitment_all_type),
                0,
                false
            ),
            FilterItemBase(
                EFilterCandidate.RECRUITING.value,
                context?.getString(R.string.current_candidate_state),
                0,
                false
            ),
            FilterItemBase(
                EFilterCandidate.CANDIDATE.value,
                context?.getString(R.string.is_candidate),
                0,
                false
            ),
            FilterItemBase(
                EFilterCandidate.ELIMINATED.value,
                context?.getString(R.string.reject_candidate_state),
                0,
                false
            )
        )
    }

    /**
     * Creates a new ListCandidateModel on each call.
     */
    override fun getModel(): ListCandidateModel = ListCandidateModel()

}
