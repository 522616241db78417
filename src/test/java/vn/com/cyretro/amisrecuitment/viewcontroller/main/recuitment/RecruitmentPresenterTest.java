package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.reactivex.disposables.CompositeDisposable;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentListResponse;

import static org.junit.Assert.assertEquals;

/** Per-status counts of the filter, from the reply's Info (in the order all, current, 1, 2, 5, 3, 4). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentPresenterTest {
    private final RecruitmentPresenter presenter = new RecruitmentPresenter(null, new CompositeDisposable(), 10);

    private RecruitmentListResponse reply(String json) {
        return new Gson().fromJson(json, RecruitmentListResponse.class);
    }

    @Test
    public void countsComeFromInfo() {
        // current = public + private + stopped receiving; a status given twice counts its first entry only
        assertEquals(Arrays.asList(19, 8, 4, 3, 1, 2, 0), presenter.getNumberPost(reply("{\"PageData\": [], \"Info\": ["
                + "{\"Status\": 1, \"Total\": 4}, {\"Status\": 2, \"Total\": 3}, {\"Status\": 3, \"Total\": 2},"
                + "{\"Status\": 5, \"Total\": 1}, {\"Status\": 3, \"Total\": 9}]}")));
        // no Info entries: every status counts the page
        assertEquals(Arrays.asList(2, 2, 2, 2, 2, 2, 2), presenter.getNumberPost(reply("{\"PageData\": [{}, {}], \"Info\": []}")));
        // Info that is no list: nothing counted
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), presenter.getNumberPost(reply("{\"PageData\": [{}], \"Info\": {\"Total\": 5}}")));
    }
}
