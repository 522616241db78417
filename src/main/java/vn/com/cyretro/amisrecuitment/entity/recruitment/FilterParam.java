/*
 * Carries paging, sorting, filter strings and a quick search for a list request. Its setters
 * return the object, so calls can be chained.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public class FilterParam {
    private String CustomFilter;
    private String Filter;
    private int PageIndex;
    private int PageSize;
    private QuickSearch QuickSearch;
    private String Sort;

    /**
     * Starts at page index 1 with page size 20. Filter, CustomFilter, Sort and QuickSearch stay
     * null until set.
     */
    public FilterParam() {
        this.setPageSize(20);
        this.setPageIndex(1);
    }

    public String getCustomFilter() {
        return this.CustomFilter;
    }

    public String getFilter() {
        return this.Filter;
    }

    public int getPageIndex() {
        return this.PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public String getSort() {
        return this.Sort;
    }

    public FilterParam setCustomFilter(String customFilter) {
        this.CustomFilter = customFilter;
        return this;
    }

    public FilterParam setFilter(String filter) {
        this.Filter = filter;
        return this;
    }

    public FilterParam setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
        return this;
    }

    public FilterParam setPageSize(int pageSize) {
        this.PageSize = pageSize;
        return this;
    }

    public FilterParam setQuickSearch(QuickSearch quickSearch) {
        this.QuickSearch = quickSearch;
        return this;
    }

    public FilterParam setSort(String sort) {
        this.Sort = sort;
        return this;
    }

    /**
     * Starts at page index 1 like the default constructor, but with 10 items per page instead of
     * 20, and wraps the given id in a new QuickSearch. CustomFilter, Filter and Sort stay null.
     */
    public FilterParam(String saveFilterId) {
        this.setPageSize(10);
        this.setPageIndex(1);
        this.setQuickSearch(new QuickSearch(saveFilterId));
    }
}
