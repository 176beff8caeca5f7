/*
 * Shows a floating window with an ObjectPreviewLayout of the resumed activity, plus buttons to
 * refresh it, step back within it, and close it. attach registers an MdpLifecycle callback that
 * tracks the resumed activity and rebuilds the preview on each resume while the window is shown.
 * On pause, the reference is cleared only if the window is shown and the reference still points at
 * the activity that is pausing. preview is assigned in bindView, so refresh and back need it to
 * have run. The file also holds two private panel wrappers: one in a full-screen dialog and one in
 * the activity's root frame.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.view.AbsExtView;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.widget.DevOpsPanelView;
import com.ys7.sdk.devops.widget.FillScreenDialog;
import com.ys7.sdk.devops.widget.ObjectPreviewLayout;

import java.lang.ref.WeakReference;

/*
* 内存对象监测
* */
@Deprecated
public class MemoryFloatingManager extends BaseFloating {

    private static MemoryFloatingManager instance;
    private static String TAG = "MemoryFloatingManager";
    /**
     * Assigned in bindView; it stays null until the floating view is bound.
     */
    ObjectPreviewLayout preview;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);


    private MemoryFloatingManager() {
    }

    /**
     * Lazy creation without locking, so it relies on being called from a single thread.
     */
    public static MemoryFloatingManager getInstance() {
        if (instance == null) {
            instance = new MemoryFloatingManager();
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mdp_memory_floating_view;
    }

    /**
     * Needs bindView to have run first, since preview is read without a null check.
     */
    private void refreshPreview(Activity activity) {
        preview.showObject(activity);
    }

    @Override
    public void attach(Application application) {
        super.attach(application);

        MdpLifecycle.getInstance().addCallback(new MdpLifecycle.Callback() {
            @Override
            public void onResumed(Activity activity) {
                // Updated on every resume even while hidden, so the refresh button has an activity
                // once the window appears.
                activityRef = new WeakReference<>(activity);
                // The preview is rebuilt only while the window is shown.
                if (isShowed()) {
                    refreshPreview(activity);
                }
            }

            @Override
            public void onPaused(Activity activity) {
                if (isShowed()) {
                    // The identity check keeps a newer reference: if B's resume has already
                    // replaced it, a late pause of A leaves B in place.
                    clearActivityIfCurrent(activity);
                }
            }
        });
    }

    private void clearActivityIfCurrent(Activity a) {
        if (activityRef.get() == a) {
            activityRef.clear();
        }
    }

    @Override
    protected void bindView(View view) {
        preview = view.findViewById(R.id.objectPreviewLayout);
    }

    @Override
    public void onViewClick(int viewId) {
        // Refresh uses the tracked activity and does nothing after it has been cleared.
        if (viewId == R.id.btn_refresh) {
            Activity activity = activityRef.get();
            if (activity != null) {
                refreshPreview(activity);
            }

        } else if (viewId == R.id.btn_close) {
            hide();
        } else if (viewId == R.id.btn_back) {
            // Back steps within the preview's own navigation and does not leave the window.
            preview.goBack();
        }
    }

    @Override
    protected Class<? extends Activity>[] getExcludedActivities() {
        // LogDetailActivity is the one excluded activity.
        return new Class[]{
                LogDetailActivity.class
        };
    }

    @Override
    public void onViewLongClick(int viewId) {

    }

    /**
     * Wraps a DevOpsPanelView in a FillScreenDialog. update must run before hide or show, since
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
        }
    }

    /**
     * Adds a DevOpsPanelView directly to the activity's root frame, which is held weakly.
     */
    private static class PagePanelView implements AbsExtView {

        DevOpsPanelView panel;

        WeakReference<FrameLayout> frameRef;

        PagePanelView(Activity activity) {
            frameRef = new WeakReference<>(findRootFrame(activity));
        }

        @Override
        public void update() {
            if (frameRef.get() == null) {
                return;
            }
            panel = new DevOpsPanelView(frameRef.get().getContext());
            panel.setBackgroundColor(Color.WHITE);
            // Consumes every touch so nothing beneath the panel receives it.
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
            panel.setFocusable(true);
            panel.setFocusableInTouchMode(true);
            panel.requestFocus();
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void hide() {
            FrameLayout layout = frameRef.get();
            if (layout == null) {
                return;
            }
            if (panel != null) {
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

            try {
                // The panel is removed before it is added so that addView never sees a parented
                // view. On failure the error is logged, hide runs and one more add is tried.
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
         * Returns null when the activity is null or when the decor root lookup or the FrameLayout
         * cast throws.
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
