/*
 * Keeps app-wide settings and runtime state in one shared instance. init creates it once from the
 * Application, and getInstance hands it out afterwards. Persistent values live in a multi-process
 * MMKV store opened under the ID "yszx". Most setters update an in-memory field and then write the
 * same value through the shared editor, calling commit right away; getters either return that
 * field or read the store directly with a default. The constructor removes the stored password
 * keys and loads a handful of values, while the other fields are runtime-only flags, screen sizes
 * and cached device data. Static members hold a custom server URL and the main tab View, which are
 * shared across all callers.
 */
package com.ys7.saas.common.core.util;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.ys7.saas.common.core.util.language.LanguageType;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.File;

/**
 * 配置信息管理类
 * <p>配置项目的信息的变化</p>
 *
 */
public class LocalInfo {
    private static String TAG = LocalInfo.class.getSimpleName();
    /**
     * The single instance, created by init. It stays null until init runs, so any getInstance call
     * made before that returns null.
     */
    private static LocalInfo mLocalInfo;
    public static NotificationChannel notificationChannel;
    /**
     * Static and public, so every caller sees the same value. getCustomServerUrl turns a null here
     * into an empty string the first time it is called.
     */
    public static String mCustomServerUrl;

    //main view的页面布局UI
    private static volatile View mainTabContent;


    /**
     * Returned by both getApplication and getContext. The screen size getters use it to reach the
     * display metrics.
     */
    private Application mApplication;
    /**
     * The MMKV store, used through the SharedPreferences interface. Getters that read the store
     * directly, rather than returning a field, go through this object.
     */
    private SharedPreferences mSharePreferences;
    /**
     * One editor shared by every setter in the class. Each setter null-checks it, puts its value
     * and calls commit before returning, so the stored value matches the field as soon as the
     * setter ends.
     */
    private SharedPreferences.Editor mEditor;
    private String mUserName = "";
    /**
     * getAreaTelCode and setAreaTelCode use the LOGIN_AREA_TEL_CODE key directly and never touch
     * this field.
     */
    private String areaTelCode = "1";
    private long mLoginTime = 0;
    /**
     * The constructor reloads this from the OAUTH key, using null as the fallback. It therefore
     * stays null when no token has been saved.
     */
    private String mOAuth = null;
    private String mRealUserName = "";
    private String mPreUserName = "";
    private boolean mFirstUsed = true;
    private boolean mFirstAddCamera = true;
    /**
     * The constructor reloads this from the DATE key, and it falls back to an empty string when
     * nothing is stored.
     */
    private String mDate = "";
    private boolean isNeedReview;
    private long mCheckNeedReviewTime;
    private String mCheckNeedReviewVersion;
    /**
     * Kept only in memory: setCurFlow updates it without writing it to the store.
     */
    private long mCurFlow = 0;
    /**
     * This counter, the month and total counters and mLimitFlow are all reloaded by the
     * constructor. Each falls back to 0 when its key is missing, and each setter writes its new
     * value straight back to the store.
     */
    private long mTodayFlow = 0;
    private long mMonthFlow = 0;
    private long mTotleFlow = 0;
    private int mLimitFlow = 0;
    /**
     * Reloaded by the constructor from CLOSE_ALARM_PROMPT, and it defaults to true when the key is
     * absent.
     */
    private boolean mCloseAlarmPrompt = true;
    private boolean mFirstUsedScan = true;
    private boolean mIsMessagePush = true;
    private boolean mIsOpenSafeExponent = true;
    private boolean mIsBootReceivePush = true;
    private boolean mIsDeviceUpgradeAutoDownload = true;
    private boolean mIsBigImage = true;
    private boolean mIsNetWarn = true;
    private boolean mIsSaveDevInfo = true;
    private boolean mFirstUsedMyVideogo = true;
    private boolean mFirstUsedRealPlay = true;
    private boolean mFirstSquareCollection = true;
    private boolean mFirstPullToRefresh = true;
    private boolean mFirstListInit = true;
    private boolean mFirstUsedDetail = true;
    private boolean mFirstUsedRemotePlay = true;
    private boolean mIsDisplayDeviceUpgrade = true;
    private boolean mFirstUsedTabMessage = true;
    private boolean mFirstMinePage = true;
    private String mVersionName = "";
    private int mVersionCode = 0;
    private String mHardwareCodeString = "";
    private String mHardwareNameString = "";
    /**
     * Lazy cache for getHardwareNameStringResult. It is empty until the first call and is never
     * empty afterwards.
     */
    private String mHardwareNameStringResult = "";
    private Location mMyLocation = null;
    /**
     * Set to true by setMyLocation whenever a non-null location arrives. It stays true until some
     * caller passes false to setLocationChanged.
     */
    private boolean mMyLocationChanged = false;
    private boolean mShowDemoVideo = true;
    private boolean mIsBigCameraList = true;
    private boolean mFromTabClick = false;

    @Deprecated
    private int mNavigationBarHeight = -1;      //虚拟按键栏的高度
    /**
     * Holds -1 until setMainTabStatusBarHeight stores a real value.
     */
    private int mMainTabStatusBarHeight = -1;
    /**
     * A value of 0 means the height has not been measured yet. getScreenHeight then fills both
     * this and mScreenWidth from the display metrics.
     */
    private int mScreenHeight = 0;
    private int mScreenWidth = 0;
    private boolean mAddDeviceFlag = false;
    private String addDeviceId;
    private long mReportLastTime = 0;
    private long mCheckVersionLastTime = 0;
    private boolean isSoundOpen = true;
    private boolean mIsNoticeVoiceStrong = false;       // 通知音强化的默认关闭
    private boolean isNoticeVoiceNew = false;
    private boolean isCloudDownFinishTip = true;
    private boolean isBindCameraNew = true;
    private boolean isNextPlayPrompt = true;
    private boolean defencePlanNew = true;

