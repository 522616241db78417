/*
 * Presenter for the suggestion screen with no actions of its own. It hands the view and disposable
 * to BasePresenter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;

public class SuggestionPresenter extends BasePresenter<ISuggestionView, SuggestionModel> {


    public SuggestionPresenter(ISuggestionView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
    }

    @Override
    public SuggestionModel getModel() {
        // Returns a new SuggestionModel each time it is called.
        return new SuggestionModel();
    }
}
