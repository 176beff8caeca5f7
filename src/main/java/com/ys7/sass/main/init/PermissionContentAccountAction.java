/*
 * Chain step that holds start-up until the personal-information notice has been accepted once. The
 * flag lives in SPUtil under person_auth_is_agree, and when it is already set the step advances at
 * once. Otherwise a non-cancelable dialog built from permission_alter_layout shows a title and
 * content formatted with the app name, and a button press stores the flag and advances.
 */
package com.ys7.sass.main.init;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.R;

public class PermissionContentAccountAction extends AbsAction {

    private final Context context;

    public PermissionContentAccountAction(Context context) {
        this.context = context;
        // Automatic advancing is off; checkAgreement or a dialog button calls startNext.
        setProceedNext(false);
    }

    @Override
    public void execute() {
        checkAgreement();
    }

    private void checkAgreement(){
        // Defaults to false, so a fresh install always sees the dialog.
        boolean isAgree = SPUtil.getBoolean("person_auth_is_agree", false);
        //已同意
        if(isAgree){
            startNext();
        }else{
            //未同意弹框提示
            showPermissionDialog();
        }
    }

    /**
     * 申请权限对话框
     */
    private void showPermissionDialog() {
        View permissionContainer = LayoutInflater.from(context).inflate(R.layout.permission_alter_layout, null);
        TextView titleView = permissionContainer.findViewById(R.id.title);
        TextView contentView = permissionContainer.findViewById(R.id.content);
        String title = context.getResources().getString(R.string.ys_permission_alert_title, AppUtil.getAppName(context));
        String content = context.getResources().getString(R.string.ys_permission_alert_content, AppUtil.getAppName(context));
        titleView.setText(title);
        contentView.setText(content);
        // setCancelable(false) keeps back press and outside taps from closing the dialog, which
        // would leave the chain stalled with no startNext call.
        new EzDialog.Builder(context).setView(permissionContainer).setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Storing the flag before advancing means the dialog is skipped on every
                        // later start.
                        SPUtil.put("person_auth_is_agree", true);
                        startNext();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SPUtil.put("person_auth_is_agree", true);
                        startNext();
                    }
                })
                .create().show();
    }
}
