// Stands in for the system-error notice service the app asks at start (SystemErrorNotification): the notice shown for an app code.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

class SystemRoutes {
    static void register(StubServer s) {
        // The active notice for the app code (seed "SystemNotices"), or no data when there is none.
        s.open("GET", "/APIS/SystemNotification/api/notification", c -> {
            for (JsonElement e : s.list("SystemNotices")) {
                JsonObject notice = e.getAsJsonObject();
                if (c.query("appCode") != null && c.query("appCode").equalsIgnoreCase(StubServer.str(notice, "AppCode"))
                        && "true".equals(StubServer.str(notice, "Active"))) {
                    return StubServer.ok(notice);
                }
            }
            return StubServer.ok(JsonNull.INSTANCE);
        });
    }
}
