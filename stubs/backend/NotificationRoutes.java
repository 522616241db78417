// Stands in for the backend's notification service (NotificationAPI notification) and the CV-export log (UserExportLog get-employee-log).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StubServer.str;

/**
 * Seed: Notifications {Id, UserID, TenantID, AppCode, Action, IsView, IsNew, CreatedDate, SenderName, ExtraData,
 * RawData, ...} of each user and company, newest first by CreatedDate; ExportLogs {ID, UserID, Type, CreatedDate,
 * ExportCount}, the rows behind a CV-export warning (RawData.UserID and Type name whose log).
 */
final class NotificationRoutes {
    private static final String API = "/APIS/NotificationAPI/API/notification/";
    /** ListNotificationV2Param.QuickFilter for unread only (EnumAllNotification.UNREAD_NOTIFY) */
    private static final int UNREAD = 2;
    /** How the app's Gson reads Date fields (MISACommon.createGsonISODate) */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static StubServer server;
    private static JsonArray seed;

    private NotificationRoutes() {
    }

    static void register(StubServer s) {
        server = s;
        seed = s.list("Notifications").deepCopy();
        // a page of the user's notifications older than MaxDate; NumberDisplay = the unread ones (the badge)
        s.route("POST", API + "getbydate", c -> {
            JsonObject body = c.body();
            LocalDateTime max = time(str(body, "MaxDate"));
            boolean unreadOnly = StubServer.integer(body, "QuickFilter", 0) == UNREAD;
            List<JsonObject> found = new ArrayList<>();
            int unread = 0;
            for (JsonObject n : mine(s, c, str(body, "AppCode"))) {
                if (!viewed(n)) unread++;
                if ((max == null || time(str(n, "CreatedDate")).isBefore(max)) && !(unreadOnly && viewed(n))) found.add(n);
            }
            found.sort((a, b) -> time(str(b, "CreatedDate")).compareTo(time(str(a, "CreatedDate"))));
            JsonObject data = new JsonObject();
            data.addProperty("NumberDisplay", unread);
            data.add("Data", StubServer.GSON.toJsonTree(StubServer.page(found, 1, StubServer.integer(body, "Limit", 30))));
            return ok(data);
        });

        s.route("POST", API + "updateisviewed/{id}", c -> {
            for (JsonObject n : mine(s, c, null)) {
                if (c.param("id").equalsIgnoreCase(str(n, "Id"))) {
                    n.addProperty("IsView", true);
                    n.addProperty("IsNew", false);
                    return ok(true);
                }
            }
            return refuse("Không tìm thấy thông báo");
        });

        s.route("POST", API + "markallasread/{appCode}", c -> {
            List<JsonObject> list = mine(s, c, c.param("appCode"));
            if (list.isEmpty()) return refuse("Không có thông báo của ứng dụng " + c.param("appCode"));
            for (JsonObject n : list) {
                n.addProperty("IsView", true);
                n.addProperty("IsNew", false);
            }
            return ok(true);
        });

        // the employee's export (or download, Type "1") log behind a warning, newest first, paged
        s.route("POST", "/APIS/RecruitmentMobileAPI/api/UserExportLog/get-employee-log", c -> {
            JsonObject body = c.body();
            JsonElement p = StubServer.get(body, "CustomParam");
            JsonObject who = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            if (str(who, "UserID") == null) return refuse("Thiếu nhân viên");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("ExportLogs")) {
                JsonObject log = e.getAsJsonObject();
                if (str(who, "UserID").equalsIgnoreCase(str(log, "UserID"))
                        && String.valueOf(str(who, "Type")).equals(String.valueOf(str(log, "Type")))) found.add(log);
            }
            found.sort((a, b) -> time(str(b, "CreatedDate")).compareTo(time(str(a, "CreatedDate"))));
            JsonArray rows = new JsonArray();
            for (JsonObject log : StubServer.page(found, StubServer.integer(body, "PageIndex", 1), StubServer.integer(body, "PageSize", 20))) {
                JsonObject row = new JsonObject();
                row.add("ID", log.get("ID"));
                row.addProperty("CreatedDate", time(str(log, "CreatedDate")).format(APP_DATE));
                row.add("ExportCount", log.get("ExportCount"));
                rows.add(row);
            }
            return ok(rows);
        });
    }

    /** What the backend does before it sends a push: the notification (JSON) joins the list. For tests, through the system class loader. */
    public static void add(String json) {
        synchronized (server) {
            server.list("Notifications").add(JsonParser.parseString(json));
        }
    }

    /** Back to the seed's notifications. For tests, as add. */
    public static void reset() {
        synchronized (server) {
            server.data.add("Notifications", seed.deepCopy());
        }
    }

    /** The session user's notifications in the session company (of one app when appCode is given). */
    private static List<JsonObject> mine(StubServer s, StubServer.Call c, String appCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("Notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (str(c.session.user, "UserID").equalsIgnoreCase(str(n, "UserID"))
                    && str(c.session.tenant, "TenantID").equalsIgnoreCase(str(n, "TenantID"))
                    && (appCode == null || appCode.equalsIgnoreCase(str(n, "AppCode")))) list.add(n);
        }
        return list;
    }

    /** A refusal whose message the app shows (BaseResponse.getErrorMessage reads ValidateInfo[0].ErrorMessage). */
    private static JsonObject refuse(String message) {
        JsonObject reply = fail(200, 0, message);
        JsonObject info = new JsonObject();
        info.addProperty("ErrorMessage", message);
        reply.getAsJsonArray("ValidateInfo").add(info);
        return reply;
    }

    private static boolean viewed(JsonObject n) {
        JsonElement v = n.get("IsView");
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    /** ISO date-time with or without zone (a zone is turned to UTC); null when missing. */
    private static LocalDateTime time(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return OffsetDateTime.parse(text.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
        } catch (Exception e) {
            return LocalDateTime.parse(text);
        }
    }
}
