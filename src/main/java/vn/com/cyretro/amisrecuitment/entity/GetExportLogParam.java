/*
 * Request body for a paged export log query: page size and index, sort and filter strings, a
 * QuickSearch object and an arbitrary custom parameter. All are fixed at construction, with no
 * accessors, and are serialised under their PascalCase keys.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

public class GetExportLogParam {

    @SerializedName("PageSize")
    private int pageSize;

    @SerializedName("PageIndex")
    private int pageIndex;

    @SerializedName("Sort")
    private String sort;

    @SerializedName("Filter")
    private String filter;

    @SerializedName("QuickSearch")
    private QuickSearch quickSearch;

    @SerializedName("CustomParam")
    private Object customParam;

    public GetExportLogParam(int pageSize, int pageIndex, String sort, String filter, QuickSearch quickSearch, Object customParam) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.sort = sort;
        this.filter = filter;
        this.quickSearch = quickSearch;
        this.customParam = customParam;
    }
}
