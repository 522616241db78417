/*
 * Shows a paged, searchable and filterable list of candidates: the constructor values are copied
 * into ListCandidatePresenter, which fetches data and answers through onSuccessListCandidate,
 * onFailListCandidate and onSuccessCandidateQuantity. Setup in fragmentGettingStarted first fills
 * the presenter, then wires the views, then starts the first load. Pull-to-refresh, search edits
 * and filter choices each set presenter.pageIndex to 1 before reloadData, while scrolling near the
 * end calls reloadData without resetting it. The adapter is given presenter.listCandidate and is
 * notified once the presenter reports success.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_list_candidate.*
import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment
import vn.com.cyretro.amisrecuitment.common.ContextCommon
import vn.com.cyretro.amisrecuitment.common.MISACommon
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.adapter.NewCandidateListAdapter
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterPopup

/**
 * Màn danh sách ứng viên
 */
class ListCandidateFragment(
    var isRecruited: Boolean = false,
    var isRatio: Boolean = false,
    var isCandidateSource: Boolean = false,
    var currentFilterRatio :Int = ERoundType.Recruited.value,
    var startDate: String? = null,
    var endDate: String? = null,
    var listResource: ArrayList<ChannelEntity>? = null,
) : BaseFragment<ListCandidatePresenter>(), IListCandidateContact.IListCandidateView{

    /**
     * A new popup is created on every tap of the filter bar, so this field only holds the most
     * recent one.
     */
    private var mFilterPopup: RecruitmentFilterPopup? = null
    var adapter: NewCandidateListAdapter? = null

    override fun getFormID() = R.layout.fragment_list_candidate

    /**
     * Order matters here: initData must run first because initFilter and setNoData read presenter
     * fields it sets, and initRvData must run before reloadData so the adapter exists to receive
     * the search value.
     */
    override fun fragmentGettingStarted(view: View?) {
        initData()
        setUpShimmer()
        initShimmer()
        setNoData()
        initAction()
        initFilter()
        initSearch()
        initRvData()
        reloadData()
    }

    /**
     * getFilter needs the context, so the filter list can only be built once the fragment is
     * attached.
     */
    private fun initData() {
        presenter.isRecruited = isRecruited
        presenter.isRatio = isRatio
        presenter.isCandidateSource = isCandidateSource
        presenter.currentFilterRatio = currentFilterRatio
        presenter.startDate = startDate
        presenter.endDate = endDate
        presenter.listResource = listResource
        presenter.listFilter = presenter.getFilter(context)
        // In recruited mode the filter bar is hidden, so the presenter's currentFilter can only
        // change through the popup in the other modes.
        if (isRecruited){
            lnFilter.visibility = View.GONE
        }
    }

    private fun initAction() {
        ivBack.setOnClickListener {
            activity?.finish()
        }
        lnFilterCandidate.setOnClickListener {
            MISACommon.disableView(lnFilterCandidate)
            showPopup(lnFilterCandidate)
        }
        swFreshLayout.setOnRefreshListener {
            // Refresh restarts paging from the first page.
            presenter.pageIndex = 1
            reloadData()
        }
    }

    private fun initFilter() {
        // A null or unrecognised currentFilter falls back to the "all" label, and the total is
        // appended, so a RECRUITING filter with 12 candidates shows that label followed by "
        // (12)".
        tvFilter.text =
            (presenter.currentFilter?.let {
                when (it) {
                    EFilterCandidate.ALL.value -> getString(R.string.recruitment_all_type)
                    EFilterCandidate.RECRUITING.value -> getString(R.string.current_candidate_state)
                    EFilterCandidate.CANDIDATE.value -> getString(R.string.is_candidate)
                    EFilterCandidate.ELIMINATED.value -> getString(R.string.reject_candidate_state)
                    else -> getString(R.string.recruitment_all_type)
                }
            } ?: getString(R.string.recruitment_all_type)).plus(" (" + presenter.totalCandidate + ")")
    }

    private fun initRvData() {
        adapter = NewCandidateListAdapter(presenter.listCandidate) { candidate -> openCandidateDetail(candidate) }
        this.rvData.adapter = adapter
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.rvData.layoutManager = layoutManager
        this.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page when close to the end of the list
                if (ContextCommon.checkNetwork(activity) && layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5
                    && presenter.isCanLoadMore
                ) {
                    // With 20 items and the last visible position at 15, 20 <= 15 + 5 holds and a
                    // load starts. The flag is cleared first so later scroll events do not fire
                    // duplicate requests, and it stays false until the presenter sets it again.
                    presenter.isCanLoadMore = false
                    reloadData()
                }
            }
        })
    }


    /**
     * The candidate, which may be null, is bundled for CandidateDetailFragment, and that fragment
     * is hosted in AloneFragmentActivity.
     */
    private fun openCandidateDetail(candidate: Candidate?) {
        AloneFragmentActivity.with(context)
            .parameters(CandidateDetailFragment.newBundle(candidate, null))
            .start(CandidateDetailFragment::class.java)
    }

    private fun initSearch() {
        searchView.setHint(getString(R.string.search_list))
        // Every text change restarts from page 1 with the new query.
        searchView.setOnTextChangeConsumer {
            presenter.pageIndex = 1
            reloadData()
        }
        // This only empties the inner EditText; any reload then depends on the text-change
        // handling above.
        searchView.findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener {
            searchView.findViewById<EditText>(R.id.edtSearch).setText("")
        }
    }

    /**
     * During setup this shows the empty state unless the presenter's list already holds items
     * before the first load.
     */
    private fun setNoData() {
        tvNoData.setText(getString(R.string.no_data))
        if (presenter.listCandidate.isEmpty()) {
            lnNoData.visibility = View.VISIBLE
            rvData.visibility = View.GONE
        } else {
            lnNoData.visibility = View.GONE
            rvData.visibility = View.VISIBLE
        }
    }

    /**
     * The popup opens 20 and 10 pixels offset below the filter bar, starts on the current filter
     * or ALL, and any exception while building it goes to MISACommon.handleException.
     */
    private fun showPopup(lnFilterCandidate: LinearLayout) {
        try {
            mFilterPopup = RecruitmentFilterPopup(activity)
            mFilterPopup?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mFilterPopup?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mFilterPopup?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_none
                )
            )
            mFilterPopup?.setData(
                presenter.listFilter,
                presenter.currentFilter ?: EFilterCandidate.ALL.value
            )
            mFilterPopup?.setOnDismissListener {
            }
            mFilterPopup?.setSelectFilterItem {
                // A null item clears the filter, which initFilter then labels as "all".
                presenter.currentFilter = it?.value
                presenter.pageIndex = 1
                showDiloagLoading()
                reloadData()
            }

            mFilterPopup?.showAsDropDown(lnFilterCandidate, 20, 10, Gravity.BOTTOM)
            MISACommon.dimBehind(mFilterPopup)
        } catch (e: java.lang.Exception) {
            MISACommon.handleException(e)
        }
    }

    private fun stopShimmer() {
        // The null check guards the synthetic view lookup, which can come back null once the view
        // is gone by the time onDestroy runs.
        if (sflShimmer != null) {
            sflShimmer.stopShimmer()
        }
    }


    override fun onDestroy() {
        stopShimmer()
        super.onDestroy()
    }

    /**
     * On failure the adapter is not notified; only the empty state, shimmer and refresh spinner
     * are updated.
     */
    override fun onFailListCandidate() {
        setNoData()
        setUpShimmer(false)
        swFreshLayout.isRefreshing = false
    }

    /**
     * On success the label count, the empty state and the whole adapter are refreshed, and the
     * refresh spinner is stopped.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccessListCandidate() {
        initFilter()
        setNoData()
        setUpShimmer(false)
        adapter?.notifyDataSetChanged()
        swFreshLayout.isRefreshing = false
    }

    /**
     * A count-only response just refreshes the label total.
     */
    override fun onSuccessCandidateQuantity() {
        initFilter()
    }

    /**
     * The query goes both to the adapter and to the presenter; the page index is left as the
     * caller set it, which lets scroll loads continue paging.
     */
    override fun reloadData() {
        adapter?.searchValue = searchView.query
        presenter.getCandidates(searchView.query, context)
    }

    override fun getPresenter(): ListCandidatePresenter {
        // The presenter shares the fragment's compositeDisposable for its subscriptions.
        return ListCandidatePresenter(this, compositeDisposable)
    }

    private fun initShimmer() {
        sflShimmer.startShimmer()
    }

    /**
     * Set up Shimmer
     * isShow
     */
    private fun setUpShimmer(isShow: Boolean = true) {
        sflShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getTrackName(): String {
        TODO("Not yet implemented")
    }

    override fun initCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

}
