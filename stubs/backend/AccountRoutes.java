// Stands in for the backend's sign-in family (AuthenAPI account), licence check, user info, permissions, devices and update check.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.StubServer.fail;
import static backend.StubServer.find;
import static backend.StubServer.ok;
import static backend.StubServer.str;

/**
 * Seed: Users {UserName, Password, TenantIDs, TwoFactor, OtpCode, SsoCode, Permission, ...} and Tenants
 * {TenantID, TenantCode, TenantName, Tax, Applications}. A user of one company gets a session at login; one of
 * several gets a token to choose the company with (loginwithtenant); a two-factor user gets SubCode 8 and a
 * token that loginwithotp turns into a sign-in when the OTP is the user's OtpCode.
 */
final class AccountRoutes {
    private static final String AUTH = "/APIS/AuthenAPI/API/Account/";
    // SubCodes as LoginModel.handleSubCode and TwoFactorAuthModel read them
    private static final int BAD_ID_OR_PASSWORD = 1, TENANT_NOT_FOUND = 2, TENANT_NOT_ALLOWED = 3, TOKEN_INVALID = 4,
            TWO_FACTOR = 8, WRONG_OTP = 111;
    // LicenseEntity.NO_RIGHT_TO_ACCESS_THE_APP: the four callers show it as the licence alert
    private static final int LICENCE_BLOCKED = 9;

    /** A token given at sign-in: whose it is, the company if chosen, and whether the OTP is still due. */
    private static final class Grant {
        final JsonObject user;
        final JsonObject tenant;
        boolean otpDue;

        Grant(JsonObject user, JsonObject tenant, boolean otpDue) {
            this.user = user;
            this.tenant = tenant;
            this.otpDue = otpDue;
        }
    }

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Map<String, Grant> grants = new HashMap<>();
        Map<String, String> refreshTokens = new HashMap<>(); // refresh token of the account ID token -> UserID

        s.open("POST", AUTH + "login", c -> {
            JsonObject body = c.body();
            JsonObject user = user(s, str(body, "UserName"));
            if (user == null || !str(user, "Password").equals(str(body, "Password"))) {
                return fail(200, BAD_ID_OR_PASSWORD, "Tài khoản hoặc mật khẩu không đúng");
            }
            if (user.has("TwoFactor") && user.get("TwoFactor").getAsBoolean()) {
                JsonObject reply = fail(200, TWO_FACTOR, "Two-factor authentication required");
                JsonObject data = new JsonObject();
                data.add("AccessToken", token(grant(grants, user, null, true)));
                data.addProperty("IsMultiTenants", tenants(s, user).size() > 1);
                data.addProperty("MISAID", str(user, "MISAID"));
                data.addProperty("UseAppAuthenticator", false);
                data.addProperty("UseEmail", true);
                data.addProperty("UsePhoneNumber", false);
                reply.add("Data", data);
                return reply;
            }
            return signIn(s, c, grants, refreshTokens, user);
        });

        s.open("POST", AUTH + "loginwithotp", c -> {
            Grant g = grants.get(str(c.body(), "Token"));
            if (g == null) return fail(200, TOKEN_INVALID, "Token-Invalid token");
            if (!String.valueOf(str(g.user, "OtpCode")).equals(str(c.body(), "OTP"))) {
                return fail(200, WRONG_OTP, "OTP-Mã xác thực không đúng");
            }
            g.otpDue = false;
            return signIn(s, c, grants, refreshTokens, g.user);
        });

        s.open("POST", AUTH + "loginwithotpanotherway", c -> {
            String token = str(c.body(), "Token");
            Grant g = grants.get(token);
            if (g == null) return fail(200, TOKEN_INVALID, "Token-Invalid token");
            JsonObject data = new JsonObject();
            data.add("AccessToken", token(token));
            data.addProperty("Email", str(g.user, "Email"));
            data.addProperty("PhoneNumber", str(g.user, "Mobile"));
            return ok(data);
        });

        // the code stays the user's OtpCode, whichever way it is "sent"
        s.open("POST", AUTH + "resendotp", c -> grants.containsKey(str(c.body(), "Token"))
                ? ok(JsonNull.INSTANCE) : fail(200, TOKEN_INVALID, "Token-Invalid token"));

