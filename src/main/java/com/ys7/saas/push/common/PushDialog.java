/*
 * Shows a push message as an in-app banner that slides down over the current activity's content,
 * then slides back up and removes itself. show builds and attaches the view from the PushData,
 * animates it in and schedules an automatic dismissal. Touches on the banner cancel that timer and
 * let the user drag it upward. On release the banner is dismissed, opens the message's action
 * link, or snaps back and restarts the timer. Every dismissal goes through animDismiss, whose end
 * callback detaches the view.
 */
package com.ys7.saas.push.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.mclient.MClientNavigator;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.push.R;
import com.ys7.saas.push.bean.PushData;

import java.util.HashMap;

public class PushDialog implements View.OnTouchListener {

    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    private static final int MSG_DRUATION = 1000;
    /**
     * Delay in milliseconds before an untouched banner dismisses itself.
     */
    private static final int MSG_DELAY_MILLIS = 3000;
    private static final int WHAT_MSG_DISMISS = 20;


    /**
     * The whole inflated banner; it is added to and removed from the activity, and the show and
     * dismiss animations move it.
     */
    private View contentView;
    /**
     * Inner rl_content view that receives touches and follows the finger during a drag; its
     * measured size sets the swipe thresholds.
     */
    private View dialogView;
    private final PushData pushData;
    /**
     * Content FrameLayout of the activity the banner was added to, kept so removeWindow can detach
     * the banner.
     */
    private FrameLayout root;
    /**
     * downX and downY hold the raw screen coordinates of the last touch-down, used to measure drag
     * and tap distances on release.
     */
    private int downX;

    /**
     * Bound to the looper of the thread that constructs the dialog; every message it receives
     * triggers animDismiss, whatever its code.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animDismiss();
        }
    };
    private int downY;
    /**
     * Maps alarm-type strings to drawable ids; the constructor fills it once, and only CAR_MSG
     * banners read it.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    public PushDialog(PushData data) {
        this.pushData = data;
        initIconMap();
    }

    /**
     * Does nothing unless the banner was created and is still attached, so a second dismissal
     * after removal does no harm. Otherwise it slides contentView from its current offset up by
     * the inner view's height and detaches it when the animation ends.
     */
    private void animDismiss() {
        if (contentView == null || contentView.getParent() == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), -dialogView.getMeasuredHeight());
        animator.setDuration(MSG_DRUATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                removeWindow();
            }

            @Override
            public void onAnimationPause(Animator animator) {
                super.onAnimationPause(animator);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                super.onAnimationRepeat(animator);
            }

