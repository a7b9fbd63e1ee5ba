// Stand-in for the app's backend: the web pages the app opens (show page, seat page
// whose script calls window.Android.BuyTicketEnsure, news page, map page) and plain sign-in
// stand-ins for the QQ, Weibo and WeChat user-info calls, answering an identity derived from the
// id sent.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.api;
import static server.BackendServer.m;
import static server.BackendServer.route;

class Pages {

    static void routes() {
        BackendServer.Handler show = (r, s) -> {
            Store.Show sh = s.show(Store.num(r.s("id"), -1));
            if (sh == null) return notFound("演出不存在");
            Map<String, Object> row = s.showRow(sh);
            StringBuilder b = new StringBuilder(head(sh.show_name));
            b.append("<img style='width:100%' src='").append(s.file(sh.stillsimage)).append("'/>")
                    .append("<h2>").append(esc(sh.show_name)).append("</h2>")
                    .append("<p>剧院：").append(esc((String) row.get("theatre_name"))).append("　类型：").append(esc((String) row.get("type_name"))).append("</p>")
                    .append("<p>票价：￥").append(sh.money).append("　会员价：￥").append(sh.vipmoney).append("　会员返积分：").append(sh.integral).append("</p>")
                    .append("<h3>场次</h3><ul id='sessions'>");
            List<Store.Session> l = s.sessionsOf(sh.id, true);
            for (Store.Session se : l) b.append("<li>").append(Store.time(se.scenetime)).append("</li>");
            if (l.isEmpty()) b.append("<li>暂无场次</li>");
            b.append("</ul><h3>简介</h3><p>").append(esc(sh.intro)).append("</p></body></html>");
            return BackendServer.Page.html(b.toString());
        };
        api("index/show_xq", show);
        api("/index/show_xq", show);   // ShowDetialsActivity writes "api//index/show_xq"

        api("show/xz", (r, s) -> {
            Store.Session se = s.session(Store.num(r.s("id"), -1));
            if (se == null) return notFound("场次不存在");
            Store.Show sh = s.show(se.show);
            Set<Integer> taken = s.takenSeats(se.id);
            List<Object> seats = new ArrayList<>();
            for (int i = 1; i <= s.seed.seat_rows * s.seed.seat_cols; i++) {
                int id = se.id * 100 + i;
                seats.add(m("id", id, "zuo", s.seatLabel(id), "price", sh.money, "sold", taken.contains(id)));
            }
            Object info = m("scene_id", se.id, "scenetime", se.scenetime, "youhui", sh.youhui, "cols", s.seed.seat_cols, "seats", seats);
            String html = head("选择座位")
                    + "<h3>" + esc(sh.show_name) + "</h3><p>" + Store.time(se.scenetime) + "　票价：￥" + sh.money + "</p>"
                    + "<div id='seats'></div><p>已选：<span id='picked'>无</span>　合计：￥<span id='sum'>0</span></p>"
                    + "<button id='confirm' onclick='ensure()'>确认选座</button>"
                    + "<script>\n"
                    + "var info = " + BackendServer.GSON.toJson(info) + ";\n"
                    + "var picked = [];\n"
                    + "function draw() {\n"
                    + "  var d = document.getElementById('seats'); d.innerHTML = '';\n"
                    + "  info.seats.forEach(function (s, i) {\n"
                    + "    var b = document.createElement('button'); b.id = 'seat' + s.id; b.textContent = s.zuo; b.disabled = s.sold;\n"
                    + "    b.style.background = s.sold ? '#ccc' : (picked.indexOf(s) >= 0 ? '#8e44ad' : '#fff');\n"
                    + "    b.onclick = function () { var k = picked.indexOf(s); if (k >= 0) picked.splice(k, 1); else picked.push(s); draw(); };\n"
                    + "    d.appendChild(b); if ((i + 1) % info.cols == 0) d.appendChild(document.createElement('br'));\n"
                    + "  });\n"
                    + "  document.getElementById('picked').textContent = picked.length ? picked.map(function (s) { return s.zuo; }).join(' ') : '无';\n"
                    + "  document.getElementById('sum').textContent = total();\n"
                    + "}\n"
                    + "function total() { return picked.reduce(function (t, s) { return t + s.price; }, 0); }\n"
                    + "function ensure() {\n"
                    + "  if (!picked.length) { alert('请选择座位'); return; }\n"
                    + "  var json = JSON.stringify({data: {zuo: picked.map(function (s) { return {zuo: s.zuo, id: s.id}; }),\n"
                    + "    scene_id: info.scene_id, sum: String(total()), youhui: info.youhui, scenetime: info.scenetime}});\n"
                    + "  window.Android.BuyTicketEnsure(json);\n"
                    + "}\n"
                    + "draw();\n"
                    + "</script></body></html>";
            return BackendServer.Page.html(html);
        });

        api("Zixun/zx_detail", (r, s) -> {
            Store.News n = s.news(Store.num(r.s("id"), -1));
            if (n == null) return notFound("资讯不存在");
            return BackendServer.Page.html(head(n.information_name) + "<h2>" + esc(n.information_name) + "</h2><p>"
                    + Store.time(n.createtime) + "　阅读：" + n.browse + "</p>" + n.html + "</body></html>");
        });

        api("index/map1", (r, s) -> BackendServer.Page.html(head("地图") + "<h3>剧院位置</h3><p id='address'>"
                + esc(r.s("address")) + "</p></body></html>"));

        // ----- sign-in stand-ins (QQ and WeChat by form POST, Weibo by GET query) -----
        route("/user/get_user_info", (r, s) -> {
            // No access_token is read or checked and the profile is made up from the openid (its
            // last four characters, the parity of its hash, a seeded avatar), unlike QQ's
            // get_user_info, which requires a valid access_token and returns the account's real
            // profile.
            String id = r.s("openid");
            if (id.isEmpty()) return m("ret", -1, "msg", "openid is missing");
            return m("ret", 0, "msg", "", "nickname", "QQ用户" + tail(id), "gender", male(id) ? "男" : "女",
                    "figureurl_qq", s.file(s.seed.third_avatars.get("qq")));
        });
        route("/2/users/show.json", (r, s) -> {
            // No access_token is needed here and every uid gets an invented profile, unlike
            // Weibo's users/show.json, which rejects calls without a valid access_token and
            // answers with the actual user's data.
            String id = r.s("uid");
            if (id.isEmpty()) return m("error", "uid is missing", "error_code", 21321);
            return m("id", id, "screen_name", "微博用户" + tail(id), "gender", male(id) ? "m" : "f",
                    "avatar_large", s.file(s.seed.third_avatars.get("weibo")));
        });
        route("/sns/userinfo", (r, s) -> {
            // Any non-empty openid succeeds without an access_token, unlike WeChat's sns/userinfo,
            // which needs a valid access_token for that openid and returns the user's real
            // nickname, sex and avatar.
            String id = r.s("openid");
            if (id.isEmpty()) return m("errcode", 40003, "errmsg", "invalid openid");
            return m("openid", id, "nickname", "微信用户" + tail(id), "sex", male(id) ? 1 : 2,
                    "headimgurl", s.file(s.seed.third_avatars.get("weixin")));
        });
    }

    static String tail(String id) { return id.length() <= 4 ? id : id.substring(id.length() - 4); }

    static boolean male(String id) { return (id.hashCode() & 1) == 0; }

    static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title></head><body>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static BackendServer.Page notFound(String msg) {
        BackendServer.Page p = BackendServer.Page.html(head(msg) + "<p>" + esc(msg) + "</p></body></html>");
        return new BackendServer.Page(404, p.type, p.body);
    }
}
