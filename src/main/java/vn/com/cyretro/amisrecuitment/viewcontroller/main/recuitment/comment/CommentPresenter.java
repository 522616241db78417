/*
 * Turns comment requests for one candidate into calls on CommentModel, then passes each callback
 * result on to the view. Every request hands the shared CompositeDisposable to the model. Every
 * callback checks the view for null first, so a response that arrives after the view is gone is
 * dropped. A null payload counts as failure and goes to loadCommentError, as does the fail
 * callback of delete, write and edit.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EditComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseComment;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CommentPresenter extends BasePresenter<ICommentView, CommentModel> implements ICommentPresenter {
    public CommentPresenter(ICommentView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public void getAllComment(int candidateId) {
        try {
            // A non-null list, even an empty one, goes to loadCommentSuccess. The fail callback of
            // this request has an empty body, so in that case the view gets no call at all.
            model.loadListComment(compositeDisposable,candidateId, new ICallbackResponse<List<Comment>>() {
                @Override
                public void iCallbackResponse(List<Comment> list) {
                    if(view!=null){
                        if (list!=null){
                            view.loadCommentSuccess(list);
                        }else {
                            view.loadCommentError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {

                }
            });
        }catch (Exception e){
            // Only exceptions thrown synchronously from within the model call reach this catch;
            // they are handed to MISACommon.handleException instead of propagating.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteComment(Comment comment) {
        try {
            // Success here only means the model returned a non-null list. Its contents are never
            // read before deleteCommentSuccess is called.
            model.deleteComment(compositeDisposable,comment, new ICallbackResponse<List>() {
                @Override
                public void iCallbackResponse(List s) {
                    if(view!=null){
                        if(s!=null){
                            view.deleteCommentSuccess();
                        }else {
                            view.loadCommentError();
                        }
                    }
                }

                @Override
                public void iCallbackFail() {
                    if(view != null){
                        view.loadCommentError();
                    }
                }
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void writeComment(NewComment newComment) {
        // Unlike the load and delete methods, this call is not wrapped in try/catch, so an
        // exception thrown while starting it propagates to the caller.
        model.newComment(compositeDisposable,newComment, new ICallbackResponse<ResponseComment>() {
            @Override
            public void iCallbackResponse(ResponseComment newComment) {
                if(view!=null){
                    if(newComment!=null){
                        view.writeCommentSuccess();
                    }else {
                        view.loadCommentError();
                    }
                }
            }

            @Override
            public void iCallbackFail() {
                if(view!=null){
                    view.loadCommentError();
                }
            }
        });
    }

    @Override
    public void editComment(EditComment editComment) {
        // An edit reports success through writeCommentSuccess, the same callback a new comment
        // uses, so the view cannot tell the two outcomes apart.
        model.editComment(compositeDisposable,editComment, new ICallbackResponse<ResponseComment>() {
            @Override
            public void iCallbackResponse(ResponseComment newComment) {
                if(view!=null){
                    if(newComment!=null){
                        view.writeCommentSuccess();
                    }else {
                        view.loadCommentError();
                    }
                }
            }

            @Override
            public void iCallbackFail() {
                if(view!=null){
                    view.loadCommentError();
                }
            }
        });
    }

    @Override
    public CommentModel getModel() {
        // Each call builds a new CommentModel; nothing here caches the instance.
        return new CommentModel();
    }
}
