/*
 * Confirm handler of the upgrade prompt: it starts DownloadApkService with the package URL from
 * activity.versionInfo, then builds and shows a progress dialog that cannot be cancelled. It
 * stores updateDialog and downloadProgress back on the activity, where UploadAppEvent later moves
 * the bar and closes the dialog. versionInfo must therefore be set before this runs.
 */
package com.ys7.sass.main.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ys7.sass.main.R;
import com.ys7.sass.main.service.DownloadApkService;

class SoftwareInfoActivity$4 implements DialogInterface.OnClickListener {

    final SoftwareInfoActivity activity;

    SoftwareInfoActivity$4(SoftwareInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadApkService.start(activity, activity.versionInfo.packageUrl, true);
        activity.updateDialog = new Dialog(activity, R.style.ysCommonDialog);
        activity.updateDialog.setContentView(R.layout.dialog_app_update_notice);
        // Clearing the decor view padding together with WRAP_CONTENT below lets the dialog size
        // itself to its layout.
        activity.updateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0); // 去掉左右上下的黑边
        WindowManager.LayoutParams param = activity.updateDialog.getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        activity.updateDialog.getWindow().setAttributes(param);
        activity.downloadProgress = (ProgressBar) activity.updateDialog.findViewById(R.id.pb_progressbar);
        // For a forced update (isForceUpdate == 1) the tip and the OK button are hidden and the
        // tip padding is removed, so the user has no way to close the dialog. It then closes only
        // through progress events.
        if (activity.versionInfo.isForceUpdate == 1) {
            activity.updateDialog.findViewById(R.id.tvDownloadTip).setPadding(0, 0, 0, 0);
            activity.updateDialog.findViewById(R.id.tvTip).setVisibility(View.GONE);
            activity.updateDialog.findViewById(R.id.btnOk).setVisibility(View.GONE);
        }
        // The listener is attached even when btnOk is hidden; in that case it simply never fires.
        activity.updateDialog.findViewById(R.id.btnOk).setOnClickListener(new SoftwareInfoActivity$4$1(this));
        // With both flags off, the back key and taps outside do nothing, so only btnOk or
        // UploadAppEvent closes the dialog.
        activity.updateDialog.setCancelable(false);
        activity.updateDialog.setCanceledOnTouchOutside(false);
        activity.updateDialog.show();
    }
}
