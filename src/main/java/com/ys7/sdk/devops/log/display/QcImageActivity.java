/*
 * Screen that uploads a log file and shows a QR code for its download link. onCreate reads the
 * File from the Intent extra that start writes. loadQrCode then uploads the file on a background
 * thread and builds the download URL from the file name. It gets the image from a web QR-code
 * service through fetchQrCode and decodeBitmap. View changes are posted back through
 * progressBar.post so they run on the main thread, and the retry button reruns the whole
 * upload-and-fetch sequence.
 */
package com.ys7.sdk.devops.log.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;
import com.ys7.sdk.devops.util.xlog.LogUpload;

import java.io.File;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QcImageActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView urlText;
    private Button retryButton;
    private File logFile;

    /**
     * Posts a form to the QR service and returns the decoded image, or null when the response
     * fails or has no body; malformed JSON or a missing field throws to the caller.
     */
    private Bitmap fetchQrCode(String url) throws IOException, JSONException {
        final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor.getInstance()).build();
        final String body = "内网链接:" + url;
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("info", body);
        bodyBuilder.add("content", body);
        bodyBuilder.add("level", "H");
        bodyBuilder.add("size", "200");
        bodyBuilder.add("fgcolor", "#000000");
        bodyBuilder.add("bgcolor", "#ffffff");
        bodyBuilder.add("type", "text");
        bodyBuilder.add("transparent", "false");
        bodyBuilder.add("codetype", "qr");
        bodyBuilder.add("base64", "");
        bodyBuilder.add("codetype", "1");
        bodyBuilder.add("code_small_type", "text");
        Request aRequest = new Request.Builder()
                .url("https://cli.im/Apis/QrCode/saveStatic")
                .post(bodyBuilder.build())
                .build();
        // Try-with-resources closes the response and its body on every path, including the early
        // return.
        try (Response response = okHttpClient.newCall(aRequest).execute()) {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    Object data = jsonObject.get("data");
                    // data is turned into text and parsed again, which accepts it either as a
                    // nested JSON object or as a string holding JSON.
                    JSONObject dataJSONObject = new JSONObject(data.toString());
                    String base64 = (String) dataJSONObject.get("codeimg_base64");
                    return decodeBitmap(base64);
                }
            }
        }
        return null;
    }

    private void loadQrCode() {
        progressBar.setVisibility(View.VISIBLE);
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // fetchQrCode's synchronous OkHttp call must stay off the main thread, because
                // Android forbids network access there.
                boolean upResult = LogUpload.uploadFile(logFile.getName(), "text/plain", logFile, "MDP");
                if (upResult) {
                    try {
                        // The link is built from the same file name that was passed to the upload.
                        String url = "http://203.0.113.13:38084/api/log/oss/xlogfile/download?filename=" + logFile.getName();
                        Bitmap bitmap = fetchQrCode(url);
                        if (bitmap == null) {
                            progressBar.post(() -> {
                                Toast.makeText(QcImageActivity.this, "二维码生成失败 bitmap=null", Toast.LENGTH_SHORT).show();
                                retryButton.setVisibility(View.VISIBLE);
                            });
                        } else {

                            progressBar.post(() -> {
                                retryButton.setVisibility(View.GONE);
                                urlText.setText(url);
                                showQrImage(bitmap);
                            });
                        }
                    } catch (Throwable e) {
                        YLog.error("YLOG", "QcImageActivity", e);
                        progressBar.post(() -> {
                            imageView.setVisibility(View.GONE);
                            urlText.setText(Log.getStackTraceString(e));
                            Toast.makeText(QcImageActivity.this, "二维码生成失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            retryButton.setVisibility(View.VISIBLE);
                        });
                    }
                } else {
                    progressBar.post(() -> {
                        Toast.makeText(QcImageActivity.this, "文件上传失败", Toast.LENGTH_SHORT).show();
                        retryButton.setVisibility(View.VISIBLE);
                    });
                }
                // Queued after the result posts above, so the spinner hides only once the outcome
                // is shown.
                progressBar.post(() -> progressBar.setVisibility(View.GONE));
            }
        };
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_qc_image);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.image);
        urlText = findViewById(R.id.tvUrl);
        retryButton = findViewById(R.id.btnRetry);
        Intent intent = getIntent();
        // File is Serializable, so the extra that start puts in comes back through
        // getSerializableExtra under the same key.
        logFile = (File) intent.getSerializableExtra("file");
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQrCode();
            }
        });
        // Starts the first attempt right away; later attempts come only from the retry button.
        loadQrCode();
    }

    private Bitmap decodeBitmap(String base64) {
        String data = base64;
        // A data URI such as data:image/png;base64,ABC keeps only ABC, the part after the comma.
        if (base64.contains(",")) {
            data = base64.split(",")[1];
        }
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and loadQrCode reports
        // that as a failure.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    public static void start(Context context, File file) {
        Intent intent = new Intent(context, QcImageActivity.class);
        intent.putExtra("file", file);
        context.startActivity(intent);
    }

    private void showQrImage(Bitmap bitmap) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }
}
