/*
 * Builds the app's storage paths, creates the folders they need, copies and deletes files, renders
 * a rotated text watermark into a Bitmap, and saves capture bitmaps on a background thread. Path
 * getters chain together: a root chosen by API level and package name, then a fixed subfolder,
 * then a yyyyMMdd day folder, then a millisecond timestamp file name from generateFileName. The
 * save methods build these paths on the io scheduler and hold a lock on the FileUtil class while
 * writing. For check reports they write the image to a temp file, shrink it with the Compressor
 * library, and report the final path to a listener.
 */
package com.ys7.saas.common.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.tools.DateTimeUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * Computed once when the class loads, so every check-report save in the process writes the
     * same temp file under the report root; the class lock in the save methods keeps two saves
     * from writing it at once.
     */
    public static final String TEMP_FILE_NAME = "/" + System.currentTimeMillis() + "temp.jpg";

    /**
     * Chunk size for copyFile: 100 * 1024 = 102400 bytes per transferTo call.
     */
    private static final int BUFFER_SIZE = 100 * 1024;
    public static final String DEFAULT_APP_DIR_NAME = "YsClient";
    private static final String DEFAULT_APP_IMAGE_DIR_NAME = "/ImageFile";
    private static final String DEFAULT_APP_RECORD_DIR_NAME = "/record";
    private static final String DEFAULT_APP_CHECK_REPORT_DIR_NAME = "/check_report";
    /**
     * Empty, so getLogDir returns exactly getAppRootDir().
     */
    private static final String DEFAULT_APP_LOG_DIR_NAME = "";
    private static final String DEFAULT_APP_IMAGE_CAPTURE_NAME = "/CaptureForDeviceList";

    /**
     * Creates appDir and then its /record child with mkdir, which makes one level only, so each
     * succeeds only if its parent already exists; any exception is swallowed.
     */
    private static void checkDir(String appDir) {
        try {
            File appDirFile = new File(appDir);
            if (!appDirFile.exists()) {
                appDirFile.mkdir();
            }
            File imageDirFile = new File(appDir + DEFAULT_APP_RECORD_DIR_NAME);
            if (!imageDirFile.exists()) {
                imageDirFile.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as checkDir, but the child folder is /check_report instead of /record.
     */
    private static void checkDirForCaptureCheckReport(String appDir) {
        try {
            File appDirFile = new File(appDir);
            if (!appDirFile.exists()) {
                appDirFile.mkdir();
            }
            File imageDirFile = new File(appDir + DEFAULT_APP_CHECK_REPORT_DIR_NAME);
            if (!imageDirFile.exists()) {
                imageDirFile.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts null and swallows IOException, so calling it from a finally block cannot replace the
     * caller's result with an exception.
     */
    public static void close(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns false for null arguments, when the target's parent folders or the target file cannot
     * be created, or when any copy step throws; otherwise true. An existing target is opened with
     * FileOutputStream, which truncates it first.
     */
    public static boolean copyFile(File from, File to) {
        if (from == null || to == null) {
            return false;
        }

        if (!to.exists()) {
            File toDir = to.getParentFile();
            if (!toDir.exists()) {
                if (!toDir.mkdirs()) {
                    return false;
                }
            }
            try {
                to.createNewFile();
            } catch (Exception e) {
                return false;
            }
        }

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(from);
            outputStream = new FileOutputStream(to);

            FileChannel in = inputStream.getChannel();
            FileChannel out = outputStream.getChannel();

            // The read position is advanced by hand because transferTo with an explicit position
            // does not move it. Example: a 250000-byte file goes as 102400, 102400, then 45200
            // bytes, after which position equals size and the loop ends; an empty source skips the
            // loop and leaves an empty target.
            while (in.position() != in.size()) {
                int size;
                if ((in.size()-in.position()) < BUFFER_SIZE) {
                    size= (int) (in.size()- in.position());
                } else {
                    size = BUFFER_SIZE;
                }
                in.transferTo(in.position(),size, out);
                in.position(in.position()+size);
            }
        } catch (Exception e) {
            return false;
        } finally {
            FileUtil.close(inputStream);
            FileUtil.close(outputStream);
        }
        return true;
    }

    /**
     * Recursively deletes every file under path but leaves the folders themselves in place; a
     * single file returns its delete result, a folder or a missing path returns true because
     * listFiles gives null for the latter.
     */
    public static boolean deleteFiles(String path) {
        File file = new File(path);
        if (file.isDirectory() && !file.exists()) {
            return file.mkdirs();
        }
        if (file.isFile()) {
            return file.delete();
        }
        File[] fileArray = file.listFiles();
        if (fileArray == null) {
            return true;
        }
        for (File tempFile : fileArray) {
            deleteFiles(tempFile.getAbsolutePath());
        }
        return true;
    }

    /**
     * A missing path is created as a folder tree and the result is whether that worked; an
     * existing file or folder gives true.
     */
    public static boolean fileIsExist(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * Produces <yyyyMMddHHmmssSSS>_<cameraNo>_<deviceSerial>, and callers add the extension; two
     * calls in the same millisecond with the same camera and serial give the same name.
     */
    private static String generateFileName(String cameraNo, String deviceSerial) {
        return DateTimeUtil.formatNow("yyyyMMddHHmmssSSS") + "_" + cameraNo + "_" + deviceSerial;
    }

    /**
     * APP路径
     */
    public static String getAppRootDir() {
        // The root is the internal files folder plus the package name, or plus
        // DEFAULT_APP_DIR_NAME for one hard-coded package; checkDir then makes the root and its
        // /record child.
        Context context = YsCoreSDK.getInstance().getContext();
        String rootDir = null;
        if (context != null) {
            if (!TextUtils.equals("com.ys7.electric.scooter", context.getPackageName())) {
                rootDir = getRootDirByPermission(context) + "/" + context.getPackageName();
            } else {
                rootDir = getRootDirByPermission(context) + "/" + DEFAULT_APP_DIR_NAME;
            }
        }
        checkDir(rootDir);
        return rootDir;
    }

    /**
     * Pictures路径
     */
    public static String getAppRootDirForCaptureAndRecord() {
        //android Q及以上使用新的方法获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getAppRootDirForCaptureAndRecordAndroidS();
        } else {
            // Below API 29 the root is the shared Pictures folder; check reports instead switch at
            // API 31, so on API 29 and 30 recordings and reports live under different roots.
            Context context = YsCoreSDK.getInstance().getContext();
            String rootDir = "";
            if (!TextUtils.equals("com.ys7.electric.scooter", context.getPackageName())) {
                rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + context.getPackageName();
            } else {
                rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
            }
            checkDir(rootDir);
            return rootDir;
        }
    }

    /**
     * 外部缓存目录下的截图和录像根路径
     */
    public static String getAppRootDirForCaptureAndRecordAndroidS() {
        // Root is the external cache folder plus the package name or DEFAULT_APP_DIR_NAME; with no
        // context it falls back to Pictures plus DEFAULT_APP_DIR_NAME. Creates the root and
        // /record.
        Context context = YsCoreSDK.getInstance().getContext();
        String rootDir = "";
        if (context != null) {
            if (!TextUtils.equals("com.ys7.electric.scooter", context.getPackageName())) {
                rootDir = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + context.getPackageName();
            } else {
                rootDir = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + DEFAULT_APP_DIR_NAME;
            }
        } else {
            rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
        }
        checkDir(rootDir);
        return rootDir;
    }

    /**
     * 外部缓存目录下的检测报告根路径
     */
    public static String getAppRootDirForCaptureAndRecordAndroidSForCaptureCheckReport() {
        // Same root choice as getAppRootDirForCaptureAndRecordAndroidS, but makes /check_report
        // under it instead of /record.
        Context context = YsCoreSDK.getInstance().getContext();
        String rootDir = "";
        if (context != null) {
            if (!TextUtils.equals("com.ys7.electric.scooter", context.getPackageName())) {
                rootDir = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + context.getPackageName();
            } else {
                rootDir = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + DEFAULT_APP_DIR_NAME;
            }
        } else {
            rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
        }
        checkDirForCaptureCheckReport(rootDir);
        return rootDir;
    }

    /**
     * 检测报告根路径
     */
    public static String getAppRootDirForCaptureCheckReport() {
        //Build.VERSION.SDK_INT >= 31 是android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getAppRootDirForCaptureAndRecordAndroidSForCaptureCheckReport();
        } else {
            Context context = YsCoreSDK.getInstance().getContext();
            String rootDir = "";
            if (!TextUtils.equals("com.ys7.electric.scooter", context.getPackageName())) {
                rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + context.getPackageName();
            } else {
                rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
            }
            checkDirForCaptureCheckReport(rootDir);
            return rootDir;
        }
    }

    /**
     * 图片路径
     */
    public static String getImageFileDir() {
        // Only reads the path; unlike the root getters it creates no folder.
        return YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * Log日志路径
     */
    public static String getLogDir() {
        // Calling this creates the app root and its /record folder as a side effect of
        // getAppRootDir.
        return DEFAULT_APP_LOG_DIR_NAME + getAppRootDir();
    }

    /**
     * 查看的快照路径
     */
    public static String getPathOfCaptureForDeviceList() {
        // Only the root and /record are created; the CaptureForDeviceList folder is not.
        return getAppRootDir() + DEFAULT_APP_IMAGE_CAPTURE_NAME;
    }

    /**
     * 录制的视频路径
     */
    public static String getRecordFileDir() {
        // The root getter has already made this /record folder, but not the day folder below it.
        return getAppRootDirForCaptureAndRecord() + DEFAULT_APP_RECORD_DIR_NAME;
    }

    /**
     * 检测报告截图路径
     */
    public static String getRecordFileDirForCaptureCheckReport() {
        return getAppRootDirForCaptureCheckReport() + DEFAULT_APP_CHECK_REPORT_DIR_NAME;
    }

    public static String getRecordFilePath(String cameraNo, String deviceSerial) {
        // Gives <record dir>/<yyyyMMdd>/<timestamp>_<cameraNo>_<deviceSerial>.mp4 without creating
        // the day folder.
        return new StringBuilder(getRecordFilePathDir())
                .append("/")
                .append(generateFileName(cameraNo, deviceSerial))
                .append(".mp4")
                .toString();
    }

    /**
     * 录制的视频路径
     */
    public static String getRecordFilePathDir() {
        // A formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between io threads; Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return new StringBuilder(getRecordFileDir())
                .append("/")
                .append(dtFormat.format(new Date()))
                .toString();
    }

    /**
     * 检测报告截图按日期分的路径
     */
    public static String getRecordFilePathDirForCheckReport() {
        // Gives <report root>/check_report/<yyyyMMdd>; the save methods create it with mkdirs.
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return new StringBuilder(getRecordFileDirForCaptureCheckReport())
                .append("/")
                .append(dtFormat.format(new Date()))
                .toString();
    }

    private static String getRootDirByPermission(Context context) {
        return context.getFilesDir().getPath();
    }

    /**
     * 代表水印布局文件
     */
    public static Bitmap getXmlBitmap(Context context, String content, boolean isVideo) {
        // Video watermarks use a 512x288 area and image watermarks 1280x720, each from its own
        // layout.
        View view;
        if (isVideo) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_water_mark_video, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_water_mark_img, null);
        }
        TextView textView1 = view.findViewById(R.id.tv1);
        TextView textView2 = view.findViewById(R.id.tv2);
        TextView textView3 = view.findViewById(R.id.tv3);
        TextView textView4 = view.findViewById(R.id.tv4);
        TextView textView5 = view.findViewById(R.id.tv5);
        TextView textView6 = view.findViewById(R.id.tv6);
        textView1.setText(content);
        textView2.setText(content);
        textView3.setText(content);
        textView4.setText(content);
        textView5.setText(content);
        textView6.setText(content);
        //代表水印布局文件旋转30度
        view.setRotation(-30);//水印视图顺时针旋转-30度

        // setRotation does not change what buildDrawingCache captures, so the cache holds the
        // unrotated view; the -30 degrees is applied later by rotating the canvas by
        // view.getRotation().
        view.setDrawingCacheEnabled(true);
        // layout forces a fixed size whatever measure returned, so getWidth and getHeight below
        // are 512x288 or 1280x720.
        if (isVideo) {
            //先按照水印内容的大小测量
            view.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(288, View.MeasureSpec.UNSPECIFIED));
            // 按固定大小布局
            view.layout(0, 0, 512, 288);
        } else {
            //先按照水印内容的大小测量
            view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.UNSPECIFIED));
            // 按固定大小布局
            view.layout(0, 0, 1280, 720);
        }
        view.buildDrawingCache();
        //高质量绘图缓存
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // ARGB_8888 uses 4 bytes per pixel: 1280*720*4 = 3686400 bytes for images, 512*288*4 =
        // 589824 for video. The canvas turns -30 degrees about the centre (640, 360 for images),
        // so text pushed past the edges is clipped and the uncovered corners stay transparent.
        Bitmap rotatedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas rotatedCanvas = new Canvas(rotatedBitmap);
        rotatedCanvas.rotate(view.getRotation(), view.getWidth() / 2f, view.getHeight() / 2f);
        rotatedCanvas.drawBitmap(view.getDrawingCache(), 0, 0, null);
        return rotatedBitmap;
    }

    /**
     * 保存截图
     */
    public static void saveCapturePicture(final Bitmap bitmap, final String cameraNo, final String deviceSerial) {
        // Runs on the io scheduler and never calls the emitter, so subscribers get no item,
        // completion or error; success shows only as the toast and a failure only as a printed
        // stack trace.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                // All three save methods lock the FileUtil class, so saves run one at a time even
                // when several start together.
                synchronized (FileUtil.class) {
                    String dirFilePath = getRecordFilePathDir();
                    File dirFile = new File(dirFilePath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    // The leading slash joins the name onto the day folder, giving <day
                    // folder>/<timestamp>_<cameraNo>_<deviceSerial>.jpg.
                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    File saveFile = new File(dirFilePath + fileName);
                    try {
                        ImageUtil.saveImageToAlbum(saveFile, bitmap);
                        ToastUtils.toast(R.string.common_capture_saved);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 保存截图并压缩，用于检测报告
     */
    public static void saveCapturePictureForCheckReport(final Bitmap bitmap, final String cameraNo, final String deviceSerial, CheckReportPictureSuccessListener listener) {

        // Same threading and lock as saveCapturePicture; the listener runs on an io thread and
        // only if compression returns without throwing.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                synchronized (FileUtil.class) {
                    String dirFilePath = getRecordFilePathDirForCheckReport();
                    File dirFile = new File(dirFilePath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // The bitmap goes first to the shared temp file under the report root;
                    // Compressor then reads that file and writes the compressed copy into the day
                    // folder under fileName.
                    String tempPicPath = getAppRootDirForCaptureCheckReport() + TEMP_FILE_NAME;
                    File tempFile = new File(tempPicPath);
                    BitmapUtil.saveBitmapToFile(tempFile, bitmap);

                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    try {
                        Compressor compressor = new Compressor(YsCoreSDK.getInstance().getContext());
                        compressor.setDestinationDirectoryPath(dirFilePath);
                        compressor.compressToFile(tempFile, fileName);
                        listener.onPictureUrlSuccess(dirFilePath + fileName);

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * 合并水印后保存截图并压缩，用于检测报告
     */
    public static void saveCapturePictureForCheckReport(final Bitmap bitmap, final String cameraNo, final String deviceSerial, String deviceName, Bitmap bitmapWaterMark, CheckReportPictureSuccessListener pictureSuccessListener) {


        // Like the other check-report save, but it first draws the watermark over a copy, so the
        // source capture bitmap is left unchanged.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                synchronized (FileUtil.class) {
                    String dirFilePath = getRecordFilePathDirForCheckReport();
                    File dirFile = new File(dirFilePath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    String tempPicPath = getAppRootDirForCaptureCheckReport() + TEMP_FILE_NAME;

                    //合并图片
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    // The copy has the capture's size and config, and the watermark is drawn
                    // unscaled at the top left, so a 1280x720 watermark on a 1920x1080 capture
                    // covers only the top-left 1280x720 area; anything larger than the capture is
                    // clipped.
                    Canvas canvas = new Canvas(bitmap1);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    // Drawn second so the watermark lies on top of the capture.
                    canvas.drawBitmap(bitmapWaterMark, 0, 0, null);


                    File tempFile = new File(tempPicPath);
                    BitmapUtil.saveBitmapToFile(tempFile, bitmap1);
                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    try {
                        Compressor compressor = new Compressor(YsCoreSDK.getInstance().getContext());
                        compressor.setDestinationDirectoryPath(dirFilePath);
                        compressor.compressToFile(tempFile, fileName);
                        pictureSuccessListener.onPictureUrlSuccess(dirFilePath + fileName);

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();

    }

}
