/*
 * Drives a candidate's comment tab through real clicks and typing, checking both the rows shown
 * and the comments the server saved. It covers threads with their replies and the tab badge,
 * writing with and without @-mentions, replying, editing, deleting behind a confirmation, the
 * edit-history dialog, and two cases where another session deletes a comment first. Each test
 * starts from Main (startTheApp), opens a tab with openTab, acts, then reads saved JSON through
 * served(). A saved mention appears in CommentContent as span markup and in ListTagUserIDs as ids
 * each followed by ";". When no mention survives, ListTagUserIDs is JSON null.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.EditCommentHistoryDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.RecruitmentTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.detail;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.texts;

/** The candidate's comment tab against the stand-in (seed: Comments 2xx of candidate 1002, 3xx of 1003, 5xx of 1005, CommentHistories; 1004 and 1006 start without). */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    @Before
    public void startTheApp() {
        AppFlow.startMain();
    }

    /**
     * The CommentFragment is a child of the detail fragment. This returns null until it is
     * attached, which openTab's wait depends on.
     */
    static CommentFragment comments(FragmentActivity a) {
        for (Fragment f : detail(a).getChildFragmentManager().getFragments()) if (f instanceof CommentFragment) return (CommentFragment) f;
        return null;
    }

    /** The count on the comment tab ("" when hidden). */
    static String badge(FragmentActivity a) {
        // The comment tab is index 3 of the TabLayout, and its badge lives in the tab's custom
        // view. A hidden badge reads as "" so tests can assert that no count is shown.
        TextView b = ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(3).getCustomView().findViewById(R.id.tvBadge);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    static RecyclerView list(FragmentActivity a) {
        // Assumes the fragment and its view exist; call it only after openTab has waited for them.
        return comments(a).getView().findViewById(R.id.rcvData);
    }

    /** Main → the candidate → its comment tab, waiting for the list's first load (made 3 s after the tab). */
    static FragmentActivity openTab(int id, String name, int recruitmentId, String shown) {
        FragmentActivity a = open(id, name, recruitmentId, 3);
        // The tab's first load is scheduled 3 s later, so the looper is advanced past it before
        // waiting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Ready means the fragment has a view and is not loading. With shown null it also needs
        // any row; otherwise it needs a row whose content contains shown, so the seed comments are
        // known to be on screen.
        TestServer.await(() -> comments(a) != null && comments(a).getView() != null && !comments(a).isLoadding
                && (shown == null ? list(a).getAdapter().getItemCount() > 0 : texts(list(a), R.id.tvContent).contains(shown)));
        return a;
    }

    /** Opens the comment bar with the floating menu's last action, as a user does. */
    static void openWriter(FragmentActivity a) {
        ViewGroup fab = a.findViewById(R.id.fabOther);
        // The last child of the floating menu is the action that opens the comment bar.
        fab.getChildAt(fab.getChildCount() - 1).performClick();
    }

    /** Types into the comment bar at the cursor, as a user does, and lets its mention pass (250 ms after the last key) run. */
    static void type(FragmentActivity a, String text) {
        EditText box = a.findViewById(R.id.edtWriteComment);
        // The text is inserted at the selection start, so tests can call setSelection to type in
        // the middle or at the front. The 800 ms pass outlasts the mention check that runs 250 ms
        // after the last key.
        box.getText().insert(box.getSelectionStart(), text);
        AppFlow.pass(800);
    }

    /** The served comment of the candidate with this text in its content, or null. */
    static JsonObject served(int candidateId, String part) {
        // Returns the first served comment whose CandidateID and content match, or null; tests use
        // null to mean "not saved yet" or "deleted".
        try {
            for (JsonElement e : RecruitmentTab.served("Comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("CandidateID").getAsInt() == candidateId && c.get("CommentContent").getAsString().contains(part)) return c;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked, so tests and await lambdas need not
            // declare it.
            throw new AssertionError(e);
        }
        return null;
    }

    /** Opens a row's ⋯ menu and picks edit or delete. */
    static void more(View row, int item) {
        row.findViewById(R.id.ivMore).performClick();
        // The ⋯ menu opens in a separate window; it is laid out before its edit or delete item can
        // be found and clicked.
        View popup = CandidateDetailTest.topWindow();
        CandidateDetailTest.layout(popup);
        popup.findViewById(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The delete confirmation the candidate screen shows. */
    static DialogLogout asked(FragmentActivity a) {
        // The dialog is found by its simple class name as the tag in the detail fragment's child
        // manager; this gives null while it is not shown.
        return (DialogLogout) detail(a).getChildFragmentManager().findFragmentByTag(DialogLogout.class.getSimpleName());
    }

    @Test
    public void threadsNewestFirstWithTheirRepliesAndTheCount() {
        FragmentActivity a = openTab(1002, "Đỗ Quang Huy", 102, "Ứng viên đã xác nhận.");
        // Threads come newest first and each reply follows its parent. The badge counts all four
        // rows, replies included.
        assertEquals(List.of("Lương mong muốn 15 triệu.", "Hẹn phỏng vấn vòng 2 vào thứ Sáu.", "Trần Thị Bình đã gửi lịch cho ứng viên",
                "Ứng viên đã xác nhận."), texts(list(a), R.id.tvContent));
        assertEquals("4", badge(a));
    }

    @Test
    public void writeACommentMentioningAColleague() {
        FragmentActivity a = openTab(1004, "Hoàng Minh Tuấn", 102, null);
        // The returned texts are unused; the call only lays the list out so that getChildAt(0)
        // exists.
        texts(list(a), R.id.tvAddComment); // lays the list out
        // Candidate 1004 has no comments, so row 0 is the add-comment prompt that opens the
        // comment bar.
        list(a).getChildAt(0).findViewById(R.id.tvAddComment).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnWriteComment).getVisibility());
        // "@" offers the company's users but the one signed in
        type(a, "Nhờ @");
        RecyclerView users = a.findViewById(R.id.rcvTagList);
        TestServer.await(() -> users.getVisibility() == View.VISIBLE && texts(users, R.id.tvName).contains("Lê Minh Chi"));
        assertTrue(texts(users, R.id.tvName).contains("Trần Thị Bình"));
        // The signed-in user is not among the @ suggestions.
        assertFalse(texts(users, R.id.tvName).contains("Nguyễn Văn An"));
        // "bin" extends the "@" query, so names that no longer match drop out of the suggestions.
        type(a, "bin");
        TestServer.await(() -> !texts(users, R.id.tvName).contains("Lê Minh Chi"));
        AppFlow.row(users, R.id.tvName, "Trần Thị Bình").performClick();
        type(a, "xem CV");
        // Picking a user puts the full name in place of the query, and typing on afterwards keeps
        // the suggestion list hidden.
        assertEquals(View.GONE, users.getVisibility());
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> texts(list(a), R.id.tvContent).contains("Nhờ Trần Thị Bình xem CV"));
        assertEquals(View.GONE, a.findViewById(R.id.lnWriteComment).getVisibility());
        assertEquals("1", badge(a));
        // saved with the mention's markup and the user's id
        JsonObject saved = served(1004, "xem CV");
        // The mention is stored as a span with class dx-mention carrying the user's id in data-id.
        // The plain text before it is kept as typed.
        assertTrue(saved.get("CommentContent").getAsString().startsWith("Nhờ <span class=\"dx-mention\""));
        assertTrue(saved.get("CommentContent").getAsString().contains("data-id=\"7a000000-0000-4000-8000-000000000002\""));
        assertEquals("7a000000-0000-4000-8000-000000000002;", saved.get("ListTagUserIDs").getAsString());
        // the next comment, with no @, is saved as typed
        openWriter(a);
        type(a, "Ứng viên mong muốn làm ca sáng");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> served(1004, "ca sáng") != null);
        assertEquals("Ứng viên mong muốn làm ca sáng", served(1004, "ca sáng").get("CommentContent").getAsString());
        // With no mention, ListTagUserIDs is saved as JSON null, not as an empty string.
        assertTrue(served(1004, "ca sáng").get("ListTagUserIDs").isJsonNull());
        // Drains queued main-looper work so no pending task carries over into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCommentWithAPercentSignIsSavedAsTyped() {
        FragmentActivity a = openTab(1003, "Vũ Lan Anh", 101, "Đã xem.");
        openWriter(a);
        type(a, "Đã hoàn thành 80% hồ sơ");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> served(1003, "hồ sơ") != null);
        // A "%" in the text must reach the saved content unchanged.
        assertEquals("Đã hoàn thành 80% hồ sơ", served(1003, "hồ sơ").get("CommentContent").getAsString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anEditedCommentShowsItsVersionsNewestFirst() {
        FragmentActivity a = openTab(1002, "Đỗ Quang Huy", 102, "Ứng viên đã xác nhận.");
        View edited = AppFlow.row(list(a), R.id.tvContent, "Lương mong muốn 15 triệu.");
        // Only a comment that has earlier versions shows llEdited; tapping it opens the history
        // dialog.
        assertEquals(View.GONE, AppFlow.row(list(a), R.id.tvContent, "Hẹn phỏng vấn vòng 2 vào thứ Sáu.").findViewById(R.id.llEdited).getVisibility());
        edited.findViewById(R.id.llEdited).performClick();
        ShadowLooper.idleMainLooper();
        EditCommentHistoryDialog d = (EditCommentHistoryDialog) comments(a).getChildFragmentManager().findFragmentByTag(EditCommentHistoryDialog.class.getSimpleName());
        RecyclerView versions = d.getView().findViewById(R.id.rvContent);
        TestServer.await(() -> texts(versions, R.id.tvContent).size() == 3);
        assertEquals(List.of("Lương mong muốn 15 triệu.", "Lương mong muốn 13 triệu.", "Lương mong muốn 12 triệu."), texts(versions, R.id.tvContent));
        // The string resources hold HTML. fromHtml(...).toString() turns them into the plain text
        // the TextViews show, so they can be compared.
        String edit = HtmlCompat.fromHtml(a.getString(R.string.some_one_edited_the_comment, "Nguyễn Văn An"), 0).toString();
        // The two newest versions read as edits and the oldest reads as the addition.
        assertEquals(List.of(edit, edit, HtmlCompat.fromHtml(a.getString(R.string.some_one_added_the_comment, "Nguyễn Văn An"), 0).toString()),
                texts(versions, R.id.tvModifyBy));
        assertTrue(texts(versions, R.id.tvTime).get(2).startsWith("15/12/2026 - "));
        d.getView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // Once closed, the dialog is either being removed or already detached, depending on how
        // far the transaction has run.
        assertTrue(d.isRemoving() || !d.isAdded());
    }

    @Test
    public void aReplyToAReplyJoinsTheThreadAndMentionsItsAuthor() {
        FragmentActivity a = openTab(1003, "Vũ Lan Anh", 101, "Đã xem.");
        AppFlow.row(list(a), R.id.tvContent, "Đã xem.").findViewById(R.id.tvReply).performClick();
        // Replying to a reply shows the reply bar with that reply's author and puts the author's
        // name plus a space into the box, so the author is mentioned.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnReply).getVisibility());
        assertEquals("Trần Thị Bình", ((TextView) a.findViewById(R.id.tvReplyName)).getText().toString());
        assertEquals("Trần Thị Bình ", ((EditText) a.findViewById(R.id.edtWriteComment)).getText().toString());
        type(a, "cảm ơn");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> texts(list(a), R.id.tvContent).contains("Trần Thị Bình cảm ơn"));
        List<String> shown = texts(list(a), R.id.tvContent);
        // The new reply is listed directly after the row it answered.
        assertEquals(shown.indexOf("Đã xem.") + 1, shown.indexOf("Trần Thị Bình cảm ơn"));
        assertEquals(View.GONE, a.findViewById(R.id.lnReply).getVisibility());
        JsonObject saved = served(1003, "cảm ơn");
        // It is saved under the thread's top comment (301), not under the reply it answered, and
        // the prefilled name is saved as a mention.
        assertEquals(301, saved.get("ParentCommentID").getAsInt());
        assertEquals("7a000000-0000-4000-8000-000000000002;", saved.get("ListTagUserIDs").getAsString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editOwnKeepsItsMentionsAndOthersCommentsHaveNoMenu() {
        FragmentActivity a = openTab(1003, "Vũ Lan Anh", 101, "Nhờ Lê Minh Chi xem lại CV");
        // another's thread has no menu; a reply in one's own thread has
        assertEquals(View.GONE, AppFlow.row(list(a), R.id.tvContent, "Ứng viên cần bổ sung bằng cấp.").findViewById(R.id.ivMore).getVisibility());
        assertEquals(View.VISIBLE, AppFlow.row(list(a), R.id.tvContent, "Đã xem.").findViewById(R.id.ivMore).getVisibility());
        more(AppFlow.row(list(a), R.id.tvContent, "Nhờ Lê Minh Chi xem lại CV"), R.id.tvEdit);
        EditText box = a.findViewById(R.id.edtWriteComment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnEdit).getVisibility());
        // Editing loads the comment's plain text into the box; the cursor is then moved to the end
        // so the added words follow it.
        assertEquals("Nhờ Lê Minh Chi xem lại CV", box.getText().toString());
        box.setSelection(box.length());
        type(a, " gấp");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> texts(list(a), R.id.tvContent).contains("Nhờ Lê Minh Chi xem lại CV gấp"));
        assertEquals(View.VISIBLE, AppFlow.row(list(a), R.id.tvContent, "Nhờ Lê Minh Chi xem lại CV gấp").findViewById(R.id.llEdited).getVisibility());
        JsonObject saved = served(1003, "xem lại CV gấp");
        // The edit is saved under the same CandidateCommentID (301), with the mention's markup and
        // tag id kept, and the row then shows llEdited.
        assertEquals(301, saved.get("CandidateCommentID").getAsInt());
        assertTrue(saved.get("CommentContent").getAsString().contains("data-id=\"7a000000-0000-4000-8000-000000000003\"><span contenteditable=\"false\">Lê Minh Chi</span></span> xem lại CV gấp"));
        assertEquals("7a000000-0000-4000-8000-000000000003;", saved.get("ListTagUserIDs").getAsString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deleteAsksFirstThenRemovesTheThreadWithItsReplies() {
        FragmentActivity a = openTab(1003, "Vũ Lan Anh", 101, "Trả lời bình luận nháp.");
        more(AppFlow.row(list(a), R.id.tvContent, "Bình luận nháp sẽ xóa."), R.id.tvDelete);
        assertEquals(a.getString(R.string.are_you_sure_delete_comment), ((TextView) asked(a).getView().findViewById(R.id.tvMessage)).getText().toString());
        // Cancel closes the confirmation without deleting; the served comment is still there.
        asked(a).getView().findViewById(R.id.tvCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(served(1003, "nháp sẽ xóa"));

        more(AppFlow.row(list(a), R.id.tvContent, "Bình luận nháp sẽ xóa."), R.id.tvDelete);
        asked(a).getView().findViewById(R.id.tvAccept).performClick();
        TestServer.await(() -> !texts(list(a), R.id.tvContent).contains("Bình luận nháp sẽ xóa."));
        assertEquals(a.getString(R.string.delete_comment_success), CandidateDetailTest.latestToast());
        assertFalse(texts(list(a), R.id.tvContent).contains("Trả lời bình luận nháp."));
        // Accepting removes the thread and its reply both from the list and from the served
        // comments; the "nháp" match covers both texts.
        assertNull(served(1003, "nháp"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMentionTheCursorEntersIsDroppedAndSavedAsPlainText() {
        FragmentActivity a = openTab(1006, "Trịnh Gia Bảo", 101, null);
        list(a).getChildAt(0).findViewById(R.id.tvAddComment).performClick();
        type(a, "@chi");
        RecyclerView users = a.findViewById(R.id.rcvTagList);
        TestServer.await(() -> users.getVisibility() == View.VISIBLE && texts(users, R.id.tvName).contains("Lê Minh Chi"));
        AppFlow.row(users, R.id.tvName, "Lê Minh Chi").performClick();
        EditText box = a.findViewById(R.id.edtWriteComment);
        // Index 5 falls inside the inserted name, so the "x" typed there breaks the mention.
        box.setSelection(5);
        type(a, "x");
        box.setSelection(box.length());
        type(a, "gọi lại");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> texts(list(a), R.id.tvContent).contains("Lê Mixnh Chi gọi lại"));
        JsonObject saved = served(1006, "gọi lại");
        // A broken mention is saved as plain text, with its markup and its tag id dropped.
        assertEquals("Lê Mixnh Chi gọi lại", saved.get("CommentContent").getAsString());
        assertTrue(saved.get("ListTagUserIDs").isJsonNull());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textTypedBeforeAMentionKeepsTheMentionOnItsName() {
        FragmentActivity a = openTab(1003, "Vũ Lan Anh", 101, "Đã xem.");
        openWriter(a);
        type(a, "Nhờ @chi");
        RecyclerView users = a.findViewById(R.id.rcvTagList);
        TestServer.await(() -> users.getVisibility() == View.VISIBLE && texts(users, R.id.tvName).contains("Lê Minh Chi"));
        AppFlow.row(users, R.id.tvName, "Lê Minh Chi").performClick();
        type(a, "đọc hồ sơ");
        EditText box = a.findViewById(R.id.edtWriteComment);
        box.setSelection(0);
        // Text typed at index 0 shifts the mention to the right, but the saved markup still wraps
        // exactly the name, and the text typed before it stays plain.
        type(a, "Chị ");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> served(1003, "đọc hồ sơ") != null);
        String saved = served(1003, "đọc hồ sơ").get("CommentContent").getAsString();
        assertTrue(saved, saved.startsWith("Chị Nhờ <span class=\"dx-mention\""));
        assertTrue(saved, saved.endsWith("data-id=\"7a000000-0000-4000-8000-000000000003\"><span contenteditable=\"false\">Lê Minh Chi</span></span> đọc hồ sơ"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aReplyToAThreadItsAuthorDeletedMeanwhileIsRefused() {
        FragmentActivity a = openTab(1005, "Ngô Bảo Ngọc", 102, "Ứng viên hỏi về chế độ bảo hiểm.");
        AppFlow.row(list(a), R.id.tvContent, "Ứng viên hỏi về chế độ bảo hiểm.").findViewById(R.id.tvReply).performClick();
        type(a, "đã gửi chính sách");
        ShadowLooper.idleMainLooper();
        // its author deletes the thread on another device
        TestServer.signIn("binh.tran@example.com", "Binh@123456");
        FragmentActivity b = openTab(1005, "Ngô Bảo Ngọc", 102, "Ứng viên hỏi về chế độ bảo hiểm.");
        more(AppFlow.row(list(b), R.id.tvContent, "Ứng viên hỏi về chế độ bảo hiểm."), R.id.tvDelete);
        asked(b).getView().findViewById(R.id.tvAccept).performClick();
        TestServer.await(() -> served(1005, "bảo hiểm") == null);
        ShadowLooper.idleMainLooper();

        // Back as the first user, sending the reply fails with the server's error toast and
        // nothing is saved.
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        a.findViewById(R.id.ivWriteComment).performClick();
        TestServer.await(() -> "Bình luận không tồn tại".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(served(1005, "chính sách"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHistoryOfACommentDeletedMeanwhileShowsTheError() {
        FragmentActivity a = openTab(1005, "Ngô Bảo Ngọc", 102, "Đã hẹn lịch phỏng vấn thứ Hai.");
        // Two screens show the same comment; deleting it from b leaves a showing a row that no
        // longer exists on the server.
        FragmentActivity b = openTab(1005, "Ngô Bảo Ngọc", 102, "Đã hẹn lịch phỏng vấn thứ Hai.");
        more(AppFlow.row(list(b), R.id.tvContent, "Đã hẹn lịch phỏng vấn thứ Hai."), R.id.tvDelete);
        asked(b).getView().findViewById(R.id.tvAccept).performClick();
        TestServer.await(() -> served(1005, "thứ Hai") == null);

        AppFlow.row(list(a), R.id.tvContent, "Đã hẹn lịch phỏng vấn thứ Hai.").findViewById(R.id.llEdited).performClick();
        // Opening the history of the deleted comment shows the general application error toast.
        // The dialog still opens, and its list holds a single row.
        TestServer.await(() -> a.getString(R.string.ApplicationError).equals(CandidateDetailTest.latestToast()));
        EditCommentHistoryDialog d = (EditCommentHistoryDialog) comments(a).getChildFragmentManager().findFragmentByTag(EditCommentHistoryDialog.class.getSimpleName());
        assertEquals(1, ((RecyclerView) d.getView().findViewById(R.id.rvContent)).getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
    }
}
