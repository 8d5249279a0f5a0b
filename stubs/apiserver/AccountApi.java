// Stand-in for the app's back-end server: /account/* (codes, users, tokens, staff, companies,
// districts, authentications, cards), /resource/resources/put-oss and /message/*.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import static apiserver.ApiServer.obj;
import static apiserver.State.data;
import static apiserver.State.i;
import static apiserver.State.s;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ApiServer.Routes r, State st) {
        r.on("POST", "/account/validate-codes", false, c -> {
            String phone = c.need("phone");
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            c.status = 201;
            return null;
        });

        r.on("POST", "/account/users/register", false, c -> {
            String phone = c.need("phone");
            if (st.userByPhone(phone) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            checkCode(st, phone, c.p("validateCode"));
            JsonObject user = st.t("users").add(obj("phone", phone, "name", c.p("name") == null ? "" : c.p("name")));
            c.status = 201;
            return user;
        });

        r.on("POST", "/account/oauth/token", false, c -> {
            String basic = c.authorization != null && c.authorization.startsWith("Basic ")
                    ? new String(Base64.getDecoder().decode(c.authorization.substring(6).trim())) : "";
            if (!basic.equals("browser:")) {
                throw ApiError.oauth(401, "unauthorized", "Bad client credentials");
            }
            String grant = String.valueOf(c.p("grant_type"));
            if (grant.equals("password")) {
                JsonObject user = c.p("username") == null ? null : st.userByPhone(c.p("username"));
                String code = user == null ? null : st.codes.get(c.p("username"));
                if (code == null || !code.equals(c.p("password"))) {
                    throw ApiError.oauth(400, "invalid_grant", "Bad credentials");
                }
                String refresh = st.token();
                st.refreshTokens.put(refresh, i(user, "id"));
                return issue(st, i(user, "id"), -1, refresh);
            } else if (grant.equals("refresh_token")) {
                String refresh = String.valueOf(c.p("refresh_token"));
                Integer userId = st.refreshTokens.get(refresh);
                if (userId == null) {
                    throw ApiError.oauth(400, "invalid_grant", "Invalid refresh token: " + refresh);
                }
                int companyId = c.intP("companyId", -1);
                if (companyId != -1 && st.membership(userId, companyId) == null) {
                    throw ApiError.noRight();
                }
                return issue(st, userId, companyId, refresh);
            }
            throw ApiError.oauth(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
        });

        // ---- users and staff ----

        r.on("GET", "/account/user-companies", true, c -> {
            State.Table ucs = st.t("userCompanies");
            if (c.p("userId") != null) {
                int userId = c.intP("userId", -1);
                if (userId != c.userId) {
                    throw ApiError.noRight();
                }
                return data(State.page(ucs.where(u -> i(u, "userId") == userId), c, JsonObject::deepCopy));
            }
            int companyId = c.p("companyId") != null ? c.intP("companyId", -1) : c.company();
            if (st.membership(c.userId, companyId) == null) {
                throw ApiError.noRight();
            }
            return data(State.page(ucs.where(u -> i(u, "companyId") == companyId), c, JsonObject::deepCopy));
        });

        r.on("DELETE", "/account/user-companies/{id}", true, c -> {
            JsonObject uc = st.t("userCompanies").get(c.var("id"));
            if (uc == null) {
                throw ApiError.notFound("员工不存在");
            }
            if (!st.isAdmin(c.userId, i(uc, "companyId"))) {
                throw ApiError.noRight();
            }
            st.t("userCompanies").remove(i(uc, "id"));
            for (JsonObject card : st.t("cards").where(k -> i(k, "userCompanyId") == i(uc, "id"))) {
                st.t("cards").remove(i(card, "id"));
            }
            return null;
        });

        r.on("GET", "/account/users/is-company-admin", true, c ->
                obj("isCompanyAdmin", c.companyId != -1 && st.isAdmin(c.userId, c.companyId)));

        r.on("GET", "/account/users/{userId}", true, c -> {
            int userId = c.var("userId");
            JsonObject user = st.t("users").get(userId);
            if (user == null) {
                throw ApiError.notFound("用户不存在");
            }
            // A token bound to a company the caller has since been removed from has no right here.
            if (c.companyId != -1 && st.membership(c.userId, c.companyId) == null) {
                throw ApiError.noRight();
            }
            boolean colleague = c.companyId != -1 && st.membership(c.userId, c.companyId) != null
                    && st.membership(userId, c.companyId) != null;
            if (userId != c.userId && !colleague) {
                throw ApiError.noRight();
            }
            return st.userDetails(user);
        });

        r.on("POST", "/account/users/company-users", true, c -> {
            int companyId = c.company();
            if (!st.isAdmin(c.userId, companyId)) {
                throw ApiError.noRight();
            }
            String phone = c.need("phone");
            String name = c.need("name");
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                user = st.t("users").add(obj("phone", phone, "name", name));
            } else if (st.membership(i(user, "id"), companyId) != null) {
                throw ApiError.bad("该用户已是本公司员工");
            }
            JsonObject uc = st.t("userCompanies").add(obj("userId", i(user, "id"), "companyId", companyId,
                    "roleId", State.ROLE_STAFF, "userName", name, "position", c.p("position"), "userAvatar", c.p("avatar")));
            c.status = 201;
            return uc;
        });

        r.on("PUT", "/account/users/company-users", true, c -> {
            JsonObject uc = st.t("userCompanies").get(c.intP("userCompanyId", -1));
            if (uc == null) {
                throw ApiError.notFound("员工不存在");
            }
            if (i(uc, "userId") != c.userId && !st.isAdmin(c.userId, i(uc, "companyId"))) {
                throw ApiError.noRight();
            }
            if (c.p("phone") != null) {
                JsonObject other = st.userByPhone(c.p("phone"));
                if (other != null && i(other, "id") != i(uc, "userId")) {
                    throw ApiError.bad("该手机号已注册");
                }
                st.t("users").get(i(uc, "userId")).addProperty("phone", c.p("phone"));
            }
            copy(c, uc, "avatar", "userAvatar");
            copy(c, uc, "name", "userName");
            copy(c, uc, "position", "position");
            return uc;
        });

        r.on("POST", "/account/users/change-phone", true, c -> {
            String phone = c.need("newPhone");
            checkCode(st, phone, c.p("newValidateCode"));
            if (st.userByPhone(phone) != null) {
                throw ApiError.bad("该手机号已注册");
            }
            JsonObject user = st.t("users").get(c.userId);
            user.addProperty("phone", phone);
            return user;
        });

        // ---- companies and districts ----

        r.on("GET", "/account/companies", true, c -> {
            Set<String> ids = c.p("idIn") == null ? null : idSet(c.p("idIn"));
            return data(State.page(st.t("companies").where(co -> ids == null
                    ? st.membership(c.userId, i(co, "id")) != null
                    : ids.contains(String.valueOf(i(co, "id")))), c, JsonObject::deepCopy));
        });

        r.on("GET", "/account/companies/{companyId}", true, c -> ownCompany(st, c));

        r.on("PUT", "/account/companies/{companyId}", true, c -> {
            JsonObject co = ownCompany(st, c);
            for (String k : new String[]{"companyProfile", "invoiceCompany", "irdNumber", "billPhone", "openBank",
                    "bankAcct", "business"}) {
                copy(c, co, k, k);
            }
            if (c.p("images") != null) {
                co.add("images", State.jsonArray(c.p("images")));
            }
            return co;
        });

        r.on("GET", "/account/districts", true, c -> {
            Set<String> ids = c.p("idIn") == null ? null : idSet(c.p("idIn"));
            int level = c.intP("level", -1);
            int superiorId = c.intP("superiorId", -1);
            return data(State.page(st.t("districts").where(d ->
                    (ids == null || ids.contains(String.valueOf(i(d, "id"))))
                            && (level == -1 || i(d, "level") == level)
                            && (superiorId == -1 || i(d, "superiorId") == superiorId)), c, st::district));
        });

        r.on("GET", "/account/districts/{id}", true, c -> {
            JsonObject d = st.t("districts").get(c.var("id"));
            if (d == null) {
                throw ApiError.notFound("地区不存在");
            }
            return st.district(d);
        });

        // ---- authentications ----

        r.on("GET", "/account/authentications", true, c ->
                data(State.page(st.t("authentications").where(a -> i(a, "userId") == c.userId), c, JsonObject::deepCopy)));

        r.on("POST", "/account/authentications", true, c -> {
            JsonObject a = obj("userId", c.userId, "status", 0, "requestTime", State.now());
            for (String k : new String[]{"companyName", "companyAddress", "companyDetailAddress", "companyLicenseImage",
                    "userAvatar", "userName", "userIdNum"}) {
                a.addProperty(k, c.need(k));
            }
            c.status = 201;
            return st.t("authentications").add(a);
        });

        r.on("DELETE", "/account/authentications/{id}", true, c -> {
            JsonObject a = st.t("authentications").get(c.var("id"));
            if (a == null) {
                throw ApiError.notFound("认证不存在");
            }
            if (i(a, "userId") != c.userId) {
                throw ApiError.noRight();
            }
            st.t("authentications").remove(i(a, "id"));
            return null;
        });

        // ---- cards ----

        r.on("GET", "/account/cards", true, c -> {
            int companyId = c.company();
            int owner = c.intP("userCompany.user.id", -1);
            return data(State.page(st.t("cards").where(k -> {
                JsonObject uc = st.t("userCompanies").get(i(k, "userCompanyId"));
                return i(uc, "companyId") == companyId && (owner == -1 || i(uc, "userId") == owner);
            }), c, k -> card(st, k)));
        });

        r.on("GET", "/account/cards/{id}", true, c -> card(st, findCard(st, c, false)));

        r.on("POST", "/account/cards", true, c -> {
            JsonObject uc = st.membership(c.userId, c.company());
            if (uc == null) {
                throw ApiError.noRight();
            }
            JsonObject k = obj("userCompanyId", i(uc, "id"));
            writeCard(c, k);
            c.status = 201;
            return card(st, st.t("cards").add(k));
        });

        r.on("PUT", "/account/cards/{id}", true, c -> {
            JsonObject k = findCard(st, c, true);
            writeCard(c, k);
            return card(st, k);
        });

        r.on("DELETE", "/account/cards/{id}", true, c -> {
            st.t("cards").remove(i(findCard(st, c, true), "id"));
            return null;
        });

        // ---- uploads ----

        r.on("POST", "/resource/resources/put-oss", true, c -> {
            if (c.fileBytes == null) {
                throw ApiError.bad("缺少文件 file");
            }
            int dot = c.fileName.lastIndexOf('.');
            String ext = dot < 0 ? "bin" : c.fileName.substring(dot + 1).toLowerCase();
            String name = (st.nextFile++) + "." + ext;
            st.files.put(name, c.fileBytes);
            return obj("url", st.base + "/files/" + name);
        });

        // ---- mails ----

        r.on("GET", "/message/mails", true, c -> {
            if (c.intP("userId", -1) != c.userId) {
                throw ApiError.noRight();
            }
            String roleId = c.p("roleId") == null ? "" : c.p("roleId");
            return data(State.page(st.t("mails").where(m -> m.has("userId") ? i(m, "userId") == c.userId
                    : !m.has("roleId") || String.valueOf(i(m, "roleId")).equals(roleId)), c, m -> {
                JsonObject v = m.deepCopy();
                v.remove("readBy");
                v.addProperty("unread", !m.getAsJsonArray("readBy").contains(new JsonPrimitive(c.userId)));
                return v;
            }));
        });

        ApiServer.Handler read = c -> {
            if (c.var("userId") != c.userId) {
                throw ApiError.noRight();
            }
            JsonObject m = st.t("mails").get(c.var("mailId"));
            if (m == null) {
                throw ApiError.notFound("消息不存在");
            }
            JsonArray readBy = m.getAsJsonArray("readBy");
            if (!readBy.contains(new JsonPrimitive(c.userId))) {
                readBy.add(c.userId);
            }
            return null;
        };
        r.on("DELETE", "/message/unread-mails/{userId}/{roleId}/{mailId}", true, read);
        // An empty role id leaves "//" in the path, which folds to one slash.
        r.on("DELETE", "/message/unread-mails/{userId}/{mailId}", true, read);
    }

    private static JsonObject issue(State st, int userId, int companyId, String refresh) {
        String access = st.token();
        st.tokens.put(access, new int[]{userId, companyId});
        return obj("access_token", access, "token_type", "bearer", "refresh_token", refresh, "expires_in", 43199,
                "scope", "ui", "user_id", userId, "company_id", companyId);
    }

    private static void checkCode(State st, String phone, String code) throws ApiError {
        String expected = st.codes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
    }

    private static void copy(Call c, JsonObject row, String param, String key) {
        if (c.p(param) != null) {
            row.addProperty(key, c.p(param));
        }
    }

    private static Set<String> idSet(String json) throws ApiError {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : State.jsonArray(json)) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static JsonObject ownCompany(State st, Call c) throws ApiError {
        int companyId = c.var("companyId");
        JsonObject co = st.t("companies").get(companyId);
        if (co == null) {
            throw ApiError.notFound("公司不存在");
        }
        if (st.membership(c.userId, companyId) == null) {
            throw ApiError.noRight();
        }
        return co;
    }

    /** A card by path id; for changes only its owner or an admin of its company may go on. */
    private static JsonObject findCard(State st, Call c, boolean change) throws ApiError {
        JsonObject k = st.t("cards").get(c.var("id"));
        if (k == null) {
            throw ApiError.notFound("名片不存在");
        }
        JsonObject uc = st.t("userCompanies").get(i(k, "userCompanyId"));
        if (change && i(uc, "userId") != c.userId && !st.isAdmin(c.userId, i(uc, "companyId"))) {
            throw ApiError.noRight();
        }
        return k;
    }

    private static void writeCard(Call c, JsonObject k) throws ApiError {
        for (String key : new String[]{"name", "surname", "avatar", "telephone", "businessScope", "officePhone",
                "address", "phone"}) {
            copy(c, k, key, key);
        }
        if (c.p("images") != null) {
            k.add("images", State.jsonArray(c.p("images")));
        }
    }

    /** A card with its owner (userCompany) and the company's name and full address where the card has none. */
    private static JsonObject card(State st, JsonObject k) {
        JsonObject v = k.deepCopy();
        JsonObject uc = st.t("userCompanies").get(i(k, "userCompanyId"));
        JsonObject user = st.t("users").get(i(uc, "userId"));
        JsonObject co = st.t("companies").get(i(uc, "companyId"));
        v.add("userCompany", uc.deepCopy());
        v.addProperty("userName", s(uc, "userName"));
        v.addProperty("phone", s(k, "phone") != null ? s(k, "phone") : s(user, "phone"));
        v.addProperty("companyName", s(k, "name") != null ? s(k, "name") : s(co, "name"));
        // A company keeps the street part of its address; the district gives the rest.
        v.addProperty("companyAddress", s(k, "address") != null ? s(k, "address")
                : s(st.district(st.t("districts").get(i(co, "districtId"))), "fullName") + s(co, "address"));
        if (!k.has("avatar")) {
            v.addProperty("avatar", s(uc, "userAvatar"));
        }
        if (!k.has("images")) {
            v.add("images", new JsonArray());
        }
        return v;
    }
}
