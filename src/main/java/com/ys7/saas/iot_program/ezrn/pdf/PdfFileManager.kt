/*
 * Downloads PDF files by URL into an app cache folder, names each file by the MD5 of its URL, and
 * reports progress and results through per-URL callbacks on the main thread. requestPdfFile
 * registers the caller's callback, checks statusMap so it can skip work when a download is already
 * running or a finished file is still on disk, and otherwise submits downloadFile to a thread
 * pool. downloadFile reuses the existing file when the remote Content-Length matches the size
 * stored in MMKV. Otherwise it streams the body into a "_temp" file and renames it into place.
 * Both maps are keyed by URL, so a later request for the same URL replaces the earlier callback.
 */
package com.ys7.saas.iot_program.ezrn.pdf

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.ys7.enterprise.reactnative.ThreadPools
import com.ys7.saas.common.core.util.LocalInfo
import com.ys7.saas.tools.MD5Util
import com.ys7.saas.tools.MMKVUtil
import com.ys7.sdk.devops.log.YLog
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object PdfFileManager {
    private const val TAG = "PdfFileManager"

    /**
     * Weak references keep the manager from holding callers alive. Once a callback is collected,
     * its notifications are dropped without error.
     */
    private val callbackMap: ConcurrentHashMap<String, WeakReference<FileStatusCallBack>> = ConcurrentHashMap()
    /**
     * A URL with no entry here has not been requested during this process; values are the STATUS_
     * constants.
     */
    private val statusMap: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    private val uiHandler = Handler(Looper.getMainLooper())

    const val STATUS_DOWNLOAD_FAIL = 0
    const val STATUS_DOWNLOAD_SUCCESS = 1
    const val STATUS_DOWNLOADING = 2

    private const val PDF_FILE_FOLDER = "/pdf/"


    @JvmStatic
    fun getCacheFilePath(context: Context): String {
        var cachePath: String? = null
        try {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()
            ) {
                cachePath = context.externalCacheDir?.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YLog.info("FilePathUtils", "getCacheFilePath error ")
        }

        if (cachePath.isNullOrEmpty()) {
            cachePath = context.cacheDir.path
        }

        return cachePath!!
    }

    /**
     * Opens a full connection only to read contentLength. It returns 0 on a non-200 response or
     * any exception, and contentLength itself is -1 when the server does not send a length, so
     * callers test size > 0.
     */
    private fun getRemoteFileSize(fileUrl: String): Int {
        var size = 0
        var connection: HttpURLConnection? = null
        try {
            val url = URL(fileUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.connect()
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                size = connection.contentLength
            } else {
                connection.disconnect()
            }

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            connection?.disconnect()

        }


        return size
    }

    private fun downloadFile(fileUrl: String, localFile: File) {
        val size: Int = getRemoteFileSize(fileUrl)
        // The file is reused only when the remote size is known, the file exists and the stored
        // size equals it; for example, remote 102400 and stored 102400 report success without
        // downloading.
        if (size > 0 && localFile.exists() && MMKVUtil.getPdfViewCount(fileUrl).toInt() == size) {
            statusMap[fileUrl] = STATUS_DOWNLOAD_SUCCESS
            uiHandler.post {
                YLog.info(TAG, "file is downloaded 2")
                callbackMap[fileUrl]?.get()
                    ?.onFileStatusChanged(STATUS_DOWNLOAD_SUCCESS, localFile, 0)
            }
            return
        }

        YLog.info(TAG, "file is need download")
        // The status is set before any deletion, so requestPdfFile calls that run from here on
        // return early instead of starting a second download.
        statusMap[fileUrl] = STATUS_DOWNLOADING
        if (localFile.exists()) {
            localFile.delete()
        }

        // Writing to a separate temp file means localFile only appears once the body is complete
        // and renamed.
        var tempFile = File("${localFile.path}_temp")
        if (tempFile.exists()) {
            tempFile.delete()
        }
        YLog.info(TAG, "file start download")

        var connection: HttpURLConnection? = null
        var `is`: InputStream? = null
        var raf: RandomAccessFile? = null

        try {
            val url = URL(fileUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            // The Range header starts at byte 0 and is sent only when the size is known.
            val range = "bytes=0-$size"
            if (size > 0) {
                connection.setRequestProperty("Range", range)
            }

            // Mode "rwd" makes each write of file content go synchronously to storage.
            raf = RandomAccessFile(tempFile, "rwd")
            raf.seek(0)
            if (connection.responseCode == HttpURLConnection.HTTP_PARTIAL || connection.responseCode == HttpURLConnection.HTTP_OK) {
                `is` = connection.inputStream
                val buf = ByteArray(2048)
                var len = 0
                var download_size = 0
                var lastTime = System.currentTimeMillis()
                var lastProgress = 0
                while (`is`.read(buf).also { len = it } != -1) {
                    raf.write(buf, 0, len)
                    download_size += len
                    val currentTime = System.currentTimeMillis()
                    // Progress is computed at most once per second and only when the size is
                    // known; for example, 51200 of 102400 bytes gives 50.
                    if (currentTime - lastTime > 1000 && size > 0) {
                        lastTime = currentTime
                        val progress = download_size * 100 / size
                        YLog.info(
                            TAG,
                            "progress update progress = ${download_size * 100 / size}"
                        )
                        if (progress > 0 && progress > lastProgress) {
                            lastProgress = progress
                            // The posted lambda reads the captured lastProgress when it runs,
                            // which can be a later, higher value than at posting time.
                            uiHandler.post {
                                callbackMap[fileUrl]?.get()
                                    ?.onFileStatusChanged(STATUS_DOWNLOADING, localFile, lastProgress)
                            }
                        }
                    }
                }

                raf.close()
                `is`.close()
                connection.disconnect()

                YLog.info(TAG, "download complete")
                if (tempFile.renameTo(localFile)) {
                    YLog.info(TAG, "download success")
                    statusMap[fileUrl] = STATUS_DOWNLOAD_SUCCESS
                    // The stored size becomes the reuse key for the next request. When the size
                    // was 0 or -1, the reuse check fails next time and the file is downloaded
                    // again.
                    MMKVUtil.putPdfViewCount(fileUrl, size.toLong())
                    uiHandler.post {
                        callbackMap[fileUrl]?.get()
                            ?.onFileStatusChanged(STATUS_DOWNLOAD_SUCCESS, localFile, 0)
                    }
                } else {
                    YLog.info(TAG, "rename fail")
                    statusMap[fileUrl] = STATUS_DOWNLOAD_FAIL
                    uiHandler.post {
                        callbackMap[fileUrl]?.get()
                            ?.onFileStatusChanged(STATUS_DOWNLOAD_FAIL, localFile, 0)
                    }
                }


            } else {
                YLog.info(TAG, "download http code error")
                statusMap[fileUrl] = STATUS_DOWNLOAD_FAIL
                uiHandler.post {
                    callbackMap[fileUrl]?.get()
                        ?.onFileStatusChanged(STATUS_DOWNLOAD_FAIL, localFile, 0)
                }
            }

        } catch (e: Exception) {
            YLog.info(TAG, "download io exception")
            statusMap[fileUrl] = STATUS_DOWNLOAD_FAIL
            uiHandler.post {
                callbackMap[fileUrl]?.get()
                    ?.onFileStatusChanged(STATUS_DOWNLOAD_FAIL, localFile, 0)
            }
            e.printStackTrace()

        } finally {
            // Each resource is closed in its own try, so a failure in one close still lets the
            // others run, including after an exception skipped the earlier closes.
            YLog.info(TAG, "download finish")
            try {
                raf?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                `is`?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                connection?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Returns true when the request was started or already satisfied, and false only when setup
     * throws before the task is submitted.
     */
    fun requestPdfFile(url:String, callBack: FileStatusCallBack):Boolean{
        YLog.info(TAG, "requestPdf url = $url")
        try {
            val fileName = MD5Util.md5String(url)
            callbackMap[url] = WeakReference(callBack)

            val context = LocalInfo.getInstance().context

            val cachePath = getCacheFilePath(context)
            val dir = File("$cachePath$PDF_FILE_FOLDER")
            if (!dir.exists()) {
                dir.mkdir()
            }

            val localFile = File("$cachePath$PDF_FILE_FOLDER$fileName")

            // While a download is running, the new callback has already replaced the old one, so
            // it receives the remaining updates. A success whose file has since vanished, and any
            // failed status, fall through to a fresh download.
            if (statusMap.containsKey(url)) {
                val status = statusMap.get(url)
                if (status == STATUS_DOWNLOADING) {
                    YLog.info(TAG, "file is downloading")
                    return true
                } else if(status == STATUS_DOWNLOAD_SUCCESS){
                    if (localFile.exists()) {
                        YLog.info(TAG, "file is downloaded")
                        // This notification runs synchronously on the caller's thread, unlike the
                        // posted notifications from downloadFile.
                        callBack.onFileStatusChanged(STATUS_DOWNLOAD_SUCCESS, localFile, 0)
                        return true
                    }
                }
            }

            // The status changes to DOWNLOADING only once the pool runs downloadFile, not at
            // submission.
            ThreadPools.getExecutor().execute(Runnable {
                downloadFile(url, localFile)
            })
            return true

        }catch (e:Exception){
        e.printStackTrace()
        }

        return false
    }

    /**
     * The status is one of the STATUS_ constants, and the file is the final local path even on
     * failure. Progress is 0 except in DOWNLOADING updates, where it is a percentage above the
     * previous one.
     */
    interface FileStatusCallBack {
        fun onFileStatusChanged(status: Int, uri: File, progress: Int)

    }
}
