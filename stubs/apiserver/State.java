// Stand-in for the app's back-end server: the in-memory state (tables of JSON rows seeded from
// seed.json), the shared views of rows and the list filter/order/page helper.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Holds the server's in-memory data: load reads /apiserver/seed.json and puts each top-level array
 * into a Table of that name, keeping a row's id or giving it the next one, so nextId always stays
 * above the largest id seen. It also decodes the base64 files and dates the seeded tickets
 * relative to the current time in UTC+8. Routes share the lookup helpers and the views that copy a
 * row and attach its superiors, district full name or brief company and user rows. page sorts by
 * the requested keys with id breaking ties, then cuts out page "start" of "size" rows.
 */
final class State {
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final int ROLE_ADMIN = 1;
    static final int ROLE_STAFF = 2;

    /** Rows of one kind by id. */
    static final class Table {
        final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        int nextId = 1;

        JsonObject get(int id) {
            return rows.get(id);
        }

        JsonObject add(JsonObject row) {
            if (!row.has("id")) {
                row.addProperty("id", nextId);
            }
            int id = row.get("id").getAsInt();
            rows.put(id, row);
            nextId = Math.max(nextId, id + 1);
            return row;
        }

        void remove(int id) {
            rows.remove(id);
        }

        List<JsonObject> where(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows.values()) {
                if (test.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }
    }

    final String base;
    final Map<String, Table> tables = new HashMap<>();
    JsonObject quotations = new JsonObject();
    JsonObject inventories = new JsonObject();
    final Map<String, byte[]> files = new HashMap<>();
    int nextFile = 1;
    /** phone → last SMS code. */
    final Map<String, String> codes = new HashMap<>();
    /** access token → {userId, companyId}. */
    final Map<String, int[]> tokens = new HashMap<>();
    /** refresh token → userId. */
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** "userId|yyyy-MM-dd" → invoice lookups that day. */
    final Map<String, Integer> invoiceLookups = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    private State(String base) {
        this.base = base;
    }

