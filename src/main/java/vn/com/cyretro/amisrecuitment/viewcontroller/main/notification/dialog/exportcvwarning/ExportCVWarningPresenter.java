/*
 * Pages the export log for the dialog, 20 rows at a time, and hands the view one accumulated row
 * list after each page. getData maps each log to an ExportCVLog, replaces the rows on page 1 and
 * appends on later pages. While a full page suggests more, it keeps a loading placeholder at the
 * end. getMoreData, refreshData and retryGetMoreData each adjust or keep pageIndex and call
 * getData, guarded by isLoading.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ExportLogData;
import vn.com.cyretro.amisrecuitment.entity.GetExportLogParam;
import vn.com.cyretro.amisrecuitment.entity.QuickSearch;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.RawDataObject;

public class ExportCVWarningPresenter extends BasePresenter<IExportCVWarningContact.View, ExportCVWarningModel> implements IExportCVWarningContact.Presenter {
    private final int pageSize = 20;
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Same string as the dialog's initial placeholder, so the diff treats the two as one item.
     */
    private final String loadingItem = "loading";
    private int pageIndex = 1;
    private boolean isLoading = false;
    private RawDataObject extraData;

    public ExportCVWarningPresenter(IExportCVWarningContact.View view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public void getData() {
        // Only page size, page index and the payload vary; the other filters are sent empty.
        GetExportLogParam getExportLogParam = new GetExportLogParam(pageSize, pageIndex, "", "", new QuickSearch("", new ArrayList<String>()), extraData);
        this.isLoading = true;

        model.getData(compositeDisposable, getExportLogParam).flatMap(list -> {
            final ArrayList<Object> exportCVLogs = new ArrayList<>();
            for (ExportLogData data : list) {
                exportCVLogs.add(new ExportCVLog(MISACommon.getStringFromDate(data.getCreatedDate(), "dd/MM/yyyy HH:mm"), String.valueOf(data.getExportCount())));
            }
            return Observable.just(exportCVLogs);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<Object> exportCVLogs) {
                        // A full page means more may exist: 20 rows set hasMore and 7 rows do not.
                        // If the total is an exact multiple of 20, the extra request returns an
                        // empty page, and loading stops there.
                        final boolean hasMore = exportCVLogs.size() >= pageSize;

                        // The first page replaces any earlier rows.
                        if (pageIndex == 1) items.clear();
                        // Drops the placeholder left by the previous page before appending, so at
                        // most one placeholder sits at the end.
                        items.remove(loadingItem);
                        items.addAll(exportCVLogs);
                        if (hasMore) {
                            // Thêm loading
                            items.add(loadingItem);
                        }

                        // The view receives this same list object each time and copies it into its
                        // own.
                        view.onGetDataSuccess(items, pageIndex > 1);
                        if (hasMore) view.onLoadMoreComplete();
                        else view.stopLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // pageIndex stays unchanged here, so the retry the view arms refetches the
                        // failed page.
                        view.onLoadMoreError();
                        isLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void getMoreData() {
        if (isLoading) return;

        pageIndex += 1;
        getData();
    }

    @Override
    public void refreshData() {
        if (isLoading) return;

        pageIndex = 1;
        getData();
    }

    @Override
    public void retryGetMoreData() {
        if (isLoading) return;

        getData();
    }

    @Override
    public ExportCVWarningModel getModel() {
        return new ExportCVWarningModel();
    }

    @Override
    public void setExtraData(RawDataObject rawDataObject) {
        extraData = rawDataObject;
    }
}