    /**
     * setPtzPromptCount writes this under PTZ_PROMPT_COUNT. The constructor does not reload it, so
     * a new instance starts at 0.
     */
    private int ptzPromptCount = 0;

    private String regonText;
    private boolean isTerminalShow = false;
    private boolean isIpcAssociatationChanged = false;

    /**
     * Runtime only. It holds whatever Activity class the last setLoadingClass call registered.
     */
    private Class<? extends Activity> loadingClass;
    private int isHuaweiPhone = -1;

    private Boolean isNeedSigleThread = null;

    private int mLoadingWidth;
    private int mLoadingHeight;

    private long lastNoticeTime;
    private String lastReadAd;
    private boolean mShowPreviewAdvertisement = false;
    private boolean mBackground = true;
    private boolean mStopPreconnect = false;
    private boolean mIsLogout = false;
    private long mDeviceUpgradeTime = 0;
    private boolean livePlayerGrayConfig = false;
    private boolean mIsShowNeedTwoVerifyDialog = true;
    private String mRunningProcessName = null;

    private static String[] sHardwareCodes = {
            "70b3ef8c687401763eb3701d13551da3",
            "a0af25ea9cca2a78f6f09770668713f8",
            "2ed20c5439a3537b36dbc3f65fb40bb1",
            "309aaacc676cab57e08edff202997b85",
            "b99834bc19bbad24580b3adfa04fb947",
            "5c16c5a981d50f754a7a290c0c950a52",
            "3c113b58e26a6dc708c50bb57bff9c31",
            "8edf4128562283e898efca2facfc0349",
            "463c2de3ce74b3b4bb9e337284a5dc95",
            "018848aeb64e6fb8c461fb0be79cf867",
            "7f9e2c84e821090db5447c273e84a494",
            "c8b832d2677d523d5948f7a5b3787023",
            "d5d7dff982f9dd70304a87f75c04c97f",
            "34cbeec7a5552b1de3265cdeec5922ed",
            "7f79739cc33e61100f859aec53d099ed",
            "597cf3a8d6ae739637914fe50fb5ce85",
            "f70749ce6121c08c0b0e30a8c2d2768f",
            "48a35b921d66c35d825c333cc4b751a1",
            "fc27b2cc9e466500af88471652b6d326",
            "7e7b35c6e953bd340bca0d90c6f71a11",
            "7947ea7a35a022b653811785309b0648",
            "00f12a2b198426dfbce7db9eb50250df",
            "7ba2a06d685ceb4e19a4c71681680d73",
            "4f9c52e31b14c2e75b262847966e8e9b",
            "70d661ec9623ade8ffc628685230f949",
            "fa5abbea8c88acd7363a0ccad8b433c7",
            "7adf2a86059a18f58c17569f7f90a1e8",
            "38fd17539b34a7a29354d0961a3ae02a",
            "f6c506ad4310d4f8582322d0ce5ddac0",
            "78fec5337f8e78b89f0d2d71115e1b89",
            "d054da329fecbbe7a73804829c713eca",
            "929ec8cc6e6a01997bf40f030eaf9129",
            "f625470d6f99d0b3dd4f3393a7f44115",
            "462efd8ae68132b4c85fa8a808c529b9",
            "ce5bba832ab751ed8e828f19ecf0a9e5",
            "2cdba23e6fa884d24783884fa287d9aa",
            "89ddc560a74b88ecf6b33fa4c635d3fb",
            "07c77f26ed1b7656e45ff57ad179e02d",
            "8e5e996d58070d61d7267f24f78e72b8",
            "cbd0d21e1a918d1fdcced310918314e7",
            "780218f32d62642edc4f7fc6ed5ee79b",
            "c8bc3e5de87aba24951f9fefd95a1372",
            "2985a37b5f27500606ad67ca7e8bf1e8",
            "bbbf25ffd0c1a3ad711bbae93c32adc4",
            "18a7a7b04575dd84998f44ee3fded048",
            "c4528a667c1a25baabf39208ff0e3fee",
            "2fed41e53ef4033e2c6c5c7ae995d1ef",
            "ad9212edb08271509c5679b79b52db2a",
            "0efaf840111b6d61e00fd1f00e744003",
            "c5e89e9227767c3923fcacaf47080677",
            "74b45bec67843f6b0adcfabacca29b25",
            "becb3c43c2943a0bde3e9d9c0dda7077",
            "996b232e5eab9ac38f0a047c2641e5fd",
            "af46dd8747ccda93c690926effcc3356",
            "2b02afeaa641ebb7a50cc4f1b1aac0bb",
            "8d8537e22b1661739d23c92ea8b386d6",
            "05f2f8346271f70411895f5041f37261",
            "ae81a10d3731a3d33f07b2c18b444623",
            "4ae709fc86158d1ad050bce254776611",
            "225578fe3a755052bba0c84e220792d3",
            "7a2196392d6c838503f05dc4fe3a3642",
            "33b1601a8d81cabd199404e623770106",
            "6520c74c4af26e108b869fa004e75332",
            "ccd2aa7a37e597597b964c4643dcef1c",
            "77dbe49b80b50ac7b6d1caa1821fcb2d",
            "c98bc838d39fc357ea706531feb4686b",
            "08c9b3b457d8514e49082bc5b3789153",
            "9abe2cd5be3505c2d280bb984d984a1f",
            "ad6c982f0405fd7ba128a96355e8910e",
            "e69e30050989b30b5b1561e451dc6a21"
    };

