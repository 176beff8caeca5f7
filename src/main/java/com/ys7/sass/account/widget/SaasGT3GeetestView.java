/*
 * Runs a GT3 captcha in custom-flow mode to guard sending an SMS code for registration or password
 * recovery. init builds the configuration and listener, and must run before startVerify.
 * startVerify records the phone number and mode, then starts the flow. When the captcha button is
 * tapped, init parameters are fetched through UserApiSdk and handed to the SDK. After the user
 * solves the captcha, the three result values are sent with the phone number to request the SMS.
 * The outcome goes to SaasGT3GeetestListener, and the dialog then shows success or is dismissed.
 */
package com.ys7.sass.account.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.geetest.sdk.utils.GT3ServiceNode;
import com.google.gson.Gson;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.bean.OpenAuthSmsInitResponse;
import com.ys7.user_sdk.http.bean.OpenAuthSmsValidateResponse;
import com.ys7.user_sdk.http.request.SendSmsJiYanRequest;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极验验证组件
 */
public class SaasGT3GeetestView {
    private static String TAG = "GT3GeetestView";
    /**
     * Set by startVerify; it picks the SMS bizType sent in onDialogResult.
     */
    private boolean isRegister;

    // 验证管理类
    private GT3GeetestUtils gt3GeetestUtils;

    // 动态的配置信息
    private GT3ConfigBean gt3ConfigBean;
    private long TIME_OUT = 10000;
    private Disposable initDisposable;//极验初始化
    private Disposable validateDisposable;//極驗二次驗證

    /**
     * The number submitted with the captcha result; it is also passed back in onVerifySuccess.
     */
    private String phone;


    /**
     * Gates the window-flag changes made in both dialog show callbacks.
     */
    private boolean adjustWindowFlags = true;// 调整窗口的焦点,状态栏

    static String getTag() {
        return TAG;
    }

    /**
     * Set in init and cleared in release; every failure path checks it for null before reporting.
     */
    SaasGT3GeetestListener listener;

    public void init(Activity activity, SaasGT3GeetestListener listener) {
        this.listener = listener;

        //1.创建验证管理类 ( 必要操作 )
        gt3GeetestUtils = new GT3GeetestUtils(activity);

        // 2.配置bean文件
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);

        //从设置中获取settingsSharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        //是否可以点击返回键关闭验证，默认可以
        gt3ConfigBean.setUnCanceledOnTouchKeyCodeBack(sharedPreferences.getBoolean("settings_switch_key_back", true));
        //是否可以点击window外部关闭验证，默认可以
        gt3ConfigBean.setCanceledOnTouchOutside(sharedPreferences.getBoolean("settings_switch_background", true));
        //设置dialog超时
        gt3ConfigBean.setTimeout(10000);
        //设置webview加载超时
        gt3ConfigBean.setWebviewTimeout(10000);

        //使用国内服务节点
        gt3ConfigBean.setGt3ServiceNode(GT3ServiceNode.NODE_CHINA);
        //release模式是否打印log
        gt3ConfigBean.setReleaseLog(sharedPreferences.getBoolean("settings_switch_release_log", false));

        // The stored preference defaults to 0. Its absolute value is used as the corner radius and
        // its raw value as the vertical offset, so -12 gives corners of 12 and an offset of -12.
        int cornerRadius = sharedPreferences.getInt("settings_switch_corners_radius", 0);
        gt3ConfigBean.setCorners(Math.abs(cornerRadius));
        gt3ConfigBean.setDialogOffsetY(cornerRadius);//dialog偏移量

