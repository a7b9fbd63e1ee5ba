// Stand-in for the app's backend: accounts (SMS codes, register, logins, third-party
// binding, profile), VIP, points, buyers, addresses, collections list, balance and withdrawals.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.api;
import static server.BackendServer.fail;
import static server.BackendServer.m;
import static server.BackendServer.ok;

class UserApi {

    static void routes() {
        // ----- accounts -----
        api("Register/send_code", (r, s) -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
            String code = s.newSmsCode(mobile);
            System.out.println("[SMS] " + mobile + " code " + code);
            return ok("发送成功", null);
        });
        api("Register/register", (r, s) -> {
            String mobile = r.s("mobile"), password = r.s("password"), superior = r.s("superior_code");
            Store.User u = s.byMobile(mobile);
            if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
            if (u != null && !u.password.isEmpty()) return fail("该手机号已注册");
            if (r.s("nickname").isEmpty()) return fail("请填写昵称");
            if (password.length() < 6) return fail("请设置长度为6-20位的密码");
            if (!superior.isEmpty() && s.byCode(superior) == null) return fail("邀请码不存在");
            if (!s.useSmsCode(mobile, r.s("code"))) return fail("验证码错误或已过期");
            if (u == null) {
                u = new Store.User();
                u.id = s.newId();
                u.mobile = mobile;
                u.recommendationcode = s.newReferralCode();
                u.createtime = Store.now();
                s.users.add(u);
            }
            u.password = password;
            u.nickname = r.s("nickname");
            if (!superior.isEmpty()) u.superior = s.byCode(superior).id;
            return ok("注册成功", null);
        });
        api("Register/login", (r, s) -> {
            Store.User u = s.byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (u.password.isEmpty() || !u.password.equals(r.p.get("password"))) return fail("账号或密码错误");
            return ok("登录成功", s.userData(u));
        });
        api("Register/login_code", (r, s) -> {
            Store.User u = s.byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!s.useSmsCode(u.mobile, r.s("code"))) return fail("验证码错误或已过期");
            return ok("登录成功", s.userData(u));
        });
        api("Register/phone_pwd", (r, s) -> {
            Store.User u = s.byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (r.s("password").length() < 6) return fail("请设置长度为6-20位的密码");
            if (!s.useSmsCode(u.mobile, r.s("code"))) return fail("验证码错误或已过期");
            u.password = r.s("password");
            return ok("密码修改成功", null);
        });
        api("Register/info", (r, s) -> {
            Store.User u = s.user(r.s("id"));
            if (u == null) return fail("用户不存在");
            boolean changed = false;
            if (!r.s("nickname").isEmpty() && !r.s("nickname").equals(u.nickname)) { u.nickname = r.s("nickname"); changed = true; }
            if (!r.s("gender").isEmpty() && !r.s("gender").equals(u.gender)) { u.gender = r.s("gender"); changed = true; }
            long birthday = Store.lng(r.s("birthday"), u.birthday);
            if (birthday != u.birthday) { u.birthday = birthday; changed = true; }
            byte[] avatar = r.files.get("avatar");
            if (avatar != null && avatar.length > 0) {
                u.avatar = "/uploads/avatar/" + u.id + "_" + s.newId() + ".png";
                s.files.put(u.avatar, avatar);
                changed = true;
            }
            if (!changed) return fail("无信息改动");
            return ok("修改成功", m("avatar", s.file(u.avatar), "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday));
        });

        // ----- third-party sign-in: index = QQ, index1 = WeChat, index2 = Weibo -----
        api("Register/index", (r, s) -> thirdLogin(s, "qqid", r.s("qqid")));
        api("Register/index1", (r, s) -> thirdLogin(s, "wxid", r.s("wxid")));
        api("Register/index2", (r, s) -> thirdLogin(s, "wbid", r.s("wbid")));
        api("Register/wc", (r, s) -> {
            String key = r.has("qqid") ? "qqid" : r.has("wxid") ? "wxid" : r.has("wbid") ? "wbid" : null;
            String mobile = r.s("mobile");
            if (key == null || r.s(key).isEmpty()) return fail("缺少第三方账号");
            if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
            if (!s.useSmsCode(mobile, r.s("code"))) return fail("验证码错误或已过期");
            for (Store.User o : s.users) if (r.s(key).equals(thirdId(o, key))) setThirdId(o, key, null);
            Store.User u = s.byMobile(mobile);
            if (u == null) {
                u = new Store.User();
                u.id = s.newId();
                u.mobile = mobile;
                u.nickname = r.s("nickname").isEmpty() ? "用户" + mobile.substring(7) : r.s("nickname");
                u.avatar = r.s("avatar");
                u.gender = r.s("gender").isEmpty() ? "0" : r.s("gender");
                u.birthday = Store.lng(r.s("birthday"), u.birthday);
                u.recommendationcode = s.newReferralCode();
                u.createtime = Store.now();
                s.users.add(u);
            }
            setThirdId(u, key, r.s(key));
            if (u.password.isEmpty()) return m("code", 2, "msg", "请设置登录密码");
            return ok("绑定成功", s.userData(u));
        });
        api("Register/modify", (r, s) -> {
            Store.User u = s.byMobile(r.s("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!u.password.isEmpty()) return fail("该账号已设置密码");
            if (r.s("password").length() < 6) return fail("请设置长度为6-20位的密码");
            u.password = r.s("password");
            return ok("密码设置成功", s.userData(u));
        });
        api("Register/yq", (r, s) -> {
            Store.User u = s.byCode(r.s("recommendationcode"));
            if (u == null) return fail("邀请码不存在");
            List<Object> l = new ArrayList<>();
            for (Store.User o : s.users)
                if (o.superior == u.id) l.add(m("nickname", o.nickname, "createtime", o.createtime, "level", s.level(o), "avatar", s.file(o.avatar)));
            return ok("查询成功", l);
        });

        // ----- VIP and points -----
        api("User/information", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            int uid = u == null ? -1 : u.id;
            return ok("查询成功", m("info", count(s, "news:" + uid + ":"), "show", count(s, "show:" + uid + ":"),
                    "level", s.level(u), "score", u == null ? 0 : u.score, "money", Store.money(u == null ? BigDecimal.ZERO : u.money),
                    "vip", s.vip(u) ? 1 : 0, "effectivetime", s.vip(u) ? u.effectivetime : 0));
        });
        api("User/jihou", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            Store.Card card = null;
            for (Store.Card c : s.seed.vip_cards) if (c.number.equals(r.s("number"))) card = c;
            if (card == null || !card.pwd.equals(r.s("pwd"))) return fail("卡号或密码错误");
            if (card.used) return fail("该卡已被激活");
            card.used = true;
            extendVip(s, u, s.vipType(card.level));
            return ok("激活成功", m("level", s.level(u), "effectivetime", u.effectivetime));
        });
        api("user/jifen", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            int n = Store.num(r.s("score"), 0);
            if (u == null) return fail("请先登录");
            if (n <= 0) return fail("积分无效");
            s.addPoints(u, n, "观看视频");
            return ok("获取积分成功", m("score", u.score));
        });
        api("user/jf", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            List<Object> l = new ArrayList<>();
            if (u == null) return m("code", 1, "msg", "用户不存在", "score", 0, "data", l);
            for (Store.Record p : s.points) if (p.user_id == u.id) l.add(0, p);
            return m("code", 0, "msg", "查询成功", "score", u.score, "data", l);
        });

        // ----- ticket buyers -----
        api("User/cylist", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Buyer b : s.buyers) if (String.valueOf(b.user_id).equals(r.s("user_id"))) l.add(b);
            return ok("查询成功", l);
        });
        api("User/cyadd", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            if (r.s("username").isEmpty()) return fail("请填写姓名");
            if (!r.s("tel").matches("1\\d{10}")) return fail("手机号码格式不正确");
            for (Store.Buyer b : s.buyers) if (b.user_id == u.id && b.tel.equals(r.s("tel"))) return fail("该购票人已存在");
            Store.Buyer b = new Store.Buyer();
            b.id = s.newId(); b.user_id = u.id; b.username = r.s("username"); b.tel = r.s("tel");
            s.buyers.add(b);
            return ok("添加成功", null);
        });
        api("User/cydel", (r, s) -> {
            for (Store.Buyer b : s.buyers) if (String.valueOf(b.id).equals(r.s("id"))) { s.buyers.remove(b); return ok("删除成功", null); }
            return fail("购票人不存在");
        });

        // ----- delivery addresses -----
        api("User/addresslist", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Address a : s.addresses) if (String.valueOf(a.user_id).equals(r.s("user_id"))) l.add(a);
            return ok("查询成功", l);
        });
        api("user/addressadd", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            if (r.s("username").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) return fail("请将地址信息填写完整");
            Store.Address a = new Store.Address();
            a.id = s.newId(); a.user_id = u.id;
            fill(a, r);
            a.status = 1;
            for (Store.Address o : s.addresses) if (o.user_id == u.id) a.status = 0;
            s.addresses.add(a);
            return ok("添加成功", null);
        });
        api("User/addressdel", (r, s) -> {
            Store.Address a = address(s, r.s("id"));
            if (a == null) return fail("地址不存在");
            s.addresses.remove(a);
            if (a.status == 1) for (Store.Address o : s.addresses) if (o.user_id == a.user_id) { o.status = 1; break; }
            return ok("删除成功", null);
        });
        api("User/addressdet", (r, s) -> {
            Store.Address a = address(s, r.s("id"));
            if (a == null) return fail("地址不存在");
            for (Store.Address o : s.addresses) if (o.user_id == a.user_id) o.status = o == a ? 1 : 0;
            return ok("设置成功", null);
        });
        api("User/addredit", (r, s) -> {
            Store.Address a = address(s, r.s("id"));
            if (a == null) return fail("地址不存在");
            fill(a, r);
            return ok("修改成功", null);
        });
        api("User/addressindex", (r, s) -> {
            Store.Address a = address(s, r.s("id"));
            return a == null ? fail("地址不存在") : ok("查询成功", a);
        });

        // ----- collections (status 1 = news, 2 = shows) -----
        api("User/shoucang", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            List<Object[]> rows = new ArrayList<>();
            String prefix = ("1".equals(r.s("status")) ? "news:" : "show:") + (u == null ? -1 : u.id) + ":";
            for (Map.Entry<String, Long> e : s.collects.entrySet())
                if (e.getKey().startsWith(prefix)) rows.add(new Object[]{Integer.parseInt(e.getKey().substring(prefix.length())), e.getValue()});
            rows.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
            List<Object> l = new ArrayList<>();
            for (Object[] row : rows) {
                int id = (Integer) row[0];
                if (prefix.startsWith("news:")) {
                    Store.News n = s.news(id);
                    l.add(m("info_id", n.id, "information_name", n.information_name, "content", n.content, "imgimage", n.imgimage, "time", row[1]));
                } else {
                    Map<String, Object> show = s.showRow(s.show(id));
                    show.put("show_id", id);
                    show.put("time", row[1]);
                    l.add(show);
                }
            }
            return ok("查询成功", l);
        });

        // ----- balance, Alipay account, withdrawals -----
        api("User/cbangd", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null || u.zfb_account == null) return fail("未绑定支付宝账号");
            return ok("查询成功", m("zfb_account", u.zfb_account, "zfb_name", u.zfb_name));
        });
        api("User/bangding", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            if (r.s("zfb_account").isEmpty() || r.s("zfb_name").isEmpty()) return fail("请填写支付宝账号和姓名");
            u.zfb_account = r.s("zfb_account");
            u.zfb_name = r.s("zfb_name");
            return ok("绑定成功", null);
        });
        api("order/tixian", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            return ok("查询成功", m("edu", Store.money(u.money)));
        });
        api("order/btixian", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            if (u.zfb_account == null) return fail("请先绑定支付宝账号");
            BigDecimal amount;
            try { amount = new BigDecimal(r.s("money")); } catch (Exception e) { return fail("请输入正确的提现金额"); }
            if (amount.signum() <= 0) return fail("请输入正确的提现金额");
            if (amount.compareTo(u.money) > 0) return fail("提现金额超出可提现额度");
            u.money = u.money.subtract(amount);
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = s.newId(); w.user_id = u.id; w.money = amount.doubleValue(); w.createtime = Store.now();
            s.withdrawals.add(w);
            s.addMoneyRecord(u, "提现到支付宝", amount.negate());
            return ok("提现申请已提交", null);
        });
        api("user/cxtx", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Withdrawal w : s.withdrawals) if (String.valueOf(w.user_id).equals(r.s("user_id"))) l.add(0, w);
            return ok("查询成功", l);
        });
        api("zfb/xq", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.MoneyRecord w : s.moneyRecords)
                if (String.valueOf(w.user_id).equals(r.s("user_id"))) l.add(0, m("reason", w.reason, "money", w.money, "createtime", w.createtime));
            return ok("查询成功", l);
        });
        api("user/hd", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            return ok("查询成功", m("money", Store.money(u.money)));
        });
    }

    static Object thirdLogin(Store s, String key, String id) {
        if (!id.isEmpty()) for (Store.User u : s.users) if (id.equals(thirdId(u, key))) return ok("登录成功", s.userData(u));
        return fail("请绑定手机号码");
    }

    static String thirdId(Store.User u, String key) { return "qqid".equals(key) ? u.qqid : "wxid".equals(key) ? u.wxid : u.wbid; }

    static void setThirdId(Store.User u, String key, String id) {
        if ("qqid".equals(key)) u.qqid = id; else if ("wxid".equals(key)) u.wxid = id; else u.wbid = id;
    }

    /** A member level from now (or from the current expiry while still a member) for the type's days. */
    static void extendVip(Store s, Store.User u, Store.VipType t) {
        long from = s.vip(u) ? Math.max(Store.now(), u.effectivetime) : Store.now();
        u.level = t.level_name;
        u.effectivetime = from + t.days * 86400L;
    }

    static int count(Store s, String prefix) {
        int n = 0;
        for (String k : s.collects.keySet()) if (k.startsWith(prefix)) n++;
        return n;
    }

    static Store.Address address(Store s, String id) {
        for (Store.Address a : s.addresses) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    static void fill(Store.Address a, BackendServer.Req r) {
        if (r.has("username")) a.username = r.s("username");
        if (r.has("mobile")) a.mobile = r.s("mobile");
        if (r.has("region")) a.region = r.s("region");
        if (r.has("city")) a.city = r.s("city");
        if (r.has("xian")) a.xian = r.s("xian");
        if (r.has("address")) a.address = r.s("address");
    }
}
