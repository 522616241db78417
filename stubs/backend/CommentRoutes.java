// Stands in for the backend's candidate comment services: a candidate's comments, save (add / edit), delete, a comment's edit history.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Seed keys: Comments (the app's Comment: CandidateCommentID, CandidateID, ParentCommentID 0 for a thread, UserID,
 * CommentPersonName, CommentContent, CreatedDate, ModifiedDate, IsEdit), CommentHistories (CommentHistoryID; earlier
 * versions of a comment, CandidateCommentID, CreatedDate = when that version was written). Edit and delete: the author, or the
 * author of the thread a reply sits in.
 */
class CommentRoutes {
    static final String M = "/APIS/RecruitmentMobileAPI/API/CandidateComment/";

    static void register(StubServer s) {
        s.route("GET", M + "getcomment/{id}", c -> {
            if (CandidateRoutes.candidate(s, c.param("id")) == null) return refuse("Ứng viên không tồn tại");
            return StubServer.ok(StubServer.GSON.toJsonTree(CandidateRoutes.of(s.list("Comments"), "CandidateID", c.param("id"))));
        });
        // the versions newest first, the comment as first written last
        s.route("GET", M + "getListHistoryComment/{id}", c -> {
            JsonObject cur = StubServer.find(s.list("Comments"), "CandidateCommentID", c.param("id"));
            if (cur == null) return refuse("Bình luận không tồn tại");
            JsonArray out = new JsonArray();
            JsonObject now = cur.deepCopy();
            now.addProperty("CreatedDate", StubServer.str(cur, "ModifiedDate"));
            out.add(now);
            java.util.List<JsonObject> old = CandidateRoutes.of(s.list("CommentHistories"), "CandidateCommentID", c.param("id"));
            for (int i = old.size() - 1; i >= 0; i--) out.add(old.get(i));
            return StubServer.ok(out);
        });
        // State 1 adds (a reply names its thread in ParentCommentID), 2 edits the content and mentions
        s.route("POST", M + "save", c -> {
            JsonObject b = c.body(), user = c.session.user;
            String content = StubServer.str(b, "CommentContent");
            if (content == null || content.trim().isEmpty()) return refuse("Nội dung bình luận không được để trống");
            if (StubServer.integer(b, "State", 1) == 2) {
                JsonObject cur = StubServer.find(s.list("Comments"), "CandidateCommentID", StubServer.str(b, "CandidateCommentID"));
                if (cur == null) return refuse("Bình luận không tồn tại");
                if (!mayChange(s, cur, user)) return refuse("Bạn không có quyền sửa bình luận này");
                JsonObject old = cur.deepCopy();
                old.addProperty("CreatedDate", StubServer.str(cur, "ModifiedDate"));
                s.list("CommentHistories").add(old);
                cur.addProperty("CommentContent", content);
                cur.addProperty("ListTagUserIDs", StubServer.str(b, "ListTagUserIDs"));
                cur.addProperty("ModifiedDate", EvaluationRoutes.now());
                cur.addProperty("IsEdit", 1);
                return StubServer.ok(cur);
            }
            if (CandidateRoutes.candidate(s, StubServer.str(b, "CandidateID")) == null) return refuse("Ứng viên không tồn tại");
            int parent = StubServer.integer(b, "ParentCommentID", 0);
            JsonObject thread = StubServer.find(s.list("Comments"), "CandidateCommentID", String.valueOf(parent));
            if (parent > 0 && (thread == null || StubServer.integer(thread, "ParentCommentID", 0) > 0
                    || StubServer.integer(thread, "CandidateID", 0) != StubServer.integer(b, "CandidateID", 0))) {
                return refuse("Bình luận không tồn tại");
            }
            JsonObject n = new JsonObject();
            n.addProperty("CandidateCommentID", CandidateRoutes.nextId(s.list("Comments"), "CandidateCommentID"));
            n.addProperty("CandidateID", StubServer.integer(b, "CandidateID", 0));
            n.addProperty("ParentCommentID", parent);
            n.addProperty("UserID", StubServer.str(user, "UserID"));
            n.addProperty("CommentPersonName", StubServer.str(user, "FullName"));
            n.addProperty("CommentContent", content);
            n.addProperty("ListTagUserIDs", StubServer.str(b, "ListTagUserIDs"));
            n.addProperty("CreatedDate", EvaluationRoutes.now());
            n.addProperty("ModifiedDate", EvaluationRoutes.now());
            n.addProperty("IsEdit", 0);
            s.list("Comments").add(n);
            return StubServer.ok(n);
        });
        // a thread goes with its replies
        s.route("DELETE", M + "delete", c -> {
            JsonArray asked = c.json().isJsonArray() ? c.json().getAsJsonArray() : new JsonArray();
            JsonArray gone = new JsonArray();
            for (JsonElement e : asked) {
                String id = StubServer.str(e.getAsJsonObject(), "CandidateCommentID");
                JsonObject cur = StubServer.find(s.list("Comments"), "CandidateCommentID", id);
                if (cur == null) return refuse("Bình luận không tồn tại");
                if (!mayChange(s, cur, c.session.user)) return refuse("Bạn không có quyền xóa bình luận này");
                for (int i = s.list("Comments").size() - 1; i >= 0; i--) {
                    JsonObject x = s.list("Comments").get(i).getAsJsonObject();
                    if (id.equals(StubServer.str(x, "CandidateCommentID")) || id.equals(StubServer.str(x, "ParentCommentID"))) {
                        gone.add(StubServer.integer(x, "CandidateCommentID", 0));
                        s.list("Comments").remove(i);
                    }
                }
            }
            return StubServer.ok(gone);
        });
    }

    /** A refusal whose message the app shows (it reads ValidateInfo[0].ErrorMessage). */
    static JsonObject refuse(String message) {
        JsonObject reply = StubServer.fail(200, 0, message), info = new JsonObject();
        info.addProperty("ErrorMessage", message);
        reply.getAsJsonArray("ValidateInfo").add(info);
        return reply;
    }

    /** The author, or the author of the thread the reply sits in. */
    static boolean mayChange(StubServer s, JsonObject comment, JsonObject user) {
        String me = StubServer.str(user, "UserID");
        if (me.equalsIgnoreCase(StubServer.str(comment, "UserID"))) return true;
        JsonObject thread = StubServer.find(s.list("Comments"), "CandidateCommentID", StubServer.str(comment, "ParentCommentID"));
        return thread != null && me.equalsIgnoreCase(StubServer.str(thread, "UserID"));
    }
}
