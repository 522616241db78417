/*
 * Callbacks through which the overview screen's data loads report back. There is a success method
 * for each dashboard section, separate no-data signals for conversion rate and channel, and one
 * getDataFailure shared by all loads.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IOverviewView extends IBaseView {
    void getOverviewSuccess(OverViewItem overViewItem);
    void onSuccessNewCandidate (NewCandidateEntity entity);
    /**
     * Besides the conversion data, receives the BaseParamDate passed along with it.
     */
    void onSuccessConversionRate (DataConversion data, BaseParamDate entity);
    void noDataConversionRate();
    void onSuccessEfficiency(List<EfficiencyEntity> entityList);
    void onSuccessChannel();
    void noDataChannel();
    void getDataFailure();
}
