/*
 * Tests the profile tab of the candidate screen under Robolectric against seeded server data: the
 * fields, application history and tags shown after loading, and a pull-to-refresh that keeps the
 * same tags. It also covers Java serialization of a profile entity, the intents started by the
 * contact rows, and opening a CV either in the PDF preview, with and without download permission,
 * or in the web document viewer. Screens open through CandidateDetailTest.open, started activities
 * are taken from the shadow activity and built by hand, and asynchronous results are waited for
 * with TestServer.await.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateProfileEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.DocumentWebViewActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.previewcv.PreviewCvActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.withText;

/** The profile tab of a candidate: details, apply history, tags, contact, CV (seed: stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest {

    @Before
    public void setUp() {
        // a device's shared storage holds its Downloads folder (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        TestServer.signIn("an.nguyen@example.com", "An@123456");
    }

    static String text(FragmentActivity a, int id) {
        // Only valid for ids that name a TextView in the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDetailsHistoryAndTagsAndRefreshes() {
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        assertEquals("0912345001", text(a, R.id.tvPhoneNumber));
        assertEquals("ha.pham@example.com", text(a, R.id.tvEmail));
        assertEquals("12 Trần Duy Hưng, Hà Nội", text(a, R.id.tvAddress));
        assertEquals("Đại học Bách khoa Hà Nội", text(a, R.id.tvTrainingPlaces));
        assertEquals("Công ty Phần mềm Sông Hồng", text(a, R.id.tvTheCompanyWorkedBefore));
        assertEquals("pdf", text(a, R.id.tvDocumentType));
        // one application: the post and its round
        View history = a.findViewById(R.id.rvHistory);
        assertTrue(withText(history, "Lập trình viên Android") != null && withText(history, "Phỏng vấn") != null);
        ViewGroup tags = a.findViewById(R.id.flTag);
        // Each tag is one child of the flow layout, so two seeded tags give two children.
        assertEquals(2, tags.getChildCount());
        assertTrue(withText(tags, "Tiềm năng") != null && withText(tags, "Tiếng Anh tốt") != null);
        // a candidate without social links hides those rows
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlFacebook).getVisibility());

        SwipeRefreshLayout refresh = a.findViewById(R.id.swRefreshLayout);
        // No swipe gesture is simulated; the spinner is set on by hand and the layout's private
        // mListener is read and called directly, as a swipe would call it.
        refresh.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The fragment switches refreshing off once the reload completes.
        TestServer.await(() -> !refresh.isRefreshing());
        // Still two tags after the reload, so refreshing replaces the tags rather than adding to
        // them.
        assertEquals(2, tags.getChildCount());
    }

    @Test
    public void aProfileWithApplyHistoryAndTagsCanBeSerialized() throws Exception {
        CandidateProfileEntity profile = new CandidateProfileEntity();
        profile.applyHistory = new ArrayList<>(Collections.singletonList(new CandidateApplyHistoryEntity()));
        profile.tags = new ArrayList<>(Collections.singletonList(new CandidateTagEntity()));
        // writeObject throws NotSerializableException if the entity or either list's element type
        // cannot be serialized; the bytes themselves are thrown away.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(profile);
    }

    @Test
    public void contactRowsCallMailAndOpenTheLinks() {
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        // a device with a dialer
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0912345001"));
        // The package manager resolves only this exact intent, so the phone row must start
        // ACTION_DIAL with this tel: number.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(dial, dialer);

        a.findViewById(R.id.rlPhone).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:0912345001", next.getDataString());
        // Lets the debounced click listener reset before the next row is clicked.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rlEmail).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), next.getComponent().getClassName());
        // The e-mail screen receives the candidate, with its address, as JSON in PASS_CANDIDATE.
        assertTrue(next.getStringExtra("PASS_CANDIDATE").contains("ha.pham@example.com"));
        a.findViewById(R.id.rlZalo).performClick();
        // The chat row's link is built from the candidate's phone number.
        assertEquals("http://zalo.me/0912345001", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.rlFacebook).performClick();
        assertEquals("https://facebook.com/thuha.pham", shadowOf(a).getNextStartedActivity().getDataString());
        // no Skype app: its store page
        a.findViewById(R.id.rlSkype).performClick();
        assertEquals("market://details?id=com.skype.raider", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Taps the CV row with media access granted and returns the screen it starts. */
    static Intent tapCv(FragmentActivity a) {
        // The permission is granted on the application, so tapping the CV row does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.rlProfile).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent; polling covers the row starting its
        // screen only after asynchronous work.
        TestServer.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void pdfCvOpensInThePreviewAndDownloadsWithPermission() throws Exception {
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        Intent preview = tapCv(a);
        assertEquals(PreviewCvActivity.class.getName(), preview.getComponent().getClassName());
        // A PDF CV goes to the preview, with its address in the cvUrl extra.
        assertTrue(preview.getStringExtra("cvUrl").toLowerCase().contains("pdf"));
        // the permissions the download needs are loaded as the app does after sign-in
        boolean[] loaded = new boolean[1];
        ContextCommon.getAllPermission(false, () -> loaded[0] = true);
        TestServer.await(() -> loaded[0]);

        PreviewCvActivity p = Robolectric.buildActivity(PreviewCvActivity.class, preview).setup().visible().get();
        View progress = p.findViewById(R.id.progress_bar);
        // The progress bar is gone once the document has loaded.
        TestServer.await(() -> progress.getVisibility() == View.GONE);
        assertEquals("Phạm Thu Hà", ((TextView) p.findViewById(R.id.tvTitle)).getText().toString());

        ((CustomToolbar) p.findViewById(R.id.toolbar)).ivRight.performClick();
        Intent[] view = new Intent[1];
        TestServer.await(() -> (view[0] = shadowOf(p).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        // The expected file name is CV_ followed by the candidate's name without diacritics and
        // with underscores for spaces; ISO-8859-1 maps each byte to one char, so the PDF header
        // can be compared as text.
        File saved = new File(MISACommon.getRootDirPath(p), "CV_Pham_Thu_Ha.pdf");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    @Test
    public void downloadIsRefusedWithoutThePermission() {
        // Signs in again as another seeded user in place of the setUp session, with that user's
        // permissions loaded before the screen opens.
        TestServer.signIn("binh.tran@example.com", "Binh@123456");
        boolean[] loaded = new boolean[1];
        ContextCommon.getAllPermission(false, () -> loaded[0] = true);
        TestServer.await(() -> loaded[0]);
        FragmentActivity a = open(1001, "Phạm Thu Hà", 101, 0);
        PreviewCvActivity p = Robolectric.buildActivity(PreviewCvActivity.class, tapCv(a)).setup().get();
        ((CustomToolbar) p.findViewById(R.id.toolbar)).ivRight.performClick();
        ShadowLooper.idleMainLooper();
        // The refusal is checked by the plain text of the latest toast.
        assertEquals(p.getString(R.string.no_permission_to_perform), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCvTypesOpenInTheDocumentViewer() {
        FragmentActivity a = open(1002, "Đỗ Quang Huy", 101, 0);
        Intent doc = tapCv(a);
        // A .docx CV goes to DocumentWebViewActivity, with its name in FILE_NAME and its address
        // in FILE_URL.
        assertEquals(DocumentWebViewActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("HoSo_DoQuangHuy.docx", doc.getStringExtra("FILE_NAME"));
        DocumentWebViewActivity d = Robolectric.buildActivity(DocumentWebViewActivity.class, doc).setup().get();
        WebView web = d.findViewById(R.id.frameDetailFile);
        // The viewer loads a page that ends in a url parameter holding the file's address, encoded
        // with Uri.encode.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("url=" + Uri.encode(doc.getStringExtra("FILE_URL"))));
        assertEquals("HoSo_DoQuangHuy.docx", ((TextView) d.findViewById(R.id.tvTitleFile)).getText().toString());
    }
}
