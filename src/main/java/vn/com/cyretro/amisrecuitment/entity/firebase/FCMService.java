/*
 * Receives Firebase Cloud Messaging pushes, turns each data payload into a system notification,
 * and keeps the device token registered with the server. onMessageReceived serializes the data map
 * to JSON, maps it to a NotificationObject and hands it to sendNotification. sendNotification
 * picks a navigation target from typeNavigate and builds the matching PendingIntent with one of
 * the private builder methods. Each builder either launches DirectionalActivity directly or stacks
 * it on MainActivity. For an open candidate screen, the candidate builder instead posts EventBus
 * events and broadcasts a tab switch. The tab-switch receiver is the only state held across
 * messages; it is unregistered before being replaced and when the service is destroyed.
 */
package vn.com.cyretro.amisrecuitment.entity.firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.mpns.ParamRegisterDevice;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationObject;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationV2Entity;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;
import vn.com.cyretro.amisrecuitment.event.NewCommentEvent;
import vn.com.cyretro.amisrecuitment.event.NewEmailEvent;
import vn.com.cyretro.amisrecuitment.event.NewEvaluateEvent;
import vn.com.cyretro.amisrecuitment.event.ReloadNotificationEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainModel;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class FCMService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "Channel_AMIS";
    private static final String AMIS = "AMIS.VN Mobile";

    /**
     * Builds the tap action for a recruitment-detail push. DirectionalActivity reads the enum name
     * under DIRECTIONAL_ACTIVITY to pick its screen. Each extra is added only when its source
     * field is non-empty. A non-numeric RecruitmentID throws out to sendNotification's catch, so
     * no notification appears.
     */
    @SuppressLint("WrongConstant")
    private PendingIntent sendNotificationNavigateToRecruitmentDetail(NotificationV2Entity notificationObject, boolean isActivityOpening, int mNotificationId) {
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_RECRUITMENT.name());
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.RecruitmentID)) {
            intent.putExtra("ID_DETAIL_RECRUITMENT", Integer.parseInt(notificationObject.ExtraData.RecruitmentID));
        }
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.Title)) {
            intent.putExtra("TITLE_DETAIL_RECRUITMENT", notificationObject.ExtraData.Title);
        }
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.RecruitmentURL)) {
            intent.putExtra("URL_DETAIL_RECRUITMENT", notificationObject.ExtraData.RecruitmentURL);
        }
        // On Android 12 (S) and later a fixed flag value is passed. Before that,
        // FLAG_UPDATE_CURRENT lets a PendingIntent with the same request code carry the newest
        // extras. The other builders repeat this choice inline.
        int flagVersion = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent;
        // If a current activity is recorded, the intent is launched on its own. Otherwise
        // TaskStackBuilder puts MainActivity and its declared parents underneath, so Back from the
        // detail screen lands on MainActivity.
        if (isActivityOpening) {
            // The random notification id doubles as the request code. This keeps the
            // PendingIntents of different notifications apart unless two ids collide.
            pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, flagVersion);
        } else {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(mNotificationId, flagVersion);
        }
        return pendingIntent;
    }

    /**
     * Builds the tap action for candidate pushes. tabIndex is 0 for profile, 1 for email, 2 for
     * evaluate and 3 for comment, as chosen in sendNotification. If the candidate detail screen
     * already shows the same candidate, that screen is refreshed in place rather than a new one
     * being opened.
     */
    @SuppressLint("WrongConstant")
    private PendingIntent sendNotificationNavigateToCandidateDetail(NotificationV2Entity notificationObject, boolean isActivityOpening,
                                                                    int tabIndex, int mNotificationId) {
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.CANDIDATE_DETAIL.name());
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.CandidateID)) {
            intent.putExtra("CANDIDATE_ID", Integer.parseInt(notificationObject.ExtraData.CandidateID));
        }
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.RecruitmentID)) {
            intent.putExtra("RECRUITMENT_ID", Integer.parseInt(notificationObject.ExtraData.RecruitmentID));
        }
        // SELECTED_TAB is always set, so the new screen opens on the tab the push refers to.
        intent.putExtra("SELECTED_TAB", tabIndex);

        PendingIntent pendingIntent;
        if (isActivityOpening) {
            if (AmisApplication.getInstance().currentActivity != null) {
                // The lookup relies on the fragment having been added with its simple class name
                // as its tag. If no fragment carries that tag, the result is null and a new detail
                // screen is opened below.
                Fragment fragment = AmisApplication.getInstance().currentActivity.getSupportFragmentManager().findFragmentByTag(
                        (CandidateDetailFragment.class.getSimpleName()));

                if (fragment != null) {
                    CandidateDetailFragment candidateDetailFragment = (CandidateDetailFragment) fragment;
                    // An empty CandidateID falls through to launching the detail screen. A
                    // non-numeric value throws, and no notification is shown for that message.
                    if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.CandidateID)
                            && candidateDetailFragment.mCandidate.getCandidateID() == Integer.parseInt(notificationObject.ExtraData.CandidateID)) {
                        // Tab 0 (profile) posts no event; the other tabs tell the open screen to
                        // reload that tab's data. These events are posted when the push arrives,
                        // not when the notification is tapped.
                        if (tabIndex == 1) {
                            EventBus.getDefault().post(new NewEmailEvent());
                        } else if (tabIndex == 2) {
                            EventBus.getDefault().post(new NewEvaluateEvent());
                        } else if (tabIndex == 3) {
                            EventBus.getDefault().post(new NewCommentEvent());
                        }
                        // Example: the screen shows tab 0 and an email push arrives with tabIndex
                        // 1, so tapping must switch tabs. Had the screen already been on tab 1,
                        // the tap would get the empty service intent below instead.
                        if (tabIndex != candidateDetailFragment.currentTabIndex) {
                            // Tapping the notification broadcasts back here to switch the open screen's tab
                            IntentFilter intentFilter = new IntentFilter("KeyNavigateTab");
                            // Only one receiver is kept, and the previous one is unregistered
                            // first. Every tab-switch notification sends the same action, so a tap
                            // on an older one reaches the newest receiver and uses its tab.
                            if (mReceiverChangeTab != null) {
                                unregisterReceiver(mReceiverChangeTab);
                            }
                            mReceiverChangeTab = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    if (!MISACommon.isNullOrEmpty(intent.getAction())) {
                                        if (intent.getAction().equals("KeyNavigateTab")) {
                                            // The receiver captures this fragment instance and
                                            // tabIndex at the moment it is registered.
                                            candidateDetailFragment.reSetTabIndex(tabIndex);
                                        }
                                    }
                                }
                            };
                            registerReceiver(mReceiverChangeTab, intentFilter);
                            Intent intentSend = new Intent("KeyNavigateTab");
                            // This is a broadcast carrying only the action; it reaches the
                            // receiver registered above through this service's context.
                            pendingIntent = PendingIntent.getBroadcast(this, mNotificationId, intentSend, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_IMMUTABLE : 0);
                        } else {
                            // The same candidate and tab are already showing, so the content
                            // intent wraps an empty service Intent and no screen is launched by
                            // the tap.
                            pendingIntent = PendingIntent.getService(this, mNotificationId, new Intent(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    } else {
                        // A different candidate, or an empty CandidateID, opens a new detail
                        // screen through DirectionalActivity.
                        pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                } else {
                    pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            // With no current activity, DirectionalActivity is stacked on MainActivity, as in the
            // other builders.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            Log.e("Devuser_log_e", stackBuilder.toString());
            pendingIntent = stackBuilder.getPendingIntent(mNotificationId, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Builds the tap action for a calendar push. Up to three numeric IDs are passed to
     * DirectionalActivity, each only when present. It then makes the same direct-or-stacked choice
     * as the recruitment builder.
     */
    @SuppressLint("WrongConstant")
    private PendingIntent sendNotificationNavigateToCalendarDetail(NotificationV2Entity notificationObject, boolean isActivityOpening, int mNotificationId) {
        Intent intent = new Intent();
        intent.setClass(this, DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.DETAIL_CALENDAR.name());
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.CandidateScheduleDetailID)) {
            intent.putExtra("ID_DETAIL_CALENDAR", Integer.parseInt(notificationObject.ExtraData.CandidateScheduleDetailID));
        }
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.CandidateScheduleID)) {
            intent.putExtra("ID_CANDIDATE_SCHEDULE", Integer.parseInt(notificationObject.ExtraData.CandidateScheduleID));
        }
        if (!MISACommon.isNullOrEmpty(notificationObject.ExtraData.RecruitmentID)) {
            intent.putExtra("RECRUITMENT_ID", Integer.parseInt(notificationObject.ExtraData.RecruitmentID));
        }
        PendingIntent pendingIntent;
        if (isActivityOpening) {
            pendingIntent = PendingIntent.getActivity(this, mNotificationId, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
            stackBuilder.addNextIntent(intent);
            pendingIntent = stackBuilder.getPendingIntent(mNotificationId, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Fallback tap action, used for the none type and whenever AmisApplication.isServiceAgreement
     * is set. With a current activity it wraps an empty service Intent, which opens no screen;
     * otherwise it launches MainActivity.
     */
    @SuppressLint("WrongConstant")
    private PendingIntent sendNotificationDefault(boolean isActivityOpening, int mNotificationId) {
        return isActivityOpening ? PendingIntent.getService(this, mNotificationId, new Intent(), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getActivity(this, mNotificationId, new Intent(this, MainActivity.class), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? 0XA000000 : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Receiver for the KeyNavigateTab broadcast. At most one is registered at a time; it is
     * unregistered before it is replaced and again in onDestroy.
     */
    private BroadcastReceiver mReceiverChangeTab;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver still registered when the service's context goes away would be reported as
        // leaked, so it is removed here.
        if (mReceiverChangeTab != null) {
            unregisterReceiver(mReceiverChangeTab);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.e("devuser_log_push", "devuser");
            // Only data messages are handled; a push with an empty data map produces nothing here.
            if (remoteMessage.getData().size() > 0) {
                // The data map is turned back into JSON so the shared JSON converter can map it
                // onto the fields of NotificationObject.
                String json = new Gson().toJson(remoteMessage.getData());
                NotificationObject notificationObject = MISACommon.convertJsonToObject(json, NotificationObject.class);
                Log.d("NotiMsg", new Gson().toJson(remoteMessage.getData()));
                // Both setters run before sendNotification, which copies mExtraData and RawData
                // from this object.
                notificationObject.setExtraData();
                notificationObject.setRawData();
                sendNotification(notificationObject);
            }
        } catch (Exception e) {
            // On any failure in parsing or display, HideLoadingEvent is posted so listeners
            // showing a loading state can clear it. The exception is then passed to the common
            // handler.
            EventBus.getDefault().post(new HideLoadingEvent());

            MISACommon.handleException(e);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is read from FirebaseInstanceId rather than from the s argument. It is cached
        // and marked as needing registration before the network call, so the flag stays true if
        // registration throws or fails.
        String token = FirebaseInstanceId.getInstance().getToken();

        MISACache.getInstance().putString("KEY_DEVICE_TOKEN", token);
        MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
        try {
            String token2 = FirebaseInstanceId.getInstance().getToken();
            ParamRegisterDevice paramRegisterDevice = new ParamRegisterDevice(token2);
            MainModel mainModel = new MainModel();
            mainModel.registerDevice(new CompositeDisposable(), paramRegisterDevice, new ICallbackResponse<Boolean>() {
                @Override
                public void iCallbackResponse(Boolean response) {
                    // A true response clears the flag; a false response keeps it set.
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", !response);

                }

                @Override
                public void iCallbackFail() {
                    MISACache.getInstance().putBoolean("KEY_NEED_REGISTER_DEVICE", true);
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows one notification for a parsed push. It sets AmisApplication.isRelogin on every call.
     * For a non-null object with a non-empty message, it then asks listeners to reload
     * notifications, builds a NotificationV2Entity, picks a PendingIntent and posts the
     * notification. Any exception goes to MISACommon.handleException, and nothing is shown.
     */
    public void sendNotification(NotificationObject notificationObject) {
        try {
            AmisApplication.isRelogin = true;
            if (notificationObject != null && !MISACommon.isNullOrEmpty(notificationObject.message)) {
                EventBus.getDefault().post(new ReloadNotificationEvent());
                NotificationV2Entity notificationEntity = new NotificationV2Entity();
                notificationEntity.Action = notificationObject.Action;
                // setUpItemV2 runs after Action is assigned and before typeNavigate is read below.
                notificationEntity.setUpItemV2();
                notificationEntity.ExtraData = notificationObject.mExtraData;
                notificationEntity.RawData = notificationObject.RawData;
                // In every builder, whether an activity is recorded as current decides between
                // opening the target directly and stacking it on MainActivity.
                boolean isActivityOpening = AmisApplication.getInstance().currentActivity != null;

                Random random = new Random();
                // Ids range from 0 to 999. A repeated id replaces the earlier notification with
                // that id and reuses its request code.
                int mNotificationId = random.nextInt(1000);
                PendingIntent pendingIntent = null;
                // While isServiceAgreement is set, every push gets the default action whatever its
                // type.
                if (AmisApplication.isServiceAgreement) {
                    pendingIntent = sendNotificationDefault(isActivityOpening, mNotificationId);
                } else {
                    // If typeNavigate matches none of these branches, pendingIntent stays null and
                    // the notification is posted without a tap action.
                    if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.recruitmentDetail) {
                        //span chuyen sang man chi tiet tin tuyen dung
                        pendingIntent = sendNotificationNavigateToRecruitmentDetail(notificationEntity, isActivityOpening, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.calendarDetail) {
                        //span chuyen sang man chi tiet lịch
                        pendingIntent = sendNotificationNavigateToCalendarDetail(notificationEntity, isActivityOpening, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateProfile) {
                        pendingIntent = sendNotificationNavigateToCandidateDetail(notificationEntity, isActivityOpening, 0, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateEmail) {
                        //span chuyen sang man chi tiet ung vien toi tab email
                        pendingIntent = sendNotificationNavigateToCandidateDetail(notificationEntity, isActivityOpening, 1, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateEvaluate) {
                        //span chuyen sang man chi tiet ung vien toi tab danh gia
                        pendingIntent = sendNotificationNavigateToCandidateDetail(notificationEntity, isActivityOpening, 2, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.candidateComment) {
                        //span chuyen sang man chi tiet ung vien toi tab binh luan
                        pendingIntent = sendNotificationNavigateToCandidateDetail(notificationEntity, isActivityOpening, 3, mNotificationId);
                    } else if (notificationEntity.typeNavigate == NotificationV2Entity.ENavigateNotificationTypeV2.none) {
                        pendingIntent = sendNotificationDefault(isActivityOpening, mNotificationId);
                    }
                }

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    NotificationCompat.Builder notificationBuilder;
                    // Channels exist from Android 8 (O) onward. Creating the same channel id again
                    // on each push leaves an existing channel's importance unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, AMIS, NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(channel);
                        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                    } else {
                        notificationBuilder = new NotificationCompat.Builder(this);
                    }
                    // The message is parsed as HTML in legacy mode for both the one-line text and
                    // the expanded BigTextStyle text. setAutoCancel removes the notification once
                    // it is tapped.
                    notificationBuilder
                            .setSmallIcon(R.drawable.ic_push_tuyendung)
                            .setColor(getResources().getColor(R.color.color_button_blue))
                            .setPriority(Notification.PRIORITY_MAX)
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setContentTitle(getResources().getString(R.string.app_name))
                            .setContentText(HtmlCompat.fromHtml((notificationObject.message), HtmlCompat.FROM_HTML_MODE_LEGACY))
                            .setSound(defaultSoundUri)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(HtmlCompat.fromHtml((notificationObject.message), HtmlCompat.FROM_HTML_MODE_LEGACY)));
                    if (pendingIntent != null) {
                        notificationBuilder.setContentIntent(pendingIntent);
                    }
                    // The notification is posted under mNotificationId, the same value used as the
                    // PendingIntent's request code.
                    notificationManager.notify(mNotificationId, notificationBuilder.build());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
