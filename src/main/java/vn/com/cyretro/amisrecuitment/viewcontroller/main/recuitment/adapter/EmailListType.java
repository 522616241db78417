/*
 * Row type codes that items report and that ListEmailAdapter and CommentAdapter switch on, so each
 * value must stay distinct.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter;

public class EmailListType {
    public static final int HEADER = 1;
    public static final int CONTENT = 2;
    public static final int TITLE = 3;
    public static final int NODATA = 4;
    public static final int CHILD_SEPARATOR = 5;
    public static final int COMMENT = 6;
    public static final int COMMENT_CHILD = 7;
}
