/*
 * Lists the four tab kinds; EventReselectTab carries one of them.
 */
package vn.com.cyretro.amisrecuitment.enums;

public enum ETabSelect {
    OVERVIEW,
    RECRUITMENT,
    RECRUITMENT_LIST_BY_DATE,
    NOTIFICATION
}
