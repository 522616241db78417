/*
 * Shows a candidate's comments as one flat list in which each top-level comment is followed by its
 * replies, and turns user actions on that list into presenter calls. Loading runs excuteLoadData,
 * then presenter.getAllComment, then loadCommentSuccess or loadCommentError; these rebuild the
 * shared listComment, listGroupComment and commentsByParentId and hand the rows to
 * afterLoadedDataSuccess. Writing, editing and deleting build request objects here and pass them
 * to the presenter. A successful write or delete reloads the list, and so does any NewCommentEvent
 * received from the EventBus. Loads do nothing until setCandidate has been called, and listener
 * receives the edit, reply, new-comment and write-success callbacks.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseListFragment;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EditComment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.NewComment;
import vn.com.cyretro.amisrecuitment.event.CommentCountChange;
import vn.com.cyretro.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.amisrecuitment.event.NewCommentEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter.CommentAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.EditCommentHistoryDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentChildItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.NodatatItem;

/**
 * Fragment danh sách bình luận
 */
public class CommentFragment extends BaseListFragment<BaseItem, ICommentPresenter> implements ICommentView, ICommentListener {

    /**
     * Supplied from outside through setCandidate. Its id keys every load request and every new
     * comment built by buildNewComment.
     */
    private Candidate candidate;
    /**
     * When true, checkVisibleComment shows the write-comment box and hides the floating menu; when
     * false, it does the reverse. writeCommentSuccess resets it to false.
     */
    public boolean isShowComment;
    LinearLayout lnWriteComment;

