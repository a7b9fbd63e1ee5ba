/*
 * Shows a confirmation screen for buying one show ticket, built from details passed in the
 * launching Intent's extras. The user picks how to receive the ticket and a payment channel, then
 * the screen asks the server for a payment signature and hands it to the WeChat or Alipay SDK. At
 * start it fetches a member discount factor and the points the show gives back, which change the
 * displayed total and the points credited later. Address details arrive as an EventBus
 * MessageEvent, WeChat results as a SendWXPayResultEvent, and Alipay results through a Handler
 * message posted from a worker thread. The handlers share state through fields: the delivery type,
 * the payment flags, the address, the points and the order numbers saved from the signature
 * responses.
 */
package mimeza.com.yanduoduo.myactivity.DingDanPart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.been.BuyShowTicketPart.ZfbSignBean;
import mimeza.com.yanduoduo.been.WxPaySignBean;
import mimeza.com.yanduoduo.myactivity.BaseActivity;
import mimeza.com.yanduoduo.myactivity.BuyTicketOrderActivity;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.utils.PublicDateValue;
import mimeza.com.yanduoduo.widget.AliPayPart.PayResult;
import mimeza.com.yanduoduo.widget.MessageEvent;
import mimeza.com.yanduoduo.widget.SendWXPayResultEvent;
import mimeza.com.yanduoduo.widget.StringMsgBean;
import mimeza.com.yanduoduo.widget.Url;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买剧目门票的订单详情页
 */

public class ShowBuyTicketOrderActivity extends BaseActivity {


    /**
     * ButterKnife fills every annotated view field when ButterKnife.bind runs in onCreate; before
     * that they are null, so no view code in setBaseEvent may run earlier.
     */
    @BindView(R.id.white_titleClose)
    ImageView whiteTitleClose;
    @BindView(R.id.white_titleName)
    TextView whiteTitleName;
    @BindView(R.id.showorder_img)
    ImageView showorderImg;
    @BindView(R.id.showorder_name)
    TextView showorderName;
    @BindView(R.id.showorder_time)
    TextView showorderTime;
    @BindView(R.id.showorder_theater)
    TextView showorderTheater;
    @BindView(R.id.showorder_totalprice)
    TextView showorderTotalprice;
    @BindView(R.id.order_seatMsg)
    TextView orderSeatMsg;
    @BindView(R.id.orderchoose_yanpiao)
    RadioButton orderchooseYanpiao;
    @BindView(R.id.orderchoose_qupiao)
    RadioButton orderchooseQupiao;
    @BindView(R.id.orderchoose_youji)
    RadioButton orderchooseYouji;
    @BindView(R.id.ordergroup_choose)
    RadioGroup ordergroupChoose;
    @BindView(R.id.orderchoose_qupiao_xuliehao)
    LinearLayout orderchooseQupiaoXuliehao;
    @BindView(R.id.orderqupiao_phoneNum)
    TextView orderqupiaoPhoneNum;
    @BindView(R.id.orderchoose_yanpiao_ewm)
    LinearLayout orderchooseYanpiaoEwm;
    @BindView(R.id.orderchoose_shouhuoaddress)
    LinearLayout orderchooseShouhuoaddress;
    @BindView(R.id.orderadd_shopaddress)
    TextView orderaddShopaddress;
    @BindView(R.id.orderadmsg_name)
    TextView orderadmsgName;
    @BindView(R.id.orderadmsg_phoneNum)
    TextView orderadmsgPhoneNum;
    @BindView(R.id.orderadmsg_address)
    TextView orderadmsgAddress;
    @BindView(R.id.orderlinlay_moreaddress)
    LinearLayout orderlinlayMoreaddress;
    @BindView(R.id.ordershouhuoaddress_msg)
    LinearLayout ordershouhuoaddressMsg;
    @BindView(R.id.taopia_rule)
    TextView taopiaRule;
    @BindView(R.id.order_totalprice)
    TextView orderTotalprice;
    @BindView(R.id.orderpay_chooseweixin)
    ImageView orderpayChooseweixin;
    @BindView(R.id.orderchoose_PayWeiXin)
    LinearLayout orderchoosePayWeiXin;
    @BindView(R.id.orderpay_choosezfb)
    ImageView orderpayChoosezfb;
    @BindView(R.id.orderchoose_PayZfb)
    LinearLayout orderchoosePayZfb;
    @BindView(R.id.ordercommit)
    TextView ordercommit;
    @BindView(R.id.yuanjia)
    TextView yuanjia;
    @BindView(R.id.show_orderyuanjia)
    RelativeLayout showOrderyuanjia;
    @BindView(R.id.vip_zhekou)
    TextView vipZhekou;
    @BindView(R.id.status_showbuyticketorder)
    LinearLayout statusShowbuyticketorder;

