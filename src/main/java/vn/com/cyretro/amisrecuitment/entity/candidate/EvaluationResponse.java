/*
 * Response holding one candidate evaluation summary in EvaluationInfo.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

public class EvaluationResponse {
    public CandidateEvaluationEntity EvaluationInfo;
}
