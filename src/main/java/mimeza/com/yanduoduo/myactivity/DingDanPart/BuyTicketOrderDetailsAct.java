/*
 * Shows one ticket order fetched from the server by the order number in the intent extras, and
 * lets an unpaid order be paid again through WeChat Pay or Alipay. onCreate binds the views,
 * registers with EventBus, wires the click handlers in setBaseEvent and then calls
 * getOrderBaseMsg. That response fills the views, decides which panels are visible and starts the
 * rdao runnable on hh. The pay button calls WxPayAgain or ZfbPayAgain, depending on the selected
 * method. WeChat results return as a SendWXPayResultEvent and Alipay results through mHandler and
 * changeOrderState; both success paths reload the order and post a PayAgainFinishEvent.
 */
package mimeza.com.yanduoduo.myactivity.DingDanPart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.been.BuyShowTicketPart.WxPayAgainBean;
import mimeza.com.yanduoduo.been.BuyShowTicketPart.ZfbPayAgainBean;
import mimeza.com.yanduoduo.been.QiangPiaoPart.BuyTicketOrderDetailsBean;
import mimeza.com.yanduoduo.myactivity.BaseActivity;
import mimeza.com.yanduoduo.myactivity.LoadHtmlImgActivity;
import mimeza.com.yanduoduo.utils.CreatQrCodeImgUtil;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.utils.PublicDateValue;
import mimeza.com.yanduoduo.widget.AliPayPart.PayResult;
import mimeza.com.yanduoduo.widget.PayAgainFinishEvent;
import mimeza.com.yanduoduo.widget.SendWXPayResultEvent;
import mimeza.com.yanduoduo.widget.Url;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Click handlers, network callbacks, rdao and mHandler all read and write the plain fields below,
 * so a response can overwrite values such as loadImg or totalmoney that a handler reads later.
 */
