/*
 * Uploads one file to a log server as a hand-built multipart/form-data POST, and returns true only
 * when the server's reply says the upload succeeded. The server base is read from FilePreference.
 * appId travels as the authType query parameter and again in a second form part. The body holds
 * the file part, then that part, then the closing boundary. A null or missing file gives false
 * with nothing written, and any Throwable raised on the way is logged and also gives false.
 */
package com.ys7.sdk.devops.util.xlog;

import android.util.Log;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.FilePreference;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LogUpload {

    private static final String TAG = "LogUpload";
    /** Setting (in FilePreference) of the log server the files go to. */
    public static final String UPLOAD_SERVER_KEY = "LogUploadServer";
    static final String DEFAULT_UPLOAD_SERVER = "https://dump.upload.example:10088";
    private static final String UPLOAD_TAG = "FILE_UPLOAD";
    /**
     * Sixty seconds in milliseconds, used as both the connect timeout and the read timeout.
     */
    private static final int TIME = 60 * 1000;
    private static final String CHARSET = "utf-8";
    /**
     * The same boundary value goes into the Content-Type header and frames every part in the body,
     * so the server can split the parts; both places must change together.
     */
    private static final String BOUNDARY = "com.ys7";
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    private static final String CONTENT_TYPE = "multipart/form-data";

    public static boolean uploadFile(String fileName, String mimeType, File file, String appId) {

        try {
            boolean bRet = false;
            // the log server comes from the setting, the dump server by default
            String server = FilePreference.getInstance().getPreferences().getString(UPLOAD_SERVER_KEY, DEFAULT_UPLOAD_SERVER);
            URL url = new URL(server + "/uploadDump?authType=" + appId);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setReadTimeout(TIME);
            conn.setConnectTimeout(TIME);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod("POST"); //请求方式为POST

            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";" + "boundary=" + BOUNDARY);

            // With a null or missing file the connection object exists but nothing is written or
            // sent, and the method returns false.
            if (file != null && file.exists()) {  //是否传入了文件

                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb = new StringBuffer();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                //name是post中传参的键，filename是文件名
                sb.append("Content-Disposition: form-data; " + "name=\"file\";" + "filename=\"" + fileName + "\"" + LINE_END);

                sb.append("Content-Type: " + mimeType + LINE_END); //mimeType是文件类型

                sb.append(LINE_END);

                dos.write(sb.toString().getBytes());

                InputStream is = new FileInputStream(file);
                // The file is copied in 1 KB chunks straight into the request stream, so it is
                // never held in memory whole.
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                // This CRLF ends the file data, so the next boundary line starts on a fresh line
                // as the multipart format requires.
                dos.write(LINE_END.getBytes());

                StringBuffer sb2 = new StringBuffer();
                sb2.append(PREFIX);
                sb2.append(BOUNDARY);
                sb2.append(LINE_END);
                sb2.append("Content-Disposition: form-data; " + "authType=\"" + appId + "\"" + LINE_END);
                sb2.append(LINE_END);
                sb2.append("ys7");
                sb2.append(LINE_END);
                // A boundary followed by "--" marks the end of the multipart body, after the
                // authType part.
                sb2.append(PREFIX);
                sb2.append(BOUNDARY);
                sb2.append(PREFIX);
                sb2.append(LINE_END);

                dos.write(sb2.toString().getBytes());
                dos.flush();
                // Reading the response code completes the request and blocks until the reply
                // arrives or the read timeout passes.
                int res = conn.getResponseCode();
                if (res == 200) {
                    StringBuffer buffer = new StringBuffer();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line = null;
                    // readLine drops the line breaks, so the reply is joined into one string
                    // before the check below.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);

                    }
                    String result = buffer.toString();
                    YLog.debug(UPLOAD_TAG, TAG, "uploadDump " + "文件上传完成:\n" + result);
                    // Both phrases must occur in the joined reply; an HTTP 200 without them still
                    // yields false.
                    bRet = (result.contains("upload file") && result.contains("success!"));

                } else {
                    YLog.warn(UPLOAD_TAG, TAG, "uploadDump " + "文件上传失败res:" + res);
                }

                return bRet;
            } else {
                YLog.warn(UPLOAD_TAG, TAG, "uploadDump " + "文件上传失败:file not found");
                return false;
            }
        } catch (Throwable throwable) {

            YLog.error(UPLOAD_TAG, TAG, "uploadDump " + "Throwable:\r\n" + Log.getStackTraceString(throwable));
            return false;
        }
    }
}
