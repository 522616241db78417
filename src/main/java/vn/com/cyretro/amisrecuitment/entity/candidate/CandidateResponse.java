/*
 * One page of candidate search results. PageData holds this page's candidates and Total holds the
 * overall count. The fields are package-private and are reached through the plain accessors.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public class CandidateResponse {
    /**
     * Primitive, so it reads 0 when the key is absent.
     */
    int Total;
    ArrayList<Candidate> PageData;

    public ArrayList<Candidate> getPageData() {
        return PageData;
    }

    public int getTotal() {
        return Total;
    }

    public void setPageData(ArrayList<Candidate> PageData) {
        this.PageData = PageData;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