        //极验接口回调
        gt3ConfigBean.setListener(new GT3Listener() {
            //显示 dismiss 监听
            @Override
            public void actionBeforeDialogShow(Dialog dialog) {
                Log.i(TAG, "receive actionBeforeDialogShow");
                // The dialog window is made non-focusable before it is shown; the flag is cleared
                // again in actionAfterDialogShow.
                if (adjustWindowFlags) {
                    //调整窗口的焦点
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }

            @Override
            public void actionAfterDialogShow(Dialog dialog) {
                Log.i(TAG, "receive actionAfterDialogShow");
                if (adjustWindowFlags) {
                    //隐藏导航栏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        int uiOp = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOp);
                    }
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }

            @Override
            public void onDialogResult(String result) {
                Log.e(TAG, "onDialogResult: " + result);
                //极验二次调用,成功,错误问题都归结在这里
                YLog.info("SaasGT3GeetestView", "拿到result开始调用API2：" + result);
                try {
                    // getString throws JSONException if any of the three keys is missing; that
                    // case is reported below as a generic error and the dialog is dismissed.
                    JSONObject jsonObject = new JSONObject(result);
                    String geetest_seccode = jsonObject.getString("geetest_seccode");
                    String geetest_validate = jsonObject.getString("geetest_validate");
                    String geetest_challenge = jsonObject.getString("geetest_challenge");

                    SendSmsJiYanRequest sendSmsJiYanRequest = new SendSmsJiYanRequest();
                    // Registration and password recovery are the only two modes, chosen by the
                    // flag set in startVerify.
                    if (isRegister) {
                        sendSmsJiYanRequest.setBizType("USER_REGISTRATION");
                    } else {
                        sendSmsJiYanRequest.setBizType("RETRIEVE_PASSWORD");
                    }
                    sendSmsJiYanRequest.setPhone(phone);
                    sendSmsJiYanRequest.setSeccode(geetest_seccode);
                    sendSmsJiYanRequest.setChallenge(geetest_challenge);
                    sendSmsJiYanRequest.setValidate(geetest_validate);

                    // The SMS request runs asynchronously; the dialog stays open until one of
                    // these callbacks shows success or dismisses it.
                    UserApiSdk.getJiYanSmsCode(sendSmsJiYanRequest, new SaasCallback<AccountBaseResponse<OpenAuthSmsValidateResponse>>() {
                        @Override
                        public void onSuccess(AccountBaseResponse<OpenAuthSmsValidateResponse> accountBaseResponse) {
                            try {
                                // Success requires a non-null response whose succeed() is true.
                                // The listener is told before the SDK success dialog is shown.
                                if (accountBaseResponse != null
                                        && accountBaseResponse.succeed()) {
                                    listener.onVerifySuccess(phone);
                                    gt3GeetestUtils.showSuccessDialog();
                                } else {
                                    if (listener != null) {
                                        // Prefers the server's msg and falls back to a generic
                                        // retry message when the response or its msg is null.
                                        if (accountBaseResponse != null && accountBaseResponse.msg != null) {
                                            listener.onVerifyError(accountBaseResponse.msg);
                                        } else {
                                            listener.onVerifyError("请求异常，请重试");
                                        }
                                    }
                                    gt3GeetestUtils.dismissGeetestDialog();
                                }
                            } catch (Exception e) {
                                // Any exception thrown while handling the response, including one
                                // from the listener, is reported and dismissed like a failed
                                // request.
                                YLog.error(SaasGT3GeetestView.class.getSimpleName(), e);
                                if (listener != null) {
                                    listener.onVerifyError("请求异常，请重试");
                                }
                                gt3GeetestUtils.dismissGeetestDialog();
                            }
                        }

                        @Override
                        public void onError(SaasError error) {
                            YLog.error(SaasGT3GeetestView.class.getSimpleName(), error);
                            // Error code "500" shows a toast from a string resource instead of
                            // notifying the listener; the dialog is dismissed in both branches.
                            if ("500".equals(error.getCode())) {
                                ToastUtils.toast(R.string.ez_saas_account_jiyan_limit);
                            } else {
                                if (listener != null) {
                                    listener.onVerifyError(error.getErrorMessage());
                                }
                            }
                            gt3GeetestUtils.dismissGeetestDialog();
                        }
                    });
                } catch (JSONException e) {
                    YLog.error(SaasGT3GeetestView.class.getSimpleName(), e);
                    if (listener != null) {
                        listener.onVerifyError("请求异常，请重试");
                    }
                    gt3GeetestUtils.dismissGeetestDialog();
                }
                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                YLog.info("SaasGT3GeetestView", "onStatistics：" + result);
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                YLog.info("SaasGT3GeetestView", "onSuccess：" + result);
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                if (gt3ErrorBean != null) {
                    YLog.error("SaasGT3GeetestView", "onFailed：" + gt3ErrorBean.toString());
                }
            }

            @Override
            public void onButtonClick() {
                // In custom-flow mode the SDK waits here for the init parameters before it can
                // show the captcha.
                YLog.info("SaasGT3GeetestView", "onButtonClick 开始执行 api1");

                UserApiSdk.initJiYanSdkParams(new SaasCallback<OpenAuthSmsInitResponse>() {
                    @Override
                    public void onSuccess(OpenAuthSmsInitResponse openAuthSmsInitResponse) {
                        // The response is serialized with Gson and reparsed as a JSONObject. If
                        // parsing fails, jsonObject stays null, the same value the error branch
                        // passes.
                        JSONObject jsonObject = null;
                        try {
                            String result = new Gson().toJson(openAuthSmsInitResponse);
                            YLog.info("SaasGT3GeetestView", "api1 /openauth/user/reg/sms/init 返回值:" + result);
                            jsonObject = new JSONObject(result);
                        } catch (JSONException e) {
                            YLog.error(SaasGT3GeetestView.class.getSimpleName(), e);
                        }
                        gt3ConfigBean.setApi1Json(jsonObject);
                        // Continues the SDK flow with whatever init JSON was set, including null
                        // after a failed request.
                        gt3GeetestUtils.getGeetest();
                    }

                    @Override
                    public void onError(SaasError error) {
                        YLog.error(SaasGT3GeetestView.class.getSimpleName(), error);
                        gt3ConfigBean.setApi1Json(null);
                        gt3GeetestUtils.getGeetest();
                    }
                });
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
                Log.e(TAG, "GT3BaseListener-->onReceiveCaptchaCode-->" + code);
            }

            @Override
            public void onDialogReady(String duration) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + duration);
            }
        });


        gt3GeetestUtils.init(gt3ConfigBean);
    }

    /**
     * Both fields are stored before the flow starts because onDialogResult reads them later; a
     * second call overwrites them.
     */
    public void startVerify(String phone, boolean isRegister) {
        this.phone = phone;
        this.isRegister = isRegister;
        gt3GeetestUtils.startCustomFlow(); // 自定义流程
    }

    /**
     * The listener is cleared first, so callbacks that arrive later and check it for null report
     * nothing. The SDK object is then destroyed; it is not set to null here.
     */
    public void release() {
        listener = null;
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
            initDisposable = null;
        }
        if (validateDisposable != null && !validateDisposable.isDisposed()) {
            validateDisposable.dispose();
            validateDisposable = null;
        }

        //关闭当前页面，取消极验时调用
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
    }

    /**
     * Lets the SDK redo the dialog layout after a rotation or other configuration change; it does
     * nothing if init has not run.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.changeDialogLayout();
        }
    }


    /**
     * onVerifySuccess receives the submitted phone number. onVerifyError receives the server
     * message, the SaasError message or a generic retry text.
     */
    public interface SaasGT3GeetestListener {
        void onVerifySuccess(String phone);

        void onVerifyError(String msg);
    }
}
