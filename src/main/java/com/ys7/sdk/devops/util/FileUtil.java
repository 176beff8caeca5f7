/*
 * Groups static file helpers around a log cache folder. getCacheDirectory picks external or
 * internal cache storage, getYlogFile builds files there, getFileUri turns them into content URIs
 * under the authority package name plus ".YlogProvider", and getFileFromUri maps such a URI path
 * back to a file. The remaining helpers copy, move, delete, measure, zip and unzip files; copyFile
 * goes through copyDirectory and copyFileInternal, which in turn use writeToFile and createFile.
 * download runs on a shared thread pool, locks on the target path, writes to a ".tmp" sibling,
 * renames it on success and posts every result to the main thread.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ys7.sdk.devops.log.YLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileUtil extends FileProvider {

  /**
   * Folder name under the external cache; getFileFromUri also searches URI paths for it to find
   * the root.
   */
  public static final String EXTERNAL_CACHE_DIR_NAME = "external-cache-ylog";

  public static final String CACHE_DIR_NAME = "cache-ylog";

  // 最近一次获取到的日志缓存文件夹
  static File yLogDir;

  @Override public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
    super.attachInfo(context, info);
  }

  /**
   * Resolves name inside getCacheDirectory, which also creates that folder and records it in
   * yLogDir on every call.
   */
  public static File getYlogFile(Context app, String name) {
    return new File(FileUtil.getCacheDirectory(app), name);
  }

  /**
   * 获取文件的Uri
   */
  public static Uri getFileUri(Context context, File file) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return FileProvider.getUriForFile(context, context.getPackageName() + ".YlogProvider", file);
    } else {
      return Uri.fromFile(file);
    }
  }

  public static Uri getYlogUri(Context context, String name) {
    return getFileUri(context, getYlogFile(context, name));
  }

  public static void installApk(final Context context, File file) {
    Intent installIntent = new Intent(Intent.ACTION_VIEW);
    // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
    // installer open the content URI.
    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    installIntent.setDataAndType(getFileUri(context, file),"application/vnd.android.package-archive");
    installIntent.addCategory(Intent.CATEGORY_DEFAULT);
    // Checking resolveActivity first means nothing happens when no app handles the intent, instead
    // of an ActivityNotFoundException.
    if (installIntent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(installIntent);
    }
  }

  /**
   * 判断是否为已存在的文件夹
   */
  public static boolean isExistingDirectory(File dir) {
    return fileExists(dir) && dir.isDirectory();
  }

  /**
   * {@link Uri#getPath()} to {@link File}
   */
  public static File getFileFromUri(Context app, Uri uri) {
    // Returns null when the path holds neither folder name; uri must have a non-null path.
    File res = null;
    String path = uri.getPath();
    // The leading slash keeps "/cache-ylog/" from matching inside "external-cache-ylog". Example:
    // path "/p/external-cache-ylog/a.log" keeps "external-cache-ylog/a.log" and resolves it under
    // the first external cache dir.
    if (path.contains("/" + EXTERNAL_CACHE_DIR_NAME + "/")) {
      File[] dir = ContextCompat.getExternalCacheDirs(app);
      res = new File(dir[0], path.substring(path.indexOf(EXTERNAL_CACHE_DIR_NAME)));
    } else if (path.contains("/" + CACHE_DIR_NAME + "/")) {
      res = new File(app.getCacheDir(), path.substring(path.indexOf(CACHE_DIR_NAME)));
    }
    return res;
  }

  /**
   * 把文件制作成zip压缩文件，压缩后的文件和源文件名称一致，路径不一致
   *
   * @param from 源文件绝对路径
   * @param to   要压缩后的文件在本地的绝对路径
   * @return 如果压缩成功返回true，否则为false
   */
  public static boolean zipFile(String from, String to) throws IOException {

    // Only an existing regular file passes; a directory source returns false here.
    if (!isFileExist(from)) {
      return false;
    }
    FileOutputStream fos = null;
    ZipOutputStream zipOut = null;
    FileInputStream in = null;
    boolean isSuccess = true;
    File mZipFile = new File(to);
    // deleteOnExit only schedules removal at VM exit; the FileOutputStream opened below truncates
    // the old archive anyway.
    if (mZipFile.exists()) {
      mZipFile.deleteOnExit();
    }
    try {
      File file = new File(from);
      in = new FileInputStream(file);
      fos = new FileOutputStream(mZipFile);
      zipOut = new ZipOutputStream(fos);
      // The entry name is the bare file name, so the archive holds one top-level entry.
      isSuccess = addToZip(from, file.getName(), zipOut);
    } catch (Throwable e) {
      isSuccess = false;
      e.printStackTrace();
    } finally {
      // Closing the ZipOutputStream first writes the archive's central directory; an IOException
      // while closing escapes as the declared IOException.
      if (zipOut != null) {
        zipOut.close();
      }
      if (fos != null) {
        fos.close();
      }
      if (in != null) {
        in.close();
      }
    }

    return isSuccess;
  }

  /**
   * 删除该路径下所有文件
   *
   * @param dir 需要删除的文件的绝对路径
   * @return true、删除成功。false 删除失败，可能文件为空，或者文件越权，或者文件正在被使用。
   */
  public static boolean deleteDirectory(File dir) {
    // Null gives false, a missing path gives true, a regular file gives false.
    if (dir == null) return false;
    // 不存在的文件夹直接放回true
    if (!dir.exists()) return true;
    // 不是文件夹直接返回false
    if (!dir.isDirectory()) return false;
    File[] files = dir.listFiles();
    // 空文件夹直接删除返回结果
    if (files == null || files.length == 0) return dir.delete();

    boolean success = true;

    // Stops at the first failed delete, leaving the rest of the tree in place; entries that are
    // neither file nor directory keep the previous result.
    for (File file : files) {
      if (file.isFile()) {
        success = file.delete();
      } else if (file.isDirectory()) {
        success = deleteDirectory(file);
      }

      if (!success) return false;
    }

    return dir.delete();
  }

  /**
   * 获取该路径下的缓存文件夹
   */
  public static File getCacheDirectory(Context app) {
    // 有 SD 卡时使用外部缓存目录，否则使用内部缓存目录
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      // Index 0 of getExternalCacheDirs is the primary external storage.
      File[] dirs = ContextCompat.getExternalCacheDirs(app);
      yLogDir = new File(dirs[0], EXTERNAL_CACHE_DIR_NAME);
    } else {
      yLogDir = new File(app.getCacheDir(), CACHE_DIR_NAME);
    }

    // The mkdirs result is ignored, so the returned folder may still not exist.
    if (!yLogDir.exists()) yLogDir.mkdirs();
    return yLogDir;
  }

  /**
   * 获取父目录
   */
  public static String getParentPath(String path) {
    // Null or empty comes back unchanged. Example: "/a/b/c.txt" gives "/a/b"; "c.txt" and "/c"
    // both give "".
    if (TextUtils.isEmpty(path)) return path;
    int index = path.lastIndexOf(File.separator);
    return index == -1 ? "" : path.substring(0, index);
  }

  /**
   * 下载结果回调
   */
  public interface DownloadListener {
    void onSuccess();

    void onFail();
  }

  /**
   * onProgress gets a percentage and the Content-Length, which is -1 when the header is missing or
   * not a number.
   */
  public interface ProDownloadListener extends DownloadListener {
    void onProgress(int progress, long totalSize);
  }

  // 最大线程数为 4 的线程池
  private static ThreadPoolExecutor executor =
      (ThreadPoolExecutor) Executors.newFixedThreadPool(4);

  /**
   * Returns the shared four-thread pool, falling back to a one-thread pool only if the field is
   * null.
   */
  private static Executor getExecutor() {
    if (executor == null) {
      executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    }
    return executor;
  }

  /**
   * 下载文件
   */
  public static void download(String url, File file, DownloadListener listener) {
    // Redirects also re-enter here, so request headers are not sent again on a redirected request.
    download(url, null, file, listener);
  }

  /**
   * Long.parseLong(null) throws, so a missing header is logged and yields -1.
   */
  private static long getLong(String val) {
    try {
      return Long.parseLong(val);
    } catch (Throwable e) {
      YLog.error("CODE", FileUtil.class.getSimpleName(), e);
    }
    return -1;
  }

  /**
   * 下载文件
   */
  public static void download(final String url, final Map<String, String> headers,
      final File file, final DownloadListener listener) {

    getExecutor().execute(new Runnable() {
      DownloadListener callback = listener;
      private Handler handler = new Handler(Looper.getMainLooper());

      @Override public void run() {
        // Interned strings are one object per distinct text, so tasks for the same target path in
        // this process run one at a time; a later task then finds the file present and reports
        // success without fetching.
        synchronized (file.getPath().intern()) {
          // 目标文件存在，直接返回
          if (file.exists()) {
            notifySuccess();
            return;
          }
          // 下载时把文件名称暂时命名为 tmp 结尾的文件
          File topFile = new File(file.getParentFile(), file.getName() + ".tmp");
          HttpURLConnection connection = null;
          FileOutputStream fos = null;
          boolean isSuccess = false;
          try {
            // 临时文件已存在时先将其删除
            if (topFile.exists()) {
              //删除已经存在的文件
              topFile.delete();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null && !headers.isEmpty()) {
              for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
              }
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // HttpURLConnection follows same-protocol redirects itself; any 3xx still seen here
            // with a Location header restarts the download as a new pool task with the same
            // listener, and this task ends without a callback.
            if (responseCode > 300 && responseCode < 400) {
              String loc = connection.getHeaderField("Location");
              if (loc != null) {
                //重定向
                download(loc, file, callback);
                return;
              }
            }
            // The test is true for any code below 400, such as 204 or a 3xx without Location; only
            // 4xx and 5xx report failure here.
            if (responseCode == 200 || responseCode < 400) {
              fos = new FileOutputStream(topFile, false);
              //读取url文件输入流
              InputStream is = connection.getInputStream();
              byte[] bytes = new byte[4096 * 5];

              // A one-element array gives the posted lambdas an effectively final holder; it holds
              // null when the listener has no progress callback.
              ProDownloadListener[] proDownloadListener =
                  new ProDownloadListener[] { callback instanceof ProDownloadListener
                      ? (ProDownloadListener) callback : null };

              int len = 0; // 每次读取的字节数
              long total = 0; //总共输出到文件的字节数
              long contentLength = getLong(connection.getHeaderField("content-length"));
              // Each pass writes the chunk read by the previous pass, so the first pass writes
              // zero bytes and the loop ends right after the read returns -1.
              while (true) {
                fos.write(bytes, 0, len);
                len = is.read(bytes);
                if (len != -1) {
                  total += len;
                }
                if (proDownloadListener[0] != null) {
                  handler.removeCallbacks(null);
                  // Example: 5000 of 20000 bytes gives (100*5000)/20000 = 25; multiplying in long
                  // before dividing avoids truncating to 0, and without a length progress stays 0.
                  notifyProgress(proDownloadListener, contentLength,
                      contentLength > 0 ? (int) ((100 * total) / contentLength) : 0);
                }
                if (len == -1) {
                  fos.flush();
                  isSuccess = true;
                  break;
                }
              }
            } else {
              notifyFailure();
            }
          } catch (Throwable e) {
            // Any exception, including a malformed URL, reports failure and leaves isSuccess
            // false, so no rename is attempted.
            notifyFailure();
          } finally {
            if (fos != null) {
              try {
                fos.close();
              } catch (IOException e) {
                YLog.error("CODE", FileUtil.class.getSimpleName(), e);
              }
            }
            if (connection != null) {
              connection.disconnect();
            }
          }
          // When isSuccess is false, failure was already reported in the branches above or the
          // task ended on a redirect.
          if (isSuccess) {
            if (topFile.renameTo(file)) {
              notifySuccess();
              return;
            }
            // A failed rename discards the temporary file so the next attempt starts clean.
            topFile.delete();
            notifyFailure();
          }
        }
      }

      // Posts to the main looper; an exception thrown by the listener is logged, not propagated.
      private void notifySuccess() {
        handler.post(new Runnable() {
          @Override public void run() {
            try {
              callback.onSuccess();
            } catch (Exception e) {
              YLog.error("CODE", FileUtil.class.getSimpleName(), e);
            }
          }
        });
      }

      private void notifyFailure() {
        handler.post(() -> {
          try {
            callback.onFail();
          } catch (Exception e) {
            YLog.error("CODE", FileUtil.class.getSimpleName(), e);
          }
        });
      }

      private void notifyProgress(ProDownloadListener[] listener, long contentLength,
          int progress) {
        handler.post(() -> {
          try {
            listener[0].onProgress(progress, contentLength);
          } catch (Exception e) {
            YLog.error("CODE", FileUtil.class.getSimpleName(), e);
          }
        });
      }
    });
  }

  /**
   * True for null, empty or whitespace-only text.
   */
  private static boolean isBlank(String str) {
    if (str == null) return true;
    int strLen = str.length();
    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(str.charAt(i))) return false;
    }
    return true;
  }

  public static File toFile(String filePath) {
    return isBlank(filePath) ? null : new File(filePath);
  }

  /**
   * 复制文件
   *
   * @param from 原始文件路径
   * @param to   目标文件路径
   * @return true、复制成功. false 失败，可能源文件越权或不存在，或者目标文件已存在。
   */
  public static boolean copyFile(String from, String to) {
    // A blank path becomes null and the copy returns false.
    return copyFile(toFile(from), toFile(to));
  }

  /**
   * 复制文件
   *
   * @param from 原始文件
   * @param to   目标文件
   * @return true、复制成功. false 失败，可能源文件越权或不存在，或者目标文件已存在。
   */
  public static boolean copyFile(File from, File to) {
    // Delegates to copyDirectory, which treats to as a destination folder: copying "/a/x.txt" to
    // "/b" writes "/b/x.txt", and a directory source has its contents copied into to.
    return copyDirectory(from, to, false);
  }

  /**
   * 复制文件
   *
   * @param from     原始文件路径
   * @param to       目标文件路径
   * @param isDelete true、删除源文件。false 不删除源文件
   * @return true、复制成功. false 失败，可能源文件越权或不存在，或者目标文件已存在。
   */
  private static boolean copyFileInternal(File from, File to, boolean isDelete) {
    // 无效对象和文件，直接返回失败
    if (from == null || to == null || !from.exists() || !from.isFile()) return false;
    // 目标存在文件，直接返回失败
    if (to.exists() && to.isFile()) return false;
    // 创建文件复制的时候需要的文件夹
    if (!ensureDirectory(to.getParentFile())) return false;
    boolean flag = false;
    try {
      // writeToFile closes this stream on every path, so no close is needed here.
      InputStream is = new FileInputStream(from);
      flag = writeToFile(to, is);

      if (!flag) {
        return false;
      }
      //删除原文件
      if (isDelete) {
        // With isDelete the copy becomes a move, and the result is then the result of deleting the
        // source.
        flag = deleteFile(from);
      }
    } catch (IOException e) {
      e.printStackTrace();
      flag = false;
    }
    return flag;
  }

  /**
   * 判断这个文件是否包含指定扩展名
   */
  private static boolean endsWithAny(File file, String[] extension) {
    // An empty array matches everything; the suffix test ignores case, so ".LOG" matches "a.log",
    // and directories are tested too.
    if (extension.length == 0) return true;
    for (String ex : extension) {
      if (file.getName().toUpperCase().endsWith(ex.toUpperCase())) return true;
    }
    return false;
  }

  /**
   * 判断这个文件是否已指定路径开头
   */
  private static boolean startsWithAny(File file, String[] paths) {
    // A plain string prefix: excluding "/data/log" also excludes "/data/logs".
    for (String path : paths) {
      if (file.getPath().startsWith(path)) return true;
    }
    return false;
  }

  /**
   * 查找指定扩展名(后缀)的文件
   *
   * @param includeExtensions 扩展名
   * @param excludePath       必须为完整路径
   */
  public static List<File> findFiles(File rootFile, String[] includeExtensions,
      String[] excludePath) {
    List<File> files;

    //文件不存在或者不是文件夹,将不进行扫描
    if (rootFile == null || !FileUtil.isExistingDirectory(rootFile)) return null;

    files = new ArrayList<>();

    if (startsWithAny(rootFile, excludePath)) return files;

    File[] children = rootFile.listFiles();
    if (children == null || children.length == 0) return files;

    for (File file : children) {
      if (startsWithAny(file, excludePath)) continue;

      // Matches are added before their own descendants, so results come in pre-order and matching
      // folders are listed and also searched.
      if (endsWithAny(file, includeExtensions)) {
        files.add(file);
      }
      if (file.isDirectory()) {
        // Only reached for a directory, so the recursive call never returns null here.
        files.addAll(findFiles(file, includeExtensions, excludePath));
      }
    }

    return files;
  }

  /**
   * 复制文件夹内容
   *
   * @param from     原始文件夹
   * @param to       目标文件夹
   * @param isDelete true、删除原始文件夹，实现移动；false 不删除源文件夹
   * @return true、移动成功. false 失败，可能源文件越权或不存在，或者目标文件夹已存在。
   */
  private static boolean copyDirectory(File from, File to, boolean isDelete) {
    // 无效对象，直接返回失败
    if (from == null || to == null) return false;

    // The trailing separators make the containment test below compare whole path segments.
    String fromDir = from.getPath() + File.separator;
    String toDir = to.getPath() + File.separator;

    // 源路径不存在，直接返回失败。
    if (!from.exists()) return false;

    // 目标无法创建，直接返回失败
    if (!ensureDirectory(to)) return false;

    // 如果源路径是文件，这立刻退出递归回调
    if (from.isFile()) {
      File dst = new File(toDir + from.getName());
      return copyFileInternal(from, dst, isDelete);
    }

    // 如果源路径是父目录，目标路径是子目录。直接返回失败
    if (toDir.contains(fromDir)) return false;

    // 获取源路径所有自文件
    File[] files = from.listFiles();
    // listFiles returns null on an I/O error or unreadable folder.
    if (files == null) return false;

    // 遍历子文件夹
    for (File src : files) {
      boolean flag;
      // 重新计算出目标文件
      File dest = new File(toDir + src.getName());
      // 若果为文件，则立刻执行复制操作
      if (src.isFile()) {
        flag = copyFileInternal(src, dest, isDelete);
        if (!flag) {
          return false;
        }
      } else if (src.isDirectory()) {
        flag = copyDirectory(src, dest, isDelete);
        if (!flag) {
          return false;
        }
      }
    }

    // When moving, the emptied source tree is removed; a failed removal reports false even though
    // the copies exist.
    if (!isDelete || deleteDirectory(from)) {
      return true;
    }

    return false;
  }

  /**
   * 删除文件或路径
   *
   * @param file 源文件
   * @return true:成功, false:失败
   */
  public static boolean deleteFile(File file) {
    // A missing path counts as success; a null file or a listFiles null result throws inside the
    // try and yields false.
    try {
      if (!file.exists()) {
        return true;
      }

      if (file.isFile()) {
        return file.delete();
      }

      for (File subFile : file.listFiles()) {
        if (!deleteFile(subFile)) {
          return false;
        }
      }

      return file.delete();
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * 检查文件是否存在
   *
   * @param file 源文件
   */
  public static boolean fileExists(File file) {
    return file != null && file.exists();
  }

  /**
   * 创建目录
   *
   * @param path 目录
   * @return true：成功 false ： 失败
   */
  public static boolean createDirectory(String path) {
    // Empty or null paths fail; an existing regular file at the path makes mkdirs return false.
    boolean res = false;
    if (TextUtils.isEmpty(path)) {
      return res;
    }

    File folder = new File(path);
    if (folder.exists() && folder.isDirectory()) {
      return true;
    }

    res = folder.mkdirs();
    return res;
  }

  /**
   * 确认文件(夹)存在，不存在则创建
   */
  public static boolean ensureDirectory(File file) {
    // An existing regular file gives false; a missing path is created with all parents.
    return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
  }



  /**
   * 添加文件或目录到Zip中
   *
   * @param srcPath 文件绝对路径（文件夹）
   * @param zipout  常见的zip压缩文件
   * @param saveat  该文件在zip中保存的路径，如a.txt文件放到dir文件夹下，则地址为 dir/a.txt
   */
  public static boolean addToZip(String srcPath, String saveat, ZipOutputStream zipout) {
    // A directory adds only its own "name/" entry, never its children.
    File file = new File(srcPath);
    if (!file.exists()) return false;
    boolean flag = true;
    FileInputStream input = null;
    try {
      if (file.isDirectory()) {
        if (!saveat.endsWith("/")) saveat += "/";
        // 放入一个文件夹
        ZipEntry ze = new ZipEntry(saveat);
        ze.setSize(file.length());
        ze.setTime(file.lastModified());
        zipout.putNextEntry(ze);
        zipout.flush();
        return true;
      }

      input = new FileInputStream(file);
      // 放入一个文件
      ZipEntry zip = new ZipEntry(saveat);
      zip.setSize(file.length());
      zip.setTime(file.lastModified());
      // putNextEntry on the next entry, or closing the stream, completes this entry.
      zipout.putNextEntry(zip);

      //将文件中的内容写到zip中
      byte[] buffer = new byte[1024];
      for (int length = 0; (length = input.read(buffer)) != -1; ) {
        zipout.write(buffer, 0, length);
      }
      zipout.flush();
    } catch (Exception e) {
      flag = false;
      e.printStackTrace();
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return flag;
  }

  /**
   * 添加文件或目录到Zip中
   *
   * @param path   文件绝对路径
   * @param zipout 常见的zip压缩文件
   */
  public static boolean addToZip(String path, ZipOutputStream zipout) {
    // Uses the full path as the entry name, so "/sdcard/a.txt" is stored as "/sdcard/a.txt".
    return addToZip(path, path, zipout);
  }

  /**
   * 判断文件是否存在
   *
   * @return false:未拿SD卡读写权限，或者文件不存在false，否则true
   */
  public static boolean isFileExist(String filePath) {
    // Directories return false.
    if (TextUtils.isEmpty(filePath)) return false;

    File f = new File(filePath);
    return f.exists() && f.isFile();
  }

  /**
   * 获取文件大小
   *
   * @param file 文件或路径
   */
  public static long getFileSize(File file) {
    // Sums regular file lengths recursively; a null file or an unreadable folder throws inside the
    // try, and that level returns what it had summed so far.
    long size = 0;
    try {
      if (file.isFile()) {
        size = file.length();
      } else {
        File[] subFiles = file.listFiles();
        for (File subFile : subFiles) {
          size += getFileSize(subFile);
        }
      }
    } catch (Exception e) {
    }

    return size;
  }

  /**
   * 写文件
   *
   * @param out 目标文件
   * @param in  输入流
   * @return true:写入成功
   * @throws IOException 写入产生的IO异常
   */
  public static boolean writeToFile(File out, InputStream in) throws IOException {
    // Overwrites rather than appends.
    return writeToFile(out, in, false);
  }

  /**
   * 写文件
   *
   * @param out     目标文件
   * @param in      输入流
   * @param append  如果文件已存在，true: 追加内容，false: 覆盖原文件
   * @return true:写入成功
   * @throws IOException 写入产生的IO异常
   */
  public static boolean writeToFile(File out, InputStream in, boolean append) throws IOException {
    if (out == null) {
      throw new NullPointerException("file = null");
    }
    FileOutputStream outS = null;
    try {
      // Creates missing parent folders; its false result for an existing file is ignored and the
      // stream opens anyway.
      createFile(out.getAbsolutePath());
      outS = new FileOutputStream(out, append);
      final byte[] buffer = new byte[64 * 1024];
      int count;
      while ((count = in.read(buffer)) != -1) {
        outS.write(buffer, 0, count);
      }
      outS.flush();
      return true;
    } finally {
      // Both streams are closed even on failure, so the caller's input is consumed and closed;
      // read or write IOExceptions still propagate.
      closeQuietly(outS, in);
    }
  }

  /**
   * 关闭文件流
   */
  private static void closeQuietly(Closeable os, Closeable is) {
    // Either argument may be null; close errors are printed, not thrown.
    if (os != null) {
      try {
        os.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if (is != null) {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 创建文件，包含父目录，如果父目录失败，则创建文件失败
   *
   * @return true:创建成功
   */
  public static boolean createFile(String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      return createFile(new File(filePath));
    } else {
      return false;
    }
  }

  /**
   * 创建文件，包含父目录，如果父目录失败，则创建文件失败
   *
   * @return true:创建成功
   * false: 创建失败，可能父目录创建失败，或者file已经存在，或者file对象为null
   */
  public static boolean createFile(File file) {
    boolean res;
    if (file == null) return false;
    // An existing file gives false, so a caller wanting "exists or created" must check separately.
    if (file.exists()) return false;
    // Example: for "/x" the parent text is "", which createDirectory rejects, so a file directly
    // under the root cannot be created here.
    if (!createDirectory(getParentPath(file.getAbsolutePath()))) return false;

    try {
      res = file.createNewFile();
    } catch (IOException e) {
      res = false;
      e.printStackTrace();
    }
    return res;
  }

  /**
   * 解压
   *
   * @return true:解压成功
   */
  public static boolean unzip(File zipFile, File outputFile) {
    ZipFile zip = null;
    try {
      if (!zipFile.exists()) {
        return false;
      }
      zip = new ZipFile(zipFile);
      Enumeration e = zip.entries();
      // The canonical path plus a separator is the prefix every extracted file must keep.
      String outputPath = outputFile.getCanonicalPath() + File.separator;

      while (e.hasMoreElements()) {
        ZipEntry entry = (ZipEntry) e.nextElement();
        // Directory entries are skipped; their folders are created by mkdirs when a file inside
        // them is written.
        if (!entry.isDirectory()) {
          InputStream inputStream = zip.getInputStream(entry);

          File file2 = new File(outputFile + "/" + entry.getName());
          // Canonicalizing resolves "..", so an entry like "../a.txt" lands outside the prefix and
          // aborts the whole extraction.
          if (!file2.getCanonicalPath().startsWith(outputPath)) {
            throw new IOException("Entry is outside of the target dir: " + entry.getName());
          }
          File parentFile = file2.getParentFile();
          if (!parentFile.exists()) {
            parentFile.mkdirs();
          }

          FileOutputStream outputStream = new FileOutputStream(file2);
          try {
            int num;
            byte[] bytes = new byte[8 * 1024];
            while ((num = inputStream.read(bytes, 0, bytes.length)) != -1) {
              outputStream.write(bytes, 0, num);
            }
          } finally {
            closeQuietly(outputStream, inputStream);
          }
        }
      }
    } catch (Throwable e) {
      // 解压失败时清理输出目录
      deleteFile(outputFile);
      // The failure path has already deleted outputFile, including anything that was there before
      // extraction.
      YLog.error("CODE", FileUtil.class.getSimpleName(), e);
      return false;
    } finally {
      // ZipFile is Closeable, so the same helper closes it with a null second argument.
      closeQuietly(zip, null);
    }
    return true;
  }
}
