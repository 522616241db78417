// Stands in for the backend's candidate services: candidate detail, rating, summary, CV, tags, rounds, reject, delete, training results.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed keys: Candidates (the app's Candidate), CandidateApplies (one per candidate and recruitment: round,
 * batch, Status 0 rejected / 1 active / 3 moved), Recruitments, RecruitmentRounds, RecruitmentPeriods, Tags,
 * CandidateTags, Evaluations (CandidateID, Score, HaveRatingStar), Emails and Comments (CandidateID), ReasonRejects,
 * EmailTemplates (EmailType), TrainingResults, TrainingResultDetails, Users.
 */
class CandidateRoutes {
    static final String M = "/APIS/RecruitmentMobileAPI/API/";
    /** Download references given out by getCVInfo: reference to AttachmentCVID. */
    static final java.util.Map<String, String> files = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("GET", M + "candidate/GetCandidate/{id}", c -> {
            JsonObject cand = candidate(s, c.param("id"));
            if (cand == null) return StubServer.fail(200, 0, "Ứng viên không tồn tại");
            JsonObject detail = new JsonObject();
            detail.add("Candidate", cand);
            detail.add("ListRecruitmentDetails", applies(s, cand));
            detail.add("ListTags", tagsOf(s, id(cand)));
            return StubServer.ok(detail);
        });
        s.route("GET", M + "CandidateEvaluation/getDataCandidateEvaluated/{id}", c -> {
            double sum = 0;
            int n = 0, stars = 0;
            for (JsonObject e : of(s.list("Evaluations"), "CandidateID", c.param("id"))) {
                // a request not yet answered has no score: not a rating
                String score = StubServer.str(e, "Score");
                if (score == null) continue;
                n++;
                // a quick rate (HaveRatingStar false) counts, but has no stars to average
                if ("false".equals(StubServer.str(e, "HaveRatingStar"))) continue;
                sum += Double.parseDouble(score);
                stars++;
            }
            JsonObject info = new JsonObject();
            info.addProperty("Score", stars == 0 ? 0 : sum / stars);
            info.addProperty("TotalEvaluated", n);
            JsonObject r = new JsonObject();
            r.add("EvaluationInfo", info);
            return StubServer.ok(r);
        });
        s.route("GET", M + "candidate/summary/{id}", c -> {
            JsonObject t = new JsonObject();
            t.addProperty("TotalEmail", of(s.list("Emails"), "CandidateID", c.param("id")).size());
            t.addProperty("TotalRating", of(s.list("Evaluations"), "CandidateID", c.param("id")).size());
            t.addProperty("TotalComment", of(s.list("Comments"), "CandidateID", c.param("id")).size());
            JsonObject r = new JsonObject();
            r.add("TotalSumary", t);
            return StubServer.ok(r);
        });
        s.route("GET", M + "recruitment/GetCandidateRecruitment/{id}", c -> {
            JsonObject rec = StubServer.find(s.list("Recruitments"), "RecruitmentID", c.param("id"));
            return rec == null ? StubServer.fail(200, 0, "Tin tuyển dụng không tồn tại") : StubServer.ok(rounds(s, rec));
        });
        s.route("POST", "/APIS/RecruitmentMobileAPI/api/User/UserPaging", c -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : s.list("Users")) {
                JsonObject u = e.getAsJsonObject(), m = new JsonObject();
                for (String f : new String[]{"UserID", "FullName", "Email", "Avatar", "AvatarColor"}) {
                    m.addProperty(f, StubServer.str(u, f));
                }
                m.addProperty("ContactEmail", StubServer.str(u, "Email"));
                users.add(m);
            }
            StubServer.Page page = StubServer.query(users, c.body());
            JsonObject r = new JsonObject();
            r.add("PageData", StubServer.GSON.toJsonTree(page.items));
            r.addProperty("Total", page.total);
            return StubServer.ok(r);
        });

        // CV: its file reference, the file itself and the download log
        s.route("GET", "/APIS/RecruitmentAPI/api/CandidateDocument/getCVInfo/{id}", c -> {
            JsonObject cand = candidate(s, c.param("id"));
            String name = cand == null ? null : StubServer.str(cand, "AttachmentCVName");
            if (name == null || StubServer.str(cand, "AttachmentCVID") == null) return StubServer.fail(200, 0, "Ứng viên không có CV");
            // a download reference for this file, ending in its type
            String ref = java.util.UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "");
            files.put(ref, StubServer.str(cand, "AttachmentCVID"));
            JsonObject r = StubServer.ok(null);
            r.addProperty("Data", ref);
            return r;
        });
        // The reference itself grants the download, with or without a session.
        s.open("GET", "/APIS/RecruitmentAPI/api/download/file/3/{ref}", c -> {
            JsonObject cand = StubServer.find(s.list("Candidates"), "AttachmentCVID", files.get(c.param("ref")));
            if (cand == null) {
                c.status = 404;
                return StubServer.fail(404, 0, "Không tìm thấy tệp");
            }
            String text = "CV " + StubServer.str(cand, "CandidateName") + " - " + StubServer.str(cand, "Email");
            boolean pdf = c.param("ref").endsWith(".pdf");
            return raw(c, pdf ? "application/pdf" : "text/plain", pdf ? pdf(text) : text.getBytes(StandardCharsets.UTF_8));
        });
        s.route("POST", "/APIS/RecruitmentMobileAPI/api/UserExportLog/log-downloadcv", c -> {
            JsonObject log = c.body();
            log.addProperty("UserID", StubServer.str(c.session.user, "UserID"));
            s.list("CvDownloadLogs").add(log);
            return StubServer.ok(true);
        });

        // Tags
        s.route("POST", M + "Tag/getAll", c -> StubServer.ok(StubServer.GSON.toJsonTree(StubServer.query(s.list("Tags"), c.body()).items)));
        s.route("POST", M + "CandidateTag/batch/{id}", c -> {
            JsonObject tag = StubServer.find(s.list("Tags"), "TagID", StubServer.str(c.body(), "TagID"));
            if (candidate(s, c.param("id")) == null || tag == null) return StubServer.fail(200, 0, "Dữ liệu không hợp lệ");
            if (linkOf(s, c.param("id"), StubServer.str(tag, "TagID")) == null) {
                JsonObject link = new JsonObject();
                link.addProperty("CandidateTagID", nextId(s.list("CandidateTags"), "CandidateTagID"));
                link.addProperty("CandidateID", Integer.parseInt(c.param("id")));
                link.addProperty("TagID", StubServer.integer(tag, "TagID", 0));
                s.list("CandidateTags").add(link);
            }
            return StubServer.ok(true);
        });
        s.route("DELETE", M + "candidateTag/deletetag", c -> {
            JsonObject link = linkOf(s, StubServer.str(c.body(), "CandidateID"), StubServer.str(c.body(), "TagID"));
            if (link == null) return StubServer.fail(200, 0, "Thẻ không còn gắn với ứng viên");
            s.list("CandidateTags").remove(link);
            return StubServer.ok(true);
        });

        // Round change, rejection, deletion
        s.route("POST", M + "recruitment/updateRound", c -> {
            JsonObject b = c.body();
            JsonObject apply = applyOf(s, StubServer.str(b, "CandidateIDs"), StubServer.str(b, "RecruitmentID"));
            JsonObject rec = StubServer.find(s.list("Recruitments"), "RecruitmentID", StubServer.str(b, "RecruitmentID"));
            if (apply == null || rec == null || StubServer.find(kind(s, "RecruitmentRounds", rec), "RecruitmentRoundID", StubServer.str(b, "RecruitmentRoundID")) == null)
                return StubServer.fail(200, 0, "Vòng tuyển dụng không hợp lệ");
            apply.addProperty("RecruitmentRoundID", StubServer.integer(b, "RecruitmentRoundID", 0));
            String period = StubServer.str(b, "RecruitmentPeriodID");
            if (period != null) {
                if (StubServer.find(kind(s, "RecruitmentPeriods", rec), "RecruitmentPeriodID", period) == null)
                    return StubServer.fail(200, 0, "Đợt tuyển dụng không hợp lệ");
                apply.addProperty("RecruitmentPeriodID", StubServer.integer(b, "RecruitmentPeriodID", 0));
            }
            return StubServer.ok(true);
        });
        s.route("POST", M + "ReasonRejectCandidate/getAll", c -> StubServer.ok(StubServer.GSON.toJsonTree(StubServer.query(s.list("ReasonRejects"), c.body()).items)));
        s.route("POST", M + "recruitment/eliminate", c -> {
            JsonObject b = c.body();
            JsonObject apply = applyOf(s, StubServer.str(b, "CandidateIDs"), StubServer.str(b, "RecruitmentID"));
            if (apply == null) return StubServer.fail(200, 0, "Ứng viên không ứng tuyển tin này");
            String reason = StubServer.str(b, "ReasonRemoved");
            if (reason == null || reason.isBlank()) return StubServer.fail(200, 0, "Chưa có lý do loại");
            apply.addProperty("Status", 0);
            apply.addProperty("ReasonRemoved", reason);
            apply.addProperty("ReasonRemovedID", StubServer.integer(b, "ReasonRemovedID", -1));
            return StubServer.ok(true);
        });
        s.route("DELETE", M + "candidate/deletecandidate", c -> {
            JsonArray done = new JsonArray();
            for (JsonElement e : arr(c.body(), "ListObject")) {
                JsonObject cand = candidate(s, StubServer.str(e.getAsJsonObject(), "CandidateID"));
                if (cand == null) return StubServer.fail(200, 0, "Ứng viên không tồn tại");
                s.list("Candidates").remove(cand);
                for (JsonObject a : of(s.list("CandidateApplies"), "CandidateID", StubServer.str(cand, "CandidateID")))
                    s.list("CandidateApplies").remove(a);
                done.add(true);
            }
            return StubServer.ok(done);
        });

        // E-mail on rejection: templates by type, merge data, send
        s.route("POST", M + "EmailTemplate/getall", c -> StubServer.ok(StubServer.GSON.toJsonTree(StubServer.query(s.list("EmailTemplates"), c.body()).items)));
        s.route("GET", M + "EmailTemplate/getdatamerge/{recruitmentID}/{candidateID}", c -> {
            JsonObject cand = candidate(s, c.param("candidateID").trim());
            JsonObject rec = StubServer.find(s.list("Recruitments"), "RecruitmentID", c.param("recruitmentID").trim());
            if (cand == null || rec == null) return StubServer.fail(200, 0, "Dữ liệu không hợp lệ");
            JsonObject m = new JsonObject();
            m.addProperty("CandidateName", StubServer.str(cand, "CandidateName"));
            m.addProperty("Email", StubServer.str(cand, "Email"));
            m.addProperty("RecruitmentTitle", StubServer.str(rec, "Title"));
            m.addProperty("JobPositionName", StubServer.str(rec, "JobPositionName"));
            m.addProperty("CompanyName", StubServer.str(c.session.tenant, "TenantName"));
            return StubServer.ok(m);
        });
        s.route("POST", M + "Candidate/sendMail", c -> {
            JsonObject mail = c.body();
            if (arr(mail, "ToRecipients").size() == 0) return StubServer.fail(200, 0, "Chưa có người nhận");
            mail.addProperty("EmailID", nextId(s.list("Emails"), "EmailID"));
            mail.addProperty("CandidateID", Integer.parseInt(c.query("candidateIDs")));
            mail.addProperty("RecruitmentID", Integer.parseInt(c.query("recruitmentID")));
            mail.addProperty("RemindTime", Integer.parseInt(c.query("remindTime")));
            mail.addProperty("SendDate", java.time.LocalDateTime.now().withNano(0).toString());
            // as the e-mail tabs read it; a reply joins the thread of the e-mail it answers
            mail.addProperty("Subject", StubServer.str(mail, "EmailSubject"));
            mail.addProperty("BodyHtmlText", StubServer.str(mail, "EmailContent"));
            mail.addProperty("ContentPreview", StubServer.str(mail, "EmailContent"));
            mail.addProperty("From", StubServer.str(c.session.user, "FullName") + " <" + StubServer.str(c.session.user, "Email") + ">");
            mail.addProperty("To", EmailRoutes.addresses(arr(mail, "ToRecipients")));
            mail.addProperty("CC", EmailRoutes.addresses(arr(mail, "CcRecipients")));
            mail.addProperty("BCC", EmailRoutes.addresses(arr(mail, "BccRecipients")));
            mail.addProperty("CreatedDate", StubServer.str(mail, "SendDate"));
            mail.addProperty("MessageID", "<" + StubServer.str(mail, "EmailID") + "@mail.example.com>");
            mail.addProperty("Status", 1);
            mail.addProperty("State", 1);
            JsonObject answered = StubServer.find(s.list("Emails"), "EmailID", c.query("emailID"));
            if ("true".equals(c.query("isReplyTo")) && answered != null) {
                String root = StubServer.str(answered, "ParentEmailID");
                mail.addProperty("ParentEmailID", Integer.parseInt(root != null ? root : StubServer.str(answered, "EmailID")));
                mail.addProperty("References", c.query("references"));
            }
            s.list("Emails").add(mail);
            return StubServer.ok(true);
        });

        // Training results of a candidate in a recruitment, and their exam scores
        s.route("GET", M + "Candidate", c -> StubServer.ok(training(s.list("TrainingResults"), c)));
        s.route("GET", M + "Candidate/detail", c -> StubServer.ok(training(s.list("TrainingResultDetails"), c)));
    }

    static JsonObject candidate(StubServer s, String id) {
        return StubServer.find(s.list("Candidates"), "CandidateID", id);
    }

    static int id(JsonObject o) {
        return StubServer.integer(o, "CandidateID", 0);
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = StubServer.get(o, field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> of(JsonArray items, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            if (value != null && value.trim().equalsIgnoreCase(StubServer.str(e.getAsJsonObject(), field))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    static int nextId(JsonArray items, String field) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, StubServer.integer(e.getAsJsonObject(), field, 0));
        return max + 1;
    }

    /** The items of a seed list that belong to the recruitment. */
    static JsonArray kind(StubServer s, String key, JsonObject rec) {
        JsonArray out = new JsonArray();
        for (JsonObject o : of(s.list(key), "RecruitmentID", StubServer.str(rec, "RecruitmentID"))) out.add(o);
        return out;
    }

    static JsonObject applyOf(StubServer s, String candidateId, String recruitmentId) {
        for (JsonObject a : of(s.list("CandidateApplies"), "CandidateID", candidateId)) {
            if (String.valueOf(recruitmentId).equals(StubServer.str(a, "RecruitmentID"))) return a;
        }
        return null;
    }

    static JsonObject linkOf(StubServer s, String candidateId, String tagId) {
        for (JsonObject l : of(s.list("CandidateTags"), "CandidateID", candidateId)) {
            if (String.valueOf(tagId).equals(StubServer.str(l, "TagID"))) return l;
        }
        return null;
    }

    /** The candidate's apply history, each entry with its recruitment's title and its round's name and order. */
    static JsonArray applies(StubServer s, JsonObject cand) {
        JsonArray out = new JsonArray();
        for (JsonObject a : of(s.list("CandidateApplies"), "CandidateID", String.valueOf(id(cand)))) {
            JsonObject h = a.deepCopy();
            JsonObject rec = StubServer.find(s.list("Recruitments"), "RecruitmentID", StubServer.str(a, "RecruitmentID"));
            if (rec != null) {
                h.addProperty("RecruitmentTitle", StubServer.str(rec, "Title"));
                h.addProperty("RecruitmentStatus", StubServer.integer(rec, "Status", 0));
                h.addProperty("TotalRound", kind(s, "RecruitmentRounds", rec).size());
                JsonObject round = StubServer.find(kind(s, "RecruitmentRounds", rec), "RecruitmentRoundID", StubServer.str(a, "RecruitmentRoundID"));
                if (round != null) {
                    h.addProperty("RecruitmentRoundName", StubServer.str(round, "RecruitmentRoundName"));
                    h.addProperty("SortOrder", StubServer.integer(round, "SortOrder", 0));
                }
            }
            h.addProperty("CountEvaluation", of(s.list("Evaluations"), "CandidateID", String.valueOf(id(cand))).size());
            out.add(h);
        }
        return out;
    }

    /** The candidate's tags, each the catalogue tag with the link's IDs. */
    static JsonArray tagsOf(StubServer s, int candidateId) {
        JsonArray out = new JsonArray();
        for (JsonObject l : of(s.list("CandidateTags"), "CandidateID", String.valueOf(candidateId))) {
            JsonObject tag = StubServer.find(s.list("Tags"), "TagID", StubServer.str(l, "TagID"));
            if (tag == null) continue;
            JsonObject t = tag.deepCopy();
            t.addProperty("CandidateTagID", StubServer.integer(l, "CandidateTagID", 0));
            t.addProperty("CandidateID", candidateId);
            out.add(t);
        }
        return out;
    }

    /** The recruitment's rounds, each with the candidates whose active application sits in it. */
    static JsonArray rounds(StubServer s, JsonObject rec) {
        JsonArray out = new JsonArray();
        for (JsonElement e : kind(s, "RecruitmentRounds", rec)) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonArray cands = new JsonArray();
            for (JsonObject a : of(s.list("CandidateApplies"), "RecruitmentRoundID", StubServer.str(r, "RecruitmentRoundID"))) {
                JsonObject cand = candidate(s, StubServer.str(a, "CandidateID"));
                if (cand == null || StubServer.integer(a, "Status", 1) != 1
                        || !StubServer.str(a, "RecruitmentID").equals(StubServer.str(rec, "RecruitmentID"))) continue;
                JsonObject c = cand.deepCopy();
                c.addProperty("RecruitmentID", StubServer.integer(rec, "RecruitmentID", 0));
                c.addProperty("RecruitmentRoundID", StubServer.integer(r, "RecruitmentRoundID", 0));
                c.addProperty("RecruitmentRoundName", StubServer.str(r, "RecruitmentRoundName"));
                cands.add(c);
            }
            r.add("Candidates", cands);
            r.addProperty("CountCandidate", cands.size());
            out.add(r);
        }
        return out;
    }

    static JsonArray training(JsonArray items, StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : of(items, "CandidateId", c.query("candidateID"))) {
            if (String.valueOf(c.query("recruitmentID")).equals(StubServer.str(t, "RecruitmentId"))) out.add(t);
        }
        return out;
    }

    /** Sends a file as the reply itself (the core then finds the reply sent). */
    static Object raw(StubServer.Call c, String type, byte[] bytes) throws java.io.IOException {
        c.exchange.getResponseHeaders().set("Content-Type", type);
        c.exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = c.exchange.getResponseBody()) {
            out.write(bytes);
        }
        return null;
    }

    /** A one-page PDF showing the text (offsets computed, so readers accept it). */
    static byte[] pdf(String text) {
        String body = "BT /F1 14 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + body.length() + " >>\nstream\n" + body + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : at) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