    /**
     * Public, so code can read or write it directly as well as through isOnRusumed and
     * setOnRusumed.
     */
    public boolean mIsOnRusumed = false;
    public static final String SP_CLOUD_SERVICE_SHIELD = "sp_cloudserviceShield_";
    public static final String SHOW_DEMO = "show_demo";
    public static final String NEED_SHOW_CHANGE_COUNTRY = "NEED_SHOW_CHANGE_COUNTRY";
    public static final String NEED_SHOW_TWO_VERIFICATION = "NEED_SHOW_TWO_VERIFICATION";      //是否需要双重验证
    public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";
    public static final String PRE_USER_NAME = "pre_user_name";
    public static final String IS_LOGIN = "is_login";
    public static final String USER_NAME = "user_name";
    public static final String REAL_USER_NAME = "real_user_name";
    /**
     * USER_PWD, SECURITY_PWD and PASSWORD are all removed by clearPassword, which the constructor
     * calls every time an instance is created.
     */
    public static final String USER_PWD = "user_pwd";
    public static final String SECURITY_PWD = "security_pwd";
    public static final String PASSWORD = "password";
    public static final String OAUTH = "oauth";
    public static final String REGON_INFO = "regon_info";
    public static final String DATE = "date";
    public static final String TODAY_FLOW = "today_flow";
    public static final String MONTH_FLOW = "month_flow";
    public static final String TOTLE_FLOW = "totle_flow";
    public static final String LIMIT_FLOW = "limit_flow";
    public static final String FIRST_USED = "first_used_";
    private static final String FIRST_USED_SCAN = "first_used_scan";
    public static final String IS_MESSAGE_PUSH = "is_message_push";
    public static final String IS_BOOT_RECEIVIE_PUSH = "is_boot_receive_push";
    public static final String IS_DEVICE_UPGRADE_AUTO_DOWNLOAD = "is_device_upgrade_auto_download";
    public static final String DOMAIN_ADDRESS = "domain_address";
    public static final String LANGUAGE_TYPE = "language_type";
    public static final String IS_NET_WARN = "is_net_warn";
    public static final String IS_BIG_IMAGE = "is_big_image";
    public static final String URL_CUSTOM_SERVER = "URL_CUSTOM_SERVER";
    public static final String IS_SAVE_DEV_INFO = "is_save_dev_info";
    public static final String FIRST_USED_MYVIDEOGO = "first_used_myvideogo";
    public static final String FIRST_USED_REMOTEPLAY = "first_used_remote";
    public static final String IS_SHOW_DEVICE_SORT_DOT = "is_show_device_sort_dot";
    public static final String FIRST_USED_TAB_MESSAGE = "first_used_tab_message";
    public static final String FIRST_MINE_PAGE_V3 = "first_mine_page_v3";
    public static final String USER_MICRO_TYPE = "user_micro_type";
    public static final String IS_BIG_CAMERALIST = "is_big_cameralist";
    public static final String LAST_READ_AD = "last_read_ad";
    private static final String FIRST_ADD_MYCAMERA = "first_add_camera";
    public static final String FIRST_SQUARE_COLLECTION = "first_square_collection";
    public static final String FIRST_LIST_INIT = "first_list_init";
    public static final String FIRST_USED_REALPLAY = "first_used_realplay";
    public static final String FIRST_USED_CAMERADETAIL = "first_used_cameradetail";
    public static final String LAST_NOTICE_TIME = "last_notice_time";
    public static final String NEED_SHOW_HC_ISOLATE = "need_show_hc_isolate";  //显示互傳隔離提示dialog

    public static final String NOTICE = "notice";
    public static final String TAB_ADS = "tab_ads";

    public static final String AREA_TEL_CODE = "area_tel_code";
    private static final String TERMINAL_TIP_SHOW = "terminal_tip_show";
    public static final String HAS_SHOW_RATING = "has_show_rating";
    public static final String LAST_SHOW_CHANGE_COUNTRY_TOP_NOTICE_TIME = "LAST_SHOW_CHANGE_COUNTRY_TOP_NOTICE_TIME";
    public static final String CLOUD_DRIVER_STATUS = "CLOUD_DRIVER_STATUS";
    public static final String CLOUD_DRIVER_GRAY = "CLOUD_DRIVER_GRAY";
    public static final String FIRST_ENTER_CLOUD = "FIRST_ENTER_CLOUD";
    public static final String HAS_SHOW_COLLECT_TIP_DIALOG = "HAS_SHOW_COLLECT_TIP_DIALOG";
    public static final String IS_CLOUD_DOWN_FINISH_TIP = "is_cloud_down_finish_tip";
    public static final String FIRST_DEFENCE_MODE = "first_defence_mode";
    public static final String IS_DEFENCE_PLAN_NEW = "is_defence_plan_new";
    public static final String NEED_SHOW_NOTICE = "need_show_notice";
    public static final String IS_TRANSFERRING = "is_transferring";
    public static final String IS_BIND_CAMERA_NEW = "is_bind_camera_new";
    public static final String FIRST_PULL_TO_REFRESH = "first_pull_to_refresh";
    public static final String ISP_SELECT = "isp_select";
    public static final String IS_ISP_AUTO = "is_isp_auto";
    public static final String LOGIN_AREA_TEL_CODE = "LOGIN_AREA_TEL_CODE";
    public static final String CURRENT_AREA_TEL_CODE = "CURRENT_AREA_TEL_CODE";
    public static final String CURRENT_ACCOUNT_TYPE = "CURRENT_ACCOUNT_TYPE";
    //消息免打扰是否被打开
    public static final String NEED_SHOW_MESSAGE_DISTURB = "NEED_SHOW_MESSAGE_DISTURB";
    //消息免打扰设置
    public static final String MESSAGE_DISTURB_VALUE = "MESSAGE_DISTURB_VALUE";
    public static final String PTZ_PROMPT_COUNT = "PTZ_PROMPT_COUNT";
    public static final String REPORT_LAST_TIME = "report_last_time";
    public static final String CHECK_VERSION_LAST_TIME = "check_version_last_time";
    public static final String FILE_PATH = "file_path";
    private static final String IS_AUTO_WIFI_TIPS_FIRST = "is_auto_wifi_tips_first";

