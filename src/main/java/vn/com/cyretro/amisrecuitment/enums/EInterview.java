/*
 * Lists schedule kinds, each with an integer code, and resolves a localized title for each one
 * through the application singleton.
 */
package vn.com.cyretro.amisrecuitment.enums;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;

public enum EInterview {
    /**
     * The codes are not in declaration order: EXAMINATION, declared last, carries 2.
     */
    INTERVIEW(1),
    VIDEOCALL(3),
    TEST_ONLINE(5),
    APPRENTICESHIP_TRAINING(6),
    ACCEPTING_PROBATION(7),
    EXAMINATION(2);

    EInterview(int status) {
        this.status = status;
    }

    private int status;

    /**
     * Reads the title from string resources via AmisApplication.getInstance(), so that instance
     * must exist before this is called. TEST_ONLINE uses the online-exam string. Every constant
     * has its own case, so the default interview branch only matters if a constant is added
     * without one.
     */
    public String getTitle() {
        String value;
        switch (this) {
            case VIDEOCALL:
                value = AmisApplication.getInstance().getString(R.string.videocall);
                break;
            case EXAMINATION:
                value = AmisApplication.getInstance().getString(R.string.examination);
                break;
            case APPRENTICESHIP_TRAINING:
                value = AmisApplication.getInstance().getResources().getString(R.string.apprenticeship_training);
                break;
            case ACCEPTING_PROBATION:
                value = AmisApplication.getInstance().getResources().getString(R.string.accepting_probation);
                break;
            case INTERVIEW:
                value = AmisApplication.getInstance().getString(R.string.interview);
                break;
            case TEST_ONLINE:
                value = AmisApplication.getInstance().getString(R.string.online_exam);
                break;
            default:
                value = AmisApplication.getInstance().getString(R.string.interview);
                break;
        }
        return value;
    }

}
