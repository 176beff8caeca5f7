/*
 * Shows the signed-in user's real-name certification and face-data status, and lets the user act
 * on each. Every onResume calls loadUserInfo, which fetches the member record through UserApi,
 * stores it in UserData, and redraws both status rows from UserData. ModifyUserInfoEvent messages
 * of type 4 also update the stored face URL and redraw the face row. Taps go through
 * onViewClicked, where userCertStatus decides whether a real-name tap does anything. The
 * camera-permission flow shares the cameraDialog field across its callbacks and ends by routing to
 * a face enrollment or face update screen based on the stored personUrl.
 */
package com.ys7.sass.account.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.event.ModifyUserInfoEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route path under which other modules can open this screen.
 */
@Route(path = "/account/IdentityAuthActivity")
public class IdentityAuthActivity extends YsBaseActivity {
    @BindView(R.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R.id.tvFace)
    TextView tvFace;
    @BindView(R.id.tvRealNameAuth)
    TextView tvRealNameAuth;
    @BindView(R.id.ysRealNameAuth)
    YsTextView ysRealNameAuth;
    @BindView(R.id.tvFaceFlag)
    TextView tvFaceFlag;
    @BindView(R.id.tvFaceArrow)
    YsTextView tvFaceArrow;
    @BindView(R.id.tvRealNameFlag)
    TextView tvRealNameFlag;
    @BindView(R.id.llRealNameAuth)
    LinearLayout llRealNameAuth;

    /**
     * Request code handed to PermissionHelper for the camera permission request.
     */
    private static final int cameraRequestCode = 2;
    /**
     * Created in initData; it stays null until then, which is why onRequestPermissionsResult
     * checks it before forwarding.
     */
    private PermissionHelper permissionHelper;
    private String pendingAuthData;

