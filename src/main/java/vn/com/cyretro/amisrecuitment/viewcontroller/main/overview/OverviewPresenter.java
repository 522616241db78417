/*
 * Drives the Overview tab: it checks the network, shows or hides the view's loading dialog, calls
 * OverviewModel, and turns each result into view callbacks. Raw server data is reshaped before
 * display. Channel shares are rounded to whole percents that add up to 100, with anything past the
 * fifth channel folded into an "other" row. Conversion stages are mapped from fixed positions in
 * the data list and scaled against the largest stage. Lists of time filters for three charts are
 * also built here. Channel rows are kept in candidateResourceList between calls, and that list is
 * replaced or cleared on each response.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.overview.OverViewItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.ConfigConversionItem;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.conversionratemobile.DataConversion;
import vn.com.cyretro.amisrecuitment.entity.overview.efficiency.EfficiencyEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.newcandidate.NewCandidateEntity;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterTimeItem;
import vn.com.cyretro.amisrecuitment.enums.ETimeFilter;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.test.RatioCandidateEntity;

/**
 * Presenter tab Overview
 */
public class OverviewPresenter extends BasePresenter<IOverviewView, OverviewModel> {
    /**
     * Compared case-insensitively with ConfigConversionItem.getKey() in convertConversionRate.
     * key_reject has no branch there, so a config item with that key adds no row.
     */
    public static final String key_application = "Ứng tuyển";
    public static final String key_hired = "Đã tuyển";
    public static final String key_offer = "Offer";
    public static final String key_interview_report = "Phỏng vấn";
    public static final String key_calendar_examination = "Thi tuyển";
    public static final String key_reject = "Đã loại";
    /**
     * Holds the channel rows built by handleChanelResponse. It is cleared when the channel request
     * fails, but left as it was when the server returns an empty list.
     */
    ArrayList<ChannelEntity> candidateResourceList = new ArrayList<>();
    /**
     * Filter choices for each chart, rebuilt from scratch by getFilterItems.
     */
    ArrayList<FilterTimeItem> mFilterItemRecruitmentEfficiency = new ArrayList<>();
    ArrayList<FilterTimeItem> mFilterItemRatioCandidate = new ArrayList<>();
    ArrayList<FilterTimeItem> mFilterItemCandidateResource = new ArrayList<>();
    public ChannelEntity currentChannel;
    /**
     * The first five colors go to the first five channels by position. The last entry is kept for
     * the grouped "other" row, so the six entries cover every case handleChanelResponse can
     * produce.
     */
    private int[] arrColor =
            {R.color.candidate_resource_1,
                    R.color.candidate_resource_2,
                    R.color.candidate_resource_3,
                    R.color.candidate_resource_4,
                    R.color.candidate_resource_5,
                    R.color.candidate_resource_other
            };

