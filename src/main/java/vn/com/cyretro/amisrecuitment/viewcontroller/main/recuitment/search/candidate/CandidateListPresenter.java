/*
 * Turns a page number and search text into a SearchCandidateParam, asks CandidateListModel for
 * that page, and forwards the result to the ICandidateListView. The loading shimmer is hidden on
 * both success and failure. Each call stands alone, and the caller chooses which page to request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.SearchCandidateParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

/**
 * Presenter ứng viên - Tab ứng viên - Máy tìm kiếm
 */
public class CandidateListPresenter extends BasePresenter<ICandidateListView, CandidateListModel> {
	public CandidateListPresenter(ICandidateListView view, CompositeDisposable compositeDisposable) {
		super(view, compositeDisposable);
	}

	@Override
	public CandidateListModel getModel() {
		return new CandidateListModel();
	}

	/**
	 * Lấy danh sách ứng viên
	 * @param pageIndex - phân trang danh sách ứng viên
	 */
	public void getListCandidate(int pageIndex, String searchValue) {
		try {
			SearchCandidateParam candidateParam = new SearchCandidateParam(pageIndex, searchValue);
			// The quick-search part is filled in whenever the constructor left it or its value
			// null, so the request always carries the search text.
			if (candidateParam.getQuickSearch() == null) {
				candidateParam.setQuickSearch(new SearchCandidateParam.QuickSearch(searchValue));
			}
			if (candidateParam.getQuickSearch().getSearchValue() == null) {
				candidateParam.getQuickSearch().setSearchValue(searchValue);
			}

			// With no network connection nothing is requested, the view gets no callback, and the
			// shimmer is not started.
			if (!ContextCommon.checkNetwork(context))
				return;
			view.setShimmerLoading(true);
			model.getListCandidate(compositeDisposable, candidateParam, new ICallbackResponse<BaseEntityResult<CandidateResponse>>() {
				@Override
				public void iCallbackResponse(BaseEntityResult<CandidateResponse> data) {
					view.setShimmerLoading(false);
					// getData() is non-null here because the model calls this only for a
					// successful response that has data.
					view.getListCandidateSuccess(data.getData().getPageData());
				}

				@Override
				public void iCallbackFail() {
					view.getListCanidateFail();
					view.setShimmerLoading(false);
				}
			});
		} catch (Exception e) {// exception lúc code
			e.printStackTrace();
		}
	}
}