    //记录当前是否填写了收货人信息
    private boolean filladdressmsg = false;
    //微信支付选项
    private boolean chooseWeiXin = false;
    /**
     * The two payment-row listeners set these flags as a pair, so at most one is true. Both false
     * means no channel has been picked yet.
     */
    private boolean chooseZfb = false;
    /**
     * Holds the launching Intent's extras. It must be non-null, because setBaseEvent reads it at
     * once. Keys read: show_poster, show_name, show_changcidate (a long), show_theater, show_seat,
     * show_seatid, show_price, changci_id, show_id and taopiao_rule.
     */
    Bundle ticketMsg;

    //////支付宝支付
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * Tags the message posted to mHandler from the Alipay worker thread; handleMessage ignores any
     * other what value.
     */
    private static final int SDK_PAY_FLAG = 1;


    //sp保存与编辑
    SharedPreferences userdates;

    /**
     * Used only in changeOrderState, to store the user's updated score after a successful Alipay
     * payment.
     */
    SharedPreferences.Editor editor;
    /**
     * Loaded in onCreate from the "saveuser" preferences; the defaults given there apply when a
     * key is absent.
     */
    String userid = "";
    String phone = "";

    //收货人信息，如果选择的取票方式是 配送
    String AddressName = "";
    /**
     * These stay empty strings until a MessageEvent arrives. Both signature requests send them
     * whatever delivery type is chosen.
     */
    String Address = "";

    //1 邮寄  2 验票，3 取票
    int qupiaoType = 2;

    //返还给用户的积分
    String returnJiFen = "0";

    /**
     * Each is set from its own signature response. ZfborderNumber is read by changeOrderState and
     * WeiPayorderNumber by WeChatPayOrderState.
     */
    String ZfborderNumber = "";
    String WeiPayorderNumber = "";

    /**
     * Created in onCreate and used only by GetWeiXinPaySign to send the PayReq.
     */
    private IWXAPI iwxapi;

