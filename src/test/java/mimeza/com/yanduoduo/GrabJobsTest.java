/*
 * Robolectric tests of the ticket-grab flow, driving real activities against the backend that
 * setUp starts and checking the text, toasts and intents they produce. The helpers build on each
 * other: grabScreen opens MainActivity and taps its grab card, tapRunningGrab then opens the "now"
 * tab and taps its first row, and grabOrderScreen follows that row through its details page to the
 * order screen. Each test clicks a view, lets the resulting work finish with settle, and picks up
 * the activity the click started with next, or with open when it needs the controller for later
 * lifecycle steps.
 */
package mimeza.com.yanduoduo;

import static mimeza.com.yanduoduo.HomeJobsTest.later;
import static mimeza.com.yanduoduo.TestApp.click;
import static mimeza.com.yanduoduo.TestApp.toast;
import static mimeza.com.yanduoduo.TestApp.layout;
import static mimeza.com.yanduoduo.TestApp.next;
import static mimeza.com.yanduoduo.TestApp.settle;
import static mimeza.com.yanduoduo.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import mimeza.com.yanduoduo.adapter.QiangPiaoPart.QiangPiaoWillAdapter;
import mimeza.com.yanduoduo.been.QiangPiaoPart.QiangPiaoWillBean;
import mimeza.com.yanduoduo.myactivity.DingDanPart.QiangPiaoOrderDetailsActivity;
import mimeza.com.yanduoduo.myactivity.JiHuoCardActivity;
import mimeza.com.yanduoduo.myactivity.QiangPiaoActivity;
import mimeza.com.yanduoduo.myactivity.RegisteActivity;
import mimeza.com.yanduoduo.myactivity.ShowDetialsActivity;
import mimeza.com.yanduoduo.widget.Url;
import okhttp3.FormBody;
import okhttp3.Request;

/** Ticket grabbing: the grab lists, grabbing a ticket as a member, and the grab orders. */
@RunWith(RobolectricTestRunner.class)
public class GrabJobsTest {

    @Before
    public void setUp() {
        // Runs before every test; each test below relies on the backend's shows, members and cards
        // being reachable when its first activity asks for them.
        TestApp.server();
    }

    /**
     * Casts to TextView, so it fills EditTexts as well; a wrong id fails with a ClassCastException
     * or a NullPointerException rather than a clear assertion.
     */
    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    static void type(Activity a, int id, String s) {
        // Searches the activity's own window only, so views in a dialog need the first overload
        // with the dialog's decor view.
        type(a.getWindow().getDecorView(), id, s);
    }

    static String screen(Activity a) {
        // The first layout creates rows for data already present, settle delivers pending replies,
        // and the second layout creates rows for what those replies added before the text is read.
        layout(a.getWindow().getDecorView());
        settle();
        return text(layout(a.getWindow().getDecorView()));
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that layout has created, so screen runs
     * first; a position not yet laid out makes this throw a NullPointerException.
     */
    static void row(Activity a, int recycler, int i) {
        screen(a);
        ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(i).itemView.performClick();
        // Lets the work the tap started finish, so the next activity or toast is ready for the
        // caller.
        settle();
    }

    /** MainActivity, its home tab's ticket-grab card, and the grab screen it opens. */
    static Activity grabScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home tab's requests answer before screen lays out the card that is clicked
        // next.
        settle();
        screen(main);
        click(main, R.id.card_qiangpiao);
        return next(main);
    }

    /** The grab screen's "now" tab, its running grab (三体) tapped. */
    static Activity tapRunningGrab() throws Exception {
        Activity qp = grabScreen();
        click(qp, R.id.qiang_now);
        row(qp, R.id.qiang_recynow, 0);
        return qp;
    }

