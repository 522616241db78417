// Stands in for the backend's overview services: headline numbers, newest candidates, the three reports, candidate and recruitment lists behind them, evaluation requests and the user's e-mails.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StubServer.find;
import static backend.StubServer.get;
import static backend.StubServer.integer;
import static backend.StubServer.ok;
import static backend.StubServer.str;

/**
 * Seed: Recruitments (Status 1 public, 2 internal, 3 closed, 4 draft, 5 stopped; "recruiting" = 1 or 2),
 * RecruitmentRounds, Candidates, CandidateApplies, RecruitmentChannels, ConversionConfig, Evaluations, Emails,
 * InterviewSchedules. An application's DaysAgo / MonthsAgo set its ApplyDate and TransferRoundDate at start (today
 * minus n days / the 15th, m months back), so the period filters show something on any day. Each candidate is read
 * once, with its first application (post, round, state, channel, dates), its recruitment's status and its round's
 * RoundType and SortOrder.
 */
final class OverviewRoutes {
    private static final String API = "/APIS/RecruitmentMobileAPI/API/";
    /** Conversion stages: name, round SortOrder from which a candidate counts, colour. */
    private static final Object[][] STAGES = {{"Ứng tuyển", 1, "#2680EB"}, {"Thi tuyển", 2, "#8B5CF6"},
            {"Phỏng vấn", 3, "#F59E0B"}, {"Offer", 4, "#EC4899"}, {"Đã tuyển", 5, "#10B981"}};

    private OverviewRoutes() {
    }

