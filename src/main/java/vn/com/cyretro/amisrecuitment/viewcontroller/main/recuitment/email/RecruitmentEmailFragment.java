/*
 * Shows one candidate's email threads as a list, lets the user expand a thread into its replies,
 * and opens the compose screen to write, reply to or forward mail. The candidate arrives as JSON
 * in the arguments set by newInstance. excuteLoadData asks EmailPresenter for the parent emails,
 * and the presenter answers through the IEmailView callbacks, which rebuild mData and pass it to
 * afterLoadedDataSuccess. mData is the flat row list: each EmailTitleItem is a thread, and while
 * expanded it is followed by header/content rows and at most one EmailChildSeparator. Delete
 * success and the NewEmailEvent trigger a full reload, which rebuilds mData and so collapses every
 * thread.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseListFragment;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.event.EventReloadData;
import vn.com.cyretro.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.amisrecuitment.event.NewEmailEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter.ListEmailAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailChildSeparator;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailContentItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailHeaderItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailTitleItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.NodatatItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

public class RecruitmentEmailFragment extends BaseListFragment<BaseItem, EmailPresenter> implements IEmailView, IEmailListener {

    /**
     * Keys for the intent extras sent to TypingEmailActivity: the send mode value, the selected
     * email as JSON, and the candidate as JSON.
     */
    public static final String PASS_EMAIL_MODE = "PASS_EMAIL_MODE";
    public static final String PASS_EMAIL = "PASS_EMAIL";
    public static final String PASS_CANDIDATE = "PASS_CANDIDATE";
    /**
     * Parsed from the arguments in getDataBundle; if there are no arguments it stays null and
     * excuteLoadData does nothing.
     */
    private Candidate candidate;
    /**
     * Set only by newInstance or setCandidateListener and never stored in the arguments, so it can
     * be null; loadEmailSuccess checks for that before reporting the badge.
     */
    private ICandidateListener candidateListener;
    /**
     * The rows the adapter shows. Positions passed to collapseExpandView and fullyExpandGroup are
     * indexes into this list, so each change is followed by afterLoadedDataSuccess to keep the
     * screen in step.
     */
    private List<BaseItem> mData;

    /**
     * set layout cho fragment
     */
    @Override
    public int getFormID() {
        return R.layout.fragment_email;
    }

    @Override
    public BaseRecyclerViewAdapter<BaseItem> getAdapter() {
        // Passes this fragment to the adapter, which gives the adapter the IEmailListener
        // callbacks defined below (expand, collapse, more-action popups, reply, open link).
        return new ListEmailAdapter(getContext(), this);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public EmailPresenter getPresenter() {
        // The presenter shares the base class's compositeDisposable and reports its results to
        // this fragment through IEmailView.
        return new EmailPresenter(this, compositeDisposable);
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // getDataBundle runs first so candidate is already set when the refresh listener from
            // initView starts a load.
            getDataBundle();
            initView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showFormDetail(BaseItem item, int position) {
    }


    @Override
    public void typingEmail() {
        Intent intent = new Intent(getContext(), TypingEmailActivity.class);
        intent.putExtra(PASS_EMAIL_MODE, CommonEnum.SendEmailMode.NewEmail.getValue());
        // Only the candidate is sent here, with no PASS_EMAIL extra, because this is a new email
        // rather than a reply or forward.
        intent.putExtra(PASS_CANDIDATE, new Gson().toJson(candidate));
        startActivity(intent);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    /**
     * khởi tạo view
     */
    private void initView() {
        try {
            swipeRefresh.setColorSchemeColors(activity.getResources().getColor(R.color.colorPrimary));
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh spinner stops at once, and the base class's loadData(false) does
                    // the actual reload.
                    swipeRefresh.setRefreshing(false);
                    loadData(false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The NewEmailEvent and EventReloadData subscriptions last from attach until onDestroy, so
        // events can arrive while the view is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Load dummy data
     */
    private List<ObjectPopup> getDataDummy() {
        List<ObjectPopup> lstData = new ArrayList<>();
        lstData.add(new ObjectPopup(getResources().getString(R.string.reply)));
        // The list order fixes the indexes handled in onClickMoreActionParent: 0 reply, 1 forward,
        // 2 delete. The trailing spaces lengthen the forward label, and the popup measures label
        // length because its width is wrap-content.
        lstData.add(new ObjectPopup(getResources().getString(R.string.forward) + "                  "));
        lstData.add(new ObjectPopup(getResources().getString(R.string.delete_email), R.color.red));
        return lstData;
    }

    /**
     * exec load data
     */
    @Override
    public void excuteLoadData() {
        try {
            // Without a candidate there is no ID to query, so no request is made and no callback
            // follows.
            if (candidate != null)
                presenter.loadEmailData(candidate.getCandidateID());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load dữ liệu thành công
     */
    @Override
    public void loadEmailSuccess(List<EmailResponse> lst) {
        try {
            hideDialogLoading();
            // A new list replaces the old rows, so threads that were expanded before the reload
            // are shown collapsed.
            mData = new ArrayList<>();
            if (lst != null && lst.size() > 0) {
                for (int i = 0; i < lst.size(); i++) {
                    // Each parent email becomes one title row, and its index i in the response is
                    // stored with the row.
                    EmailTitleItem emailTitleItem = new EmailTitleItem(lst.get(i), i);
                    mData.add(emailTitleItem);
                }
                // The cache and badge are updated only when the result has at least one email.
                cacheData(lst);
                afterLoadedDataSuccess(mData);
                // The badge counts replies across all threads, not parents. For example, parents
                // with 2, null and 4 replies give a badge of 6.
                if (candidateListener != null) {
                    int total = 0;
                    for (EmailResponse emailResponse : lst) {
                        List<EmailResponse> listEmailChild = emailResponse.getEmailReplys();
                        if (listEmailChild != null && listEmailChild.size() > 0)
                            total += listEmailChild.size();
                    }
                    candidateListener.loadBadge(total);
                }
            } else {
                // A null or empty result shows the single no-data row instead, and neither the
                // cache nor the badge is touched.
                showNodataView();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load dữ liệu thất bại
     */
    @Override
    public void loadEmailError() {
        hideDialogLoading();
        showNodataView();
    }

    /**
     * hiển thị view không có dữ liệu
     */
    private void showNodataView() {
        try {
            // mData can still be null if no successful load has happened yet, for example when the
            // first load fails.
            if (mData == null) {
                mData = new ArrayList<>();
            } else if (!mData.isEmpty()) {
                mData.clear();
            }
            // After this, the list holds exactly one row, the NodatatItem.
            mData.add(new NodatatItem());
            afterLoadedDataSuccess(mData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cache data email
     */
    private void cacheData(List<EmailResponse> lst) {
        List<OverViewEmailItem> lstModel = new ArrayList<>();
        for (EmailResponse emailResponse : lst) {
            OverViewEmailItem overViewEmailItem = new OverViewEmailItem(emailResponse);
            lstModel.add(overViewEmailItem);
        }
        String dataConvert = MISACommon.convertObjectToJsonString(lstModel);
        // The parents are stored as OverViewEmailItem JSON under the "emaildemo" key, replacing
        // any earlier value.
        MISACache.getInstance().putString("emaildemo", dataConvert);
    }

    /**
     * làm mới data
     */
    @Override
    public void reloadData() {
        excuteLoadData();
    }

    @Subscribe
    public void onReloadEvent(NewEmailEvent newEmailEvent) {
        try {
            // A new email anywhere in the app reloads this candidate's list through the presenter.
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nhận dữ liệu truyền sang
     */
    private void getDataBundle() {
        try {
            if (getArguments() != null) {
                // The key must match the one written by newInstance; if it is missing, data is
                // null and candidate ends up null.
                String data = getArguments().getString("EXTRA_CANDIDATE");
                candidate = new Gson().fromJson(data, Candidate.class);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * mở ra trang soạn email
     */
    private void directToTypingEmail(EmailResponse emailResponse, int emailMode) {
        try {
            Intent intent = new Intent(getContext(), TypingEmailActivity.class);
            intent.putExtra(PASS_EMAIL_MODE, emailMode);
            // The email goes as JSON together with the mode, so the compose screen receives the
            // message it replies to or forwards.
            intent.putExtra(PASS_EMAIL, new Gson().toJson(emailResponse));
            intent.putExtra(PASS_CANDIDATE, new Gson().toJson(candidate));
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show more action email parent
     */
    @Override
    public void onClickMoreActionParent(View view, EmailResponse emailResponse) {
        try {
            ListPopup listPopup = new ListPopup(getContext());
            listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            // Reply, forward and delete in that order; the switch below depends on these indexes.
            listPopup.setData(getDataDummy());
            listPopup.setOnClickItemTabFilter(new ListPopup.OnClickItemTabFilter() {
                @Override
                public void onClickItemTabFilter(String item, int itemSelected) {
                    switch (itemSelected) {
                        case 0:
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
                            break;
                        case 1:
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                            break;
                        case 2:
                            deleteEmail(emailResponse);
                            break;
                    }
                }
            });
            // The popup opens under the anchor view, 10 pixels lower, and the background is dimmed
            // once it is showing.
            listPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
            // set dim
            MISACommon.dimBehind(listPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    /**
     * show more action email child
     */
    @Override
    public void onClickMoreActionChild(View view, EmailResponse emailResponse) {
        try {
            ListPopup listPopup = new ListPopup(getContext());
            listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            List<ObjectPopup> lstData = new ArrayList<>();
            // The child menu has no reply entry, so here index 0 means forward and index 1 means
            // delete.
            lstData.add(new ObjectPopup(getResources().getString(R.string.forward) + "                  "));
            lstData.add(new ObjectPopup(getResources().getString(R.string.delete_email), R.color.red));
            listPopup.setData(lstData);
            listPopup.setOnClickItemTabFilter(new ListPopup.OnClickItemTabFilter() {
                @Override
                public void onClickItemTabFilter(String item, int itemSelected) {
                    switch (itemSelected) {
                        case 0:
                            directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Forward.getValue());
                            break;
                        case 1:
                            deleteEmail(emailResponse);
                            break;
                    }
                }
            });
            listPopup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
            // set dim
            MISACommon.dimBehind(listPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xóa 1 email
     */
    private void deleteEmail(EmailResponse emailResponse) {
        try {
            DialogLogout dialogLogout = DialogLogout.newInstance(getString(R.string.are_you_sure_delete_email), new DialogLogout.OnClickAccept() {
                @Override
                public void onClickAccept() {
                    // Deletion starts only after the user accepts, and the presenter reports back
                    // through deleteEmailSuccess or deleteEmailError.
                    presenter.deleteEmail(emailResponse);
                }
            });
            dialogLogout.show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xóa email thất bại
     */
    @Override
    public void deleteEmailError() {
        try {
            showToastError(getString(R.string.ApplicationError));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Xóa email thành công
     */
    @Override
    public void deleteEmailSuccess() {
        try {
            showToastSuccess(getString(R.string.delete_email_success));
            // Reloading rebuilds the whole list, so any expanded thread collapses after a delete.
            excuteLoadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * collapse / expand email: thu gọn nếu đang mở, ngược lại load email con
     */
    @Override
    public void collapseExpandView(int countParent, int position, int candidateId, String emailParent) {
        try {
            // The thread counts as expanded when the row after it is not another title. A title in
            // the last row can only be expanded from here, so the else branch runs for it.
            if (position != mData.size() - 1 && !(mData.get(position + 1) instanceof EmailTitleItem)) {
                // Collapse removes the rows up to the next title. With [T0, H, C, T1] and position
                // 0, the loop finds i = 3, removes rows 1–2 and leaves [T0, T1].
                if (!isLastParentEmail(position)) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (i > position && mData.get(i) instanceof EmailTitleItem) {
                            List<BaseItem> lstSub = mData.subList(position + 1, i);
                            mData.removeAll(lstSub);
                            break;
                        }
                    }
                } else {
                    // When no title follows, everything after this position belongs to the thread,
                    // so the tail is removed.
                    List<BaseItem> lstSub = mData.subList(position + 1, mData.size());
                    mData.removeAll(lstSub);
                }
                afterLoadedDataSuccess(mData);
            } else {
                showDiloagLoading();
                // The loading dialog stays up until onLoadEmailChildSuccess or loadEmailChildFail
                // hides it.
                presenter.loadEmailChild(candidateId, countParent, position, emailParent);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check is last parent email
     */
    public boolean isLastParentEmail(int position) {
        // Returns false as soon as a title row appears after position. For example, [T0, H, C, T1]
        // at position 0 gives false, and at position 3 gives true.
        for (int i = 0; i < mData.size(); i++) {
            if (i > position && mData.get(i) instanceof EmailTitleItem) {
                return false;
            }
        }
        return true;
    }

    /**
     * callback load email con thành công
     */
    @Override
    public void onLoadEmailChildSuccess(List<EmailResponse> lst, int candidateId, int countEmailParent, int position, String emailParent) {
        try {
            hideDialogLoading();
            ArrayList<BaseItem> mDataChild = new ArrayList<>();
            // One or two replies are shown in full. With more, only the first and last are shown,
            // and the ones in between go into a separator row.
            switch (lst.size()) {
                case 0:
                    break;
                case 1:
                    mDataChild.add(new EmailHeaderItem(lst.get(0), position, emailParent));
                    mDataChild.add(new EmailContentItem(lst.get(0)));
                    break;
                case 2:
                    mDataChild.add(new EmailHeaderItem(lst.get(0), position, emailParent));
                    mDataChild.add(new EmailContentItem(lst.get(0)));

                    mDataChild.add(new EmailHeaderItem(lst.get(1), position, emailParent));
                    mDataChild.add(new EmailContentItem(lst.get(1)));
                    break;
                // Example with 5 replies: rows for reply 0, a separator holding replies 1–3, then
                // rows for reply 4. That is five rows instead of ten.
                default:

                    ArrayList<EmailResponse> listSub = new ArrayList<>();
                    listSub.addAll(lst);
                    listSub.remove(listSub.size() - 1);
                    listSub.remove(0);

                    mDataChild.add(new EmailHeaderItem(lst.get(0), position, emailParent));
                    mDataChild.add(new EmailContentItem(lst.get(0)));
                    EmailChildSeparator emailChildSeparator = new EmailChildSeparator(countEmailParent, listSub, position, emailParent);
                    mDataChild.add(emailChildSeparator);

                    mDataChild.add(new EmailHeaderItem(lst.get(lst.size() - 1), position, emailParent));
                    mDataChild.add(new EmailContentItem(lst.get(lst.size() - 1)));
                    break;
            }
            // The child rows are inserted after index countEmailParent + 1, not after position, so
            // the two values must agree for the rows to land under the right title.
            mData.addAll(countEmailParent + 1, mDataChild);
            afterLoadedDataSuccess(mData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thực hiện khi load email child thất bại
     */
    @Override
    public void loadEmailChildFail() {
        hideDialogLoading();
    }

    @Override
    public void onReplyEmailChild(EmailResponse emailResponse, int countEmailParent, String emailParent) {
        // The passed email object is changed in place, so its emailID and messageID now carry the
        // parent's values before it is sent to the compose screen in reply mode.
        emailResponse.setEmailID(countEmailParent);
        emailResponse.setMessageID(emailParent);
        directToTypingEmail(emailResponse, CommonEnum.SendEmailMode.Reply.getValue());
    }

    /**
     * khi expand sẽ render children ngay đằng sau parent
     */
    @Override
    public void fullyExpandGroup(int position, int emailID, String messageID) {
        // The row at position must be an EmailChildSeparator; any other row type makes this cast
        // throw.
        EmailChildSeparator item = (EmailChildSeparator) mData.get(position);
        ArrayList<EmailResponse> listEmailChild = item.list;
        if (listEmailChild != null && listEmailChild.size() > 0) {
            // The separator is removed first so the replies can take its index.
            mData.remove(mData.get(position));
            ArrayList<BaseItem> listChild = new ArrayList<>();
            for (int i = 0; i < listEmailChild.size(); i++) {
                EmailResponse emailResponse = listEmailChild.get(i);
                listChild.add(new EmailHeaderItem(emailResponse, emailID, messageID));
                listChild.add(new EmailContentItem(emailResponse));
            }
            // The hidden replies are inserted at the separator's old index, two rows each. For
            // example, a separator holding 3 replies becomes 6 rows in the same place.
            mData.addAll(position, listChild);
        }
        // The list is refreshed even when the separator held no replies, and in that case the
        // separator stays in the list.
        afterLoadedDataSuccess(mData);
    }


    @Subscribe
    public void onReloadData(EventReloadData eventReloadData) {
        // The reload waits one second and then shows the loading dialog before calling
        // loadData(false).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDiloagLoading();
                loadData(false);
            }
        }, 1000);
    }

    public void setCandidateListener(ICandidateListener candidateListener) {
        this.candidateListener = candidateListener;
    }

    /**
     * mở trình duyệt
     */
    @Override
    public void openLink(String link) {
        try {
            // If no app can handle the link, for example because no activity is found, the
            // exception is only printed and nothing opens.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RecruitmentEmailFragment newInstance(Candidate candidate, ICandidateListener candidateListener) {
        Bundle bundle = new Bundle();
        // The candidate goes into the arguments as JSON under the key that getDataBundle reads.
        bundle.putString("EXTRA_CANDIDATE", new Gson().toJson(candidate));
        RecruitmentEmailFragment recruitmentEmailFragment = new RecruitmentEmailFragment();
        recruitmentEmailFragment.setArguments(bundle);
        // The listener is set directly on the instance, not in the bundle, so it is not part of
        // the saved arguments.
        recruitmentEmailFragment.setCandidateListener(candidateListener);
        return recruitmentEmailFragment;
    }
}
