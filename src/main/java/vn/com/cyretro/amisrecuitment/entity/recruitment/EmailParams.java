/*
 * Bundles the parameters of an email action: recruitment and candidate ids, a references string,
 * reply and footer flags, a remind time and an email id. A nested builder gathers them with
 * chained setters, and build copies each field into the outer object. Both classes expose every
 * field as public as well as through accessors, so values can be read or changed either way.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class EmailParams implements Serializable {
    /**
     * Unset fields keep Java defaults: 0 for the ints, false for the flags and null for
     * references. The constructor copies those defaults unchanged.
     */
    public static class EmailParamsBuilder {
        public int candidateIDs;
        public int recruitmentID;
        public String references;
        public boolean isReplyTo;
        public boolean noSignFooter;
        public int remindTime;
        public int emailID;

        public EmailParamsBuilder setCandidateIDs(int candidateIDs) {
            this.candidateIDs = candidateIDs;
            return this;
        }

        public EmailParamsBuilder setRecruitmentID(int recruitmentID) {
            this.recruitmentID = recruitmentID;
            return this;
        }

        public EmailParamsBuilder setReferences(String refer) {
            this.references = refer;
            return this;
        }

        /**
         * Assigns isReplyTo without this, which still targets the field because the parameter has
         * a different name.
         */
        public EmailParamsBuilder setReplyTo(boolean replyTo) {
            isReplyTo = replyTo;
            return this;
        }

        public EmailParamsBuilder setNoSignFooter(boolean noSignFooter) {
            this.noSignFooter = noSignFooter;
            return this;
        }

        public EmailParamsBuilder setRemindTime(int remindTime) {
            this.remindTime = remindTime;
            return this;
        }

        public EmailParamsBuilder setEmailID(int emailID) {
            this.emailID = emailID;
            return this;
        }

        public EmailParams build() {
            return new EmailParams(this);
        }
    }

    public int recruitmentID;

    public int candidateIDs;

    public String references;

    public boolean isReplyTo;

    public boolean noSignFooter;

    public int remindTime;

    public int emailID;

    /**
     * Copies seven fields one by one. A field added to the builder must also be copied here, or
     * its value is silently dropped.
     */
    public EmailParams(EmailParamsBuilder emailParamsBuilder) {
        this.candidateIDs = emailParamsBuilder.candidateIDs;
        this.recruitmentID = emailParamsBuilder.recruitmentID;
        this.references = emailParamsBuilder.references;
        this.isReplyTo = emailParamsBuilder.isReplyTo;
        this.noSignFooter = emailParamsBuilder.noSignFooter;
        this.remindTime = emailParamsBuilder.remindTime;
        this.emailID = emailParamsBuilder.emailID;
    }

    public int getCandidateIDs() {
        return this.candidateIDs;
    }

    public void setCandidateIDs(int candidateIDs) {
        this.candidateIDs = candidateIDs;
    }

    public int getEmailID() {
        return this.emailID;
    }

    public void setEmailID(int emailID) {
        this.emailID = emailID;
    }

    public int getRecruitmentID() {
        return this.recruitmentID;
    }

    public void setRecruitmentID(int recruitmentID) {
        this.recruitmentID = recruitmentID;
    }

    public String getReferences() {
        return this.references;
    }

    public void setReferences(String refer) {
        this.references = refer;
    }

    public int getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public boolean isNoSignFooter() {
        return this.noSignFooter;
    }

    public void setNoSignFooter(boolean noSignFooter) {
        this.noSignFooter = noSignFooter;
    }

    /**
     * The field name already begins with is, so the getter and the field share the name isReplyTo.
     */
    public boolean isReplyTo() {
        return this.isReplyTo;
    }

    public void setReplyTo(boolean replyTo) {
        this.isReplyTo = replyTo;
    }
}
