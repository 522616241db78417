/*
 * Shows a searchable, filterable list of recruitment entries, hands loading to
 * ListRecruitmentPresenter and redraws when the presenter calls back. fragmentGettingStarted sets
 * up the views, then reloadData sends the search text and presenter.currentFilter to
 * getOverviewDetail. onSuccessOverviewDetail or onFail then hides the shimmer, ends the swipe
 * refresh and switches between the list and the empty state. The presenter's items list is shared
 * with RecruimentAdapter, so the adapter is only notified and is never given a new list. The
 * filter popup writes the chosen value into presenter.currentFilter before it reloads.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_list_candidate.view.*

import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment
import vn.com.cyretro.amisrecuitment.common.ContextCommon
import vn.com.cyretro.amisrecuitment.common.MISACommon
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchViewV2
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.EFilterCandidate
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.RecruitmentFilterPopup
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.recruiment.RecruimentAdapter

class ListRecruitmentFragment : BaseFragment<ListRecruitmentPresenter>(), IListRecruitmentView {
    override fun getFormID(): Int {
        return R.layout.fragment_list_candidate
    }

    override fun getTrackName(): String {
        TODO("Not yet implemented")
    }

    /**
     * Set only through newInstance, before the view exists. It picks the toolbar title and is
     * passed to the adapter.
     */
    private var isNeedRecruitment: Boolean = false;
    private var mAdapter: RecruimentAdapter? = null
    private var mFilterPopup: RecruitmentFilterPopup? = null
    override fun fragmentGettingStarted(view: View?) {
        // Caches the filter choices on the presenter, because showPopup reads presenter.listFilter
        // rather than calling getFilter again.
        presenter.listFilter = presenter.getFilter(context)
        initTitle()
        initFilter()
        initAction()
        initShimmer()
        setNoData()
        setUpShimmer()
        initSearch()
        initRvData()
        // Runs last, because reloadData pushes the query into mAdapter, which exists only after
        // initRvData.
        reloadData()
    }

    private fun initFilter() {
        for (filter in presenter.getFilter(context)) {
            // Labels the row whose value equals currentFilter with its name and the loaded item
            // count. For example, a filter of 2 with 5 loaded items gives "name (5)". If
            // currentFilter is null, nothing matches and the label is left unchanged.
            if (filter.value.toInt() == presenter.currentFilter?.toInt()) {
                requireView().tvFilter.text = StringBuilder(filter.name)
                    .append(" (${presenter.items.size})");
            }
        }
    }

    private fun initTitle() {
        if (isNeedRecruitment) {
            requireView().tvTitleToolbar.text = getString(R.string.quantity_to_be_recruited)
        } else {
            requireView().tvTitleToolbar.text = getString(R.string.recruitment_title)
        }
    }

    private fun initRvData() {
        // The adapter gets presenter.items itself, so any change the presenter makes to that list
        // shows up after a notify. A tap opens DirectionalActivity, routed to the recruitment
        // detail, with the item's ID, title and URL as extras.
        mAdapter = RecruimentAdapter(isNeedRecruitment, true, presenter.items) {
            ContextCommon.hideKeyBoard(activity)
            val intent = Intent(context, DirectionalActivity::class.java)
            intent.putExtra(
                "DIRECTIONAL_ACTIVITY",
                EDirectionalActivity.DETAIL_RECRUITMENT.name
            )
            intent.putExtra("ID_DETAIL_RECRUITMENT", it.recruitmentID)
            intent.putExtra("TITLE_DETAIL_RECRUITMENT", it.title)
            intent.putExtra("URL_DETAIL_RECRUITMENT", it.recruitmentURL)
            startActivity(intent)
        }
        requireView().rvData.adapter = mAdapter
        val linearLayout: LinearLayoutManager = LinearLayoutManager(activity)
        requireView().rvData.layoutManager = linearLayout
    }

    private fun initAction() {
        requireView().ivBack.setOnClickListener {
            activity?.finish()
        }
        requireView().swFreshLayout.setOnRefreshListener {
            reloadData()
        }
        requireView().lnFilterCandidate.setOnClickListener {
            MISACommon.disableView(requireView().lnFilterCandidate)
            showPopup(requireView().lnFilterCandidate)
        }
    }

    override fun reloadData() {
        // The adapter gets the current query before the fetch starts.
        mAdapter?.setSearchValue(requireView().searchView.getQuery())
        // Only load when a filter has been selected
        presenter.currentFilter?.toInt()?.let {
            presenter.getOverviewDetail(
                requireView().searchView.getQuery(),
                it,
                context
            );
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccessOverviewDetail() {
        // Refreshes the filter label, because its count comes from presenter.items.size, which the
        // load has just changed.
        initFilter();
        mAdapter?.notifyDataSetChanged();
        setUpShimmer(false)
        setNoData();
        requireView().swFreshLayout.isRefreshing = false
    }

    /**
     * Only the label is refreshed here, and it still counts presenter.items rather than any
     * quantity data.
     */
    override fun onSuccessOverviewDetailQuantity() {
        initFilter();
    }

    /**
     * Clears the same loading indicators as the success path, so a failed load does not leave the
     * shimmer or spinner running.
     */
    override fun onFail() {
        setUpShimmer(false)
        setNoData();
        requireView().swFreshLayout.isRefreshing = false
    }

    private fun initSearch() {
        requireView().searchView.setHint(getString(R.string.search_list));
        // Every text change starts a new load with the latest query.
        requireView().searchView.setOnTextChangeConsumer {
            reloadData()
        }
        // The clear button only empties the edit text and does not call reloadData itself.
        requireView().searchView.findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener {
            requireView().searchView.findViewById<EditText>(R.id.edtSearch).setText("");
        }

    }

    private fun setNoData() {
        requireView().tvNoData.text = getString(R.string.no_data_recuitment);
        requireView().ivNoData.setImageResource(R.drawable.ic_img_khongcotintuyendung)
        // The empty-state message and image are set on every call, but only shown when
        // presenter.items is empty.
        if (presenter.items.isEmpty()) {
            requireView().lnNoData.visibility = View.VISIBLE;
            requireView().rvData.visibility = View.GONE
        } else {
            requireView().lnNoData.visibility = View.GONE;
            requireView().rvData.visibility = View.VISIBLE
        }
    }

    /**
     * A new popup is built on each open and filled from presenter.listFilter.
     */
    private fun showPopup(view: View) {
        try {
            this.mFilterPopup = RecruitmentFilterPopup(activity)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size of its
            // content.
            this.mFilterPopup?.width = -2
            this.mFilterPopup?.height = -2
            this.mFilterPopup?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_none
                )
            )
            this.mFilterPopup?.setData(
                presenter.listFilter,
                presenter.currentFilter?.toInt() ?: EFilterCandidate.ALL.value
            )
            this.mFilterPopup?.setOnDismissListener {

            }
            // Stores the picked value, which is null if no item comes back, then shows the loading
            // dialog and reloads. With a null filter, reloadData skips the fetch.
            this.mFilterPopup?.setSelectFilterItem {
                presenter.currentFilter = it?.value
                showDiloagLoading()
                reloadData()
            }
            // Shown as a dropdown under the filter row, with x and y offsets of 20 and 10.
            this.mFilterPopup?.showAsDropDown(
                view, 20,
                10, 80
            )
            // The dimming is applied after the popup is shown.
            MISACommon.dimBehind(this.mFilterPopup)
        } catch (ex: Exception) {
            MISACommon.handleException(ex)
        }
    }


    private fun initShimmer() {
        requireView().sflShimmer.startShimmer();
    }

    /**
     * The shimmer is shown when called with no argument and hidden when called with false.
     */
    private fun setUpShimmer(isShow: Boolean = true) {
        requireView().sflShimmer.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

    /**
     * The presenter is built with this view and the fragment's compositeDisposable, so its
     * requests are held in that container.
     */
    override fun getPresenter(): ListRecruitmentPresenter {
        return ListRecruitmentPresenter(this, compositeDisposable)
    }

    override fun initCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Stops the shimmer animation whenever the fragment leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        stopShimmer()
    }

    private fun stopShimmer() {
        if (requireView().sflShimmer != null) {
            requireView().sflShimmer.stopShimmer();
        }
    }

    companion object {
        /**
         * This is the only place isNeedRecruitment is set, so create the fragment through here to
         * get the quantity-to-recruit title.
         */
        fun newInstance(isNeedRecruitment: Boolean): ListRecruitmentFragment {
            val fragment = ListRecruitmentFragment()
            fragment.isNeedRecruitment = isNeedRecruitment
            return fragment
        }
    }
}
