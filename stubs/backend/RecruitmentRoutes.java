// Stands in for the backend's recruitment services: post list (getrecruitmentmobile), post detail with rounds and batches, candidate search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Seed: "Recruitments" (each with its RecruitmentPeriods, the batches), "RecruitmentRounds" (by RecruitmentID) and
 * "Candidates" (each in one recruitment, round and batch; RecruitmentPeriodID null = in no batch; Status 0 = rejected).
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
            if (post == null) return StubServer.fail(200, 0, "Recruitment not found");
            String period = call.query("recruitmentPeriodID");
            return StubServer.ok(detail(s, post, period == null ? 0 : Integer.parseInt(period)));
        });
        s.route("POST", API + "Candidate/searchCandidate", call -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("Candidates")) all.add(withPost(s, e.getAsJsonObject()));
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

    /** Rounds with their candidates and the batches; period 0: every candidate, -1: those in no batch. */
    private static JsonObject detail(StubServer s, JsonObject post, int period) {
        JsonObject data = new JsonObject();
        JsonElement periods = StubServer.get(post, "RecruitmentPeriods");
        data.add("RecruitmentPeriods", periods == null || periods.isJsonNull() ? new JsonArray() : periods.deepCopy());
        data.add("RecruitmentRounds", rounds(s, post, period, true));
        return data;
    }

    private static JsonArray rounds(StubServer s, JsonObject post, int period, boolean withCandidates) {
        JsonArray out = new JsonArray();
        int postId = StubServer.integer(post, "RecruitmentID", 0);
        for (JsonElement e : s.list("RecruitmentRounds")) {
            if (StubServer.integer(e.getAsJsonObject(), "RecruitmentID", 0) != postId) continue;
            JsonObject round = e.getAsJsonObject().deepCopy();
            int roundId = StubServer.integer(round, "RecruitmentRoundID", 0);
            JsonArray candidates = new JsonArray();
            for (JsonElement c : s.list("Candidates")) {
                JsonObject candidate = c.getAsJsonObject();
                if (StubServer.integer(candidate, "RecruitmentID", 0) != postId
                        || StubServer.integer(candidate, "RecruitmentRoundID", 0) != roundId) continue;
                int in = StubServer.integer(candidate, "RecruitmentPeriodID", -1);
                if (period == 0 || in == period) candidates.add(withPost(s, candidate));
            }
            round.addProperty("CountCandidate", candidates.size());
            if (withCandidates) round.add("Candidates", candidates);
            out.add(round);
        }
        return out;
    }

    /** The candidate with the names of its post and round. */
    private static JsonObject withPost(StubServer s, JsonObject candidate) {
        JsonObject c = candidate.deepCopy();
        JsonObject post = StubServer.find(s.list("Recruitments"), "RecruitmentID", StubServer.str(candidate, "RecruitmentID"));
        if (post == null) return c;
        if (StubServer.get(c, "JobPositionName") == null) c.addProperty("JobPositionName", StubServer.str(post, "JobPositionName"));
        JsonObject round = StubServer.find(s.list("RecruitmentRounds"), "RecruitmentRoundID", StubServer.str(candidate, "RecruitmentRoundID"));
        if (round != null) {
            c.addProperty("RecruitmentRoundName", StubServer.str(round, "RecruitmentRoundName"));
            c.addProperty("RoundType", StubServer.integer(round, "RoundType", 0));
        }
        return c;
    }

    private static String keyOf(JsonObject o, String field) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(field)) return k;
        return field;
    }
}
