/*
 * Starts gallery-pick, camera-capture and crop intents for an Activity or Fragment. Results return
 * through onActivityResult with the caller's request code. The intents come from ImageUtil.
 * Exceptions from starting them are printed and swallowed, so a failure reaches the caller only as
 * an absent result. The pick and capture entry points do nothing when SDCardUtil reports no
 * mounted card.
 */
package com.ys7.saas.common.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.tools.SDCardUtil;

import java.io.File;

public class PhotoUtil {


    /**
     * 跳转手机图库读取图片
     * @param mActivity
     * @param requestCode 请求码
     */
    public static void gotoPhoneFile(Activity mActivity,int requestCode) {
        // When no card is mounted the call returns silently, and no result ever arrives.
        if (SDCardUtil.isSdCardMounted()) {
            try {
                mActivity.startActivityForResult(ImageUtil.pickPicture(), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拍照
     *
     * @param activity     上下文对象
     * @param nRequestCode 请求码
     * @param path         存储路径
     */
    public static void gotoPhotograph(final Activity activity, int nRequestCode,
                                      String path) {
        if (SDCardUtil.isSdCardMounted()) {
            pictureFromCamera(activity, nRequestCode, path);
        }
    }
    /**
     * Builds the capture intent from the path given by ImageUtil.getPicturePath and starts it for
     * a result on the activity.
     */
    public static void pictureFromCamera(final Activity activity, final int requestCode, String path) {
        ImageUtil.createSDCardFileDir();
        Intent intent = ImageUtil.takeBigPicture(ImageUtil.getPicturePath(path));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 裁剪外部缓存目录中的图片，x、y、w、h 原样传给 ImageUtil.cropPicture
     *
     * @param mActivity    上下文对象
     * @param nRequestCode 请求码
     * @param path         外部缓存目录下的图片文件名
     */
    public static void startphotoZoom(Activity mActivity, int nRequestCode, String path, int x,
                                      int y, int w, int h) {
        String name = path;
        // The name is resolved against the external cache directory of the SDK's context, not the
        // passed activity. For example, "a.jpg" becomes a file URI for that directory's a.jpg.
        File file = new File(YsCoreSDK.getInstance().getContext().getExternalCacheDir(), name);
        Uri imageUri = Uri.fromFile(file);
        startphotoZoom(mActivity, nRequestCode, imageUri, x, y, w, h);
    }

    public static void startphotoZoom(final Activity mActivity, final int requestCode, Uri imageUri,
                                      int mWidth, int mHeight, int nWidth, int nheight) {
        try {
            // 裁剪
            Intent intent = ImageUtil.cropPicture(imageUri, mWidth, mHeight, nWidth, nheight);
            // Sets the calling activity's own result to OK before starting the crop. This is what
            // its parent receives if it finishes.
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fileChooserParams comes from a WebView file chooser and is handed to ImageUtil to build the
     * pick intent.
     */
    public static void gotoPhoneFile(final Fragment mFragment, final int requestCode, final WebChromeClient.FileChooserParams fileChooserParams) {
        if (SDCardUtil.isSdCardMounted()) {
            try {
                Intent intent = ImageUtil.pickPictureAndVideo(fileChooserParams);

                // Wrapped in a chooser so the user picks the handling app, titled from a string
                // resource.
                Intent chooser = Intent.createChooser(intent, mFragment.getString(R.string.ys_common_select_vide_pic));
                mFragment.startActivityForResult(chooser, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拍照
     *
     * @param mFragment    发起请求的 Fragment
     * @param nRequestCode 请求码
     * @param path         存储路径
     */
    public static void gotoPhotograph(Fragment mFragment, int nRequestCode,
                                      String path) {
        if (SDCardUtil.isSdCardMounted()) {
            pictureFromCamera(mFragment, nRequestCode, path);
        }
    }

    /**
     * Same as the activity version, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void pictureFromCamera(final Fragment mFragment, final int requestCode, String path) {
        ImageUtil.createSDCardFileDir();
        Intent intent = ImageUtil.takeBigPicture(ImageUtil.getPicturePath(path));
        try {
            mFragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
