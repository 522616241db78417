/*
 * Evaluation template entry for a recruitment round, deserialised from JSON keys for template ID
 * and name, evaluation ID, round ID and state. It also has a selection flag that starts false and
 * can be changed through setSelect. Int IDs read as 0 when their key is missing.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

public class RecruitmentEvaluationResponse {
    /**
     * id mẫu đánh giá
     */
    @SerializedName("EvaluateTemplateID")
    private int EvaluateTemplateID;


    /**
     * Tên mẫu đánh giá
     */
    @SerializedName("EvaluateTemplateName")
    private String EvaluateTemplateName;


    /**
     * Id đánh giá tuyển dụng
     */
    @SerializedName("RecruitmentEvaluationID")
    private int RecruitmentEvaluationID;

    /**
     * Id vòng ứng tuyển
     */
    @SerializedName("RecruitmentRoundID")
    private int RecruitmentRoundID;

    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives, by default a Double for a
     * number or a map for an object. Callers must check its type before use.
     */
    @SerializedName("State")
    private Object State;

    /**
     * Not annotated, but Gson still matches it by field name, so it stays false unless the JSON
     * has an isSelect key or setSelect is called.
     */
    private boolean isSelect = false;

    public int getEvaluateTemplateID() {
        return EvaluateTemplateID;
    }

    public String getEvaluateTemplateName() {
        return EvaluateTemplateName;
    }

    public int getRecruitmentEvaluationID() {
        return RecruitmentEvaluationID;
    }

    public int getRecruitmentRoundID() {
        return RecruitmentRoundID;
    }

    public Object getState() {
        return State;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEvaluateTemplateID(int evaluateTemplateID) {
        EvaluateTemplateID = evaluateTemplateID;
    }

    public void setEvaluateTemplateName(String evaluateTemplateName) {
        EvaluateTemplateName = evaluateTemplateName;
    }

    public void setRecruitmentEvaluationID(int recruitmentEvaluationID) {
        RecruitmentEvaluationID = recruitmentEvaluationID;
    }

    public void setRecruitmentRoundID(int recruitmentRoundID) {
        RecruitmentRoundID = recruitmentRoundID;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setState(Object state) {
        State = state;
    }
}
