/*
 * Pairs the conversion-rate view and presenter interfaces; both are empty, and the view only
 * inherits IBaseView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IConversionRateContract {
    interface IConversionRateView extends IBaseView {

    }

    interface IConversionRatePresenter  {

    }
}
