/*
 * Posts batches of JSON log strings to the configured log server as one JSON array. setLogServer
 * must run before submit, or submit returns -2. The URL is the server plus "/multistatistics.do",
 * with an optional systemName query parameter. Batches of more than ten items are gzip-compressed,
 * and submit reports failures as negative codes and otherwise returns the HTTP status.
 */
package com.ys7.saas.common.core.dclog;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

class HttpHelper {
    private static LogCore core;

    /**
     * Twenty seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 20 * 1000;

    private static String logServer;

    private static SSLSocketFactory sslSocketFactory;

    private static Context context;

    /**
     * Stores the context and core in static fields shared by all calls.
     */
    static void init(Context context, LogCore core) {
        HttpHelper.context = context;
        HttpHelper.core = core;
    }

    /**
     * Returns null when no server is set, which submit turns into -2.
     */
    private static String getLogApi() {
        if (TextUtils.isEmpty(logServer)) {
            return null;
        }
        return logServer + "/multistatistics.do";
    }

    static void setLogServer(String logServer) {
        HttpHelper.logServer = logServer;
    }

    /**
     * 提交数据
     *
     * @param data 返回值
     *             -2:日志服务器地址未设置
     *             -1:上传数据为空
     *             -3:其它异常
     *             其它:HTTP 响应码
     */
    static int submit(List<String> data) {
        return submit(data, null);
    }

    /**
     * Returns the same codes as submit(List). Null or empty data returns -1 before any network
     * access.
     */
    static int submit(List<String> data, String systemName) {
        if (data == null || data.size() == 0) {
            return -1;
        }

        int count = 0;
        BufferedOutputStream out = null;
        URL url;
        HttpURLConnection connection = null;
        try {
            String apiAddr = getLogApi();

            if (TextUtils.isEmpty(apiAddr)) {
                return -2;
            }

            if (!TextUtils.isEmpty(systemName)) {
                // Appends with "&" if the address already has a query, otherwise with "?".
                // systemName is appended without encoding.
                if (apiAddr.contains("?")) {
                    apiAddr = apiAddr + "&systemName=" + systemName;
                } else {
                    apiAddr = apiAddr + "?systemName=" + systemName;
                }
            }

            url = new URL(apiAddr);
            connection = (HttpURLConnection) url.openConnection();
            // 连接习惯用法:在消耗此响应的内容之前，必须一直使用InputStream.read()或close()。否则将无法共享保持活动状态的连接.这点很重要适用于GET请求和任何POST请求。
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);

            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            }

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // For example, 11 strings are sent gzip-compressed as multipart/form-data, while 10 or
            // fewer go uncompressed as application/json. In both cases the body is "[" plus the
            // items joined by "," plus "]".
            if (data.size() > 10) {
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                out = new BufferedOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                count = 0;
                out.write('[');
                for (String json : data) {
                    if (count > 0) {
                        out.write(',');
                    }
                    // getBytes uses the platform default charset.
                    out.write(json.getBytes());
                    ++count;
                    LogHelper.d("http submit gz > " + count + " " + json);
                }
                out.write(']');
            } else {
                connection.setRequestProperty("Content-Type", "application/json");
                out = new BufferedOutputStream(connection.getOutputStream());
                count = 0;
                out.write('[');
                for (String json : data) {
                    if (count > 0) {
                        out.write(',');
                    }
                    out.write(json.getBytes());
                    ++count;
                }
                out.write(']');
            }

            // Closing the stream ends the request body. getResponseCode then reads the server's
            // reply, waiting up to TIMEOUT.
            out.flush();
            out.close();
            // already closed, not closed again below
            out = null;
            return connection.getResponseCode();
        } catch (Exception e) {
            LogHelper.w(e);
            return -3;
        } finally {
            // out is still set here only when an exception skipped the close above.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogHelper.w(e);
                }
            }
            // Opens and closes the response stream before disconnecting. getInputStream throws for
            // error statuses, and that IOException is only logged.
            if (connection != null) {
                try {
                    InputStream inputStream = connection.getInputStream();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    LogHelper.w(e);
                }
                connection.disconnect();
            }
        }
    }
}