    private static final String KEY_HOME_QUESTIONNAIRE_LAST_IDS = "key_home_questionnaire_last_ids";
    public static final String IS_NOTICE_VOICE_NEW = "is_notice_voice_new";
    public static final String IS_NOTICE_VOICE_STRONG = "is_notice_voice_strong";

    public static final String IS_HOME_SMALL_CARD_MODE = "is_home_small_card_mode";
    public static final String HOME_CARD_MODE = "home_card_mode";
    public static final String IS_DEVICE_AUTO_CLICKED = "is_device_auto_clicked";
    public static final String IS_HOME_TOP_EXPANDED = "is_home_top_expanded";
    public static final String IS_SAFE_EXPONENT = "is_safe_exponent";
    public static final String HARD_CODE = "hardwareCode";
    public static final String HARD_NAME = "hardwareName";

    public static final String TEL_NOTIFY_GRAY = "TEL_NOTIFY_GRAY";

    public static final String SAVED_VERSION_NAME = "saved_version_name";
    public static final String SAVED_VERSION_CODE = "saved_version_code";

    private static final String DEFALT_VERSION = "1.0.0.0000";
    // 本次运行期间是否已展示过推送配置提示
    private boolean shownPushInRuntime;
    /**
     * 48 * 60 * 60 * 1000 is computed in int arithmetic and gives 172,800,000 ms. That stays below
     * Integer.MAX_VALUE, so the product does not overflow before it is widened to long. Because
     * the field is public, static and not final, callers can change the interval at runtime.
     */
    public static long sOperationRedisplayInterval = 48 * 60 * 60 * 1000;   //再次弹出的间隔，单位为毫秒(默认两天)
    public static final String CLOSE_OPERATION_POSITION_TIME = "close_operation_position_time";
    public static final String DEVICE_UPGRADE_TIME = "device_upgrade_time";
    public static final String FINGERPRINT_ENABLE = "FINGERPRINT_ENABLE";

    private static final String ISNEEDREVIEW = "is_need_review";
    private static final String CHECK_NEED_REVIEW_TIME = "check_need_review_time";
    private static final String CHECK_NEED_REVIEW_VERSION = "check_need_review_version";

    private String mModifyUserInfoAlarmStr;
    private int cloudserviceShield = -1;

    /**
     * getAccountType falls back to LOGIN_TYPE_PHONE when no account type has been stored.
     */
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_OTHER = 2;

    /**
     * needShowWelcomePage reads this exact key with a default of true. If the key string changes,
     * every install shows the welcome page again, because the old false value sits under the old
     * key.
     */
    private static final String NEED_SHOW_WELCOME_PAGE = "need_show_welcome_page_4_3";

    private static final String NEED_SHOW_ONE_KEY_GUIDE = "need_show_one_key_guide";
    private static final String NEED_SHOW_TIMEBAR_GUIDE = "need_show_timebar_guide";
    private static final String NEED_SHOW_MESSAGE_SWITCH_GUIDE = "need_show_message_switch_guide";
    private static final String NEED_SHOW_WIDGET_GUIDE = "need_show_widget_guide";
    private static final String NEED_SHOW_PUSH_CONFIG_OPT = "need_show_push_config_opt";
    private static final String NEED_SHOW_PERMISSION_LIST_RED = "need_show_permission_list_red";
    private int mMainPageTipDialog;

    private static final String CLOSE_ALARM_PROMPT = "close_alarm_prompt";

    /**
     * 系统root状态
     */
    private static final int kSystemRootStateUnknow = -1;
    /**
     * Together with kSystemRootStateUnknow and kSystemRootStateEnable, these values form a
     * three-state cache for isRootSystem: -1 means not checked yet, 0 means no su binary was found
     * and 1 means one was found.
     */
    private static final int kSystemRootStateDisable = 0;
    private static final int kSystemRootStateEnable = 1;
    private int systemRootState = kSystemRootStateUnknow;
    /**
     * Kept only in memory, so it starts empty in each process that calls init.
     */
    private String cookie = "";

    /**
     * Private, so init is the only way to build an instance. It runs once per process that calls
     * init.
     */
    private LocalInfo(Application application) {
        mApplication = application;
        // 多进程模式
        mSharePreferences = MMKV.mmkvWithID("yszx", MMKV.MULTI_PROCESS_MODE);
        // mEditor must be assigned before clearPassword runs. clearPassword does nothing while the
        // editor is null, and the password keys would then survive.
        mEditor = mSharePreferences.edit();
        // Runs on every construction, so the three password keys are removed from the store at
        // each process start that calls init.
        clearPassword();
        // Each read passes the field's declared default as the fallback. With missing keys the
        // token stays null, the date is empty, the flow counters are 0 and the alarm prompt flag
        // is true.
        mOAuth = mSharePreferences.getString(OAUTH, mOAuth);
        mDate = mSharePreferences.getString(DATE, mDate);
        mTodayFlow = mSharePreferences.getLong(TODAY_FLOW, mTodayFlow);
        mMonthFlow = mSharePreferences.getLong(MONTH_FLOW, mMonthFlow);
        mTotleFlow = mSharePreferences.getLong(TOTLE_FLOW, mTotleFlow);
        mLimitFlow = mSharePreferences.getInt(LIMIT_FLOW, mLimitFlow);
        mCloseAlarmPrompt = mSharePreferences.getBoolean(CLOSE_ALARM_PROMPT, mCloseAlarmPrompt);
    }

    /**
     * Returns null until init has run, and callers must handle that case.
     */
    public static LocalInfo getInstance() {
        return mLocalInfo;
    }

    /**
     * Only the first call creates the instance. Later calls keep the first Application and ignore
     * their argument.
     */
    public static void init(Application application) {
        if (mLocalInfo == null)
            mLocalInfo = new LocalInfo(application);
    }

    public static View getMainTabContent() {
        return mainTabContent;
    }

    /**
     * Static, so the last View stored here is shared by every caller until it is replaced.
     */
    public static void setMainTabContent(View mainTabContent) {
        LocalInfo.mainTabContent = mainTabContent;
    }

