// Part of the backend stand-in (see Backend): the home dashboard and the app chrome — banners,
// counts, badges, settings texts, the wallet summary.
//
// It reads the tables the other areas fill: statusupdates (posts), events (events and, with
// is_funding 1, funding campaigns), group_contacts (group_type 1 group, 3 class, 2 team) and
// wallet_transactions (user_id, amount, type credit|debit, status success|pending, is_reward).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class HomeApi {

    /** The badge modules: the table each reads and, for group_contacts, the group_type. */
    private static final String[][] MODULES = {
            {"feed", "statusupdates", null}, {"event", "events", null},
            {"group", "group_contacts", "1"}, {"class", "group_contacts", "3"}};

    HomeApi(Backend backend) {
        Store store = backend.store();

        // the dashboard: banners (the newest events, groups, classes and teams that have an
        // image) and how many events, groups, classes, teams and funding campaigns there are
        backend.on("GET", "homepage", request -> {
            request.requireUser();
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject event : live(store, "events")) {
                if (!event.optString("image_url").isEmpty()) {
                    banners.add(banner(event, "image_url", "Event"));
                }
            }
            for (JSONObject group : live(store, "group_contacts")) {
                if (!group.optString("group_image_url").isEmpty()) {
                    banners.add(banner(group, "group_image_url", groupFlag(group.opt("group_type"))));
                }
            }
            JSONObject order = new JSONObject().put("order", "created_at desc").put("limit", 5);
            JSONObject body = Reply.ok();
            body.put("data", Store.query(banners, order).array());
            int events = 0, funding = 0;
            for (JSONObject event : live(store, "events")) {
                if (Store.same(event.opt("is_funding"), 1)) funding++;
                else events++;
            }
            body.put("event_count", String.valueOf(events));
            body.put("funding_count", String.valueOf(funding));
            body.put("group_count", String.valueOf(groups(store, "1").size()));
            body.put("class_count", String.valueOf(groups(store, "3").size()));
            body.put("team_count", String.valueOf(groups(store, "2").size()));
            return Reply.json(body);
        });

        // texts kept as settings: 548 the share-app text, 573 the payment description
        backend.on("GET", "settings/{id}", request -> {
            request.requireToken();
            JSONObject setting = ((JSONObject) store.ref("settings")).optJSONObject(request.param("id"));
            if (setting == null) throw Reply.fail(404, "no setting " + request.param("id"));
            return Reply.data(setting);
        });

        // the bottom-bar badges: how many posts, events, groups and classes by others the user
        // has not seen yet, and which groups and classes are new
        backend.on("GET", "sync/badges/{partner}", request -> {
            JSONObject user = request.requireUser();
            String partner = request.param("partner");
            JSONObject data = new JSONObject();
            JSONObject modules = new JSONObject();
            for (String[] module : MODULES) {
                List<JSONObject> unseen = unseen(store, user, module, partner);
                data.put(module[0], String.valueOf(unseen.size()));
                if (module[2] != null) {
                    JSONObject ids = new JSONObject();
                    for (JSONObject row : unseen) ids.put(String.valueOf(row.get("id")), 1);
                    modules.put("1".equals(module[2]) ? "groups" : "classes", ids);
                }
            }
            data.put("modules", modules);
            return Reply.data(data);
        });

        // marks a module seen: id 0 clears all of it (the Social tab clears the feed), another
        // id clears that one item (opening a group or class)
        backend.on("PUT", "sync/{module}/{id}/{partner}", request -> {
            JSONObject user = request.requireUser();
            String[] module = module(request.param("module"));
            String id = request.param("id");
            JSONObject clear = new JSONObject().put("user_id", user.getInt("id")).put("module", module[0]).put("item_id", id);
            if ("0".equals(id)) {
                int last = 0;
                for (JSONObject row : rows(store, module, request.param("partner"))) last = Math.max(last, row.getInt("id"));
                clear.put("last_id", last);
            }
            return Reply.data(store.table("badge_clears").insert(clear));
        });
    }

    private static String[] module(String name) {
        for (String[] module : MODULES) {
            if (module[0].equals(name)) return module;
        }
        throw Reply.fail(404, "no badge module " + name);
    }

    /** The module's rows of that partner (all partners for 0), deleted ones left out. */
    private static List<JSONObject> rows(Store store, String[] module, String partner) {
        return store.table(module[1]).select(row -> !Store.same(row.opt("is_deleted"), 1)
                && (module[2] == null || Store.same(row.opt("group_type"), module[2]))
                && ("0".equals(partner) || Store.same(row.opt("partner_id"), partner)));
    }

    private static List<JSONObject> unseen(Store store, JSONObject user, String[] module, String partner) {
        List<JSONObject> clears = store.table("badge_clears").select(c -> Store.same(c.opt("user_id"), user.opt("id"))
                && module[0].equals(c.optString("module")));
        int last = 0;
        for (JSONObject clear : clears) last = Math.max(last, clear.optInt("last_id", 0));
        final int seen = last;
        return rows(store, module, partner).stream()
                .filter(row -> !Store.same(row.opt("user_id"), user.opt("id")) && row.optInt("id") > seen)
                .filter(row -> clears.stream().noneMatch(c -> Store.same(c.opt("item_id"), row.opt("id"))))
                .collect(Collectors.toList());
    }

    private static List<JSONObject> live(Store store, String table) {
        return store.table(table).select(row -> !Store.same(row.opt("is_deleted"), 1) && !Store.same(row.opt("is_active"), 0));
    }

    private static List<JSONObject> groups(Store store, String type) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject group : live(store, "group_contacts")) {
            if (Store.same(group.opt("group_type"), type)) found.add(group);
        }
        return found;
    }

    private static String groupFlag(Object type) {
        return Store.same(type, 3) ? "Class" : Store.same(type, 2) ? "Team" : "Group";
    }

    private static JSONObject banner(JSONObject row, String imageField, String flag) throws JSONException {
        return new JSONObject().put("id", String.valueOf(row.get("id"))).put("images_url", row.getString(imageField))
                .put("flag", flag).put("created_at", row.optString("created_at"));
    }

}
