/*
 * Event object carrying a new comment count as an int.
 */
package vn.com.cyretro.amisrecuitment.event;

public class CommentCountChange {
    public int count;

    public CommentCountChange(int count) {
        this.count = count;
    }
}
