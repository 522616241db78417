/*
 * Integer constants for candidate states: 0 for all, 1 for current, 2 for reject.
 */
package vn.com.cyretro.amisrecuitment.enums;

public interface ICandidateState {
    public static final int ALL = 0;
    public static final int CURRENT = 1;
    public static final int REJECT = 2;
}
