/*
 * Profile page that shows the user's nickname and round avatar from UserData, with entries that
 * open React Native pages through IoTProgramModuleService or native screens through ARouter.
 * initView binds the views, then initData creates the permission helpers, draws the cached user
 * and fetches fresh member info. Changing the avatar runs from the photo-type dialog through a
 * permission check to the gallery or camera, then through handleActivityResult to UCrop, the
 * upload and updateUserInfo. Nickname edits also go through updateUserInfo, which sends nickname
 * and avatar URL together. Permission results are routed to the matching helper by request code.
 */
package com.ys7.sass.main.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.ezdesign.modal.EDAlert;
import com.facebook.react.bridge.WritableNativeMap;
import com.yalantis.ucrop.UCrop;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.core.util.PhotoUtil;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.sass.account.util.UserData;
import com.ys7.saas.tools.FileUtils;
import com.ys7.saas.tools.LogUtils;
import com.ys7.sass.main.R;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;
import com.ys7.user_sdk.http.response.UpLoadPicInfoResponse;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class CarMineFragment extends YsBaseFragment {

  /**
   * Request codes passed to PhotoUtil and matched again in handleActivityResult. Crop results come
   * back under UCrop.REQUEST_CROP, which must not clash with these.
   */
  private static final int REQUEST_CODE_TAKE_PHOTO = 1001;
  private static final int REQUEST_CODE_PICK_PHOTO = 1002;
  private static final int REQUEST_CODE_RESERVED = 1003;

  /**
   * Permission request codes given to the two helpers. onRequestPermissionsResult routes by them,
   * so the two must stay distinct.
   */
  private static final int REQUEST_CODE_CAMERA_PERMISSION = 2;
  private static final int REQUEST_CODE_STORAGE_PERMISSION = 3;

  private ImageView headImage;
  private TextView nameText;
  private ImageView editImage;
  private ImageView cameraImage;

  private LinearLayout messageCenterLayout;
  private LinearLayout accountSettingsLayout;
  private LinearLayout pushSettingsLayout;
  private LinearLayout permissionPrivacyLayout;
  private LinearLayout aboutLayout;

  /**
   * cropCapturedPhoto expects the camera output at FileUtil.getImageFileDir() plus this name, so
   * the name passed to PhotoUtil.gotoPhotograph and the path rebuilt there must stay in step.
   */
  private final String avatarFileName = "avatar.jpg";

  /**
   * Created in initData and null until then, which is why onRequestPermissionsResult checks them
   * before use.
   */
  private PermissionHelper cameraPermissionHelper;
  private PermissionHelper storagePermissionHelper;

  /**
   * photoTypeDialog is built once and reused. nicknameDialog is reset to null on cancel so it is
   * rebuilt with the current nickname. permissionDialog holds the explanatory banner shown while a
   * permission is pending.
   */
  private ChoosePhotoTypeDialog photoTypeDialog;
  private EDAlert nicknameDialog;
  private TopDialog permissionDialog;

  @Override
  protected int provideLayoutId() {
    return R.layout.fragment_car_mine;
  }

  /**
   * Avatar and camera icon share the photo dialog, and the edit icon and name share the nickname
   * dialog. Every field here must already be set by initView, or the listener call throws.
   */
  private void bindClickListeners() {
    headImage.setOnClickListener(view -> showPhotoTypeDialog());

    cameraImage.setOnClickListener(view -> showPhotoTypeDialog());

    editImage.setOnClickListener(view -> showNicknameDialog());

    nameText.setOnClickListener(view -> showNicknameDialog());

    messageCenterLayout.setOnClickListener(view -> openCarMessage());

    accountSettingsLayout.setOnClickListener(
        view -> ARouter.getInstance().build("/mie/AccountSecurityActivity").navigation());

    // Host and token are read from HttpCache at tap time, so the React Native page gets the values
    // current when it opens, not those from when the view was built.
    pushSettingsLayout.setOnClickListener(view -> {
      // 发送到RN界面
      // WritableMap数据集创建
      WritableNativeMap map = new WritableNativeMap();
      map.putString("host", HttpCache.getInstance().getHost());
      map.putString("accessToken", HttpCache.getInstance().getToken());
      // 使用 IoTProgramModuleService 实现 IoT RN模块与主框架通信
      ARouterServiceProvider.provide(
          IoTProgramNavigator.IoTProgramModuleService.class,
          "/iot_program/rn"
      ).navigateToRn("SaaS_IoT_ModuleElectrocar", "PushSettings", map);
    });

    permissionPrivacyLayout.setOnClickListener(view -> {
      // 发送到RN界面
      // WritableMap数据集创建
      WritableNativeMap map = new WritableNativeMap();
      map.putString("host", HttpCache.getInstance().getHost());
      map.putString("accessToken", HttpCache.getInstance().getToken());
      // 使用 IoTProgramModuleService 实现 IoT RN模块与主框架通信
      ARouterServiceProvider.provide(
          IoTProgramNavigator.IoTProgramModuleService.class,
          "/iot_program/rn"
      ).navigateToRn("SaaS_IoT_ModuleElectrocar", "PermissionPrivacyPage", map);
    });

    aboutLayout.setOnClickListener(
        view -> ARouter.getInstance().build("/mclient/SoftwareInfoActivity").navigation());
  }

  /**
   * Builds the same host and token bundle as the settings entries but opens the CarMessage page of
   * the same module.
   */
  private void openCarMessage() {
    WritableNativeMap map = new WritableNativeMap();
    map.putString("host", HttpCache.getInstance().getHost());
    map.putString("accessToken", HttpCache.getInstance().getToken());
    // 发送到RN界面
    ARouterServiceProvider.provide(
        IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
        .navigateToRn("SaaS_IoT_ModuleElectrocar", "CarMessage", map);
  }

  /**
   * Re-reads UserData on each call, so it shows whatever was last saved by loadUserInfo or
   * updateUserInfo. A non-empty avatar URL is loaded with the default head as placeholder and
   * error image. Otherwise the default drawable itself goes through Glide, so both cases get the
   * same circle crop.
   */
  private void refreshUserViews() {
    nameText.setText(UserData.getUserBean().getNickName());
    if (UserData.getUserBean().getHeaderImage() != null && !TextUtils.isEmpty(
        UserData.getUserBean().getHeaderImage())) {
      // Glide.with(Fragment) fails on a fragment that is not attached, and this method is also
      // reached from network callbacks that can return after the fragment leaves. The nickname
      // above is still set in that case.
      if (isAdded()) {
        RequestOptions options = RequestOptions
            .placeholderOf(R.drawable.mine_default_head)
            .error(R.drawable.mine_default_head);
        Glide.with(this)
            .load(UserData.getUserBean().getHeaderImage())
            .apply(options)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(headImage);
      }
    } else {
      // A null or empty header image URL lands here.
      if (isAdded()) {
        RequestOptions options = RequestOptions
            .placeholderOf(R.drawable.mine_default_head)
            .error(R.drawable.mine_default_head);
        Glide.with(this)
            .load(Integer.valueOf(R.drawable.mine_default_head))
            .apply(options)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(headImage);
      }
    }
  }

  /**
   * The dialog and its listener are created on the first tap only. Each choice first checks its
   * permission and launches the picker or camera straight away if it is held. Otherwise it shows a
   * TopDialog banner and requests through the helper, and the callback then decides between
   * launching and sending the user to system settings.
   */
  private void showPhotoTypeDialog() {
    if (photoTypeDialog == null) {
      photoTypeDialog = new ChoosePhotoTypeDialog(requireActivity(),
                                                 new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
        @Override
        public void onSelectPhoto() {
          // Both storage permissions must be held. If either is missing, the request path runs.
          if (storagePermissionHelper.checkSelfPermission(
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE})) {
            PhotoUtil.gotoPhoneFile(requireActivity(), REQUEST_CODE_PICK_PHOTO);
          } else {
            // The banner is shown before the request so its explanation stays visible while the
            // system prompt is up. Every outcome below dismisses it if it is still showing.
            permissionDialog = TopDialog.show(requireActivity(),
                                              getResources().getString(
                                                  com.ys7.sass.main.R.string.permission_storage_title),
                                              getResources().getString(
                                                  R.string.permission_storage_upload_image,
                                                  "示例应用"));
            storagePermissionHelper
                .request(new PermissionHelper.PermissionCallback() {
                  @Override
                  public void onIndividualPermissionGranted(String[] grantedPermission) {
                    // Re-issues the request with this same callback object, so the flow continues
                    // until one of the other outcomes is reached.
                    storagePermissionHelper.request(this);
                  }

                  @Override
                  public void onPermissionDenied() {
                    // Non-cancelable dialog: the positive button leads to the app's settings page
                    // and the negative button just closes it. Both close the banner first, so
                    // neither dialog is left behind.
                    new EzDialog.Builder(requireActivity())
                        .setTitle(getResources().getString(
                            com.ys7.sass.main.R.string.ez_saas_mine_personal_perssion_apply))
                        .setMessage(getResources().getString(
                            com.ys7.sass.main.R.string.permission_storage_upload_image,
                            "示例应用"))
                        .setPositiveButton(com.ys7.sass.main.R.string.ez_saas_mine_alert_personal_go_set,
                                           new DialogInterface.OnClickListener() {

                                             @Override
                                             public void onClick(
                                                 DialogInterface dialog, int which) {
                                               if (null != permissionDialog
                                                   && permissionDialog.isShowing()) {
                                                 permissionDialog.dismiss();
                                               }
                                               dialog.dismiss();
                                               // The application-details settings action with a
                                               // package URI built from this app's package name
                                               // opens the permission page for this app. NEW_TASK
                                               // is added so the settings screen runs in its own
                                               // task.
                                               Intent intent = new Intent();
                                               intent.addFlags(
                                                   Intent.FLAG_ACTIVITY_NEW_TASK);
                                               intent.setAction(
                                                   "android.settings"
                                                       + ".APPLICATION_DETAILS_SETTINGS");
                                               intent.setData(
                                                   Uri.fromParts("package", requireActivity()
                                                                     .getPackageName(),
                                                       null));
                                               startActivity(intent);
                                             }
                                           }
                        )
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                          @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionDialog && permissionDialog.isShowing()) {
                              permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                          }
                        })
                        .setCancelable(false)
                        .create().show();
                  }

                  @Override
                  public void onPermissionDeniedBySystem() {
                    // 用户设置了拒绝且不再提醒，因此弹出引导用户去设置权限的弹窗
                    new EzDialog.Builder(requireActivity())
                        .setTitle(getResources().getString(
                            com.ys7.sass.main.R.string.ez_saas_mine_personal_perssion_apply))
                        .setMessage(getResources().getString(
                            R.string.permission_storage_upload_image,
                            "示例应用"))
                        .setPositiveButton(com.ys7.sass.main.R.string.ez_saas_mine_alert_personal_go_set,
                                           new DialogInterface.OnClickListener() {

                                             @Override
                                             public void onClick(
                                                 DialogInterface dialog, int which) {
                                               if (null != permissionDialog
                                                   && permissionDialog.isShowing()) {
                                                 permissionDialog.dismiss();
                                               }
                                               dialog.dismiss();
                                               Intent intent = new Intent();
                                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                               intent.setAction(
                                                   "android.settings.APPLICATION_DETAILS_SETTINGS");
                                               intent.setData(Uri.fromParts("package", requireActivity()
                                                                               .getPackageName(),
                                                                           null));
                                               startActivity(intent);
                                             }
                                           }
                        )
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                          @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionDialog && permissionDialog.isShowing()) {
                              permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                          }
                        })
                        .setCancelable(false)
                        .create().show();
                  }

                  @Override
                  public void onPermissionGranted() {
                    // The banner is closed before the gallery opens. The pick result then returns
                    // under REQUEST_CODE_PICK_PHOTO.
                    if (null != permissionDialog && permissionDialog.isShowing()) {
                      permissionDialog.dismiss();
                    }
                    PhotoUtil.gotoPhoneFile(requireActivity(), REQUEST_CODE_PICK_PHOTO);
                  }
                });
          }
        }

        @Override
        public void onTakePhoto() {
          // Mirrors the gallery branch with only the CAMERA permission. On success the camera is
          // started with avatarFileName, and its result returns under REQUEST_CODE_TAKE_PHOTO.
          if (cameraPermissionHelper.checkSelfPermission(
              new String[]{Manifest.permission.CAMERA})) {
            PhotoUtil.gotoPhotograph(requireActivity(), REQUEST_CODE_TAKE_PHOTO,
                avatarFileName);
          } else {
            permissionDialog = TopDialog.show(requireActivity(),
                                              getResources().getString(
                                                  com.ys7.sass.main.R.string.permission_camera_title),
                                              getResources().getString(
                                                  R.string.permission_camera_upload_image,
                                                  "示例应用"));
            cameraPermissionHelper
                .request(new PermissionHelper.PermissionCallback() {
                  @Override
                  public void onIndividualPermissionGranted(String[] grantedPermission) {
                    // Same re-request as the storage flow, using this camera callback object.
                    cameraPermissionHelper.request(this);
                  }

                  @Override
                  public void onPermissionDenied() {
                    // Same settings-or-cancel dialog as the storage flow, with the camera texts,
                    // and both buttons first close the banner.
                    new EzDialog.Builder(requireActivity())
                        .setTitle(getResources().getString(
                            com.ys7.sass.main.R.string.ez_saas_mine_personal_perssion_apply))
                        .setMessage(getResources().getString(
                            com.ys7.sass.main.R.string.permission_camera_upload_image,
                            "示例应用"))
                        .setPositiveButton(com.ys7.sass.main.R.string.ez_saas_mine_alert_personal_go_set,
                                           new DialogInterface.OnClickListener() {

                                             @Override
                                             public void onClick(
                                                 DialogInterface dialog, int which) {
                                               if (null != permissionDialog
                                                   && permissionDialog.isShowing()) {
                                                 permissionDialog.dismiss();
                                               }
                                               dialog.dismiss();
                                               Intent intent = new Intent();
                                               intent.addFlags(
                                                   Intent.FLAG_ACTIVITY_NEW_TASK);
                                               intent.setAction(
                                                   "android.settings"
                                                       + ".APPLICATION_DETAILS_SETTINGS");
                                               intent.setData(Uri.fromParts("package",
                                                      requireActivity().getPackageName(),null));
                                               startActivity(intent);
                                             }
                                           }
                        )
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                          @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionDialog && permissionDialog.isShowing()) {
                              permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                          }
                        })
                        .setCancelable(false)
                        .create().show();
                  }

                  @Override
                  public void onPermissionDeniedBySystem() {
                    new EzDialog.Builder(requireActivity())
                        .setTitle(getResources().getString(
                            com.ys7.sass.main.R.string.ez_saas_mine_personal_perssion_apply))
                        .setMessage(getResources().getString(
                            R.string.permission_camera_upload_image,
                            "示例应用"))
                        .setPositiveButton(com.ys7.sass.main.R.string.ez_saas_mine_alert_personal_go_set,
                                           new DialogInterface.OnClickListener() {

                                             @Override
                                             public void onClick(
                                                 DialogInterface dialog, int which) {
                                               if (null != permissionDialog
                                                   && permissionDialog.isShowing()) {
                                                 permissionDialog.dismiss();
                                               }
                                               dialog.dismiss();
                                               Intent intent = new Intent();
                                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                               intent.setAction(
                                                   "android.settings.APPLICATION_DETAILS_SETTINGS");
                                               intent.setData(Uri.fromParts("package",
                                                         requireActivity().getPackageName(),null));
                                               startActivity(intent);
                                             }
                                           }
                        )
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                          @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionDialog && permissionDialog.isShowing()) {
                              permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                          }
                        })
                        .setCancelable(false)
                        .create().show();
                  }

                  @Override
                  public void onPermissionGranted() {
                    // Closes the banner, then starts the camera with the fixed file name that
                    // cropCapturedPhoto reads back.
                    if (null != permissionDialog && permissionDialog.isShowing()) {
                      permissionDialog.dismiss();
                    }
                    PhotoUtil.gotoPhotograph(requireActivity(), REQUEST_CODE_TAKE_PHOTO,
                        avatarFileName);
                  }
                });
          }
        }
      });
    }
    photoTypeDialog.show();
  }

  /**
   * Built on the first tap with the nickname from UserData as it was then. Cancel dismisses it and
   * sets the field to null, so the next tap rebuilds it with fresh data. After confirm the field
   * is kept, so the next tap reshows the same instance through the else branch.
   */
  private void showNicknameDialog() {
    if (nicknameDialog == null) {
      nicknameDialog = new EDAlert.Builder(requireActivity())
          .setInputMode(true)
          .setInputConfig("", 20, InputType.TYPE_CLASS_TEXT, "请输入名称", UserData.getUserBean().getNickName(), false, false, false)
          .setMessage(R.string.mine_car_nick_name_modity_message)
          .enableMessageLinkSpan()
          .setCancelable(false)
          .setTitle(R.string.mine_car_nick_name_modity_title)
          .setPositiveButton(getString(R.string.mine_car_confirm), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              LogUtils.logInfo("修改名称", nicknameDialog.getInput());
              // The current header image is sent back with the new name, so the avatar stays as it
              // is. The input is passed unchecked, and the server's response decides the outcome.
              updateUserInfo(nicknameDialog.getInput(), UserData.getUserBean().headerImage);
            }
          }).setNegativeButton(getString(R.string.mine_car_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              nicknameDialog.dismiss();
              nicknameDialog = null;
            }
          }).show();
    } else {
      nicknameDialog.show();
    }
  }

  /**
   * Relies on initView having run, because refreshUserViews writes to nameText and headImage. The
   * cached user is drawn first, and loadUserInfo then replaces it once the server answers.
   */
  @Override protected void initData() {
    cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA},
                                                  REQUEST_CODE_CAMERA_PERMISSION);
    storagePermissionHelper = new PermissionHelper(this, new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    }, REQUEST_CODE_STORAGE_PERMISSION);

    refreshUserViews();
    loadUserInfo();
  }

  @Override
  protected void initView() {
    // Lookups go through the activity's view hierarchy, so they succeed only once this fragment's
    // layout is attached there. An identical id elsewhere in the activity could be matched
    // instead.
    messageCenterLayout = requireActivity().findViewById(R.id.ll_message_center);
    accountSettingsLayout = requireActivity().findViewById(R.id.ll_account_settings);
    pushSettingsLayout = requireActivity().findViewById(R.id.ll_push_settings);
    permissionPrivacyLayout = requireActivity().findViewById(R.id.ll_permission_and_privacy_settings);
    aboutLayout = requireActivity().findViewById(R.id.ll_about);
    headImage = requireActivity().findViewById(R.id.ivUserHead);
    nameText = requireActivity().findViewById(R.id.tvUserName);
    editImage = requireActivity().findViewById(R.id.iv_edit);
    cameraImage = requireActivity().findViewById(R.id.iv_camera);
    bindClickListeners();
  }

  /**
   * super runs first, then the result goes only to the helper whose code matches. Null checks
   * cover a result that arrives before initData has created the helpers.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (null != cameraPermissionHelper && requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
      cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    if (null != storagePermissionHelper && requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
      storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Only a response marked succeed() replaces the cached user and triggers a redraw. On an error
   * or a failed response the cached data stays on screen, and onError only defers to the base
   * callback.
   */
  private void loadUserInfo() {
    UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {
      @Override public void onError(Throwable e) {
        super.onError(e);
      }

      @Override public void onNext(AccountBaseResponse<UserBean> response) {
        if (response.succeed()) {
          UserData.saveUserBean(response.data);
          refreshUserViews();
        }
      }
    });
  }

  /**
   * 拍照完成后裁剪拍得的头像
   *
   * @param data 返回的数据（未使用）
   */
  private void cropCapturedPhoto(Intent data) {
    // The data argument is ignored and the photo is read back from the fixed path. The decoded
    // bitmap is not kept, so the call only makes sure the file can be read before cropping starts.
    Uri imageUri = Uri.fromFile(new File(FileUtil.getImageFileDir() + "/" + avatarFileName));
    if (imageUri != null) {
      try {
        MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), imageUri);
        startCrop(imageUri);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Crops to a square, with output capped at 200 by 200 pixels and written as JPEG at quality 100,
   * with bottom controls hidden, the grid shown and free-style crop on. The directory is created
   * first because the output goes there as <current millis>.jpg, giving each crop a new file.
   * UCrop is started from the activity, so its result comes back under UCrop.REQUEST_CROP and has
   * to be passed on to handleActivityResult.
   */
  public void startCrop(Uri uri) {
    UCrop.Options options = new UCrop.Options();
    options.setHideBottomControls(true);
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    options.setCompressionQuality(100);
    options.setFreeStyleCropEnabled(true);
    options.setCompressionQuality(100);
    options.setCircleDimmedLayer(false);
    options.setShowCropGrid(true);
    FileUtils.makeDirs(FileUtil.getImageFileDir());
    UCrop.of(uri, Uri.fromFile(new File(FileUtil.getImageFileDir(),
        System.currentTimeMillis() + ".jpg")))
        .withAspectRatio(1.0F, 1.0F)
        .withMaxResultSize(200, 200)
        .withOptions(options).start(requireActivity());
  }

  /**
   * Results reach this method only when a caller passes them in. Pick and take codes return true
   * whatever the result code, so a cancelled pick does nothing and still returns true. The crop
   * code and any other code return false, even after an upload has been attempted.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_PICK_PHOTO) {
      // The URI of the chosen image is handed straight to UCrop. A non-OK result or missing data
      // skips cropping.
      if (resultCode == Activity.RESULT_OK && data !=null)
        startCrop(data.getData());
      return true;
    } else
    if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
      // The crop is attempted only when resultCode is RESULT_OK; a missing photo file ends in the
      // IOException path of cropCapturedPhoto.
      if (resultCode == Activity.RESULT_OK)
        cropCapturedPhoto(data);
      return true;
    } else
    if (requestCode == UCrop.REQUEST_CROP) {
      // resultCode is not checked here. A cancelled crop or a missing output URI throws inside the
      // try and is only printed, so no upload happens.
      try {
        uploadAvatar(new File(Objects.requireNonNull(Objects.requireNonNull(UCrop.getOutput(data)).getPath())));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * 上传用户图像
   *
   * @param file 裁剪后的图片
   */
  private void uploadAvatar(File file) {
    // The waiting dialog stays up until the callback runs. On success with a non-empty URL, the
    // current nickname and the new URL go to updateUserInfo, so UserData gets the new avatar only
    // after that second call also succeeds. A failed or empty response shows the upload-failed
    // toast.
    showWaitingDialog(null);
    UserApi.uploadImage(file, new YsCallback<UpLoadPicInfoResponse>() {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        dismissWaitingDialog();
        ErrorDealer.toastError(e);
      }

      @Override
      public void onNext(UpLoadPicInfoResponse response) {
        dismissWaitingDialog();
        if (response.succeed() && !TextUtils.isEmpty(response.data)) {
          // 将用户头像url与用户信息绑定
          updateUserInfo(UserData.getUserBean().nickName, response.data);
        } else {
          showToast(R.string.ys_upload_head_fail);
        }
      }
    });
  }

  /**
   * Nickname and avatar URL always travel together, so each caller passes the field it is not
   * changing from UserData. The success toast uses the nickname text for avatar changes as well.
   */
  private void updateUserInfo(String nickname, final String headUrl) {
    showWaitingDialog(null);
    ModifyUserInfoRequest request = new ModifyUserInfoRequest();
    request.setNickName(nickname);
    request.setHeadPortraitUrl(headUrl);
    showWaitingDialog(null);
    UserApi.modifyUserInfo(request, new YsCallback<LoginResponse>() {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        dismissWaitingDialog();
        ErrorDealer.toastError(e);
      }

      @Override
      public void onNext(LoginResponse response) {
        // Only a change the server accepted is written to UserData and redrawn. A rejected change
        // or a network error leaves UserData untouched.
        dismissWaitingDialog();
        if (response.succeed()) {
          showToast(R.string.ys_modify_nickname_succeed);
          UserData.setHeaderImage(headUrl);
          UserData.setNickName(nickname);
          refreshUserViews();
        } else {
          // A rejected response with an empty msg shows nothing. A non-empty msg shows the generic
          // operation-failed string, not the server's text.
          if (!TextUtils.isEmpty(response.msg)) {
            showToast(R.string.ys_string_operate_fail);
          }
        }
      }
    });
  }

}
