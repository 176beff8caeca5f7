/*
 * Lets a user edit the URL and body of a recorded XHttpInfo, send it for real through
 * HttpHelper.execute, and view the live status code and body. onCreate reads the record from the
 * launching intent. If either side of the record carries an ignore reason, it stops at a blocking
 * exit dialog; otherwise it fills the fields. sendRequest writes the edited fields back into the
 * same httpInfo object and sends it on a background thread. Every view update is posted back to
 * the UI thread through urlEditText. Tapping non-empty response text passes it to
 * StringTransferUtil.showToolsDialog.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.util.LoadingDialog;
import com.ys7.sdk.devops.util.StringTransferUtil;

import okhttp3.Response;

/**
 * Screen that re-sends a recorded request over the network and shows the real response. It reads
 * the XHttpInfo that start puts under the extra key "XHttpInfo".
 */
public class HttpEditActivity extends Activity {
    /**
     * The record being edited. sendRequest overwrites its request url and body in place, so each
     * send uses the latest edits and keeps them.
     */
    private XHttpInfo httpInfo;

    Button sendButton;
    private EditText urlEditText;
    private EditText requestEditText;
    private TextView responseTextView;
    /**
     * Shows "response:" followed by the HTTP status code once a send gets a response.
     */
    private TextView responseCodeEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_http_edit_layout);

        TextView methodTextView = findViewById(R.id.tv_request_method);
        sendButton = findViewById(R.id.btn_send);
        responseCodeEditText = findViewById(R.id.response_code);
        urlEditText = findViewById(R.id.et_url);
        responseTextView = findViewById(R.id.tv_response);
        requestEditText = findViewById(R.id.et_request);

        LinearLayout requestLayout = findViewById(R.id.request_layout);

        // The key must match start. Without this extra, httpInfo is null and the next check
        // throws.
        httpInfo = (XHttpInfo) getIntent().getSerializableExtra("XHttpInfo");

        // A record with an ignore reason on either side gets only the exit dialog. The early
        // return leaves the fields empty and the send button without a listener.
        if (!TextUtils.isEmpty(httpInfo.requestContentIgnoreReason)) {
            showUnsupportedDialog(httpInfo.requestContentIgnoreReason);
            return;
        }

        if (!TextUtils.isEmpty(httpInfo.responseContentIgnoreReason)) {
            showUnsupportedDialog(httpInfo.responseContentIgnoreReason);
            return;
        }

        // GET requests are edited without a body, matching HttpHelper.buildGetRequest, which never
        // attaches one.
        if (httpInfo.request.method.equalsIgnoreCase("GET")) {
            requestLayout.setVisibility(View.GONE);
        }

        methodTextView.setText(httpInfo.request.method);
        // Full-width characters are turned into their ASCII forms before editing and sending, e.g.
        // a full-width '？' (65311) becomes '?' (63).
        urlEditText.setText(toHalfWidth(httpInfo.request.url));
        requestEditText.setText(toHalfWidth(httpInfo.request.body));

        //请求
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        responseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareResponse();
            }
        });

    }

    public static void start(Context context, XHttpInfo xhttpInfo) {
        Intent intent = new Intent(context, HttpEditActivity.class);
        intent.putExtra("XHttpInfo", xhttpInfo);
        context.startActivity(intent);
    }

    /**
     * Empty text, for instance before any send has finished, is ignored.
     */
    private void shareResponse() {

        String strText = responseTextView.getText().toString();

        if (TextUtils.isEmpty(strText)) {
            return;
        }

        StringTransferUtil.showToolsDialog(this, strText, "", item -> {
        });
    }

    private void showUnsupportedDialog(String msg) {
        new AlertDialog.Builder(HttpEditActivity.this)
                .setTitle("提示")
                .setMessage("此接口不支持MOCK:\r\n" + msg)
                .setCancelable(false)
                .setNeutralButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Copies the edited fields into httpInfo first so HttpHelper.execute builds from them; method
     * and headers stay as recorded. The button stays disabled until one of the two posted
     * completion blocks re-enables it, so sends cannot overlap.
     */
    private void sendRequest() {
        httpInfo.request.url = urlEditText.getText().toString();
        httpInfo.request.body = requestEditText.getText().toString();

        LoadingDialog.showDefault(this);
        sendButton.setText("...");
        sendButton.setEnabled(false);
        // execute blocks until the response arrives, so it runs on a plain thread; views are
        // touched only inside post, which runs the runnable on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //发送请求
                    Response response = HttpHelper.execute(httpInfo);

                    // The status code is posted before the body is read, so it stays visible even
                    // if reading the body then throws and the catch block shows the error.
                    urlEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            responseCodeEditText.setText("response:" + response.code());
                        }
                    });

                    // string() reads the whole body into memory and closes it; a failure here
                    // lands in the catch block like a failed send.
                    String body = response.body().string();

                    urlEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss(HttpEditActivity.this);
                            Toast.makeText(HttpEditActivity.this, "请求成功", Toast.LENGTH_SHORT).show();
                            responseTextView.setText(toHalfWidth(body));
                            sendButton.setEnabled(true);
                            sendButton.setText("发送");
                        }
                    });
                } catch (Exception e) {
                    urlEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HttpEditActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            // The stack trace becomes the response text, with e.toString() as the
                            // fallback when the trace string comes back empty.
                            String stackTraceString = Log.getStackTraceString(e);
                            if (TextUtils.isEmpty(stackTraceString)) {
                                stackTraceString = e.toString();
                            }
                            responseTextView.setText(stackTraceString);
                            sendButton.setEnabled(true);
                            sendButton.setText("发送");
                            LoadingDialog.dismiss(HttpEditActivity.this);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 全角转半角
     */
    public static String toHalfWidth(String input) {
        // Null passes through as null. Each char from 65281 to 65374 is shifted down by 65248,
        // e.g. full-width 'Ａ' (65313) becomes 'A' (65). 12288 lies outside that range, so it has
        // its own case that maps it to 32.
        if (input == null)
            return null;

        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                // 全角空格为12288，半角空格为32
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
