// Stands in for the backend's e-mail services of a candidate: its threads, a thread's e-mails, the templates (paged) and their merge fields.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seed keys: Emails (a reply carries ParentEmailID, its thread's first e-mail; State 3 = deleted),
 * EmailTemplates, EmailMixFields. Candidate/sendMail (CandidateRoutes) adds to Emails.
 */
class EmailRoutes {
    static final String M = "/APIS/RecruitmentMobileAPI/API/";

    static void register(StubServer s) {
        // The candidate's threads, newest first: each first e-mail with its count and replies
        s.route("GET", M + "email/getallmail/{candidateID}", c -> {
            List<JsonObject> roots = new ArrayList<>();
            for (JsonObject m : CandidateRoutes.of(s.list("Emails"), "CandidateID", c.param("candidateID"))) {
                if (live(m) && StubServer.str(m, "ParentEmailID") == null) {
                    JsonObject root = m.deepCopy();
                    List<JsonObject> replies = thread(s, StubServer.str(m, "EmailID"));
                    replies.remove(0);
                    root.addProperty("EmailChild", replies.size() + 1);
                    root.add("EmailReplys", StubServer.GSON.toJsonTree(replies));
                    roots.add(root);
                }
            }
            roots.sort((a, b) -> String.valueOf(StubServer.str(b, "CreatedDate")).compareTo(String.valueOf(StubServer.str(a, "CreatedDate"))));
            return StubServer.ok(StubServer.GSON.toJsonTree(roots));
        });
        // The e-mails of a thread, oldest first
        s.route("GET", M + "email/group/{emailId}", c -> {
            JsonObject root = StubServer.find(s.list("Emails"), "EmailID", c.param("emailId"));
            if (root == null || !live(root)) return StubServer.fail(200, 0, "E-mail not found");
            return StubServer.ok(StubServer.GSON.toJsonTree(thread(s, c.param("emailId"))));
        });
        s.route("POST", M + "EmailTemplate/getEmailTemplatePaging", c -> {
            StubServer.Page page = StubServer.query(s.list("EmailTemplates"), c.body());
            JsonObject data = new JsonObject();
            data.add("PageData", StubServer.GSON.toJsonTree(page.items));
            data.addProperty("Total", page.total);
            return StubServer.ok(data);
        });
        s.route("GET", M + "EmailTemplate/allmixedfield", c -> StubServer.ok(s.list("EmailMixFields")));
    }

    static boolean live(JsonObject m) {
        return StubServer.integer(m, "State", 0) != 3;
    }

    /** The first e-mail of the thread, then its replies by date. */
    static List<JsonObject> thread(StubServer s, String rootId) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : s.list("Emails")) {
            JsonObject m = e.getAsJsonObject();
            if (!live(m)) continue;
            if (rootId.equals(StubServer.str(m, "EmailID"))) all.add(m);
            else if (rootId.equals(StubServer.str(m, "ParentEmailID"))) replies.add(m);
        }
        replies.sort((a, b) -> String.valueOf(StubServer.str(a, "CreatedDate")).compareTo(String.valueOf(StubServer.str(b, "CreatedDate"))));
        all.addAll(replies);
        return all;
    }

    /** "Name <address>, ..." of a recipient list as the app sends it. */
    static String addresses(JsonArray users) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            String name = StubServer.str(u, "DisplayName");
            if (b.length() > 0) b.append(", ");
            b.append(name == null || name.isEmpty() ? StubServer.str(u, "Email") : name + " <" + StubServer.str(u, "Email") + ">");
        }
        return b.toString();
    }
}