    /** The order screen of the running grab (三体, show 10), reached through its details page. */
    static Activity grabOrderScreen() throws Exception {
        Activity details = next(tapRunningGrab());
        // The details page must have loaded the page of show 10, the running grab; a different id
        // would mean the tapped row carried the wrong show.
        String page = shadowOf((WebView) details.findViewById(R.id.web_qpshow_detail)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/api/index/show_xq?id=10"));
        click(details, R.id.qpshow_btm_buyticket);
        return next(details);
    }

    /**
     * Unlike next, hands back the controller, so a test can later pause and resume that activity.
     * getNextStartedActivity consumes the intent, so nothing started means a NullPointerException
     * here.
     */
    static ActivityController<Activity> open(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
        ActivityController<Activity> ctl = Robolectric.buildActivity(c, i).setup();
        settle();
        return ctl;
    }

    @Test
    public void grabListsShowRunningUpcomingWithCountdownAndEnded() throws Exception {
        Activity qp = grabScreen();
        // Opens on the upcoming grabs: 长安十二时辰, with a running countdown to its start.
        View will = qp.findViewById(R.id.qiang_recywill);
        String upcoming = text(layout(qp.getWindow().getDecorView()).findViewById(R.id.qiang_recywill));
        // The pattern needs a line made only of the countdown, for example "3天4小时5分6秒", between
        // two other lines.
        assertTrue(upcoming, upcoming.contains("长安十二时辰") && upcoming.matches("(?s).*\n\\d+天\\d+小时\\d+分\\d+秒\n.*"));
        // Both clocks must move: the sleep advances the wall clock by more than a second, and
        // later(1000) runs the looper work due within that second, so the seconds shown must
        // change.
        Thread.sleep(1100);
        later(1000);
        // will is the view found before the wait, so its text is compared against the earlier
        // snapshot.
        assertNotEquals(upcoming, text(will));

        click(qp, R.id.qiang_now);
        screen(qp);
        String now = text(qp.findViewById(R.id.qiang_recynow));
        assertTrue(now, now.contains("三体") && now.contains("星光大剧院") && !now.contains("长安十二时辰"));

        click(qp, R.id.qiang_over);
        // The ended tab's first row is expected to open show 12.
        row(qp, R.id.qiang_recyover, 0);
        Activity show = next(qp);
        assertTrue(show instanceof ShowDetialsActivity);
        // getIntExtra falls back to 0, so a missing extra fails the comparison instead of
        // throwing.
        assertEquals(12, show.getIntent().getIntExtra("show_id", 0));
        assertEquals("午夜凶铃舞台版", show.getIntent().getStringExtra("show_name"));
    }

    @Test
    public void grabIsForLoggedInMembersAndItsOrderScreenChecksItsChoices() throws Exception {
        // Nobody is logged in yet, so the tap stops at the login check.
        tapRunningGrab();
        assertEquals("请先登录", toast());

        // This account is logged in but not a member, so it is stopped by the member check
        // instead.
        TestApp.login("13800000001", "123456");
        tapRunningGrab();
        assertEquals("您不是会员，不能参与抢票活动！", toast());

        // An ordinary member has no grab orders.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.tab_mine);
        click(main, R.id.mine_dingdan_qiangpiao);
        Activity orders = next(main);
        // The order list shows its empty-state text when this member has no grab orders.
        assertTrue(screen(orders).contains("暂无抢票订单"));

        // A personal member reaches the order screen, but may not add a companion, nor grab by
        // mail without an address.
        TestApp.login("13800000002", "123456");
        Activity order = grabOrderScreen();
        String form = screen(order);
        // The form must name the show and prefill the logged-in member's phone number.
        assertTrue(form, form.contains("三体\n") && form.contains("13800000002"));
        click(order, R.id.choose_goupiaoren);
        assertEquals("您不是家庭会员不能添加好友", toast());
        click(order, R.id.choose_youji);
        click(order, R.id.commit_order);
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void familyMemberGrabsForTwoByMail() throws Exception {
        // A fresh user, registered with an SMS code and made a family member with VIP card 3.
        String phone = "13911000001";
        // Asks the backend to issue an SMS code for the new number through the app's own HTTP
        // client; the response is closed because only the side effect matters.
        OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(Url.requestMsm)
                .post(new FormBody.Builder().add("mobile", phone).build()).build()).execute().close();
        Activity reg = Robolectric.buildActivity(RegisteActivity.class).setup().get();
        type(reg, R.id.register_ed_phoneNum, phone);
        // Reads the code the backend issued, so registration passes its code check.
        type(reg, R.id.register_edyzm, server.BackendServer.sms(phone));
        type(reg, R.id.register_edpsw, "123456");
        type(reg, R.id.register_nicheng, "抢票一家");
        click(reg, R.id.registerUser);
        TestApp.login(phone, "123456");
        // Activating card 3 with its password turns the new user into a family member, which the
        // companion step below needs.
        Activity card = Robolectric.buildActivity(JiHuoCardActivity.class).setup().get();
        type(card, R.id.et_cardNumber, "YDD20240003");
        type(card, R.id.et_password, "333333");
        click(card, R.id.jihuo_card);
        assertEquals("激活成功", toast());

        Activity order = grabOrderScreen();
        // A companion, added and chosen among the ticket buyers.
        click(order, R.id.choose_goupiaoren);
        Activity buyers = next(order);
        click(buyers, R.id.title_menu);
        // The add-contact dialog opened by the title menu is the most recent dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        type(add.getWindow().getDecorView(), R.id.addlxr_name, "李同行");
        type(add.getWindow().getDecorView(), R.id.addlxr_phone, "13911000002");
        add.findViewById(R.id.addlxr_sure).performClick();
        settle();
        // Row 0 is expected to be the companion just added; the assertion on the filled form
        // checks that it is 李同行.
        row(buyers, R.id.recy_choose_goupiaoren, 0);
        click(buyers, R.id.add_fridends);
        // By mail, to an address added on the way.
        click(order, R.id.choose_youji);
        click(order, R.id.add_shopaddress);
        // The address chooser is kept as a controller so it can be paused and resumed below.
        ActivityController<Activity> choose = open(order);
        click(choose.get(), R.id.tv_add);
        Activity addr = next(choose.get());
        type(addr, R.id.et_shName, "王收货");
        type(addr, R.id.et_shPhoneNum, "13911000003");
        click(addr, R.id.shaddress_choose);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        type(addr, R.id.et_shdetailAddress, "建国路8号");
        click(addr, R.id.save_address);
        // Pausing and resuming the chooser brings it back to the front, as returning from the add
        // screen would, so it can show the saved address.
        choose.pause().resume();
        settle();
        click(choose.get(), R.id.add_chooseaddress);
        String filled = screen(order);
        // Two tickets, the member's and the companion's, appear as "自动分配 × 2".
        assertTrue(filled, filled.contains("李同行") && filled.contains("自动分配 × 2") && filled.contains("建国路8号"));
        assertEquals("￥ 6", text(order.findViewById(R.id.tv_totalprice)).trim());

        click(order, R.id.commit_order);
        assertEquals("抢票成功", toast());
        Activity result = next(order);
        String got = screen(result);
        assertTrue(got, got.contains("三体") && got.contains("邮寄") && got.contains("王收货") && got.contains("建国路8号")
                && got.matches("(?s).*\\d排\\d+座 \\d排\\d+座.*"));

        // One grab per member: a second try is refused with the server's message.
        click(grabOrderScreen(), R.id.commit_order);
        // The server refuses a second grab by the same member for this show, and its message is
        // shown as the toast.
        assertEquals("您已参与过本场抢票", toast());
    }

    @Test
    public void grabOrdersListTheMembersGrabAndItsDetailsShowTheQrCode() throws Exception {
        TestApp.login("13800000002", "123456");
        Activity order = grabOrderScreen();
        // Choosing the electronic ticket lets the order pass without a companion or a mail
        // address.
        click(order, R.id.choose_yanpiao);
        click(order, R.id.commit_order);
        assertEquals("抢票成功", toast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.tab_mine);
        click(main, R.id.mine_dingdan_qiangpiao);
        Activity orders = next(main);
        String list = screen(orders);
        assertTrue(list, list.contains("三体") && list.contains("星光大剧院") && list.contains("电子验票"));
        row(orders, R.id.recy_qporderlist, 0);
        Activity details = next(orders);
        String shown = screen(details);
        // The details must show an 18-digit line, together with the QR image checked below.
        assertTrue(shown, shown.contains("三体") && shown.contains("电子验票") && shown.matches("(?s).*\n\\d{18}\n.*"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.qupiaotype_yanpiao).getVisibility());
        assertNotNull(((ImageView) details.findViewById(R.id.qp_yanpiao_ewm)).getDrawable());
        // The loading page is hidden once the reply has been shown.
        assertEquals(View.GONE, details.findViewById(R.id.data_loadingpage).getVisibility());

        // The details closed before their reply arrives, and details whose reply fails.
        row(orders, R.id.recy_qporderlist, 0);
        // The intent is taken from the list rather than built with next, so the details can be
        // started twice by hand.
        Intent again = shadowOf(orders).getNextStartedActivity();
        // The whole lifecycle runs before settle, so the reply reaches an activity that has
        // already been destroyed.
        Robolectric.buildActivity(QiangPiaoOrderDetailsActivity.class, again).create().start().resume().pause().stop().destroy();
        settle();
        String url = Url.BuyTicketSignDetails;
        // The server answers an address it does not know with 404.
        Url.BuyTicketSignDetails = url + "_gone";
        // The finally block restores the static address even if setup throws, so later tests reach
        // the real route.
        try {
            details = Robolectric.buildActivity(QiangPiaoOrderDetailsActivity.class, again).setup().get();
            settle();
        } finally {
            Url.BuyTicketSignDetails = url;
        }
        assertEquals(View.GONE, details.findViewById(R.id.data_loadingpage).getVisibility());
        // A failed reply must hide the loading page and show a toast carrying the HTTP status.
        assertTrue(toast(), toast().contains("404"));
    }

    /** The grab screen, its three tabs asked for their lists, is closed before the replies arrive. */
    @Test
    public void grabScreenClosedBeforeItsListsArrive() throws Exception {
        // While this test holds the backend's lock, replies wait. All three tab requests are
        // therefore sent and the screen is destroyed before any of them answers.
        synchronized (TestApp.backend()) {
            ActivityController<QiangPiaoActivity> qp = Robolectric.buildActivity(QiangPiaoActivity.class).setup();
            layout(qp.get().getWindow().getDecorView());
            qp.get().findViewById(R.id.qiang_now).performClick();
            qp.get().findViewById(R.id.qiang_over).performClick();
            qp.pause().stop().destroy();
        }
        // Releases the held replies, which now arrive after the screen is gone.
        settle();
    }

    /** An upcoming grab's row, rebound to another grab as the list scrolls, counts down to that grab alone. */
    @Test
    public void upcomingGrabRowReboundCountsDownToItsNewGrab() throws Exception {
        Activity qp = grabScreen();
        layout(qp.getWindow().getDecorView());
        // Epoch seconds, the unit the grab times below are given in.
        long now = System.currentTimeMillis() / 1000;
        // Two upcoming grabs: 甲 starts 600 s from now, 乙 7200 s from now.
        QiangPiaoWillAdapter ad = new QiangPiaoWillAdapter(R.layout.qiangpiao_will_layout, new Gson().fromJson(
                "{data:[{show_name:'甲',activitytime:" + (now + 600) + "},{show_name:'乙',activitytime:" + (now + 7200) + "}]}",
                QiangPiaoWillBean.class).getData());
        // The same holder is bound twice below, as when a scrolled list reuses a row.
        BaseViewHolder row = ad.onCreateViewHolder(new FrameLayout(qp), 0);
        ad.onBindViewHolder(row, 0);
        later(500);
        ad.onBindViewHolder(row, 1);
        // About 1.1 s after the first bind, a countdown still for 甲 would read 0天0小时9分…; 乙's
        // countdown reads 0天1小时59分… or 0天2小时0分…, which is what the pattern accepts.
        later(600);
        String shown = ((TextView) row.getView(R.id.qiangwill_daojishi)).getText().toString();
        assertTrue(shown, shown.matches("0天[12]小时\\d+分\\d+秒"));
    }
}