    /**
     * The arguments Bundle stays empty. Candidate and listener are supplied afterwards through
     * their setters.
     */
    public static CommentFragment newInstance() {
        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here pairs with unregistration in onDestroy, so onReloadEvent receives
        // NewCommentEvent posts only between attach and destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ICommentPresenter getPresenter() {
        // Each call builds a new presenter bound to this view and the fragment's
        // compositeDisposable, so the presenter's requests are disposed together with the
        // fragment's other subscriptions.
        return new CommentPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void fragmentGettingStarted(View savedInstanceState) {
        initView();
    }

    /**
     * hàm khởi tạo view
     */
    private void initView() {
        try {
            this.swipeRefresh.setColorSchemeColors(
                    activity.getResources().getColor(R.color.colorPrimary)
            );
            this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe spinner is cleared at once rather than when data arrives, and
                    // loadData(false) then starts the reload.
                    swipeRefresh.setRefreshing(false);
                    loadData(false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showFormDetail(BaseItem itemData, int position) {

    }

    @Override
    public int getFormID() {
        return R.layout.fragment_comment;
    }

    @Override
    public BaseRecyclerViewAdapter<BaseItem> getAdapter() {
        return new CommentAdapter(getContext(), this);
    }

    private List<BaseItem> listComment;
    private List<Comment> listGroupComment;
    private Map<Integer, List<Comment>> commentsByParentId;

    /**
     * Xây dựng danh sách item bình luận con
     */
    private List<CommentChildItem> buildChildComment(Comment comment) {
        try {
            String userId = MISACache.getInstance().getString("USER_ID");
            List<CommentChildItem> listChildItems = new ArrayList<>();
            List<Comment> childComments = this.commentsByParentId.get(comment.getCandidateCommentID());
            if (childComments != null && childComments.size() > 0) {
                for (Comment comment1 : childComments) {
                    if (userId.equals(comment.getUserID()))
                        listChildItems.add(new CommentChildItem(comment1, true));
                    else
                        listChildItems.add(new CommentChildItem(comment1));
                }
                return listChildItems;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }


    @Override
    public void writeCommentSuccess() {
        try {
            // The reload is what makes the new comment appear. Clearing isShowComment means the
            // next checkVisibleComment call hides the write box again.
            excuteLoadData();
            isShowComment = false;
            if (listener != null)
                listener.commentSuccess();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteCommentSuccess() {
        try {
            // Deletion is confirmed to the user before the list is refetched without the deleted
            // comment.
            showToastSuccess(getString(R.string.delete_comment_success));
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thực thi load dữ liệu
     */
    @Override
    public void excuteLoadData() {
        // With no candidate set, nothing is requested and the list keeps its previous rows.
        try {
            if (candidate != null)
                this.presenter.getAllComment(this.candidate.getCandidateID());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm load dữ liệu lại lần nữa
     */
    @Override
    public void reloadData() {
        // reloadData and refreshData both delegate to loadData(false), the same call the
        // swipe-to-refresh listener makes.
        loadData(false);
    }

    public void refreshData() {
        loadData(false);
    }

    @Override
    public void loadCommentSuccess(List<Comment> listComment) {
        try {
            this.listComment = new ArrayList<>();
            this.listGroupComment = new ArrayList<>();
            this.commentsByParentId = new HashMap<>();
            if (listComment != null && listComment.size() > 0) {
                // Newest first, so listGroupComment, and with it the order of the threads on
                // screen, runs from the most recent top-level comment down.
                Collections.sort(listComment, (comment1, comment2) -> comment2.getCreatedDate().compareTo(comment1.getCreatedDate()));
                for (Comment comment : listComment) {
                    List<Comment> commentListInGroup;
                    // A ParentCommentID of zero or less marks a top-level comment; any positive
                    // value is the id of the comment it replies to.
                    if (comment.getParentCommentID() > 0) {
                        commentListInGroup = this.commentsByParentId.get(comment.getParentCommentID());
                        if (commentListInGroup == null || commentListInGroup.size() <= 0) {
                            commentListInGroup = new ArrayList<>();
                        }
                        commentListInGroup.add(comment);
                        // Re-sorting ascending after every insert keeps each reply list oldest
                        // first, which reverses the newest-first order of the outer loop.
                        Collections.sort(commentListInGroup, (comment1, comment2) -> comment1.getCreatedDate().compareTo(comment2.getCreatedDate()));
                        this.commentsByParentId.put(comment.getParentCommentID(), commentListInGroup);
                    } else
                        this.listGroupComment.add(comment);
                }

                for (Comment groupComment : this.listGroupComment) {
                    this.listComment.add(new CommentItem(groupComment));
                    List<CommentChildItem> commentChildItems = buildChildComment(groupComment);
                    if (commentChildItems != null)
                        this.listComment.addAll(commentChildItems);
                }
                // The posted count is the number of rows, replies included, not only top-level
                // comments.
                EventBus.getDefault().post(new CommentCountChange(this.listComment.size()));
                afterLoadedDataSuccess(this.listComment);
            } else {
                // An empty or null response shows the no-data row and posts a count of zero.
                EventBus.getDefault().post(new CommentCountChange(0));
                showNodataView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadCommentError() {
        try {
            // A failed load replaces whatever was shown with the single no-data row.
            showNodataView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Show nodata view
     */
    private void showNodataView() {
        try {
            if (this.listComment == null)
                this.listComment = new ArrayList<>();
            this.listComment.clear();
            this.listComment.add(new NodatatItem());
            afterLoadedDataSuccess(this.listComment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * hàm set giá trị hiển thị phẩn bình luận
     */
    public void checkVisibleComment(View lnWriteComment, FloatingActionsMenu floatingActionsMenu) {
        try {
            lnWriteComment.setVisibility(isShowComment ? View.VISIBLE : View.GONE);
            floatingActionsMenu.setVisibility(isShowComment ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set candidate
     */
    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }


    /**
     * Bình luận bài viết
     */
    public void writeComment(String content, List<CommentMentionEntity> listMention, Comment comment) {
        try {
            StringBuilder userIDs = null;
            if (listMention != null && !listMention.isEmpty()) {
                userIDs = new StringBuilder("");
                for (int i = 0; i < listMention.size(); i++) {
                    userIDs.append(listMention.get(i).getUserID());
                    userIDs.append(";");
                }
            }
            NewComment comment1 = buildNewComment(content, comment, userIDs != null ? userIDs.toString() : null);
            // The result arrives later through writeCommentSuccess, which reloads the list.
            presenter.writeComment(comment1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void addNewComment() {
        try {
            listener.newComment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the edit, reply and new-comment requests, plus commentSuccess after a write. It is
     * set through setListener.
     */
    private ICandidateListener listener;

    public void setListener(ICandidateListener listener) {
        this.listener = listener;
    }

    /**
     * xóa comment
     */
    @Override
    public void onDeleteComment(Comment comment) {
        if (comment != null) {
            try {
                // Nothing is deleted until the user confirms. presenter.deleteComment runs only
                // inside the dialog's confirm action, and deleteCommentSuccess then shows a toast
                // and reloads.
                DialogLogout dialogLogout = DialogLogout.newInstance(getString(R.string.are_you_sure_delete_comment), () -> {
                    presenter.deleteComment(comment);
                });
                dialogLogout.show(getFragmentManager());

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Sửa comment
     */
    @Override
    public void onEditComment(Comment comment) {
        // Editing and replying are only forwarded to the listener. The text comes back later
        // through editComment or writeComment.
        if (comment != null) {
            try {
                if (listener != null) {
                    listener.onEditComment(comment);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Trả lời comment
     */
    @Override
    public void onReplyComment(Comment comment) {
        if (comment != null) {
            try {
                if (listener != null) {
                    listener.onReplyComment(comment);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Sửa comment
     */
    public void editComment(String content, List<CommentMentionEntity> mentions, Comment comment) {
        try {
            EditComment comment1 = new EditComment();
            comment1.setCandidateCommentID(comment.getCandidateCommentID());
            comment1.setCandidateID(comment.getCandidateID());
            comment1.setCommentContent(content);
            comment1.setParentCommentID(comment.getParentCommentID());
            comment1.setUserID(comment.getUserID());
            comment1.setCreatedBy(comment.getCreatedBy());
            comment1.setModifiedBy(comment.getModifiedBy());
            // EditVersion is carried over unchanged from the comment as it was loaded.
            comment1.setEditVersion(comment.getEditVersion());
            comment1.setTenantID(comment.getTenantID());
            comment1.setCommentTime(comment.getCommentTime());
            comment1.setCommentPersonName(comment.getCommentPersonName());
            comment1.setEdit(true);
            StringBuilder userIDs = null;
            if (mentions != null && !mentions.isEmpty()) {
                userIDs = new StringBuilder("");
                for (int i = 0; i < mentions.size(); i++) {
                    userIDs.append(mentions.get(i).getUserID());
                    userIDs.append(";");
                }
            }
            comment1.setListTagUserIDs(userIDs != null ? userIDs.toString() : null);
            comment1.setState(CommonEnum.TypeComment.UPDATE.getValue());
            presenter.editComment(comment1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm reload dữ liệu
     */
    @Subscribe
    public void onReloadEvent(NewCommentEvent objectEvent) {
        try {
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xây dựng đối tượng bình luận
     */
    private NewComment buildNewComment(String content, Comment comment, String userIDs) {
        String userId = MISACache.getInstance().getString("USER_ID");
        if (comment != null) {
            int commentParentId = 0;
            if (comment.getParentCommentID() > 0)
                commentParentId = comment.getParentCommentID();
            else
                commentParentId = comment.getCandidateCommentID();
            // Only the reply form sets ClickedReply, ReplyContent and ParentCommentID. The comment
            // time goes through convertServerTime, while the created and modified dates use
            // convertDateToString with a different zone pattern.
            return new NewComment
                    .NewCommentBuilder()
                    .setCandidateID(candidate.getCandidateID())
                    .setCommentTime(DateTimeUtils.convertServerTime(DateTime.now().toDate(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
                    .setCreatedDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setModifieldDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setCommentContent(content)
                    .setClickedReply(true)
                    .setState(CommonEnum.TypeComment.ADD.getValue())
                    .setUserID(userId)
                    .setCommentPersonName(MISACommon.getTextUser())
                    .setParentCommentID(commentParentId)
                    .setReplyContent(content)
                    .setListTagUserIDs(userIDs)
                    .build();
        } else {
            // The top-level form leaves ParentCommentID at whatever the builder defaults to.
            // loadCommentSuccess treats zero or less as top-level.
            return new NewComment
                    .NewCommentBuilder()
                    .setCandidateID(candidate.getCandidateID())
                    .setCommentTime(DateTimeUtils.convertServerTime(DateTime.now().toDate(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
                    .setCreatedDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setModifieldDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                    .setCommentContent(content)
                    .setState(CommonEnum.TypeComment.ADD.getValue())
                    .setUserID(userId)
                    .setListTagUserIDs(userIDs)
                    .setCommentPersonName(MISACommon.getTextUser())
                    .build();
        }
    }

    @Override
    public void onViewCommentHistory(Comment comment) {
        // The history dialog is keyed by the comment's CandidateCommentID and shown through the
        // child fragment manager, which ties it to this fragment.
        EditCommentHistoryDialog.newInstance(comment.getCandidateCommentID()).show(getChildFragmentManager());
    }
}
