/*
 * Robolectric tests of the home tab and the screens it opens: categories, hot shows, theatres and
 * search. Each test starts MainActivity through home, taps a view or row, and takes the started
 * activity with next. The helpers move the main looper's clock (later), lay out and settle screens
 * (show), drive lists with scrolls and finger drags, and let answerAs rewire a backend route for a
 * time. Several tests hold the backend's lock or close screens early to check replies that come
 * late or fail.
 */
package mimeza.com.yanduoduo;

import static mimeza.com.yanduoduo.TestApp.click;
import static mimeza.com.yanduoduo.TestApp.layout;
import static mimeza.com.yanduoduo.TestApp.next;
import static mimeza.com.yanduoduo.TestApp.settle;
import static mimeza.com.yanduoduo.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import mimeza.com.yanduoduo.adapter.AroundTheaterAdapter;
import mimeza.com.yanduoduo.adapter.ShowClassContentAdapter;
import mimeza.com.yanduoduo.been.AroundTheaterBean;
import mimeza.com.yanduoduo.been.ShowClassContentBean;

import mimeza.com.yanduoduo.myactivity.AllHotShowActivity;
import mimeza.com.yanduoduo.myactivity.AllTheaterActivity;
import mimeza.com.yanduoduo.myactivity.SearchBarActivity;
import mimeza.com.yanduoduo.myactivity.ShowClassifyActivity;
import mimeza.com.yanduoduo.myactivity.ShowDetialsActivity;
import mimeza.com.yanduoduo.myactivity.TheaterDetailsActivity;

