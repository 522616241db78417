/*
 * Builds a search request that Gson writes as JSON with the keys Columns and SearchValue, with the
 * columns fixed to Title and JobPositionName.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import com.google.gson.Gson;

public class QuickSearch {

    private String[] Columns = {"Title", "JobPositionName"};

    private String SearchValue;

    public QuickSearch(String searchValue) {
        SearchValue = searchValue;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