        s.open("POST", AUTH + "loginwithtenant", c -> {
            JsonObject body = c.body();
            Grant g = grants.get(str(body, "Token"));
            if (g == null || g.otpDue) return fail(200, TOKEN_INVALID, "Invalid token");
            JsonObject tenant = find(s.list("Tenants"), "TenantID", str(body, "TenantID"));
            if (tenant == null) return fail(200, TENANT_NOT_FOUND, "Tenant not found");
            if (!tenants(s, g.user).contains(tenant)) return fail(200, TENANT_NOT_ALLOWED, "Tenant not allowed");
            return tenantSignIn(s, c, grants, refreshTokens, g.user, tenant);
        });

        s.open("POST", "/APIS/AuthenAPI/api/Account/reloginbytoken", c -> {
            Grant g = grants.get(str(c.body(), "Token"));
            if (g == null || g.otpDue) return fail(200, TOKEN_INVALID, "Invalid token");
            return g.tenant != null ? tenantSignIn(s, c, grants, refreshTokens, g.user, g.tenant)
                    : signIn(s, c, grants, refreshTokens, g.user);
        });

        s.open("GET", "/APIS/AuthenAPI/api/Account/sso-callback", c -> {
            JsonObject user = find(s.list("Users"), "SsoCode", c.query("code"));
            return user == null ? fail(200, TOKEN_INVALID, "Invalid code") : signIn(s, c, grants, refreshTokens, user);
        });

        s.route("GET", "/APIS/AuthenAPI/API/account/refreshmisaidtoken", c -> {
            String userId = refreshTokens.get(c.query("refreshToken"));
            StubServer.Session session = s.sessions.get(String.valueOf(c.query("sessionID")));
            if (userId == null || session == null || !userId.equals(str(session.user, "UserID"))) {
                return fail(200, TOKEN_INVALID, "Invalid refresh token");
            }
            refreshTokens.remove(c.query("refreshToken"));
            return ok(idToken(refreshTokens, session.user));
        });

        s.route("GET", "/APIS/RecruitmentMobileAPI/API/License/checklicensesubscription", c -> {
            JsonObject licence = new JsonObject();
            licence.addProperty("Type", LICENCE_BLOCKED);
            licence.addProperty("Title", "Không có quyền sử dụng ứng dụng");
            licence.addProperty("Body", str(c.session.tenant, "TenantName") + " chưa có giấy phép sử dụng ứng dụng Tuyển dụng trên di động. Vui lòng liên hệ quản trị viên.");
            licence.addProperty("TextButton", "Đóng");
            licence.add("LinkButton", JsonNull.INSTANCE);
            return ok(licence);
        });

        s.route("GET", "/APIS/ManagementAPI/api/system/getuserinfor", c -> ok(user(c.session.user, c.session.tenant)));

        s.route("POST", "/APIS/RecruitmentAPI/api/User/GetAllPermission", c -> {
            JsonElement p = c.session.user.get("Permission");
            return ok(p != null ? p : new JsonObject());
        });

        s.route("POST", "/APIS/RecruitmentAPI/api/UserDevcie/registerdevice", c -> {
            JsonObject body = c.body();
            if (device(s, c) == null) {
                JsonObject d = new JsonObject();
                d.addProperty("UserID", str(c.session.user, "UserID"));
                d.addProperty("TenantID", str(c.session.tenant, "TenantID"));
                d.addProperty("DeviceToken", deviceToken(body));
                d.addProperty("DeviceType", StubServer.integer(body, "DeviceType", 1));
                s.list("Devices").add(d);
            }
            return ok(true);
        });

        s.route("POST", "/APIS/RecruitmentAPI/api/UserDevcie/unregisterdevice", c -> {
            JsonObject d = device(s, c);
            if (d != null) s.list("Devices").remove(d);
            return ok(true);
        });

