/*
 * Builds the app's home screen and fills each of its sections from its own HTTP POST request.
 * onCreateView binds the views, and onLazyLoad later starts all the section loaders. Each loader
 * sends its request, then attaches an adapter to a field-held list. The response callback parses
 * JSON with Gson, fills that list and notifies the adapter. Clicks open detail or list activities,
 * passing ids and display strings in a Bundle. The ticket-grab section starts a once-per-second
 * countdown on a Handler, and onDestroyView removes it when the view is torn down.
 */
package mimeza.com.yanduoduo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.adapter.AroundTheaterAdapter;
import mimeza.com.yanduoduo.adapter.HotshowAdapter;
import mimeza.com.yanduoduo.adapter.ShowClassifyAdapter;
import mimeza.com.yanduoduo.adapter.WonderfulShowAdapter;
import mimeza.com.yanduoduo.been.AroundTheaterBean;
import mimeza.com.yanduoduo.been.BannerBean;
import mimeza.com.yanduoduo.been.ClassifyBean;
import mimeza.com.yanduoduo.been.HotShowBean;
import mimeza.com.yanduoduo.been.QiangPiaoPart.QP_WillBean;
import mimeza.com.yanduoduo.been.WonderfulShowBean;
import mimeza.com.yanduoduo.marqueeview.MarqueeView;
import mimeza.com.yanduoduo.myactivity.AllHotShowActivity;
import mimeza.com.yanduoduo.myactivity.AllTheaterActivity;
import mimeza.com.yanduoduo.myactivity.QiangPiaoActivity;
import mimeza.com.yanduoduo.myactivity.SearchBarActivity;
import mimeza.com.yanduoduo.myactivity.ShowClassifyActivity;
import mimeza.com.yanduoduo.myactivity.ShowDetialsActivity;
import mimeza.com.yanduoduo.myactivity.TheaterDetailsActivity;
import mimeza.com.yanduoduo.myactivity.VideoPlayActivity;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.utils.PublicDateValue;
import mimeza.com.yanduoduo.widget.Url;

import okhttp3.Call;

/**
 * Each section keeps its backing list in a field, so adapters and click listeners read the same
 * list objects the callbacks fill.
 */
public class HomePageFrg extends BaseLazyFragment {
    /**
     * Created in showclassification after the request is sent; the response callback relies on it
     * being assigned by the time the callback runs.
     */
    ShowClassifyAdapter ad;
    Unbinder unbinder;
    @BindView(R.id.linlay_search_bar)
    LinearLayout linlaySearchBar;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    /**
     * Holds full image URLs for the top banner, in the same order as the data passed to xbanner,
     * so a banner position indexes straight into it.
     */
    List<String> bannerUrls = new ArrayList<>();
    @BindView(R.id.hot_show)
    RecyclerView recyhotShow;
    @BindView(R.id.all_hotshow)
    LinearLayout allHotshow;
    @BindView(R.id.look_video)
    XBanner lookVideo;
    /**
     * Drawable resource ids shown by the video/membership banner; position 0 is the video entry.
     */
    List<Integer> look_videolist = new ArrayList<>();
    @BindView(R.id.show_classify)
    RecyclerView showClassify;
    HotshowAdapter hotshowad;
    /**
     * Category items the classify adapter renders; unlike ShowClass_id it never gets the extra
     * trailing entry.
     */
    List<ClassifyBean.DataBean> classifylist=new ArrayList<>();
    @BindView(R.id.grid_goodshow)
    GridView gridGoodshow;
    @BindView(R.id.linlay_changeshow)
    LinearLayout linlayChangeshow;
    /**
     * Category ids parallel to PublicDateValue.showclassName, index for index, plus a final 0. The
     * whole list is handed to ShowClassifyActivity on click.
     */
    ArrayList<Integer> ShowClass_id = new ArrayList<>();

