// Stand-in for the app's backend: ticket orders (created unpaid by zfb/pay and
// Order/tijiao, paid only by zfb/notify), paying again, order lists and details, ticket grabs and
// their orders, and VIP purchase orders (paid only by zfb/hy_notify). No payment confirms itself.
package server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.api;
import static server.BackendServer.fail;
import static server.BackendServer.m;
import static server.BackendServer.ok;

class OrderApi {

    static void routes() {
        // ----- ticket orders; "state" in the request is the payment method (1 WeChat, 2 Alipay) -----
        api("zfb/pay", (r, s) -> {
            Object o = create(s, r);
            return o instanceof Store.Order ? ok("下单成功", m("ordernumber", ((Store.Order) o).ordernumber, "response", alipay((Store.Order) o))) : o;
        });
        api("Order/tijiao", (r, s) -> {
            Object o = create(s, r);
            return o instanceof Store.Order ? ok("下单成功", wechat((Store.Order) o)) : o;
        });
        api("zfb/notify", (r, s) -> {
            Store.Order o = s.order(r.s("ordernumber"));
            if (o == null || !"buy".equals(o.kind)) return fail("订单不存在");
            if (o.paid) return fail("订单已支付");
            if ("3".equals(s.state(o))) return fail("订单已关闭");
            o.paid = true;
            o.paytime = Store.now();
            Store.User u = s.user(String.valueOf(o.user_id));
            // The points the app announces (the show's points for members, "0" otherwise); when it
            // sends none (paying again), the same rule here.
            Store.Show show = showOf(s, o);
            int pts = r.has("lncomepoints") ? Store.num(r.s("lncomepoints"), 0) : s.vip(u) && show != null ? show.integral : 0;
            if (u != null && pts > 0) s.addPoints(u, pts, "购票返积分");
            return ok("支付成功", m("ordernumber", o.ordernumber, "state", s.state(o)));
        });
        api("zfb/pay3", (r, s) -> {
            Store.Order o = s.order(r.s("ordernumber"));
            if (o == null || !"1".equals(s.state(o))) return fail(o == null ? "订单不存在" : "订单不可支付");
            return ok("查询成功", m("ordernumber", o.ordernumber, "response", alipay(o)));
        });
        api("Order/erorder", (r, s) -> {
            Store.Order o = s.order(r.s("ordernumber"));
            if (o == null || !"1".equals(s.state(o))) return fail(o == null ? "订单不存在" : "订单不可支付");
            return ok("查询成功", wechat(o));
        });
        api("zfb/order_details", (r, s) -> {
            Store.Order o = s.order(r.s("ordernumber"));
            if (o == null) return m("code", 1, "msg", "订单不存在", "data", new ArrayList<>());
            return ok("查询成功", List.of(row(s, o)));
        });
        api("Order/piaoorder", (r, s) -> {
            // state "0" = all, else the order state ("1" waiting, "2" paid, "3" closed).
            List<Object> l = new ArrayList<>();
            for (Store.Order o : s.orders)
                if ("buy".equals(o.kind) && String.valueOf(o.user_id).equals(r.s("user_id"))
                        && ("0".equals(r.s("state")) || s.state(o).equals(r.s("state")))) l.add(0, row(s, o));
            return ok("查询成功", l);
        });

        // ----- ticket grabs: members only, while the grab runs, one grab per user, free -----
        api("index/rob", (r, s) -> {
            Store.User u = s.user(r.s("user_id"));
            if (u == null) return fail("请先登录");
            if (!s.vip(u)) return fail("您不是会员，不能参与抢票活动！");
            Store.Grab g = null;
            for (Store.Grab x : s.seed.grabs) if (String.valueOf(x.session).equals(r.s("id"))) g = x;
            long now = Store.now();
            if (g == null) return fail("抢票活动不存在");
            if (now < g.start) return fail("抢票尚未开始");
            if (now >= g.end) return fail("抢票已结束");
            for (Store.Order o : s.orders) if (o.grab_id == g.id && o.user_id == u.id) return fail("您已参与过本场抢票");
            int number = Math.max(1, Store.num(r.s("number"), 1));
            if (g.tickets - grabbed(s, g.id) < number) return fail("票已抢光");
            List<Integer> seats = freeSeats(s, g.session, number);
            if (seats.size() < number) return fail("票已抢光");
            Store.Session se = s.session(g.session);
            Store.Order o = base(s, r, u);
            o.kind = "rob";
            o.grab_id = g.id;
            o.number = number;
            o.scene_id = se.id;
            o.secondtime = se.scenetime;
            o.seats = seats;
            o.seat = labels(s, seats);
            o.paid = true;
            o.paytime = o.createtime;
            s.orders.add(o);
            return m("code", 0, "msg", "抢票成功", "data", o.ordernumber);
        });
        api("index/rob_order", (r, s) -> {
            List<Object> l = new ArrayList<>();
            for (Store.Order o : s.orders)
                if ("rob".equals(o.kind) && String.valueOf(o.user_id).equals(r.s("user_id"))) l.add(0, row(s, o));
            if (l.isEmpty()) return fail("暂无抢票订单");
            return ok("查询成功", l);
        });

        // ----- VIP purchase -----
        api("zfb/hy", (r, s) -> {
            Object o = createVip(s, r);
            return o instanceof Store.Order ? ok("下单成功", m("ordernumber", ((Store.Order) o).ordernumber, "response", alipay((Store.Order) o))) : o;
        });
        api("order/chongzhi", (r, s) -> {
            Object o = createVip(s, r);
            return o instanceof Store.Order ? ok("下单成功", wechat((Store.Order) o)) : o;
        });
        api("zfb/hy_notify", (r, s) -> {
            Store.Order o = s.order(r.has("out_trade_no") ? r.s("out_trade_no") : r.s("ordernumber"));
            Store.User u = s.user(r.s("user_id"));
            if (o == null || !"vip".equals(o.kind) || u == null || o.user_id != u.id) return fail("订单不存在");
            if (o.paid) return fail("订单已支付");
            o.paid = true;
            o.paytime = Store.now();
            UserApi.extendVip(s, u, s.vipType(o.viptype));
            return ok("支付成功", m("level", s.level(u), "effectivetime", u.effectivetime));
        });
    }

