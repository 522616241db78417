// Stands in for the backend's schedule services: getSchedule, GetScheduleInYear, getscheduledetail, GetCouncilSchedule.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static backend.StubServer.find;
import static backend.StubServer.integer;
import static backend.StubServer.ok;
import static backend.StubServer.str;

/**
 * Seed: InterviewSchedules {CandidateScheduleID, ScheduleType, RecruitmentID, RecruitmentTitle, StatusRecruitment,
 * Room, Address, LinkCallOnline, EvaluateTemplateName, Council [UserID], Details [{CandidateScheduleDetailID,
 * CandidateID, Day (days from today), Start, End (HH:mm)}]}; the candidates in Candidates {CandidateID,
 * CandidateName, Avatar, AvatarColor, ...}; evaluations in Evaluations {EvaluationCandidateID, CandidateID,
 * CandidateScheduleDetailID, CreatedBy (UserID), ...}. A user's schedule is the details of the schedules whose
 * council holds them.
 */
final class ScheduleRoutes {
    private static final String API = "/APIS/RecruitmentMobileAPI/API/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private ScheduleRoutes() {
    }

    static void register(StubServer s) {
        // Day + HH:mm of the seed become StartTime/EndTime of the day the server starts
        LocalDate today = LocalDate.now();
        for (JsonElement e : s.list("InterviewSchedules")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("Details")) {
                JsonObject detail = d.getAsJsonObject();
                LocalDate day = today.plusDays(integer(detail, "Day", 0));
                detail.addProperty("StartTime", day.atTime(LocalTime.parse(str(detail, "Start"))).format(TIME));
                detail.addProperty("EndTime", day.atTime(LocalTime.parse(str(detail, "End"))).format(TIME));
            }
        }

        // From StartDate (start of today when empty), PageSize items by start time; the app sends the last
        // StartTime it holds for the next page, so only later ones follow.
        s.route("POST", API + "Schedule/getSchedule", c -> {
            String start = str(c.body(), "StartDate");
            boolean fromToday = start == null || start.isEmpty();
            // the app's date text carries a zone suffix: the server shares the app's clock, so only the local part counts
            LocalDateTime from = fromToday ? LocalDate.now().atStartOfDay() : LocalDateTime.parse(start.substring(0, 19));
            JsonArray page = new JsonArray();
            for (JsonObject[] item : mine(s, c)) {
                LocalDateTime time = LocalDateTime.parse(str(item[1], "StartTime"));
                boolean after = fromToday ? !time.isBefore(from) : time.isAfter(from);
                if (after && page.size() < integer(c.body(), "PageSize", 20)) page.add(item(s, item[0], item[1]));
            }
            return ok(page);
        });

        // The days of the year that hold one of the user's schedules
        s.route("GET", API + "Schedule/GetScheduleInYear/{year}", c -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject[] item : mine(s, c)) {
                String time = str(item[1], "StartTime");
                if (time.startsWith(c.param("year") + "-")) days.add(time.substring(0, 10) + "T00:00:00");
            }
            JsonArray data = new JsonArray();
            for (String day : days) {
                JsonObject o = new JsonObject();
                o.addProperty("DateEven", day);
                data.add(o);
            }
            return ok(data);
        });

        // A list of one detail, empty when there is none
        s.route("GET", API + "schedule/getscheduledetail/{id}", c -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("InterviewSchedules")) {
                JsonObject detail = find(e.getAsJsonObject().getAsJsonArray("Details"), "CandidateScheduleDetailID", c.param("id"));
                if (detail != null) data.add(detail(s, c, e.getAsJsonObject(), detail));
            }
            return ok(data);
        });

        s.route("GET", API + "Schedule/GetCouncilSchedule/{id}", c -> {
            JsonArray data = new JsonArray();
            JsonObject schedule = find(s.list("InterviewSchedules"), "CandidateScheduleID", c.param("id"));
            if (schedule != null) {
                for (JsonElement id : schedule.getAsJsonArray("Council")) {
                    JsonObject user = find(s.list("Users"), "UserID", id.getAsString());
                    JsonObject member = new JsonObject();
                    member.addProperty("UserID", id.getAsString());
                    member.addProperty("FullName", str(user, "FullName"));
                    data.add(member);
                }
            }
            return ok(data);
        });
    }

    /** The user's schedule details as {schedule, detail}, by start time. */
    private static List<JsonObject[]> mine(StubServer s, StubServer.Call c) {
        List<JsonObject[]> items = new ArrayList<>();
        String userId = str(c.session.user, "UserID");
        for (JsonElement e : s.list("InterviewSchedules")) {
            JsonObject schedule = e.getAsJsonObject();
            if (!schedule.getAsJsonArray("Council").toString().contains("\"" + userId + "\"")) continue;
            for (JsonElement d : schedule.getAsJsonArray("Details")) items.add(new JsonObject[]{schedule, d.getAsJsonObject()});
        }
        items.sort(Comparator.comparing((JsonObject[] i) -> str(i[1], "StartTime"))
                .thenComparing(i -> integer(i[1], "CandidateScheduleDetailID", 0)));
        return items;
    }

    /** ScheduleInDayDataItem */
    private static JsonObject item(StubServer s, JsonObject schedule, JsonObject detail) {
        JsonObject candidate = find(s.list("Candidates"), "CandidateID", str(detail, "CandidateID"));
        JsonObject o = new JsonObject();
        for (String f : new String[]{"CandidateScheduleDetailID", "CandidateID", "StartTime", "EndTime"}) o.add(f, detail.get(f));
        for (String f : new String[]{"CandidateScheduleID", "ScheduleType", "RecruitmentID", "RecruitmentTitle", "StatusRecruitment"}) {
            o.add(f, schedule.get(f));
        }
        for (String f : new String[]{"CandidateName", "Avatar", "AvatarColor"}) {
            o.add(f, candidate == null || candidate.get(f) == null ? JsonNull.INSTANCE : candidate.get(f));
        }
        return o;
    }

    /**
     * ScheduleDetailData. IsMine: 1 the user is in the council, 2 they are and have evaluated the candidate at
     * this schedule, 0 they are not; EvaluationCandidateID: that evaluation.
     */
    private static JsonObject detail(StubServer s, StubServer.Call c, JsonObject schedule, JsonObject detail) {
        JsonObject o = item(s, schedule, detail);
        o.add("Title", schedule.get("RecruitmentTitle"));
        for (String f : new String[]{"Room", "Address", "LinkCallOnline", "EvaluateTemplateName"}) o.add(f, schedule.get(f));
        String userId = str(c.session.user, "UserID");
        JsonObject evaluation = null;
        for (JsonElement e : s.list("Evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            if (userId.equals(str(ev, "CreatedBy"))
                    && str(detail, "CandidateScheduleDetailID").equals(str(ev, "CandidateScheduleDetailID"))) evaluation = ev;
        }
        boolean member = schedule.getAsJsonArray("Council").toString().contains("\"" + userId + "\"");
        o.addProperty("IsMine", !member ? 0 : evaluation != null ? 2 : 1);
        o.addProperty("EvaluationCandidateID", evaluation == null ? 0 : integer(evaluation, "EvaluationCandidateID", 0));
        return o;
    }
}
