/*
 * Runs the main developer floating button: a tap opens or closes a full-screen ops panel dialog
 * over the resumed activity, and a long press vibrates and shows a small drop-down menu. The menu
 * can toggle the log floating, filter it to HTTP entries, or open an object preview dialog. The
 * resumed activity comes from an MdpLifecycle callback registered in attach. It is held weakly,
 * replaced on each resume and cleared on each pause, and a pause also closes the panel, so
 * openPanel and openObjectPreview do nothing between a pause and the next resume. The panel is
 * built on the first open and kept in one field until closePanel drops it.
 */
package com.ys7.sdk.devops.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.view.AbsExtView;
import com.ys7.sdk.devops.floating.view.FloatingView;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.VibratorUtil;
import com.ys7.sdk.devops.widget.DevOpsPanelView;
import com.ys7.sdk.devops.widget.FillScreenDialog;
import com.ys7.sdk.devops.widget.ObjectPreviewLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class MdpFloatingManager extends BaseFloating {

    /**
     * Created on first use by getInstance; the constructor is private, so getInstance is the only
     * way in.
     */
    private static MdpFloatingManager instance;
    /**
     * Starts out empty, so get returns null until the first onResumed callback replaces it.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * The ops panel that is currently open. It is created lazily and dropped by closePanel, so
     * the next open builds a new panel against the current activity.
     */
    AbsExtView panel;

    private MdpFloatingManager() {

    }

    /**
     * Builds and updates the panel only when none exists; update must run before show because the
     * dialog is created there and not in the constructor. An existing panel is reused even when a
     * different activity is passed, and a panel already on screen is left as is.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showOpsPanel(Activity activity) {
        if (activity == null) {
            return;
        }
        if (panel == null) {
            panel = new DialogOpsPanelView(activity);
            panel.update();
        }

        if (panel.isShowing()) {
            return;
        }
        panel.show();
    }

    /**
     * Returns false when no panel has been built, so onViewClick takes the open branch in that
     * case.
     */
    private boolean isPanelShowing() {
        if (panel == null) {
            return false;
        }
        return panel.isShowing();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static MdpFloatingManager getInstance() {
        if (instance == null) {
            synchronized (MdpFloatingManager.class) {
                if (instance == null) {
                    instance = new MdpFloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the platform dimension status_bar_height in the android package and returns its
     * size in pixels. In this file only PagePanelView.update uses it.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        Resources resources = DevOps.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mdp_floating_layout;
    }

    @Override
    protected void bindView(View v) {

    }

    @Override
    protected Class<? extends Activity>[] getExcludedActivities() {
        // An empty array, so no activity is excluded by this floating.
        return new Class[]{};
    }

    /**
     * Hides the dialog and then nulls the field, so the next openPanel builds a new panel for the
     * current activity. It does nothing when no panel exists.
     */
    public void closePanel() {
        if (panel != null) {
            panel.hide();
            panel = null;
        }
    }

    public void openPanel() {
        Activity activity = activityRef.get();
        if (activity != null) {
            showOpsPanel(activity);
        }
    }

    /**
     * Opens an object preview dialog over the resumed activity. Like openPanel, it does nothing
     * while no activity is resumed.
     */
    public void openObjectPreview() {
        Activity activity = activityRef.get();
        if (activity != null) {
            showMemoryDialog(activity);
        }
    }

    @Override
    public void attach(Application application) {
        // Each call to attach adds one more callback to MdpLifecycle, because addCallback appends
        // to a list and never removes.
        super.attach(application);
        MdpLifecycle.getInstance().addCallback(new MdpLifecycle.Callback() {
            @Override
            public void onResumed(Activity activity) {
                // A new reference object is made because onPaused cleared the previous one.
                activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onPaused(Activity activity) {
                // The panel is closed first, so a dialog tied to the activity that is leaving is
                // dismissed and dropped rather than shown again later.
                closePanel();
                activityRef.clear();
            }
        });
    }

    @Override
    public void onViewClick(int viewId) {
        // Only the floating button id is handled; any other id is ignored.
        if (viewId == R.id.mdp_floating) {
            // The cast assumes floatingView is a FloatingView. While the current activity is
            // excluded, a tap does nothing.
            if (((FloatingView) floatingView).isCurrentExcluded()) {
                return;
            }
            // Toggle: a second tap on the button closes a panel opened by the first.
            if (isPanelShowing()) {
                closePanel();
            } else {
                openPanel();
            }
        }
    }

    @Override
    public void onViewLongClick(int viewId) {
        // The vibration runs before the menu appears.
        VibratorUtil.getInstance().vibrate();
        // 点击弹出pop window，显示查看一些当前状态。
        showMenuPopup(floatingView.getView());
    }

    /**
     * Inflates the menu without a parent and sizes the window to the measured content. It returns
     * the window so a caller can dismiss it.
     */
    public PopupWindow showMenuPopup(View anchor) {
        View popupView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.mdp_float_popup_view, null);
        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the measured size is the
        // content's natural size, which the next line uses for the window.
        popupView.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
        // This listener removes itself on its first layout pass and does nothing else.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Each menu item dismisses the popup before it acts, so the menu does not stay over the
        // result.
        popupView.findViewById(R.id.log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DevOps.toggleLogFloating();
            }
        });
        popupView.findViewById(R.id.http_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Sets the log floating filter to the single type "HTTP" and passes null for the
                // other three arguments.
                DevOps.setLogFloatingFilter(Arrays.asList("HTTP"), null, null, null);
            }
        });
        // Opens the preview through openObjectPreview, so it does nothing while no activity is
        // resumed.
        popupView.findViewById(R.id.object).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openObjectPreview();
            }
        });
        // With outside touches enabled, a background drawable lets a tap outside the popup dismiss
        // it, since older platform versions need a background for that.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Not focusable, so the popup does not take key input from the window beneath it.
        popupWindow.setFocusable(false);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        // The popup drops down below the anchor, which is the floating view on a long press.
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * Unlike the panel, a new MemoryDialogView is built on each call and not kept, so each open
     * shows a freshly built preview.
     */
    private void showMemoryDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        MemoryDialogView dialogView = new MemoryDialogView(activity);
        dialogView.update();

        if (dialogView.isShowing()) {
            return;
        }
        dialogView.show();
    }

    /**
     * Wraps a DevOpsPanelView in a FillScreenDialog. update must run before hide or show, because
     * both read dialog without a null check.
     */
    private static class DialogOpsPanelView implements AbsExtView {

        DevOpsPanelView panel;
        FillScreenDialog dialog;
        WeakReference<Activity> activityRef;

        DialogOpsPanelView(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void update() {
            if (activityRef.get() == null) {
                return;
            }
            panel = new DevOpsPanelView(activityRef.get());
            panel.setBackgroundColor(Color.WHITE);
            // Choosing any plugin dismisses the dialog.
            panel.setPluginClickListener(plugin -> hide());
            dialog = new FillScreenDialog(activityRef.get());
            dialog.setContentRoot(panel);
        }

        @Override
        public void hide() {
            // Dismisses only; the panel and dialog are kept so a later show can reuse them.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }
            return dialog.isShowing();
        }

        @Override
        public void show() {
            // Once the activity has been collected, show does nothing.
            if (activityRef.get() == null) {
                return;
            }

            if (dialog.isShowing()) {
                return;
            }

            dialog.show();
        }
    }

    /**
     * Same shape as DialogOpsPanelView, with an ObjectPreviewLayout as the dialog content. update
     * must run before show or hide.
     */
    private static class MemoryDialogView implements AbsExtView {

        ObjectPreviewLayout preview;
        FillScreenDialog dialog;
        WeakReference<Activity> activityRef;

        MemoryDialogView(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void update() {
            if (activityRef.get() == null) {
                return;
            }
            preview = new ObjectPreviewLayout(activityRef.get());
            preview.setBackgroundColor(Color.WHITE);
            dialog = new FillScreenDialog(activityRef.get());
            dialog.setContentRoot(preview);
        }

        @Override
        public void hide() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            if (dialog == null) {
                return false;
            }
            return dialog.isShowing();
        }

        @Override
        public void show() {
            if (activityRef.get() == null) {
                return;
            }

            if (dialog.isShowing()) {
                return;
            }

            dialog.show();
            // The preview is filled after the dialog is on screen, with the held activity passed
            // to showObject.
            preview.showObject(activityRef.get());
        }
    }

    /**
     * Puts a DevOpsPanelView straight into the activity's root frame instead of a dialog. Whether
     * it is showing is judged by window attachment.
     */
    private static class PagePanelView implements AbsExtView {

        DevOpsPanelView panel;

        WeakReference<FrameLayout> frameRef;

        PagePanelView(Activity activity) {
            // The frame is held weakly. A null frame makes update, hide and show all return early.
            frameRef = new WeakReference<>(findRootFrame(activity));
        }

        @Override
        public void update() {
            if (frameRef.get() == null) {
                return;
            }
            panel = new DevOpsPanelView(frameRef.get().getContext());
            panel.setBackgroundColor(Color.WHITE);
            // Returning true consumes every touch on the panel, so touches do not fall through to
            // views beneath it in the frame.
            panel.setOnTouchListener((v, event) -> true);
            panel.setExitClickListener(v -> hide());
            panel.setPluginClickListener(plugins -> hide());
            // The back key closes the panel only while it is attached; otherwise the key is passed
            // on.
            panel.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                    hide();
                    return true;
                }
                return false;
            });
            // The panel must hold focus for the key listener above to receive the back key.
            panel.setFocusable(true);
            panel.setFocusableInTouchMode(true);
            panel.requestFocus();
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.topMargin = MdpFloatingManager.getStatusBarHeight();
        }

        @Override
        public void hide() {
            FrameLayout layout = frameRef.get();
            if (layout == null) {
                return;
            }
            if (panel != null) {
                // Removes the panel only when it is attached; a detached panel is left as is.
                if (ViewCompat.isAttachedToWindow(panel)) {
                    layout.removeView(panel);
                }
            }
        }

        @Override
        public boolean isShowing() {
            if (panel == null) {
                return false;
            }
            return ViewCompat.isAttachedToWindow(panel);
        }

        @Override
        public void show() {
            FrameLayout layout = frameRef.get();
            if (layout == null) {
                return;
            }

            // The panel is removed before it is added, because addView throws
            // IllegalStateException for a view that still has a parent. On any failure the error
            // is logged, hide runs and one more add is tried, and a second failure is only logged.
            try {
                if (ViewCompat.isAttachedToWindow(panel)) {
                    return;
                }
                layout.removeView(panel);
                layout.addView(panel);
            } catch (Exception e) {
                YLog.error("YLOG", MdpFloatingManager.class.getSimpleName(), e);
                try {
                    hide();
                    layout.addView(panel);
                } catch (Exception e2) {
                    YLog.error("YLOG", MdpFloatingManager.class.getSimpleName(), e2);
                }
            }
        }

        /**
         * Casts the decor view's root to FrameLayout. If the lookup or the cast throws, the stack
         * trace is printed and null is returned.
         */
        private FrameLayout findRootFrame(Activity activity) {
            FrameLayout contentFrame = null;
            if (activity == null) {
                return null;
            }
            try {
                View contentView = activity.getWindow().getDecorView().getRootView();
                contentFrame = (FrameLayout) contentView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return contentFrame;
        }
    }
}