    static int grabbed(Store s, int grabId) {
        int n = 0;
        for (Store.Order o : s.orders) if (o.grab_id == grabId) n += o.number;
        return n;
    }

    static Store.Order base(Store s, BackendServer.Req r, Store.User u) {
        Store.Order o = new Store.Order();
        o.ordernumber = s.newOrderNumber();
        o.user_id = u.id;
        o.createtime = Store.now();
        o.serialnumber = String.valueOf(10000000 + s.random.nextInt(90000000));
        o.img = r.s("img");
        o.show_name = r.s("show_name");
        o.theatre = r.s("theatre");
        o.ticketing = r.s("ticketing");
        o.username = r.s("username");
        o.mobile = r.s("mobile");
        o.address = r.s("address");
        o.phone = r.s("phone");
        return o;
    }

    /** A ticket order for the chosen seats of one session, unpaid; an error reply otherwise. */
    static Object create(Store s, BackendServer.Req r) {
        Store.User u = s.user(r.s("user_id"));
        if (u == null) return fail("请先登录");
        Store.Session se = s.session(Store.num(r.s("scene_id"), -1));
        if (se == null) return fail("场次不存在");
        if (se.scenetime <= Store.now()) return fail("该场次已开演");
        if (!r.s("ticketing").matches("[123]")) return fail("请选择取票方式");
        if ("1".equals(r.s("ticketing")) && r.s("address").isEmpty()) return fail("请选择收货地址");
        List<Integer> seats = new ArrayList<>();
        for (String id : r.s("seat_id").split(",")) {
            int seat = Store.num(id, -1);
            if (!s.seatOf(se.id, seat)) return fail("座位不存在");
            if (!seats.contains(seat)) seats.add(seat);
        }
        for (int seat : seats) if (s.takenSeats(se.id).contains(seat)) return fail(s.seatLabel(seat) + "已售出");
        double total;
        try { total = new BigDecimal(r.s("totalmoney")).doubleValue(); } catch (Exception e) { return fail("金额不正确"); }
        // Members pay the member price the app shows: the total times the show's discount (index/zk).
        Store.Show show = s.show(se.show);
        if (s.vip(u) && show != null) total = new BigDecimal(total * (Math.round(show.vipmoney * 100.0 / show.money) / 100.0)).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
        Store.Order o = base(s, r, u);
        o.kind = "buy";
        o.scene_id = se.id;
        o.secondtime = se.scenetime;
        o.seats = seats;
        o.number = seats.size();
        o.seat = labels(s, seats);
        o.paytype = r.s("state");
        o.totalmoney = total;
        s.orders.add(o);
        return o;
    }

