/*
 * Turns an integer schedule type id into a schedule kind and then into a localized calendar title
 * read from the Context passed in. getText runs the id through the private lookup and switches on
 * the result. The constant it is called on plays no part.
 */
package vn.com.cyretro.amisrecuitment.enums;

import android.content.Context;

import vn.com.cyretro.amisrecuitment.R;

public enum EScheduleType {
    INTERVIEW,//Buổi phỏng vấn
    EXAMINATION,//Kỳ thi
    TEST,//bài kiểm tra
    APPRENTICESHIP_TRAINING,//đào tạo thực tập
    ACCEPTING_PROBATION,//nhận thử việc
    VIDEOCALL;/**
     * Get enum EScheduleType
     *
     * @param id id cua EScheduleType
     */
    private EScheduleType getEnumSchedule(int id) {
        EScheduleType roleStatus;
        // Ids 3 and 4 both map to VIDEOCALL, so the mapping is not one-to-one. Ids outside 1 to 7,
        // including 0, fall back to INTERVIEW.
        switch (id) {
            case 1:
                roleStatus = INTERVIEW;
                break;
            case 2:
                roleStatus = EXAMINATION;
                break;
            case 3:
            case 4:
                roleStatus = VIDEOCALL;
                break;
            case 5:
                roleStatus = TEST;
                break;
            case 6:
                roleStatus = APPRENTICESHIP_TRAINING;
                break;
            case 7:
                roleStatus = ACCEPTING_PROBATION;
                break;
            default:
                roleStatus = INTERVIEW;
                break;
        }
        return roleStatus;
    }

    /**
     * For example, role 5 resolves to TEST and returns the online-exam string, while role 0 or 8
     * returns the interview calendar title. Every branch reads context.getResources(), so context
     * must not be null.
     */
    public String getText(Context context, int role) {
        String title;
        switch (getEnumSchedule(role)) {
            case INTERVIEW:
                title = context.getResources().getString(R.string.calendar_interview);
                break;
            case VIDEOCALL:
                title = context.getResources().getString(R.string.calendar_video_call);
                break;
            case TEST:
                title = context.getResources().getString(R.string.online_exam);
                break;
            case EXAMINATION:
                title = context.getResources().getString(R.string.calendar_examination);
                break;
            case APPRENTICESHIP_TRAINING:
                title = context.getResources().getString(R.string.apprenticeship_training);
                break;
            case ACCEPTING_PROBATION:
                title = context.getResources().getString(R.string.accepting_probation);
                break;
            default:
                title = context.getResources().getString(R.string.calendar_interview);
                break;
        }
        return title;
    }
}
