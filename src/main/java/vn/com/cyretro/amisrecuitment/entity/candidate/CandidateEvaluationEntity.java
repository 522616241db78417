/*
 * Evaluation summary holding a fractional Score and the TotalEvaluated count.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

public class CandidateEvaluationEntity {
    public float Score;
    public int TotalEvaluated;
}
