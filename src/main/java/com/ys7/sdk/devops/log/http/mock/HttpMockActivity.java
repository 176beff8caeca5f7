/*
 * Turns a recorded XHttpInfo into a stored mock entry. onCreate shows the recorded method, URL,
 * request body, response code and response object. save writes the edited code, request body and
 * response text back into the same object and stores it through HttpMockDataManager. Long texts
 * can be edited on TextEditActivity, launched with a request code that onActivityResult uses to
 * route the returned text to the matching field. A tip dialog, remembered by a FilePreference
 * flag, is shown the first time a supported record is opened.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.util.GsonUtil;

import java.util.Map;

/**
 * MOCK 页面
 */
public class HttpMockActivity extends Activity {
    /**
     * Request codes that tell onActivityResult which field the returned "text" extra belongs to.
     */
    public static final int REQUEST_EDIT_CODE = 1;
    public static final int RESPONSE_EDIT_CODE = 2;

    private XHttpInfo httpInfo;

    Button saveButton;
    private EditText responseCodeEditText;
    private TextView urlTextView;
    private EditText requestEditText;
    private EditText responseEditText;

    private static Gson gson = GsonUtil.createGson();

    /**
     * The dialog cannot be cancelled, so the exit button, which closes the screen, is the only way
     * out.
     */
    private void showUnsupportedDialog(String msg) {
        new AlertDialog.Builder(HttpMockActivity.this)
                .setTitle("提示")
                .setMessage("此接口不支持MOCK:\r\n" + msg)
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates a field; any other result leaves the field unchanged. The new
        // text is read from the "text" extra of the result intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_CODE) {
            String text = data.getStringExtra("text");
            requestEditText.setText(text);
        } else if (resultCode == Activity.RESULT_OK && requestCode == RESPONSE_EDIT_CODE) {
            String text = data.getStringExtra("text");
            responseEditText.setText(text);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_http_mock_layout);

        TextView methodTextView = findViewById(R.id.tv_request_method);
        saveButton = findViewById(R.id.btn_save);
        responseCodeEditText = findViewById(R.id.et_response_code);
        urlTextView = findViewById(R.id.et_url);
        responseEditText = findViewById(R.id.tv_response);
        requestEditText = findViewById(R.id.et_request);

        LinearLayout requestLayout = findViewById(R.id.request_layout);
        httpInfo = (XHttpInfo) getIntent().getSerializableExtra("XHttpInfo");

        if (!TextUtils.isEmpty(httpInfo.requestContentIgnoreReason)) {
            showUnsupportedDialog(httpInfo.requestContentIgnoreReason);
            return;
        }

        if (!TextUtils.isEmpty(httpInfo.responseContentIgnoreReason)) {
            showUnsupportedDialog(httpInfo.responseContentIgnoreReason);
            return;
        }

        if (httpInfo.request.method.equalsIgnoreCase("GET")) {
            requestLayout.setVisibility(View.GONE);
        }

        methodTextView.setText(httpInfo.request.method);
        // The URL is only displayed and save never reads it back, so the stored entry keeps the
        // recorded URL.
        urlTextView.setText(toHalfWidth(httpInfo.request.url));
        requestEditText.setText(toHalfWidth(httpInfo.request.body));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The response object is shown as JSON when it is a Map, as its toString otherwise, and as
        // empty text when it is null.
        responseCodeEditText.setText(String.valueOf(httpInfo.response.code));
        responseEditText.setText(toHalfWidth(stringify(httpInfo.responseObject)));

        showTipsOnce();
    }


    public void requestEditClick(View view) {
        // The result comes back through onActivityResult under REQUEST_EDIT_CODE.
        TextEditActivity.launchForResult(this, requestEditText.getText().toString(), REQUEST_EDIT_CODE);
    }

    public void responseEditClick(View view) {
        TextEditActivity.launchForResult(this, responseEditText.getText().toString(), RESPONSE_EDIT_CODE);
    }

    public static void start(Context context, XHttpInfo httpInfo) {
        Intent intent = new Intent(context, HttpMockActivity.class);
        intent.putExtra("XHttpInfo", httpInfo);
        context.startActivity(intent);
    }

    /**
     * The response code is parsed before anything is assigned, so bad input such as "" or "20O"
     * only shows a toast, focuses the field and leaves httpInfo untouched. The literal text "null"
     * clears the response object. Any other text, including empty, is stored as a String, so a Map
     * recorded earlier is replaced by its JSON text.
     */
    private void save() {

        try {
            int responseCode = Integer.parseInt(responseCodeEditText.getText().toString());
            httpInfo.response.code = responseCode;
        } catch (NumberFormatException e) {
            Toast.makeText(DevOps.getContext(), "response code 有误", Toast.LENGTH_SHORT).show();
            responseCodeEditText.requestFocus();
            return;
        }

        httpInfo.request.body = requestEditText.getText().toString();

        if ("null".equals(responseEditText.getText().toString())) {
            httpInfo.responseObject = null;
        } else {
            httpInfo.responseObject = responseEditText.getText().toString();
        }

        // The entry starts enabled and replaces any stored entry with the same method and URL.
        HttpMockDataManager.getInstance().save(new HttpMockDbInfo(httpInfo));

        Toast.makeText(DevOps.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showTipsOnce() {
        boolean hasShowed = FilePreference.getInstance().getPreferences().getBoolean("has_showed_http_mock_tips", false);

        if (!hasShowed) {
            // The flag is written before the dialog is shown, so the tip does not appear again
            // even if the screen closes before it is acknowledged.
            FilePreference.getInstance().getPreferences().edit().putBoolean("has_showed_http_mock_tips", true).apply();

            new AlertDialog.Builder(HttpMockActivity.this)
                    .setTitle("提示")
                    .setMessage("此功能用于MOCK HTTP请求\r\n您可以修改HTTP返回值，应用执行此HTTP接口时将以您编辑的数据为准!")
                    .setCancelable(false)
                    .setPositiveButton("已知", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Same logic as HttpHelper's stringify, using this class's own Gson instance.
     */
    String stringify(Object obj) {
        if (null == obj) {
            return "";
        }

        if (obj instanceof Map) {
            return gson.toJson(obj);
        }

        return String.valueOf(obj);
    }

    /**
     * 全角转半角
     */
    public static String toHalfWidth(String input) {
        // Same mapping as HttpEditActivity.toHalfWidth, e.g. full-width '１' (65297) becomes '1'
        // (49), and 12288 becomes a plain space.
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
