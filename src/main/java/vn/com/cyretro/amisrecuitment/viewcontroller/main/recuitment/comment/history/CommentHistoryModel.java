/*
 * Fetches the stored versions of one comment by candidateCommentId through the Retrofit service
 * and reports the result to an ICallbackResponse on the main thread. The subscription is added to
 * the caller's CompositeDisposable, so clearing that disposable drops any reply still pending.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

/**
 * Requests the list of versions of a comment.
 */
public class CommentHistoryModel extends BaseModel {
    public void getListHistoryComment(CompositeDisposable disposable, int candidateCommentId, ICallbackResponse<List<Comment>> callback) {
        try {
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callback can touch views. Network errors go to ContextCommon.handleError along with
            // a lambda that sends this same request again with the same arguments.
            disposable.add(ServiceRetrofit.newInstance().getListHistoryComment(candidateCommentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> {
                        // A null body, or one whose isSuccess is false, counts as a failure. A
                        // successful reply can still pass null data on.
                        if (result != null && result.isSuccess()) {
                            callback.iCallbackResponse(result.getData());
                        } else {
                            callback.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, callback,
                            () -> getListHistoryComment(disposable, candidateCommentId, callback))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
