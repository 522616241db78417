/*
 * Wraps the four comment service calls (list, add, edit, delete) in RxJava subscriptions that run
 * the request on the io scheduler and deliver the result on the Android main thread. Each
 * subscription is added to the caller's CompositeDisposable, so disposing it drops results still
 * pending. Outcomes reach the caller through ICallbackResponse. When the server reports success
 * with non-null data, iCallbackResponse receives that data; when it reports failure, an error
 * toast is shown and then iCallbackFail is called. A thrown error goes to
 * ContextCommon.handleError along with a re-login callback that repeats the same call with the
 * same arguments.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BaseModel;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EditComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;

public class CommentModel extends BaseModel {

    /**
     * Thực thi lấy danh sách bình luận
     */
    public void loadListComment(CompositeDisposable compositeDisposable, int candidateID, ICallbackResponse<List<Comment>> iCallbackResponse) {
        try {
            // subscribeOn applies to the request source wherever it appears in the chain, so the
            // network call runs on io even though observeOn comes first.
            compositeDisposable.add(ServiceRetrofit.newInstance().getAllComment(candidateID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                if (response.isSuccess()) {
                    List<Comment> lstComment = response.getData();
                    if (lstComment != null && iCallbackResponse != null) {
                        iCallbackResponse.iCallbackResponse(lstComment);
                    }
                } else {
                    showToastError(response.getErrorMessage());
                    if(iCallbackResponse != null)
                        iCallbackResponse.iCallbackFail();
                }
            }, throwable -> {
                ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                    @Override
                    public void onCallbackReLogin() {
                        // Re-running the whole method after re-login adds a fresh subscription to
                        // the same CompositeDisposable. It does not resubscribe to the failed one.
                        loadListComment(compositeDisposable, candidateID, iCallbackResponse);
                    }
                });
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực hiện tạo comment
     */
    public void newComment(CompositeDisposable compositeDisposable, NewComment comment, ICallbackResponse<ResponseComment> iCallbackResponse) {
        // Sends the NewComment built by the view, with either the reply fields or the top-level
        // fields set. On success the server's ResponseComment goes to the callback.
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().addNewComment(comment).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                if (response.isSuccess()) {
                    ResponseComment responseComment = response.getData();
                    if (responseComment != null && iCallbackResponse != null) {
                        iCallbackResponse.iCallbackResponse(responseComment);
                    }
                } else {
                    showToastError(response.getErrorMessage());
                    if(iCallbackResponse != null)
                        iCallbackResponse.iCallbackFail();
                }
            }, throwable -> {
                ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                    @Override
                    public void onCallbackReLogin() {
                        // Repeats the add with the same NewComment object, so the comment time and
                        // created date keep the values set when it was first built.
                        newComment(compositeDisposable, comment, iCallbackResponse);
                    }
                });
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực thi sửa comment
     */
    public void editComment(CompositeDisposable compositeDisposable, EditComment comment, ICallbackResponse<ResponseComment> iCallbackResponse) {
        // Same flow as newComment, for an EditComment that carries the original id and
        // EditVersion.
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance().editComment(comment).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                if (response.isSuccess()) {
                    ResponseComment responseComment = response.getData();
                    if (responseComment != null && iCallbackResponse != null) {
                        iCallbackResponse.iCallbackResponse(responseComment);
                    }
                } else {
                    showToastError(response.getErrorMessage());
                    if (iCallbackResponse != null)
                        iCallbackResponse.iCallbackFail();
                }
            }, throwable -> {
                ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                    @Override
                    public void onCallbackReLogin() {
                        editComment(compositeDisposable, comment, iCallbackResponse);
                    }
                });
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực thi xóa comment
     */
    public void deleteComment(CompositeDisposable compositeDisposable, Comment comment, ICallbackResponse<List> iCallbackResponse) {
        // The service takes a list of comments, so the single comment is wrapped in a one-element
        // list.
        try {
            List<Comment> listComment = new ArrayList<>();
            listComment.add(comment);
            compositeDisposable.add(ServiceRetrofit.newInstance().deleteComment(listComment).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                if (response != null && response.isSuccess()) {
                    if (response.getData() != null && iCallbackResponse != null) {
                        // Whatever data the server returns is passed on as a raw List. The view's
                        // success path does not depend on its contents.
                        iCallbackResponse.iCallbackResponse(response.getData());
                    }
                } else {
                    showToastError(response.getErrorMessage());
                    if (iCallbackResponse != null)
                        iCallbackResponse.iCallbackFail();
                }
            }, throwable -> {
                ContextCommon.handleError(context, throwable, iCallbackResponse, new ICallbackReLogin() {
                    @Override
                    public void onCallbackReLogin() {
                        // The re-login retry reuses the original comment and builds a new
                        // one-element list for it.
                        deleteComment(compositeDisposable, comment, iCallbackResponse);
                    }
                });
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