        // Code 99 with SubCode 100 is what MainModel reads as "the app must be updated"
        s.route("POST", AUTH + "checkupdate", c -> {
            JsonObject update = s.data.getAsJsonObject("AppUpdate");
            int min = update == null ? 0 : StubServer.integer(update, str(c.body(), "DeviceOS"), 0);
            return StubServer.integer(c.body(), "AppVersion", 0) < min
                    ? fail(99, 100, "Vui lòng cập nhật phiên bản mới") : ok(JsonNull.INSTANCE);
        });
    }

    private static JsonObject user(StubServer s, String name) {
        JsonObject u = find(s.list("Users"), "UserName", name);
        return u != null ? u : find(s.list("Users"), "Email", name);
    }

    private static JsonArray tenants(StubServer s, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("TenantIDs")) {
            JsonObject t = find(s.list("Tenants"), "TenantID", id.getAsString());
            if (t != null) list.add(t);
        }
        return list;
    }

    private static String grant(Map<String, Grant> grants, JsonObject user, JsonObject tenant, boolean otpDue) {
        String token = UUID.randomUUID().toString().replace("-", "");
        grants.put(token, new Grant(user, tenant, otpDue));
        return token;
    }

    private static JsonObject token(String token) {
        JsonObject t = new JsonObject();
        t.addProperty("Token", token);
        t.addProperty("TokenExpired", java.time.LocalDateTime.now().plusDays(1).withNano(0).toString());
        return t;
    }

    /** Login reply (LoginResponse): one company = session and cookie; several = the list to choose from. */
    private static JsonObject signIn(StubServer s, StubServer.Call c, Map<String, Grant> grants, Map<String, String> refreshTokens,
                                     JsonObject user) {
        JsonArray tenants = tenants(s, user);
        boolean multi = tenants.size() > 1;
        JsonObject tenant = multi || tenants.size() == 0 ? null : tenants.get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("IsMultiTenants", multi);
        data.add("AccessToken", token(grant(grants, user, null, false)));
        data.addProperty("ContinueToken", grant(grants, user, null, false));
        data.addProperty("MISAID", str(user, "MISAID"));
        JsonArray list = new JsonArray();
        for (JsonElement t : tenants) {
            JsonObject item = t.getAsJsonObject().deepCopy();
            item.addProperty("MISAID", str(user, "MISAID"));
            list.add(item);
        }
        data.add("ListTenant", list);
        data.add("User", session(s, c, refreshTokens, user, tenant));
        return ok(data);
    }

    /** Company sign-in reply (TernantResponse): a session for that company and its cookie. */
    private static JsonObject tenantSignIn(StubServer s, StubServer.Call c, Map<String, Grant> grants, Map<String, String> refreshTokens,
                                           JsonObject user, JsonObject tenant) {
        JsonObject data = new JsonObject();
        data.addProperty("IsMultiTenants", tenants(s, user).size() > 1);
        data.addProperty("ContinueToken", grant(grants, user, tenant, false));
        data.add("User", session(s, c, refreshTokens, user, tenant));
        return ok(data);
    }

    /** The User of a reply; with a company, also a new session (SessionID and the x-sessionid cookie). */
    private static JsonObject session(StubServer s, StubServer.Call c, Map<String, String> refreshTokens, JsonObject user, JsonObject tenant) {
        JsonObject u = user(user, tenant);
        if (tenant != null) {
            StubServer.Session session = s.newSession(user, tenant);
            c.setCookie("x-sessionid", session.id);
            u.addProperty("SessionID", session.id);
            u.addProperty("MISAIDToken", StubServer.GSON.toJson(idToken(refreshTokens, user)));
        }
        return u;
    }

    private static JsonObject user(JsonObject user, JsonObject tenant) {
        JsonObject u = new JsonObject();
        for (String f : new String[]{"UserID", "UserName", "FullName", "Email", "Mobile", "AvatarURL"}) {
            u.addProperty(f, str(user, f));
        }
        u.addProperty("LoginName", str(user, "UserName"));
        u.addProperty("MISACode", str(user, "MISAID"));
        u.addProperty("Applications", tenant == null ? "Recruitment" : str(tenant, "Applications"));
        for (String f : new String[]{"TenantID", "TenantCode", "TenantName", "Tax"}) {
            u.addProperty(f, str(tenant, f));
        }
        return u;
    }

    private static JsonObject idToken(Map<String, String> refreshTokens, JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("AccessToken", UUID.randomUUID().toString());
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, str(user, "UserID"));
        t.addProperty("RefreshToken", refresh);
        return t;
    }

    private static String deviceToken(JsonObject body) {
        String token = str(body, "DeviceToken");
        return token != null ? token : str(body, "DeviceTokenID");
    }

    private static JsonObject device(StubServer s, StubServer.Call c) {
        String token = deviceToken(c.body());
        for (JsonElement e : s.list("Devices")) {
            JsonObject d = e.getAsJsonObject();
            if (String.valueOf(token).equals(str(d, "DeviceToken")) && str(c.session.user, "UserID").equals(str(d, "UserID"))) return d;
        }
        return null;
    }
}