    /**
     * Returning true asks the base activity to register for EventBus events, which onMessageEvent
     * depends on.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_identity_auth;
    }

    @Override
    protected void initData() {
        // The helper is built for the CAMERA permission alone.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
    }

    @Override
    protected void initView() {
        // Must run before any update*View call, because those methods write straight into the
        // bound fields.
        ButterKnife.bind(this);
    }

    /**
     * Delivered on the main thread so the face row can be redrawn directly. For type 4, a
     * non-empty content replaces the stored personUrl. An empty content keeps the old URL, but the
     * row is still redrawn from UserData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyUserInfoEvent event) {
        if (event.type == 4) {//面部数据
            if (!TextUtils.isEmpty(event.content)) {//更新
                UserData.setPersonUrl(event.content);
            }
            updateFaceAuthView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class sees the result first, and the helper then resolves its pending callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the status rows reflect changes made on screens opened
        // from here once the user comes back.
        loadUserInfo();
    }

    /**
     * With userCertStatus 0, a tap on llRealNameAuth opens real-name auth and a tap on
     * tvRealNameAuth is ignored. With any other status the reverse holds, and tvRealNameAuth opens
     * the revoke dialog. llFace and tvFace both lead to face auth.
     */
    @OnClick({R.id.llFace, R.id.llRealNameAuth, R.id.tvFace, R.id.tvRealNameAuth})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llFace || view.getId() == R.id.tvFace) {//人脸
            openFaceAuth();
        } else if (view.getId() == R.id.llRealNameAuth) {//实名认证
            if (UserData.getUserBean().userCertStatus == 0)
                openRealNameAuth();
        } else if (view.getId() == R.id.tvRealNameAuth) {
            if (UserData.getUserBean().userCertStatus != 0) {
                showRevokeRealNameDialog();
            }
        }
    }

    private void openRealNameAuth() {
    }

    private void openFaceAuth() {
    }

    private void requestCameraPermission() {
        // The TopDialog explanation is shown only while the camera permission is missing. It is
        // kept in cameraDialog so every callback below can close it; when the permission is
        // already held, cameraDialog is not reassigned here.
        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            cameraDialog = TopDialog.show(this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] permissions) {
                // After a partial grant, the request is repeated with this same callback so the
                // remaining permissions are asked for again.
                permissionHelper.request(this);
            }

            @Override
            public void onPermissionDenied() {
                // setCancelable(false) leaves only the two buttons as ways out. Both buttons close
                // the explanation dialog first. The positive button opens this app's system
                // settings page, and NEW_TASK lets it start as its own task.
                new EzDialog.Builder(IdentityAuthActivity.this)
                        .setTitle(IdentityAuthActivity.this.getResources().getString(R.string.common_permission_request))
                        .setMessage(IdentityAuthActivity.this.getResources().getString(R.string.ys_permission_camera))
                        .setPositiveButton(IdentityAuthActivity.this.getResources().getString(R.string.common_permission_go_setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraDialog != null && cameraDialog.isShowing()) {
                                            cameraDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The "package" URI names this app, so the settings screen
                                        // opens on its details page rather than a general list.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cameraDialog != null && cameraDialog.isShowing()) {
                                    cameraDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Same dialog as onPermissionDenied, shown when the system itself refuses to ask
                // again.
                new EzDialog.Builder(IdentityAuthActivity.this)
                        .setTitle(IdentityAuthActivity.this.getResources().getString(R.string.common_permission_request))
                        .setMessage(IdentityAuthActivity.this.getResources().getString(R.string.ys_permission_camera))
                        .setPositiveButton(IdentityAuthActivity.this.getResources()
                                        .getString(R.string.common_permission_go_setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (cameraDialog != null && cameraDialog.isShowing()) {
                                            cameraDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (cameraDialog != null && cameraDialog.isShowing()) {
                                    cameraDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionGranted() {
                // The explanation dialog is closed before navigating away.
                if (cameraDialog != null && cameraDialog.isShowing()) {
                    cameraDialog.dismiss();
                }
                //跳转
                if (TextUtils.isEmpty(UserData.getUserBean().personUrl)) {//录入人脸
                    ARouter.getInstance().build("/workbench/CameraActivity").navigation();
                } else {//更新人脸
                    ARouter.getInstance().build("/workbench/FaceCollectAgainActivity").withString("personUrl", UserData.getUserBean().personUrl).navigation();
                }
            }
        });
    }

    /**
     * 撤销实名认证
     */
    private void revokeRealNameAuth() {

    }

    /**
     * Package-private field shared by all permission callbacks; it is null until the first time
     * the explanation dialog is shown.
     */
    TopDialog cameraDialog;

    /**
     * Confirmation before revoking: the positive button calls revokeRealNameAuth, and the negative
     * button only dismisses the dialog.
     */
    private void showRevokeRealNameDialog() {
        String messageId = getResources().getString(R.string.ys_unbind_personal_auth_dialog_msg);
        new EzDialog.Builder(this).setTitle(R.string.ys_unbind_personal_auth)
                .setMessage(messageId)
                .setMessageGravity(Gravity.START)
                .setPositiveButton("撤回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        revokeRealNameAuth();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // A waiting dialog is shown; both onError and onNext dismiss it, so it closes on either
        // outcome.
        showWaitingDialog(null);
        UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable e) {
                // Errors leave UserData and both status rows as they were and only show a toast.
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(AccountBaseResponse<UserBean> userRsp) {
                dismissWaitingDialog();
                // A response that is not successful is dropped silently, and the rows keep showing
                // the last saved state.
                if (userRsp.succeed()) {
                    // The record is saved before the redraws, because both update methods read
                    // from UserData rather than from the response.
                    UserData.saveUserBean(userRsp.data);
                    updateRealNameAuthView();
                    updateFaceAuthView();
                }
            }
        });
    }

    private void updateRealNameAuthView() {
        // Only status 0 counts as uncertified; any other value, positive or negative, is drawn as
        // certified.
        if (UserData.getUserBean().userCertStatus == 0) {
            tvRealNameAuth.setText("去认证");
            tvRealNameAuth.setTextColor(getResources().getColor(R.color.ys_c1));

            tvRealNameFlag.setText("待认证");
            tvRealNameFlag.setTextColor(getResources().getColor(R.color.ys_c3));
            tvRealNameFlag.setBackground(getResources().getDrawable(R.drawable.ys_bg_stroke_gray_4dp));
            // In the certified branch ysRealNameAuth becomes INVISIBLE rather than GONE, so the
            // row keeps its width.
            ysRealNameAuth.setVisibility(View.VISIBLE);
        } else {
            tvRealNameAuth.setText("撤回");
            tvRealNameAuth.setTextColor(getResources().getColor(R.color.ys_red));

            tvRealNameFlag.setText("已认证");
            tvRealNameFlag.setTextColor(getResources().getColor(R.color.ys_green));
            tvRealNameFlag.setBackground(getResources().getDrawable(R.drawable.ys_bg_stroke_green_4dp));
            ysRealNameAuth.setVisibility(View.INVISIBLE);
        }
    }

    private void updateFaceAuthView() {
        // TextUtils.isEmpty treats null and "" alike, so a missing URL shows the pending state.
        if (TextUtils.isEmpty(UserData.getUserBean().personUrl)) {
            tvFace.setText("去完善");
            tvFace.setTextColor(getResources().getColor(R.color.ys_c1));

            tvFaceFlag.setText("待完善");
            tvFaceFlag.setTextColor(getResources().getColor(R.color.ys_c3));
            tvFaceFlag.setBackground(getResources().getDrawable(R.drawable.ys_bg_stroke_gray_4dp));
            tvFaceArrow.setVisibility(View.VISIBLE);
            tvFaceArrow.setTextColor(getResources().getColor(R.color.ys_c1));
        } else {
            // Once a face is on record the action text is cleared. The arrow stays visible in both
            // states; only its colour changes, from ys_c1 to ys_c3.
            tvFace.setText("");
            tvFace.setTextColor(getResources().getColor(R.color.ys_red));

            tvFaceFlag.setText("已上传");
            tvFaceFlag.setTextColor(getResources().getColor(R.color.ys_green));
            tvFaceFlag.setBackground(getResources().getDrawable(R.drawable.ys_bg_stroke_green_4dp));
            tvFaceArrow.setVisibility(View.VISIBLE);
            tvFaceArrow.setTextColor(getResources().getColor(R.color.ys_c3));
        }
    }
}
