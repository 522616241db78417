/*
 * Shows the user's emails in a pull-to-refresh list and lets a popup on each item forward, reply
 * to or delete an email. Startup runs initViews, which wires up the list, the toolbar and refresh,
 * and then asks OverviewEmailPresenter for data. The presenter answers through getEmailSuccess and
 * setShimmerLoading. Forward and reply open TypingEmailActivity with the email passed as JSON.
 * Delete goes to the presenter, and on success a toast is shown and the list is loaded again. The
 * shimmer placeholder and the list swap visibility, so only one of them shows while an empty list
 * is loading.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.dialog.EmailPopupWindow;
import vn.com.cyretro.amisrecuitment.customview.nodata.NoDataLayout;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverViewEmailItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverviewEmailAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter.OverviewEmailViewHolder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

/**
 * viewing an overview email
 */
public class OverviewEmailFragment extends BaseFragment<OverviewEmailPresenter> implements IOverviewEmailView, IEmailListener {

    /**
     * Filled in by OverviewEmailFragment_ViewBinding: these three view fields stay null until
     * binding runs and are set back to null on unbind.
     */
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.sflShimmer)
    ShimmerFrameLayout sflShimmer;
    @BindView(R.id.recyclerView)
    ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder> recyclerView;

    /**
     * opens the typing email screen with the given email and mode
     */
    private void directToTypingEmail (EmailResponse email, int emailMode) {
        try {
            Intent intent = new Intent(getContext(), TypingEmailActivity.class);
            // The email is sent as a Gson JSON string rather than as an object, so
            // TypingEmailActivity must read PASS_EMAIL and PASS_EMAIL_MODE under these exact keys
            // and parse the JSON back into an EmailResponse.
            intent.putExtra("PASS_EMAIL_MODE", emailMode);
            intent.putExtra("PASS_EMAIL", new Gson().toJson(email));
            startActivity(intent);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * init list
     */
    private void initViews() {
        try {
            // The fragment is handed to the adapter as its IEmailListener, so the listener
            // callbacks further down (popup actions, links, reloadData) are the fragment's side of
            // that contract.
            ExtRecyclerViewAdapter<OverViewEmailItem, OverviewEmailViewHolder> adapter = new OverviewEmailAdapter(activity,this);
            // A plain tap on an item does nothing here; the actions go through the more-action
            // popups.
            adapter.setOnClickItemCallback(new IOnClickItemCallback<OverViewEmailItem>() {
                @Override
                public void onItemClick(OverViewEmailItem item, int position) {

                }
            });
            // The builder chain only takes effect after build(). The empty listener puts in the
            // email no-data view, and pull-to-refresh calls onRefresh.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()))
                    .setAdapter(adapter)
                    .setEmptyListener(new IEventCallbackCustomize<ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder>>() {
                        @Override
                        public void eventCallback(ExtRecyclerView<OverViewEmailItem, OverviewEmailViewHolder> view) {
                            setEmptyView();
                        }
                    }).setRefreshListener(new IEventCallbackNormal() {
                @Override
                public void eventCallback() {
                    onRefresh();
                }
            })
                    .build();
            setUpToolBar();
            loadData(true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * loads email data
     */
    private void loadData(boolean isRefresh) {
        try {
           presenter.getEmailUser();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * update data
     */
    private void onRefresh() {
        try {
            // Clearing first drops the item count to zero, which lets setShimmerLoading(true) show
            // the shimmer during the reload. Without it the old rows would stay on screen and no
            // placeholder would appear.
            recyclerView.clear();
            loadData(true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * set default if email list is empty
     */
    private void setEmptyView() {
        try {
            // Built on each call with the EMAIL no-data type and given to the list as its custom
            // no-data view.
            View customizeView = ContextCommon.getEmptyView(activity, NoDataLayout.ETypeNoData.EMAIL.name(), "");
            recyclerView.setCustomizeViewNoData(customizeView);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void fragmentGettingStarted(View root) {
        try {
            initViews();
            loadData(true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onClickMoreActionChild(View anchorView, EmailResponse email) {
        try {
            // Child and parent rows open the same popup. Forward and reply differ only by the
            // SendEmailMode value passed on. Delete leaves the list untouched until the presenter
            // reports back through deleteEmailSuccess or deleteEmailError.
            EmailPopupWindow popupGroupAction = new EmailPopupWindow(getContext(), new EmailPopupWindow.IPopupListener() {
                @Override
                public void clickPopupForward() {
                    directToTypingEmail(email, CommonEnum.SendEmailMode.Forward.getValue());
                }

                @Override
                public void clickPopupReply() {
                    directToTypingEmail(email, CommonEnum.SendEmailMode.Reply.getValue());
                }

                @Override
                public void clickPopupDeleteMail() {
                    presenter.deleteEmail(email);
                }
            });
            // 150 dp is converted to pixels for the current screen density, so the popup keeps the
            // same physical width on every device. It is then anchored under the tapped view, and
            // the window behind it is dimmed.
            popupGroupAction.setWidth(MISACommon.convertDpToPixel(150,getContext()));
            popupGroupAction.showAsDropDown(anchorView);
            MISACommon.dimBehind(popupGroupAction);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onClickMoreActionParent(View anchorView, EmailResponse email) {
        try {
            // Same popup as onClickMoreActionChild, so a change to the actions has to be made in
            // both.
            EmailPopupWindow popupGroupAction = new EmailPopupWindow(getContext(), new EmailPopupWindow.IPopupListener() {
                @Override
                public void clickPopupForward() {
                    directToTypingEmail(email, CommonEnum.SendEmailMode.Forward.getValue());

                }

                @Override
                public void clickPopupReply() {
                    directToTypingEmail(email,CommonEnum.SendEmailMode.Reply.getValue());
                }

                @Override
                public void clickPopupDeleteMail() {
                    presenter.deleteEmail(email);
                }
            });
            popupGroupAction.setWidth(MISACommon.convertDpToPixel(150,getContext()));
            popupGroupAction.showAsDropDown(anchorView);
            MISACommon.dimBehind(popupGroupAction);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void reloadData() {
        // Unlike onRefresh, this keeps the current rows. With items still present,
        // setShimmerLoading(true) takes its else branch, so the reload happens without a shimmer
        // placeholder.
        loadData(true);
    }

    @Override
    public void openLink(String link) {
        try {
            // If no app can open the link, startActivity throws ActivityNotFoundException. Here
            // that is only printed, not passed to MISACommon.handleException like the fragment's
            // other errors.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(webIntent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collapseExpandView(int groupPosition, int childPosition, int emptyConstant, String emailId) {

    }

    @Override
    public void fullyExpandGroup(int groupPosition, int childPosition, String emailId) {

    }


    @Override
    public void getEmailSuccess(List<OverViewEmailItem> data) {
        // The cast requires the list from the model to be an ArrayList; any other List type throws
        // ClassCastException here.
        recyclerView.setItems((ArrayList<OverViewEmailItem>) data);
    }

    @Override
    public void getDataFailure() {

    }

    @Override
    public void onReplyEmailChild(EmailResponse emailSelf, int directPosition, String parentMailId) {

    }


    @Override
    public void typingEmail() {

    }


    @Override
    public int getFormID() {
        return R.layout.fragment_overview_email;
    }

    @Override
    public OverviewEmailPresenter getPresenter() {
        // Shares the fragment's compositeDisposable with the presenter, which passes it into each
        // model call.
        return new OverviewEmailPresenter(this, compositeDisposable);
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void setShimmerLoading(boolean loading) {
        try {
            // Example: loading true with 0 items hides the list and starts the shimmer. Loading
            // true with 5 items falls to the else branch, and since the shimmer is not visible,
            // nothing changes.
            if (loading && recyclerView.getItemCount() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                // This check makes hiding harmless to repeat: setShimmerLoading(false) after a
                // load that never showed the shimmer leaves the list as it is.
                if (sflShimmer.getVisibility() == View.VISIBLE) {
                    sflShimmer.stopShimmer();
                    sflShimmer.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get reference OverviewEmailFragment
     * @return OverviewEmailFragment
     */
    public static OverviewEmailFragment newInstance() {
        return new OverviewEmailFragment();
    }

    @Override
    public void deleteEmailSuccess() {
        try {
            // Reloading after the toast is what removes the deleted email from the screen; the
            // list items are not edited directly.
            showToastSuccess(getString(R.string.delete_email_success));
            loadData(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void deleteEmailError() {


    }

    /**
     * set properties toolbar
     */
    private void setUpToolBar() {
        // The circle and left toolbar buttons both leave the screen by popping this fragment; the
        // two right-side actions do nothing.
        toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickCircle() {
                popFragment();
            }

            @Override
            public void actionClickLeft() {
                popFragment();
            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }
        });
    }
}
