/*
 * A profile-editing screen that shows and changes the signed-in user's nickname, avatar and
 * invite-confirm setting. The cached bean in UserData is the shared state: each screen update
 * reads it, and each successful server call writes it before refreshing views. On start it fetches
 * member info from the server and refreshes the nickname and avatar. An avatar change starts with
 * a gallery-or-camera dialog, each path gated by a PermissionHelper whose request code comes back
 * through onRequestPermissionsResult. Picked or captured images go through UCrop, are uploaded,
 * and the returned URL is saved with modifyUserInfo. Every network call shows the waiting dialog
 * first and dismisses it in both onError and onNext.
 */
package com.ys7.saas.mine.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;
import com.ys7.saas.common.core.event.ModifyUserInfoEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TextCircleImageView;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.BitmapUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.common.core.util.ImageUtil;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.saas.common.core.util.PhotoUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.saas.common.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.saas.mine.ui.widget.ModifyNicknameDialog;
import com.ys7.sass.account.util.UserData;
import com.ys7.saas.tools.FileUtils;
import com.ys7.saas.tools.SDCardUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;
import com.ys7.user_sdk.http.response.UpLoadPicInfoResponse;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this exact path string, so callers must build the same string.
 */
@Route(path = "/mie/AlertPersonalActivity")
public class AlertPersonalActivity extends YsBaseActivity {

