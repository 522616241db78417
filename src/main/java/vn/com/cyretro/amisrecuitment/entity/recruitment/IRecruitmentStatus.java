/*
 * Status codes as implicitly static final ints; ALL is 0, CURRENT is 10.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public interface IRecruitmentStatus {
    int CLOSED = 3;
    int CURRENT = 10;
    int DRAFT = 4;
    int PRIVATE = 2;
    int PUBLIC = 1;
    int ALL = 0;
    int STOP = 5;
}
