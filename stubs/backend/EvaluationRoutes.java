// Stands in for the backend's candidate evaluation services: evaluations per recruitment, quick rate, templates, save, delete, conclusions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Seed keys: Evaluations (the app's DataEvaluationEntity: Status 1 quick rate, 2/5 done, 3 draft,
 * 4/6/7 waiting, 8 online exam, 11 round conclusion; saves land here, and the candidate's header reads them too);
 * EvaluateTemplates (EvaluationCriterias, RecruitmentIDs), CandidateApplies, Recruitments, Users.
 */
class EvaluationRoutes {
    static final String M = "/APIS/RecruitmentMobileAPI/API/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");

    static void register(StubServer s) {
        s.route("GET", M + "recruitment/getAllRecruitment/{id}", c -> StubServer.ok(recruitments(s, c.param("id"))));
        s.route("GET", M + "recruitment/listRecruitmentDetail/{id}", c -> StubServer.ok(recruitments(s, c.param("id"))));
        // type: 0 all, 1 waiting, 2 done
        s.route("GET", M + "CandidateEvaluation/GetEvaluation", c -> {
            int type = c.query("type") == null ? 0 : Integer.parseInt(c.query("type"));
            JsonArray out = new JsonArray();
            for (JsonObject e : all(s)) {
                if (!same(e, "CandidateID", c.query("candidateID")) || !same(e, "RecruitmentID", c.query("recruitmentID"))) continue;
                if (type == 0 || type == 1 == waiting(e)) out.add(e);
            }
            return StubServer.ok(out);
        });
        s.route("GET", M + "CandidateEvaluation/getAllEvaluation/{candidateID}/{status}", c -> {
            JsonArray out = new JsonArray();
            int status = Integer.parseInt(c.param("status"));
            for (JsonObject e : all(s)) {
                if (!same(e, "CandidateID", c.param("candidateID")) || status != 0 && StubServer.integer(e, "Status", 0) != status) continue;
                // a request not yet answered carries its template's criteria
                JsonObject t = StubServer.find(s.list("EvaluateTemplates"), "EvaluateTemplateID", StubServer.str(e, "EvaluateTemplateID"));
                if (StubServer.str(e, "EvaluationContents") == null && t != null) {
                    e = e.deepCopy();
                    e.addProperty("EvaluationContents", t.get("EvaluationCriterias").toString());
                }
                out.add(e);
            }
            return StubServer.ok(out);
        });
        s.route("GET", M + "CandidateEvaluation/getAllTemplate/{candidateID}/{recruitmentID}", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : s.list("EvaluateTemplates")) {
                for (JsonElement r : CandidateRoutes.arr(t.getAsJsonObject(), "RecruitmentIDs")) {
                    if (!r.getAsString().equals(c.param("recruitmentID"))) continue;
                    JsonObject o = new JsonObject();
                    int id = StubServer.integer(t.getAsJsonObject(), "EvaluateTemplateID", 0);
                    o.addProperty("EvaluateTemplateID", id);
                    o.addProperty("EvaluateTemplateName", StubServer.str(t.getAsJsonObject(), "EvaluateTemplateName"));
                    o.addProperty("RecruitmentEvaluationID", id * 1000 + r.getAsInt());
                    out.add(o);
                }
            }
            return StubServer.ok(out);
        });
        s.route("GET", M + "CandidateEvaluation/getEvaluateTemplate/{id}", c -> {
            JsonObject t = StubServer.find(s.list("EvaluateTemplates"), "EvaluateTemplateID", c.param("id"));
            if (t == null) return StubServer.fail(200, 0, "Mẫu đánh giá không tồn tại");
            JsonObject o = t.deepCopy();
            o.remove("RecruitmentIDs");
            return StubServer.ok(o);
        });
        // State 1 adds, 2 edits; the quick rate and the conclusion come here too
        s.route("POST", M + "CandidateEvaluation/save", c -> {
            JsonObject e = c.body();
            if (CandidateRoutes.candidate(s, StubServer.str(e, "CandidateID")) == null) return StubServer.fail(200, 0, "Ứng viên không tồn tại");
            JsonObject old = find(s, StubServer.str(e, "EvaluationCandidateID"));
            if (StubServer.integer(e, "State", 1) == 2) {
                if (old == null) return StubServer.fail(200, 0, "Đánh giá không tồn tại");
                for (java.util.Map.Entry<String, JsonElement> f : e.entrySet()) if (!f.getValue().isJsonNull()) old.add(f.getKey(), f.getValue());
                old.addProperty("EvaluateDate", now());
                return StubServer.ok(old);
            }
            int next = 9900;
            for (JsonObject x : all(s)) next = Math.max(next, StubServer.integer(x, "EvaluationCandidateID", 0) + 1);
            JsonObject user = c.session.user;
            e.addProperty("EvaluationCandidateID", next);
            e.addProperty("EvaluateDate", now());
            if (StubServer.str(e, "SenderID") == null) e.addProperty("SenderID", StubServer.str(user, "UserID"));
            if (StubServer.str(e, "SenderName") == null) e.addProperty("SenderName", StubServer.str(user, "FullName"));
            if (StubServer.str(e, "ReceiverID") == null) e.addProperty("ReceiverID", StubServer.str(user, "UserID"));
            if (StubServer.str(e, "ReceiverName") == null) e.addProperty("ReceiverName", StubServer.str(user, "FullName"));
            e.addProperty("State", 0);
            s.list("Evaluations").add(e);
            return StubServer.ok(e);
        });
        s.route("DELETE", M + "CandidateEvaluation/deleteEvaluation", c -> removed(s, CandidateRoutes.arr(c.body(), "DataEvaluationEntities")));
        s.route("DELETE", M + "CandidateEvaluation/delete", c -> removed(s, c.json().isJsonArray() ? c.json().getAsJsonArray() : new JsonArray()));
    }

    /** The candidate's applications as the app's RecruitmentResponse. */
    static JsonArray recruitments(StubServer s, String candidateId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : CandidateRoutes.of(s.list("CandidateApplies"), "CandidateID", candidateId)) {
            JsonObject rec = StubServer.find(s.list("Recruitments"), "RecruitmentID", StubServer.str(a, "RecruitmentID"));
            if (rec == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CandidateID", StubServer.integer(a, "CandidateID", 0));
            o.addProperty("RecruitmentID", StubServer.integer(a, "RecruitmentID", 0));
            o.addProperty("RecruitmentRoundID", StubServer.integer(a, "RecruitmentRoundID", 0));
            o.addProperty("RecruitmentChannelID", StubServer.integer(a, "RecruitmentChannelID", 0));
            o.addProperty("RecruitmentTitle", StubServer.str(rec, "Title"));
            o.addProperty("Status", StubServer.integer(rec, "Status", 0));
            o.addProperty("StatusRecruitment", StubServer.integer(rec, "Status", 0));
            String date = StubServer.str(a, "ApplyDate");
            o.addProperty("ModifiedDate", date == null ? now() : date.length() == 19 ? date + ".000+07:00" : date);
            out.add(o);
        }
        return out;
    }

    static boolean waiting(JsonObject e) {
        int st = StubServer.integer(e, "Status", 0);
        return st == 3 || st == 4 || st == 6 || st == 7;
    }

    static boolean same(JsonObject e, String field, String value) {
        return value != null && value.equals(StubServer.str(e, field));
    }

    static java.util.List<JsonObject> all(StubServer s) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("Evaluations")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(StubServer s, String id) {
        for (JsonObject e : all(s)) if (id != null && same(e, "EvaluationCandidateID", id)) return e;
        return null;
    }

    /** Removes the given evaluations (by EvaluationCandidateID); fails when one is missing. */
    static JsonObject removed(StubServer s, JsonArray items) {
        boolean all = items.size() > 0;
        for (JsonElement i : items) {
            String id = StubServer.str(i.getAsJsonObject(), "EvaluationCandidateID");
            JsonObject e = find(s, id);
            all &= e != null && s.list("Evaluations").remove(e);
        }
        return all ? StubServer.ok(true) : StubServer.fail(200, 0, "Đánh giá không tồn tại");
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(7)).withNano(0).format(DATE);
    }
}
