/*
 * A menu dialog for a YsmpReactActivity, pinned to the bottom of the screen. The static show
 * method always builds and shows it on the main thread, and posts itself there when called from
 * another thread. onCreate inflates the layout and attaches AboutClickListener,
 * ReloadClickListener and CancelClickListener. Each listener holds this dialog so it can dismiss
 * it or restart the activity.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.videogo.ysmp.R;
import com.videogo.ysmp.core.YsmpReactActivity;

import java.util.ArrayList;

public class MiniProgramOptionMenuDialog extends Dialog {
    /**
     * Package-visible so that ReloadClickListener can call restart on it.
     */
    YsmpReactActivity activity;
    private ArrayList excludedTypes;

    private MiniProgramOptionMenuDialog(YsmpReactActivity activity) {
        super(activity, R.style.YsmpBottomDialog);
        this.activity = activity;

        // Puts the window at the bottom edge with no decor padding, at full width and only as tall
        // as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        setCanceledOnTouchOutside(true);
    }

    public static void show(YsmpReactActivity activity,
                            ArrayList<String> excludedTypes) {
        // 如果不是在主线程中，则post到主线程处理
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            MiniProgramOptionMenuDialog menuDialog = new MiniProgramOptionMenuDialog(activity);
            // Set before show(), because the first show() triggers onCreate.
            menuDialog.excludedTypes = excludedTypes;
            menuDialog.show();
        } else {
            // The posted call re-enters show on the main looper's thread, so it takes the first
            // branch.
            new Handler(Looper.getMainLooper()).post(() -> {
                show(activity, excludedTypes);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_miniprogram_menu_radius_dialog);
        /* 配置按钮 */
        findViewById(R.id.llAbout)
                .setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.llReload)
                .setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.cancel_button)
                .setOnClickListener(new CancelClickListener(this));
    }
}
