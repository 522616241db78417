package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.NewEvaluateEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;

/**
 * Fragment that shows conversion-rate entries either as percentages through
 * ConversionRatePercentAdapter or as quantities through ConversionRateAdapter, chosen once in
 * newInstance. fragmentGettingStarted builds only the adapter for that mode, filled with the list
 * passed to newInstance. Later calls to setNewData, setDate and setMax update it. Tapping an entry
 * opens DirectionalActivity on the new-candidate screen with the entry's sort order and the date
 * range from setDate. The fragment registers with EventBus in onAttach and unregisters in
 * onDestroy.
 */
public class ConversionRateFragment extends BaseFragment<ConversionRatePresenter> implements IConversionRateContract.IConversionRateView {

    @BindView(R.id.rvConversionRate)
    RecyclerView rvConversionRate;

    /**
     * Only one of these two adapters is created, depending on isPercentAdapter; the other stays
     * null.
     */
    private ConversionRatePercentAdapter adapterPercent;
    private ConversionRateAdapter adapterQuantity;
    /**
     * Defaults to percent mode when the fragment is created without newInstance.
     */
    private boolean isPercentAdapter = true;
    private ArrayList<ConversionRateEntity> listItem;
    /**
     * Stays null until setDate gets a non-null value, and a tap before then throws in the click
     * lambda, outside any try block.
     */
    private BaseParamDate paramDate;

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_conversion_rate;
    }

    @Override
    public void reloadData() {

    }

    private void initRecyclerView() {
        try {
            //truyền data cho adapter -- bắt sự kiện click item
            rvConversionRate.setLayoutManager(new LinearLayoutManager(getContext()));
            rvConversionRate.setHasFixedSize(true);
            if (isPercentAdapter) {
                adapterPercent = new ConversionRatePercentAdapter(getContext());
                adapterPercent.setCallBack((entity) -> {
                    // Both modes send the same extras, including IS_RATIO set to true, and read
                    // the date range at tap time rather than at setup time.
                    startActivity(new Intent(activity, DirectionalActivity.class)
                            .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name())
                            .putExtra("CURRENT_FILTER_CANDIDATE", entity.getSortOrder())
                            .putExtra("START_DATE_CANDIDATE", paramDate.getFromDate())
                            .putExtra("END_DATE_CANDIDATE", paramDate.getToDate())
                            .putExtra("IS_RATIO", true));
                });
                // Both adapters start with the same list reference given to newInstance.
                adapterPercent.setNewData(listItem);
                rvConversionRate.setAdapter(adapterPercent);
            } else {
                adapterQuantity = new ConversionRateAdapter(getContext());
                adapterQuantity.setCallBack((entity) -> {
                    startActivity(new Intent(activity, DirectionalActivity.class)
                            .putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.NEW_CANDIDATE.name())
                            .putExtra("CURRENT_FILTER_CANDIDATE", entity.getSortOrder())
                            .putExtra("START_DATE_CANDIDATE", paramDate.getFromDate())
                            .putExtra("END_DATE_CANDIDATE", paramDate.getToDate())
                            .putExtra("IS_RATIO", true));
                });
                adapterQuantity.setNewData(listItem);
                rvConversionRate.setAdapter(adapterQuantity);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param isPercent,listItem
     * @return ConversionRateFragment
     */
    public static ConversionRateFragment newInstance(Boolean isPercent, ArrayList<ConversionRateEntity> listItem) {
        ConversionRateFragment instance = new ConversionRateFragment();
        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        instance.isPercentAdapter = isPercent;
        instance.listItem = listItem;
        return instance;
    }

    @Override
    public void fragmentGettingStarted(View mView) {
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistering in onDestroy. EventBus requires the class
        // to have at least one method marked @Subscribe, which onReloadEvent provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReloadEvent(NewEvaluateEvent event) {

    }

    /**
     * Before fragmentGettingStarted builds the adapter, the call fails on a null adapter and the
     * exception goes to MISACommon.handleException.
     */
    public void setNewData(DataConversion dataConversion) {
        try {
            if (isPercentAdapter) {
                adapterPercent.setNewData(dataConversion.getData());
            } else {
                adapterQuantity.setNewData(dataConversion.getData());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public ConversionRatePresenter getPresenter() {
        // Builds a new presenter on each call, passing this fragment as its view along with the
        // shared disposable container.
        return new ConversionRatePresenter(this, compositeDisposable);
    }

    public void setDate(BaseParamDate paramDate) {
        // A null range is ignored, so the last non-null range stays in use for taps.
        if (paramDate != null)
            this.paramDate = paramDate;
    }

    public void setMax(int max) {
        // Works only in quantity mode after the view is set up. In percent mode adapterQuantity is
        // null and the call throws, since nothing catches it here.
        adapterQuantity.setMax(max);
    }
}