    /**
     * Filled by appending in the hot-show callback; item clicks index into it by adapter position.
     */
    List<HotShowBean.DataBean> hotshowlist = new ArrayList<>();
    /**
     * Replaced wholesale on each wonderful-show response, because the callback clears it before
     * adding.
     */
    List<WonderfulShowBean.DataBean> goodshowlist = new ArrayList<>();
    /**
     * Each entry is the getJc() object unwrapped from one around-theater response item.
     */
    List<AroundTheaterBean.DataBean.JcBean> arroudTheaterlist = new ArrayList<>();
    WonderfulShowAdapter goodshowAd;
    @BindView(R.id.arroud_theater)
    RecyclerView arroudTheater;
    @BindView(R.id.all_threater)
    LinearLayout allThreater;
    AroundTheaterAdapter aroundtheaterAd;
    WonderfulShowBean.DataBean Wonderbean;
    AroundTheaterBean aroundbean;
    HotShowBean hotShowBean;
    @BindView(R.id.statusbar_homepage)
    LinearLayout statusbarHomepage;
    @BindView(R.id.tv_qiangpiao_daojishi)
    TextView tvQiangpiaoDaojishi;
    @BindView(R.id.qp_img)
    ImageView qpImg;
    @BindView(R.id.qp_showchangci)
    TextView qpShowchangci;
    @BindView(R.id.card_qiangpiao)
    CardView cardQiangpiao;
    @BindView(R.id.qp_showname)
    TextView qpShowname;
    @BindView(R.id.qp_threater)
    TextView qpThreater;
    @BindView(R.id.marqueeView_showlist)
    MarqueeView marqueeViewShowlist;
    long daojishi = 790955L;
    /**
     * Drives the ticket-grab countdown; onDestroyView removes the runnable from it.
     */
    Handler qp_handler=new Handler();
    /**
     * Stays null until the ticket-grab response arrives with at least one show.
     */
    Runnable runnable;
    ClassifyBean classifyBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page_frg, container, false);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBarPaddingTop(statusbarHomepage);//设置状态栏

        return view;
    }

    @Override
    public void onLazyLoad() {
        setSearchBar();
        setTopBanner();
        showclassification();
        showHot_Show();//热门剧目
        LookVideoAndRegisterMember();
        WonderfulShow();
        ShowAroundTheater();
        QiangPiaoAct();
    }

    private void setSearchBar() {
        linlaySearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchBarActivity.class));
            }
        });
    }
                                                                                 /*演出分类*/
    private void showclassification() {
        // Clearing all three lists first keeps a repeat load from duplicating entries, and keeps
        // names and ids aligned by index.
        ShowClass_id.clear();
        classifylist.clear();
        PublicDateValue.showclassName.clear();

        // Five columns, so five category tiles fill each row.
        GridLayoutManager gridmanager = new GridLayoutManager(getActivity(), 5);
        showClassify.setLayoutManager(gridmanager);

        Map<String, String> choicePam = new HashMap<>();
        choicePam.put("", "");

        OkHttpUtils.post().url(Url.showClass).params(choicePam).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Parses the whole response into the classifyBean field before copying its data
                // into the adapter's list.
                classifyBean = new Gson().fromJson(response, ClassifyBean.class);
                classifylist.addAll(classifyBean.getData());
                // Fills the shared name list and the id list in the same loop, so index i in one
                // matches index i in the other.
                for (int i=0;i<classifyBean.getData().size();i++){
                    PublicDateValue.showclassName.add(classifyBean.getData().get(i).getType_name());//剧名
                    ShowClass_id.add(classifyBean.getData().get(i).getId());//传id
                }
                // Adds an "all" entry with id 0 after the server categories. With 4 categories
                // from the server, names hold 5 entries and ids are [a, b, c, d, 0].
                PublicDateValue.showclassName.add("全部");
                ShowClass_id.add(0);
                ad.notifyDataSetChanged();
            }
        });

        // The adapter is created after execute returns and before the response is handled, which
        // is why onResponse can call ad.notifyDataSetChanged().
        ad = new ShowClassifyAdapter(R.layout.layout_classify, classifylist);
        showClassify.setAdapter(ad);

        ad.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped position rather than the id, together with the full id list.
                // For example, tapping the third tile sends position 2, and ShowClass_id.get(2) is
                // that category's id.
                bundle.putInt("class_ietm", position);
                bundle.putIntegerArrayList("class_contentid", ShowClass_id);
                Intent intent = new Intent(getActivity(), ShowClassifyActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }
                                                                        /*热门剧目*/
    private void showHot_Show() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyhotShow.setLayoutManager(manager);

        Map<String, String> hotshow_choice = new HashMap<>();
        // Requests the first page of 8 shows.
        hotshow_choice.put("page", "1");
        hotshow_choice.put("num", "8");
        OkHttpUtils.post().url(Url.hotShow).params(hotshow_choice).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view may already be destroyed when an error returns; skipping the toast
                // avoids using a fragment with no view.
                if (getView() == null) return;
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                HotShowBean bback = new Gson().fromJson(response, HotShowBean.class);
                // Appends to the list rather than replacing it, then refreshes the adapter.
                hotshowlist.addAll(bback.getData());
                hotshowad.notifyDataSetChanged();
            }
        });


        hotshowad = new HotshowAdapter(R.layout.layout_hostshow, hotshowlist);
        recyhotShow.setAdapter(hotshowad);

        hotshowad.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_id", hotshowlist.get(position).getId());//演出id
                // The server returns a relative image path; Url.file_pinjieurl is prefixed to form
                // the loadable URL.
                bundle.putString("show_poster", Url.file_pinjieurl + hotshowlist.get(position).getStillsimage());//演出海报url
                bundle.putString("show_name", hotshowlist.get(position).getShow_name());//演出名
                // Converts the show's estimated-time value to a display string before passing it
                // on, so the detail screen receives text rather than a raw timestamp.
                bundle.putString("show_date", MyUtils.getTampsTimeHour(hotshowlist.get(position).getEstimatetime()));//演出时间
                bundle.putString("show_theater", hotshowlist.get(position).getTheatre_name());//演出场馆
                Intent intent = new Intent(getActivity(), ShowDetialsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        allHotshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllHotShowActivity.class));
            }
        });
    }
                                                        /*看视频，注册会员*/
    private void LookVideoAndRegisterMember() {

        // Two local images: position 0 is the video entry, position 1 the membership ad.
        look_videolist.add(R.mipmap.look_video);
        look_videolist.add(R.mipmap.vip_ad);

        // The model list passed is null, so the loader below reads images from look_videolist by
        // position.
        lookVideo.setData(look_videolist, null);
        lookVideo.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getActivity()).load(look_videolist.get(position)).apply(new RequestOptions().fitCenter()).into((ImageView) view);
            }
        });
        lookVideo.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only position 0 reacts to a tap; a tap on the membership image does nothing.
                if (position == 0) {
                    getActivity().startActivity(new Intent(getActivity(), VideoPlayActivity.class));
                }
            }
        });
    }
                                                                      /*顶部滚动图*/
    private void setTopBanner() {
        // Cleared before the request, so a repeat call rebuilds the URL list from the new response
        // only.
        bannerUrls.clear();
        Map<String, String> choicePam = new HashMap<>();
        choicePam.put("", "");

        OkHttpUtils.post().url(Url.Banner).params(choicePam).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Stops work once the view is gone, so xbanner is never touched after unbinding.
                if (getView() == null) return;
                BannerBean bback = new Gson().fromJson(response, BannerBean.class);
                for (int i = 0; i < bback.getData().size(); i++) {
                    bannerUrls.add(Url.file_pinjieurl + bback.getData().get(i).getImgimage());
                }
                // Data is handed to the banner only once the URLs are built. The loader registered
                // below reads bannerUrls by position, so bannerUrls must stay in step with what was passed here.
                xbanner.setData(bannerUrls, null);
            }
        });

        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Falls back to img_loadfailed when an image URL fails to load.
                Glide.with(getActivity()).load(bannerUrls.get(position)).apply(new RequestOptions().centerCrop().error(R.drawable.img_loadfailed)).into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

                                       /*精彩剧目*/
    private void WonderfulShow() {
        // A transparent selector hides the default highlight drawn on the touched grid cell.
        gridGoodshow.setSelector(new ColorDrawable(Color.TRANSPARENT));//隐藏系统焦点

        // The request goes out before goodshowAd is assigned; the callback runs later, when the
        // adapter already exists.
        getWonderfulShowDate();
        goodshowAd = new WonderfulShowAdapter(getActivity(), goodshowlist);
        gridGoodshow.setAdapter(goodshowAd);
        gridGoodshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_id",goodshowlist.get(position).getId());
                // The seat type is always the same fixed label for shows opened from this grid.
                bundle.putString("seat_type","可选座");
                bundle.putString("show_poster", Url.file_pinjieurl + goodshowlist.get(position).getStillsimage());//演出海报url
                bundle.putString("show_name", goodshowlist.get(position).getShow_name());//演出名
                bundle.putString("show_date", MyUtils.getTampsTimeHour(goodshowlist.get(position).getEstimatetime()));//演出时间
                bundle.putString("show_theater", goodshowlist.get(position).getTheatre_name());//演出场馆
                Intent i=new Intent(getActivity(),ShowDetialsActivity.class);
                i.putExtras(bundle);
                getActivity().startActivity(i);

            }
        });

        //更多精彩剧目
        linlayChangeshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the list; the toast below appears at once, before the response has
                // arrived.
                getWonderfulShowDate();
                Toast.makeText(getActivity(), "更多剧目获取成功", Toast.LENGTH_SHORT).show();
                // Hides the button for 2200 ms so it cannot be tapped again straight away; the
                // delayed task checks getView() first because the view may be gone by then.
                linlayChangeshow.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        linlayChangeshow.setVisibility(View.VISIBLE);
                    }
                }, 2200);

            }
        });
    }

    private void getWonderfulShowDate() {
        //精彩剧目
        Map<String, String> wondershow = new HashMap<>();
        wondershow.put("", "");
        OkHttpUtils.post().url(Url.wonderfulShow).params(wondershow).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Clearing before adding makes each response replace the grid's contents instead
                // of growing them.
                goodshowlist.clear();
                WonderfulShowBean bb = new Gson().fromJson(response, WonderfulShowBean.class);
                goodshowlist.addAll(bb.getData());
                goodshowAd.notifyDataSetChanged();
            }
        });
    }

    /**
     * Suppresses the lint check on the orientation constant passed to LinearLayoutManager.
     */
    @SuppressLint("WrongConstant")
    private void ShowAroundTheater() {
        arroudTheater.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        // The request is sent before the adapter is built; the callback only needs aroundtheaterAd
        // by the time it runs.
        getAroundTheaterDate();

        aroundtheaterAd = new AroundTheaterAdapter(R.layout.layout_arroudtheater, arroudTheaterlist);
        arroudTheater.setAdapter(aroundtheaterAd);


        aroundtheaterAd.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("theater_name", arroudTheaterlist.get(position).getName());
                bundle.putInt("theater_id", arroudTheaterlist.get(position).getId());
                Intent i = new Intent(getActivity(), TheaterDetailsActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });




        allThreater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllTheaterActivity.class));
            }
        });
    }
                                         //周边剧院
    private void getAroundTheaterDate() {
        Map<String, String> aroundheater = new HashMap<>();
        // Requests the first page of 2 nearby theaters.
        aroundheater.put("page", "1");
        aroundheater.put("num", "2");
        OkHttpUtils.post().url(Url.recentThreater).params(aroundheater).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                aroundbean = new Gson().fromJson(response, AroundTheaterBean.class);
                // Each response item wraps the theater in getJc(); only that inner object reaches
                // the adapter list.
                for (int i = 0; i < aroundbean.getData().size(); i++) {
                    arroudTheaterlist.add(aroundbean.getData().get(i).getJc());
                }
                aroundtheaterAd.notifyDataSetChanged();
            }
        });
    }
                                          //抢票活动
    private void QiangPiaoAct() {
        //获取抢票演出列表
        OkHttpUtils.post().url(Url.QP_showlist).addParams("","").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {}

            @Override
            public void onResponse(String response, int id) {
                // Stops once the view is gone, so the marquee, card views and countdown are never
                // touched after unbinding.
                if (getView() == null) return;
                QP_WillBean bb = new Gson().fromJson(response, QP_WillBean.class);
                List<String> showname = new ArrayList<>();
                for (int i = 0; i < bb.getData().size(); i++) {
                    showname.add(bb.getData().get(i).getShow_name());
                }
                // Starts the marquee even with an empty name list; the empty check comes
                // afterwards and only leaves the card views unfilled.
                marqueeViewShowlist.startWithList(showname);
                if (bb.getData().isEmpty()) {
                    return;
                }
                // The first show fills the card; its poster is loaded through Glide with the
                // target size overridden to 480×800.
                Glide.with(getActivity()).load(Url.file_pinjieurl + bb.getData().get(0).getStillsimage())
                        .apply(new RequestOptions().override(480, 800)).into(qpImg);
                qpShowname.setText(bb.getData().get(0).getShow_name());//秀名
                qpShowchangci.setText(MyUtils.getTampsTimeHour(bb.getData().get(0).getScenetime()));

                qpThreater.setText(bb.getData().get(0).getTheatre_name());

                //runnable 每秒执行一次。
                runnable = new Runnable() {
                    // Each tick formats the first show's activity time with MyUtils.formatDuring
                    // and reschedules itself 1000 ms later. The loop runs until onDestroyView
                    // removes it from qp_handler.
                    public void run() {
                        tvQiangpiaoDaojishi.setText(MyUtils.formatDuring(bb.getData().get(0).getActivitytime()));
                        qp_handler.postDelayed(this, 1000);
                    }
                };
                // Posting without delay draws the first countdown value at once instead of after
                // one second.
                qp_handler.post(runnable);//开始倒计时
            }
        });

        cardQiangpiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QiangPiaoActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        qp_handler.removeCallbacks(runnable);//清空计时
    }

}
