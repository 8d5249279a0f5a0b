// Stand-in for the app's back-end server: /info/* (start ads, news, inventories, quotations),
// /storage/* (listings, keywords, publishing, records, steel mills, categories, warehouses) and
// /tools/* (app versions, invoice lookup).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.ApiServer.obj;
import static apiserver.State.data;
import static apiserver.State.i;
import static apiserver.State.s;

final class MarketApi {
    private MarketApi() {
    }

    static void register(ApiServer.Routes r, State st) {
        r.on("GET", "/info/starts", false, c -> data(State.page(st.t("starts").where(a -> true), c, JsonObject::deepCopy)));

        r.on("GET", "/info/informations", false, c -> {
            int level = c.intP("level", -1);
            return data(State.page(st.t("informations").where(n -> level == -1 || i(n, "level") == level), c,
                    JsonObject::deepCopy));
        });

        // Each kind → [{address, data: [{date "yyyy-MM-dd HH:mm:ss", weight}]}], oldest first.
        r.on("GET", "/info/inventories", false, c -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> kind : st.inventories.entrySet()) {
                JsonArray cities = new JsonArray();
                for (JsonElement city : kind.getValue().getAsJsonArray()) {
                    JsonArray points = new JsonArray();
                    for (JsonElement p : city.getAsJsonObject().getAsJsonArray("data")) {
                        JsonArray pair = p.getAsJsonArray();
                        points.add(obj("date", pair.get(0).getAsString() + " 00:00:00", "weight", pair.get(1).getAsDouble()));
                    }
                    cities.add(obj("address", city.getAsJsonObject().get("address").getAsString(), "data", points));
                }
                out.add(kind.getKey(), cities);
            }
            return out;
        });

        // product → "name type spec" → [{price, publish_time (ms)}], newest first.
        r.on("GET", "/info/quotations/list", false, c -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> product : st.quotations.entrySet()) {
                JsonObject items = new JsonObject();
                for (Map.Entry<String, JsonElement> item : product.getValue().getAsJsonObject().entrySet()) {
                    JsonArray points = new JsonArray();
                    for (JsonElement p : item.getValue().getAsJsonArray()) {
                        JsonArray pair = p.getAsJsonArray();
                        long ms = LocalDate.parse(pair.get(0).getAsString()).atStartOfDay().toInstant(State.ZONE).toEpochMilli();
                        points.add(obj("price", pair.get(1).getAsDouble(), "publish_time", ms));
                    }
                    JsonArray newestFirst = new JsonArray();
                    for (int n = points.size() - 1; n >= 0; n--) {
                        newestFirst.add(points.get(n));
                    }
                    items.add(item.getKey(), newestFirst);
                }
                out.add(product.getKey(), items);
            }
            return out;
        });

        // ---- storage ----

        r.on("GET", "/storage/storages/keywordList", false, c -> {
            String key = c.p("searchKey") == null ? "" : c.p("searchKey");
            Set<String> words = new LinkedHashSet<>();
            for (JsonObject row : st.t("storages").rows.values()) {
                for (String w : words(st, row)) {
                    if (!w.isEmpty() && w.contains(key)) {
                        words.add(w);
                    }
                }
            }
            List<String> list = new ArrayList<>(words);
            JsonArray out = new JsonArray();
            for (int n = 0; n < list.size() && n < c.intP("size", 10); n++) {
                out.add(list.get(n));
            }
            return out;
        });

        r.on("POST", "/storage/storages/multiple", true, c -> {
            int companyId = c.company();
            JsonArray items = State.jsonArray(c.need("list"));
            if (items.size() == 0) {
                throw ApiError.bad("请添加仓储信息");
            }
            List<JsonObject> rows = new ArrayList<>();
            String now = State.now();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = obj("companyId", companyId, "userId", c.userId, "homeTop", 0, "publishDate", now);
                try {
                    row.addProperty("categoryId", item.get("categoryId").getAsInt());
                    row.addProperty("warehouseId", item.get("warehouseId").getAsInt());
                    row.addProperty("price", Double.parseDouble(item.get("price").getAsString()));
                    row.addProperty("weight", Double.parseDouble(item.get("weight").getAsString()));
                } catch (RuntimeException x) {
                    throw ApiError.bad("仓储信息有误");
                }
                row.addProperty("steelMill", item.has("steelMill") ? item.get("steelMill").getAsString() : "");
                if (st.t("categories").get(i(row, "categoryId")) == null || st.t("warehouses").get(i(row, "warehouseId")) == null) {
                    throw ApiError.bad("仓储信息有误");
                }
                rows.add(row);
            }
            JsonObject record = st.t("storageRecords").add(obj("companyId", companyId, "userId", c.userId, "publishDate", now));
            for (JsonObject row : rows) {
                row.addProperty("recordId", i(record, "id"));
                st.t("storages").add(row);
            }
            c.status = 201;
            return record;
        });

        r.on("GET", "/storage/storages", false, c -> {
            int categoryId = c.intP("categoryId", -1);
            int recordId = c.intP("recordId", -1);
            String key = c.p("searchKey");
            return data(State.page(st.t("storages").where(row ->
                    (categoryId == -1 || inChain(st, i(row, "categoryId"), categoryId))
                            && (recordId == -1 || i(row, "recordId") == recordId)
                            && (key == null || words(st, row).stream().anyMatch(w -> w.contains(key)))), c, st::storage));
        });

        r.on("GET", "/storage/storages/{id}", false, c -> {
            JsonObject row = st.t("storages").get(c.var("id"));
            if (row == null) {
                throw ApiError.notFound("仓储不存在");
            }
            return st.storage(row);
        });

        r.on("GET", "/storage/storage-records", true, c -> {
            int companyId = c.company();
            return data(State.page(st.t("storageRecords").where(rec -> i(rec, "companyId") == companyId), c,
                    JsonObject::deepCopy));
        });

        r.on("GET", "/storage/steels", true, c -> data(State.page(st.t("steels").where(m -> true), c, JsonObject::deepCopy)));
        // Read by the home page, which guests see too.
        r.on("GET", "/storage/categories", false, c -> tree(st, "categories", c));
        r.on("GET", "/storage/warehouses", true, c -> tree(st, "warehouses", c));

        // ---- tools ----

        r.on("GET", "/tools/upgrade-apps", false, c -> {
            int type = c.intP("type", -1);
            return data(State.page(st.t("apps").where(a -> type == -1 || i(a, "type") == type), c, JsonObject::deepCopy));
        });

        // The QR text reads "01,<kind>,<fpdm>,<fphm>,<amount>,<yyyyMMdd>,<check>,<crc>".
        r.on("GET", "/tools/use-invoice-persons/getinvoice", true, c -> {
            String day = LocalDate.now(State.ZONE).toString();
            String key = c.userId + "|" + day;
            int used = st.invoiceLookups.containsKey(key) ? st.invoiceLookups.get(key) : 0;
            if (used >= 5) {
                throw ApiError.of(400, "今日查询次数过多", 1007);
            }
            st.invoiceLookups.put(key, used + 1);
            String[] parts = String.valueOf(c.p("originalCode")).split(",");
            if (parts.length >= 4) {
                for (JsonObject inv : st.t("invoices").rows.values()) {
                    if (parts[2].equals(s(inv, "fpdm")) && parts[3].equals(s(inv, "fphm"))) {
                        JsonObject v = inv.deepCopy();
                        v.remove("id");
                        return obj("invoice", v);
                    }
                }
            }
            throw ApiError.of(400, "查无此发票", 1006);
        });
    }

    private static JsonObject tree(State st, String table, Call c) throws ApiError {
        int level = c.intP("level", -1);
        int superiorId = c.intP("superiorId", -1);
        return data(State.page(st.t(table).where(n -> (level == -1 || i(n, "level") == level)
                && (superiorId == -1 || i(n, "superiorId") == superiorId)), c, JsonObject::deepCopy));
    }

    private static boolean inChain(State st, int categoryId, int wanted) {
        for (JsonObject n = st.t("categories").get(categoryId); n != null;
             n = n.has("superiorId") ? st.t("categories").get(i(n, "superiorId")) : null) {
            if (i(n, "id") == wanted) {
                return true;
            }
        }
        return false;
    }

    /** The words a listing is found by: its category names, steel mill, company and warehouse names. */
    private static List<String> words(State st, JsonObject row) {
        List<String> out = new ArrayList<>();
        for (JsonObject n = st.t("categories").get(i(row, "categoryId")); n != null;
             n = n.has("superiorId") ? st.t("categories").get(i(n, "superiorId")) : null) {
            out.add(s(n, "name"));
        }
        out.add(s(row, "steelMill"));
        out.add(s(st.t("companies").get(i(row, "companyId")), "name"));
        for (JsonObject n = st.t("warehouses").get(i(row, "warehouseId")); n != null;
             n = n.has("superiorId") ? st.t("warehouses").get(i(n, "superiorId")) : null) {
            out.add(s(n, "name"));
        }
        return out;
    }
}