    /** Loads /apiserver/seed.json from the class path; "${base}" in it becomes this server's address. */
    static State load(String base) throws IOException {
        State s = new State(base);
        String text;
        try (InputStream in = State.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in == null) {
                throw new IOException("/apiserver/seed.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("${base}", base);
        }
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                Table t = s.t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    t.add(row.getAsJsonObject());
                }
            }
        }
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            s.files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        s.quotations = seed.getAsJsonObject("quotations");
        s.inventories = seed.getAsJsonObject("inventories");
        // Seeded tickets are dated relative to now, so that the reports have something to count.
        OffsetDateTime now = OffsetDateTime.now(ZONE);
        for (JsonObject ticket : s.t("tickets").rows.values()) {
            OffsetDateTime open = now.minusHours(ticket.remove("hoursAgo").getAsLong());
            ticket.addProperty("openTime", ISO.format(open));
            ticket.addProperty("expireTime", ISO.format(open.plusHours(12)));
            ticket.addProperty("status", 1);
            JsonElement approved = ticket.remove("approvedHoursAgo");
            if (approved != null) {
                ticket.addProperty("status", 2);
                ticket.addProperty("approveTime", ISO.format(now.minusHours(approved.getAsLong())));
            }
        }
        return s;
    }

    Table t(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table();
            tables.put(name, t);
        }
        return t;
    }

    static String now() {
        return ISO.format(OffsetDateTime.now(ZONE));
    }

    static OffsetDateTime time(JsonObject row, String key) {
        return OffsetDateTime.parse(row.get(key).getAsString(), ISO);
    }

    static int i(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    static String s(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray jsonArray(String json) throws ApiError {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.bad("参数格式错误");
        }
    }

    static JsonObject data(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- lists ----

    /**
     * Orders rows by the comma-separated "sort" keys (default id, id always last) in "order"
     * (asc/desc, default asc), takes page "start" of "size" rows (default 10) and maps each row.
     */
    static JsonArray page(List<JsonObject> rows, Call c, Function<JsonObject, JsonElement> view) throws ApiError {
        String sort = c.p("sort") == null || c.p("sort").isEmpty() ? "id" : c.p("sort") + ",id";
        Comparator<JsonObject> cmp = null;
        for (String key : sort.split(",")) {
            final String k = key.trim();
            Comparator<JsonObject> one = (a, b) -> compare(a.get(k), b.get(k));
            cmp = cmp == null ? one : cmp.thenComparing(one);
        }
        if ("desc".equalsIgnoreCase(c.p("order"))) {
            cmp = cmp.reversed();
        }
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(cmp);
        int size = c.intP("size", 10);
        int start = c.intP("start", 0);
        JsonArray out = new JsonArray();
        for (int n = start * size; n < sorted.size() && n < (start + 1) * size; n++) {
            out.add(view.apply(sorted.get(n)));
        }
        return out;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || !a.isJsonPrimitive();
        boolean nb = b == null || !b.isJsonPrimitive();
        if (na || nb) {
            return Boolean.compare(!na, !nb);
        }
        JsonPrimitive pa = a.getAsJsonPrimitive();
        JsonPrimitive pb = b.getAsJsonPrimitive();
        if (pa.isNumber() && pb.isNumber()) {
            return Double.compare(pa.getAsDouble(), pb.getAsDouble());
        }
        if (pa.isBoolean() && pb.isBoolean()) {
            return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
        }
        return pa.getAsString().compareTo(pb.getAsString());
    }

    // ---- views shared by several routes ----

    JsonObject userByPhone(String phone) {
        for (JsonObject u : t("users").rows.values()) {
            if (phone.equals(s(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    /** The user-company row of a user in a company, or null. */
    JsonObject membership(int userId, int companyId) {
        for (JsonObject uc : t("userCompanies").rows.values()) {
            if (i(uc, "userId") == userId && i(uc, "companyId") == companyId) {
                return uc;
            }
        }
        return null;
    }

    boolean isAdmin(int userId, int companyId) {
        JsonObject uc = membership(userId, companyId);
        return uc != null && i(uc, "roleId") == ROLE_ADMIN;
    }

    /** A tree node with its chain of superiors ("superior": {...}). */
    JsonObject node(String table, int id) {
        JsonObject row = t(table).get(id);
        if (row == null) {
            return null;
        }
        JsonObject v = row.deepCopy();
        JsonObject sup = row.has("superiorId") ? node(table, i(row, "superiorId")) : null;
        if (sup != null) {
            v.add("superior", sup);
        }
        return v;
    }

    JsonObject district(JsonObject row) {
        JsonObject v = row.deepCopy();
        String full = "";
        for (JsonObject d = row; d != null; d = d.has("superiorId") ? t("districts").get(i(d, "superiorId")) : null) {
            full = s(d, "name") + full;
        }
        v.addProperty("fullName", full);
        return v;
    }

    JsonObject brief(String table, int id, String... keys) {
        JsonObject row = t(table).get(id);
        if (row == null) {
            return null;
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        for (String k : keys) {
            if (row.has(k)) {
                v.add(k, row.get(k));
            }
        }
        return v;
    }

    JsonObject storage(JsonObject row) {
        JsonObject v = row.deepCopy();
        v.addProperty("price", String.valueOf(row.get("price").getAsDouble()));
        v.add("category", node("categories", i(row, "categoryId")));
        v.add("warehouse", node("warehouses", i(row, "warehouseId")));
        v.add("company", brief("companies", i(row, "companyId"), "name"));
        v.add("user", brief("users", i(row, "userId"), "name", "phone"));
        return v;
    }

    JsonObject userDetails(JsonObject user) {
        JsonObject v = user.deepCopy();
        JsonArray roles = new JsonArray();
        JsonArray maps = new JsonArray();
        for (JsonObject uc : t("userCompanies").where(r -> i(r, "userId") == i(user, "id"))) {
            JsonPrimitive role = new JsonPrimitive(i(uc, "roleId"));
            if (!roles.contains(role)) {
                roles.add(role);
            }
            JsonObject m = uc.deepCopy();
            m.add("company", t("companies").get(i(uc, "companyId")).deepCopy());
            maps.add(m);
        }
        v.add("rolesIds", roles);
        v.add("userCompanyMaps", maps);
        return v;
    }
}
