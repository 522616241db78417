/*
 * Holds one training-course result record for a candidate, with course, date, result and state
 * fields and a list of detail rows.
 */
package vn.com.cyretro.amisrecuitment.entity.resulttrain

data class CandidateResultTrain(
        var CandidateId : String ?=null,
        var CandidateName: Any ?=null,
        var Comment : String ?=null,
        var CourseCode : String ?=null,
        var CourseName : String ?=null,
        var CreatedBy: Any ?=null,
        var CreatedDate : String ?=null,
        var EditVersion: Any ?=null,
        var ElearningID : Int? =null,
        var EndDate : String ?=null,
        var FullName: Any?=null ,
        var ModifiedBy: Any ?=null,
        var ModifiedDate : String ?=null,
        var OldData: Any ?=null,
        var PassWarningCode: Any ?=null,
        var RecruitmentId : String ?=null,
        var Result : Int?=null,
        var StartDate : String ?=null,
        var State : Int ?=null,
        var TenantID : String?=null,
        var TrainingResultDetail: Any?=null,
        var UserID : String ?=null,
        @Transient
        var listDetail :ArrayList<CandidateResultTrainDetail> =ArrayList()
)
