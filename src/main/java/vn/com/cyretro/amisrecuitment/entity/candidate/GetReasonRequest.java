/*
 * Filter request for reasons. Sort starts with a preset value, and Filter starts null.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * Model Request filter
 */
public class GetReasonRequest {
    public String Sort = "W3sic2VsZWN0b3IiOiAiUmVhc29uUmVqZWN0TmFtZSIsICJkZXNjIjogImZhbHNlIn1d";
    public String Filter;
}
