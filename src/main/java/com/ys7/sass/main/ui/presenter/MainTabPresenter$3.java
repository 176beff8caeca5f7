package com.ys7.sass.main.ui.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.ys7.sass.main.R;
import com.ys7.sass.main.service.DownloadApkService;
import com.ys7.user_sdk.http.response.VersionInfo;

/**
 * Confirm handler of the update dialog. It starts the APK download and replaces the presenter's
 * dialog with a progress dialog, which updateDownloadProgress then updates and closes.
 */
class MainTabPresenter$3 implements DialogInterface.OnClickListener {
	final MainTabPresenter presenter;
	
	final VersionInfo info;
	
	MainTabPresenter$3(MainTabPresenter presenter, VersionInfo info) {
		this.presenter = presenter;
		this.info = info;
	}
	
	public void onClick(DialogInterface dialogInterface, int which) {
		DownloadApkService.start(this.presenter.view.getContext(), this.info.packageUrl, true);
		this.presenter.dialog = new Dialog(this.presenter.view.getContext(), R.style.ysCommonDialog);
		this.presenter.dialog.setContentView(R.layout.dialog_app_update_notice);
		this.presenter.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams attributes = this.presenter.dialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.presenter.dialog.getWindow().setAttributes(attributes);
		this.presenter.progressBar = (ProgressBar)this.presenter.dialog.findViewById(R.id.pb_progressbar);
		// A forced update hides the tip and the OK button, so only
		// updateDownloadProgress can close this dialog.
		if (this.info.isForceUpdate == 1) {
			this.presenter.dialog.findViewById(R.id.tvDownloadTip).setPadding(0, 0, 0, 0);
			this.presenter.dialog.findViewById(R.id.tvTip).setVisibility(View.GONE);
			this.presenter.dialog.findViewById(R.id.btnOk).setVisibility(View.GONE);
		} 
		this.presenter.dialog.findViewById(R.id.btnOk).setOnClickListener(new MainTabPresenter$3$1(this));
		this.presenter.dialog.setOnDismissListener(new MainTabPresenter$3$2(this));
		// Neither back nor a touch outside closes it.
		this.presenter.dialog.setCancelable(false);
		this.presenter.dialog.setCanceledOnTouchOutside(false);
		this.presenter.dialog.show();
	}
}
