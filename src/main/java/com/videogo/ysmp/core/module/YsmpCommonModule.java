/*
 * A React Native native module that gives mini apps device and utility services: picking images,
 * reading location, sharing files, scanning QR codes, reading a token, saving remote images, and
 * MD5 and Base64 conversion. Each exposed method takes a ReadableMap, gets the mini app's identity
 * through ParamUtil.getAppIdentify and its arguments through ParamUtil.getParam, and reports the
 * outcome to the JavaScript Callback through CallHelper. Methods that touch the camera, gallery or
 * location first look up the mini app's biz key through MiniAppManager and pass it to
 * AuthHelper.checkAuth, and do their real work only in onConfirm. The only shared state is the
 * React context, which supplies resources, directories and the current activity.
 */
package com.videogo.ysmp.core.module;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.ScanCodeInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.MiniAppManager;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.util.AuthHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.FileUtil;
import com.videogo.ysmp.util.Md5Util;
import com.videogo.ysmp.util.ParamUtil;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.util.PicturesSelectUtil;
import com.oblatix.ezdesign.utils.location.LocationResult;
import com.videogo.ysmp.util.location.LocationUtil;
import com.videogo.ysmp.widget.EzLoading;
import com.videogo.ysmp.widget.SelectMenuDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class YsmpCommonModule extends BaseJavaModule {
    /**
     * The current activity is read from this context each time it is needed, never cached, so
     * every dialog, picker and chooser opens over whatever activity is in front at that moment.
     */
    private final ReactApplicationContext reactContext;

    public YsmpCommonModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Resolves a string resource id into text in the context's current locale, for dialog labels,
     * permission tips and error messages.
     */
    private String getStr(int id) {
        return reactContext.getString(id);
    }

    /**
     * JavaScript reaches this module under the name "Common" in React Native's native module
     * registry.
     */
    @Override
    public String getName() {
        return "Common";
    }

    @Keep
    public void openImagePicker(ReadableMap params, final Callback callback) {
        final String appIdentify = ParamUtil.getAppIdentify(params);
        ReadableMap common = ParamUtil.getParam(params);

        final boolean allowsEditing = ParamUtil.getBoolean(common, "allowsEditing");

        // 1: gallery, 2: camera, anything else: let the user choose
        int type = ParamUtil.getIntWithDefaultValue(common, "type", 0);
        // A type of 1 or 2 skips the menu and opens the gallery or the camera directly. The
        // default 0, or any other value, shows a two-entry chooser first.
        if (type == 1 || type == 2) {
            selectPic(appIdentify, callback, allowsEditing, type);
        } else {
            // Each label can be overridden by a parameter. If it is absent, the localized resource
            // string is used.
            SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[2];
            String camera = ParamUtil.getStringWithDefaultValue(common, "cameraBtnText", getStr(R.string.ysmp_from_camera));
            String gallery = ParamUtil.getStringWithDefaultValue(common, "galleryBtnText", getStr(R.string.ysmp_from_grallery));
            items[0] = new SelectMenuDialog.Item("camera", camera, "#333333");
            items[1] = new SelectMenuDialog.Item("galery", gallery, "#333333");
            String cancel = ParamUtil.getStringWithDefaultValue(common, "cancelBtnText", getStr(R.string.ysmp_cancel));
            SelectMenuDialog.Item cancelItem = new SelectMenuDialog.Item("cancel", cancel, "#333333");
            String title = ParamUtil.getStringWithDefaultValue(common, "titleText", getStr(R.string.ysmp_select_pic));
            // The listener branches on the position in the items array and not on the item ids.
            // Position 0 (camera) maps to type 2 and position 1 (gallery) maps to type 1.
            // Reordering the array would swap what each button opens.
            Dialog dialog = new SelectMenuDialog(reactContext.getCurrentActivity(), true, title, items, cancelItem, (dialog1, index) -> {
                switch (index) {
                    case 0:
                        selectPic(appIdentify, callback, allowsEditing, 2);
                        break;
                    case 1:
                        selectPic(appIdentify, callback, allowsEditing, 1);
                        break;
                }
            });
            // Dismissing the dialog by back press or an outside touch reports a cancel, so the
            // JavaScript caller still gets an answer.
            dialog.setOnCancelListener(dialog1 -> CallHelper.cancel(callback));
            dialog.show();
        }
    }

    /**
     * Only type 1 counts as the gallery. Every other value, including the 2 passed from the menu,
     * takes the camera branch for both the authorization key and the tip text.
     */
    @Keep
    private void selectPic(String appIdentify, Callback callback, boolean allowsEditing, int type) {
        boolean isGallery = type == 1;
        String permission = isGallery ? "PERMISSION_READ_GALLERY" : "PERMISSION_USE_CAMERA";
        String tip = getStr(isGallery ? R.string.ysmp_tip_access_gallery : R.string.ysmp_tip_access_camera);
        AuthHelper.checkAuth(MiniAppManager.getMiniAppInfo(appIdentify).biz, permission, tip,
                reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
                    @Override
                    public void onDeny() {
                        CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
                    }

                    @Override
                    public void onConfirm() {
                        // The cast requires the foreground activity to be a FragmentActivity. The
                        // picker is given the same type value, so the authorization already
                        // checked matches the source that opens.
                        PicturesSelectUtil.select(type, (FragmentActivity) reactContext.getCurrentActivity(),
                                getStr(R.string.ysmp_tip_choose_a_picture), allowsEditing, new PicturesSelectUtil.OnPicturesCallback() {
                                    @Override
                                    public void onCancel() {
                                        CallHelper.cancel(callback);
                                    }

                                    @Override
                                    public void onSelect(File file, int from) {
                                        // The callback always gets "url" with the file path. It
                                        // gets "uri" only when PicturesSelectUtil.getPicUri
                                        // returns non-null for the file.
                                        WritableMap map = Arguments.createMap();
                                        map.putString("url", file.getPath());
                                        String uri = PicturesSelectUtil.getPicUri(reactContext, file);
                                        if (uri != null) {
                                            map.putString("uri", uri);
                                        }
                                        CallHelper.callSucceed(map, callback);
                                    }
                                });
                    }
                });
    }

    /**
     * Asks for fine location through AuthHelper, then calls LocationUtil. When "needAddress" is
     * true, the reply adds address fields to the coordinates.
     */
    @Keep
    public void getLocation(ReadableMap params, final Callback callback) {
        final String msg = getStr(R.string.ysmp_tips_access_location);
        boolean needGeo = ParamUtil.getBoolean(ParamUtil.getParam(params), "needAddress");
        final boolean finalNeedGeo = needGeo;
        AuthHelper.checkAuth(MiniAppManager.getMiniAppInfo(ParamUtil.getAppIdentify(params)).biz,
                android.Manifest.permission.ACCESS_FINE_LOCATION, msg, reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
                    @Override
                    public void onDeny() {
                        CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
                    }

                    @Override
                    public void onConfirm() {
                        // Inside onFail, the parameter msg shadows the outer tip text. What
                        // reaches userDenied is the failure message from LocationUtil, not the
                        // permission tip.
                        LocationUtil.getLocation(finalNeedGeo, msg, reactContext.getCurrentActivity(), new com.oblatix.ezdesign.utils.location.Callback() {
                            @Override
                            public void onFail(String msg) {
                                CallHelper.userDenied(msg, callback);
                            }

                            @Override
                            public void onSuccess(LocationResult.ResultBean data) {
                                WritableMap result = Arguments.createMap();
                                // Latitude and longitude are always returned. The address,
                                // province, city and district are copied only when a geocoded
                                // address was asked for.
                                result.putDouble("latitude", data.location.lat);
                                result.putDouble("longitude", data.location.lng);
                                if (finalNeedGeo) {
                                    result.putString("address", data.formattedAddress);
                                    result.putString("province", data.addressComponent.province);
                                    result.putString("city", data.addressComponent.city);
                                    result.putString("district", data.addressComponent.district);
                                }
                                CallHelper.callSucceed(result, callback);
                            }
                        });
                    }
                });
    }

    /**
     * Resolves the given path to a canonical file and refuses files from the app's private data
     * directory unless they lie in this mini app's bundle folder. It then exposes the file through
     * the share directory's URI and opens the system share chooser.
     */
    @Keep
    public void shareFile(ReadableMap params, final Callback callback) {
        try {
            ReadableMap common = ParamUtil.getParam(params);
            String path = common.getString("path");
            String title = common.getString("title");
            String mimeType = common.getString("type");
            if (TextUtils.isEmpty(path)) {
                CallHelper.paramsError("path is empty", callback);
                return;
            }
            File file;
            if (path.startsWith("file://")) {
                Uri uri = Uri.parse(path);
                file = new File(uri.getPath()).getCanonicalFile();
            } else {
                file = new File(path).getCanonicalFile();
            }
            // of the host app's private data, only the mini app's own bundle folder may be shared
            String biz = MiniAppManager.getMiniAppInfo(ParamUtil.getAppIdentify(params)).biz;
            // The trailing separator keeps prefix matching to whole folder names. For biz "abc",
            // ".../bundle_android/abcd/x.png" does not start with ".../bundle_android/abc/" and is
            // refused. ".../bundle_android/abc/../abcd/x.png" canonicalizes to that same refused
            // path.
            String own = new File(reactContext.getFilesDir(), "bundle_android/" + biz).getCanonicalPath() + File.separator;
            if (file.getPath().startsWith(new File(reactContext.getApplicationInfo().dataDir).getCanonicalPath() + File.separator)
                    && !file.getPath().startsWith(own)) {
                CallHelper.permissionDenied("file " + path + " may not be shared", callback);
                return;
            }
            // Existence is checked only after the access check, so a refused path gets a
            // permission error whether or not it exists.
            if (!file.exists()) {
                CallHelper.paramsError("file " + path + " is not exists", callback);
                return;
            }

            // 不在共享目录中的文件先复制到共享目录
            Uri uri;
            // A file already inside the share directory is addressed directly. Any other file is
            // copied there under its own name first, so a file with the same name from another
            // folder takes that name's place.
            if (file.getPath().startsWith(FileUtil.getShareFileDir().getCanonicalPath())) {
                uri = FileUtil.getShareFileUri(file);
            } else {
                FileUtil.copyFile(file, FileUtil.getShareFile(file.getName()));
                uri = FileUtil.getShareFileUri(file.getName());
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // With no "type" given, the MIME type is guessed from the extension. For example,
            // "a.png" gives "image/png". An unknown extension gives null, which leaves the type
            // unset.
            if (TextUtils.isEmpty(mimeType)) {
                shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
            } else {
                shareIntent.setType(mimeType);
            }

            // A missing title becomes an empty chooser title.
            if (title == null) {
                title = "";
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享文件");
            Intent share = Intent.createChooser(shareIntent, title);

            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
            // FLAG_ACTIVITY_NEW_TASK is also set on the chooser intent.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            reactContext.getCurrentActivity().startActivity(share);
            CallHelper.callSucceed(callback);
        } catch (Exception e) {
            // Any failure on the way, such as I/O during canonicalization or copying, or a null
            // activity, comes back as a parameter error that includes the full stack trace text.
            CallHelper.paramsError("shareFile exception: " + Log.getStackTraceString(e), callback);
        }
    }

    /**
     * Two gates run in order: the mini app's camera authorization through AuthHelper, then the
     * Android runtime permission through PermissionUtil. Only after both does the scanner from
     * YsmpConfig open.
     */
    @Keep
    public void scanQRCode(ReadableMap params, final Callback callback) {
        final String msg = getStr(R.string.ysmp_tip_access_camera);
        AuthHelper.checkAuth(MiniAppManager.getMiniAppInfo(ParamUtil.getAppIdentify(params)).biz,
                android.Manifest.permission.CAMERA, msg, reactContext.getCurrentActivity(), new AuthHelper.YsmpAuthCallback() {
                    @Override
                    public void onDeny() {
                        CallHelper.permissionDenied(getStr(R.string.ysmp_user_deny), callback);
                    }

                    @Override
                    public void onConfirm() {
                        PermissionUtil.requestPermission(reactContext, android.Manifest.permission.CAMERA,
                                msg, new PermissionUtil.OnPermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        YsmpConfig.getInstance().getQrcodeScanner().scanCode(reactContext.getCurrentActivity(), new ScanCodeInterface.Callback() {
                                            @Override
                                            public void onCancel(String error) {
                                                CallHelper.cancel(callback);
                                            }

                                            @Override
                                            public void onSuccess(String data) {
                                                CallHelper.callSucceed(data, callback);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDenied() {
                                        // A runtime permission refusal is reported as a cancel,
                                        // unlike an AuthHelper refusal, which is reported through
                                        // permissionDenied.
                                        CallHelper.cancel(callback);
                                    }
                                });
                    }
                });
    }

    /**
     * Reads whatever token TokenManager holds for the mini app's biz key and returns it as { token
     * }. The shown code does no request of its own.
     */
    @Keep
    public void refreshToken(ReadableMap params, Callback callback) {
        final String appIdentify = ParamUtil.getAppIdentify(params);
        String biz = MiniAppManager.getMiniAppInfo(appIdentify).biz;
        String token = TokenManager.getToken(biz);
        WritableNativeMap map = new WritableNativeMap();
        map.putString("token", token);
        CallHelper.callSucceed(map, callback);
    }

    /**
     * Downloads the image at "url" into the cache directory and inserts it into the device's image
     * store, with a loading overlay shown from before the download until the outcome.
     */
    @Keep
    public void saveImage(ReadableMap params, final Callback callback) {
        final ReadableMap common = ParamUtil.getParam(params);
        String url = common.getString("url");
        // The cache name comes from the URL's hashCode, which may be negative. For example, a URL
        // with hash -12345 is stored as "-12345.jpeg", and every save of the same URL reuses that
        // name.
        final File tmpFile = new File(reactContext.getCacheDir(), url.hashCode() + ".jpeg");
        EzLoading.show(reactContext.getCurrentActivity());
        FileUtil.download(url, tmpFile, new FileUtil.DownloadListener() {
            @Override
            public void onSuccess() {
                try {
                    // insertImage returns the content URI of the new media entry as a string, or
                    // null when the insert did not happen. The null case deletes the temporary
                    // file and reports a cancel.
                    String imageUrl = MediaStore.Images.Media.insertImage(reactContext.getContentResolver(), tmpFile.getAbsolutePath(), tmpFile.getName(), null);
                    if (imageUrl == null) {
                        tmpFile.delete();
                        EzLoading.dismiss();
                        CallHelper.cancel(callback);
                        return;
                    }
                    // A media scanner broadcast is sent for the new entry's URI before the cached
                    // copy is deleted.
                    reactContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));
                    tmpFile.delete();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                EzLoading.dismiss();
                CallHelper.callSucceed(callback);
            }

            @Override
            public void onFail() {
                EzLoading.dismiss();
                CallHelper.cancel(callback);
            }
        });
    }

    /**
     * Returns the MD5 of "value". An empty or "32" type returns the digest string unchanged. Type
     * "16" returns substring(8, 24), the 16 characters from index 8 up to 24. Any other type, or
     * "16" with a null digest, is a parameter error.
     */
    @Keep
    public void md5(ReadableMap params, Callback callback) {
        ReadableMap common = ParamUtil.getParam(params);
        String text = common.getString("value");
        String type = ParamUtil.getStringWithEmptyDefault(common, "type");
        String md5Str = Md5Util.getMd5(text);
        if (!TextUtils.isEmpty(type) && !"32".equals(type)) {
            if ("16".equals(type) && md5Str != null) {
                CallHelper.callSucceed(md5Str.substring(8, 24), callback);
            } else {
                CallHelper.paramsError("type can only be 16 or 32 or null", callback);
            }
        } else {
            CallHelper.callSucceed(md5Str, callback);
        }
    }

    /**
     * Encodes or decodes "value" with Android's Base64 using the platform default charset for the
     * conversion between bytes and text. An empty or "encode" type encodes, and "decode" decodes.
     */
    @Keep
    public void base64(ReadableMap params, Callback callback) {
        ReadableMap common = ParamUtil.getParam(params);
        String value = common.getString("value");
        String type = ParamUtil.getStringWithEmptyDefault(common, "type");
        String result;
        if (!TextUtils.isEmpty(type) && !"encode".equals(type)) {
            if ("decode".equals(type)) {
                try {
                    // Input that is not valid Base64 makes Base64.decode throw
                    // IllegalArgumentException, which is turned into a parameter error instead of
                    // a crash.
                    result = new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
                } catch (IllegalArgumentException e) {
                    CallHelper.paramsError("value is not valid base64", callback);
                    return;
                }
                CallHelper.callSucceed(result, callback);
            } else {
                CallHelper.paramsError("type can only be encode or decode or undfined", callback);
            }

        } else {
            // Base64.DEFAULT wraps the output into lines of at most 76 characters and ends it with
            // a newline. For example, "hi" encodes to "aGk=\n".
            result = Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
            CallHelper.callSucceed(result, callback);
        }
    }
}