/** The home tab and the screens it opens: search, categories, all hot shows and theatres. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void start() {
        // Runs before every test, so the home tab's requests have a backend to answer them.
        TestApp.server();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The home lists only hold rows after the replies arrive and layout runs, which show does.
        show(main);
        return main;
    }

    /** Lays the screen out (so lists make their rows) and lets what that starts finish. */
    static View show(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        settle();
        // Replies that arrived during settle change the adapters, and RecyclerView only creates
        // rows for new data on layout, so a second pass is needed before callers look rows up by
        // position.
        layout(root);
        return root;
    }

    static void tapRow(Activity a, int list, int position) {
        show(a);
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Scrolls the list to its last row (to its first with top), as a finger would. */
    static void scroll(Activity a, RecyclerView list, boolean top) {
        // For a list of 13 rows, top=false scrolls to position 12; show then lays out, so reaching
        // the end can start a further page load.
        list.scrollToPosition(top ? 0 : list.getAdapter().getItemCount() - 1);
        show(a);
    }

    static int rows(Activity a, int list) {
        // Counts the adapter's items, including rows that are not on screen.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    static void later(long ms) {
        // The paused main looper's clock moves ms forward, running every message due by then;
        // settle then finishes the work those messages started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** A finger drag of dy pixels on the view (down, two moves, up), as on a pull-to-refresh list. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts in the view's vertical middle at x 100. For dy -300 on a view 600 high, y goes
        // 300, 150, 0, an upward drag; a positive dy pulls down.
        float y = v.getHeight() / 2f;
        // The events are 10 ms apart and end with ACTION_UP, so the view sees one complete
        // gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Has the backend replacement answer an API path as it answers the path as (none: an error) until undone. */
    @SuppressWarnings("unchecked")
    static Runnable answerAs(String path, String as) throws Exception {
        // routes is a static field of the backend class, so it is read with a null instance.
        Field f = Class.forName("server.BackendServer").getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        String api = "/public/index.php/api/";
        // For answerAs("Index/shows", "none"), the shows path is given whatever ".../api/none"
        // maps to, null if there is no such route, and the previous entry is kept in old.
        Object old = routes.put(api + path, routes.get(api + as));
        // The undo puts the previous entry back; a path that had none is left mapped to null
        // rather than removed.
        return () -> routes.put(api + path, old);
    }

    @Test
    public void homeShowsItsSections() throws Exception {
        MainActivity main = home();
        String t = text(main.getWindow().getDecorView());
        // categories, hot shows (8 on the strip), featured shows, nearby theatres with tags and shows, the grab card
        assertTrue(t, t.contains("话剧") && t.contains("儿童剧"));
        // The category strip has four rows, the hot-show strip eight.
        assertEquals(4, rows(main, R.id.show_classify));
        assertEquals(8, rows(main, R.id.hot_show));
        assertTrue(t, t.contains("雷雨") && t.contains("白雪公主"));
        // Two nearby theatres, each with its tags, address and shows in the text checked next.
        assertEquals(2, rows(main, R.id.arroud_theater));
        assertTrue(t, t.contains("星光大剧院") && t.contains("城南小剧场") && t.contains("停车场") && t.contains("现场取票"));
        assertTrue(t, t.contains("北京市朝阳区星光路1号"));
        GridView featured = main.findViewById(R.id.grid_goodshow);
        assertEquals(4, featured.getAdapter().getCount());
        // The featured names are taken before and after the "change" tap, so the comparison shows
        // that the data was replaced.
        String first = featuredNames(featured);
        main.findViewById(R.id.linlay_changeshow).performClick();
        // The toast and the hidden button are checked before settle, so they must follow at once
        // from the tap.
        assertEquals("更多剧目获取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.linlay_changeshow).getVisibility());
        settle();
        assertFalse(first, first.equals(featuredNames(featured)));
        // The button must be visible again after 2200 ms on the looper clock.
        later(2200);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linlay_changeshow).getVisibility());
        // a featured show opens with its seat choice
        featured.performItemClick(null, 0, 0);
        ShowDetialsActivity d = next(main);
        // The first featured item opens its show with the seat type "可选座".
        assertEquals("可选座", d.getIntent().getStringExtra("seat_type"));
        // the ticket-grab card: the upcoming grab, its marquee and a countdown that ticks
        String name = ((TextView) main.findViewById(R.id.qp_showname)).getText().toString();
        assertFalse(name.isEmpty());
        // The marquee must include the grab card's show name.
        assertTrue(text(main.findViewById(R.id.marqueeView_showlist)).contains(name));
        String countdown = ((TextView) main.findViewById(R.id.tv_qiangpiao_daojishi)).getText().toString();
        assertTrue(countdown, countdown.matches("\\d+天\\d+小时\\d+分\\d+秒"));
        // The banner's first child is a ViewPager, and its adapter holds three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
    }

    static String featuredNames(GridView g) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh item view, so the text follows
            // the adapter's current data and not the rows on screen.
            sb.append(text(g.getAdapter().getView(i, null, g)));
        }
        return sb.toString();
    }

    @Test
    public void categoryOpensOnItsTabWithListPagesAndRefresh() throws Exception {
        MainActivity main = home();
        // Row 1 of the category strip is 音乐剧, whose tab should be the one open.
        tapRow(main, R.id.show_classify, 1);
        ShowClassifyActivity c = next(main);
        View root = show(c);
        String t = text(root);
        // its tabs, the tapped one (音乐剧) open: 悲惨世界, 猫, 梁祝
        assertTrue(t, t.contains("话剧") && t.contains("全部") && t.contains("悲惨世界") && t.contains("梁祝"));
        assertFalse(t, t.contains("雷雨"));
        // the tab 全部: all 13 shows, ten a page
        tapTab(c, 4);
        RecyclerView list = currentList(c);
        assertEquals(10, list.getAdapter().getItemCount());
        // The list's parent is the refresh layout, which receives the drags.
        View refresh = (View) list.getParent();
        scroll(c, list, false);
        // An upward drag at the last row loads the second page: 10 + 3 = 13 rows.
        drag(refresh, -300);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
        // Looper time passes between gestures so the first load can finish before the next drag.
        later(800);
        scroll(c, list, false);
        drag(refresh, -300);
        settle();
        // With all 13 loaded, a further load-more attempt only shows this toast.
        assertEquals("已加载全部内容", ShadowToast.getTextOfLatestToast());
        later(800);
        scroll(c, list, true);
        drag(refresh, 300);
        // Layout without settle: the reload reply has not arrived yet, so this checks the rows on
        // screen while the data is being reloaded.
        layout(c.getWindow().getDecorView());
        assertEquals("rows shown while the list reloads", list.getAdapter().getItemCount(), list.getChildCount());
        show(c);
        // After the reload only the first page of ten rows is left, again beginning with 雷雨.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(text(list), text(list).contains("雷雨"));
        // a row opens its show
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowDetialsActivity d = next(c);
        assertEquals("雷雨", ((TextView) d.findViewById(R.id.title_name)).getText().toString());
    }

    static void tapTab(ShowClassifyActivity c, int i) {
        show(c);
        ((RecyclerView) c.findViewById(R.id.recy_classTitlebar)).findViewHolderForAdapterPosition(i)
                .itemView.findViewById(R.id.titlebar_tagname).performClick();
        settle();
        show(c);
    }

    static RecyclerView currentList(ShowClassifyActivity c) {
        ViewPager vp = c.findViewById(R.id.vp_classcontent);
        // Asks the pager's adapter for the fragment of the current page; the fragment must already
        // have a view, or the next line throws.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView().findViewById(R.id.recy_allshowfrg);
    }

    @Test
    public void allHotShowsPageByPage() throws Exception {
        MainActivity main = home();
        click(main, R.id.all_hotshow);
        AllHotShowActivity a = next(main);
        assertEquals(10, rows(a, R.id.recy_all_hotshow));
        // a further page that fails to come is asked for again at the list's end, not skipped
        Runnable undo = answerAs("Index/shows", "none");
        // The finally block restores the route even if the scroll throws, so later requests reach
        // the real handler.
        try {
            scroll(a, a.findViewById(R.id.recy_all_hotshow), false);
        } finally {
            undo.run();
        }
        // The failed page adds no rows.
        assertEquals(10, rows(a, R.id.recy_all_hotshow));
        scroll(a, a.findViewById(R.id.recy_all_hotshow), true);
        // Leaving the end and reaching it again must ask for the same page again; it now answers,
        // giving 10 + 2 = 12 rows.
        scroll(a, a.findViewById(R.id.recy_all_hotshow), false);
        show(a);
        assertEquals(12, rows(a, R.id.recy_all_hotshow));
        scroll(a, a.findViewById(R.id.recy_all_hotshow), false);
        // Row 11, the last of the 12, is 午夜凶铃舞台版.
        tapRow(a, R.id.recy_all_hotshow, 11);
        ShowDetialsActivity d = next(a);
        assertEquals("午夜凶铃舞台版", ((TextView) d.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void theatresListDetailsAndShows() throws Exception {
        MainActivity main = home();
        click(main, R.id.all_threater);
        AllTheaterActivity all = next(main);
        assertEquals(3, rows(all, R.id.recy_all_threater));
        // Row 2 of the three theatres is 滨江艺术中心, whose page is checked next.
        tapRow(all, R.id.recy_all_threater, 2);
        TheaterDetailsActivity d = next(all);
        String t = text(show(d));
        assertTrue(t, t.contains("滨江艺术中心") && t.contains("停车场") && t.contains("上海市浦东新区滨江大道66号")
                && t.contains("以音乐剧和儿童剧为主") && t.contains("悲惨世界") && t.contains("小王子"));
        // The theatre's banner pager has two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) d.findViewById(R.id.theater_banner)).getChildAt(0)).getAdapter().getCount());
        tapRow(d, R.id.theaterdetaiilis_showlist, 0);
        ShowDetialsActivity s = next(d);
        assertEquals("悲惨世界", ((TextView) s.findViewById(R.id.title_name)).getText().toString());
        // a nearby theatre on the home tab opens its page too, and its shows open theirs
        tapRow(main, R.id.arroud_theater, 0);
        TheaterDetailsActivity first = next(main);
        assertEquals("星光大剧院", ((TextView) first.findViewById(R.id.title_name)).getText().toString());
        // Each nearby theatre row holds its own list of shows.
        RecyclerView shows = ((RecyclerView) main.findViewById(R.id.arroud_theater)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.arroudthe_show);
        // Lays the nested list out so its rows can be found by position.
        layout(main.getWindow().getDecorView());
        // Row 1 of the first theatre's shows is 茶馆, opened through its show view.
        shows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.arroudthe_hotshow).performClick();
        ShowDetialsActivity s2 = next(main);
        assertEquals("茶馆", ((TextView) s2.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnTagsAndShows() throws Exception {
        MainActivity main = home();
        // the first nearby theatre's row, bound again to a theatre with no tags and no shows
        RecyclerView theatres = main.findViewById(R.id.arroud_theater);
        BaseViewHolder row = (BaseViewHolder) theatres.findViewHolderForAdapterPosition(0);
        AroundTheaterAdapter around = (AroundTheaterAdapter) theatres.getAdapter();
        // A theatre with empty preferentialdata and no shows replaces item 0, 星光大剧院.
        around.getData().set(0, new Gson().fromJson("{\"name\":\"新剧场\",\"address\":\"新路1号\",\"preferentialdata\":\"\",\"yccount\":0,\"yc\":[]}",
                AroundTheaterBean.DataBean.JcBean.class));
        // Binding the same holder again, as list reuse does, must clear the old tags and shows.
        around.bindViewHolder(row, 0);
        String t = text(layout(row.itemView));
        assertTrue(t, t.contains("新剧场") && !t.contains("停车场") && !t.contains("雷雨"));
        // the first hot show's row (话剧, 文艺), bound again to a show with no labels
        click(main, R.id.all_hotshow);
        AllHotShowActivity a = next(main);
        show(a);
        RecyclerView list = a.findViewById(R.id.recy_all_hotshow);
        BaseViewHolder show = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        ShowClassContentAdapter shows = (ShowClassContentAdapter) list.getAdapter();
        // An empty labeldata replaces the first hot show, whose labels included 话剧.
        shows.getData().set(0, new Gson().fromJson("{\"show_name\":\"新戏\",\"labeldata\":\"\"}", ShowClassContentBean.DataBean.class));
        shows.bindViewHolder(show, 0);
        t = text(layout(show.itemView));
        // The rebound row must not keep the old show's labels.
        assertTrue(t, t.contains("新戏") && !t.contains("话剧"));
    }

    @Test
    public void screensLeftBeforeTheirRepliesCome() throws Exception {
        MainActivity main = home();
        tapRow(main, R.id.show_classify, 1);
        // The intent the category row started is reused below, so that screen can be built while
        // the lock is held.
        Intent category = shadowOf(main).getNextStartedActivity();
        Intent theatre = new Intent(main, TheaterDetailsActivity.class).putExtra("theater_id", 1).putExtra("theater_name", "星光大剧院");
        Intent show = new Intent(main, ShowDetialsActivity.class).putExtra("show_id", 1).putExtra("show_name", "雷雨");
        // the backend replacement answers only once its store is free again, after each screen is left
        synchronized (TestApp.backend()) {
            ActivityController<ShowClassifyActivity> c = Robolectric.buildActivity(ShowClassifyActivity.class, category).setup();
            layout(c.get().getWindow().getDecorView());
            // Destroyed after layout but before any reply arrives.
            c.pause().stop().destroy();
            Robolectric.buildActivity(TheaterDetailsActivity.class, theatre).setup().pause().stop().destroy();
            Robolectric.buildActivity(ShowDetialsActivity.class, show).setup().pause().stop().destroy();
            // the home tab, left right after asking for more featured shows
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            // The change tap schedules work that comes due after the screen is destroyed.
            home.get().findViewById(R.id.linlay_changeshow).performClick();
            home.pause().stop().destroy();
        }
        // Releasing the lock lets the held replies arrive; 2200 ms covers the delayed restore of
        // the change button seen in homeShowsItsSections.
        later(2200);
    }

    @Test
    public void searchFindsShowsKeepsHistoryAndClears() throws Exception {
        MainActivity main = home();
        click(main, R.id.linlay_search_bar);
        SearchBarActivity s = next(main);
        View root = show(s);
        TextView box = s.findViewById(R.id.search_editext);
        // hot searches from the server; a chip fills the box
        View chip = ((ViewGroup) s.findViewById(R.id.search_hot)).getChildAt(0);
        // The hot searches come from the server; the first chip is 雷雨, even though the list also
        // holds 三体.
        assertTrue(text(s.findViewById(R.id.search_hot)), text(s.findViewById(R.id.search_hot)).contains("三体"));
        chip.performClick();
        assertEquals("雷雨", box.getText().toString());
        click(s, R.id.search_text);
        show(s);
        String t = text(s.findViewById(R.id.search_result));
        assertTrue(t, t.contains("雷雨") && t.contains("话剧") && t.contains("文艺") && t.contains("星光大剧院"));
        // A search is recorded in the history once it has run.
        assertTrue(text(s.findViewById(R.id.search_history)).contains("雷雨"));
        tapRow(s, R.id.recy_searchresult, 0);
        ShowDetialsActivity d = next(s);
        assertEquals("雷雨", ((TextView) d.findViewById(R.id.title_name)).getText().toString());
        // the clear icon empties the box and hides the results
        long now = SystemClock.uptimeMillis();
        // A touch at the right edge, 5 px inside the box, lands on the clear icon; down and up
        // share one time, as a tap.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.getWidth() - 5, 10, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getWidth() - 5, 10, 0));
        assertEquals("", box.getText().toString());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.search_result).getVisibility());
        // history is kept for the next visit, and cleared by the bin
        click(main, R.id.linlay_search_bar);
        SearchBarActivity s2 = next(main);
        show(s2);
        assertTrue(text(s2.findViewById(R.id.search_history)).contains("雷雨"));
        click(s2, R.id.delete_history);
        // The clear toast appears only after about 360 ms on the looper clock.
        later(360);
        assertEquals("搜索历史清除成功", ShadowToast.getTextOfLatestToast());
        show(s2);
        assertEquals("", text(s2.findViewById(R.id.search_history)));
    }

    @Test
    public void searchWithNothingOrNoMatch() throws Exception {
        MainActivity main = home();
        click(main, R.id.linlay_search_bar);
        SearchBarActivity s = next(main);
        TextView box = s.findViewById(R.id.search_editext);
        click(s, R.id.search_text);
        // An empty box is refused before any request is sent.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("茶馆");
        // Stands in for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        show(s);
        assertTrue(text(s.findViewById(R.id.search_result)).contains("茶馆"));
        // a new search: the old rows go at once, and for no match the no-result view shows
        box.setText("没有这出戏");
        s.findViewById(R.id.search_text).performClick();
        // Layout without settle: the old rows must already be gone before the new reply arrives.
        layout(s.getWindow().getDecorView());
        assertFalse(text(s.findViewById(R.id.search_result)).contains("茶馆"));
        settle();
        show(s);
        String t = text(s.findViewById(R.id.search_result));
        // No match shows the no-result text, and none of the old rows.
        assertTrue(t, t.contains("没有找到相关演出") && !t.contains("茶馆"));
        // a later search that finds shows hides it again
        box.setText("三体");
        click(s, R.id.search_text);
        show(s);
        t = text(s.findViewById(R.id.search_result));
        assertTrue(t, t.contains("三体") && !t.contains("没有找到相关演出"));
        // the same from the keyboard
        box.setText("没有这出戏");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layout(s.getWindow().getDecorView());
        // The keyboard path must clear old rows at once too, before the reply.
        assertFalse(text(s.findViewById(R.id.search_result)).contains("三体"));
        settle();
        assertTrue(text(show(s).findViewById(R.id.search_result)).contains("没有找到相关演出"));
        box.setText("茶馆");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        t = text(show(s).findViewById(R.id.search_result));
        assertTrue(t, t.contains("茶馆") && !t.contains("没有找到相关演出"));
    }
}
