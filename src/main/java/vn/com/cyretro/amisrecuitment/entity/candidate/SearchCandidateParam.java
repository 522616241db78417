/*
 * Candidate search parameters: a page index, a page size of 10 and a nested QuickSearch holding
 * the search text. Gson writes them out, with the search text nested under the QuickSearch key.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * Param tìm kiếm ứng viên
 */
public class SearchCandidateParam {
    int pageIndex;
    /**
     * No setter changes it, so every request built here asks for 10 items.
     */
    int pageSize = 10;
    QuickSearch QuickSearch;

    /**
     * Wraps value in a new QuickSearch object, so the text sits one level down rather than at the
     * top level.
     */
    public SearchCandidateParam(int pageIndex, String value) {
        this.pageIndex = pageIndex;
        this.QuickSearch = new QuickSearch(value);
    }

    public SearchCandidateParam.QuickSearch getQuickSearch() {
        return QuickSearch;
    }

    public void setQuickSearch(SearchCandidateParam.QuickSearch QuickSearch) {
        this.QuickSearch = QuickSearch;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class QuickSearch {
        String SearchValue;

        public QuickSearch(String SearchValue) {
            this.SearchValue = SearchValue;
        }

        public String getSearchValue() {
            return SearchValue;
        }

        public void setSearchValue(String SearchValue) {
            this.SearchValue = SearchValue;
        }
    }
}
