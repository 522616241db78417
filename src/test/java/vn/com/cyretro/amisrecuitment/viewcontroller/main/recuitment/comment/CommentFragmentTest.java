package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;

import static org.junit.Assert.assertEquals;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.detail;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.open;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailTest.signInAs;
import static vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow.texts;

/** The candidate's comment tab against the stand-in (seed: Comments 2xx of candidate 1002, 3xx of 1003, CommentHistories). */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    @Before
    public void signIn() {
        signInAs("an.nguyen@example.com", "An@123456");
    }

    static CommentFragment comments(FragmentActivity a) {
        for (Fragment f : detail(a).getChildFragmentManager().getFragments()) if (f instanceof CommentFragment) return (CommentFragment) f;
        return null;
    }

    /** The count on the comment tab ("" when hidden). */
    static String badge(FragmentActivity a) {
        TextView b = ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(3).getCustomView().findViewById(R.id.tvBadge);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    static RecyclerView list(FragmentActivity a) {
        return comments(a).getView().findViewById(R.id.rcvData);
    }

    @Test
    public void threadsNewestFirstWithTheirRepliesAndTheCount() {
        FragmentActivity a = open(1002, "Đỗ Quang Huy", 102, 3);
        // the list's first load waits 3 s after the tab is made
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestServer.await(() -> comments(a) != null && comments(a).getView() != null && texts(list(a), R.id.tvContent).size() == 4);
        assertEquals(List.of("Lương mong muốn 15 triệu.", "Hẹn phỏng vấn vòng 2 vào thứ Sáu.", "Trần Thị Bình đã gửi lịch cho ứng viên",
                "Ứng viên đã xác nhận."), texts(list(a), R.id.tvContent));
        assertEquals("4", badge(a));
    }
}
