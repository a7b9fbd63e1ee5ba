/*
 * Shows the account page: it reads the saved user record from the "saveuser" preferences, fills
 * the header, login and membership views from it, and asks the server for membership details,
 * collection counts and the list of paid levels. onCreateView binds the views, registers with
 * EventBus and then runs initDate and setBaseClickEvent in that order, so the preferences field is
 * set before either uses it. Other screens post StringMsgBean events, and UpDateLoginStatus routes
 * each type code to a refresh method on the main thread. Most entry buttons open their activity
 * only while the saved islogin flag is true. onDestroyView releases the EventBus registration and
 * the view bindings.
 */
package mimeza.com.yanduoduo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.been.GetUserVipMsgBean;
import mimeza.com.yanduoduo.been.UserCollectListBean;
import mimeza.com.yanduoduo.myactivity.AccountYueActivity;
import mimeza.com.yanduoduo.myactivity.BuyTicketOrderActivity;
import mimeza.com.yanduoduo.myactivity.CollectNewsActivity;
import mimeza.com.yanduoduo.myactivity.CollectShowActivity;
import mimeza.com.yanduoduo.myactivity.DingDanPart.QiangPiaoOrderActivity;
import mimeza.com.yanduoduo.myactivity.GouPiaoRenActivity;
import mimeza.com.yanduoduo.myactivity.JiHuoCardActivity;
import mimeza.com.yanduoduo.myactivity.LoadHtmlImgActivity;
import mimeza.com.yanduoduo.myactivity.LoginActivity;
import mimeza.com.yanduoduo.myactivity.MallOrderActivity;
import mimeza.com.yanduoduo.myactivity.MyJiFenRecordActivity;
import mimeza.com.yanduoduo.myactivity.MyTuiJianActivity;
import mimeza.com.yanduoduo.myactivity.PayVipCostActivity;
import mimeza.com.yanduoduo.myactivity.PersonMsgSetActivity;
import mimeza.com.yanduoduo.myactivity.ShopAdressActivity;
import mimeza.com.yanduoduo.myactivity.SystemMsgActivity;
import mimeza.com.yanduoduo.myactivity.SystemSetActivity;
import mimeza.com.yanduoduo.myactivity.VipCenterActivity;
import mimeza.com.yanduoduo.myactivity.YaoQingUserListActivity;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.utils.PublicDateValue;
import mimeza.com.yanduoduo.widget.GlideLoadCornerImg;
import mimeza.com.yanduoduo.widget.StringMsgBean;
import mimeza.com.yanduoduo.widget.Url;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps no login state of its own: every handler re-reads the islogin flag and the other fields
 * from userdates at the moment it runs.
 */
public class MineFragment extends BaseLazyFragment {


