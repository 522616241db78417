/*
 * Models an outgoing email as a subject, content and three recipient lists, built through a nested
 * builder. Callers chain the builder's setters, each of which returns the builder itself, and then
 * call build. Build's constructor copies the five values across. The lists are passed by
 * reference, so later changes to a list passed in appear in every Email built from it, and
 * anything not set stays null.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

import java.io.Serializable;
import java.util.List;

public class Email implements Serializable {
    /**
     * Collects values before an Email exists. Build may be called more than once, which gives
     * separate Email objects that share the same list instances.
     */
    public static class EmailBuilder {
        private List<EmailUser> BccRecipients;
        private List<EmailUser> CcRecipients;
        private String EmailContent;
        private String EmailSubject;
        private List<EmailUser> ToRecipients;

        public EmailBuilder setBccRecipients(List<EmailUser> bcc) {
            this.BccRecipients = bcc;
            return this;
        }

        public EmailBuilder setCcRecipients(List<EmailUser> cc) {
            this.CcRecipients = cc;
            return this;
        }

        public EmailBuilder setEmailContent(String conetent) {
            this.EmailContent = conetent;
            return this;
        }

        public EmailBuilder setEmailSubject(String subject) {
            this.EmailSubject = subject;
            return this;
        }

        public EmailBuilder setToRecipients(List<EmailUser> to) {
            this.ToRecipients = to;
            return this;
        }

        public Email build() {
            return new Email(this);
        }
    }

    private List<EmailUser> BccRecipients;
    private List<EmailUser> CcRecipients;
    /**
     * Nội dung email
     */
    private String EmailContent;
    private String EmailSubject;
    private List<EmailUser> ToRecipients;

    /**
     * Public, so an Email can also be made from a builder directly. Afterwards the plain setters
     * below change fields without touching the builder.
     */
    public Email(EmailBuilder emailBuilder) {
        this.EmailContent = emailBuilder.EmailContent;
        this.EmailSubject = emailBuilder.EmailSubject;
        this.ToRecipients = emailBuilder.ToRecipients;
        this.CcRecipients = emailBuilder.CcRecipients;
        this.BccRecipients = emailBuilder.BccRecipients;
    }

    public List<EmailUser> getBccRecipients() {
        return this.BccRecipients;
    }

    public void setBccRecipients(List<EmailUser> bcc) {
        this.BccRecipients = bcc;
    }

    public List<EmailUser> getCcRecipients() {
        return this.CcRecipients;
    }

    public void setCcRecipients(List<EmailUser> cc) {
        this.CcRecipients = cc;
    }

    public String getEmailContent() {
        return this.EmailContent;
    }

    public void setEmailContent(String conetent) {
        this.EmailContent = conetent;
    }

    public String getEmailSubject() {
        return this.EmailSubject;
    }

    public void setEmailSubject(String subject) {
        this.EmailSubject = subject;
    }

    public List<EmailUser> getToRecipients() {
        return this.ToRecipients;
    }

    public void setToRecipients(List<EmailUser> to) {
        this.ToRecipients = to;
    }
}
