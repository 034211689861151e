/*
 * Part of the stand-in for the app's backend server: warehouses of a team ("stock": name, team_id,
 * keepers [{user_id, is_open}], auto_order, auto_material, file, operate_time), their goods
 * ("goods": name, stock_id, unit, price, quantity) and the stock changes ("stock_change":
 * goods_id, stock_id, tag 1 in / 2 out, quantity, price, time, user_id, remark, base_material,
 * cancelled). A goods' quantity and average price follow its changes that are not cancelled.
 * Statements are written as CSV files and served by url.
 */
package stubserver;

import static stubserver.UserRoutes.map;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StockRoutes {

    public static void register(StubServer s) {
        Store st = s.store;
        s.route("stock/getStock", r -> stocks(st, r));
        // The defaults of a new warehouse: one entry per member, in the member list's order.
        s.route("stock/getCreateStock", r -> {
            List<Object> keepers = new ArrayList<>();
            for (Map<String, Object> u : members(st, r)) {
                keepers.add(map("user_id", u.get("id"), "name", u.get("real_name"), "is_open", 0, "is_financer", financer(u)));
            }
            return map("AutoCheckoffOrder", 1, "AutoCheckoffMaterial", 1, "StockKeepers", keepers);
        });
        s.route("stock/createStock", r -> {
            String name = r.need("stockName", "请输入仓库名字");
            if (st.one("stock", "team_id", r.user.get("team_id"), "name", name) != null) throw new StubServer.Fail("仓库名称已存在");
            Map<String, Object> stock = st.add("stock", map("name", name, "team_id", r.user.get("team_id"),
                    "keepers", new ArrayList<>(), "file", r.get("stockInfoAddress", "")));
            settings(st, r, stock);
            return map("message", "创建成功", "import_date", stock.get("operate_time"), "assets", 0);
        });
        // The app sends no id here: the warehouse is the team's one of that name. Its keepers become
        // those the app sends and those the edit screen shows as keepers with no box to untick: it
        // matches the keepers (in member order) to the members place by place, so those are the
        // keepers before the first member who is not one.
        s.route("stock/editStock", r -> {
            Map<String, Object> stock = st.one("stock", "team_id", r.user.get("team_id"), "name", r.need("stockName", "请输入仓库名字"));
            if (stock == null) throw new StubServer.Fail("仓库不存在");
            if (!r.get("filePath", "").isEmpty()) stock.put("file", r.get("filePath"));
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> u : members(st, r)) {
                Map<String, Object> k = keeper(stock, u.get("id"));
                if (k == null) break;
                shown.add(k);
            }
            stock.put("keepers", shown);
            settings(st, r, stock);
            return stocks(st, r);
        });
        s.route("stock/deleteStock", r -> {
            Map<String, Object> stock = stock(st, r);
            st.remove("stock", stock.get("id"));
            st.all("goods").removeIf(g -> Store.same(g.get("stock_id"), stock.get("id")));
            st.all("stock_change").removeIf(c -> Store.same(c.get("stock_id"), stock.get("id")));
            return "删除成功";
        });
        s.route("stock/getStockList", r -> rows(st, stock(st, r), r.get("goodsName", "")));
        s.route("stock/queryStockGoodsName", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> g : st.where("goods", "stock_id", stock(st, r).get("id"))) {
                if (Store.text(g.get("name")).contains(r.get("keyword", ""))) found.add(map("id", g.get("id"), "goods_name", g.get("name")));
            }
            return found;
        });
        s.route("stock/queryStockGoodsDetail", r -> {
            Map<String, Object> g = goods(st, r, r.get("goodsId"));
            return map("average_price", g.get("price"), "goods_name", g.get("name"), "id", g.get("id"), "unit", g.get("unit"),
                    "stock_current", g.get("quantity"), "stock_name", st.one("stock", "id", g.get("stock_id")).get("name"));
        });
        s.route("stock/stockInAndOut", r -> {
            Map<String, Object> stock = stock(st, r);
            boolean in = r.num("tag", 1) == 1;
            String name = r.need("goodsName", "请输入物品名称");
            double quantity = amount(r.get("stockChange"));
            if (quantity <= 0) throw new StubServer.Fail("请输入数量");
            Map<String, Object> g = st.one("goods", "stock_id", stock.get("id"), "id", r.get("goodsId"));
            if (g == null) g = st.one("goods", "stock_id", stock.get("id"), "name", name);
            if (g == null && !in) throw new StubServer.Fail("库存中没有该物品");
            if (g == null) g = st.add("goods", map("name", name, "stock_id", stock.get("id"), "unit", r.need("unit", "请输入单位"), "price", 0.0, "quantity", 0.0));
            if (!in && quantity > (double) g.get("quantity")) throw new StubServer.Fail("库存不足");
            Map<String, Object> c = st.add("stock_change", map("goods_id", g.get("id"), "stock_id", stock.get("id"),
                    "tag", in ? 1 : 2, "quantity", quantity, "price", in && amount(r.get("price")) > 0 ? amount(r.get("price")) : null,
                    "time", amount(r.get("timestamp")) > 0 ? (long) amount(r.get("timestamp")) : System.currentTimeMillis(),
                    "user_id", r.userId(), "remark", r.get("remark", ""), "base_material", r.get("baseMaterial", ""), "cancelled", false));
            settle(st, g);
            stock.put("operate_time", Store.now());
            return Collections.singletonList(row(st, g, c));
        });
        s.route("stock/getStockDetail", r -> {
            Map<String, Object> c = change(st, r);
            Map<String, Object> g = st.one("goods", "id", c.get("goods_id"));
            Map<String, Object> u = st.one("user", "id", c.get("user_id"));
            StringBuilder material = new StringBuilder();
            String json = Store.text(c.get("base_material"));
            for (Object m : json.isEmpty() ? new ArrayList<>() : StubServer.GSON.fromJson(json, List.class)) {
                material.append(material.length() == 0 ? "" : "，").append(((Map<?, ?>) m).get("name")).append(" ").append(((Map<?, ?>) m).get("quantity"));
            }
            return map("goods_name", g.get("name"), "stock_current", g.get("quantity"), "stock_change", signed(c),
                    "formated_operate_time", time(c), "operator", u == null ? "" : u.get("real_name"), "unit", g.get("unit"),
                    "base_material", json, "base_material_mobile", material.toString(), "price", c.get("price") == null ? g.get("price") : c.get("price"));
        });
        s.route("stock/cancelStockDetail", r -> {
            Map<String, Object> c = change(st, r);
            Map<String, Object> g = st.one("goods", "id", c.get("goods_id"));
            if ((boolean) c.get("cancelled")) throw new StubServer.Fail("该变更已作废");
            if ((int) c.get("tag") == 1 && (double) g.get("quantity") < (double) c.get("quantity")) {
                throw new StubServer.Fail("库存不足，不能作废此入库");
            }
            c.put("cancelled", true);
            settle(st, g);
            Map<String, Object> stock = st.one("stock", "id", c.get("stock_id"));
            stock.put("operate_time", Store.now());
            return map("autoCheckoff", new ArrayList<>(), "newStockList", rows(st, stock, ""));
        });
        // Looked up by the names the app sends: the goods of that name in the team's warehouse.
        s.route("stock/getStockHistoryList", r -> {
            Map<String, Object> stock = st.one("stock", "team_id", r.user.get("team_id"), "name", r.get("stockName"));
            Map<String, Object> g = stock == null ? null : st.one("goods", "stock_id", stock.get("id"), "name", r.get("goodsName"));
            if (g == null) throw new StubServer.Fail("物品不存在");
            List<Object> list = new ArrayList<>();
            double current = 0;
            for (Map<String, Object> c : active(st, g)) {
                current += signed(c);
                Map<String, Object> u = st.one("user", "id", c.get("user_id"));
                list.add(0, map("stock_current", current, "stock_change", signed(c), "formated_operate_time", time(c),
                        "price_authority", 1, "Operator", u == null ? "" : u.get("real_name"), "goods_name", g.get("name"),
                        "user_id", c.get("user_id"), "task_id", c.get("id"), "tag", c.get("tag")));
            }
            return list;
        });
        s.route("excel/exportStockExcel", r -> {
            Map<String, Object> stock = stock(st, r);
            StringBuilder csv = new StringBuilder("\uFEFF仓库,物品名称,时间,出入库,数量,单位,单价,经办人,结存\n");
            for (Map<String, Object> g : st.where("goods", "stock_id", stock.get("id"))) {
                double current = 0;
                for (Map<String, Object> c : active(st, g)) {
                    current += signed(c);
                    Map<String, Object> u = st.one("user", "id", c.get("user_id"));
                    csv.append(String.join(",", Store.text(stock.get("name")), Store.text(g.get("name")), time(c),
                            (int) c.get("tag") == 1 ? "入库" : "出库", Store.text(c.get("quantity")), Store.text(g.get("unit")),
                            c.get("price") == null ? "" : Store.text(c.get("price")), u == null ? "" : Store.text(u.get("real_name")),
                            Store.text(current))).append('\n');
                }
            }
            return csv(s, "stock_" + stock.get("id") + ".csv", csv);
        });
    }

    /** The users of the signed-in user's team, in the store's order. */
    static List<Map<String, Object>> members(Store st, StubServer.Req r) {
        return Store.text(r.user.get("team_id")).isEmpty() ? new ArrayList<>() : st.where("user", "team_id", r.user.get("team_id"));
    }

    private static int financer(Map<String, Object> u) {
        return "125".contains(Store.text(u.get("team_role"))) ? 1 : 0;
    }

    /** The team's warehouses; each one's keepers in the member list's order. */
    private static List<Object> stocks(Store st, StubServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> stock : st.where("stock", "team_id", r.user.get("team_id"))) {
            List<Object> keepers = new ArrayList<>();
            for (Map<String, Object> u : members(st, r)) {
                Map<String, Object> k = keeper(stock, u.get("id"));
                if (k != null) keepers.add(map("user_id", u.get("id"), "phone", u.get("phone"), "real_name", u.get("real_name"),
                        "is_open", k.get("is_open"), "is_financer", financer(u), "is_check", 1));
            }
            list.add(map("OperateTime", stock.get("operate_time"), "StockId", stock.get("id"), "StockName", stock.get("name"),
                    "AutoCheckoffOrder", stock.get("auto_order"), "AutoCheckoffMaterial", stock.get("auto_material"), "StockKeepers", keepers));
        }
        return list;
    }

    /** The warehouse's keeper entry of the user, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> keeper(Map<String, Object> stock, Object userId) {
        for (Object k : (List<?>) stock.get("keepers")) if (Store.same(((Map<?, ?>) k).get("user_id"), userId)) return (Map<String, Object>) k;
        return null;
    }

    /** Stores the toggles and adds the keepers of keeperIds ([{user_id, is_open}]) who are in the team. */
    private static void settings(Store st, StubServer.Req r, Map<String, Object> stock) {
        stock.put("auto_order", r.num("autoCheckoffOrder", 1));
        stock.put("auto_material", r.num("autoCheckoffMaterial", 1));
        List<Map<String, Object>> keepers = new ArrayList<>((List<Map<String, Object>>) stock.get("keepers"));
        for (Object k : StubServer.GSON.fromJson(r.get("keeperIds", "[]"), List.class)) {
            Object id = ((Map<?, ?>) k).get("user_id");
            if (st.one("user", "id", id, "team_id", r.user.get("team_id")) == null) continue;
            keepers.removeIf(old -> Store.same(old.get("user_id"), id));
            keepers.add(map("user_id", Store.text(id), "is_open", ((Map<?, ?>) k).get("is_open")));
        }
        stock.put("keepers", keepers);
        stock.put("operate_time", Store.now());
    }

    /** The team's warehouse named by stockId. */
    private static Map<String, Object> stock(Store st, StubServer.Req r) {
        Map<String, Object> stock = st.one("stock", "id", r.get("stockId"), "team_id", r.user.get("team_id"));
        if (stock == null) throw new StubServer.Fail("仓库不存在");
        return stock;
    }

    private static Map<String, Object> goods(Store st, StubServer.Req r, Object id) {
        Map<String, Object> g = st.one("goods", "id", id);
        if (g == null || st.one("stock", "id", g.get("stock_id"), "team_id", r.user.get("team_id")) == null) {
            throw new StubServer.Fail("物品不存在");
        }
        return g;
    }

    /** The change named by taskId, in a warehouse of the team. */
    private static Map<String, Object> change(Store st, StubServer.Req r) {
        Map<String, Object> c = st.one("stock_change", "id", r.get("taskId"));
        if (c == null) throw new StubServer.Fail("变更记录不存在");
        goods(st, r, c.get("goods_id"));
        return c;
    }

    /** The goods' changes that are not cancelled, oldest first. */
    private static List<Map<String, Object>> active(Store st, Map<String, Object> g) {
        return st.where("stock_change", "goods_id", g.get("id"), "cancelled", false);
    }

    /** Quantity: what came in less what went out; price: the average of the priced stock-ins. */
    static void settle(Store st, Map<String, Object> g) {
        double quantity = 0, priced = 0, paid = 0;
        for (Map<String, Object> c : active(st, g)) {
            quantity += signed(c);
            if (c.get("price") != null) {
                priced += (double) c.get("quantity");
                paid += (double) c.get("quantity") * (double) c.get("price");
            }
        }
        g.put("quantity", quantity);
        g.put("price", priced == 0 ? 0.0 : Math.round(paid / priced * 100) / 100.0);
    }

    /** A number sent as text; 0 when there is none. */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double signed(Map<String, Object> c) {
        return (int) c.get("tag") == 1 ? (double) c.get("quantity") : -(double) c.get("quantity");
    }

    private static String time(Map<String, Object> c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) c.get("time")));
    }

    /** The warehouse's goods whose name holds the text, each with its latest change that stands. */
    private static List<Object> rows(Store st, Map<String, Object> stock, String text) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : st.where("goods", "stock_id", stock.get("id"))) {
            List<Map<String, Object>> changes = active(st, g);
            if (Store.text(g.get("name")).contains(text) && !changes.isEmpty()) list.add(row(st, g, changes.get(changes.size() - 1)));
        }
        return list;
    }

    private static Map<String, Object> row(Store st, Map<String, Object> g, Map<String, Object> c) {
        return map("stock_current", g.get("quantity"), "stock_change", signed(c), "formated_operate_time", time(c),
                "goods_id", g.get("id"), "stock_id", g.get("stock_id"), "goods_name", g.get("name"), "id", c.get("id"),
                "tag", c.get("tag"), "stock_name", st.one("stock", "id", g.get("stock_id")).get("name"));
    }

    private static String csv(StubServer s, String name, StringBuilder text) {
        try {
            return s.saveFile(name, text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new StubServer.Fail("导出失败");
        }
    }
}
