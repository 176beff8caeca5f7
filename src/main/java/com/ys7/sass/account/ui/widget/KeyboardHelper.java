/*
 * Detects the soft keyboard opening and closing in an Activity by tracking the bottom edge of the
 * window's visible display frame on each global layout pass. The constructor switches the window
 * to adjust-resize input mode and locks the Activity to portrait. addLayoutListener and
 * removeLayoutListener attach and detach the layout callback on the content view and should be
 * called in pairs. A bottom edge that moves up is reported as a show, carrying the height it lost.
 * A bottom edge that moves down is reported as a hide, carrying the last height recorded at a
 * show.
 */
package com.ys7.sass.account.ui.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardHelper {

    //记录的布局最下方位置, -1 表示尚未记录
    private int previousBottom = -1;
    //最近一次记录的键盘高度
    private int keyboardHeight = 0;

    private Activity activity;
    private OnKeyboardStatusChangeListener listener;

    /**
     * Example: the first pass records a bottom of 1920. When the keyboard opens the bottom becomes
     * 1100, so keyboardHeight = 820 and onKeyboardShow(820) fires. When the bottom returns to
     * 1920, onKeyboardHide(820) fires.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int bottom = r.bottom;
            //如果记录的最下方位置为-1(第一次布局)或未变化,则更新记录的值并退出
            if (previousBottom == -1 || previousBottom == bottom) {
                previousBottom = bottom;
                return;
            }

            //如果当前最下方位置小于记录的最下方位置, 表示展开
            if (bottom < previousBottom) {
                //记录当前的键盘高度
                keyboardHeight = previousBottom - bottom;
                if(listener != null) {
                    listener.onKeyboardShow(keyboardHeight);
                }
            } else {
                if(listener != null) {
                    // A hide reports the height saved at the last show, not the current
                    // difference. If no show has been seen yet, it reports 0.
                    listener.onKeyboardHide(keyboardHeight);
                }
            }
            //对比后设置最新记录的最下方位置
            previousBottom = bottom;
        }
    };

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
        // 软键盘弹出时调整布局大小
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The orientation is set only when it differs from portrait, which avoids a redundant
        // request.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void addLayoutListener() {
        // Has no effect until the content view exists, so it should be called after the Activity
        // has set its content view.
        activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        // This works only because it passes the same listener instance that was added. Call it
        // before the Activity is destroyed so the observer stops referencing this helper.
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnKeyboardStatusChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }
}
