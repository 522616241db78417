/*
 * Event object that carries either loading flags or a loaded candidate detail, depending on which
 * constructor builds it.
 */
package vn.com.cyretro.amisrecuitment.event;

import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;

/**
 * trạng thái đang load dữ liệu
 *
 */
public class CandidateLoadingEvent {
    public boolean isLoading;
    public CandidateDetailEntity candidateDetailEntity;
    public boolean isLoadingRating;

    public CandidateLoadingEvent(boolean isLoading, boolean isLoadingRating) {
        this.isLoading = isLoading;
        this.isLoadingRating = isLoadingRating;
    }

    /**
     * Built this way, both loading flags stay false; the other two constructors leave
     * candidateDetailEntity null.
     */
    public CandidateLoadingEvent(CandidateDetailEntity candidateDetailEntity) {
        this.candidateDetailEntity = candidateDetailEntity;
    }

    public CandidateLoadingEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
