/*
 * Holds one candidate's training exam result as a plain mutable record with no behaviour of its
 * own.
 */
package vn.com.cyretro.amisrecuitment.entity.resulttrain

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in later; equals, hashCode and copy cover all sixteen fields.
 */
data class CandidateResultTrainDetail (
    var CandidateId: Int? = null,
    var CourseCode: String? = null,
    var CreatedBy: String? = null,
    var CreatedDate: String? = null,
    var EditVersion: String? = null,
    var ExamName: String? = null,
    var ExamResult: Int? = null,
    var ExamScore: Double? = null,
    var ModifiedBy: Any? = null,
    var ModifiedDate: String? = null,
    var OldData: Any? = null,
    var PassWarningCode: Any? = null,
    var RecruitmentId: Int? = null,
    var ResultDetailID: Int? = null,
    var State: Int? = null,
    var TenantID: String? = null
)
