/*
 * Drives the recruitment list. It owns a FilterParam that the constructor seeds and the setters
 * change, asks RecruitmentModel for data, and passes the result to IRecruitmentView while turning
 * shimmer loading on and off. It also turns a response's per-status totals into seven counts in
 * the fixed order of listStatus and builds matching filter entries from them. For that reason,
 * getNumberPost and setUpFilterForRecruitment must keep the same order.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.InfoRecruitmentList;
import vn.com.cyretro.amisrecuitment.entity.recruitment.QuickSearch;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruitmentPresenter extends BasePresenter<IRecruitmentView, RecruitmentModel> {

    private FilterParam mFilterParam;
    /**
     * Order in which getNumberPost emits counts; setUpFilterForRecruitment reads them by index in
     * this same order, so reordering this list changes which label gets which number.
     */
    private List<Integer> listStatus = new ArrayList<>(Arrays.asList(0, 10, 1, 2, 5, 3, 4));

    public RecruitmentPresenter(IRecruitmentView IView, CompositeDisposable compositeDisposable, int typeFilter) {
        super(IView, compositeDisposable);
        // The filter comes from getKeyFilter(typeFilter), the sort is a fixed encoded string, and
        // the quick search starts empty; the page index is not set here.
        mFilterParam = new FilterParam()
                .setFilter(String.valueOf(getKeyFilter(typeFilter)))
                .setSort("W3sic2VsZWN0b3IiOiAiQ3JlYXRlZERhdGUiLCAiZGVzYyI6ICJ0cnVlIn1d")
                .setQuickSearch(new QuickSearch(""));

    }


    @Override
    public RecruitmentModel getModel() {
        // Each call returns a new model instance.
        return new RecruitmentModel();
    }

    /**
     * find number of recruitment by status (0 = all, 10 = statuses 1, 2 and 5)
     *
     * @param status   status to count
     * @param response response holding the per-status totals
     * @return number of recruitment with the status
     */
    private int getTotalRecruitmentSelected(int status, RecruitmentListResponse response) {
        try {
            // Only a list-valued info is counted; any other value, including null, falls through
            // to return 0.
            if (response.getInfo() instanceof ArrayList) {
                // Serializing info with Gson and parsing it back turns its elements, whatever
                // their runtime type, into InfoRecruitmentList objects by field name.
                List<InfoRecruitmentList> listInfo = new Gson()
                        .fromJson(new Gson().toJson(response.getInfo()),
                                new TypeToken<List<InfoRecruitmentList>>() {
                                }.getType());
                // With no per-status totals, the count falls back to the size of the current page
                // data, whatever status was asked for.
                if (listInfo == null || listInfo.size() == 0) {
                    return response.getPageData().size();
                }
                int total = 0;
                for (InfoRecruitmentList item : listInfo) {
                    int itemStatus = item.getStatus();
                    int itemTotal = item.getTotal();
                    // For 0 and 10 the loop sums instead of returning early. With totals status 1
                    // = 3, status 2 = 4 and status 3 = 2, status 0 gives 9 and status 10 gives 7.
                    if (status == 0 || status == 10) {
                        if (status == 0) {
                            total += itemTotal;
                        } else if (itemStatus == 1 || itemStatus == 2 || itemStatus == 5) {
                            total += itemTotal;
                        }
                        continue;
                    }
                    // Any other status returns the first matching total, so 3 gives 2 in that
                    // example. A status with no entry, such as 4, ends the loop with total still
                    // 0.
                    if (itemStatus == status) {
                        return itemTotal;
                    }
                }
                return total;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }

    /**
     * get number of every status
     *
     * @param response response holding the per-status totals
     * @return numbers in the order of listStatus
     */
    public List<Integer> getNumberPost(RecruitmentListResponse response) {
        try {
            List<Integer> listNumberPost = new ArrayList<>();
            // Produces one count per entry of listStatus, seven in all; if an exception is caught,
            // an empty list is returned instead.
            for (Integer status : listStatus) {
                listNumberPost.add(getTotalRecruitmentSelected(status, response));
            }
            return listNumberPost;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new ArrayList<>();
    }

    public void getRecruitment(FilterParam filterParam) {
        try {
            // Without network, nothing is requested and shimmer loading is not switched on.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                // Both callbacks notify the view first and only then turn shimmer loading off, so
                // the result or failure reaches the view before the placeholder is hidden.
                model.getRecruitment(compositeDisposable, filterParam, new ICallbackResponse<RecruitmentListResponse>() {
                    @Override
                    public void iCallbackResponse(RecruitmentListResponse recruitmentListResponse) {
                        view.getRecruitmentSuccess(recruitmentListResponse);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getRecruitmentFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds seven entries, each keyed by the status code at the same position in listStatus and
     * labelled with the count at that index; for example, numberOfPost.get(1) goes with key 10. A
     * list shorter than seven makes get throw, the catch hands the exception to handleException,
     * and only the entries built so far are returned.
     */
    public List<FilterItemBase> setUpFilterForRecruitment(Context context, List<Integer> numberOfPost) {
        List<FilterItemBase> filterItems = new ArrayList<>();
        try {
            filterItems.add(new FilterItemBase(
                    0, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_all_type), numberOfPost.get(0)), 0, false));
            filterItems.add(new FilterItemBase(
                    10, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_current_type), numberOfPost.get(1)), 0, false));
            filterItems.add(new FilterItemBase(
                    1, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_public_type), numberOfPost.get(2)), 0, false));
            filterItems.add(new FilterItemBase(
                    2, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_private_type), numberOfPost.get(3)), 0, false));
            filterItems.add(new FilterItemBase(
                    5, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_cancel_receipt_type), numberOfPost.get(4)), 0, false));
            filterItems.add(new FilterItemBase(
                    3, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_closed_type), numberOfPost.get(5)), 0, false));
            filterItems.add(new FilterItemBase(
                    4, String.format(context.getResources().getString(R.string.recruitment_detail_amount),
                    context.getResources().getString(R.string.recruitment_draft_type), numberOfPost.get(6)), 0, false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return filterItems;
    }

    @SuppressLint("DefaultLocale")
    private int getKeyFilter(int typeFilter) {
        switch (typeFilter) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 2;
        }
    }

    /**
     * Returns the presenter's own FilterParam, so later setter calls change the object the caller
     * already holds.
     */
    public FilterParam getFilterParam() {
        return mFilterParam;
    }

    public void setQuickSearch(String key) {
        // Replaces the whole QuickSearch; all other filter fields keep their values.
        mFilterParam.setQuickSearch(new QuickSearch(key));
    }

    public void setRecruitmentStatusFilter(int typeFilter) {
        // Uses the same getKeyFilter mapping as the constructor; only the filter string changes.
        mFilterParam.setFilter(String.valueOf(getKeyFilter(typeFilter)));
    }

    public void setUploadMore(int pageNumber) {
        // Only the page index changes; the filter, sort and quick search carry over to the next
        // request.
        mFilterParam.setPageIndex(pageNumber);
    }
}