    /**
     * ButterKnife fills these fields when bind runs; the annotations use R2 ids because annotation
     * values must be compile-time constants.
     */
    @BindView(R2.id.ivUserHead)
    TextCircleImageView ivUserHead;
    @BindView(R2.id.tvRealNameAuth)
    TextView tvRealNameAuth;
    @BindView(R2.id.llTelePhone)
    LinearLayout llphone;
    @BindView(R2.id.add_enterprise_need_comfirm)
    TextView addEnterpriseNeedComfirm;
    @BindView(R2.id.tvFace)
    TextView tvFace;
    @BindView(R2.id.tvFaceTip)
    TextView tvFaceTip;
    @BindView(R2.id.llFace)
    LinearLayout llFace;
    @BindView(R2.id.ysRealNameAuth)
    YsTextView ysRealNameAuth;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    @BindView(R2.id.arrow_2)
    YsTextView ysArrow2;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvNickName)
    TextView tvNickName;
    @BindView(R2.id.llHead)
    LinearLayout llHead;
    @BindView(R2.id.llNickName)
    LinearLayout llNickName;
    @BindView(R2.id.llRealNameAuth)
    LinearLayout llRealNameAuth;
    @BindView(R2.id.tvGender)
    TextView tvGender;
    @BindView(R2.id.tvbirth)
    TextView tvbirth;
    /**
     * The switch's clicks are handled by AlertPersonalActivity$1, attached in initData, not by
     * onViewClicked.
     */
    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    /**
     * This view is filled only by showPhoneNumber, which runs when a type 5 event arrives with a
     * non-empty mobile.
     */
    @BindView(R2.id.tvTelePhone)
    TextView tvTelePhone;


    /**
     * Created in initData with PERMISSION_REQUEST_CODE for the camera plus storage permissions;
     * used by the take-photo path.
     */
    private PermissionHelper cameraPermissionHelper;

    /**
     * storagePermissionHelper is created in initData with STORAGE_PERMISSION_REQUEST_CODE and
     * gates the gallery path.
     */
    private PermissionHelper storagePermissionHelper, mediaPermissionHelper;

    /**
     * Built lazily on first use, then reused for later taps.
     */
    private ChoosePhotoTypeDialog photoTypeDialog;

    private ModifyNicknameDialog nicknameDialog;

    /**
     * A banner shown while a permission prompt is pending; it is reassigned on each request and
     * dismissed in every callback branch.
     */
    TopDialog permissionDialog;

    /**
     * Each of these codes selects a branch in onActivityResult's switch, together with
     * UCrop.REQUEST_CROP and the literal codes 1 and 4 handled there.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int REQUEST_ZOOM = 1003;
    private static final int REQUEST_CROP = 1004;
    /**
     * These must equal the codes given to the two helpers in initData, because
     * onRequestPermissionsResult routes results by comparing against them.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 3;
    /**
     * The camera capture and the zoom step both use this name. onCameraResult reads the photo back
     * from FileUtil.getImageFileDir() plus "/" plus this name, so the places must agree.
     */
    private final String avatarFileName = "avatar.jpg";//拍照头像
    /**
     * Computed once at construction. uploadCroppedHead writes the resized avatar here and then
     * uploads this same file.
     */
    private String tempFilePath = FileUtil.getImageFileDir() + FileUtil.TEMP_FILE_NAME;

    /**
     * Passed to submitUserInfo when the new avatar URL is saved.
     */
    private static final int MODIFY_HEAD_TYPE = 3;


    public AlertPersonalActivity() {
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


    /**
     * The phone number is shown only through PhoneUtil.maskPhone, never as stored.
     */
    private void showPhoneNumber() {
        tvTelePhone.setText(PhoneUtil.maskPhone(UserData.getUserBean().phone));
    }

    /**
     * Nicknames longer than 15 characters are cut and given "...". For example, a 20-character
     * name shows its first 15 characters followed by "...", 18 characters in all. The nickName
     * must be non-null here.
     */
    private void showNickName() {
        if(UserData.getUserBean().nickName.length() > 15){
            tvNickName.setText(UserData.getUserBean().nickName.substring(0, 15) + "...");
        }else {
            tvNickName.setText(UserData.getUserBean().nickName);
        }
    }

    /**
     * Only the nickname and avatar are refreshed; the phone row is filled separately by the type 5
     * event.
     */
    private void refreshUserInfoViews() {
        showNickName();
        loadHeadImage();
    }


    /**
     * Keeps whether joining an enterprise needs the user's confirmation in the profile, and shows
     * it on the switch.
     */
    public void setInviteConfirmState(int state) {
        // The cached bean is changed in place and then saved, so later reads of UserData see the
        // new value. The switch shows opened only for 1; any other value shows it closed.
        UserData.getUserBean().isInviteConfirm = state;
        UserData.saveUserBean(UserData.getUserBean());
        swTerminal.setOpened(state == 1);
    }


    /**
     * The gallery and camera branches follow the same pattern. If permissions are missing, a
     * banner appears, permission is requested, and denial offers the app settings page. Once
     * granted, the picker or camera opens with its request code.
     */
    private void showPhotoTypeDialog() {
        if (photoTypeDialog == null) {
            photoTypeDialog = new ChoosePhotoTypeDialog(this, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onSelectPhoto() {
                    // Both storage permissions must already be held to skip the request.
                    if (!storagePermissionHelper.checkSelfPermission(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        // The banner explains the request while the system prompt is up.
                        permissionDialog = TopDialog.show(AlertPersonalActivity.this, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));
                        storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {
                                // When only some permissions were granted, the same callback asks
                                // again for the rest. "this" here is the anonymous callback, not
                                // the activity.
                                storagePermissionHelper.request(this);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // Denial shows a non-cancelable dialog whose positive button leads
                                // to settings. Both buttons dismiss the banner and the dialog.
                                new EzDialog.Builder(AlertPersonalActivity.this)
                                        .setTitle(getResources().getString(R.string.ez_saas_mine_personal_perssion_apply))
                                        .setMessage(getResources().getString(R.string.ys_permission_no_storage))
                                        .setPositiveButton(R.string.ez_saas_mine_alert_personal_go_set, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();

                                                // Opens this app's details page in system settings,
                                                // identified by a package URI built from
                                                // getPackageName().
                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false)
                                        .create().show();
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                new EzDialog.Builder(AlertPersonalActivity.this)
                                        .setTitle(getResources().getString(R.string.ez_saas_mine_personal_perssion_apply))
                                        .setMessage(getResources().getString(R.string.ys_permission_no_storage))
                                        .setPositiveButton(R.string.ez_saas_mine_alert_personal_go_set, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();

                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false).create().show();
                            }

                            @Override
                            public void onPermissionGranted() {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                // The gallery result returns as REQUEST_GALLERY, and
                                // onActivityResult passes the picked URI to startUCrop.
                                PhotoUtil.gotoPhoneFile(AlertPersonalActivity.this, REQUEST_GALLERY);
                            }
                        });
                    } else {
                        // The permissions are already held, so the gallery opens directly without
                        // the banner.
                        PhotoUtil.gotoPhoneFile(AlertPersonalActivity.this, REQUEST_GALLERY);
                    }
                }

                @Override
                public void onTakePhoto() {
                    // All three permissions are needed: the camera, plus storage for the photo
                    // file.
                    if (!cameraPermissionHelper.checkSelfPermission(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        permissionDialog = TopDialog.show(AlertPersonalActivity.this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                        cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {
                                cameraPermissionHelper.request(this);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // The message names both camera and storage here, while the
                                // denied-by-system branch below names only the camera.
                                new EzDialog.Builder(AlertPersonalActivity.this)
                                        .setTitle(getResources().getString(R.string.ez_saas_mine_personal_perssion_apply))
                                        .setMessage(getResources().getString(R.string.ys_permission_camera_storage))
                                        .setPositiveButton(R.string.ez_saas_mine_alert_personal_go_set, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false).create().show();
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                new EzDialog.Builder(AlertPersonalActivity.this)
                                        .setTitle(getResources().getString(R.string.ez_saas_mine_personal_perssion_apply))
                                        .setMessage(getResources().getString(R.string.ys_permission_camera))
                                        .setPositiveButton(R.string.ez_saas_mine_alert_personal_go_set, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false).create().show();
                            }

                            @Override
                            public void onPermissionGranted() {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                // The photo is captured under avatarFileName, and the result
                                // returns as REQUEST_CAMERA, which leads to onCameraResult.
                                PhotoUtil.gotoPhotograph(AlertPersonalActivity.this, REQUEST_CAMERA, avatarFileName);
                            }
                        });
                    } else {
                        // The permissions are already held, so the camera opens directly.
                        PhotoUtil.gotoPhotograph(AlertPersonalActivity.this, REQUEST_CAMERA, avatarFileName);
                    }
                }
            });
        }
        photoTypeDialog.show();
    }

        /**
         * Like the photo dialog, this one is created once and reused.
         */
        private void showModifyNicknameDialog() {
            if (nicknameDialog == null) {
                nicknameDialog = new ModifyNicknameDialog(this, new ModifyNicknameDialog.OnClickModifyNickname() {
                    @Override
                    public void onConfirm(String nickname_modify) {
                        // TextUtils.isEmpty rejects null and "", but a name of only spaces, such
                        // as " ", passes to the server.
                        if (TextUtils.isEmpty(nickname_modify)) {
                            ToastUtils.toast(getResources().getString(R.string.ez_saas_mine_modify_personInfo_nickname_hint));
                            return;
                        }
                        // The request only starts here, and the dialog closes without waiting. The
                        // outcome is shown by updateNickname's callback.
                        updateNickname(nickname_modify);
                        nicknameDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        nicknameDialog.dismiss();
                    }
                });
            }
            nicknameDialog.show();
        }

    private void deleteTempImages() {
        File file = new File(ImageUtil.getPicturePath(avatarFileName));
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file1 = new File(tempFilePath);
        try {
            if (file1.exists()) {
                file1.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryUserInfo() {
        // On success the server's bean replaces the whole cached bean and the nickname and avatar
        // are redrawn. A failed response only dismisses the dialog and leaves the cache as it was.
        showWaitingDialog(null);
        UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(AccountBaseResponse<UserBean> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    UserData.saveUserBean(response.data);
                    refreshUserInfoViews();
                }
            }
        });
    }

    private void loadHeadImage() {
        // When there is an avatar URL, Glide loads it with the default head image as placeholder
        // and error image. Otherwise the default image is loaded directly, so the view always gets
        // the same circular treatment.
        if (UserData.getUserBean().headerImage != null && !TextUtils.isEmpty(UserData.getUserBean().headerImage)) {
            RequestBuilder<Drawable> builder = Glide.with(this).load(UserData.getUserBean().headerImage);
            RequestOptions options =
                    RequestOptions
                            .placeholderOf(R.drawable.mine_head_defout)//图片初始化
                            .error(R.drawable.mine_head_defout);//图片加载出错
            // CircleCrop is applied as a separate bitmap transform after the placeholder and error
            // options.
            builder.apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(this).load(R.drawable.mine_head_defout);
            RequestOptions options =
                    RequestOptions
                            .placeholderOf(R.drawable.mine_head_defout)//图片初始化
                            .error(R.drawable.mine_head_defout);//图片加载出错
            builder.apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
        }
        // Alpha 00 makes both colors fully transparent, so the widget's own text and background do
        // not show over the loaded image.
        ivUserHead.setTextColor("#00ffffff");
        ivUserHead.setBackgroundViewColor("#00ffffff");
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields used by the rest of the class.
        ButterKnife.bind(this);

    }


    /**
     * Runs on the main thread because the branches touch views and the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyUserInfoEvent event) {
        switch (event.type) {
            // Type 4 stores a non-empty content string with UserData.setPersonUrl; an empty string
            // is ignored.
            case 4:
                if (!TextUtils.isEmpty(event.content)) {
                    UserData.setPersonUrl(event.content);
                }
                break;
            // Type 5 shows the masked phone only when the cached mobile is non-empty. Type 6,
            // which this activity posts after saves, and all other types fall through to default.
            case 5:
                if(!TextUtils.isEmpty(UserData.getUserBean().mobile)){
                    showPhoneNumber();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The super call runs first. Each result goes to the helper that asked with its request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2 and 3 are the only ones forwarded. Any other code is left to the super call, and
        // a helper that is still null is skipped.
        if (cameraPermissionHelper != null && requestCode == PERMISSION_REQUEST_CODE) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (storagePermissionHelper != null && requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Ids are compared with if/else on R.id because library R ids are not constants. llTelePhone
     * and llFace match no branch, so tapping them does nothing.
     */
    @OnClick({R2.id.llHead, R2.id.llNickName, R2.id.llTelePhone, R2.id.ivUserHead, R2.id.llbirth, R2.id.llGender, R2.id.llFace, R2.id.llIdentityAuth})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivUserHead) {
            // tapping the avatar itself does nothing
        } else if (id == R.id.llHead) {
            showPhotoTypeDialog();
        } else if (id == R.id.llNickName) {
            showModifyNicknameDialog();
        } else if (id == R.id.llbirth || id == R.id.llGender) {
            // gender and birthday are not editable here
        } else if (id == R.id.llIdentityAuth) {
            // Opens the identity screen by route string through ARouter. No result comes back to
            // this activity.
            ARouter.getInstance().build("/account/IdentityAuthActivity").navigation();
        }
    }

    @Override
    protected void initData() {
        // The permission arrays here match the ones the photo dialog checks, and the request codes
        // match onRequestPermissionsResult. Both helpers must exist before the photo dialog's
        // callbacks use them.
        cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        storagePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        // The server fetch starts here, and its callback fills the nickname and avatar.
        queryUserInfo();

        // The wrapper listener sends taps through SingleClickAspect, and then flips the stored
        // invite-confirm flag.
        swTerminal.setOnClickListener(new AlertPersonalActivity$1(this));
        arrowLeftRight(ysArrow1);
        arrowLeftRight(ysArrow2);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first; then the branch is chosen by requestCode.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The camera result is handled only when resultCode is RESULT_OK. A missing or unreadable
            // file surfaces as an IOException in onCameraResult and is only logged.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    onCameraResult(data);
                }
                break;
            case REQUEST_GALLERY:
                // The gallery branch needs both RESULT_OK and a non-null intent, because the
                // picked image URI comes from data.getData().
                if (resultCode == RESULT_OK && data != null) {
                    startUCrop(data.getData());
                }
                break;
            case REQUEST_ZOOM:
                // The zoom result reaches cropPickedImage only on RESULT_OK.
                if (resultCode == RESULT_OK) {
                    cropPickedImage(data);
                }
                break;
            case REQUEST_CROP:
                // Unlike REQUEST_ZOOM, this branch does not check resultCode. cropPickedImage
                // still stops when data is null.
                cropPickedImage(data);
                break;
            // Code 4 acts only when the intent carries the int extra "result" equal to 1; a
            // missing extra reads as 0 and is ignored. A URI in the result is read as a bitmap and
            // uploaded. With no URI, it starts a zoom step instead, returning as REQUEST_ZOOM, but
            // only when the SD card is mounted.
            case 4:
                if(data != null) {
                    if(data.getIntExtra("result",0) == 1) {
                        Bitmap bitmap;
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                if (bitmap != null) {
                                    uploadCroppedHead(bitmap);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!SDCardUtil.isSdCardMounted()) {
                                return;
                            }
                            // The zoom result arrives under REQUEST_ZOOM and is handled by
                            // cropPickedImage.
                            PhotoUtil.startphotoZoom(this,REQUEST_ZOOM, avatarFileName, 1, 1, 180, 180);
                        }
                    }
                }
                break;
            // UCrop returns its cropped file's URI in the result intent. This is the last step of
            // both the gallery and the camera paths.
            case UCrop.REQUEST_CROP:
                // no result when the crop screen is left without saving
                if (resultCode == RESULT_OK && data != null) {
                    Log.i("TAG", "onActivityResult: " + UCrop.getOutput(data));
                    // The output URI is turned back into a file path, and that file is uploaded
                    // directly, without the 180x180 resize used by uploadCroppedHead.
                    uploadHeadFile(new File(UCrop.getOutput(data).getPath()));
                }
                break;
            // Code 1 redraws the nickname and avatar from the cache and posts a type 1 event with
            // empty content. It does this regardless of resultCode.
            case 1:
                showNickName();
                loadHeadImage();
                EventBus.getDefault().post(new ModifyUserInfoEvent(1, ""));
                break;

            default:
                break;
        }


    }

    /**
     * The image is decoded from data.getData() through ImageUtil. A null intent or a bitmap that
     * fails to decode ends the method quietly, with no toast.
     */
    private void cropPickedImage(Intent data) {
        if (data != null) {
            Bitmap bitmap;
            bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), data.getData());
            if (bitmap != null) {
                uploadCroppedHead(bitmap);
            }
        }
    }

    /**
     * The nickname is cached only after the server reports success, so a failed call leaves the
     * old name on screen. The display uses the same 15-character cut as showNickName.
     */
    private void updateNickname(final String nickname_modify) {
        showWaitingDialog(null);
        ModifyUserInfoRequest request = new ModifyUserInfoRequest();
        request.setNickName(nickname_modify);
        UserApi.modifyUserInfo(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(LoginResponse response) {
                dismissWaitingDialog();
                // The new name is written to the cache first, and the view then reads it back from
                // the cache.
                if (response.succeed()) {
                    UserData.setNickName(nickname_modify);
                    showToast(R.string.ys_modify_nickname_succeed);
                    if(UserData.getUserBean().nickName.length() > 15){
                        tvNickName.setText(UserData.getUserBean().nickName.substring(0, 15) + "...");
                    }else {
                        tvNickName.setText(UserData.getUserBean().nickName);
                    }
                    // The type 6 event is posted only after a successful change.
                    EventBus.getDefault().post(new ModifyUserInfoEvent(6, ""));
                } else if (!TextUtils.isEmpty(response.msg)) {
                    showToast(R.string.ys_string_operate_fail);
                }
            }
        });
    }


    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(date);
    }

    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * The photo is located by path, not taken from the intent, because the camera wrote it to
     * FileUtil.getImageFileDir()/avatarFileName.
     */
    private void onCameraResult(Intent data) {
        Uri uri;
        uri = Uri.fromFile(new File(FileUtil.getImageFileDir() + "/" + avatarFileName));

        if (uri != null) {
            Bitmap bitmap1;
            try {
                // Reading the bitmap confirms the file exists and decodes. If it throws
                // IOException, startUCrop is skipped and the error is only printed.
                bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                startUCrop(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bitmap is resized through BitmapUtil.cropBitmap to 180x180 and saved over tempFilePath.
     * That file is uploaded, so a later call overwrites the previous temp file.
     */
    private void uploadCroppedHead(Bitmap bitmap) {
        showWaitingDialog(null);
        Bitmap bitmap1 = BitmapUtil.cropBitmap(bitmap, 180, 180);

        BitmapUtil.saveBitmapToFile(new File(tempFilePath), bitmap1);


        // The upload is asynchronous, so the file at tempFilePath must stay in place until the
        // callback runs.
        UserApi.uploadImage(new File(tempFilePath), new YsCallback<UpLoadPicInfoResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(UpLoadPicInfoResponse response) {
                dismissWaitingDialog();
                // Success needs both a succeed() response and a non-empty data string, which is
                // used as the new avatar URL.
                if (response.succeed() && !TextUtils.isEmpty(response.data)) {
                    ModifyUserInfoRequest request = new ModifyUserInfoRequest();
                    request.setHeadPortraitUrl(response.data);
                    // The current cached nickname goes with the new URL, so the modify request
                    // carries both fields.
                    request.setNickName(UserData.getUserBean().nickName);
                    // The cache and the avatar view update before submitUserInfo confirms the save
                    // on the server.
                    UserData.setHeaderImage(response.data);
                    loadHeadImage();
                    submitUserInfo(request, MODIFY_HEAD_TYPE);
                } else {
                    showToast(R.string.ys_upload_head_fail);
                }
            }
        });
    }

    /**
     * Same as uploadCroppedHead's callback, except that the given file is uploaded as is. This is
     * the path for UCrop output.
     */
    private void uploadHeadFile(File file) {
        showWaitingDialog(null);
        UserApi.uploadImage(file, new YsCallback<UpLoadPicInfoResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(UpLoadPicInfoResponse response) {
                dismissWaitingDialog();
                // A successful upload leads to a second request through submitUserInfo. There are
                // two waiting-dialog cycles in a row.
                if (response.succeed() && !TextUtils.isEmpty(response.data)) {
                    ModifyUserInfoRequest request = new ModifyUserInfoRequest();
                    request.setHeadPortraitUrl(response.data);
                    request.setNickName(UserData.getUserBean().nickName);
                    UserData.setHeaderImage(response.data);
                    loadHeadImage();
                    submitUserInfo(request, MODIFY_HEAD_TYPE);
                } else {
                    showToast(R.string.ys_upload_head_fail);
                }
            }
        });
    }

    /**
     * The request goes to modifyUserInfo. A success shows a toast and posts a type 6 event; a
     * failure shows a toast only when msg is non-empty.
     */
    private void submitUserInfo(ModifyUserInfoRequest request, final int type) {
        showWaitingDialog(null);
        UserApi.modifyUserInfo(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(LoginResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    showToast(R.string.ys_modify_nickname_succeed);
                    EventBus.getDefault().post(new ModifyUserInfoEvent(6, ""));
                } else if (!TextUtils.isEmpty(response.msg)) {
                    showToast(R.string.ys_string_operate_fail);
                }
            }
        });
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_personal_alert;
    }

    /**
     * 开启裁剪界面
     */
    public void startUCrop(Uri source) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);
        options.setCompressionQuality(100);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(true);
        // The image directory is created first so that UCrop can write the destination file into
        // it.
        FileUtils.makeDirs(FileUtil.getImageFileDir());
        // A millisecond-timestamp name gives each crop its own file, for example
        // 1700000000000.jpg, so earlier outputs are not overwritten.
        Uri dest = Uri.fromFile(new File(FileUtil.getImageFileDir(), System.currentTimeMillis() + ".jpg"));
        // start(this) delivers the result to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(source, dest)
                .withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(this);
    }
}
