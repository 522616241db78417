/*
 * Filter codes differ from IRecruitmentStatus: CLOSED is 5 here, 3 there.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public interface IRecruitmentStatusFilter {
    int ALL = 1;
    int HIRING = 2;
    int PUBLIC = 3;
    int CLOSED = 5;
    int INTERNAL = 4;
    int DRAFT = 6;
    int STOP = 7;
}