    public OverviewPresenter(IOverviewView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public OverviewModel getModel() {
        return new OverviewModel();
    }

    /**
     * Requests only after the network check passes. On success only the first item is forwarded,
     * so an empty list would make get(0) throw inside the callback. This method never shows the
     * loading dialog, but hides it on failure.
     */
    public void getOverview(boolean  forceLoad) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getOverview(compositeDisposable, new ICallbackResponse<List<OverViewItem>>() {
                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackResponse(List<OverViewItem> data) {
                        view.getOverviewSuccess(data.get(0));
                    }
                });
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * convert ti le ung vien => giai doan
     */
    public int convertConversionRate(Context context, List<RatioCandidateEntity> mListCandidate, DataConversion dataConversion) {
        int maxProcess = 0;
        // With no config, all five stages are added in a fixed order, read from data positions 0
        // to 4: application, examination, interview, offer, hired. The data list must therefore
        // hold at least five entries.
        if (dataConversion.getConfig() == null || dataConversion.getConfig().isEmpty()) {
            mListCandidate.add(new RatioCandidateEntity(context.getString(R.string.application),
                    dataConversion.getData().get(0).getQuantity(),
                    dataConversion.getData().get(0).getColor(),
                    R.drawable.conversion_progress_application));
            mListCandidate.add(
                    new RatioCandidateEntity(context.getString(R.string.calendar_examination),
                            dataConversion.getData().get(1).getQuantity(),
                            dataConversion.getData().get(1).getColor(),
                            R.drawable.conversion_progress_examination));
            mListCandidate.add(
                    new RatioCandidateEntity(context.getString(R.string.interview_report),
                            dataConversion.getData().get(2).getQuantity(),
                            dataConversion.getData().get(2).getColor(),
                            R.drawable.conversion_progress_interview));
            mListCandidate.add(
                    new RatioCandidateEntity(context.getString(R.string.offer),
                            dataConversion.getData().get(3).getQuantity(),
                            dataConversion.getData().get(3).getColor(),
                            R.drawable.conversion_progress_offer));
            RatioCandidateEntity ratioCandidateEntity = new RatioCandidateEntity(context.getString(R.string.hired),
                    dataConversion.getData().get(4).getQuantity(),
                    dataConversion.getData().get(4).getColor(),
                    R.drawable.conversion_progress_hired);
            // Hired is the final stage, so isShowNextRound is turned off for its row.
            ratioCandidateEntity.isShowNextRound = false;
            mListCandidate.add(ratioCandidateEntity);
        } else {
            // Rows follow the order of the config, not the order of the data. Unchecked keys are
            // skipped, and a key that appears twice adds two rows. Only the data position of each
            // checked stage is read.
            for (ConfigConversionItem item : dataConversion.getConfig()) {
                if (item.getKey().equalsIgnoreCase(key_application)) {
                    if (item.isIsCheck())
                        mListCandidate.add(new RatioCandidateEntity(context.getString(R.string.application),
                                dataConversion.getData().get(0).getQuantity(),
                                dataConversion.getData().get(0).getColor(),
                                R.drawable.conversion_progress_application));
                }
                if (item.getKey().equalsIgnoreCase(key_calendar_examination)) {
                    if (item.isIsCheck())
                        mListCandidate.add(
                                new RatioCandidateEntity(context.getString(R.string.calendar_examination),
                                        dataConversion.getData().get(1).getQuantity(),
                                        dataConversion.getData().get(1).getColor(),
                                        R.drawable.conversion_progress_examination));
                }
                if (item.getKey().equalsIgnoreCase(key_interview_report)) {
                    if (item.isIsCheck())
                        mListCandidate.add(
                                new RatioCandidateEntity(context.getString(R.string.interview_report),
                                        dataConversion.getData().get(2).getQuantity(),
                                        dataConversion.getData().get(2).getColor(),
                                        R.drawable.conversion_progress_interview));
                }
                if (item.getKey().equalsIgnoreCase(key_offer)) {
                    if (item.isIsCheck())
                        mListCandidate.add(
                                new RatioCandidateEntity(context.getString(R.string.offer),
                                        dataConversion.getData().get(3).getQuantity(),
                                        dataConversion.getData().get(3).getColor(),
                                        R.drawable.conversion_progress_offer));
                }
                if (item.getKey().equalsIgnoreCase(key_hired)) {
                    if (item.isIsCheck()) {
                        RatioCandidateEntity ratioCandidateEntity = new RatioCandidateEntity(context.getString(R.string.hired),
                                dataConversion.getData().get(4).getQuantity(),
                                dataConversion.getData().get(4).getColor(),
                                R.drawable.conversion_progress_hired);
                        ratioCandidateEntity.isShowNextRound = false;
                        mListCandidate.add(ratioCandidateEntity);
                    }
                }
            }
        }
        for (RatioCandidateEntity ratio : mListCandidate) {
            {
                if (ratio.process > maxProcess) {
                    maxProcess = ratio.process;
                }
            }
        }
        // Percents are relative to the largest stage, not to the total. For example, process
        // values 40, 20 and 10 give maxProcess 40 and percents 100, 50 and 25. When every value is
        // 0, every percent is 0, which avoids dividing by zero.
        for (RatioCandidateEntity ratio : mListCandidate) {
            ratio.percent = maxProcess == 0 ? 0f : ((float) ratio.process / maxProcess) * 100f;
        }
        return maxProcess;
    }

    /**
     * Shows the loading dialog before requesting, and every callback path hides it again.
     */
    public void getChannel(BaseParamDate param) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.getChannelCandidate(compositeDisposable, param, new ICallbackResponse<ArrayList<ChannelEntity>>() {
                    @Override
                    public void iCallbackFail() {
                        // Clears stale rows so the view does not redraw the previous period's
                        // channels after a failure.
                        candidateResourceList.clear();
                        view.getDataFailure();
                        view.noDataChannel();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackResponse(ArrayList<ChannelEntity> data) {
                        if (data == null || data.isEmpty()){
                            view.noDataChannel();
                        }else {
                            handleChanelResponse(data);
                        }
                      view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds candidateResourceList from data, assigns colors and whole-number rates that add up
     * to 100, then tells the view. Rates arrive as strings and are parsed with Float.parseFloat.
     */
    private void handleChanelResponse(ArrayList<ChannelEntity> data) {
        candidateResourceList.clear();
        int size = data.size();
        // With more than five channels, the first five are kept as they are and the rest are
        // merged. For example, with seven channels rated 30.4, 20.6, 15, 10 and 5, the kept rows
        // round to 30, 21, 15, 10 and 5, totalling 81. The "other" row then gets rate 19 and the
        // summed quantity of channels six and seven.
        if (size > 5) {
            int total = 0;
            int otherQuantity = 0;
            ChannelEntity channelEntity = new ChannelEntity();
            channelEntity.setChannelName(context.getString(R.string.other));
            // An ID of -1 marks the synthetic "other" row, which does not match a real channel.
            channelEntity.setRecruitmentChannelID(-1);
            channelEntity.setColor(arrColor[arrColor.length - 1]);
            for (int i = 0; i < size; i++) {
                ChannelEntity channel = data.get(i);
                if (i < 5) {
                    channel.setColor(arrColor[i]);
                    // Math.round rounds half up, so 20.5 becomes 21. The rounded value is both
                    // written back and added to the total.
                    int rate = Math.round(Float.parseFloat(channel.getRate()));
                    channel.setRate(String.valueOf(rate));
                    candidateResourceList.add(channel);
                    total += rate;
                } else {
                    otherQuantity += channel.getQuantity();
                }
            }
            channelEntity.setRate(String.valueOf(100 - total));
            channelEntity.setQuantity(otherQuantity);
            candidateResourceList.add(channelEntity);
        } else {
            // With five or fewer channels, all but the last are rounded, and the last takes 100
            // minus their total. For example, 33.3, 33.3 and 33.4 become 33, 33 and 34. The last
            // row's own rate is discarded.
            int total = 0;
            for (int i = 0; i < size; i++) {
                ChannelEntity channel = data.get(i);
                int rate = Math.round(Float.parseFloat(channel.getRate()));
                channel.setColor(arrColor[i]);
                if (i < size - 1) {
                    total += rate;
                    channel.setRate(String.valueOf(rate));
                } else {
                    channel.setRate(String.valueOf(100 - total));
                }
            }
            // candidateResourceList becomes the same list object that was passed in, with its
            // entries changed in place.
            candidateResourceList = data;
        }
        view.onSuccessChannel();
    }

    /**
     * An empty or null stage list is reported as "no data". Otherwise the view gets both the
     * payload and the param used to request it.
     */
    public void getConversionRate(BaseParamDate param) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.getConversionRate(compositeDisposable, param, new ICallbackResponse<DataConversion>() {
                    @Override
                    public void iCallbackFail() {
                        view.noDataConversionRate();
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackResponse(DataConversion data) {
                        if (data.getData() == null || data.getData().isEmpty()) {
                            view.noDataConversionRate();
                        } else {
                            view.onSuccessConversionRate(data, param);
                        }
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Forwards the efficiency list without checking for null or empty data. Every path hides the
     * loading dialog.
     */
    public void getEfficiency(BaseParamDate param) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                model.getEfficiencyRecruitment(compositeDisposable, param, new ICallbackResponse<List<EfficiencyEntity>>() {
                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackResponse(List<EfficiencyEntity> data) {
                        view.onSuccessEfficiency(data);
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Resets the three filter lists, with every item unselected. Efficiency offers this week, this
     * month, last week and last month. The ratio and resource lists offer this week, this month,
     * this quarter, last month and last quarter. Titles come from the string resource stored in
     * each ETimeFilter.
     */
    public void getFilterItems(Context context) {
        // filter recruitment efficiency
        mFilterItemRecruitmentEfficiency.clear();
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.LAST_WEEK, context.getString(ETimeFilter.LAST_WEEK.title), false));
        mFilterItemRecruitmentEfficiency.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));

        // filter ratio candidate
        mFilterItemRatioCandidate.clear();
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.THIS_QUARTER, context.getString(ETimeFilter.THIS_QUARTER.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));
        mFilterItemRatioCandidate.add(new FilterTimeItem(ETimeFilter.LAST_QUARTER, context.getString(ETimeFilter.LAST_QUARTER.title), false));

        // filter candidate Resource
        mFilterItemCandidateResource.clear();
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_WEEK, context.getString(ETimeFilter.THIS_WEEK.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_MONTH, context.getString(ETimeFilter.THIS_MONTH.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.THIS_QUARTER, context.getString(ETimeFilter.THIS_QUARTER.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.LAST_MONTH, context.getString(ETimeFilter.LAST_MONTH.title), false));
        mFilterItemCandidateResource.add(new FilterTimeItem(ETimeFilter.LAST_QUARTER, context.getString(ETimeFilter.LAST_QUARTER.title), false));
    }

    /**
     * Like getOverview, this never shows the loading dialog but hides it on both outcomes. The
     * model drops a successful response with null data, so in that case neither branch runs.
     */
    public void getNewCandidate() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getNewCandidate(compositeDisposable, new ICallbackResponse<NewCandidateEntity>() {
                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackResponse(NewCandidateEntity data) {
                        view.onSuccessNewCandidate(data);
                        view.hideDialogLoading();
                    }
                });
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
