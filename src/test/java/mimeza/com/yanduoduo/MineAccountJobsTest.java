/*
 * Drives the Mine tab's account screens under Robolectric: VIP card activation, the VIP centre, a
 * VIP payment that fails, points history, referral sharing and balance withdrawal. Each test
 * builds its state with the MineJobsTest helpers (newUser, post, mine, open), clicks through the
 * activities and asserts on toasts, view text, visibility and saved preferences. The payment reply
 * is the one result that arrives off the main thread, so awaitToast polls the main looper for it.
 */
package mimeza.com.yanduoduo;

import static mimeza.com.yanduoduo.TestApp.click;
import static mimeza.com.yanduoduo.TestApp.toast;
import static mimeza.com.yanduoduo.TestApp.type;
import static mimeza.com.yanduoduo.MineJobsTest.*;
import static mimeza.com.yanduoduo.TestApp.settle;
import static mimeza.com.yanduoduo.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The Mine tab's account features: VIP centre and card, paying for VIP (unpaid), points, referral, balance. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {

    /**
     * Runs TestApp.server() before each test, because every test sends requests through the app or
     * through the post helper.
     */
    @Before
    public void start() {
        TestApp.server();
    }

    /** Runs the main looper until a toast shows (the Alipay stand-in answers on its own thread). */
    static String awaitToast() throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, so it gives up after about five seconds;
        // settle() on each pass runs main-thread callbacks that the other thread has posted.
        for (int i = 0; i < 100 && toast() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        // Returns the last toast() result, so null means no toast appeared within the wait.
        return toast();
    }

    /**
     * The failing inputs check the validation order: an empty card number, then a missing
     * password, then a wrong pair. Only the correct pair activates the card.
     */
    @Test
    public void activateVipCardThenVipCentre() throws Exception {
        // Gives the new account 5 points before the Mine tab loads, which the VIP centre later
        // shows.
        post("user/jifen", "user_id", newUser("13914141001"), "score", "5");
        MainActivity main = mine();
        Activity card = open(main, R.id.mine_beVip_card);
        click(card, R.id.jihuo_card);
        assertEquals("输入的卡号不能为空", toast());
        type(card, R.id.et_cardNumber, "YDD20240004");
        click(card, R.id.jihuo_card);
        assertEquals("请输入密码", toast());
        type(card, R.id.et_password, "000000");
        click(card, R.id.jihuo_card);
        assertEquals("卡号或密码错误", toast());
        type(card, R.id.et_password, "444444");
        click(card, R.id.jihuo_card);
        assertEquals("激活成功", toast());
        // Success finishes the card screen and updates the open Mine tab in place: the type text
        // changes and the pay panel is hidden.
        assertTrue(card.isFinishing());
        assertEquals("个人会员", tv(main, R.id.mine_viptype));
        assertEquals(View.GONE, main.findViewById(R.id.mineLayout_VipPay).getVisibility());

        Activity centre = open(main, R.id.mineLayout_VipCenter);
        assertEquals("个人会员", tv(centre, R.id.vip_type));
        // The pattern needs four, two and two digits, so one-digit months and days must be
        // zero-padded.
        assertTrue(tv(centre, R.id.vip_date), tv(centre, R.id.vip_date).matches("\\d{4}年\\d{2}月\\d{2}日"));
        assertEquals(View.GONE, centre.findViewById(R.id.linlay_vip_no).getVisibility());
        assertEquals("5", tv(centre, R.id.vip_jifen));
    }

    @Test
    public void payForVipTypeStaysUnpaid() throws Exception {
        newUser("13914141002");
        MainActivity main = mine();
        // Row position 1 of the VIP type list is expected to be the 399.00 family membership.
        row(main, R.id.recy_vipTypeList, 1).performClick();
        Activity pay = TestApp.next(main);
        assertEquals("家庭会员", tv(pay, R.id.payvip_name));
        assertEquals("￥ 399.00", tv(pay, R.id.payvip_price));
        click(pay, R.id.payvip_commit);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.payvip_PayZfb);
        // Clears the earlier toast so awaitToast waits for the payment reply instead of returning
        // the earlier message at once.
        ShadowToast.reset();
        click(pay, R.id.payvip_commit);
        assertEquals("支付失败！", awaitToast());
        // A failed payment leaves the screen open, the stored level unchanged and the Mine tab
        // still showing a non-member.
        assertFalse(pay.isFinishing());
        assertEquals("普通用户", prefs().getString("level", ""));
        assertEquals("非会员", tv(main, R.id.mine_viptype));
    }

    @Test
    public void pointsRecordListsEarnedPoints() throws Exception {
        String uid = newUser("13914141003");
        post("user/jifen", "user_id", uid, "score", "5");
        MainActivity main = mine();
        assertEquals("5", tv(main, R.id.mine_userScore));
        Activity points = open(main, R.id.topmenu_jifenrecord);
        // A hidden loading overlay means the record list has already been filled.
        assertEquals(View.GONE, points.findViewById(R.id.relayout_loading).getVisibility());
        String first = text(row(points, R.id.recy_jifenrecord, 0));
        // Row 0 is the entry for the score posted above, shown with "+ 5".
        assertTrue(first, first.contains("观看视频") && first.contains("+ 5"));
    }

    @Test
    public void referralCodeShareAndInvitedUsers() throws Exception {
        // Uses a seeded account whose referral code is expected to be 10000002.
        TestApp.login("13800000002", "123456");
        MainActivity main = mine();
        Activity tj = open(main, R.id.mine_tuijian);
        assertEquals("10000002", tv(tj, R.id.tuiguang_tjm));
        assertNotNull(((ImageView) tj.findViewById(R.id.tuiguang_ewm)).getDrawable());
        click(tj, R.id.tuiguang_share);
        Dialog share = dialog();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the QQ share saves its image there
        share.findViewById(R.id.sharedialog_qq).performClick();
        // Lets the share result run before the toast and dialog checks.
        settle();
        assertEquals("分享成功", toast());
        assertFalse(share.isShowing());

        Activity invited = open(main, R.id.mine_yaoqing);
        assertTrue(text(invited.getWindow().getDecorView()).contains("被邀请人"));
    }

    @Test
    public void balanceAlipayAccountAndWithdrawal() throws Exception {
        TestApp.login("13800000002", "123456");
        MainActivity main = mine();
        assertEquals("个人会员", tv(main, R.id.mine_viptype));
        Activity yue = open(main, R.id.mine_account_yue);
        assertEquals("王小二  wang@example.com", tv(yue, R.id.yue_zfbaccount));
        click(yue, R.id.yue_changezfb);
        assertEquals(View.VISIBLE, yue.findViewById(R.id.linlay_bindzfb).getVisibility());
        click(yue, R.id.yue_bindzfb);
        assertEquals("请输入支付宝账号和真实姓名", toast());
        type(yue, R.id.et_zfbAccount, "wang@example.com");
        type(yue, R.id.et_zfbName, "王小二");
        click(yue, R.id.yue_bindzfb);
        assertEquals("绑定成功", toast());
        assertEquals(View.GONE, yue.findViewById(R.id.linlay_bindzfb).getVisibility());
        // Drops the two-character currency prefix before parsing; for example "￥ 12.50" gives
        // 12.50.
        BigDecimal before = new BigDecimal(tv(yue, R.id.yue_money).substring(2));
        // The withdrawable limit is expected to equal the whole balance.
        assertEquals("可提现金额：￥ " + before.toPlainString(), tv(yue, R.id.yue_tixianedu));
        click(yue, R.id.yue_tixian);
        assertEquals("请输入提现金额", toast());
        // An amount above the limit is rejected and leaves the balance unchanged.
        type(yue, R.id.et_tixianMoney, "100000");
        click(yue, R.id.yue_tixian);
        assertEquals("提现金额超出可提现额度", toast());
        type(yue, R.id.et_tixianMoney, "1");
        click(yue, R.id.yue_tixian);
        assertEquals("提现申请已提交", toast());
        // BigDecimal keeps the scale, so 12.50 minus 1 gives 11.50, which matches the two-decimal
        // display.
        String after = before.subtract(BigDecimal.ONE).toPlainString();
        assertEquals("￥ " + after, tv(yue, R.id.yue_money));
        // The Mine tab value has no currency prefix and refreshes without being reopened.
        assertEquals(after, tv(main, R.id.mine_yue_value));
        String record = text(row(yue, R.id.recy_yuerecord, 0));
        assertTrue(record, record.contains("提现到支付宝") && record.contains("-1.00"));

        // The title menu opens the withdrawal history; the newest entry is row 0, which shows the
        // amount with one decimal and the pending status.
        Activity records = open(yue, R.id.title_menu);
        String first = text(row(records, R.id.recy_tixianrecord, 0));
        assertTrue(first, first.contains("－ 1.0") && first.contains("审核中"));
    }
}
