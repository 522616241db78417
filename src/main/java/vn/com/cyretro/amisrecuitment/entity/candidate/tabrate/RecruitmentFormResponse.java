/*
 * Holds one evaluation template as Gson reads it from JSON: an ID, a name, a script text and a
 * list of evaluation criteria. Each field is bound by @SerializedName to the JSON key of the same
 * name, and plain getters and setters expose the fields.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate.tabrate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;

public class RecruitmentFormResponse {
    @SerializedName("EvaluateTemplateID")
    Integer EvaluateTemplateID;
    @SerializedName("EvaluateTemplateName")
    String EvaluateTemplateName;
    @SerializedName("EvaluateTemplateScript")
    String EvaluateTemplateScript;
    /**
     * Gson fills this list with one EvaluationContentsEntity per array element. It stays null when
     * the key is absent, so callers must check it before iterating.
     */
    @SerializedName("EvaluationCriterias")
    ArrayList<EvaluationContentsEntity> EvaluationCriterias;

    public Integer getEvaluateTemplateID() {
        return EvaluateTemplateID;
    }

    public String getEvaluateTemplateName() {
        return EvaluateTemplateName;
    }

    public String getEvaluateTemplateScript() {
        return EvaluateTemplateScript;
    }

    public ArrayList<EvaluationContentsEntity> getEvaluationCriterias() {
        return EvaluationCriterias;
    }

    public void setEvaluateTemplateID(Integer evaluateTemplateID) {
        EvaluateTemplateID = evaluateTemplateID;
    }

    public void setEvaluateTemplateName(String evaluateTemplateName) {
        EvaluateTemplateName = evaluateTemplateName;
    }

    public void setEvaluateTemplateScript(String evaluateTemplateScript) {
        EvaluateTemplateScript = evaluateTemplateScript;
    }

    public void setEvaluationCriterias(ArrayList<EvaluationContentsEntity> evaluationCriterias) {
        EvaluationCriterias = evaluationCriterias;
    }
}
