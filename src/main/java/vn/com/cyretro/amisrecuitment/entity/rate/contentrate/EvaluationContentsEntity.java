/*
 * Holds one evaluation criterion as a mutable bean. Gson fills its annotated fields from JSON and
 * writes them back, and each @SerializedName gives the capitalized key used in the JSON. Three
 * public fields, listSelectSuggest, position and isShowWarning, have no annotation, so Gson maps
 * them under their Java names, and callers can also read and write them directly. Each accessor
 * only reads or replaces one field. Nothing validates or converts values, so whatever the JSON
 * held, null included, is returned as is.
 */
package vn.com.cyretro.amisrecuitment.entity.rate.contentrate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EvaluationContentsEntity {
	@SerializedName("EvaluateGuide")
	private String evaluateGuide;
	/**
	 * Has no initializer, so the list stays null until a caller or the JSON assigns one.
	 */
	public ArrayList<String> listSelectSuggest;
	public int position;
	@SerializedName("IsPass")
	private Boolean IsPass;
	@SerializedName("EvaluateCriteriaID")
	private int evaluateCriteriaID;
	@SerializedName("Text")
	private String text;
	@SerializedName("IsRequired")
	private boolean isRequired;
	@SerializedName("OldData")
	private Object oldData;
	@SerializedName("IsRatingPass")
	private Boolean IsRatingPass;
	@SerializedName("EvaluateWeight")
	private Object evaluateWeight;
	@SerializedName("Weight")
	private int Weight;
	@SerializedName("TenantID")
	private String tenantID;
	@SerializedName("ModifiedDate")
	private String modifiedDate;
	@SerializedName("State")
	private int state;
	@SerializedName("EvaluateTemplateID")
	private int evaluateTemplateID;
	@SerializedName("CreatedBy")
	private String createdBy;
	@SerializedName("Suggestion")
	private String suggestion;
	@SerializedName("EvaluateQuestionType")
	private int evaluateQuestionType;
	@SerializedName("IsFillConclude")
	private Boolean IsFillConclude;
	@SerializedName("ModifiedBy")
	private String modifiedBy;
	@SerializedName("CreatedDate")
	private String createdDate;
	@SerializedName("PassWarningCode")
	private Object passWarningCode;
	@SerializedName("ExaminationSubjectName")
	private String ExaminationSubjectName;
	@SerializedName("EvaluateContent")
	private String evaluateContent;
	@SerializedName("EditVersion")
	private String editVersion;
	/**
	 * Score is kept as text, so any numeric use must parse it in the caller.
	 */
	@SerializedName("Score")
	private String score;
	/**
	 * Starts false on construction, and Gson only overwrites it when the JSON has a matching key.
	 * A freshly built object therefore reports no warning.
	 */
	public Boolean isShowWarning = false;

	public String getCreatedBy(){
		return createdBy;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public String getEditVersion(){
		return editVersion;
	}

	public String getEvaluateContent(){
		return evaluateContent;
	}
	public int getEvaluateCriteriaID(){
		return evaluateCriteriaID;
	}

	public String getEvaluateGuide(){
		return evaluateGuide;
	}

	public int getEvaluateQuestionType(){
		return evaluateQuestionType;
	}
	public int getEvaluateTemplateID(){
		return evaluateTemplateID;
	}

	public Object getEvaluateWeight(){
		return evaluateWeight;
	}

	public Boolean getFillConclude(){
		return IsFillConclude;
	}

	/**
	 * Reads ExaminationSubjectName, which is mapped from the "ExaminationSubjectName" key. Its
	 * writer is setGetExaminationSubjectName.
	 */
	public String getGetExaminationSubjectName(){
		return ExaminationSubjectName;
	}

	/**
	 * Reads the same field as isRequired(), so the two getters always agree.
	 */
	public boolean getIsRequired() {
		return isRequired;
	}

	public String getModifiedBy(){
		return modifiedBy;
	}

	public String getModifiedDate(){
		return modifiedDate;
	}

	public Object getOldData(){
		return oldData;
	}

	public Boolean getPass(){
		return IsPass;
	}

	public Object getPassWarningCode(){
		return passWarningCode;
	}

	public Boolean getRatingPass(){
		return IsRatingPass;
	}

	public String getScore(){
		return score;
	}

	public Boolean getShowWarning() {
		return this.isShowWarning;
	}

	public int getState(){
		return state;
	}

	public String getSuggestion(){
		return suggestion;
	}

	public String getTenantID(){
		return tenantID;
	}

	public String getText(){
		return text;
	}

	public int getWeight() {
		return Weight;
	}

	/**
	 * Is a second reader of isRequired and pairs with setRequired below.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public void setEditVersion(String editVersion){
		this.editVersion = editVersion;
	}

	public void setEvaluateContent(String evaluateContent){
		this.evaluateContent = evaluateContent;
	}

	public void setEvaluateCriteriaID(int evaluateCriteriaID){
		this.evaluateCriteriaID = evaluateCriteriaID;
	}

	public void setEvaluateGuide(String evaluateGuide){
		this.evaluateGuide = evaluateGuide;
	}

	public void setEvaluateQuestionType(int evaluateQuestionType){
		this.evaluateQuestionType = evaluateQuestionType;
	}

	public void setEvaluateTemplateID(int evaluateTemplateID){
		this.evaluateTemplateID = evaluateTemplateID;
	}

	public void setEvaluateWeight(Object evaluateWeight){
		this.evaluateWeight = evaluateWeight;
	}

	public void setFillConclude(Boolean fillConclude){
		this.IsFillConclude = fillConclude;
	}

	public void setGetExaminationSubjectName(String examinationSubjectName){
		this.ExaminationSubjectName = examinationSubjectName;
	}
	/**
	 * Writes the same field as setRequired, so either setter changes what both getIsRequired and
	 * isRequired return.
	 */
	public void setIsRequired(boolean isRequired){
		this.isRequired = isRequired;
	}

	public void setModifiedBy(String modifiedBy){
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedDate(String modifiedDate){
		this.modifiedDate = modifiedDate;
	}

	public void setOldData(Object oldData){
		this.oldData = oldData;
	}

	public void setPass(Boolean pass){
		this.IsPass = pass;
	}

	public void setPassWarningCode(Object passWarningCode){
		this.passWarningCode = passWarningCode;
	}

	public void setRatingPass(Boolean ratingPass){
		this.IsRatingPass = ratingPass;
	}

	public void setRequired(boolean required) {
		isRequired = required;
	}

	public void setScore(String score){
		this.score = score;
	}

	public void setShowWarning(Boolean showWarning) {
		this.isShowWarning = showWarning;
	}

	public void setState(int state){
		this.state = state;
	}

	public void setSuggestion(String suggestion){
		this.suggestion = suggestion;
	}

	public void setTenantID(String tenantID){
		this.tenantID = tenantID;
	}

	public void setText(String text){
		this.text = text;
	}

	public void setWeight(int weight) {
		Weight = weight;
	}
}
