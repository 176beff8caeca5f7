/*
 * Shows a draggable overlay window that collects log text appended at runtime and keeps it
 * scrolled to the newest line. init must receive the Application before the first getInstance,
 * because the lazily built singleton uses it to get the window service, inflate the layout and
 * wire the listeners. The shared layoutParams hold the window's size and position; the maximize
 * and reset buttons and dragging change them and push them back through updateViewLayout. The
 * isShow flag, set by show and cleared by hide, gates both append and clear, and show needs
 * overlay permission on Android M and later.
 */
package com.ys7.saas.common.http.util;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ys7.saas.common.R;
import com.ys7.saas.tools.SoftKeyboardUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

public class FloatHttpLogManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile FloatHttpLogManager instance;
    /**
     * Set only by init; the constructor dereferences it, so init has to run before the first
     * getInstance.
     */
    private static Application mApplication;
    private WindowManager windowManager;
    private View mView;
    /**
     * True between a successful addView in show and removeView in hide; while false, append drops
     * its text and clear does nothing.
     */
    private boolean isShow = false;
    private WindowManager.LayoutParams layoutParams;
    private TextView tvClose, tvClear, tvContent, tvMax, tvReset;
    private ScrollView scrollView;
    private int screenWidth, screenHeight;
    /**
     * Holds the full log; filtering changes only what the TextView shows, never this buffer.
     */
    private StringBuilder stringBuilder;
    private RelativeLayout rlFilter;
    private EditText editFilter;
    private Button btnFilter;

    private FloatHttpLogManager() {
        windowManager = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        layoutParams = new WindowManager.LayoutParams();
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch modal, so touches outside the window reach the app below and
        // the window takes no key input.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Integer division comes before the multiply: a 1080x1920 screen gives 1080/5*4 = 864 wide
        // and 960 high, placed 100 px from the top-left corner. tvReset restores these same
        // values.
        layoutParams.width = screenWidth / 5 * 4;
        layoutParams.height = screenHeight / 2;
        layoutParams.x = 100;
        layoutParams.y = 100;
        stringBuilder = new StringBuilder();
        initView();
        initListener();
    }

    /**
     * Empties the buffer, then appends an empty string so the TextView is redrawn blank and
     * scrolled.
     */
    private void clear() {
        if (isShow) {
            stringBuilder.delete(0, stringBuilder.length());
            append("");
        }
    }

    /**
     * Keeps only lines containing the marker that TagLogBusiness.VIDEO_COVER also contains and
     * shows them. stringBuilder is left untouched, so reset can bring the full log back.
     */
    private void filterLog() {
        String log = stringBuilder.toString();
        String[] logs = log.split("\n");
        if (logs.length <= 0) return;
        final StringBuilder sbTmp = new StringBuilder();
        String tmp;
        for (int i = 0; i < logs.length; i++) {
            tmp = logs[i];
            if (tmp.contains("封面图")) {
                sbTmp.append(tmp).append("\n");
            }
        }

        // Posting runs setText on the view's UI thread.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                tvContent.setText(sbTmp.toString());
            }
        });

        // Same one-shot scroll to the bottom as in append.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the inner check stops two
     * threads from both constructing it.
     */
    public static FloatHttpLogManager getInstance() {
        if (instance == null) {
            synchronized (FloatHttpLogManager.class) {
                if (instance == null) {
                    instance = new FloatHttpLogManager();
                }
            }
        }
        return instance;
    }

    public static void init(Application application) {
        mApplication = application;
    }

    private void initListener() {
        // Set on the root view, so dragging anywhere on the window moves it.
        mView.setOnTouchListener(new FloatingOnTouchListener());
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

        // Copies the whole buffered log, not the filtered view, by passing it with the clipboard
        // service to PrivacyMethod.setText. Returning false leaves the long click unconsumed.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (stringBuilder != null) {
                    ClipboardManager cmb = (ClipboardManager) mApplication.getSystemService(Context.CLIPBOARD_SERVICE);
                    PrivacyMethod.setText(cmb, stringBuilder.toString());
                    Toast.makeText(mApplication, "已经复制", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        tvMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the screen from the origin, makes the background opaque white and shows
                // the filter bar.
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                layoutParams.x = 0;
                layoutParams.y = 0;
                windowManager.updateViewLayout(mView, layoutParams);
                scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
                rlFilter.setVisibility(View.VISIBLE);
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the constructor's size, position and translucent background and hides
                // the filter bar. Appending nothing re-renders the full buffer over any filtered
                // text.
                layoutParams.width = screenWidth / 5 * 4;
                layoutParams.height = screenHeight / 2;
                layoutParams.x = 100;
                layoutParams.y = 100;
                windowManager.updateViewLayout(mView, layoutParams);
                scrollView.setBackgroundColor(Color.parseColor("#99ffffff"));
                rlFilter.setVisibility(View.GONE);
                append("");
            }
        });

        editFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.showSoftKeyboard(editFilter);
            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterLog();
            }
        });

    }

    private void initView() {

        // Inflated with no parent, because the view becomes the window's root when show adds it.
        mView = LayoutInflater.from(mApplication).inflate(R.layout.common_layout_http_log_float, null);
        tvClose = (TextView) mView.findViewById(R.id.tv_close);
        tvClear = (TextView) mView.findViewById(R.id.tv_clear);
        tvContent = (TextView) mView.findViewById(R.id.tv_content);
        scrollView = (ScrollView) mView.findViewById(R.id.scrollview);
        tvMax = (TextView) mView.findViewById(R.id.tv_max);
        tvReset = (TextView) mView.findViewById(R.id.tv_reset);

        // 过滤，搜索
        rlFilter = (RelativeLayout) mView.findViewById(R.id.rl_filter);
        btnFilter = (Button) mView.findViewById(R.id.btn_filter);
        editFilter = (EditText) mView.findViewById(R.id.edit_filter);
    }

    /**
     * 追加日志
     *
     * @param text
     */
    public void append(String text) {
        // Text that arrives while the window is hidden is dropped, not buffered. No line break is
        // added here, and filterLog splits the buffer on "\n", so callers supply their own line
        // breaks.
        if (isShow) {
            stringBuilder.append(text);
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    tvContent.setText(stringBuilder.toString());
                }
            });
            // Scrolling waits for the layout pass that follows the new text and then runs posted.
            // The listener removes itself, so each append scrolls only once.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    public boolean hasShow() {
        return isShow;
    }

    /**
     * removeView expects mView to be attached; toggle calls this only when hasShow is true. The
     * listener then receives false.
     */
    public void hide() {
        if (windowManager != null) {
            windowManager.removeView(mView);
            isShow = false;
            if (mOnChangeListener != null) {
                mOnChangeListener.onChange(isShow);
            }
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }
    /**
     * Single listener, replaced on each set; it gets the new shown state after show or hide.
     */
    private OnChangeListener mOnChangeListener;
    public interface OnChangeListener {
        void onChange(boolean isShow);
    }

    /**
     * On Android M and later the window is added only with overlay permission; without it nothing
     * happens and isShow stays false. Below M only a toast is shown. toggle calls this only while
     * hidden, so the view is not added twice.
     */
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mApplication)) {
                windowManager.addView(mView, layoutParams);
                isShow = true;
                if (mOnChangeListener != null) {
                    mOnChangeListener.onChange(isShow);
                }
            }
        } else {
            Toast.makeText(mApplication, "安卓版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Below Android M a hidden window stays hidden here without the toast that show would give,
     * because the version is checked before calling show.
     */
    public void toggle() {
        if (instance != null) {
            if (hasShow()) {
                hide();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    show();
                }
            }
        }
    }

    /**
     * Moves the window by the pointer's change since the last event. For example, a down at
     * (300,400) and then a move to (320,390) shift layoutParams by +20 and -10. Raw screen
     * coordinates are used because the window moves under the pointer. Returning false lets the
     * touch continue to the view's own handling.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x, y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int moveX = nowX - x;
                    int moveY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + moveX;
                    layoutParams.y = layoutParams.y + moveY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }
    }

    public interface TagLogBusiness {
        /**
         * Its text contains the marker filterLog matches, so a line that starts with this prefix
         * survives filtering.
         */
        String VIDEO_COVER = "封面图 -- ";
    }

}