    /**
     * The key is "cloud_" plus the device ID; for example, device "A1" uses "cloud_A1". The method
     * returns true until setFirstEnterCloud stores false under that same key.
     */
    public boolean getFirstEnterCloud(String deviceID) {
        return mSharePreferences.getBoolean("cloud_" + deviceID, true);
    }

    public void setFirstEnterCloud(String deviceID) {

        if (null != mEditor) {
            mEditor.putBoolean("cloud_" + deviceID, false);
            mEditor.commit();
        }
    }

    /**
     * Removes all three password keys in one commit. Keys that are already absent cause no error.
     */
    public void clearPassword() {
        if (null != mEditor) {
            mEditor.remove(USER_PWD);
            mEditor.remove(SECURITY_PWD);
            mEditor.remove(PASSWORD);
            mEditor.commit();
        }
    }

    public int getAccountType() {
        return mSharePreferences.getInt(LOGIN_ACCOUNT_TYPE, LOGIN_TYPE_PHONE);
    }

    public void setAccountType(int loginType) {
        if (null != mEditor) {
            mEditor.putInt(LOGIN_ACCOUNT_TYPE, loginType);
            mEditor.commit();
        }
    }

    /**
     * Uses the CURRENT_ACCOUNT_TYPE key, which is separate from LOGIN_ACCOUNT_TYPE.
     * getCurrentAccountType falls back to 0, which matches neither LOGIN_TYPE_PHONE nor
     * LOGIN_TYPE_OTHER.
     */
    public void setCurrentAccountType(int loginType) {
        if (null != mEditor) {
            mEditor.putInt(CURRENT_ACCOUNT_TYPE, loginType);
            mEditor.commit();
        }
    }

