/*
 * Presenter for the conversion-rate view that only wires the base class. It hands the view and the
 * CompositeDisposable to BasePresenter, and its one override, getModel, returns a new BaseModel on
 * every call.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;

public class ConversionRatePresenter extends BasePresenter<IConversionRateContract.IConversionRateView, BaseModel> implements IConversionRateContract.IConversionRatePresenter {

    public ConversionRatePresenter(IConversionRateContract.IConversionRateView viewContext, CompositeDisposable mCompositeDisposable) {
        super(viewContext, mCompositeDisposable);
    }


    @Override
    public BaseModel getModel() {
        return new BaseModel();
    }

}