    /**
     * Order matters here: bind views, load preferences and show the phone, read the extras,
     * register for events, then call setBaseEvent, which needs both the views and ticketMsg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_buy_ticket_order);
        ButterKnife.bind(this);

        MyUtils.setStatusBarPaddingTop(statusShowbuyticketorder);
        //微信API
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        userdates = getSharedPreferences("saveuser", MODE_PRIVATE);
        editor = userdates.edit();
        //获取用户信息
        userid = userdates.getString("userid", "9999999");
        // This phone number is shown in the pickup section and is also sent as the "phone"
        // parameter of both signature requests.
        phone = userdates.getString("mobile", "12345678900");
        orderqupiaoPhoneNum.setText(phone);


        ticketMsg = getIntent().getExtras();

        //默认验票为选中状态
        orderchooseYanpiao.setChecked(true);
        // The checked-change listener is only attached later in setBaseEvent, so this setChecked
        // does not trigger it. The selected background is applied here by hand, and qupiaoType
        // already starts at 2 to match.
        orderchooseYanpiao.setBackgroundResource(R.drawable.btn_huiyuan);

        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        setStatusBarColor(false);

        setBaseEvent();

    }

    private void setBaseEvent() {
        // Starts two asynchronous requests whose responses arrive later. Until then the
        // total-price views stay as the layout left them and returnJiFen stays "0".
        GetShowVipZheKou();

        taopiaRule.setText("套票优惠:\n" + ticketMsg.getString("taopiao_rule"));
        whiteTitleName.setText("确认订单");
        whiteTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(ticketMsg.getString("show_poster")).into(showorderImg);
        showorderName.setText(ticketMsg.getString("show_name"));
        // Bundle.getLong returns 0 when the key is missing, so a missing time is formatted from 0.
        showorderTime.setText(MyUtils.getTampsTimeHour2(ticketMsg.getLong("show_changcidate")));

        showorderTheater.setText(ticketMsg.getString("show_theater"));
        orderSeatMsg.setText(ticketMsg.getString("show_seat"));

        /*
        取票方式的选择
         */
        ordergroupChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case sets qupiaoType, shows only its own section and highlights its own
                // button. Ticket check shows the code section with type 2, pickup shows the phone
                // section with type 3, and mail shows the address section with type 1.
                switch (i) {
                    case R.id.orderchoose_yanpiao:
                        //验票
                        qupiaoType = 2;
                        orderchooseQupiaoXuliehao.setVisibility(View.GONE);
                        orderchooseShouhuoaddress.setVisibility(View.GONE);
                        orderchooseYanpiaoEwm.setVisibility(View.VISIBLE);

                        orderchooseYanpiao.setBackgroundResource(R.drawable.btn_huiyuan);
                        orderchooseQupiao.setBackgroundResource(R.drawable.btn_huiyuanline);
                        orderchooseYouji.setBackgroundResource(R.drawable.btn_huiyuanline);

                        break;
                    case R.id.orderchoose_qupiao:
                        //取票
                        qupiaoType = 3;
                        orderchooseQupiaoXuliehao.setVisibility(View.VISIBLE);
                        orderchooseShouhuoaddress.setVisibility(View.GONE);
                        orderchooseYanpiaoEwm.setVisibility(View.GONE);

                        orderchooseQupiao.setBackgroundResource(R.drawable.btn_huiyuan);
                        orderchooseYanpiao.setBackgroundResource(R.drawable.btn_huiyuanline);
                        orderchooseYouji.setBackgroundResource(R.drawable.btn_huiyuanline);

                        break;
                    case R.id.orderchoose_youji:
                        qupiaoType = 1;
                        orderchooseQupiaoXuliehao.setVisibility(View.GONE);
                        orderchooseShouhuoaddress.setVisibility(View.VISIBLE);
                        orderchooseYanpiaoEwm.setVisibility(View.GONE);

                        orderchooseYouji.setBackgroundResource(R.drawable.btn_huiyuan);
                        orderchooseQupiao.setBackgroundResource(R.drawable.btn_huiyuanline);
                        orderchooseYanpiao.setBackgroundResource(R.drawable.btn_huiyuanline);
                        break;
                }
            }
        });

        // Opens the address list with a plain startActivity. The chosen address comes back as an
        // EventBus MessageEvent to onFillAddressMsg, not as an activity result.
        orderaddShopaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShowBuyTicketOrderActivity.this, ChooseShopAddressActivity.class));
            }
        });

        // Same target as the add-address prompt; this row lets the user change an address that is
        // already filled in.
        orderlinlayMoreaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShowBuyTicketOrderActivity.this, ChooseShopAddressActivity.class));
            }
        });

        // The check marks are drawn by loading drawable resources through Glide. Each row sets its
        // own flag and clears the other, which keeps the channels exclusive.
        orderchoosePayWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(ShowBuyTicketOrderActivity.this).load(R.drawable.checked_weixin).into(orderpayChooseweixin);
                Glide.with(ShowBuyTicketOrderActivity.this).load(R.drawable.checked_no).into(orderpayChoosezfb);
                chooseWeiXin = true;
                chooseZfb = false;
            }
        });
        orderchoosePayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(ShowBuyTicketOrderActivity.this).load(R.drawable.checked_zfb).into(orderpayChoosezfb);
                Glide.with(ShowBuyTicketOrderActivity.this).load(R.drawable.checked_no).into(orderpayChooseweixin);
                chooseWeiXin = false;
                chooseZfb = true;
            }
        });

        // Mail delivery (type 1) is blocked until onFillAddressMsg has run. With no channel
        // chosen, the toast shows and neither request below runs, because both flags are false.
        ordercommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qupiaoType == 1 && !filladdressmsg) {
                    Toast.makeText(ShowBuyTicketOrderActivity.this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!chooseWeiXin && !chooseZfb) {
                    Toast.makeText(ShowBuyTicketOrderActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                if (chooseWeiXin) {
                    GetWeiXinPaySign();
                }
                if (chooseZfb) {
                    GetZfbPaySign();
                }
            }
        });
    }

    ///接收地址列表页传过来的用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFillAddressMsg(MessageEvent event) {
        // Runs on the main thread. Marking the address as filled lets the mail-delivery check in
        // the commit listener pass. The add prompt is hidden and the details block shown; the name
        // and address are kept for the signature request, while the phone is only displayed.
        filladdressmsg = true;
        ordershouhuoaddressMsg.setVisibility(View.VISIBLE);
        orderaddShopaddress.setVisibility(View.GONE);
        orderadmsgName.setText(event.getName());
        orderadmsgPhoneNum.setText(event.getPhoneNum());
        orderadmsgAddress.setText(event.getAddress());

        AddressName = event.getName();
        Address = event.getAddress();
    }

    /**
     * 从服务器获取微信支付签名
     * 将订单信息作为参数提交，获取支付签名
     */

    private void GetWeiXinPaySign() {
        // Builds the form for the WeChat signature request, sending "state" as "1"; GetZfbPaySign
        // sends the same fields with "2". Both money and totalmoney carry the show_price extra as
        // given; the member total computed in GetShowVipZheKou is only displayed.
        Map<String, String> parmas = new HashMap<>();

        parmas.put("user_id", userid);

        //联系电话
        parmas.put("phone", phone);

        parmas.put("theatre", ticketMsg.getString("show_theater"));

        parmas.put("show_name", ticketMsg.getString("show_name"));

        //演出时间
        parmas.put("secondtime", ticketMsg.getLong("show_changcidate") + "");

        //座位号
        parmas.put("seat", ticketMsg.getString("show_seat"));
        parmas.put("seat_id",ticketMsg.getString("show_seatid"));

        //取票方式
        String qupiaofangshi = "";
        // Together with the ternary below this maps the delivery type to the "ticketing" value.
        // Type 1 gives "1", type 2 gives "2", and type 3 falls to the else branch and gives "3".
        if (qupiaoType == 2) {
            qupiaofangshi = "2";
        } else {
            qupiaofangshi = "3";
        }
        parmas.put("ticketing", qupiaoType == 1 ? "1" : qupiaofangshi);

        //购买类型
        parmas.put("use", "1");

        //支付方式
        parmas.put("state", "1");

        //购票类型
        parmas.put("type", "1");

        //演出票价
        parmas.put("money", ticketMsg.getString("show_price"));

        //邮费
        parmas.put("postage", "0");

        //总价
        parmas.put("totalmoney", ticketMsg.getString("show_price"));
        //场次id
        parmas.put("scene_id", ticketMsg.getString("changci_id"));

        parmas.put("img", ticketMsg.getString("show_poster"));

        //收货人地址
        parmas.put("address", Address);

        //收货人姓名
        parmas.put("username", AddressName);

        //用户手机号
        parmas.put("mobile", userdates.getString("mobile", "13900000000"));
        // Posts the form to Url.WXQM_Sign. On failure the only effects are a toast and a log line;
        // on success the response fields become a WeChat PayReq.
        OkHttpUtils.post().url(Url.WXQM_Sign).params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ShowBuyTicketOrderActivity.this, "Error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("asdasd45687", "onResponse: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                WxPaySignBean signBean = new Gson().fromJson(response, WxPaySignBean.class);
                Log.e("asdasd45687", "onResponse: " + response);
                PayReq request = new PayReq();
                request.appId = PublicDateValue.WXAppId;
                request.partnerId = signBean.getData().getPartnerid();
                request.prepayId = signBean.getData().getPrepayid();
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments;
                // the other fields are copied from the server's signed data.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = signBean.getData().getNoncestr();
                request.timeStamp = signBean.getData().getTimestamp() + "";
                request.sign = signBean.getData().getSign();
                // GetSignPayResult only acts on result events whose pay content equals this same
                // string, so the result of this purchase can be told apart from other payment
                // flows.
                PublicDateValue.WXPayContent = "BuyShowTicket";

                //保存返回的订单号
                WeiPayorderNumber = signBean.getData().getOrdernumber();

                // Only hands the request to WeChat. The outcome arrives later as a
                // SendWXPayResultEvent handled by GetSignPayResult.
                iwxapi.sendReq(request);
            }
        });
    }

    /**
     * 获取支付宝支付签名
     */
    private void GetZfbPaySign() {

        // Builds the Alipay signature request with the same fields as the WeChat one, except that
        // "state" is "2". The form is posted to Url.zfbQM_Sign.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("user_id", userid);

        //联系电话
        parmas.put("phone", phone);

        parmas.put("theatre", ticketMsg.getString("show_theater"));

        parmas.put("show_name", ticketMsg.getString("show_name"));

        //演出时间
        parmas.put("secondtime", ticketMsg.getLong("show_changcidate") + "");

        //座位号
        parmas.put("seat", ticketMsg.getString("show_seat"));

        //取票方式
        String qupiaofangshi = "";
        if (qupiaoType == 2) {
            qupiaofangshi = "2";
        } else {
            qupiaofangshi = "3";
        }
        parmas.put("ticketing", qupiaoType == 1 ? "1" : qupiaofangshi);

        //购买类型
        parmas.put("use", "1");

        //支付方式
        parmas.put("state", "2");

        //购票类型
        parmas.put("type", "1");

        //演出票价
        parmas.put("money", ticketMsg.getString("show_price"));

        //邮费
        parmas.put("postage", "0");

        //总价
        parmas.put("totalmoney", ticketMsg.getString("show_price"));
        //场次id
        parmas.put("scene_id", ticketMsg.getString("changci_id"));

        parmas.put("img", ticketMsg.getString("show_poster"));

        //收货人地址
        parmas.put("address", Address);

        //收货人姓名
        parmas.put("username", AddressName);

        //用户手机号
        parmas.put("mobile", userdates.getString("mobile", "13900000000"));
        parmas.put("seat_id", ticketMsg.getString("show_seatid"));
        OkHttpUtils.post().url(Url.zfbQM_Sign).params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure toast also shows the seat id that was sent.
                Toast.makeText(ShowBuyTicketOrderActivity.this, "Error--" + e.getMessage() + "\n" + ticketMsg.getString("show_seatid"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Declared final so the payment Runnable below can read the signed order string.
                final ZfbSignBean zfbbean = new Gson().fromJson(response, ZfbSignBean.class);
                Log.e("Zfb_PaySign", "onResponse: " + response);
                // Saved before payment starts so that changeOrderState can report this order
                // number once Alipay reports success.
                ZfborderNumber = zfbbean.getData().getOrdernumber();
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread
                // rather than the main thread. The false argument turns off the SDK's own loading
                // indicator.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipayTask = new PayTask(ShowBuyTicketOrderActivity.this);
                        Map<String, String> result = alipayTask.payV2(zfbbean.getData().getResponse(), false);
                        Log.i("msp", result.toString());
                        // The result map is passed to mHandler so that the views, toasts and
                        // finish() in handleMessage run on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * 接收支付结果
     *
     * @param payResult 0支付成功  其他 支付失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetSignPayResult(SendWXPayResultEvent payResult) {
        // Events for other pay contents are ignored. A result of 0 opens the order detail screen
        // with the WeChat order number; any other value opens BuyTicketOrderActivity. Either way
        // this screen then closes.
        if (payResult.getPayContent().equals("BuyShowTicket")) {
            if (payResult.getPayResult() == 0) {
                WeChatPayOrderState();
                finish();
            } else {
                startActivity(new Intent(ShowBuyTicketOrderActivity.this, BuyTicketOrderActivity.class));
                finish();
            }
        }
    }

    /**
     * Ordinary users ("普通用户") get their points forced to "0". The order number and points are
     * posted to Url.QueryZfbPayResult. On any response the detail screen opens, the points are
     * added to the stored score, and a StringMsgBean is posted.
     */
    private void changeOrderState() {
        if (userdates.getString("level", "普通用户").equals("普通用户")) {
            returnJiFen = "0";
        }
        // The parameter key "lncomepoints" is sent exactly as written.
        OkHttpUtils.post().url(Url.QueryZfbPayResult)
                .addParams("ordernumber", ZfborderNumber)
                .addParams("lncomepoints", returnJiFen)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ShowBuyTicketOrderActivity.this, "支付结果异常！\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNum", ZfborderNumber);
                        Intent in = new Intent(ShowBuyTicketOrderActivity.this, BuyTicketOrderDetailsAct.class);
                        in.putExtras(bundle);
                        startActivity(in);


                        // Adds the points to the stored score as integers and writes back a
                        // string. For example, returnJiFen "20" and a stored score of "100" give
                        // "120". Integer.valueOf throws if either string is not a whole number.
                        editor.putString("score", (Integer.valueOf(returnJiFen) + Integer.valueOf(userdates.getString("score", "0"))) + "");
                        editor.commit();

                        // Posted to EventBus for other subscribers; the 7 is passed through
                        // unchanged.
                        StringMsgBean stringMsgBean = new StringMsgBean(7);
                        EventBus.getDefault().post(stringMsgBean);
                    }
                });
    }

    /**
     * Only opens the detail screen with the saved WeChat order number. Unlike the Alipay path, it
     * sends no server request and does not change the score.
     */
    private void WeChatPayOrderState() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", WeiPayorderNumber);
        Intent in = new Intent(ShowBuyTicketOrderActivity.this, BuyTicketOrderDetailsAct.class);
        in.putExtras(bundle);
        startActivity(in);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, which
     * is the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // changeOrderState only starts a request; finish() runs right after, and
                        // the detail screen opens later from that request's response callback.
                        changeOrderState();

                        finish();
                        Toast.makeText(ShowBuyTicketOrderActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than "9000", cancellation included, sends the user to
                        // BuyTicketOrderActivity.
                        startActivity(new Intent(ShowBuyTicketOrderActivity.this, BuyTicketOrderActivity.class));
                        finish();
                        Toast.makeText(ShowBuyTicketOrderActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sends two independent requests keyed by the show_id extra. Their errors are ignored, which
     * leaves the totals unset and returnJiFen at "0".
     */
    private void GetShowVipZheKou() {
        OkHttpUtils.post().url(Url.vipbuyTicketPrice)
                .addParams("id", ticketMsg.getString("show_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        VipBuyTicketZheKouBean bean = new Gson().fromJson(response, VipBuyTicketZheKouBean.class);
                        // Member pricing applies to any level other than "普通用户". The factor times
                        // the price is rounded half-up to two places. For example, 0.85 × "99.99"
                        // = 84.9915 becomes 84.99, shown as "￥ 84.99"; 0.9 × "120" prints as "￥
                        // 108.0", because double text drops trailing zeros.
                        if (!userdates.getString("level", "普通用户").equals("普通用户")) {
                            vipZhekou.setVisibility(View.VISIBLE);
                            vipZhekou.setText("Vip购票优惠(×" + bean.getData() + ")");
                            showOrderyuanjia.setVisibility(View.VISIBLE);
                            yuanjia.setText("￥ " + ticketMsg.getString("show_price"));

                            // Double.valueOf throws if show_price is not numeric. new
                            // BigDecimal(double) keeps the exact binary value, and the rounding on
                            // the next line is applied to that value.
                            double price = bean.getData() * Double.valueOf(ticketMsg.getString("show_price"));
                            BigDecimal decimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                            double totalpriceOrder = decimal.doubleValue();
                            orderTotalprice.setText("￥ " + totalpriceOrder);
                            showorderTotalprice.setText("￥ " + totalpriceOrder);
                        } else {
                            orderTotalprice.setText("￥ " + ticketMsg.getString("show_price"));
                            showorderTotalprice.setText("￥ " + ticketMsg.getString("show_price"));
                        }
                    }
                });

        // Stores the show's integral as a string in returnJiFen. Only changeOrderState reads it,
        // after an Alipay payment succeeds.
        OkHttpUtils.post().url(Url.getShowMsg)
                .addParams("id", ticketMsg.getString("show_id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        getShowMsg showMsg = new Gson().fromJson(response, getShowMsg.class);
                        returnJiFen = showMsg.getData().getIntegral() + "";
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Gson model for the show-info response. Gson fills the fields by reflection, so the field
     * names must match the JSON keys.
     */
    private class getShowMsg {

        private int code;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Only integral is read from this nested model, in GetShowVipZheKou.
         */
        public class DataBean {

            private String show_name;
            private String theatre_name;
            private int integral;
            private String stillsimage;

            public String getShow_name() {
                return show_name;
            }

            public void setShow_name(String show_name) {
                this.show_name = show_name;
            }

            public String getTheatre_name() {
                return theatre_name;
            }

            public void setTheatre_name(String theatre_name) {
                this.theatre_name = theatre_name;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getStillsimage() {
                return stillsimage;
            }

            public void setStillsimage(String stillsimage) {
                this.stillsimage = stillsimage;
            }
        }
    }

    /**
     * 代表vipzhekou
     */
    private class VipBuyTicketZheKouBean {

        /**
         * data is the multiplier applied to show_price. If the key is absent it stays 0.0, and a
         * member then sees a total of ￥ 0.0.
         */
        private int code;
        private String msg;
        private double data;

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

        public double getData() {
            return data;
        }

        public void setData(double data) {
            this.data = data;
        }
    }

    /**
     * Unregistering balances the registration in onCreate. After this, address and WeChat result
     * events no longer reach this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