    public int getCurrentAccountType() {
        return mSharePreferences.getInt(CURRENT_ACCOUNT_TYPE, 0);
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getContext() {
        return mApplication;
    }

    /**
     * Read straight from the store with a default of 0, because no field caches this value.
     */
    public int getHomeCardMode() {
        return mSharePreferences.getInt(HOME_CARD_MODE, 0);
    }

    public boolean getIsSaveDevInfo() {
        return mIsSaveDevInfo;
    }

    /**
     * The first argument always updates memory. The second decides whether the value is also
     * written under IS_SAVE_DEV_INFO, so passing false leaves the stored value unchanged.
     */
    public void setIsSaveDevInfo(boolean saveDevIfo, boolean isSave) {
        mIsSaveDevInfo = saveDevIfo;
        if (isSave && null != mEditor) {
            mEditor.putBoolean(IS_SAVE_DEV_INFO, saveDevIfo);
            mEditor.commit();
        }
    }

    public boolean getCloseAlarmPrompt() {
        return mCloseAlarmPrompt;
    }

    public void setCloseAlarmPrompt(boolean closeAlarmPrompt) {
        mCloseAlarmPrompt = closeAlarmPrompt;
        if (null != mEditor) {
            mEditor.putBoolean(CLOSE_ALARM_PROMPT, closeAlarmPrompt);
            mEditor.commit();
        }
    }

    /**
     * Calls PrivacyMethod.model() only while the cache is empty. A null or empty result is
     * replaced by "unknow", so after the first call the cache is never empty and model() is not
     * called again for this instance.
     */
    public String getHardwareNameStringResult() {
        if (TextUtils.isEmpty(mHardwareNameStringResult)) {
            mHardwareNameStringResult = PrivacyMethod.model();
            if (mHardwareNameStringResult == null
                    || mHardwareNameStringResult.equalsIgnoreCase("")) {
                mHardwareNameStringResult = "unknow";
            }
        }
        return mHardwareNameStringResult;
    }

    /**
     * Reads CURRENT_AREA_TEL_CODE, which is separate from the LOGIN_AREA_TEL_CODE key behind
     * getAreaTelCode. Both fall back to an empty string.
     */
    public String getCurrentAreaTelCode() {
        return mSharePreferences.getString(CURRENT_AREA_TEL_CODE, "");
    }

    public void setCurrentAreaTelCode(String currentAreaTelCode) {
        if (null != mEditor) {
            mEditor.putString(CURRENT_AREA_TEL_CODE, currentAreaTelCode);
            mEditor.commit();
        }
    }

    public String getAreaTelCode() {
        return mSharePreferences.getString(LOGIN_AREA_TEL_CODE, "");
    }

    public void setAreaTelCode(String areaTelCode) {
        if (null != mEditor) {
            mEditor.putString(LOGIN_AREA_TEL_CODE, areaTelCode);
            mEditor.commit();
        }
    }

    /**
     * Falls back to the FOLLOW_OS code in two cases: when the key is missing, and when the stored
     * value is empty. For example, after setLanguageType(""), this method returns the FOLLOW_OS
     * code and not an empty string.
     */
    public String getLanguageType() {
        String languageType = mSharePreferences.getString(LANGUAGE_TYPE, LanguageType.FOLLOW_OS.getlangCode());
        if (TextUtils.isEmpty(languageType)) {
            languageType = LanguageType.FOLLOW_OS.getlangCode();
        }
        return languageType;
    }

    /**
     * Works only from the static field and does not read the URL_CUSTOM_SERVER key. The first call
     * on a null field stores and returns an empty string.
     */
    public static String getCustomServerUrl() {
        if (null != mCustomServerUrl) {
            return mCustomServerUrl;
        }
        mCustomServerUrl = "";
        return mCustomServerUrl;
    }

    /**
     * Writes the static field as well as the store, so the new URL is visible at once through the
     * static getCustomServerUrl.
     */
    public void setCustomServerUrl(String customServerUrl) {
        mCustomServerUrl = customServerUrl;
        if (null != mEditor) {
            mEditor.putString(URL_CUSTOM_SERVER, mCustomServerUrl);
            mEditor.commit();
        }
    }

    public void setLanguageType(String languageType) {
        if (null != mEditor) {
            mEditor.putString(LANGUAGE_TYPE, languageType);
            mEditor.commit();
        }
    }

    /**
     * Only writes the timestamp; no method here reads LAST_SHOW_CHANGE_COUNTRY_TOP_NOTICE_TIME
     * back.
     */
    public void setLastTopNoticeTime(long currentTime) {
        if (null != mEditor) {
            mEditor.putLong(LAST_SHOW_CHANGE_COUNTRY_TOP_NOTICE_TIME, currentTime);
            mEditor.commit();
        }
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
        if (null != mEditor) {
            mEditor.putString(DATE, date);
            mEditor.commit();
        }
    }

    /**
     * Read straight from the store and returns an empty string when nothing has been saved under
     * HAS_SHOW_RATING.
     */
    public String getLastShowRatingDialog() {
        return mSharePreferences.getString(HAS_SHOW_RATING, "");
    }

    public long getTodayFlow() {
        return mTodayFlow;
    }

    public void setTodayFlow(long todayFlow) {
        mTodayFlow = todayFlow;
        if (null != mEditor) {
            mEditor.putLong(TODAY_FLOW, mTodayFlow);
            mEditor.commit();
        }
    }

    public long getMonthFlow() {
        return mMonthFlow;
    }

    public void setMonthFlow(long monthFlow) {
        mMonthFlow = monthFlow;
        if (null != mEditor) {
            mEditor.putLong(MONTH_FLOW, mMonthFlow);
            mEditor.commit();
        }
    }

    public long getTotleFlow() {
        return mTotleFlow;
    }

    public void setTotleFlow(long totleFlow) {
        mTotleFlow = totleFlow;
        if (null != mEditor) {
            mEditor.putLong(TOTLE_FLOW, mTotleFlow);
            mEditor.commit();
        }
    }

    public int getLimitFlow() {
        return mLimitFlow;
    }

    public void setLimitFlow(int limitFlow) {
        mLimitFlow = limitFlow;
        if (null != mEditor) {
            mEditor.putInt(LIMIT_FLOW, mLimitFlow);
            mEditor.commit();
        }
    }

    public String getPreUserName() {
        return mPreUserName;
    }

    public void setPreUserName(String preUserName) {
        mPreUserName = preUserName;
        if (null != mEditor) {
            mEditor.putString(PRE_USER_NAME, mPreUserName);
            mEditor.commit();
        }
    }

    public long getCurFlow() {
        return mCurFlow;
    }

    /**
     * Unlike the other flow setters, this one only updates memory.
     */
    public void setCurFlow(long curFlow) {
        mCurFlow = curFlow;
    }

    public String getOAuth() {
        return mOAuth;
    }

    public void setOAuth(String oAuth) {
        mOAuth = oAuth;
        if (null != mEditor) {
            mEditor.putString(OAUTH, mOAuth);
            mEditor.commit();
        }
    }

    public boolean isNetWarn() {
        return mIsNetWarn;
    }

    public void setNetWarn(boolean netWarn) {
        mIsNetWarn = netWarn;
        if (null != mEditor) {
            mEditor.putBoolean(IS_NET_WARN, mIsNetWarn);
            mEditor.commit();
        }

    }

    public boolean isBootReceivePush() {
        return mIsBootReceivePush;
    }

    /**
     * The argument is stored as the boot-receive-push flag. isSave controls whether it is also
     * written under IS_BOOT_RECEIVIE_PUSH.
     */
    public void setBootReceivePush(boolean isMessagePush, boolean isSave) {
        mIsBootReceivePush = isMessagePush;
        if (isSave && null != mEditor) {
            mEditor.putBoolean(IS_BOOT_RECEIVIE_PUSH, isMessagePush);
            mEditor.commit();
        }
    }

    /**
     * The SSID string itself is the store key. An SSID that was never saved returns an empty
     * string.
     */
    public String getWifiPassword(String ssid) {
        return mSharePreferences.getString(ssid, "");
    }

    public void setWifiPassword(String ssid, String password) {
        if (null != mEditor) {
            mEditor.putString(ssid, password);
            mEditor.commit();
        }
    }

    public String getRegonText() {
        return regonText;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    /**
     * Updates memory and writes the name under the HARD_NAME key.
     */
    public void setHardwareName(String mHardwareNameString) {
        this.mHardwareNameString = mHardwareNameString;
        if (null != mEditor) {
            mEditor.putString(HARD_NAME, mHardwareNameString);
            mEditor.commit();
        }
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    /**
     * A null location is ignored, which keeps both the previous location and the changed flag. A
     * non-null location replaces the old one and raises the changed flag.
     */
    public void setMyLocation(Location location) {
        if (null != location) {
            mMyLocation = location;
            setLocationChanged(true);
        }
    }

    public boolean getLocationChanged() {
        return mMyLocationChanged;
    }

    public void setLocationChanged(boolean changed) {
        mMyLocationChanged = changed;
    }

    public void setDisplayDeviceUpgrade(boolean isDisplayDeviceUpgrade) {
        mIsDisplayDeviceUpgrade = isDisplayDeviceUpgrade;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCookie() {
        return this.cookie;
    }

    /**
     * Persisted under REPORT_LAST_TIME. The constructor does not reload it, so the getter returns
     * 0 in a new instance until this setter is called.
     */
    public void setmReportLastTime(long mReportLastTime) {
        this.mReportLastTime = mReportLastTime;
        if (null != mEditor) {
            mEditor.putLong(REPORT_LAST_TIME, mReportLastTime);
            mEditor.commit();
        }
    }

    public long getmReportLastTime() {
        return mReportLastTime;
    }

    /**
     * Only updates memory, even though a CHECK_VERSION_LAST_TIME key exists.
     */
    public void setmCheckVersionLastTime(long mCheckVersionLastTime) {
        this.mCheckVersionLastTime = mCheckVersionLastTime;
    }

    public long getmCheckVersionLastTime() {
        return mCheckVersionLastTime;
    }

    @Deprecated
    public int getNavigationBarHeight() {
        return mMainTabStatusBarHeight;
    }

    @Deprecated
    public void setNavigationBarHeight(int mNavigationBarHeight) {
        this.mNavigationBarHeight = mNavigationBarHeight;
    }


    public int getMainTabStatusBarHeight() {
        return mMainTabStatusBarHeight;
    }

    /**
     * Stores whatever value it is given, with no check. Until this is called,
     * getMainTabStatusBarHeight returns -1.
     */
    public void setMainTabStatusBarHeight(int mainTabStatusBarHeight) {
        this.mMainTabStatusBarHeight = mainTabStatusBarHeight;
    }


    /**
     * The width comes first in the arguments but is assigned second. Passing 0 for either
     * dimension makes the matching getter measure the screen again.
     */
    public void setScreenWidthHeight(int screenWidth, int screenHeight) {
        mScreenHeight = screenHeight;
        mScreenWidth = screenWidth;
    }

    /**
     * Returns -1 regardless of any stored ISP selection.
     */
    public int getmIspSelect() {
        return -1;
    }

    /**
     * Measures lazily: while the height is 0, both dimensions are read from the Application's
     * display metrics. For example, after setScreenWidthHeight(1080, 0), this call replaces the
     * width as well.
     */
    public int getScreenHeight() {
        if (mScreenHeight == 0) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            mScreenHeight = dm.heightPixels;
            mScreenWidth = dm.widthPixels;
        }

        return mScreenHeight;
    }

    /**
     * Works like getScreenHeight: when the width is 0, both the width and the height are
     * overwritten from the display metrics.
     */
    public int getScreenWidth() {
        if (mScreenWidth == 0) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            mScreenHeight = dm.heightPixels;
            mScreenWidth = dm.widthPixels;
        }

        return mScreenWidth;
    }

    public String getAddDeviceId() {
        return addDeviceId;
    }

    public void setAddDeviceId(String addDeviceId) {
        this.addDeviceId = addDeviceId;
    }

    public boolean isSoundOpen() {
        return this.isSoundOpen;
    }

    public void setSoundOpen(boolean soundOpen) {
        this.isSoundOpen = soundOpen;
    }

    public boolean isNoticeVoiceStrong() {
        return mIsNoticeVoiceStrong;
    }

    /**
     * Persisted under IS_NOTICE_VOICE_STRONG. The in-memory value starts false in each instance,
     * because the constructor does not reload it.
     */
    public void setNoticeVoiceStrong(boolean noticeVoiceStrong) {
        this.mIsNoticeVoiceStrong = noticeVoiceStrong;
        if (null != mEditor) {
            mEditor.putBoolean(IS_NOTICE_VOICE_STRONG, mIsNoticeVoiceStrong);
            mEditor.commit();
        }
    }

    public boolean isNoticeVoiceNew() {
        return isNoticeVoiceNew;
    }

    public void setNoticeVoiceNew(boolean isNoticeVoiceNew) {
        this.isNoticeVoiceNew = isNoticeVoiceNew;
        if (null != mEditor) {
            mEditor.putBoolean(IS_NOTICE_VOICE_NEW, isNoticeVoiceNew);
            mEditor.commit();
        }
    }

    public boolean isCloudDownFinishTip() {
        return isCloudDownFinishTip;
    }

    public void setCloudDownFinishTip(boolean isCloudFinishTip) {
        this.isCloudDownFinishTip = isCloudFinishTip;
        if (null != mEditor) {
            mEditor.putBoolean(IS_CLOUD_DOWN_FINISH_TIP, isCloudDownFinishTip);
            mEditor.commit();
        }
    }

    public boolean isBindCameraNew() {
        return isBindCameraNew;
    }

    public void setBindCameraNew(boolean isBindCamera) {
        this.isBindCameraNew = isBindCamera;
        if (null != mEditor) {
            mEditor.putBoolean(IS_BIND_CAMERA_NEW, isBindCamera);
            mEditor.commit();
        }
    }

    /**
     * Returns true whatever is stored under IS_ISP_AUTO.
     */
    public boolean isIspAuto() {
        return true;
    }

    public boolean isDefencePlanNew() {
        return defencePlanNew;
    }

    public void setDefencePlanNew(boolean defencePlanNew) {
        this.defencePlanNew = defencePlanNew;
        if (null != mEditor) {
            mEditor.putBoolean(IS_DEFENCE_PLAN_NEW, defencePlanNew);
            mEditor.commit();
        }
    }

    public int getPtzPromptCount() {
        return ptzPromptCount;
    }

    /**
     * Updates the counter and persists it in the same step, so callers should pass the new total
     * and not an increment.
     */
    public void setPtzPromptCount(int ptzPromptCount) {
        this.ptzPromptCount = ptzPromptCount;
        if (null != mEditor) {
            mEditor.putInt(PTZ_PROMPT_COUNT, ptzPromptCount);
            mEditor.commit();
        }
    }

    public boolean isIpcAssociatationChanged() {
        return isIpcAssociatationChanged;
    }

    public void setIpcAssociatationChanged(boolean isIpcAssociatationChanged) {
        this.isIpcAssociatationChanged = isIpcAssociatationChanged;
    }


    public String getModifyUserInfoAlarmStr() {
        return mModifyUserInfoAlarmStr;
    }

    public void setModifyUserInfoAlarmStr(String mModifyUserInfoAlarmStr) {
        this.mModifyUserInfoAlarmStr = mModifyUserInfoAlarmStr;
    }

    public void setLoadingClass(Class<? extends Activity> clazz) {
        loadingClass = clazz;
    }

    public Class<? extends Activity> getLoadingClass() {
        return loadingClass;
    }

    public boolean isBackground() {
        return mBackground;
    }

    public void setBackground(boolean background) {
        mBackground = background;
    }

    public boolean isStopPreconnect() {
        return mStopPreconnect;
    }

    public void setStopPreconnect(boolean stopPreconnect) {
        mStopPreconnect = stopPreconnect;
    }

    public boolean isOnRusumed() {
        return mIsOnRusumed;
    }

    public void setOnRusumed(boolean isOnRusumed) {
        mIsOnRusumed = isOnRusumed;
    }

    public boolean getShowNeedTwoVerifyDialog() {
        return mIsShowNeedTwoVerifyDialog;
    }

    public void setShowNeedTwoVerifyDialog(boolean show) {
        mIsShowNeedTwoVerifyDialog = show;
    }

    public String getCheckNeedReviewVersion() {
        return mCheckNeedReviewVersion;
    }

    public void setCheckNeedReviewVersion(String version) {
        mCheckNeedReviewVersion = version;
        if (null != mEditor) {
            mEditor.putString(CHECK_NEED_REVIEW_VERSION, mCheckNeedReviewVersion);
            mEditor.commit();
        }
    }

    public long getCheckNeedReviewTime() {
        return mCheckNeedReviewTime;
    }

    public void setCheckNeedReviewTime(long time) {
        mCheckNeedReviewTime = time;
        if (null != mEditor) {
            mEditor.putLong(CHECK_NEED_REVIEW_TIME, mCheckNeedReviewTime);
            mEditor.commit();
        }
    }

    public boolean isNeedReview() {
        return isNeedReview;
    }

    public void setRealUserName(String realUserName) {
        this.mRealUserName = realUserName;
    }

    /**
     * true：首次引导   false：非首次
     */
    public boolean needShowWelcomePage() {
        // Missing key means true, so a fresh install shows the welcome page until
        // setShowWelcomePage(false) is called.
        return mSharePreferences.getBoolean(NEED_SHOW_WELCOME_PAGE, true);
    }

    public void setShowWelcomePage(boolean showWelcomePage) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_WELCOME_PAGE, showWelcomePage);
            mEditor.commit();
        }
    }

    //是否显示一键连接引导页面
    public boolean needShowOneKeyGuide() {
        // Like the other guide flags below, this reads the store directly and defaults to true
        // when no value has been written.
        return mSharePreferences.getBoolean(NEED_SHOW_ONE_KEY_GUIDE, true);
    }

    public void setNeedShowOneKeyGuide(boolean showGuide) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_ONE_KEY_GUIDE, showGuide);
            mEditor.commit();
        }
    }


    //是否需要显示小部件引导页面
    public boolean needShowWidgetGuide() {
        return mSharePreferences.getBoolean(NEED_SHOW_WIDGET_GUIDE, true);
    }

    public void setNeedShowWigetGuide(boolean isNeedShowGuide) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_WIDGET_GUIDE, isNeedShowGuide);
            mEditor.commit();
        }
    }

    //是否显示消息通知引导页面
    public boolean needShowSwitchGuide() {
        return mSharePreferences.getBoolean(NEED_SHOW_MESSAGE_SWITCH_GUIDE, true);
    }

    public void setNeedShowSwitchGuide(boolean isNeedShowSwitchGuide) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_MESSAGE_SWITCH_GUIDE, isNeedShowSwitchGuide);
            mEditor.commit();
        }
    }
    //是否显示推送配置提示
    public boolean needShowPushConfigOpt() {
        // The runtime flag is checked first. Once setShownPushInRuntime has been called, this
        // returns false for the rest of the process, whatever the store holds. The stored flag
        // alone decides the result after a restart.
        return  !shownPushInRuntime && mSharePreferences.getBoolean(NEED_SHOW_PUSH_CONFIG_OPT, true);
    }
    public void setShowPushConfigOpt(boolean isNeedShowPushConfigOpt) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_PUSH_CONFIG_OPT, isNeedShowPushConfigOpt);
            mEditor.commit();
        }
    }

    /**
     * Only writes the NEED_SHOW_PERMISSION_LIST_RED key, since no getter for it appears here.
     */
    public void setShowPermissionListRed(boolean needShow) {
        if (null != mEditor) {
            mEditor.putBoolean(NEED_SHOW_PERMISSION_LIST_RED, needShow);
            mEditor.commit();
        }
    }

    @Deprecated
    public void setFingerPrintEnable(boolean enable, String userName) {
        if (null != mEditor) {
            // The key joins the constant, an underscore and the user name; for example, user
            // "user1" gives "FINGERPRINT_ENABLE_user1". A null user name becomes
            // "FINGERPRINT_ENABLE_null".
            mEditor.putBoolean(FINGERPRINT_ENABLE + "_" + userName, enable);
            mEditor.commit();
        }
    }

    /**
     * Only memory is touched. No method here sets the flag back to false, so it lasts until the
     * process ends.
     */
    public void setShownPushInRuntime(){
        shownPushInRuntime = true;
    }


    public boolean isRootSystem(){
        // Returns the cached answer once a check has run, so the file system is probed at most
        // once per instance.
        if(systemRootState == kSystemRootStateEnable){
            return true;
        }else if(systemRootState == kSystemRootStateDisable){
            return false;
        }
        String su="su";
        // Each directory ends with a slash, so appending "su" gives a full path such as
        // "/system/xbin/su".
        String locations[]={"/system/bin/","/system/xbin/","/system/sbin/","/sbin/","/vendor/bin/"};//如果以后出了其他的目录把它加到这里就行了。


        // Stops at the first directory where the su file exists, and caches true before returning.
        for(int i=0;i<locations.length;i++){
            if(new File(locations[i]+su).exists()){
                systemRootState = kSystemRootStateEnable;
                return true;
            }
        }
        // Reached only when none of the paths exist. The false result is cached, so an su binary
        // added later is not noticed by this instance.
        systemRootState = kSystemRootStateDisable;
       return false;
    }

}
