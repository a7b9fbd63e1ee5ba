/*
 * Signs a user in by phone and password, by phone and SMS code, or through QQ, WeChat or Weibo,
 * and caches the resulting profile in the "saveuser" preferences. Each login path posts to a
 * backend URL taken from Url. When the reply's code is 1, a phone login ends with a toast, while a
 * third-party login opens BindPhoneNumberActivity with the provider's nickname, avatar, id and
 * gender. Any other code writes the same set of profile keys through the shared editor, sets
 * islogin to true, posts a StringMsgBean on EventBus and finishes. The activity registers on
 * EventBus in onCreate and unregisters in onDestroy, and a 60-second TimeCount locks the send-code
 * button between requests.
 */
package mimeza.com.yanduoduo.myactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import mimeza.com.yanduoduo.MyApplication;
import mimeza.com.yanduoduo.R;
import mimeza.com.yanduoduo.been.GetSendMsmBean;
import mimeza.com.yanduoduo.been.PhoneNumLoginBean;
import mimeza.com.yanduoduo.been.QQAuthorMsgBean;
import mimeza.com.yanduoduo.been.QQGetUserDateBean;
import mimeza.com.yanduoduo.been.SinaWeiBoUserMsgBean;
import mimeza.com.yanduoduo.been.ThirdLoginPostMsgBean;
import mimeza.com.yanduoduo.been.ThirdLoginUserMsgBean;
import mimeza.com.yanduoduo.been.WeiXinUserMsgBean;
import mimeza.com.yanduoduo.utils.MyUtils;
import mimeza.com.yanduoduo.utils.PublicDateValue;
import mimeza.com.yanduoduo.widget.StringMsgBean;
import mimeza.com.yanduoduo.widget.Url;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Click handlers and network callbacks share this state. loginType picks the form, and editor is
 * reused by every success path. Provider tokens and profile beans are kept in fields so that
 * nested callbacks can still read them after the outer request has returned.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Raw QQ authorization reply as text. It is overwritten on each completed QQ authorization and
     * parsed into QQAuthorMsgBean at once.
     */
    String qqAuthReply = "";
    @BindView(R.id.statusbar_login)
    LinearLayout statusbarLogin;
    @BindView(R.id.login_closeimg)
    ImageView loginCloseimg;
    @BindView(R.id.login_registe)
    TextView loginRegiste;
    @BindView(R.id.login_phoneNum)
    EditText loginPhoneNum;
    @BindView(R.id.login_psw)
    EditText loginPsw;
    @BindView(R.id.login_forgetPsw)
    TextView loginForgetPsw;
    @BindView(R.id.login_loginButton)
    TextView loginLoginButton;
    @BindView(R.id.input_code)
    EditText inputcode;
    @BindView(R.id.send_smscode)
    TextView sendSmscode;
    @BindView(R.id.login_linlay_pswlogin)
    LinearLayout loginLinlayPswlogin;
    @BindView(R.id.login_relay_smslogin)
    RelativeLayout loginRelaySmslogin;
    @BindView(R.id.login_type)
    TextView changeloginType;
    @BindView(R.id.thirdloginQQ)
    ImageView thirdloginQQ;
    @BindView(R.id.thirdloginWeiXin)
    ImageView thirdloginWeiXin;
    @BindView(R.id.thirdloginSina)
    ImageView thirdloginSina;
    @BindView(R.id.login_smslogin)
    LinearLayout loginSmslogin;
    /**
     * Countdown for the send-code button. It is created once in onCreate and restarted by start()
     * on each send, and onDestroy cancels it.
     */
    private TimeCount time;
    //0是密码，1是验证码
    int loginType = 0;

    /**
     * Preferences file "saveuser", opened in private mode in onCreate; every successful login
     * writes the user profile here.
     */
    SharedPreferences userSettings;
    /**
     * Single editor taken in onCreate and shared by all five login paths. Each path ends its batch
     * with commit(), which writes synchronously on the calling thread.
     */
    SharedPreferences.Editor editor;
    /********** QQ登录         **********/
    Tencent mTencent;
    /**
     * QQ profile from get_user_info. It is kept as a field because the inner thirdLogin_QQ
     * callback reads nickname, avatar and gender from it after the outer callback has returned.
     */
    QQGetUserDateBean datebean;
    /**
     * Listener used by both mTencent.login and handleLoginData. On completion it chains two
     * requests: first the QQ profile lookup, then the backend thirdLogin_QQ check by openid, whose
     * code decides between phone binding and direct login.
     */
    IUiListener QQAuthorLogin = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // The SDK hands back an Object; its toString() is treated as JSON and parsed for
            // openid and access_token.
            qqAuthReply = o.toString();
            Gson gson = new Gson();
            // Declared final because both nested callbacks read its openid after this method has
            // returned.
            final QQAuthorMsgBean bean = gson.fromJson(qqAuthReply, QQAuthorMsgBean.class);
            Map<String, String> map = new HashMap<>();
            map.put("openid", bean.getOpenid());
            map.put("access_token", bean.getAccess_token());
            // oauth_consumer_key carries the same app id that onCreate passes to
            // Tencent.createInstance.
            map.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
            // The profile host comes from the system property yanduoduo.qq and falls back to the
            // QQ graph host when the property is unset.
            OkHttpUtils.post()
                    .url(System.getProperty("yanduoduo.qq", "https://graph.qq.com") + "/user/get_user_info")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            // Assigned before the nested request is queued, so its callback can
                            // build the binding bundle from this profile.
                            datebean = new Gson().fromJson(response, QQGetUserDateBean.class);
                            Map<String, String> map = new HashMap<>();
                            //QQ登录的ID
                            map.put("qqid", bean.getOpenid());
                            // The backend check is keyed only by the QQ openid; none of the
                            // profile fetched above is sent with it.
                            OkHttpUtils.post()
                                    .url(Url.thirdLogin_QQ)
                                    .params(map)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(LoginActivity.this, "Error!!!", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            // The reply is read twice: once here into the generic
                                            // bean just for its code, and again in the else branch
                                            // as ThirdLoginUserMsgBean to get the profile data.
                                            ThirdLoginPostMsgBean postMsgBean = new Gson().fromJson(response, ThirdLoginPostMsgBean.class);
                                            //需要绑定手机号码
                                            if (postMsgBean.getCode() == 1) {
                                                //跳转到绑定手机号码页面
                                                Bundle bundle = new Bundle();
                                                bundle.putString("thirdLogin_head", datebean.getFigureurl_qq());
                                                bundle.putString("thirdLogin_name", datebean.getNickname());
                                                bundle.putString("thirdLogin_openid", bean.getOpenid());
                                                // thirdLoginType tells BindPhoneNumberActivity which
                                                // provider the openid belongs to: 0 here for QQ, 1
                                                // in the WeChat path and 2 in the Weibo path.
                                                bundle.putInt("thirdLoginType", 0);
                                                // QQ reports gender as text. Only 男 maps to "1";
                                                // every other value, including an empty string, maps
                                                // to "0".
                                                if (datebean.getGender().equals("男")) {
                                                    bundle.putString("thirdLogin_gender", "1");
                                                } else {
                                                    bundle.putString("thirdLogin_gender", "0");
                                                }
                                                Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                // Finishing right after startActivity takes the
                                                // login screen off the back stack, so backing out of
                                                // the binding screen does not return here.
                                                LoginActivity.this.finish();
                                            } else {
                                                Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                                                //直接登录成功
                                                ThirdLoginUserMsgBean msgBean = new Gson().fromJson(response, ThirdLoginUserMsgBean.class);
                                                // Concatenating with "" turns each value into text
                                                // before it is stored, e.g. an id of 42 is saved as
                                                // "42".
                                                editor.putString("userid", "" + msgBean.getData().getId());
                                                editor.putString("nickname", "" + msgBean.getData().getNickname());
                                                editor.putString("mobile", "" + msgBean.getData().getMobile());
                                                // An empty or null avatar is replaced with the 未设置头像
                                                // marker text, so the headimg key is written with a
                                                // non-empty value on this path.
                                                if (TextUtils.isEmpty(msgBean.getData().getAvatar())) {
                                                    editor.putString("headimg", "未设置头像");
                                                } else {
                                                    editor.putString("headimg", "" + msgBean.getData().getAvatar());
                                                }
                                                editor.putString("level", "" + msgBean.getData().getLevel());
                                                editor.putString("gender", "" + msgBean.getData().getGender());
                                                // birthday is the only profile value stored as a
                                                // long; the other numbers are stored as text.
                                                editor.putLong("birthday", msgBean.getData().getBirthday());
                                                editor.putString("money", "" + msgBean.getData().getMoney());
                                                editor.putString("score", "" + msgBean.getData().getScore());
                                                editor.putString("trujianma", msgBean.getData().getRecommendationcode());
                                                // islogin is set last in the batch; all keys become
                                                // visible together when commit() runs.
                                                editor.putBoolean("islogin", true);
                                                editor.commit();
                                                // The success event carries the phone field's
                                                // current trimmed text and 0; on a third-party login
                                                // that field holds whatever the user typed, possibly
                                                // nothing.
                                                EventBus.getDefault().post(new StringMsgBean(loginPhoneNum.getText().toString().trim(), 0));
                                                LoginActivity.this.finish();
                                            }
                                        }
                                    });
                        }
                    });
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {
            // Shown when the user backs out of QQ authorization.
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences and editor are created first so they exist before any click handler or
        // callback can reach a success path.
        userSettings = getSharedPreferences("saveuser", Context.MODE_PRIVATE);
        editor = userSettings.edit();
        setContentView(R.layout.activity_login);
        setStatusBarColor(false);
        //版本大于等于23时动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for the listed permissions in one batch with request code 123. On API levels
            // below 23 nothing is requested at runtime.
            ActivityCompat.requestPermissions(this,
                    new String[]{

                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,//定位信息
                            Manifest.permission.CALL_PHONE,//拨打电话
                            Manifest.permission.READ_LOGS,//读取日志
                            Manifest.permission.READ_PHONE_STATE,//读取手机状态
                            Manifest.permission.READ_EXTERNAL_STORAGE,//读取SD信息
                            Manifest.permission.SET_DEBUG_APP,//调试
                            Manifest.permission.SYSTEM_ALERT_WINDOW,//允许浮窗
                            Manifest.permission.GET_ACCOUNTS,//访问账户列表
                            Manifest.permission.WRITE_APN_SETTINGS//编辑网络设置

                    }, 123);
        }
        // The Tencent instance is needed both by the QQ button and by onActivityResult to decode
        // the login result.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Created before any click can happen, so the Weibo button and onActivityResult always
        // find a handler.
        mSsoHandler = new SsoHandler(LoginActivity.this);
        // 60 010 ms with 1 000 ms ticks. The first tick arrives with just under 60 010 ms left,
        // which integer-divides to 60, so the label starts at "60 s" rather than dropping to 59
        // after a few milliseconds.
        time = new TimeCount(60 * 1000 + 10, 1000);
        // Binding must come before setStatusBarPaddingTop and setBaseClickEvent, which both use
        // bound views; until this call every @BindView field is null.
        ButterKnife.bind(this);
        MyUtils.setStatusBarPaddingTop(statusbarLogin);
        initEventBus();
        setBaseClickEvent();
    }

    /**
     * Registers this activity so that GetZhAndPsw receives events; onDestroy does the matching
     * unregister.
     */
    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread when a LoginSaveZHAndPsw event is posted. The event object is
     * ignored; the phone and password are copied from the static fields of PublicDateValue
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetZhAndPsw(StringMsgBean.LoginSaveZHAndPsw psw) {
        loginPhoneNum.setText(PublicDateValue.registerPhoneNum);
        loginPsw.setText(PublicDateValue.registerPsw);
    }

    /**
     * Wires every control. The handlers share loginType and the two form containers, so the
     * register and forgot-password handlers switch the form back to password mode before they
     * leave.
     */
    private void setBaseClickEvent() {
        loginCloseimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginRegiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginLinlayPswlogin.setVisibility(View.VISIBLE);
                loginRelaySmslogin.setVisibility(View.GONE);
                changeloginType.setText("短信登录");
                loginType = 0;
                startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
            }
        });
        loginForgetPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginLinlayPswlogin.setVisibility(View.VISIBLE);
                loginRelaySmslogin.setVisibility(View.GONE);
                changeloginType.setText("短信登录");
                loginType = 0;
                startActivity(new Intent(LoginActivity.this, ForgetPswActivity.class));
            }
        });
        loginLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loginType selects the request: 0 posts mobile and password to phonepswLogin, and
                // 1 posts mobile and code to msmcodeLogin.
                if (loginType == 0) {
                    // The phone must be non-blank after trimming and must pass
                    // MyUtils.checkPhoneNum. The password is not checked here and is sent exactly
                    // as typed.
                    if (TextUtils.isEmpty(loginPhoneNum.getText().toString().trim()) || loginPhoneNum.getText().toString().trim().equals("")) {
                        Toast.makeText(LoginActivity.this, "输入的账号不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!MyUtils.checkPhoneNum(loginPhoneNum.getText().toString())) {
                            Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("mobile", loginPhoneNum.getText().toString());
                            map.put("password", loginPsw.getText().toString());
                            OkHttpUtils.post()
                                    .url(Url.phonepswLogin)
                                    .params(map)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            PhoneNumLoginBean bean = new Gson().fromJson(response, PhoneNumLoginBean.class);
                                            // Code 1 ends the attempt with the server's message.
                                            // Any other code shows the same message and then
                                            // parses the reply again as LoginSucessful to store
                                            // the profile.
                                            if (bean.getCode() == 1) {
                                                Toast.makeText(LoginActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(LoginActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                                PhoneNumLoginBean.LoginSucessful msgBean = new Gson().fromJson(response, PhoneNumLoginBean.LoginSucessful.class);
                                                editor.putString("userid", "" + msgBean.getData().getId());
                                                editor.putString("nickname", "" + msgBean.getData().getNickname());
                                                editor.putString("mobile", "" + msgBean.getData().getMobile());
                                                if (TextUtils.isEmpty(msgBean.getData().getAvatar())) {
                                                    editor.putString("headimg", "未设置头像");
                                                } else {
                                                    // Only this path rewrites relative avatars. A value
                                                    // not starting with http, such as avatars/7.png, is
                                                    // stored as Url.file_pinjieurl followed by that
                                                    // path; a value starting with http is kept as it is.
                                                    if (!msgBean.getData().getAvatar().startsWith("http")) {
                                                        editor.putString("headimg", Url.file_pinjieurl + msgBean.getData().getAvatar());
                                                    } else {
                                                        editor.putString("headimg", "" + msgBean.getData().getAvatar());
                                                    }
                                                }
                                                editor.putString("level", "" + msgBean.getData().getLevel());
                                                editor.putString("gender", "" + msgBean.getData().getGender());
                                                editor.putLong("birthday", msgBean.getData().getBirthday());
                                                editor.putString("money", "" + msgBean.getData().getMoney());
                                                editor.putString("score", "" + msgBean.getData().getScore());
                                                editor.putString("trujianma", msgBean.getData().getRecommendationcode());
                                                editor.putBoolean("islogin", true);
                                                editor.commit();
                                                EventBus.getDefault().post(new StringMsgBean(loginPhoneNum.getText().toString().trim(), 0));
                                                LoginActivity.this.finish();
                                            }

                                        }
                                    });
                        }
                    }
                } else if (loginType == 1) {
                    // SMS mode repeats the phone checks but sends the trimmed mobile and code; the
                    // code field itself is not checked before sending.
                    if (TextUtils.isEmpty(loginPhoneNum.getText().toString().trim()) || loginPhoneNum.getText().toString().trim().equals("")) {
                        Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!MyUtils.checkPhoneNum(loginPhoneNum.getText().toString())) {
                        Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("mobile", loginPhoneNum.getText().toString().trim());
                        map.put("code", inputcode.getText().toString().trim());
                        OkHttpUtils.post()
                                .url(Url.msmcodeLogin)
                                .params(map)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        PhoneNumLoginBean bean = new Gson().fromJson(response, PhoneNumLoginBean.class);
                                        // Same code rule as the password path, but the avatar is
                                        // stored without the Url.file_pinjieurl prefix.
                                        if (bean.getCode() == 1) {
                                            Toast.makeText(LoginActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(LoginActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                            PhoneNumLoginBean.LoginSucessful msgBean = new Gson().fromJson(response, PhoneNumLoginBean.LoginSucessful.class);
                                            editor.putString("userid", "" + msgBean.getData().getId());
                                            editor.putString("nickname", "" + msgBean.getData().getNickname());
                                            editor.putString("mobile", "" + msgBean.getData().getMobile());
                                            if (TextUtils.isEmpty(msgBean.getData().getAvatar())) {
                                                editor.putString("headimg", "未设置头像");
                                            } else {
                                                editor.putString("headimg", "" + msgBean.getData().getAvatar());
                                            }
                                            editor.putString("level", "" + msgBean.getData().getLevel());
                                            editor.putString("gender", "" + msgBean.getData().getGender());
                                            editor.putLong("birthday", msgBean.getData().getBirthday());
                                            editor.putString("money", "" + msgBean.getData().getMoney());
                                            editor.putString("score", "" + msgBean.getData().getScore());
                                            editor.putString("trujianma", msgBean.getData().getRecommendationcode());
                                            editor.putBoolean("islogin", true);
                                            editor.commit();
                                            EventBus.getDefault().post(new StringMsgBean(loginPhoneNum.getText().toString().trim(), 0));
                                            LoginActivity.this.finish();
                                        }
                                    }
                                });
                    }
                }
            }
        });
        thirdloginQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts QQ authorization with scope "all". The result arrives in QQAuthorLogin,
                // either directly or through handleLoginData in onActivityResult.
                mTencent.login(LoginActivity.this, "all", QQAuthorLogin);
            }
        });
        thirdloginWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is read here. The WeChat part of this class continues in onNewIntent,
                // which reads the openId and accessToken extras.
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for profile access, which matches the later
                // /sns/userinfo call.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                MyApplication.mWxApi.sendReq(req);
            }
        });
        thirdloginSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SelfWbAuthListener is created on each click; the SSO result reaches it
                // through authorizeCallBack in onActivityResult.
                mSsoHandler.authorize(new SelfWbAuthListener());
            }
        });
        changeloginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two forms. loginType, the container visibility and the link
                // text always change together, and the link text names the mode that the next tap
                // switches to.
                if (loginType == 0) {
                    loginLinlayPswlogin.setVisibility(View.GONE);
                    loginRelaySmslogin.setVisibility(View.VISIBLE);
                    changeloginType.setText("密码登录");
                    loginType = 1;
                } else if (loginType == 1) {
                    loginLinlayPswlogin.setVisibility(View.VISIBLE);
                    loginRelaySmslogin.setVisibility(View.GONE);
                    changeloginType.setText("短信登录");
                    loginType = 0;
                }
            }
        });
        sendSmscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone format is checked. The countdown starts as soon as the request is
                // queued, before any reply arrives.
                if (!MyUtils.checkPhoneNum(loginPhoneNum.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", loginPhoneNum.getText().toString());
                    OkHttpUtils.post()
                            .url(Url.requestMsm)
                            .params(map)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On failure the countdown is stopped and onFinish is called
                                    // by hand, because cancel() alone does not run it. This
                                    // restores the button text and makes the button clickable
                                    // again at once.
                                    time.cancel();
                                    time.onFinish();
                                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // Any reply that reaches onResponse shows the "sent" toast,
                                    // whatever code it contains.
                                    final GetSendMsmBean bean = new Gson().fromJson(response, GetSendMsmBean.class);
                                    Toast.makeText(LoginActivity.this, "发送成功，请注意查收", Toast.LENGTH_SHORT).show();
                                }
                            });
                    // start() begins the 60-second lock; the first onTick disables the button.
                    time.start();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * Routes results to both SDKs. Results whose request code equals Constants.REQUEST_LOGIN go to
     * handleLoginData with QQAuthorLogin, and every result is also passed to the Weibo SSO handler
     * whenever it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Constants.REQUEST_LOGIN) { //QQ登录
            mTencent.handleLoginData(data, QQAuthorLogin);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Last Weibo token, set when authorization succeeds.
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Weibo SSO handler created in onCreate. authorize starts the flow, and authorizeCallBack in
     * onActivityResult completes it.
     */
    private SsoHandler mSsoHandler;

    /**
     * 微博认证授权回调类。
     */
    private class SelfWbAuthListener implements WbAuthListener {
        /**
         * Switches to the UI thread, then chains the Weibo users/show lookup and the backend
         * thirdLogin_Sina check, which is keyed by uid.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", token.getToken());
                    map.put("uid", token.getUid());
                    Log.e("4da56s4d65a", "run: " + token.getUid());
                    // The host comes from the system property yanduoduo.weibo, with the Weibo API
                    // host as the fallback. This lookup is a GET, unlike the QQ and WeChat
                    // lookups.
                    OkHttpUtils.get().url(System.getProperty("yanduoduo.weibo", "https://api.weibo.com") + "/2/users/show.json")
                    .params(map).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // sinauser is final so the inner callback can read the screen name,
                            // the large avatar and the gender.
                            final SinaWeiBoUserMsgBean sinauser = new Gson().fromJson(response.toString(), SinaWeiBoUserMsgBean.class);
                            Map<String, String> map = new HashMap<>();
                            map.put("wbid", token.getUid());
                            OkHttpUtils.post()
                            .url(Url.thirdLogin_Sina).params(map).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(String sinalogin, int id) {
                                    ThirdLoginPostMsgBean postMsgBean = new Gson().fromJson(sinalogin, ThirdLoginPostMsgBean.class);
                                    // Same code rule as the other providers: 1 leads to phone
                                    // binding with thirdLoginType 2, and any other code leads to
                                    // direct login.
                                    if (postMsgBean.getCode() == 1) {
                                        //需要绑定手机号码
                                        //跳转到绑定手机号码页面
                                        Bundle bundle = new Bundle();
                                        bundle.putString("thirdLogin_head", sinauser.getAvatar_large());
                                        bundle.putString("thirdLogin_name", sinauser.getScreen_name());
                                        bundle.putString("thirdLogin_openid", token.getUid());
                                        bundle.putInt("thirdLoginType", 2);
                                        // Weibo reports gender as a letter. Only "m" maps to "1";
                                        // every other value maps to "0".
                                        if (sinauser.getGender().equals("m")) {
                                            bundle.putString("thirdLogin_gender", "1");
                                        } else {
                                            bundle.putString("thirdLogin_gender", "0");
                                        }
                                        Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        LoginActivity.this.finish();
                                    } else {
                                        Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                                        ThirdLoginUserMsgBean msgBean = new Gson().fromJson(sinalogin, ThirdLoginUserMsgBean.class);
                                        editor.putString("userid", "" + msgBean.getData().getId());
                                        editor.putString("nickname", "" + msgBean.getData().getNickname());
                                        editor.putString("mobile", "" + msgBean.getData().getMobile());
                                        if (TextUtils.isEmpty(msgBean.getData().getAvatar())) {
                                            editor.putString("headimg", "未设置头像");
                                        } else {
                                            editor.putString("headimg", "" + msgBean.getData().getAvatar());
                                        }
                                        editor.putString("level", "" + msgBean.getData().getLevel());
                                        editor.putString("gender", "" + msgBean.getData().getGender());
                                        editor.putLong("birthday", msgBean.getData().getBirthday());
                                        editor.putString("money", "" + msgBean.getData().getMoney());
                                        editor.putString("score", "" + msgBean.getData().getScore());
                                        editor.putString("trujianma", msgBean.getData().getRecommendationcode());
                                        editor.putBoolean("islogin", true);
                                        editor.commit();
                                        EventBus.getDefault().post(new StringMsgBean(loginPhoneNum.getText().toString().trim(), 0));
                                        LoginActivity.this.finish();
                                    }
                                }
                            });
                        }
                    });
                }
            });

        }

        @Override
        public void cancel() {
            Toast.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the WeChat result from extras on a new intent: openId, accessToken, refreshToken and
     * scope overwrite the fields. Only when both accessToken and openId are non-empty does it
     * fetch the WeChat profile and then call the backend.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        user_openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        scope = intent.getStringExtra("scope");
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(user_openId)) {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", accessToken);
            map.put("openid", user_openId);
            OkHttpUtils.post()
                    .url(System.getProperty("yanduoduo.weixin", "https://api.weixin.qq.com") + "/sns/userinfo")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(final String wxlogin, int id) {
                            //获取微信用户信息
                            Log.e("WxUserMsg", "onResponse: " + wxlogin.toString());
                            final WeiXinUserMsgBean wxmsg = new Gson().fromJson(wxlogin.toString(), WeiXinUserMsgBean.class);
                            // A non-empty nickname is taken as a usable profile; otherwise the
                            // flow stops without any message.
                            if (!TextUtils.isEmpty(wxmsg.getNickname())) {
                                Map<String, String> map = new HashMap<>();
                                //WX登录的ID
                                map.put("wxid", user_openId);
                                // The backend check is keyed by the WeChat openid only.
                                OkHttpUtils.post()
                                        .url(Url.thirdLogin_WX)
                                        .params(map)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {

                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                ThirdLoginPostMsgBean postMsgBean = new Gson().fromJson(response, ThirdLoginPostMsgBean.class);
                                                //需要绑定手机号码
                                                if (postMsgBean.getCode() == 1) {
                                                    //跳转到绑定手机号码页面
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("thirdLogin_head", wxmsg.getHeadimgurl());
                                                    bundle.putString("thirdLogin_name", wxmsg.getNickname());
                                                    bundle.putString("thirdLogin_openid", user_openId);
                                                    bundle.putInt("thirdLoginType", 1);
                                                    //设置性别（0女，1男）
                                                    if (wxmsg.getSex() == 1) {
                                                        bundle.putString("thirdLogin_gender", "1");
                                                    } else {
                                                        bundle.putString("thirdLogin_gender", "0");
                                                    }
                                                    Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    LoginActivity.this.finish();
                                                } else {
                                                    Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                                                    //直接登录成功
                                                    ThirdLoginUserMsgBean msgBean = new Gson().fromJson(response, ThirdLoginUserMsgBean.class);
                                                    editor.putString("userid", "" + msgBean.getData().getId());
                                                    editor.putString("nickname", "" + msgBean.getData().getNickname());
                                                    editor.putString("mobile", "" + msgBean.getData().getMobile());
                                                    if (TextUtils.isEmpty(msgBean.getData().getAvatar())) {
                                                        editor.putString("headimg", "未设置头像");
                                                    } else {
                                                        editor.putString("headimg", "" + msgBean.getData().getAvatar());
                                                    }
                                                    editor.putString("level", "" + msgBean.getData().getLevel());
                                                    editor.putString("gender", "" + msgBean.getData().getGender());
                                                    editor.putLong("birthday", msgBean.getData().getBirthday());
                                                    editor.putString("money", "" + msgBean.getData().getMoney());
                                                    editor.putString("score", "" + msgBean.getData().getScore());
                                                    editor.putString("trujianma", msgBean.getData().getRecommendationcode());
                                                    editor.putBoolean("islogin", true);
                                                    editor.commit();
                                                    EventBus.getDefault().post(new StringMsgBean(loginPhoneNum.getText().toString().trim(), 0));
                                                    LoginActivity.this.finish();
                                                }
                                            }
                                        });
                            }

                        }
                    });
        }
    }

    /*****************************************微信登录*****************************************************************/

    private String user_openId;
    /**
     * These WeChat fields are filled from intent extras in onNewIntent. user_openId and
     * accessToken drive its requests, and user_openId is read again in the nested callbacks.
     */
    private String accessToken;
    private String refreshToken;
    private String scope;

    /**
     * Countdown that locks the send-code button and shows the remaining seconds.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable again. It runs at the end of the
            // countdown and is also called directly from the send request's onError.
            sendSmscode.setText("获取验证码");
            sendSmscode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is set again on every tick. The label shows whole seconds, e.g. 45 300
            // ms left gives 45300 / 1000 = 45 and the text "45 s".
            sendSmscode.setClickable(false);
            sendSmscode.setText(millisUntilFinished / 1000 + " s");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and cancels the countdown, so neither an event nor a tick
        // reaches this activity's views after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        time.cancel();
    }
}
