// Stands in for the backend's recruitment services: post list (getrecruitmentmobile), post detail with rounds and batches, candidate search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Seed: "Recruitments", their "RecruitmentRounds" and "RecruitmentPeriods" (the batches) by RecruitmentID, "Candidates"
 * and their "CandidateApplies" (recruitment, round, batch: RecruitmentPeriodID null = in none, Status 0 = rejected).
 */
class RecruitmentRoutes {
    private static final String API = "/APIS/RecruitmentMobileAPI/API/";
    /** Filter key the app sends -> the recruitment statuses it stands for (1: all). */
    private static final Map<String, List<Integer>> STATUS_OF_FILTER = Map.of(
            "2", Arrays.asList(1, 2, 5), "3", List.of(1), "4", List.of(2), "5", List.of(3), "6", List.of(4), "7", List.of(5));

    static void register(StubServer s) {
        s.route("POST", API + "recruitment/getrecruitmentmobile", call -> StubServer.ok(posts(s, call.body())));
        s.route("GET", API + "recruitment/getRecruitmentDetail/{recruitmentId}", call -> {
            JsonObject post = StubServer.find(s.list("Recruitments"), "RecruitmentID", call.param("recruitmentId"));
            if (post == null) return StubServer.fail(200, 0, "Tin tuyển dụng không tồn tại");
            String period = call.query("recruitmentPeriodID");
            JsonObject data = new JsonObject();
            data.add("RecruitmentPeriods", CandidateRoutes.kind(s, "RecruitmentPeriods", post));
            data.add("RecruitmentRounds", rounds(s, post, period == null ? 0 : Integer.parseInt(period), true));
            return StubServer.ok(data);
        });
        s.route("POST", API + "Candidate/searchCandidate", call -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("Candidates")) {
                List<JsonObject> applied = applies(s, e.getAsJsonObject());
                all.add(applied.isEmpty() ? e.getAsJsonObject() : applied.get(0));
            }
            JsonObject request = call.body();
            JsonObject quick = StubServer.get(request, "QuickSearch") instanceof JsonObject
                    ? StubServer.get(request, "QuickSearch").getAsJsonObject().deepCopy() : new JsonObject();
            JsonArray columns = new JsonArray();
            for (String c : new String[]{"CandidateName", "Email", "Mobile", "JobPositionName"}) columns.add(c);
            quick.add("Columns", columns);
            request.add("QuickSearch", quick);
            StubServer.Page page = StubServer.query(all, request);
            JsonObject data = new JsonObject();
            data.add("PageData", StubServer.GSON.toJsonTree(page.items));
            data.addProperty("Total", page.total);
            return StubServer.ok(data);
        });
    }

    /** A page of posts of the statuses the Filter key names; Info counts the posts found per status. */
    private static JsonObject posts(StubServer s, JsonObject request) {
        List<Integer> statuses = STATUS_OF_FILTER.get(String.valueOf(StubServer.str(request, "Filter")).trim());
        JsonObject rest = request.deepCopy();
        rest.remove(keyOf(request, "Filter"));
        rest.addProperty("PageSize", 0);
        // search and sort over all posts, then count and pick the statuses asked for
        Map<Integer, Integer> perStatus = new TreeMap<>();
        JsonArray wanted = new JsonArray();
        for (JsonObject post : StubServer.query(s.list("Recruitments"), rest).items) {
            int status = StubServer.integer(post, "Status", 0);
            perStatus.merge(status, 1, Integer::sum);
            if (statuses == null || statuses.contains(status)) wanted.add(post);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("PageIndex", StubServer.integer(request, "PageIndex", 1));
        paging.addProperty("PageSize", StubServer.integer(request, "PageSize", 0));
        StubServer.Page page = StubServer.query(wanted, paging);
        JsonArray items = new JsonArray();
        for (JsonObject post : page.items) {
            JsonObject item = post.deepCopy();
            item.add("RecruitmentRounds", rounds(s, post, 0, false));
            items.add(item);
        }
        JsonArray info = new JsonArray();
        perStatus.forEach((status, total) -> {
            JsonObject i = new JsonObject();
            i.addProperty("Status", status);
            i.addProperty("Total", total);
            info.add(i);
        });
        JsonObject data = new JsonObject();
        data.add("PageData", items);
        data.addProperty("Total", page.total);
        data.add("Info", info);
        return data;
    }

    /** The post's rounds with their candidate counts (and candidates); period 0: all of them, -1: those in no batch. */
    private static JsonArray rounds(StubServer s, JsonObject post, int period, boolean withCandidates) {
        JsonArray own = CandidateRoutes.kind(s, "RecruitmentRounds", post);
        String postId = StubServer.str(post, "RecruitmentID");
        List<JsonObject> applied = new ArrayList<>();
        for (JsonElement c : s.list("Candidates")) {
            for (JsonObject a : applies(s, c.getAsJsonObject())) if (postId.equals(StubServer.str(a, "RecruitmentID"))) applied.add(a);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : own) {
            JsonObject round = e.getAsJsonObject().deepCopy();
            JsonArray candidates = new JsonArray();
            for (JsonObject a : applied) {
                if (!StubServer.str(round, "RecruitmentRoundID").equals(StubServer.str(a, "RecruitmentRoundID"))) continue;
                if (period == 0 || StubServer.integer(a, "RecruitmentPeriodID", -1) == period) {
                    a.addProperty("RecruitmentRoundName", StubServer.str(round, "RecruitmentRoundName"));
                    candidates.add(a);
                }
            }
            round.addProperty("CountCandidate", candidates.size());
            if (withCandidates) round.add("Candidates", candidates);
            out.add(round);
        }
        return out;
    }

    /** The candidate once per application: its fields with the apply's (recruitment, round, batch, state) and the post's job. */
    private static List<JsonObject> applies(StubServer s, JsonObject candidate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("CandidateApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (!StubServer.str(candidate, "CandidateID").equals(StubServer.str(a, "CandidateID"))) continue;
            JsonObject c = candidate.deepCopy();
            for (String k : a.keySet()) c.add(k, a.get(k).deepCopy());
            out.add(c);
        }
        for (JsonObject c : out) {
            JsonObject post = StubServer.find(s.list("Recruitments"), "RecruitmentID", StubServer.str(c, "RecruitmentID"));
            if (post != null && StubServer.get(c, "JobPositionName") == null) c.addProperty("JobPositionName", StubServer.str(post, "JobPositionName"));
        }
        return out;
    }

    private static String keyOf(JsonObject o, String field) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(field)) return k;
        return field;
    }
}
