package mimeza.com.yanduoduo;

import static mimeza.com.yanduoduo.TestApp.layout;
import static mimeza.com.yanduoduo.TestApp.settle;
import static mimeza.com.yanduoduo.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import mimeza.com.yanduoduo.myactivity.LoadHtmlImgActivity;
import mimeza.com.yanduoduo.myactivity.MallOrderActivity;
import mimeza.com.yanduoduo.myactivity.NewsDetialsActivity;

/** News tab, news details (image, like, collect, share) and the mall, each started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as StartTest, so all share one sandbox; WeChat's thumbnail needs real PNG bytes
public class NewsMallJobsTest {

    MainActivity main;
    View root;

    @Before
    public void setUp() {
        TestApp.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        settle();
    }

    /** The list page of news category tab i (0-based), as the news tab's pager holds it. */
    private View newsPage(int i) {
        ViewPager vp = main.findViewById(R.id.vp_news);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private void tap(RecyclerView list, int i) {
        layout(root);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        settle();
    }

    /** A finger drag of dy pixels on the view (down = pull to refresh, up = load more). */
    private void drag(View v, float dy) {
        layout(root);
        HomeJobsTest.drag(v, dy);
    }

    private void waitOut() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private NewsDetialsActivity openNews(int row) throws Exception {
        main.findViewById(R.id.tab_news).performClick();
        settle();
        tap(newsPage(0).findViewById(R.id.recy_newsclass_list), row);
        return TestApp.next(main);
    }

    private Dialog share(Activity news, int target) {
        news.findViewById(R.id.title_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(target).performClick();
        settle();
        return d;
    }

    @Test
    public void newsTabShowsEachCategoryWithRefreshLoadMoreAndEnd() {
        main.findViewById(R.id.tab_news).performClick();
        settle();
        layout(root);
        RecyclerView bar = main.findViewById(R.id.recy_newstitlebar);
        assertTrue(text(bar), text(bar).contains("演出资讯\n剧评\n明星动态\n票务公告"));
        bar.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titlebar_tagname).performClick();
        settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_news)).getCurrentItem());
        assertTrue(text(newsPage(1)).contains("评《雷雨》：旧作新演"));

        View page = newsPage(0);
        RecyclerView list = page.findViewById(R.id.recy_newsclass_list);
        View refresh = page.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        drag(refresh, -300);
        waitOut();
        assertEquals(12, list.getAdapter().getItemCount());
        layout(root);
        assertTrue(text(list).contains("新剧场落成"));
        drag(refresh, -300);
        waitOut();
        assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());

        drag(refresh, 300);
        layout(root);
        assertEquals("rows shown while the list reloads", list.getAdapter().getItemCount(), list.getChildCount());
        waitOut();
        assertEquals(10, list.getAdapter().getItemCount());
        drag(refresh, -300); // paging starts again after a refresh
        waitOut();
        assertEquals(12, list.getAdapter().getItemCount());

        layout(root);
        bar.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.titlebar_tagname).performClick();
        settle();
        assertTrue(text(newsPage(3)).contains("这里空空的"));
    }

    @Test
    public void newsDetailsShowTheArticleItsImagesAndShare() throws Exception {
        NewsDetialsActivity news = openNews(1);
        View page = news.getWindow().getDecorView();
        assertTrue(text(page), text(page).contains("《茶馆》加演两场") && text(page).contains("因观众反响热烈"));
        TextView content = news.findViewById(R.id.news_detail_content);
        Spanned html = (Spanned) content.getText();
        html.getSpans(0, html.length(), ClickableSpan.class)[0].onClick(content);
        Activity img = TestApp.next(news);
        assertTrue(img instanceof LoadHtmlImgActivity);
        assertTrue(img.getIntent().getStringExtra("htmlImgUrl").endsWith("/public/uploads/news/2.png"));
        img.findViewById(R.id.status_htmlImg).performClick();
        assertTrue(img.isFinishing());

        news.findViewById(R.id.news_detail_dianzan).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        news.findViewById(R.id.news_detail_collect).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        for (int target : new int[]{R.id.sharedialog_sina, R.id.sharedialog_qq, R.id.sharedialog_qqkj}) {
            ShadowToast.reset();
            Dialog d = share(news, target);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertFalse(d.isShowing());
        }
        share(news, R.id.sharedialog_weixin); // no WeChat on this phone
        assertEquals("手机上未安装此应用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatShareSendsTheArticleWithItsThumbnail() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(main.getPackageManager()).installPackage(wx);
        NewsDetialsActivity news = openNews(0);
        shadowOf(news).getNextStartedActivity(); // the permission request
        Dialog d = share(news, R.id.sharedialog_weixin);
        Intent sent = shadowOf(news).getNextStartedActivity();
        Bundle msg = sent.getExtras();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("《雷雨》新一轮巡演开票", msg.getString("_wxobject_title"));
        assertTrue(msg.getByteArray("_wxobject_thumbdata").length > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(d.isShowing());
        share(news, R.id.sharedialog_friend);
        assertEquals(1, shadowOf(news).getNextStartedActivity().getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void likeAndCollectToggleAndStayForALoggedInUser() throws Exception {
        TestApp.login("13800000001", "123456");
        NewsDetialsActivity news = openNews(4);
        TextView zan = news.findViewById(R.id.tv_news_zan), collect = news.findViewById(R.id.tv_news_collect);
        boolean liked = zan.getText().equals("已点赞"), collected = collect.getText().equals("已收藏");
        news.findViewById(R.id.news_detail_dianzan).performClick();
        settle();
        news.findViewById(R.id.news_detail_collect).performClick();
        settle();
        assertEquals(liked ? "点赞" : "已点赞", zan.getText().toString());
        assertEquals(collected ? "收藏" : "已收藏", collect.getText().toString());
        news = openNews(4);
        assertEquals(liked ? "点赞" : "已点赞", ((TextView) news.findViewById(R.id.tv_news_zan)).getText().toString());
        assertEquals(collected ? "收藏" : "已收藏", ((TextView) news.findViewById(R.id.tv_news_collect)).getText().toString());
        news.findViewById(R.id.news_detail_collect).performClick();
        settle();
        assertEquals(collected ? "已收藏" : "收藏", ((TextView) news.findViewById(R.id.tv_news_collect)).getText().toString());
    }

    @Test
    public void mallShowsBannerCategoriesAndGoodsAndTheMallOrders() throws Exception {
        main.findViewById(R.id.tab_mall).performClick();
        settle();
        layout(root);
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.mall_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        RecyclerView classes = main.findViewById(R.id.recy_goodsclass);
        assertEquals(9, classes.getAdapter().getItemCount());
        assertEquals(0, ((GridView) main.findViewById(R.id.mygrid_goods)).getAdapter().getCount());
        assertFalse(text(root).contains("暂无商品"));
        tap(classes, 2);
        assertEquals("母婴", ((TextView) main.findViewById(R.id.current_goodsname)).getText().toString());
        assertTrue(text(root).contains("暂无商品"));

        main.findViewById(R.id.tab_mine).performClick();
        settle();
        main.findViewById(R.id.mine_dingdanshancgheng).performClick();
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        TestApp.login("13800000002", "123456");
        main.findViewById(R.id.mine_dingdanshancgheng).performClick();
        Activity orders = TestApp.next(main);
        assertTrue(orders instanceof MallOrderActivity);
        assertTrue(text(orders.getWindow().getDecorView()).contains("商城订单\n暂无商城订单"));
    }
}
