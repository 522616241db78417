/*
 * Wraps one page of RecruitmentItem records with a Total count and an untyped Info object, exposed
 * through getters only.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.util.ArrayList;

public class RecruitmentListResponse {

    private Object Info;
    private ArrayList<RecruitmentItem> PageData;
    private int Total;

    public Object getInfo() {
        return Info;
    }

    public ArrayList<RecruitmentItem> getPageData() {
        return PageData;
    }

    public int getTotal() {
        return Total;
    }
}
