/*
 * Tests the Mine tab and its profile, settings, messages, collections, ticket-buyer and address
 * screens under Robolectric, and provides the static helpers that MineAccountJobsTest imports.
 * post sends forms directly to the backend to seed data; newUser registers through it and then
 * logs in through the app; mine builds MainActivity and switches to the Mine tab. open, tv, row,
 * rows, dialog, button and item drive and read the UI. Most tests seed data, open the tab,
 * navigate, then assert on toasts, view state and the "saveuser" preferences. Photos gives the
 * image picker a single picture to choose.
 */
package mimeza.com.yanduoduo;

import static mimeza.com.yanduoduo.TestApp.click;
import static mimeza.com.yanduoduo.TestApp.toast;
import static mimeza.com.yanduoduo.TestApp.type;
import static mimeza.com.yanduoduo.TestApp.settle;
import static mimeza.com.yanduoduo.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import mimeza.com.imagepicker.ui.ImageGridActivity;
import mimeza.com.yanduoduo.myactivity.NewsDetialsActivity;
import mimeza.com.yanduoduo.myactivity.ShopAdressActivity;
import mimeza.com.yanduoduo.myactivity.ShowDetialsActivity;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.widget.Url;
import okhttp3.FormBody;
import okhttp3.Request;

/** The Mine tab: the account card, profile, settings, messages, collections, ticket buyers and addresses. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Runs TestApp.server() before each test so the app's requests and post() have a server to
     * answer them.
     */
    @Before
    public void start() {
        TestApp.server();
    }

    // ---------- helpers shared with MineAccountJobsTest ----------

    /** Posts a form straight to the backend replacement (data a test needs in place). */
    static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Reads kv as alternating name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(Url.baseUrl + path).post(form.build()).build();
        // Uses the app's own OkHttpClient and a synchronous execute(); the reply must be a JSON
        // object, otherwise getAsJsonObject throws.
        return JsonParser.parseString(OkHttpUtils.getOkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    /** Registers a new account (password 123456), logs in with it through the app; returns its user id. */
    static String newUser(String phone) throws Exception {
        // Asks for a code first so that BackendServer.sms(phone) has one to read back for
        // registration.
        post("Register/send_code", "mobile", phone);
        // The nickname suffix starts at index 7; for an 11-digit phone that is the last four
        // digits, so 13914140001 becomes 用户0001, as the Mine tab test expects.
        post("Register/register", "mobile", phone, "password", "123456", "nickname", "用户" + phone.substring(7), "code", server.BackendServer.sms(phone));
        TestApp.login(phone, "123456");
        // Reads the id that login stored, or an empty string if none was stored.
        return prefs().getString("userid", "");
    }

    static SharedPreferences prefs() {
        // The preferences file from which the tests read the logged-in account's userid, level,
        // gender, birthday and headimg.
        return RuntimeEnvironment.getApplication().getSharedPreferences("saveuser", Context.MODE_PRIVATE);
    }

    static MainActivity mine() {
        // setup() takes the activity to resumed; the first settle lets startup replies arrive
        // before the tab is clicked, and the second handles the tab's own replies.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.tab_mine).performClick();
        settle();
        // Lays out the window so that RecyclerView rows are bound and can be read by row().
        TestApp.layout(main.getWindow().getDecorView());
        return main;
    }

    /**
     * Clicks the view and returns the activity it started, built by TestApp.next; the generic cast
     * is unchecked, so a wrong type fails at the caller.
     */
    static <A extends Activity> A open(Activity a, int id) throws Exception { click(a, id); return TestApp.next(a); }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    static String tv(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static View row(Activity a, int recycler, int position) {
        // Lays out first so the RecyclerView has created holders; a position outside the laid-out
        // rows gives a null holder and a NullPointerException.
        TestApp.layout(a.getWindow().getDecorView());
        return ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items rather than laid-out rows, so it needs no layout.
     */
    static int rows(Activity a, int recycler) { return ((RecyclerView) a.findViewById(recycler)).getAdapter().getItemCount(); }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    /**
     * The latest dialog must be an AlertDialog; settle lets the request the button sends complete.
     */
    static void button() { ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); settle(); }

    /**
     * Clicks the list entry at the given position in the latest AlertDialog, then settles.
     */
    static void item(int position) { ((AlertDialog) dialog()).getListView().performItemClick(null, position, 0); settle(); }

    // ---------- tests ----------

    @Test
    public void mineTabAsksForLoginThenShowsTheAccount() throws Exception {
        // Starts logged out, so the header offers login.
        MainActivity main = mine();
        assertTrue(text(main.getWindow().getDecorView()).contains("登录"));
        int[] gated = {R.id.img_msg, R.id.topmenu_collectshow, R.id.topmenu_collectnews, R.id.mine_goupiaoren,
                R.id.mine_yaoqing, R.id.mine_tuijian, R.id.mine_shouhuo_adress, R.id.topmenu_jifenrecord};
        for (int id : gated) {
            // Resets the toast on each pass so each assertion sees only this click's toast.
            ShadowToast.reset();
            click(main, id);
            assertEquals("请先登录账号", toast());
            // A gated entry must start no activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The balance screen is not gated and shows 0.00 while logged out.
        Activity yue = open(main, R.id.mine_account_yue);
        assertEquals("￥ 0.00", tv(yue, R.id.yue_money));

        // Logs in while the tab is already open; the header must update without rebuilding the
        // activity.
        newUser("13914140001");
        settle();
        assertEquals("用户0001", tv(main, R.id.mine_userName));
        // The phone number is shown with its middle four digits masked.
        assertEquals("139****0001", tv(main, R.id.mine_phoneNum));
        assertEquals("非会员", tv(main, R.id.mine_viptype));
        assertEquals("0", tv(main, R.id.mine_userScore));
        assertEquals("0.00", tv(main, R.id.mine_yue_value));
        // Lays out again so the newly shown VIP panel binds its list.
        TestApp.layout(main.getWindow().getDecorView());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mineLayout_VipPay).getVisibility());
        String vip = text(main.findViewById(R.id.recy_vipTypeList));
        assertTrue(vip, vip.contains("个人会员") && vip.contains("家庭会员") && vip.contains("月卡会员"));
    }

    /**
     * Tears the activity down while the tab's replies may still be pending; the test passes as
     * long as settling afterwards throws nothing.
     */
    @Test
    public void leavingBeforeTheMineTabsRepliesIsHarmless() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        c.get().findViewById(R.id.tab_mine).performClick();
        // Forces the fragment transaction so the tab's requests go out before teardown.
        c.get().getSupportFragmentManager().executePendingTransactions();
        c.pause().stop().destroy();
        settle();
    }

    @Test
    public void editProfileShowsOnTheMineTab() throws Exception {
        newUser("13914140002");
        MainActivity main = mine();
        Activity set = open(main, R.id.mine_userName);

        // An emptied nickname is rejected first; the second attempt sets a valid one.
        click(set, R.id.personmsgset_nicheng);
        ((EditText) dialog().findViewById(R.id.input_content)).setText("");
        button();
        assertEquals("设置的昵称不能为空", toast());
        click(set, R.id.personmsgset_nicheng);
        ((EditText) dialog().findViewById(R.id.input_content)).setText("新昵称");
        button();
        click(set, R.id.personmsgset_gender);
        // Entry 0 of the gender list is saved as "1", as checked at the end.
        item(0);
        click(set, R.id.personmsgset_date);
        ((DatePicker) dialog().findViewById(R.id.date_picker)).updateDate(1990, 4, 15);
        button();
        assertEquals("1990年5月15日", tv(set, R.id.birthdate));

        click(set, R.id.personmsgset_headImg);
        // The avatar click starts the picker for a result; its intent is reused to build the
        // picker and to return the result.
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        String photo = Files.write(Files.createTempFile("avatar", ".png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}).toString();
        // Registers Photos under the "media" authority, so the picker's image query returns the
        // temporary file.
        ShadowContentResolver.registerProviderInternal("media", new Photos(photo));
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        GridView photos = grid.findViewById(R.id.image_grid);
        // Clicking the first cell picks the one image and finishes the picker.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        assertTrue(grid.isFinishing());
        // Delivers the picker's result back to the profile screen.
        shadowOf(set).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        click(set, R.id.personmsgset_save);
        assertEquals("保存成功", toast());
        assertTrue(set.isFinishing());
        assertEquals("新昵称", tv(main, R.id.mine_userName));
        assertEquals("1", prefs().getString("gender", ""));
        // Both sides go through MyUtils.TimesTamp with the same date string, so the comparison
        // holds in any time zone.
        assertEquals(MyUtils.TimesTamp("1990-5-15"), prefs().getLong("birthday", 0));
        // The avatar must have been uploaded and replaced by a server URL under uploads/avatar.
        assertTrue(prefs().getString("headimg", ""), prefs().getString("headimg", "").matches("http.*/uploads/avatar/.*\\.png"));
    }

    @Test
    public void settingsClearCacheCheckVersionDownloadAndAbout() throws Exception {
        MainActivity main = mine();
        Activity set = open(main, R.id.img_set);
        // The cache size is computed when the screen opens.
        assertFalse(tv(set, R.id.huancun_size).isEmpty());
        click(set, R.id.relay_clear);
        Dialog sure = dialog();
        sure.findViewById(R.id.sure_ok).performClick();
        assertEquals("清理成功", toast());
        assertFalse(sure.isShowing());

        // The red point appears because the server reports the newer version 2.0.0.
        assertEquals(View.VISIBLE, set.findViewById(R.id.version_redpoint).getVisibility());
        click(set, R.id.systemset_version);
        Dialog update = dialog();
        assertEquals("2.0.0", ((TextView) update.findViewById(R.id.update_version)).getText().toString());
        update.findViewById(R.id.update_download).performClick();
        assertEquals("新版本后台下载中，请稍等...", toast());
        assertFalse(update.isShowing());
        DownloadManager dm = (DownloadManager) set.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id the app stored when it queued the download, used to look up that request in the
        // shadow DownloadManager.
        long id = mimeza.com.yanduoduo.utils.PublicDateValue.localDownLoadId;
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString().endsWith("/public/uploads/apk/yanduoduo_2.0.0.apk"));
        // While that download is in progress, a second click is refused instead of queuing
        // another.
        click(set, R.id.systemset_version);
        assertEquals("新版本正在下载中，请勿重复下载", toast());
        // Sends the completion broadcast with the same id the app waits for.
        set.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        assertEquals("文件下载完成", toast());

        Activity about = open(set, R.id.systemset_aboutus);
        assertTrue(text(about.getWindow().getDecorView()).contains("关于我们"));
    }

    @Test
    public void collectionsListAndOpenTheirItemsAndMessages() throws Exception {
        String uid = newUser("13914140004");
        // Seeds one collected show and one collected news item, both with id 1.
        post("index/shouchang", "user_id", uid, "id", "1");
        post("Zixun/shoucang", "user_id", uid, "info_id", "1");
        MainActivity main = mine();
        assertEquals("1", tv(main, R.id.collect_showNum));
        assertEquals("1", tv(main, R.id.collect_newsNum));

        Activity shows = open(main, R.id.topmenu_collectshow);
        View show = row(shows, R.id.recy_collectshowlist, 0);
        assertTrue(text(show).contains("雷雨"));
        show.performClick();
        Intent detail = shadowOf(shows).getNextStartedActivity();
        // Joins the class name and the id so that one assertion checks both the target screen and
        // show 1.
        assertEquals(ShowDetialsActivity.class.getName() + 1, detail.getComponent().getClassName() + detail.getIntExtra("show_id", 0));

        Activity news = open(main, R.id.topmenu_collectnews);
        View item = row(news, R.id.recy_collectnewslist, 0);
        assertTrue(text(item).contains("《雷雨》新一轮巡演开票"));
        item.performClick();
        detail = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetialsActivity.class.getName() + 1, detail.getComponent().getClassName() + detail.getIntExtra("news_detailsId", 0));

        Activity msg = open(main, R.id.img_msg);
        assertEquals("我的消息", tv(msg, R.id.title_name));
    }

    @Test
    public void ticketBuyersAddCheckAndDelete() throws Exception {
        newUser("13914140005");
        Activity gpr = open(mine(), R.id.mine_goupiaoren);
        // The empty placeholder shows while the account has no ticket buyers.
        assertEquals(View.VISIBLE, gpr.findViewById(R.id.relay_nodate).getVisibility());
        click(gpr, R.id.add_goupiaoren);
        Dialog add = dialog();
        View sure = add.findViewById(R.id.addlxr_sure);
        // Validation checks the name first and then the phone.
        sure.performClick();
        assertEquals("联系人姓名不能为空", toast());
        ((EditText) add.findViewById(R.id.addlxr_name)).setText("张三");
        ((EditText) add.findViewById(R.id.addlxr_phone)).setText("");
        sure.performClick();
        assertEquals("请输入正确的号码", toast());
        ((EditText) add.findViewById(R.id.addlxr_phone)).setText("13912345678");
        sure.performClick();
        settle();
        assertEquals("添加成功", toast());
        assertFalse(add.isShowing());
        // text() joins the row's texts with newlines, so the name and phone appear on adjacent
        // lines.
        assertTrue(text(row(gpr, R.id.recy_goupiaoren_list, 0)).contains("张三\n13912345678"));

        row(gpr, R.id.recy_goupiaoren_list, 0).findViewById(R.id.goupiaoren_delete).performClick();
        settle();
        assertEquals("删除成功", toast());
        // Deleting the only buyer empties the adapter and brings the placeholder back.
        assertEquals(0, rows(gpr, R.id.recy_goupiaoren_list));
        assertEquals(View.VISIBLE, gpr.findViewById(R.id.relay_nodate).getVisibility());
    }

    @Test
    public void addressesAddEditSetDefaultAndDelete() throws Exception {
        newUser("13914140006");
        MainActivity main = mine();
        click(main, R.id.mine_shouhuo_adress);
        // Builds the list through a controller from the started intent so the test can pause and
        // resume it.
        ActivityController<ShopAdressActivity> list =
                Robolectric.buildActivity(ShopAdressActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        Activity shop = list.get();
        // Adds two addresses; the first one added becomes the default.
        for (String name : new String[]{"李雷", "韩梅梅"}) {
            Activity add = open(shop, R.id.add_adress);
            click(add, R.id.save_address);
            assertEquals("请填写完整的收货信息", toast());
            type(add, R.id.et_shName, name);
            type(add, R.id.et_shPhoneNum, "13912345678");
            click(add, R.id.shaddress_choose);
            // Entry 2 of the region chooser yields the region text asserted below.
            item(2);
            type(add, R.id.et_shdetailAddress, "建国路1号");
            click(add, R.id.save_address);
            assertEquals("添加成功", toast());
            assertTrue(add.isFinishing());
            // Cycles the list activity after the add screen finishes so the list shows the new
            // entry.
            list.pause().resume();
            settle();
        }
        assertEquals(2, rows(shop, L));
        String first = text(row(shop, L, 0));
        // A full-width space separates the region from the street address.
        assertTrue(first, first.contains("李雷") && first.contains("北京市北京市朝阳区　建国路1号"));
        assertEquals("默认地址", flag(shop, 0));
        assertEquals("设为默认地址", flag(shop, 1));

        // Making row 1 the default swaps the two labels while the row order stays the same.
        row(shop, L, 1).findViewById(R.id.defultAdress).performClick();
        settle();
        assertEquals("设为默认地址", flag(shop, 0));
        assertEquals("默认地址", flag(shop, 1));

        row(shop, L, 0).findViewById(R.id.adress_bianji).performClick();
        Activity edit = TestApp.next(shop);
        assertEquals("李雷", tv(edit, R.id.bianjiet_shName));
        // The edit screen shows the region parts separated by spaces.
        assertEquals("北京市 北京市 朝阳区", tv(edit, R.id.bianjiaddress_tv));
        type(edit, R.id.bianjiet_shName, "李雷雷");
        click(edit, R.id.bianjisave_address);
        assertEquals("修改成功", toast());
        list.pause().resume();
        settle();
        assertTrue(text(row(shop, L, 0)).contains("李雷雷"));

        // Deleting row 0 leaves only the second address.
        row(shop, L, 0).findViewById(R.id.adress_delete).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals(1, rows(shop, L));
        assertTrue(text(row(shop, L, 0)).contains("韩梅梅"));
    }

    /**
     * Shorthand for the address list's RecyclerView id, used throughout the address test.
     */
    static final int L = R.id.recy_shoppingadress_list;

    static String flag(Activity shop, int position) {
        // Reads the default label of the row, whose text differs between the default address and
        // the others.
        return ((TextView) row(shop, L, position).findViewById(R.id.set_defultAdress)).getText().toString();
    }

    /** The device's picture store, holding one picture. */
    static class Photos extends ContentProvider {
        /**
         * Absolute path of the one picture the provider reports.
         */
        final String path;

        Photos(String path) {
            this.path = path;
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Answers every query with the same single row, ignoring URI, filter and order; the
            // row holds one value, so it fits a query for exactly one column.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Writes are not supported: each write method returns null or 0.
         */
        @Override public String getType(Uri uri) { return null; }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String where, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
