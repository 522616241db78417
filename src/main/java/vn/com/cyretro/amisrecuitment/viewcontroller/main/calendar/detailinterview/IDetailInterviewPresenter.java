/*
 * Lists the requests the interview detail screen can make; each result arrives later through the
 * IDetailInterviewView callbacks.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

public interface IDetailInterviewPresenter {
    void onGetDetailCandidate(int IdCandidate);

    void getCandidateEvaluation(int IdCandidate);

    void onGetScheduleCouncil(int idCandiDate);

    void onGetScheduleDetail(int schedulesId);
}