    @BindView(R.id.mine_headpic)
    ImageView mineHeadpic;
    @BindView(R.id.mine_vippic)
    ImageView mineVippic;
    @BindView(R.id.mineLayout_login)
    LinearLayout mineLayoutLogin;
    @BindView(R.id.mineLayout_nologin)
    LinearLayout mineLayoutNologin;
    @BindView(R.id.mine_login)
    TextView mineLogin;
    @BindView(R.id.mine_viptype)
    TextView mineViptype;
    @BindView(R.id.mine_phoneNum)
    TextView minePhoneNum;
    @BindView(R.id.mine_userName)
    TextView mineUserName;
    @BindView(R.id.mineLayout_VipCenter)
    LinearLayout mineLayoutVipCenter;
    @BindView(R.id.mine_beVip_card)
    LinearLayout mineBeVipCard;
    @BindView(R.id.mineLayout_VipPay)
    LinearLayout mineLayoutVipPay;
    @BindView(R.id.mine_goupiaoren)
    RelativeLayout mineGoupiaoren;
    @BindView(R.id.mine_yaoqing)
    RelativeLayout mineYaoqing;
    @BindView(R.id.mine_tuijian)
    RelativeLayout mineTuijian;
    @BindView(R.id.mine_shouhuo_adress)
    RelativeLayout mineShouhuoAdress;
    @BindView(R.id.mine_dingdan_qiangpiao)
    LinearLayout mineDingdanQiangpiao;
    @BindView(R.id.mine_dingdan_buyticket)
    LinearLayout mineDingdanBuyticket;
    @BindView(R.id.mine_dingdanshancgheng)
    LinearLayout mineDingdanMall;
    @BindView(R.id.linlay_bottom_menu)
    LinearLayout linlayBottomMenu;
    @BindView(R.id.mine_userScore)
    TextView mineUserScore;
    @BindView(R.id.topmenu_jifenrecord)
    LinearLayout topmenuJifenrecord;
    @BindView(R.id.mine_msgset)
    RelativeLayout mineMsgset;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.statusbar_mine)
    LinearLayout statusbarMine;
    @BindView(R.id.topmenu_collectshow)
    LinearLayout topmenuCollectshow;
    @BindView(R.id.topmenu_collectnews)
    LinearLayout topmenuCollectnews;
    @BindView(R.id.recy_vipTypeList)
    RecyclerView recyVipTypeList;
    @BindView(R.id.collect_newsNum)
    TextView collectNewsNum;
    @BindView(R.id.collect_showNum)
    TextView collectShowNum;
    @BindView(R.id.mine_account_yue)
    LinearLayout mineAccountYue;
    @BindView(R.id.mine_yue_value)
    TextView mineYueValue;
    Unbinder unbinder;
    /**
     * Preferences file "saveuser", shared with the screens that write the user record; it must be
     * assigned before initDate or any click handler runs.
     */
    SharedPreferences userdates;
    /**
     * Adapter for the level list; it is created in initDate and refreshed by GetVipTypeCost after
     * the server reply arrives.
     */
    VipTypeAdapter ad;
    /**
     * Backing list of the adapter, also read by the item click listener, so a row position indexes
     * the same entry that was drawn.
     */
    List<VipCostMsgBean.DataBean> datalist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false so the view is returned to the fragment machinery rather
        // than attached to the container here.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBarPaddingTop(statusbarMine);
        // Registered before initDate so events posted while the first requests are in flight still
        // reach UpDateLoginStatus.
        EventBus.getDefault().register(this);
        userdates = getActivity().getSharedPreferences("saveuser", Context.MODE_PRIVATE);
        // Needs both the bound views and userdates, which is why it comes after bind and
        // getSharedPreferences.
        initDate();
        setBaseClickEvent();
        return view;
    }

    /**
     * Fills the views from saved values at once, then refines them with the GetVipMsg reply; it
     * also rebuilds the level list, so event type 0 re-runs the whole setup.
     */
    private void initDate() {
        /*读取账户基本信息*/
        String money = userdates.getString("money","￥0.00");
        boolean isLogin = userdates.getBoolean("islogin", false);
        String phomeNum = userdates.getString("mobile", "12345678901");
        // Masks the middle four digits: the default "12345678901" becomes "123" + "****" + "8901".
        // substring(7, length) requires the saved number to have at least seven characters.
        String phone = phomeNum.substring(0,3) + "****" + phomeNum.substring(7,phomeNum.length());

        minePhoneNum.setText(phone);
        mineUserName.setText(userdates.getString("nickname", "未设置昵称"));
        // If the default text reaches Glide it cannot load, and the error drawable takes its
        // place.
        String headimg = userdates.getString("headimg", "未设置头像");
        /*加载头像*/
        Glide.with(getActivity()).load(headimg)
                .apply(new RequestOptions().circleCrop().error(R.drawable.nologin_head))
                .into(mineHeadpic);

        /*是否隐藏登陆与未登录状态的不同布局*/
        if (!isLogin) {
            // The two header layouts are mutually exclusive; the pay block follows the logged-in
            // layout until the server reply below decides it again.
            mineLayoutNologin.setVisibility(View.VISIBLE);
            mineLayoutLogin.setVisibility(View.GONE);
            mineLayoutVipPay.setVisibility(View.GONE);
        } else {
            mineLayoutNologin.setVisibility(View.GONE);
            mineLayoutLogin.setVisibility(View.VISIBLE);
            mineLayoutVipPay.setVisibility(View.VISIBLE);
        }

        // Posts the saved user id, with "999999" as the fallback when none is stored, and reads
        // collection counts, level, score and balance from the reply.
        OkHttpUtils.post().url(Url.GetVipMsg)
                .addParams("user_id", userdates.getString("userid","999999"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the view was destroyed and the bindings released;
                // returning here keeps the callback off unbound views.
                if (getView() == null) return;
                GetUserVipMsgBean getUserVipMsgBean = new Gson().fromJson(response, GetUserVipMsgBean.class);
                collectNewsNum.setText(""+ getUserVipMsgBean.getData().getInfo());
                collectShowNum.setText("" + getUserVipMsgBean.getData().getShow());
                // Both conditions must hold for the non-member state; for a logged-out user with
                // level "普通用户" the else branch runs, so the member icon and that level text show
                // and the pay block is hidden.
                if (getUserVipMsgBean.getData().getLevel().equals("普通用户") && isLogin) {
                    Glide.with(getActivity()).load(R.drawable.vip_v0).into(mineVippic);
                    mineViptype.setText("非会员");
                    mineLayoutVipPay.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(getActivity()).load(R.drawable.vip_huiyuan).into(mineVippic);
                    mineViptype.setText(getUserVipMsgBean.getData().getLevel());
                    mineLayoutVipPay.setVisibility(View.GONE);
                }
                mineUserScore.setText(""+getUserVipMsgBean.getData().getScore());
                // Unlike the counts and score, the balance is set directly, so getMoney must
                // already be a String.
                mineYueValue.setText(getUserVipMsgBean.getData().getMoney());
            }
        });

        // Set up on every initDate call, so a type 0 event replaces the adapter and requests the
        // level list again.
        recyVipTypeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ad = new VipTypeAdapter(R.layout.viptype_costlist,datalist);
        recyVipTypeList.setAdapter(ad);
        GetVipTypeCost();
        ad.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position comes from the adapter, so it must match datalist; this holds
                // because the adapter was built on this same list object.
                bundle.putString("viptype_name", datalist.get(position).getLevel_name());
                bundle.putString("viptype_price", datalist.get(position).getAmount());
                // The level image is sent as a full address by prefixing Url.file_pinjieurl, the
                // same way convert builds it for the row image.
                bundle.putString("viptype_img", Url.file_pinjieurl + datalist.get(position).getLevel_img());
                Intent intent = new Intent(getActivity(), PayVipCostActivity.class)
                        .putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Wires each entry of the page to its activity; handlers that need an account check the saved
     * flag on each tap, so a login made elsewhere takes effect without rebinding.
     */
    private void setBaseClickEvent() {
        /*登陆*/
        mineLogin.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        });
        /*个人信息*/
        mineUserName.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PersonMsgSetActivity.class));
        });
        /*查看头像大图*/
        mineHeadpic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the saved head image address, or the default text when none is stored, to the
            // image viewer.
            bundle.putString("htmlImgUrl", userdates.getString("headimg", "未设置头像"));
            Intent intent = new Intent(getActivity(), LoadHtmlImgActivity.class)
                    .putExtras(bundle);
            getActivity().startActivity(intent);
        });
        mineMsgset.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PersonMsgSetActivity.class));
        });
        imgSet.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SystemSetActivity.class));
        });
        /*消息通知*/
        imgMsg.setOnClickListener(v -> {
            // Read at tap time rather than captured from initDate, so the latest value written by
            // the login or logout screens is used.
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), SystemMsgActivity.class));
        });
        /*我的收藏电视剧*/
        topmenuCollectshow.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), CollectShowActivity.class));
        });
        /*我的收藏资讯*/
        topmenuCollectnews.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), CollectNewsActivity.class));
        });
        /*会员激活卡*/
        mineBeVipCard.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), JiHuoCardActivity.class));
        });
        // Not gated by login; it forwards the saved head image, nickname and level, each with its
        // default when unset.
        mineLayoutVipCenter.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vip_head", userdates.getString("headimg", "未设置头像"));
            bundle.putString("vip_name", userdates.getString("nickname", "未设置昵称"));
            bundle.putString("vip_type", userdates.getString("level", "普通用户"));
            Intent intent = new Intent(getActivity(), VipCenterActivity.class)
                    .putExtras(bundle);
            startActivity(intent);
        });
        /*购票人列表*/
        mineGoupiaoren.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), GouPiaoRenActivity.class));
        });
        /*邀请用户列表*/
        mineYaoqing.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), YaoQingUserListActivity.class));
        });
        /*我的推荐*/
        mineTuijian.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), MyTuiJianActivity.class));
        });
        /*收货地址*/
        mineShouhuoAdress.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), ShopAdressActivity.class));
        });
        /*抢票订单*/
        mineDingdanQiangpiao.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(getActivity(), QiangPiaoOrderActivity.class));
        });

        /*购票订单*/
        mineDingdanBuyticket.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // An empty key and value only gives the intent a non-empty extras bundle; the target
            // activity receives no real argument from here.
            bundle.putString("","");
            Intent intent = new Intent(getActivity(), BuyTicketOrderActivity.class).putExtras(bundle);
            getActivity().startActivity(intent);
        });

        /*商品订单*/
        mineDingdanMall.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("","");
            Intent intent = new Intent(getActivity(), MallOrderActivity.class).putExtras(bundle);
            getActivity().startActivity(intent);
        });
        /*积分记录*/
        topmenuJifenrecord.setOnClickListener(v -> {
            boolean isLogin = userdates.getBoolean("islogin", false);
            if (!isLogin){
                Toast.makeText(getActivity(), "请先登录账号", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("","");
            Intent intent = new Intent(getActivity(), MyJiFenRecordActivity.class).putExtras(bundle);
            getActivity().startActivity(intent);
        });
        /*余额*/
        mineAccountYue.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), AccountYueActivity.class).putExtras(bundle);
            getActivity().startActivity(intent);
        });
    }

    /**
     * Called on the main thread, so the handlers below may touch views directly. Each type code is
     * tested in its own if, and only one block matches a given event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDateLoginStatus(StringMsgBean event) {
        //0 重新加载账户数据
        if (event.getLoginType() == 0) {
            initDate();
        }
        //1 第三方登录
        if (event.getLoginType() == 1) {
            SetThirdLogin();
        }
        //2 更新会员等级
        if (event.getLoginType() == 2) {
            // The stored level is passed in, but UpVipMsg decides the display by reading userdates
            // again.
            UpVipMsg(userdates.getString("level", "普通用户"), event.getDaoqiDate());
        }
        //3 退出登录
        if (event.getLoginType() == 3) {
            LogOut();
        }
        //4 更新账号个人信息
        if (event.getLoginType() == 4) {
            UpDatePersonMsg(event.getUpdatePersonMsg());
        }
        //5 更新收藏综艺
        if (event.getLoginType() == 5) {
            UpCollectShowDate();
        }
        //6 更新收藏资讯
        if (event.getLoginType() == 6) {
            UpCollectNewsDate();
        }
        //7 更新可用积分
        if (event.getLoginType() == 7) {
            // Codes 7 and 8 take the new values from preferences, so the sender must save score or
            // money before posting.
            mineUserScore.setText(userdates.getString("score", "0"));
        }
        //8 更新账户余额
        if (event.getLoginType() == 8){
            mineYueValue.setText(userdates.getString("money", "0.00"));
        }
    }

    /*更新数据， 第三方登录后*/
    private void SetThirdLogin() {
        mineLayoutNologin.setVisibility(View.GONE);
        mineLayoutLogin.setVisibility(View.VISIBLE);
        mineUserName.setText(PublicDateValue.UserName);
        Glide.with(getActivity()).load(PublicDateValue.UserImg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mineHeadpic);
        // Hidden because this path shows no phone number; LogOut makes it visible again.
        minePhoneNum.setVisibility(View.GONE);
        // Same rule as UpVipMsg: the exact text "普通用户", including the default when no level is
        // saved, means non-member and shows the pay block.
        if (userdates.getString("level", "普通用户").equals("普通用户")) {
            Glide.with(getActivity()).load(R.drawable.vip_v0).into(mineVippic);
            mineViptype.setText("非会员");
            mineLayoutVipPay.setVisibility(View.VISIBLE);
        } else {
            Glide.with(getActivity()).load(R.drawable.vip_huiyuan).into(mineVippic);
            mineViptype.setText(userdates.getString("level", "普通用户"));
            mineLayoutVipPay.setVisibility(View.GONE);
        }
    }

    /*退出登录*/
    private void LogOut() {
        // Resets every value the page can show to its logged-out form; it does not clear
        // preferences, so saved values return on the next initDate.
        Glide.with(getActivity()).load(R.drawable.nologin_head).into(mineHeadpic);
        mineUserName.setText("未设置昵称");
        minePhoneNum.setVisibility(View.VISIBLE);
        mineLayoutNologin.setVisibility(View.VISIBLE);
        mineLayoutLogin.setVisibility(View.GONE);
        mineLayoutVipPay.setVisibility(View.GONE);
        collectNewsNum.setText("0");
        collectShowNum.setText("0");
        mineUserScore.setText("0");
        mineYueValue.setText("0");
    }

    /*按保存的会员等级更新显示*/
    private void UpVipMsg(String type, long daoqiDate) {
        // Any saved level other than "普通用户" counts as a member and its text is shown as the level
        // name.
        if (userdates.getString("level", "普通用户").equals("普通用户")) {
            Glide.with(getActivity()).load(R.drawable.vip_v0).into(mineVippic);
            mineViptype.setText("非会员");
            mineLayoutVipPay.setVisibility(View.VISIBLE);
        } else {
            Glide.with(getActivity()).load(R.drawable.vip_huiyuan).into(mineVippic);
            mineViptype.setText(userdates.getString("level", "普通用户"));
            mineLayoutVipPay.setVisibility(View.GONE);
        }
    }

    /*更新个人信息*/
    private void UpDatePersonMsg(StringMsgBean.UpdatePersonMsg updatePersonMsg) {
        // The default text marks an unchanged head image, so the current picture is kept; any
        // other value is loaded with a 360 corner option.
        if (!updatePersonMsg.getHeadimg().equals("未设置头像")) {
            Glide.with(getActivity()).load(updatePersonMsg.getHeadimg()).apply(GlideLoadCornerImg.options(360)).into(mineHeadpic);
        }

        // The nickname is always replaced, even when the head image is skipped.
        mineUserName.setText(updatePersonMsg.getNickname());
    }

    /*更新收藏综艺的数量*/
    private void UpCollectShowDate() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userdates.getString("userid","999999"));
        params.put("status", "2");

        OkHttpUtils.post().url(Url.Collect)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Guards against a reply that lands after onDestroyView, when the count views are
                // unbound.
                if (getView() == null) return;
                UserCollectListBean.CollectNews collectNews = new Gson().fromJson(response, UserCollectListBean.CollectNews.class);
                // The number shown is the length of the returned data list, so a reply with an
                // empty list shows 0.
                collectShowNum.setText(""+ collectNews.getData().size());
            }
        });

    }

    /*更新收藏资讯的数量*/
    private void UpCollectNewsDate() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userdates.getString("userid","999999"));
        params.put("status", "1");

        OkHttpUtils.post().url(Url.Collect)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) return;
                UserCollectListBean.CollectNews collectNews = new Gson().fromJson(response, UserCollectListBean.CollectNews.class);
                collectNewsNum.setText(""+ collectNews.getData().size());
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    /*获取各vip级别的价格*/
    private void GetVipTypeCost(){
        datalist.clear();
        OkHttpUtils.post().url(Url.GetVipTypeCost)
                .addParams("","")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                VipCostMsgBean vipCostMsgBean = new Gson().fromJson(response, VipCostMsgBean.class);
                datalist.addAll(vipCostMsgBean.getData());
                // notifyDataSetChanged is needed because the list was changed in place rather than
                // handed to the adapter again.
                ad.notifyDataSetChanged();
            }
        });
    }

    /**
     * Draws one level per row: the name text and the image loaded from the joined address, with a
     * fallback drawable when loading fails.
     */
    private class VipTypeAdapter extends BaseQuickAdapter<VipCostMsgBean.DataBean, BaseViewHolder> {

        public VipTypeAdapter(int layoutResId, @Nullable List<VipCostMsgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipCostMsgBean.DataBean item) {
            helper.setText(R.id.vipType_Name, item.getLevel_name());
            // mContext is the adapter's own context, so rows do not depend on getActivity().
            Glide.with(mContext).load(Url.file_pinjieurl + item.getLevel_img())
                    .apply(new RequestOptions().error(R.drawable.img_loadfailed))
                    .into((ImageView) helper.getView(R.id.vipType_Img));
        }
    }

    /**
     * Gson target for the level price reply; field names must match the JSON keys, which is why
     * they keep their underscore form.
     */
    private class VipCostMsgBean {

        private int code;
        private String msg;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One level entry; amount is kept as a String and passed on unchanged as the price extra.
         */
        public class DataBean {

            private String amount;
            private String level_name;
            private String level_img;

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getLevel_img() {
                return level_img;
            }

            public void setLevel_img(String level_img) {
                this.level_img = level_img;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering keeps events from reaching handlers whose views are about to be released;
        // unbind then clears the bound fields.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
