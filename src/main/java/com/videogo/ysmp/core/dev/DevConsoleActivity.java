/*
 * Gives developers a screen for inspecting one device. onCreate reads the serial, resource
 * identifier and local index from the launching intent. It then loads the device and resource info
 * from the device interface in YsmpConfig and pulls the nested productInfo object out of the
 * device info. The click handlers pick a piece of that data or fetch the EIB config through
 * Ysmp.getConfig. All but onClickRnPackageInfo hand the text to openLog, which pretty-prints it
 * when possible and shows it in a LogFragment hosted by DevFragmentHostActivity.
 */
package com.videogo.ysmp.core.dev;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.YsmpBundleInfoActivity;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.util.ToastUtil;
import com.videogo.ysmp.widget.EzLoading;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DevConsoleActivity extends AppCompatActivity {


    private String deviceSerial;
    private String localIndex;
    private String deviceInfo;
    /**
     * Holds the productInfo object of deviceInfo re-serialized as a string, or null; the product
     * handlers check for null before parsing it.
     */
    private String productInfo;
    private String resourceInfo;

    /**
     * Content that can't be parsed as a JSON object still opens, just unformatted, because the
     * exception is swallowed and the original string is kept.
     */
    private void openLog(String content) {
        try {
            content = formatJson(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DevFragmentHostActivity.openFragment(this, LogFragment.newInstance(content));
    }

    /**
     * Round-trips the text through a HashMap, so key order is not kept and whole numbers come back
     * as doubles (1 prints as 1.0). A JSON array or invalid text throws.
     */
    String formatJson(String source) {
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Map m = gson.fromJson(source, HashMap.class);
        return gson.toJson(m);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_activity_dev_console);
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        String resourceIdentifier = getIntent().getStringExtra("resourceIdentifier");
        localIndex = getIntent().getStringExtra("localIndex");

        deviceInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);
        resourceInfo = YsmpConfig.getInstance().getDeviceInterface().getResourceInfoFromLocal(deviceSerial, resourceIdentifier, localIndex);

        try {
            // productInfo stays null when deviceInfo is missing, not valid JSON or has no productInfo.
            JSONObject product = deviceInfo == null ? null : new JSONObject(deviceInfo).optJSONObject("productInfo");
            productInfo = product == null ? null : product.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClickDeviceInfo(View view) {
        openLog(deviceInfo);
    }

    public void onClickEibPanel(View view) {
        // Reads the serial from the intent again instead of using the field; both come from the
        // same extra.
        String deviceSerial = getIntent().getStringExtra("deviceSerial");

        String localInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);
        if (localInfo == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(localInfo);
            // getString throws when version or deviceType is absent, so the loading indicator
            // below is shown only once both are found and can't be left open by a parse error.
            String version = obj.getString("version");
            String type = obj.getString("deviceType");
            EzLoading.show(this);
            Ysmp.getConfig(type, version, "EIB", new Callback<String>() {

                @Override
                public void onSuccess(String info) {
                    EzLoading.dismiss();
                    DevConsoleActivity.this.openLog(info);
                }

                @Override
                public void onFail(String error) {
                    // A failed fetch only hides the loading indicator; nothing is shown to the
                    // user.
                    EzLoading.dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClickEibSkeleton(View view) {
        String deviceSerial = getIntent().getStringExtra("deviceSerial");

        String localInfo = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);
        if (localInfo == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(localInfo);
            String version = obj.getString("version");
            String type = obj.getString("deviceType");
            EzLoading.show(this);
            Ysmp.getConfig(type, version, "EIB", new Callback<String>() {
                @Override
                public void onSuccess(String info) {
                    EzLoading.dismiss();
                    try {
                        JSONObject obj = new JSONObject(info);
                        // Only the config member is shown; a response without it gets a toast
                        // saying the old panel protocol has no overview data.
                        if (obj.has("config")) {
                            DevConsoleActivity.this.openLog(obj.get("config").toString());
                        }else {
                            ToastUtil.showToast("老面板协议无概览数据");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String error) {
                    EzLoading.dismiss();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClickPackageInfo(View view) {
        if (this.productInfo == null) {
            return;
        }
        try {
            // rnPackage holds a JSON string whose config member is itself a JSON string. Parsing
            // config and putting the object back makes it display as nested JSON instead of one
            // escaped string.
            String rn = new JSONObject(this.productInfo).getString("rnPackage");
            JSONObject o = new JSONObject(rn);
            JSONObject config = new JSONObject(o.getString("config"));
            o.put("config", config);
            openLog(o.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClickProductInfo(View view) {
        if (this.productInfo == null) {
            ToastUtil.showToast("产品物模型未定义");
            return;
        }
        try {
            JSONObject object = new JSONObject(this.productInfo);
            // Replaces profile with a short placeholder text, so this view shows the product
            // fields without the profile, which onClickProductProfile displays on its own.
            object.put("profile", "数据省略不展示");
            openLog(object.toString());
        } catch (JSONException e) {
            ToastUtil.showToast("产品物模型未定义");
        }
    }

    public void onClickProductProfile(View view) {
        if (this.productInfo == null) {
            ToastUtil.showToast("物模型未定义");
            return;
        }
        try {
            JSONObject object = new JSONObject(this.productInfo);
            String profile = object.getString("profile");
            openLog(profile);
        } catch (JSONException e) {
            ToastUtil.showToast("物模型未定义");
        }

    }

    public void onClickPropertyValue(View view) {
        // Shows the toString form of whatever the device interface returns for this serial and
        // local index.
        String info = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, localIndex).toString();
        openLog(info);
    }

    public void onClickRnPackageInfo(View view) {
        Intent intent = new Intent(this, YsmpBundleInfoActivity.class);
        // Only the biz extra is passed on to YsmpBundleInfoActivity.
        intent.putExtra("biz", getIntent().getStringExtra("biz"));
        startActivity(intent);
    }
}
