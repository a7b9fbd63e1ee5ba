// Stand-in for the app's backend: catalogue endpoints (categories, shows, search, hot
// searches, theatres, sessions, banners, VIP types, version, hotline), news, videos, show and news
// collections and likes, and the ticket-grab lists.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.BackendServer.api;
import static server.BackendServer.fail;
import static server.BackendServer.m;
import static server.BackendServer.ok;

class ShowApi {

    static void routes() {
        api("Tel/tel", (r, s) -> ok("查询成功", List.of(m("content", s.seed.service_phone))));
        api("index/banner", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (String b : s.seed.banners) l.add(m("imgimage", b));
            return ok("查询成功", l);
        });
        api("Index/type", (r, s) -> ok("查询成功", s.seed.categories));
        api("Index/type_search", (r, s) -> {
            int type = Store.num(r.s("id"), 0);
            List<Store.Show> l = new ArrayList<>();
            for (Store.Show sh : s.seed.shows) if (type == 0 || sh.type == type) l.add(sh);
            return list(s, l, r.s("page"), r.s("num"));
        });
        api("Index/shows", (r, s) -> {
            List<Store.Show> l = new ArrayList<>();
            for (Store.Show sh : s.seed.shows) if (sh.hot) l.add(sh);
            return list(s, l, r.s("page"), r.s("num"));
        });
        api("Index/search", (r, s) -> {
            String q = r.s("search").toLowerCase();
            if (q.isEmpty()) return fail("搜索内容不能为空");
            s.hot.merge(r.s("search"), 1, Integer::sum);
            List<Store.Show> l = new ArrayList<>();
            for (Store.Show sh : s.seed.shows) {
                Store.Theatre t = s.theatre(sh.theatre);
                Store.Category c = s.category(sh.type);
                if (sh.show_name.toLowerCase().contains(q) || (t != null && t.name.contains(q)) || (c != null && c.type_name.contains(q))) l.add(sh);
            }
            return list(s, l, r.s("page"), "10");
        });
        api("Hotsearch/hotsearch", (r, s) -> {
            List<Map.Entry<String, Integer>> e = new ArrayList<>(s.hot.entrySet());
            e.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < e.size() && i < 10; i++) l.add(m("name", e.get(i).getKey()));
            return ok("查询成功", l);
        });
        api("Index/jingcaishows", (r, s) -> {
            // Four featured shows a call, moving on by four each time ("更多剧目" shows the next ones).
            List<Store.Show> all = new ArrayList<>();
            for (Store.Show sh : s.seed.shows) if (sh.jingcai) all.add(sh);
            List<Store.Show> l = new ArrayList<>();
            for (int i = 0; i < Math.min(4, all.size()); i++) l.add(all.get((s.featured + i) % all.size()));
            s.featured = (s.featured + 4) % Math.max(1, all.size());
            return ok("查询成功", s.showRows(l));
        });
        api("Index/show", (r, s) -> {
            Store.Show sh = s.show(Store.num(r.s("id"), -1));
            return sh == null ? fail("演出不存在") : ok("查询成功", s.showRow(sh));
        });
        api("index/zk", (r, s) -> {
            // The member discount of a show: its VIP price over its price.
            Store.Show sh = s.show(Store.num(r.s("id"), -1));
            if (sh == null) return fail("演出不存在");
            return ok("查询成功", Math.round(sh.vipmoney * 100.0 / sh.money) / 100.0);
        });
        api("index/scene", (r, s) -> ok("查询成功", sessions(s.sessionsOf(Store.num(r.s("show_id"), -1), true))));
        api("index/scene_time", (r, s) -> {
            // Sessions on the day that starts at "time" (unix seconds).
            long day = Store.lng(r.s("time"), 0);
            List<Store.Session> l = new ArrayList<>();
            for (Store.Session se : s.sessionsOf(Store.num(r.s("show_id"), -1), true))
                if (se.scenetime >= day && se.scenetime < day + 86400) l.add(se);
            return ok("查询成功", sessions(l));
        });

        // ----- theatres -----
        api("Index/sidetheatre", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Theatre t : Store.page(s.seed.theatres, r.s("page"), r.s("num"))) {
                List<Map<String, Object>> shows = s.showRows(showsAt(s, t.id));
                l.add(m("jc", m("id", t.id, "name", t.name, "address", t.address, "preferentialdata", t.preferentialdata,
                        "yccount", shows.size(), "yc", shows)));
            }
            return m("code", 0, "msg", "查询成功", "count", s.seed.theatres.size(), "data", l);
        });
        api("index/theatre_details", (r, s) -> {
            Store.Theatre t = s.theatre(Store.num(r.s("id"), -1));
            if (t == null) return fail("剧院不存在");
            List<Object> yc = new ArrayList<>();
            for (Map<String, Object> row : s.showRows(showsAt(s, t.id))) yc.add(m("yc", row));
            return m("code", 0, "msg", "查询成功", "data", m("jc", m("id", t.id, "name", t.name, "imgimages", t.imgimages,
                    "preferentialdata", t.preferentialdata, "address", t.address, "jjcontent", t.jjcontent)), "yc", yc);
        });

        // ----- show collections and likes: 0 = yes, 1 = no -----
        api("index/Whether_shouchang", (r, s) -> m("code", 0, "msg", "查询成功", "shoucang", s.collects.containsKey(key("show", r, "id")) ? 0 : 1));
        api("index/shouchang", (r, s) -> toggleCollect(s, r, "show", "id", s.show(Store.num(r.s("id"), -1)) != null));
        api("index/Whether_zan", (r, s) -> m("code", 0, "msg", "查询成功", "zan", s.likes.contains(key("show", r, "id")) ? 0 : 1));
        api("index/zan", (r, s) -> toggleLike(s, r, "show", "id", s.show(Store.num(r.s("id"), -1)) != null));

        // ----- news -----
        api("Zixun/fenlei", (r, s) -> ok("查询成功", s.seed.news_types));
        api("Zixun/lists", (r, s) -> {
            int type = Store.num(r.s("id"), -1);
            List<Store.News> all = new ArrayList<>();
            for (Store.News n : s.seed.news) if (n.type == type) all.add(n);
            all.sort(Comparator.comparingLong((Store.News n) -> n.createtime).reversed());
            List<Object> l = new ArrayList<>();
            for (Store.News n : Store.page(all, r.s("page"), r.s("num"))) l.add(newsRow(n));
            return m("code", 0, "msg", "查询成功", "count", all.size(), "data", l);
        });
        api("Zixun/detail", (r, s) -> {
            Store.News n = s.news(Store.num(r.s("id"), -1));
            if (n == null) return fail("资讯不存在");
            n.browse++;
            Map<String, Object> d = newsRow(n);
            d.put("informationcontent", n.html);
            return m("code", 0, "msg", "查询成功", "shoucang", s.collects.containsKey(key("news", r, "id")) ? 0 : 1,
                    "zan", s.likes.contains(key("news", r, "id")) ? 0 : 1, "data", d);
        });
        api("Zixun/shoucang", (r, s) -> toggleCollect(s, r, "news", "info_id", s.news(Store.num(r.s("info_id"), -1)) != null));
        api("Zixun/zan", (r, s) -> toggleLike(s, r, "news", "info_id", s.news(Store.num(r.s("info_id"), -1)) != null));

        // ----- videos -----
        api("Video/lists", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Video v : Store.page(s.seed.videos, r.s("page"), "10"))
                l.add(m("id", v.id, "video_name", v.video_name, "imgimage", v.imgimage, "duration", v.duration, "integral", v.integral));
            return m("code", 0, "msg", "查询成功", "count", s.seed.videos.size(), "data", l);
        });
        api("Video/details_video", (r, s) -> {
            Store.Video v = s.video(Store.num(r.s("id"), -1));
            if (v == null) return fail("视频不存在");
            v.play++;
            return ok("查询成功", v);
        });

        // ----- VIP types, version -----
        api("index/hy", (r, s) -> ok("查询成功", s.seed.vip_types));
        api("Versionupdate/version", (r, s) -> {
            if (newer(s.seed.version.number, r.s("number"))) return ok("有新版本", s.seed.version);
            return fail("已是最新版本");
        });

        // ----- ticket grabs: upcoming (kaiqiang, and qiangpiao on the home page), running, ended -----
        api("index/qiangpiao", (r, s) -> ok("查询成功", grabs(s, "will")));
        api("index/kaiqiang", (r, s) -> ok("查询成功", grabs(s, "will")));
        api("index/reqiang", (r, s) -> ok("查询成功", grabs(s, "now")));
        api("index/jieshu", (r, s) -> ok("查询成功", grabs(s, "over")));
    }

    static Object list(Store s, List<Store.Show> all, String page, String num) {
        return m("code", 0, "msg", "查询成功", "count", all.size(), "data", s.showRows(Store.page(all, page, num)));
    }

    static List<Store.Show> showsAt(Store s, int theatre) {
        List<Store.Show> l = new ArrayList<>();
        for (Store.Show sh : s.seed.shows) if (sh.theatre == theatre) l.add(sh);
        return l;
    }

    static List<Object> sessions(List<Store.Session> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Session se : l) out.add(m("id", se.id, "show_id", se.show, "scenetime", se.scenetime));
        return out;
    }

    static Map<String, Object> newsRow(Store.News n) {
        return m("id", n.id, "information_name", n.information_name, "content", n.content, "imgimage", n.imgimage,
                "createtime", n.createtime, "browse", n.browse);
    }

    static String key(String kind, BackendServer.Req r, String idKey) {
        return kind + ":" + r.s("user_id") + ":" + r.s(idKey);
    }

    static Object toggleCollect(Store s, BackendServer.Req r, String kind, String idKey, boolean exists) {
        if (s.user(r.s("user_id")) == null) return fail("请先登录");
        if (!exists) return fail("内容不存在");
        String k = kind + ":" + s.user(r.s("user_id")).id + ":" + Store.num(r.s(idKey), -1);
        if (s.collects.remove(k) != null) return ok("取消收藏", null);
        s.collects.put(k, Store.now());
        return ok("收藏成功", null);
    }

    static Object toggleLike(Store s, BackendServer.Req r, String kind, String idKey, boolean exists) {
        if (s.user(r.s("user_id")) == null) return fail("请先登录");
        if (!exists) return fail("内容不存在");
        String k = kind + ":" + s.user(r.s("user_id")).id + ":" + Store.num(r.s(idKey), -1);
        if (s.likes.remove(k)) return ok("取消点赞", null);
        s.likes.add(k);
        return ok("点赞成功", null);
    }

    /** True when version a is above b ("2.0.0" > "1.0"); a missing b counts as older. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Store.num(x[i], 0) : 0, q = i < y.length ? Store.num(y[i], 0) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    static List<Object> grabs(Store s, String when) {
        long now = Store.now();
        List<Object> l = new ArrayList<>();
        for (Store.Grab g : s.seed.grabs) {
            boolean match = "will".equals(when) ? now < g.start : "now".equals(when) ? g.start <= now && now < g.end : g.end <= now;
            if (!match) continue;
            Store.Session se = s.session(g.session);
            Map<String, Object> row = s.showRow(s.show(se.show));
            row.put("show_id", se.show);
            row.put("id", se.id);
            row.put("grab_id", g.id);
            row.put("scenetime", se.scenetime);
            row.put("activitytime", g.start);
            row.put("endtime", g.end);
            row.put("tickets", g.tickets - OrderApi.grabbed(s, g.id));
            l.add(row);
        }
        return l;
    }
}
