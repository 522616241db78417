/*
 * Schedule query parameters set only through the constructor, with no accessors; the Boolean may
 * be null.
 */
package vn.com.cyretro.amisrecuitment.entity;

public class GetScheduleParam {
    int PageSize;
    String StartDate;
    Boolean SearchToward;

    public GetScheduleParam(Boolean searchToward, String startDate, int pageSize) {
        SearchToward = searchToward;
        StartDate = startDate;
        PageSize = pageSize;
    }
}
