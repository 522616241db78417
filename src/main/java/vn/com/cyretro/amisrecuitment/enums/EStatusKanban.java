/*
 * Kanban status with a single constant, COMPLETE, holding integer code 3.
 */
package vn.com.cyretro.amisrecuitment.enums;

public enum EStatusKanban {
    COMPLETE(3);

    private int status;

    EStatusKanban(int status) {
        this.status = status;
    }
}