    static Object createVip(Store s, BackendServer.Req r) {
        Store.User u = s.user(r.s("user_id"));
        if (u == null) return fail("请先登录");
        Store.VipType t = s.vipType(r.s("viptype"));
        if (t == null) return fail("会员类型不存在");
        Store.Order o = new Store.Order();
        o.ordernumber = s.newOrderNumber();
        o.kind = "vip";
        o.user_id = u.id;
        o.viptype = t.level_name;
        o.show_name = t.level_name;
        o.totalmoney = new BigDecimal(t.amount).doubleValue();
        o.createtime = Store.now();
        s.orders.add(o);
        return o;
    }

    static Store.Show showOf(Store s, Store.Order o) {
        Store.Session se = s.session(o.scene_id);
        return se == null ? null : s.show(se.show);
    }

    static List<Integer> freeSeats(Store s, int sceneId, int n) {
        List<Integer> l = new ArrayList<>();
        for (int i = 1; i <= s.seed.seat_rows * s.seed.seat_cols && l.size() < n; i++)
            if (!s.takenSeats(sceneId).contains(sceneId * 100 + i)) l.add(sceneId * 100 + i);
        return l;
    }

    static String labels(Store s, List<Integer> seats) {
        StringBuilder sb = new StringBuilder();
        for (int seat : seats) sb.append(sb.length() == 0 ? "" : " ").append(s.seatLabel(seat));
        return sb.toString();
    }

    /** One order with every key the order list and details beans read. */
    static Map<String, Object> row(Store s, Store.Order o) {
        Store.Show show = showOf(s, o);
        return m("ordernumber", o.ordernumber, "img", o.img, "stillsimage", show == null ? "" : show.stillsimage,
                "show_name", o.show_name, "theatre", o.theatre, "secondtime", o.secondtime, "seat", o.seat,
                "createtime", o.createtime, "state", s.state(o), "ticketing", o.ticketing, "username", o.username,
                "mobile", o.mobile, "address", o.address, "company", o.company, "couriernumber", o.couriernumber,
                "serialnumber", o.serialnumber, "totalmoney", o.totalmoney, "money", Store.money(BigDecimal.valueOf(o.totalmoney)),
                "number", o.number);
    }

    /** The signed order string the app hands to Alipay's PayTask (a stand-in, never sent anywhere). */
    static String alipay(Store.Order o) throws Exception {
        String biz = BackendServer.GSON.toJson(m("out_trade_no", o.ordernumber, "total_amount", Store.money(BigDecimal.valueOf(o.totalmoney)),
                "subject", o.show_name, "product_code", "QUICK_MSECURITY_PAY"));
        String unsigned = "app_id=stand-in&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&out_trade_no=" + o.ordernumber + "&timestamp=" + Store.now();
        return unsigned + "&sign=" + Store.hash(unsigned);
    }

    /** The PayReq fields the app hands to WeChat (a stand-in, never sent anywhere). */
    static Map<String, Object> wechat(Store.Order o) {
        String prepay = "wx" + o.ordernumber, nonce = Store.hash(o.ordernumber + System.nanoTime()).substring(0, 16);
        String timestamp = String.valueOf(Store.now());
        return m("partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce, "timestamp", timestamp,
                "sign", Store.hash(prepay + nonce + timestamp), "ordernumber", o.ordernumber);
    }
}
