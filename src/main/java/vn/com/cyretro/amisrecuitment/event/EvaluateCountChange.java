/*
 * Event object carrying an updated evaluation count as an int.
 */
package vn.com.cyretro.amisrecuitment.event;

public class EvaluateCountChange {
    public int count;

    public EvaluateCountChange(int count) {
        this.count = count;
    }
}