            @Override
            public void onAnimationResume(Animator animator) {
                super.onAnimationResume(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }
        });
    }

    /**
     * Slides the banner from one measured height above its place down to zero; the height comes
     * from the measure call in createTitleView, and nothing happens if creation bailed out.
     */
    private void animShow() {
        if (contentView != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getMeasuredHeight(), 0);
            animator.setDuration(MSG_DRUATION);
            animator.start();
        }
    }

    /**
     * Builds nothing when there is no current activity or it is finishing or destroyed, which
     * leaves contentView null and makes both animations no-ops; isDestroyed exists only from API
     * 17, hence the version split.
     */
    private void createTitleView() {
        Activity activity = LifecycleList.getCurrentActivity();
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }

        contentView = View.inflate(activity, R.layout.push_dialog_snackbar, null);
        dialogView = contentView.findViewById(R.id.rl_content);
        ImageView icon = contentView.findViewById(R.id.ivIcon);
        TextView title = contentView.findViewById(R.id.tv_push_title);
        TextView tv_push_content = contentView.findViewById(R.id.tv_push_content);
        title.setText(pushData.getTitle());
        tv_push_content.setText(pushData.getContent());
        // Examples: SYS_MSG with shareType 0 gets the share-key icon, and with the default -1 the
        // default icon; CAR_MSG with alarmType "2001" gets the battery-error icon, and with an
        // alarm type not in the map the common car icon; any other msgType, including an unset 0,
        // gets the error icon.
        if (pushData.getMsgType() == PushData.SYS_MSG) {
            if (pushData.getShareType() == PushData.SHARE_TYPE_KEY) {
                icon.setImageResource(R.drawable.push_msg_share_key);
            } else if (pushData.getShareType() == PushData.SHARE_TYPE_FAMILY) {
                icon.setImageResource(R.drawable.push_msg_share_family);
            } else {
                icon.setImageResource(R.drawable.push_msg_default);
            }
        } else if (pushData.getMsgType() == PushData.CAR_MSG) {
            if (iconMap != null && iconMap.containsKey(pushData.getAlarmType()) && iconMap.get(pushData.getAlarmType()) != null) {
                icon.setImageResource(iconMap.get(pushData.getAlarmType()));
            } else {
                icon.setImageResource(R.drawable.push_car_msg_common);
            }
        } else {
            icon.setImageResource(R.drawable.push_msg_error);
        }

        // A spacer inside the banner is sized to the navigation bar height.
        int navigationBarHeight = AndroidUtil.getNavigationBarHeight(YsCoreSDK.getInstance().getContext());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.findViewById(R.id.space).getLayoutParams();
        params.height = navigationBarHeight;
        // Measuring with unspecified specs gives the banner a measured height before layout, which
        // animShow and animDismiss need for their start and end offsets.
        contentView.measure(0, 0);

        dialogView.setOnTouchListener(this);
        // If the content container is missing, contentView is built but never attached, so
        // animDismiss returns early and removeWindow is never reached.
        root = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (root != null) {
            root.addView(contentView);
        }
    }

    /**
     * Keys are the alarmType strings of car messages, and several keys share one drawable; a code
     * not listed falls back to the common car icon in createTitleView.
     */
    private void initIconMap() {
        iconMap.put("1001", R.drawable.push_car_msg_common);
        iconMap.put("1002", R.drawable.push_car_msg_common);
        iconMap.put("1003", R.drawable.push_car_msg_common);
        iconMap.put("1004", R.drawable.push_car_msg_common);
        iconMap.put("1005", R.drawable.push_car_msg_common);
        iconMap.put("1006", R.drawable.push_car_msg_common);
        iconMap.put("2001", R.drawable.push_car_msg_battery_error);
        iconMap.put("2002", R.drawable.push_car_msg_battery_start_charging);
        iconMap.put("2003", R.drawable.push_car_msg_battery_charging_end);
        iconMap.put("2004", R.drawable.push_car_msg_battery_error);
        iconMap.put("2005", R.drawable.push_car_msg_battery_dianya_abnormal);
        iconMap.put("2006", R.drawable.push_car_msg_battery_hot_abnormal);
        iconMap.put("2007", R.drawable.push_car_msg_battery_dianliu_abnormal);
        iconMap.put("2008", R.drawable.push_car_msg_battery_dianya_abnormal);
        iconMap.put("3001", R.drawable.push_car_msg_4g_error);
        iconMap.put("4001", R.drawable.push_car_msg_bluetooth_error);
        iconMap.put("5001", R.drawable.push_car_msg_location_failed);
        iconMap.put("6001", R.drawable.push_car_msg_fall_down);
        iconMap.put("6002", R.drawable.push_car_msg_liupo);
        iconMap.put("6003", R.drawable.push_car_msg_pengzhuang);
        iconMap.put("7001", R.drawable.push_car_msg_speed_error);
        iconMap.put("7002", R.drawable.push_car_msg_battery_error);
        iconMap.put("7003", R.drawable.push_car_msg_common);
        iconMap.put("8001", R.drawable.push_car_msg_vibrate);
        iconMap.put("8002", R.drawable.push_car_msg_battery_error);
        iconMap.put("8003", R.drawable.push_car_msg_common);
        iconMap.put("8004", R.drawable.push_car_msg_zhongkong_missing);
        iconMap.put("20001", R.drawable.push_car_msg_open);
        iconMap.put("20002", R.drawable.push_car_msg_closed);
        iconMap.put("20003", R.drawable.push_car_msg_locked);
        iconMap.put("20004", R.drawable.push_car_msg_unlock);
        iconMap.put("20005", R.drawable.push_car_msg_shefang);
        iconMap.put("20006", R.drawable.push_car_msg_chefang);
        iconMap.put("upgrade", R.drawable.push_msg_default);
        iconMap.put("operation", R.drawable.push_msg_default);
    }

    private void removeWindow() {
        if (contentView != null) {
            if (root != null) {
                root.removeView(contentView);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // Touch-down cancels the pending auto-dismiss, so the banner stays while the finger is
            // down.
            case MotionEvent.ACTION_DOWN:
                downY = (int) motionEvent.getRawY();
                downX = (int) motionEvent.getRawX();
                mHandler.removeMessages(WHAT_MSG_DISMISS);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only upward movement is applied; a downward drag leaves the inner view where it
                // is.
                int moveY = (int) motionEvent.getRawY();
                int offsetY = moveY - downY;
                if (offsetY < 0) {
                    dialogView.setTranslationY(offsetY);
                }
                break;

            // On release, a drag of more than a quarter of the inner view's height upward, or a
            // quarter of its width sideways, dismisses the banner; for a banner 200 px tall that
            // is an upward drag of more than 50 px.
            case MotionEvent.ACTION_UP:
                // 所有手势判断归集在   ACTION_UP 里 面
                if (Math.abs(dialogView.getTranslationY()) > dialogView.getMeasuredHeight() / 4 || Math.abs(motionEvent.getRawX() - downX) > dialogView.getMeasuredWidth() / 4) {
                    //上滑或横滑手势
                    animDismiss();
                } else if (Math.abs(motionEvent.getRawX() - downX) < 10 && Math.abs(motionEvent.getRawY() - downY) < 10) {
                    //点击手势
                    if (!TextUtils.isEmpty(pushData.getAction()) && LifecycleList.getCurrentActivity() != null) {
                        // A release within 10 px of the touch-down on both axes counts as a tap; a
                        // non-empty action is opened as a VIEW intent limited to this app's own
                        // package.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
                        intent.setData(Uri.parse(pushData.getAction()));

                        // When no activity in the app matches the action link, the tap opens the
                        // main tab activity supplied by the router service instead.
                        if (YsCoreSDK.getInstance().getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                            //app主界面
                            MClientNavigator.MClientService mClientService = ARouterServiceProvider.provide(MClientNavigator.MClientService.class, "/mclient/service");
                            Intent mainTabActivityIntent = mClientService.getMainTabActivityIntent(YsCoreSDK.getInstance().getContext());
                            LifecycleList.getCurrentActivity().startActivity(mainTabActivityIntent);
                        }else {

                            LifecycleList.getCurrentActivity().startActivity(intent);
                        }

                    }
                    // A tap dismisses the banner whether or not an action was opened.
                    animDismiss();
                } else {
                    //还原
                    dialogView.setTranslationY(0);
                    // A release that is neither a swipe nor a tap snaps the banner back and
                    // restarts the full auto-dismiss delay.
                    mHandler.sendEmptyMessageDelayed(WHAT_MSG_DISMISS, MSG_DELAY_MILLIS);
                }
                break;
        }

        // Consuming every event keeps the move and up events of the gesture coming to this
        // listener.
        return true;
    }

    /**
     * createTitleView must build and measure the view before animShow reads its height; the timer
     * starts even if creation bailed out, in which case it only fires a no-op animDismiss.
     */
    public void show() {
        createTitleView();
        animShow();
        mHandler.sendEmptyMessageDelayed(WHAT_MSG_DISMISS, MSG_DELAY_MILLIS);
    }
}
