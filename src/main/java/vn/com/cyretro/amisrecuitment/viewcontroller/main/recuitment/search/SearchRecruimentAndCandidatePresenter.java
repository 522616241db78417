/*
 * Presenter for the search screen; it passes the view and the CompositeDisposable to
 * BasePresenter, and each getModel call returns a new SearchRecruimentAndCandidateModel.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;

public class SearchRecruimentAndCandidatePresenter extends BasePresenter<ISearchRecruimentAndCandidateView, SearchRecruimentAndCandidateModel> {
    @Override
    public SearchRecruimentAndCandidateModel getModel() {
        return new SearchRecruimentAndCandidateModel();
    }
    public SearchRecruimentAndCandidatePresenter(ISearchRecruimentAndCandidateView common, CompositeDisposable compositeDisposable) {
        super(common, compositeDisposable);
    }
}
