// Stand-in for the app's backend: the in-memory state of the backend replacement,
// loaded from stubs/server/seed.json, with the helpers the handlers share.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    // ---------- seed model (field names are the seed's keys) ----------
    static class Category { int id; String type_name, typeimage; }
    static class Theatre { int id; String name, address, preferentialdata, imgimages, jjcontent; }
    static class Show { int id, type, theatre, money, vipmoney, integral; String show_name, stillsimage, labeldata, intro; boolean hot, jingcai; List<String> youhui; }
    static class Session { int id, show, hours; long scenetime; }
    static class Grab { int id, session, start_hours, hours, tickets; long start, end; }
    static class Hot { String name; int count; }
    static class NewsType { int id; String type_name; }
    static class News { int id, type, hours, browse; String information_name, content, imgimage, html; long createtime; }
    static class Video { int id, integral, play; String video_name, imgimage, videofile, duration, jjcontent; }
    static class VipType { String level_name, amount, level_img; int days; }
    static class Card { String number, pwd, level; boolean used; }
    static class Version { String number, content, uploadfile; }
    static class User {
        int id, score, superior, vip_days, created_hours;
        String mobile, password = "", nickname = "", avatar = "", gender = "0", level = "普通用户", recommendationcode;
        String qqid, wxid, wbid, zfb_account, zfb_name;
        long birthday = 946656000L, effectivetime, createtime;
        BigDecimal money = BigDecimal.ZERO;
    }
    static class Seed {
        String service_phone; Version version; Map<String, String> third_avatars; int seat_rows, seat_cols;
        List<Category> categories; List<Theatre> theatres; List<Show> shows; List<Session> sessions; List<Grab> grabs;
        List<String> banners; List<Hot> hotsearch; List<NewsType> news_types; List<News> news; List<Video> videos;
        List<VipType> vip_types; List<Card> vip_cards; List<User> users;
    }

    // ---------- state ----------
    static class Buyer { int id, user_id; String username, tel; }
    static class Address { int id, user_id, status; String username, mobile, region, city, xian, address; }
    static class Order {
        String ordernumber, kind, img = "", show_name = "", theatre = "", seat = "", ticketing = "", username = "", mobile = "",
                address = "", phone = "", paytype = "", viptype = "", serialnumber, company = "", couriernumber = "";
        int user_id, scene_id, grab_id, number;
        long secondtime, createtime, paytime;
        double totalmoney;
        boolean paid;
        List<Integer> seats = new ArrayList<>();
    }
    static class Withdrawal { int id, user_id; double money; String type = "1", state = "0"; long createtime; }
    static class Record { int id, user_id; Object lncomepoints, expenditurepoints; String reason; long createtime; }
    static class MoneyRecord { int user_id; String reason, money; long createtime; }
    static class Sms { String code; long time; }

    final Seed seed;
    final String root;          // http://127.0.0.1:PORT
    final long base;            // the start hour, unix seconds
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Integer> hot = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final List<Buyer> buyers = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Record> points = new ArrayList<>();
    final List<MoneyRecord> moneyRecords = new ArrayList<>();
    final Map<String, Long> collects = new HashMap<>();   // "news:uid:id" / "show:uid:id" -> time
    final Set<String> likes = new HashSet<>();            // "news:uid:id" / "show:uid:id"
    final Map<String, byte[]> files = new HashMap<>();    // uploaded files, path under /public
    final Set<String> seedFiles = new HashSet<>();        // placeholder paths named in the seed
    final Random random = new Random();
    int nextId = 100, orderSeq, featured;

    Store(String seedText, String root) {
        this.root = root;
        this.base = now() / 3600 * 3600;
        seed = new Gson().fromJson(seedText.replace("{file}", root + "/public"), Seed.class);
        Matcher m = Pattern.compile("/uploads/[A-Za-z0-9_./-]+").matcher(seedText);
        while (m.find()) seedFiles.add(m.group());
        for (Session s : seed.sessions) s.scenetime = base + s.hours * 3600L;
        for (Grab g : seed.grabs) { g.start = base + g.start_hours * 3600L; g.end = g.start + g.hours * 3600L; }
        for (News n : seed.news) n.createtime = base + n.hours * 3600L;
        for (Hot h : seed.hotsearch) hot.put(h.name, h.count);
        for (User u : seed.users) {
            u.createtime = base + u.created_hours * 3600L;
            u.effectivetime = u.vip_days > 0 ? base + u.vip_days * 86400L : 0;
            users.add(u);
        }
    }

    static String readSeed() throws Exception {
        // The source folder path, relative to the project root (the working directory of the
        // build, the tests and the start); the system property "yanduoduo.seed" names another file.
        File f = new File("stubs/server/seed.json");
        if (System.getProperty("yanduoduo.seed") != null || !f.exists()) f = new File(System.getProperty("yanduoduo.seed", f.getPath()));
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    // ---------- helpers ----------
    static long now() { return System.currentTimeMillis() / 1000; }

    static int num(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return dflt; }
    }

    static long lng(String s, long dflt) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return dflt; }
    }

    static String money(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String hash(String s) {
        try {
            byte[] b = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) sb.append(String.format("%02X", b[i]));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000)); }

    String file(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : root + "/public" + path; }

    int newId() { return ++nextId; }

    User user(String id) {
        int n = num(id == null ? "" : id, -1);
        for (User u : users) if (u.id == n) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User byCode(String code) {
        for (User u : users) if (code != null && code.equals(u.recommendationcode)) return u;
        return null;
    }

    /** The level in force: a member level only until effectivetime. */
    String level(User u) {
        return u == null || "普通用户".equals(u.level) || u.effectivetime <= now() ? "普通用户" : u.level;
    }

    boolean vip(User u) { return !"普通用户".equals(level(u)); }

    /** The user shape every login reply carries. */
    Map<String, Object> userData(User u) {
        return BackendServer.m("id", u.id, "nickname", u.nickname, "mobile", u.mobile, "avatar", file(u.avatar),
                "level", level(u), "gender", u.gender, "birthday", u.birthday, "money", money(u.money),
                "score", u.score, "recommendationcode", u.recommendationcode);
    }

    String newSmsCode(String mobile) {
        Sms s = new Sms();
        s.code = String.valueOf(100000 + random.nextInt(900000));
        s.time = now();
        sms.put(mobile, s);
        return s.code;
    }

    /** True when code is the last one sent to mobile within 10 minutes; it is used up then. */
    boolean useSmsCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || code == null || !s.code.equals(code.trim()) || now() - s.time > 600) return false;
        sms.remove(mobile);
        return true;
    }

    String newReferralCode() {
        String c;
        do c = String.valueOf(10000000 + random.nextInt(90000000)); while (byCode(c) != null);
        return c;
    }

    String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq % 10000);
    }

    void addPoints(User u, int n, String reason) {
        u.score += n;
        Record r = new Record();
        r.id = newId(); r.user_id = u.id; r.lncomepoints = n; r.reason = reason; r.createtime = now();
        points.add(r);
    }

    void addMoneyRecord(User u, String reason, BigDecimal amount) {
        MoneyRecord r = new MoneyRecord();
        r.user_id = u.id; r.reason = reason; r.money = (amount.signum() > 0 ? "+" : "") + money(amount); r.createtime = now();
        moneyRecords.add(r);
    }

    // ---------- catalogue ----------
    Show show(int id) { for (Show s : seed.shows) if (s.id == id) return s; return null; }
    Theatre theatre(int id) { for (Theatre t : seed.theatres) if (t.id == id) return t; return null; }
    Category category(int id) { for (Category c : seed.categories) if (c.id == id) return c; return null; }
    Session session(int id) { for (Session s : seed.sessions) if (s.id == id) return s; return null; }
    News news(int id) { for (News n : seed.news) if (n.id == id) return n; return null; }
    Video video(int id) { for (Video v : seed.videos) if (v.id == id) return v; return null; }
    VipType vipType(String name) { for (VipType t : seed.vip_types) if (t.level_name.equals(name)) return t; return null; }

    List<Session> sessionsOf(int showId, boolean futureOnly) {
        List<Session> l = new ArrayList<>();
        for (Session s : seed.sessions) if (s.show == showId && (!futureOnly || s.scenetime > now())) l.add(s);
        l.sort(Comparator.comparingLong(s -> s.scenetime));
        return l;
    }

    /** The next session's time, 0 when none is left. */
    long next(Show s) { List<Session> l = sessionsOf(s.id, true); return l.isEmpty() ? 0 : l.get(0).scenetime; }

    /** The next session's time, else the last one's, else 0. */
    long estimate(Show s) {
        long n = next(s);
        if (n != 0) return n;
        List<Session> l = sessionsOf(s.id, false);
        return l.isEmpty() ? 0 : l.get(l.size() - 1).scenetime;
    }

    /** One show row with every key the show list beans read. */
    Map<String, Object> showRow(Show s) {
        Theatre t = theatre(s.theatre);
        Category c = category(s.type);
        long next = next(s);
        return BackendServer.m("id", s.id, "show_name", s.show_name, "stillsimage", s.stillsimage,
                "theatre_name", t == null ? "" : t.name, "type_name", c == null ? "" : c.type_name,
                "money", String.valueOf(s.money), "vipmoney", String.valueOf(s.vipmoney), "integral", s.integral,
                "labeldata", s.labeldata, "estimatetime", estimate(s), "scenetime", estimate(s), "state", next);
    }

    List<Map<String, Object>> showRows(List<Show> shows) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Show s : shows) l.add(showRow(s));
        return l;
    }

    static <T> List<T> page(List<T> all, String page, String num) {
        int p = Math.max(1, num(page == null ? "" : page, 1)), n = Math.max(1, num(num == null ? "" : num, 10));
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** Seats held by an order that is paid or still inside its 10 minutes to pay. */
    Set<Integer> takenSeats(int sceneId) {
        Set<Integer> s = new HashSet<>();
        for (Order o : orders) if (o.scene_id == sceneId && !"3".equals(state(o))) s.addAll(o.seats);
        return s;
    }

    /** Seat ids are sceneId*100 + n, n = 1 .. rows*cols; the label is "R排C座". */
    String seatLabel(int seatId) {
        int n = seatId % 100 - 1;
        return (n / seed.seat_cols + 1) + "排" + (n % seed.seat_cols + 1) + "座";
    }

    boolean seatOf(int sceneId, int seatId) {
        int n = seatId % 100;
        return seatId / 100 == sceneId && n >= 1 && n <= seed.seat_rows * seed.seat_cols;
    }

    /** "1" waiting for payment, "2" paid, "3" closed (not paid within 600 s of createtime). */
    String state(Order o) {
        if (o.paid) return "2";
        return now() > o.createtime + 600 ? "3" : "1";
    }

    Order order(String number) {
        for (Order o : orders) if (o.ordernumber.equals(number)) return o;
        return null;
    }
}