    static void register(StubServer s) {
        for (JsonElement e : s.list("CandidateApplies")) setDates(e.getAsJsonObject());

        s.route("GET", API + "recruitment/Overview", c -> {
            JsonObject o = new JsonObject();
            String today = LocalDate.now().toString();
            // the user's interviews from today on (the candidates of the schedules whose council holds the user)
            int schedules = 0;
            for (JsonElement e : s.list("InterviewSchedules")) {
                JsonElement council = get(e.getAsJsonObject(), "Council"), details = get(e.getAsJsonObject(), "Details");
                if (council == null || !council.toString().contains(String.valueOf(str(c.session.user, "UserID")))
                        || details == null || !details.isJsonArray()) continue;
                for (JsonElement d : details.getAsJsonArray()) {
                    String start = str(d.getAsJsonObject(), "StartTime");
                    if (start != null && start.compareTo(today) >= 0) schedules++;
                }
            }
            int posts = 0;
            double quantity = 0;
            for (JsonElement e : s.list("Recruitments")) {
                if (recruiting(e.getAsJsonObject())) {
                    posts++;
                    quantity += integer(e.getAsJsonObject(), "Quantity", 0);
                }
            }
            o.addProperty("TotalSchedule", schedules);
            o.addProperty("TotalEvaluation", requests(s, c).size());
            o.addProperty("TotalRecruitment", posts);
            o.addProperty("TotalQuantity", quantity);
            o.addProperty("TotalCandidate", count(candidates(s), filter(
                    "[[\"RoundType\",\"=\",5],\"AND\",[\"RecruitmentStatus\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"Status\",\"<>\",3]]")));
            JsonArray list = new JsonArray();
            list.add(o);
            return ok(list);
        });

        // newest first, every candidate still marked new
        s.route("GET", API + "candidate/getcandidatenew", c -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : candidates(s)) {
                if ("true".equalsIgnoreCase(str(e.getAsJsonObject(), "IsNew"))) news.add(e.getAsJsonObject());
            }
            news.sort((a, b) -> String.valueOf(str(b, "ApplyDate")).compareTo(String.valueOf(str(a, "ApplyDate"))));
            JsonArray items = new JsonArray();
            for (JsonObject n : news) {
                JsonObject i = new JsonObject();
                for (String f : new String[]{"CandidateID", "CandidateName", "RecruitmentID"}) i.add(f, get(n, f));
                i.addProperty("Title", str(n, "RecruitmentTitle"));
                items.add(i);
            }
            JsonObject o = new JsonObject();
            o.add("CandidateNews", items);
            o.addProperty("Total", news.size());
            return ok(o);
        });

        s.route("POST", API + "candidate/candidate-paging", c -> {
            StubServer.Page page = StubServer.query(candidates(s), c.body());
            JsonObject o = new JsonObject();
            o.add("Data", StubServer.GSON.toJsonTree(page.items));
            o.addProperty("Total", page.total);
            return ok(o);
        });

        // the whole count first (Status -1), then one count per status
        s.route("POST", API + "Candidate/candidate-paging-statistic", c -> {
            JsonObject request = c.body().deepCopy();
            request.remove("PageIndex");
            request.remove("PageSize");
            return ok(statistic(StubServer.query(candidates(s), request).items, -1));
        });

        s.route("GET", API + "recruitment/overview-detail", c -> {
            String wanted = c.query("recruitmentStatus");
            int status = wanted == null || wanted.isEmpty() ? 0 : Integer.parseInt(wanted);
            JsonArray found = new JsonArray();
            for (JsonObject r : recruitments(s, c.query("keyword"))) {
                int st = integer(r, "Status", 0);
                if (status == 0 || status == st || (status == 6 && recruiting(r))) found.add(r);
            }
            return ok(found);
        });

        // the whole count (0), one per status, and the recruiting ones (6)
        s.route("GET", API + "Recruitment/overview-detail-statistics", c -> {
            List<JsonObject> found = recruitments(s, c.query("keyword"));
            JsonArray counts = statistic(found, 0);
            int recruiting = 0;
            for (JsonObject r : found) if (recruiting(r)) recruiting++;
            counts.add(quantity(6, recruiting));
            return ok(counts);
        });

        // per recruitment with candidates in the period: its quantity and those hired in the period
        s.route("POST", API + "report/data/EffciencyMobile", c -> {
            Map<Integer, int[]> rows = new LinkedHashMap<>();
            for (JsonElement e : candidates(s)) {
                JsonObject cd = e.getAsJsonObject();
                boolean applied = within(str(cd, "ApplyDate"), c), moved = within(str(cd, "TransferRoundDate"), c);
                if (!applied && !moved) continue;
                int[] row = rows.computeIfAbsent(integer(cd, "RecruitmentID", 0), k -> new int[1]);
                if (moved && integer(cd, "RoundType", 0) == 5) row[0]++;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, int[]> row : rows.entrySet()) {
                JsonObject r = find(s.list("Recruitments"), "RecruitmentID", String.valueOf(row.getKey()));
                if (r == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("FieldID", row.getKey());
                o.addProperty("FieldValue", str(r, "Title"));
                o.addProperty("Hired", row.getValue()[0]);
                o.addProperty("Quantity", integer(r, "Quantity", 0));
                list.add(o);
            }
            return ok(list);
        });

        // stage n counts the candidates that reached its round in the period (as the list behind it filters)
        s.route("POST", API + "report/data/ConversionRateMobile", c -> {
            JsonArray data = new JsonArray();
            for (Object[] stage : STAGES) {
                JsonObject o = new JsonObject();
                o.addProperty("RoundTypeName", (String) stage[0]);
                o.addProperty("Quantity", count(candidates(s), filter("[[\"Status\",\"<>\",2],\"AND\",[\"Status\",\"<>\",3],\"AND\",[\"RecruitmentStatus\",\"<>\",4],\"AND\",[\"TransferRoundDate\",\">=\",\""
                        + from(c) + "\"],\"AND\",[\"TransferRoundDate\",\"<=\",\"" + to(c) + "\"],\"AND\",[\"SortOrder\",\">=\"," + stage[1] + "]]")));
                o.addProperty("Color", (String) stage[2]);
                o.addProperty("SortOrder", (Integer) stage[1]);
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("Data", data);
            o.add("Config", s.list("ConversionConfig"));
            return ok(o);
        });

        // candidates applied in the period (not transferred or qualified elsewhere) per channel, most first
        s.route("POST", API + "report/data/ChannelMobile", c -> {
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JsonElement e : candidates(s)) {
                JsonObject cd = e.getAsJsonObject();
                int status = integer(cd, "Status", 0);
                if (status == 2 || status == 3 || !within(str(cd, "ApplyDate"), c)) continue;
                counts.merge(integer(cd, "RecruitmentChannelID", 0), 1, Integer::sum);
                total++;
            }
            List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : sorted) {
                JsonObject ch = find(s.list("RecruitmentChannels"), "RecruitmentChannelID", String.valueOf(e.getKey()));
                JsonObject o = new JsonObject();
                o.addProperty("RecruitmentChannelID", e.getKey());
                o.addProperty("ChannelName", ch == null ? "Khác" : str(ch, "ChannelName"));
                o.addProperty("Quantity", e.getValue());
                o.addProperty("Rate", String.valueOf(Math.round(e.getValue() * 10000.0 / total) / 100.0));
                list.add(o);
            }
            return ok(list);
        });

        s.route("GET", API + "CandidateEvaluation/getevaluationuser", c -> ok(requests(s, c)));

        // the user's e-mails (sent or received), newest first; deleted ones (State 3) left out
        s.route("GET", API + "email/getmailuser", c -> {
            String mail = str(c.session.user, "Email");
            List<JsonObject> mails = new ArrayList<>();
            for (JsonElement e : s.list("Emails")) {
                JsonObject m = e.getAsJsonObject();
                boolean mine = mail != null && (String.valueOf(str(m, "From")).contains(mail) || String.valueOf(str(m, "To")).contains(mail));
                if (mine && integer(m, "State", 0) != 3) mails.add(m);
            }
            mails.sort((a, b) -> String.valueOf(str(b, "CreatedDate")).compareTo(String.valueOf(str(a, "CreatedDate"))));
            return ok(StubServer.GSON.toJsonTree(mails));
        });

        s.route("DELETE", API + "email/deleteEmail", c -> {
            JsonObject m = find(s.list("Emails"), "EmailID", str(c.body(), "EmailID"));
            if (m == null) return StubServer.fail(200, 0, "E-mail not found");
            m.addProperty("State", 3);
            // the app reads Data as a list (BaseResult)
            JsonArray deleted = new JsonArray();
            deleted.add(m);
            return ok(deleted);
        });
    }

    private static void setDates(JsonObject cd) {
        LocalDate day = null;
        if (cd.has("DaysAgo")) day = LocalDate.now().minusDays(integer(cd, "DaysAgo", 0));
        if (cd.has("MonthsAgo")) day = LocalDate.now().minusMonths(integer(cd, "MonthsAgo", 0)).withDayOfMonth(15);
        if (day == null) return;
        cd.addProperty("ApplyDate", day + "T12:00:00");
        cd.addProperty("TransferRoundDate", day + "T12:00:00");
    }

    private static boolean recruiting(JsonObject r) {
        int st = integer(r, "Status", 0);
        return st == 1 || st == 2;
    }

    /** Candidates as the lists read them: with their first application, its recruitment's status and title and its round's type and order. */
    private static JsonArray candidates(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("Candidates")) {
            JsonObject cd = e.getAsJsonObject().deepCopy();
            List<JsonObject> applied = CandidateRoutes.of(s.list("CandidateApplies"), "CandidateID", str(cd, "CandidateID"));
            if (!applied.isEmpty()) for (String k : applied.get(0).keySet()) cd.add(k, applied.get(0).get(k).deepCopy());
            JsonObject r = find(s.list("Recruitments"), "RecruitmentID", str(cd, "RecruitmentID"));
            if (r != null) {
                cd.addProperty("RecruitmentStatus", integer(r, "Status", 0));
                if (!cd.has("RecruitmentTitle")) cd.addProperty("RecruitmentTitle", str(r, "Title"));
                if (!cd.has("JobPositionName")) cd.addProperty("JobPositionName", str(r, "JobPositionName"));
                JsonObject round = find(s.list("RecruitmentRounds"), "RecruitmentRoundID", str(cd, "RecruitmentRoundID"));
                if (round != null) {
                    cd.addProperty("RoundType", integer(round, "RoundType", 0));
                    cd.addProperty("SortOrder", integer(round, "SortOrder", 0));
                    cd.addProperty("RecruitmentRoundName", str(round, "RecruitmentRoundName"));
                }
            }
            if (!cd.has("TransferRoundDate")) cd.add("TransferRoundDate", get(cd, "ApplyDate"));
            out.add(cd);
        }
        return out;
    }

    /** Recruitments whose title holds the keyword, each with its candidate counts. */
    private static List<JsonObject> recruitments(StubServer s, String keyword) {
        JsonArray all = candidates(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("Recruitments")) {
            JsonObject r = e.getAsJsonObject();
            if (keyword != null && !StubServer.fold(str(r, "Title")).contains(StubServer.fold(keyword.trim()))) continue;
            r = r.deepCopy();
            int total = 0, news = 0;
            for (JsonElement x : all) {
                if (integer(x.getAsJsonObject(), "RecruitmentID", 0) != integer(r, "RecruitmentID", -1)) continue;
                total++;
                if ("true".equalsIgnoreCase(str(x.getAsJsonObject(), "IsNew"))) news++;
            }
            r.addProperty("TotalCandidate", total);
            r.addProperty("NewCandidate", news);
            out.add(r);
        }
        return out;
    }

    /** Evaluation requests sent to the user and not yet made. */
    private static JsonArray requests(StubServer s, StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("Evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            String done = str(ev, "EvaluateDate");
            if (String.valueOf(str(c.session.user, "UserID")).equalsIgnoreCase(str(ev, "ReceiverID")) && (done == null || done.isEmpty())) {
                out.add(ev);
            }
        }
        return out;
    }

    private static JsonArray statistic(List<JsonObject> items, int allStatus) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject i : items) counts.merge(integer(i, "Status", 0), 1, Integer::sum);
        JsonArray out = new JsonArray();
        out.add(quantity(allStatus, items.size()));
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) out.add(quantity(e.getKey(), e.getValue()));
        return out;
    }

    private static JsonObject quantity(int status, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Quantity", quantity);
        return o;
    }

    private static JsonElement filter(String json) {
        return JsonParser.parseString(json);
    }

    private static int count(JsonArray items, JsonElement filter) {
        int n = 0;
        for (JsonElement e : items) if (StubServer.matches(e.getAsJsonObject(), filter)) n++;
        return n;
    }

    private static String from(StubServer.Call c) {
        return String.valueOf(str(c.body(), "FromDate"));
    }

    private static String to(StubServer.Call c) {
        return String.valueOf(str(c.body(), "ToDate"));
    }

    private static boolean within(String date, StubServer.Call c) {
        if (date == null) return false;
        JsonObject d = new JsonObject();
        d.addProperty("D", date);
        return StubServer.matches(d, filter("[[\"D\",\">=\",\"" + from(c) + "\"],\"AND\",[\"D\",\"<=\",\"" + to(c) + "\"]]"));
    }
}