public class BuyTicketOrderDetailsAct extends BaseActivity {
    @BindView(R.id.status_buyTicketOrderDetail)
    LinearLayout statusBuyTicketOrderDetail;
    @BindView(R.id.white_titleClose)
    ImageView whiteTitleClose;
    @BindView(R.id.white_titleName)
    TextView whiteTitleName;
    @BindView(R.id.buyticketorder_showposter)
    ImageView buyticketorderShowposter;
    @BindView(R.id.buyticketorder_showName)
    TextView buyticketorderShowName;
    @BindView(R.id.buyticketorder_date)
    TextView buyticketorderDate;
    @BindView(R.id.buyticketorder_theater)
    TextView buyticketorderTheater;
    @BindView(R.id.buyticketorder_seat)
    TextView buyticketorderSeat;
    @BindView(R.id.buyticketorder_qupiao_type)
    TextView buyticketorderQupiaoType;
    @BindView(R.id.yanpiao_chupiao_status)
    TextView yanpiaoChupiaoStatus;
    @BindView(R.id.buyticket_youji)
    LinearLayout buyticketYouji;
    @BindView(R.id.shouhuo_name)
    TextView shouhuoName;
    @BindView(R.id.shouhuo_phone)
    TextView shouhuoPhone;
    @BindView(R.id.shouhuo_address)
    TextView shouhuoAddress;
    @BindView(R.id.shouhuo_wuliu)
    TextView shouhuoWuliu;
    @BindView(R.id.shouhuo_orderNum)
    TextView shouhuoOrderNum;
    @BindView(R.id.buyticket_yanpiao)
    LinearLayout buyticketYanpiao;
    @BindView(R.id.buyticket_xianchang)
    LinearLayout buyticketXianchang;
    @BindView(R.id.buyticket_diangdanhao)
    TextView buyticketDiangdanhao;
    @BindView(R.id.img_ewmlogo)
    ImageView imgEwmlogo;
    @BindView(R.id.buyticketorder_creatTime)
    TextView buyticketorderCreatTime;
    @BindView(R.id.buyticketorder_money)
    TextView buyticketorderMoney;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.orderdeatils_daojishi)
    TextView orderdeatilsDaojishi;
    @BindView(R.id.order_waitPay)
    LinearLayout orderWaitPay;
    @BindView(R.id.data_loadingpage)
    RelativeLayout dataLoadingpage;
    @BindView(R.id.buyticketOrder_PayWeiXin)
    LinearLayout buyticketOrderPayWeiXin;
    @BindView(R.id.order_imgweixin)
    ImageView orderImgweixin;
    @BindView(R.id.buyticketOrder_PayZfb)
    LinearLayout buyticketOrderPayZfb;
    @BindView(R.id.order_imgzfb)
    ImageView orderImgzfb;
    @BindView(R.id.PayOrderSign)
    TextView PayOrderSign;
    /**
     * Intent extras; its "orderNum" value is sent as the ordernumber parameter by each of the four
     * requests in this activity.
     */
    Bundle bb;
    /**
     * Seconds value rendered by rdao. The starting 1800 is replaced in getOrderBaseMsg by the
     * order's creation time plus 600, which is also the bound the current epoch second is compared
     * with.
     */
    long daotime = 1800;
    Handler hh = new Handler();
    /**
     * Cleared in onDestroy so that rdao stops re-posting itself.
     */
    boolean startTimer = true;
    /**
     * Poster URL from the latest order response, handed to LoadHtmlImgActivity when the poster is
     * tapped.
     */
    String loadImg = "";
    /**
     * Order total from the latest response, shown in the Alipay toast.
     */
    double totalmoney = 0f;
    /**
     * At most one of these two flags is true, because each payment row's click handler sets its
     * own flag and clears the other; both false means no method has been picked yet.
     */
    boolean chooseWeiPay = false;
    boolean chooseZfbPay = false;
    @BindView(R.id.getTicketXuLieHao)
    TextView getTicketXuLieHao;
    public static final String APPID = "YOUR_ALIPAY_APP_ID";


    private IWXAPI iwxapi;
    /**
     * Once getOrderBaseMsg first posts it, this runs once a second on hh. It writes the formatted
     * daotime into the countdown view, hides the waiting-payment panel when that text equals "Time
     * out", and schedules itself again while startTimer is true.
     */
    Runnable rdao = new Runnable() {
        @Override
        public void run() {
            orderdeatilsDaojishi.setText(MyUtils.formatDuring2(daotime));
            if (MyUtils.formatDuring2(daotime).equals("Time out")) {
                orderWaitPay.setVisibility(View.GONE);
            }
            if (startTimer) {
                hh.postDelayed(rdao, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket_order_details);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        bb = getIntent().getExtras();
        MyUtils.setStatusBarPaddingTop(statusBuyTicketOrderDetail);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registered before the order request so WxPaySyc can receive pay results; onDestroy holds
        // the matching unregister.
        EventBus.getDefault().register(this);
        setStatusBarColor(false);
        setBaseEvent();
        // Runs last because its response writes into the bound views and relies on the listeners
        // already being set.
        getOrderBaseMsg();
    }

    private void setBaseEvent() {
        // Placeholder text that stays in the countdown view until the first rdao run replaces it.
        orderdeatilsDaojishi.setText("支付时间结束");
        whiteTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        whiteTitleName.setText("订单详情");
        buyticketorderShowposter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new local Bundle that shadows the field and carries loadImg under the key
                // "htmlImgUrl".
                Bundle bb = new Bundle();
                bb.putString("htmlImgUrl", loadImg);
                Intent intent = new Intent(BuyTicketOrderDetailsAct.this, LoadHtmlImgActivity.class);
                intent.putExtras(bb);
                startActivity(intent);
            }
        });
        buyticketOrderPayWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks WeChat as selected and resets the Alipay icon to unchecked; the Alipay
                // handler below does the mirror image.
                Glide.with(BuyTicketOrderDetailsAct.this).load(R.drawable.checked_weixin).into(orderImgweixin);
                Glide.with(BuyTicketOrderDetailsAct.this).load(R.drawable.checked_no).into(orderImgzfb);
                chooseWeiPay = true;
                chooseZfbPay = false;
            }
        });
        buyticketOrderPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(BuyTicketOrderDetailsAct.this).load(R.drawable.checked_zfb).into(orderImgzfb);
                Glide.with(BuyTicketOrderDetailsAct.this).load(R.drawable.checked_no).into(orderImgweixin);
                chooseWeiPay = false;
                chooseZfbPay = true;
            }
        });
        PayOrderSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no method chosen, a toast asks the user to pick one; otherwise exactly one
                // of the two branches runs, because the flags are exclusive.
                if (!chooseZfbPay && !chooseWeiPay) {
                    Toast.makeText(BuyTicketOrderDetailsAct.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (chooseWeiPay) {
                        WxPayAgain();
                    }
                    if (chooseZfbPay) {
                        ZfbPayAgain();
                        // totalmoney is a double, so a total of 88 is shown as "￥88.0".
                        Toast.makeText(BuyTicketOrderDetailsAct.this, "支付宝付款  ￥" + totalmoney, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void getOrderBaseMsg() {
        OkHttpUtils
                .post()
                .url(Url.BuyTicketSignDetails)
                .addParams("ordernumber", bb.getString("orderNum"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the loading overlay is removed and the exception
                        // message is shown, so the page stays empty but usable.
                        dataLoadingpage.setVisibility(View.GONE);
                        Toast.makeText(BuyTicketOrderDetailsAct.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips all view work if the activity was destroyed before the response
                        // arrived.
                        if (isDestroyed()) return;
                        // Local bean that shadows the field. Only the first element of data is
                        // read, so an empty data list makes get(0) throw.
                        BuyTicketOrderDetailsBean bb = new Gson().fromJson(response, BuyTicketOrderDetailsBean.class);

                        loadImg = bb.getData().get(0).getImg();
                        Glide.with(BuyTicketOrderDetailsAct.this).load(bb.getData().get(0).getImg()).apply(new RequestOptions().error(R.drawable.load_fail_img)).into(buyticketorderShowposter);

                        buyticketorderShowName.setText(bb.getData().get(0).getShow_name());
                        buyticketorderDate.setText(MyUtils.getTampsTimeHour(bb.getData().get(0).getSecondtime()));
                        buyticketorderTheater.setText(bb.getData().get(0).getTheatre());
                        buyticketorderSeat.setText(bb.getData().get(0).getSeat());


                        // Creation time plus 600 seconds marks the end of the payment window. For
                        // example, an order created at 1,000,000 gives 1,000,600, and a current
                        // time of 1,000,300 is still inside the window.
                        daotime = bb.getData().get(0).getCreatetime() + 600;
                        // Converted to seconds so it can be compared with daotime.
                        long nowTimeStamp = System.currentTimeMillis() / 1000;

                        // For state "2" the payment panel is hidden and the ticketing code picks
                        // the section: "3" shows on-site pickup, "2" shows the e-ticket block and
                        // "1" shows the mailing block with recipient and courier. Any other code
                        // shows no section.
                        if (bb.getData().get(0).getState().equals("2")) {
                            orderWaitPay.setVisibility(View.GONE);
                            if (bb.getData().get(0).getTicketing().equals("3")) {
                                buyticketorderQupiaoType.setText("现场取票");
                                buyticketXianchang.setVisibility(View.VISIBLE);
                            }
                            if (bb.getData().get(0).getTicketing().equals("2")) {
                                buyticketorderQupiaoType.setText("电子验票");
                                buyticketYanpiao.setVisibility(View.VISIBLE);
                            }

                            if (bb.getData().get(0).getTicketing().equals("1")) {
                                buyticketorderQupiaoType.setText("邮寄");
                                buyticketYouji.setVisibility(View.VISIBLE);
                                shouhuoName.setText(bb.getData().get(0).getUsername());
                                shouhuoPhone.setText(bb.getData().get(0).getMobile());
                                shouhuoAddress.setText(bb.getData().get(0).getAddress());
                                // Courier company and tracking number are written only when they
                                // are non-empty, so otherwise the layout's own text remains.
                                if (!TextUtils.isEmpty((String) bb.getData().get(0).getCompany())) {
                                    shouhuoWuliu.setText((String) bb.getData().get(0).getCompany());
                                }
                                if (!TextUtils.isEmpty((String) bb.getData().get(0).getCouriernumber())) {
                                    shouhuoOrderNum.setText((String) bb.getData().get(0).getCouriernumber());
                                }
                            }
                        } else {
                            // For any other state, the payment panel is made visible only while
                            // the current second is before daotime; past that point it keeps
                            // whatever visibility the layout gave it.
                            if (nowTimeStamp < daotime) {
                                orderWaitPay.setVisibility(View.VISIBLE);
                            }
                        }
                        buyticketDiangdanhao.setText(bb.getData().get(0).getOrdernumber());
                        getTicketXuLieHao.setText(bb.getData().get(0).getSerialnumber());

                        // Encodes the order number into a 600 by 600 QR bitmap, passing the
                        // decoded drawable as the last argument.
                        Bitmap qrCode = CreatQrCodeImgUtil.CreateQrCode(bb.getData().get(0).getOrdernumber(), 600, 600, BitmapFactory.decodeResource(getResources(), R.drawable.icon_whiteline));

                        imgEwmlogo.setImageBitmap(qrCode);

                        buyticketorderCreatTime.setText(MyUtils.getTampsTimeHour(bb.getData().get(0).getCreatetime()));
                        buyticketorderMoney.setText("￥ " + bb.getData().get(0).getTotalmoney());
                        payMoney.setText("￥ " + bb.getData().get(0).getTotalmoney());
                        totalmoney = bb.getData().get(0).getTotalmoney();

                        // Starts the rdao countdown loop only after daotime has been set from the
                        // response.
                        hh.post(rdao);
                        // The loading overlay is hidden last, so the page appears only after every
                        // field has been filled.
                        dataLoadingpage.setVisibility(View.GONE);
                    }
                });
    }

    private void WxPayAgain() {
        OkHttpUtils
                .post()
                .url(Url.WxPay_Again)
                .addParams("ordernumber", bb.getString("orderNum"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The first parse only reads code. A code of 1 shows a failure toast; any
                        // other code re-parses the same JSON as Sucessful to get the signed
                        // payment fields.
                        WxPayAgainBean bb = new Gson().fromJson(response, WxPayAgainBean.class);
                        if (bb.getCode() == 1) {
                            Toast.makeText(BuyTicketOrderDetailsAct.this, "调起微信支付失败", Toast.LENGTH_SHORT).show();
                        } else {
                            WxPayAgainBean.Sucessful bb1 = new Gson().fromJson(response, WxPayAgainBean.Sucessful.class);
                            PayReq request = new PayReq();
                            request.appId = PublicDateValue.WXAppId;
                            request.partnerId = bb1.getData().getPartnerid();
                            request.prepayId = bb1.getData().getPrepayid();
                            // Fixed package value that the WeChat SDK expects for app payment
                            // requests.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bb1.getData().getNoncestr();
                            request.timeStamp = bb1.getData().getTimestamp() + "";
                            request.sign = bb1.getData().getSign();
                            // Tag that WxPaySyc compares against when the payment result event
                            // comes back.
                            PublicDateValue.WXPayContent = "PayOrderAgain";
                            iwxapi.sendReq(request);
                        }
                    }
                });
    }

    private void ZfbPayAgain() {
        OkHttpUtils
                .post()
                .url(Url.zfbPayAgain)
                .addParams("ordernumber",bb.getString("orderNum"))
                .addParams("money","0.01")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response field of data is passed to payV2 as the Alipay order
                        // string.
                        ZfbPayAgainBean bb = new Gson().fromJson(response,ZfbPayAgainBean.class);

                        // 必须异步调用
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread; the result map travels back through mHandler so that it
                                // is handled on that handler's thread.
                                PayTask alipay = new PayTask(BuyTicketOrderDetailsAct.this);
                                Map<String, String> result = alipay.payV2(bb.getData().getResponse(), false);
                                Log.i("msp", result.toString());

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }






    /**
     * what code that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper; that is where changeOrderState and the toasts run.
     */
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        changeOrderState();
                    } else {
                        Toast.makeText(BuyTicketOrderDetailsAct.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Asks the server to check the Alipay result. Whatever body comes back, the order is reloaded
     * and a PayAgainFinishEvent is posted; request errors do nothing.
     */
    private void changeOrderState() {
        OkHttpUtils
                .post()
                .url(Url.QueryZfbPayResult)
                .addParams("ordernumber", bb.getString("orderNum"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        getOrderBaseMsg();
                        EventBus.getDefault().post(new PayAgainFinishEvent());
                    }
                });
    }


    /**
     * Delivered on the main thread. Only events tagged "PayOrderAgain", the tag set in WxPayAgain,
     * reload the order and post PayAgainFinishEvent; events with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPaySyc(SendWXPayResultEvent wxPayResultEvent) {
        if (wxPayResultEvent.getPayContent().equals("PayOrderAgain")) {
            getOrderBaseMsg();
            EventBus.getDefault().post(new PayAgainFinishEvent());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A callback already posted to hh still runs once more, but it does not schedule itself
        // again.
        startTimer = false;
        // Pairs with the register call in onCreate, so this destroyed instance no longer receives
        // WeChat result events.
        EventBus.getDefault().unregister(this);
    }
}
