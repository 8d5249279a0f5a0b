// Stand-in for the app's back-end server: /permit/* (ticket categories, vehicle in-outs, exit
// tickets and their reports, park vehicle and trade counts) and /management/* (power, water and
// property streams, repairs).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.obj;
import static apiserver.State.data;
import static apiserver.State.i;
import static apiserver.State.s;

final class ParkApi {
    private ParkApi() {
    }

    static void register(ApiServer.Routes r, State st) {
        r.on("GET", "/permit/ticket-categories", true, c ->
                data(State.page(st.t("ticketCategories").where(t -> true), c, JsonObject::deepCopy)));

        r.on("GET", "/permit/in-outs", true, c -> {
            String number = c.p("vehicle.number");
            return data(State.page(st.t("inOuts").where(io -> number == null
                    || number.equals(io.getAsJsonObject("vehicle").get("number").getAsString())), c, JsonObject::deepCopy));
        });

        r.on("POST", "/permit/tickets", true, c -> {
            int companyId = c.company();
            String phone = c.need("phone");
            String code = st.codes.get(phone);
            if (code == null || !code.equals(c.p("validateCodeValid"))) {
                throw ApiError.bad("验证码错误");
            }
            JsonArray types = new JsonArray();
            for (JsonElement e : State.jsonArray(c.need("types"))) {
                types.add(e.getAsInt());
            }
            double weight;
            try {
                weight = Double.parseDouble(c.need("weight"));
            } catch (NumberFormatException e) {
                throw ApiError.bad("重量格式错误");
            }
            OffsetDateTime open = OffsetDateTime.now(State.ZONE);
            JsonObject ticket = obj("companyId", companyId, "userId", c.userId, "vehicleNumber", c.need("vehicleNumber"),
                    "phone", phone, "types", types, "weight", weight, "openTime", State.ISO.format(open),
                    "expireTime", State.ISO.format(open.plusHours(12)), "status", 1);
            c.status = 201;
            return ticket(st, st.t("tickets").add(ticket));
        });

        r.on("GET", "/permit/tickets", true, c -> {
            int companyId = c.company();
            int status = c.intP("status", -1);
            return data(State.page(st.t("tickets").where(t -> i(t, "companyId") == companyId
                    && (status == -1 || status(t) == status)), c, t -> ticket(st, t)));
        });

        // The last seven days, oldest first: tickets opened per day.
        r.on("GET", "/permit/ticket-report/ticketCount", true, c -> perDay(st, c, false));
        // The same days with the weight of those tickets summed, read by the app as "count".
        r.on("GET", "/permit/ticket-report/ticketWeight", true, c -> perDay(st, c, true));

        // Per user who opened tickets that month: {userName, total (all the company's), count (theirs)}.
        r.on("GET", "/permit/ticket-report/ticketMonthCount/{month}", true, c -> {
            int companyId = reportCompany(c);
            YearMonth month;
            try {
                month = YearMonth.parse(c.vars.get("month"));
            } catch (DateTimeParseException e) {
                throw ApiError.bad("月份格式错误");
            }
            List<JsonObject> tickets = st.t("tickets").where(t -> i(t, "companyId") == companyId
                    && YearMonth.from(State.time(t, "openTime")).equals(month));
            Map<Integer, Integer> perUser = new LinkedHashMap<>();
            for (JsonObject t : tickets) {
                perUser.merge(i(t, "userId"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Integer> e : perUser.entrySet()) {
                out.add(obj("userName", userName(st, e.getKey(), companyId), "total", tickets.size(), "count", e.getValue()));
            }
            return out;
        });

        r.on("GET", "/permit/vehicles/vehicleCount", false, c -> counts(st, "vehicleCounts"));
        r.on("GET", "/permit/vehicles/tradeIndexCount", false, c -> counts(st, "tradeCounts"));

        // ---- management ----

        for (String kind : new String[]{"power", "water"}) {
            String table = kind + "Streams";
            r.on("GET", "/management/" + kind + "-streams", true, c -> {
                int companyId = c.company();
                return data(State.page(st.t(table).where(p -> i(p, "companyId") == companyId), c, JsonObject::deepCopy));
            });
            // Per door: the unpaid amount, paid when nothing is owed.
            r.on("GET", "/management/" + kind + "-streams/" + kind, true, c -> {
                int companyId = c.company();
                Map<String, Double> owed = new LinkedHashMap<>();
                for (JsonObject p : st.t(table).where(p -> i(p, "companyId") == companyId)) {
                    double unpaid = p.get("ispay").getAsBoolean() ? 0 : p.get("paymoney").getAsDouble();
                    owed.merge(p.getAsJsonObject("houseNumber").get("doornum").getAsString(), unpaid, Double::sum);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, Double> e : owed.entrySet()) {
                    out.add(obj(kind + "_doornum", e.getKey(), kind + "_ispay", e.getValue() == 0,
                            kind + "_paymoney", e.getValue()));
                }
                return out;
            });
        }

        r.on("GET", "/management/power-streams/property", true, c -> {
            int companyId = c.company();
            return obj("powerPaymoney", owed(st, "powerStreams", companyId), "waterPaymoney", owed(st, "waterStreams", companyId));
        });

        r.on("GET", "/management/property-streams", true, c -> {
            int companyId = c.company();
            return data(State.page(st.t("propertyStreams").where(p -> i(p, "companyId") == companyId), c,
                    JsonObject::deepCopy));
        });

        r.on("GET", "/management/repairs", true, c -> {
            int companyId = c.company();
            return data(State.page(st.t("repairs").where(p -> i(p, "companyId") == companyId), c, JsonObject::deepCopy));
        });

        r.on("POST", "/management/repairs", true, c -> {
            int companyId = c.company();
            JsonObject repair = obj("companyId", companyId, "userId", c.userId, "name", c.need("name"),
                    "phone", c.need("phone"), "remark", c.need("remark"),
                    "picture", c.p("picture") == null ? new JsonArray() : State.jsonArray(c.p("picture")),
                    "publishTime", State.now(), "status", false);
            c.status = 201;
            return st.t("repairs").add(repair);
        });

        r.on("GET", "/management/repairs/{id}", true, c -> repair(st, c));

        r.on("PUT", "/management/repairs/{id}", true, c -> {
            JsonObject repair = repair(st, c);
            if (c.p("evaluate") != null) {
                int evaluate = c.intP("evaluate", 0);
                if (evaluate < 1 || evaluate > 3) {
                    throw ApiError.bad("评价级别错误");
                }
                repair.addProperty("evaluate", evaluate);
            }
            if (c.p("status") != null) {
                repair.addProperty("status", Boolean.parseBoolean(c.p("status")));
            }
            return repair;
        });
    }

    /** 1 open, 2 left the park, 3 expired (still open past its expireTime). */
    private static int status(JsonObject t) {
        int status = i(t, "status");
        return status == 1 && OffsetDateTime.now(State.ZONE).isAfter(State.time(t, "expireTime")) ? 3 : status;
    }

    private static JsonObject ticket(State st, JsonObject t) {
        JsonObject v = t.deepCopy();
        v.addProperty("status", status(t));
        v.add("vehicle", obj("number", s(t, "vehicleNumber")));
        v.add("user", obj("id", i(t, "userId"), "name", userName(st, i(t, "userId"), i(t, "companyId"))));
        return v;
    }

    private static String userName(State st, int userId, int companyId) {
        JsonObject uc = st.membership(userId, companyId);
        return uc != null ? s(uc, "userName") : s(st.t("users").get(userId), "name");
    }

    /** The company of a report: the token's, which the app also writes into the query. */
    private static int reportCompany(Call c) throws ApiError {
        int companyId = c.company();
        if (c.intP("companyId", companyId) != companyId) {
            throw ApiError.noRight();
        }
        return companyId;
    }

    private static JsonArray perDay(State st, Call c, boolean weight) throws ApiError {
        int companyId = reportCompany(c);
        LocalDate today = LocalDate.now(State.ZONE);
        Map<LocalDate, Double> days = new LinkedHashMap<>();
        for (int n = 6; n >= 0; n--) {
            days.put(today.minusDays(n), 0d);
        }
        for (JsonObject t : st.t("tickets").where(t -> i(t, "companyId") == companyId)) {
            LocalDate day = State.time(t, "openTime").toLocalDate();
            if (days.containsKey(day)) {
                days.merge(day, weight ? t.get("weight").getAsDouble() : 1, Double::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<LocalDate, Double> e : days.entrySet()) {
            out.add(obj("time", e.getKey().toString(), "count", weight ? (Object) e.getValue() : (Object) e.getValue().intValue()));
        }
        return out;
    }

    private static JsonArray counts(State st, String table) {
        JsonArray out = new JsonArray();
        st.t(table).rows.values().stream()
                .sorted((a, b) -> s(a, "time").compareTo(s(b, "time")))
                .forEach(row -> out.add(obj("time", s(row, "time"), "count", i(row, "count"))));
        return out;
    }

    private static double owed(State st, String table, int companyId) {
        double sum = 0;
        for (JsonObject p : st.t(table).where(p -> i(p, "companyId") == companyId && !p.get("ispay").getAsBoolean())) {
            sum += p.get("paymoney").getAsDouble();
        }
        return sum;
    }

    private static JsonObject repair(State st, Call c) throws ApiError {
        JsonObject repair = st.t("repairs").get(c.var("id"));
        if (repair == null) {
            throw ApiError.notFound("报修不存在");
        }
        if (i(repair, "companyId") != c.company()) {
            throw ApiError.noRight();
        }
        return repair;
    }
}
