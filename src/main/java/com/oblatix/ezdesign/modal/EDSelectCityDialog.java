/*
 * Shows a bottom-sheet dialog with three linked wheels for picking a province, city and district,
 * and reports the pick through OnSelectListener. onCreate inflates the layout and calls initData,
 * which makes sure a JSON address file is cached in app storage, downloading it on a worker thread
 * if needed. It then parses the file with Gson into a province list plus two code-keyed maps and
 * only afterwards posts setupViews to the main thread. setupViews wires adapters and listeners,
 * starts the optional location lookup and applies the initial selection. Turning a wheel replaces
 * the lists behind the wheels to its right.
 */
package com.oblatix.ezdesign.modal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.oblatix.ezdesign.R;
import com.oblatix.ezdesign.modal.wheel.WheelView;
import com.oblatix.ezdesign.utils.EDUtils;
import com.oblatix.ezdesign.utils.location.Callback;
import com.oblatix.ezdesign.utils.location.LocationResult;
import com.oblatix.ezdesign.utils.location.LocationUtil;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EDSelectCityDialog extends Dialog {
    public final static String TAG = EDSelectCityDialog.class.getName();

    public final Context mContext;
    public final String title;
    public final boolean showLocation;
    public final boolean showDistrict;

    /**
     * Province, city and district names, matched by name rather than code, and replaced by every
     * setSelected call. loadLocation reads element 0, so when showLocation is set this array must
     * be non-null and non-empty.
     */
    public String[] selectedLocation;
    public OnSelectListener mOnSelectListener;
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    public TextView location;
    public View loadingGps;
    public View loadingGpsFailed;


    /**
     * Province list for wheel1; mapCity is keyed by province code and mapDistrict by city code.
     * initData replaces all three wholesale with the parsed data.
     */
    public List<CityData> dataProvince = new ArrayList<>();
    public Map<String, List<CityData>> mapCity = new HashMap<>();
    public Map<String, List<CityData>> mapDistrict = new HashMap<>();
    /**
     * These adapters are created once in setupViews and reused; later changes swap their contents
     * with setData instead of building new adapters.
     */
    public CityWheelAdapter adapterProvince;
    public CityWheelAdapter adapterCity;
    public CityWheelAdapter adaptDistrict;
    /**
     * The lists currently behind wheel2 and wheel3, reassigned whenever a wheel to their left
     * changes, so onConfirm indexes into them with the wheels' current positions.
     */
    public List<CityData> dataCity = new ArrayList<>();
    public List<CityData> dataDistrict = new ArrayList<>();

    public EDSelectCityDialog(Context context, String title, String[] selectedLocation, boolean showLocation, boolean showDistrict, OnSelectListener onSelectListener) {
        super(context, R.style.EDBottomDialog);
        this.mContext = context;
        this.title = title;
        this.selectedLocation = selectedLocation;
        this.showLocation = showLocation;
        this.showDistrict = showDistrict;
        this.mOnSelectListener = onSelectListener;

        // Anchors the dialog to the bottom edge at full width with no decor padding, sized to its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = EDUtils.Companion.getDimCount(context.getResources().getConfiguration());
        getWindow().setAttributes(attributes);
        // A touch outside dismisses the dialog, which reaches onDismiss and reports a cancel.
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Runs for every dismissal once setupViews has installed it; onConfirm and onCancelClick clear
     * the listener first, so only back-press or outside-touch dismissals report onCanceled here.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onCanceled();
        }
        dismiss();
    }

    private void onRetryLocation(View view) {
        loadLocation();
    }

    /**
     * Must run after the data is parsed, because the adapters wrap dataProvince, dataCity and
     * dataDistrict as they stand at this moment.
     */
    private void setupViews(TextView btnConfirm){
        this.loadingGpsFailed.setOnClickListener(v-> onRetryLocation(v));
        this.setOnDismissListener(dialogInterface ->{
            onDismiss(dialogInterface);
        });
        btnConfirm.setOnClickListener(v-> onConfirm(v));

        adapterProvince = new CityWheelAdapter(dataProvince);
        adapterCity = new CityWheelAdapter(dataCity);
        adaptDistrict = new CityWheelAdapter(dataDistrict);

        wheel1.setAdapter(adapterProvince);
        wheel2.setAdapter(adapterCity);
        wheel3.setAdapter(new CityWheelAdapter(dataDistrict));
        // Changes cascade: wheel1 reloads the cities and districts, wheel2 reloads only the
        // districts, and wheel3 triggers nothing.
        wheel1.addChangingListener((wheel, oldValue, newValue) -> {
            onProvinceChanged(wheel, oldValue, newValue);
        });
        wheel2.addChangingListener((wheel, oldValue, newValue) -> {
            onCityChanged(wheel, oldValue, newValue);
        });
        wheel3.addChangingListener((wheel, oldValue, newValue) -> {

        });
        // Started after the adapters exist because a successful lookup can call setSelected, which
        // uses adapterCity and adaptDistrict.
        if (showLocation) {
            loadLocation();
        }
        wheel3.setVisibility(showDistrict ? View.VISIBLE : View.GONE);
        // Applied last so the caller's preset overrides the default first entries; if location
        // also succeeds, its setSelected runs later and takes precedence.
        setSelected(selectedLocation);
    }


    /**
     * Each province code must map to a non-empty city list, and the first city code to a district
     * list, since element 0 is read. For example, choosing province index 2 loads mapCity of that
     * province's code and resets wheel2 and wheel3 to 0.
     */
    private void onProvinceChanged(WheelView wheel, int oldValue, int newValue) {
        dataCity = mapCity.get(dataProvince.get(newValue).getCode());
        adapterCity.setData(dataCity);
        wheel2.setAdapter(adapterCity);
        wheel2.setCurrentItem(0);

        dataDistrict = mapDistrict.get(dataCity.get(0).getCode());
        adaptDistrict.setData(dataDistrict);
        wheel3.setAdapter(adaptDistrict);
        wheel3.setCurrentItem(0);
    }

    /**
     * The district is passed even when wheel3 is hidden. The listener is nulled before dismiss so
     * the dismiss listener does not also report onCanceled.
     */
    private void onConfirm(View view) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelect(this, dataProvince.get(wheel1.getCurrentItem()), dataCity.get(wheel2.getCurrentItem()), dataDistrict.get(wheel3.getCurrentItem()));
            mOnSelectListener = null;
        }
        dismiss();
    }

    private void onCityChanged(WheelView wheel, int oldValue, int newValue) {
        dataDistrict = mapDistrict.get(dataCity.get(newValue).getCode());
        adaptDistrict.setData(dataDistrict);
        wheel3.setAdapter(adaptDistrict);
        wheel3.setCurrentItem(0);
    }

    private void onCancelClick(View view) {
        if (mOnSelectListener != null) {
            mOnSelectListener.onCanceled();
            mOnSelectListener = null;
        }
        dismiss();
    }

    public interface OnSelectListener {
        void onCanceled();

        void onSelect(EDSelectCityDialog dialog, CityData province, CityData city, CityData district);
    }


    // Downloads url into saveFile (via a .tmp file) unless it already exists, then runs runnable on the worker thread.
    public static void download(final Context context, final String url, final File saveFile, final Runnable runnable) {
        // When the file is cached, the runnable runs at once on the caller's thread, so in
        // initData parsing then happens on the main thread.
        if (saveFile.exists()) {
            runnable.run();
            return;
        }
        // A one-element array lets the lambdas share a flag; the progress HUD appears only if the
        // download is still running after 250 ms.
        final boolean[] pass = {false};
        EDLoading svProgressHUD = new EDLoading(context, "省市区数据下载中", EDLoading.Style.ED);
        svProgressHUD.setCancelable(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!pass[0]) {
                svProgressHUD.show();
            }
        }, 250);

        new Thread(() -> {
            // Locks on the interned path string so that downloads of the same file within this
            // process run one at a time.
            synchronized (saveFile.getPath().intern()) {
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                boolean downLoadSuccess = false;
                boolean redirected = false;
                try {
                    // Data goes to a .tmp sibling and is renamed only after a complete copy, so
                    // saveFile never holds a partial download.
                    File tmpFile = new File(saveFile.getParentFile(), saveFile.getName() + ".tmp");
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    String location = null;
                    // Only codes strictly between 300 and 400 are checked for a Location header.
                    if (responseCode > 300 && responseCode < 400) {
                        location = conn.getHeaderField("Location");
                    }
                    if (location != null) {
                        // follow the redirect on the main thread; the nested download runs the callback
                        final String redirectUrl = location;
                        redirected = true;
                        new Handler(Looper.getMainLooper()).post(() -> download(context, redirectUrl, saveFile, runnable));
                    } else if (responseCode == 200 || responseCode < 400) {
                        fos = new FileOutputStream(tmpFile, false);
                        InputStream is = conn.getInputStream();
                        byte buf[] = new byte[20480];
                        int len = 0;
                        do {
                            fos.write(buf, 0, len);
                        } while ((len = is.read(buf)) != -1);
                        fos.flush();
                        downLoadSuccess = true;
                    }
                } catch (Throwable e) {
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (downLoadSuccess) {
                        File tmpFile = new File(saveFile.getParentFile(), saveFile.getName() + ".tmp");
                        // If the rename fails the tmp copy is removed and saveFile stays absent,
                        // so the runnable sees no file.
                        if (!tmpFile.renameTo(saveFile)) {
                            tmpFile.delete();
                        }
                    }
                    // Marks completion so a pending 250 ms timer no longer shows the HUD.
                    pass[0] = true;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        svProgressHUD.dismiss();
                    });
                    // Unless redirected, this runs even when the download failed, so the runnable
                    // has to check saveFile.exists() itself.
                    if (!redirected) {
                        runnable.run();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the index of the first entry whose name equals selected, else 0. For example, "B" in
     * [A, B, C] gives 1, while an unknown name, an empty string or an empty list gives 0.
     */
    private int getCityPosition(String selected, List<CityData> data) {
        if (TextUtils.isEmpty(selected) || data == null || data.size() == 0) {
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            if (selected.equals(data.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Gson target. The code takes its district list as the provinces, its city map as cities by
     * province code, and its province map as districts by city code.
     */
    public class ConfigData {
        public List<CityData> district;
        public Map<String, List<CityData>> city = new HashMap<>();
        public Map<String, List<CityData>> province = new HashMap<>();
    }

    /**
     * The runnable passed in is posted to the main thread only after a successful parse; otherwise
     * the dialog closes with an alert.
     */
    private void initData(final Runnable runnable) {
        final File jsonFile = new File(getContext().getFilesDir(), "address_v1.json");
        download(getContext(), "https://config.example/address_v1.json", jsonFile, new Runnable() {
            @Override
            public void run() {

                FileInputStream inputStream = null;
                try {
                    // The file can be absent here because download calls back even after a
                    // failure.
                    if (jsonFile.exists()) {
                        inputStream = new FileInputStream(jsonFile);
                        ConfigData configData= new Gson().fromJson(new JsonReader(new InputStreamReader(inputStream)), ConfigData.class);
                        EDSelectCityDialog.this.dataProvince = configData.district;
                        EDSelectCityDialog.this.mapCity = configData.city;
                        EDSelectCityDialog.this.mapDistrict = configData.province;
                        // Preselects the first province's cities and that city's districts,
                        // requiring both lists to be present and non-empty.
                        dataCity = mapCity.get(dataProvince.get(0).getCode());
                        dataDistrict = mapDistrict.get(dataCity.get(0).getCode());
                        new Handler(Looper.getMainLooper()).post(runnable);
                    } else {
                        showErrorTips();
                    }
                } catch (Exception e) {
                    // The file is deleted so the next open downloads it again instead of
                    // re-parsing the same bad data.
                    jsonFile.delete();
                    showErrorTips();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage(), e);
                        }
                    }
                }

            }

            // Runs on the main thread. The dismiss listener is installed only in setupViews, so
            // this dismissal does not reach onCanceled.
            private void showErrorTips() {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        new EDAlert.Builder(mContext)
                                .setMessage("数据解析失败，请检查网络")
                                .setPositiveButton(R.string.ed_confirm, null).create().show();
                    }
                });

            }
        });

    }

    /**
     * Shows the spinner and hides both the result and the retry view; tapping the retry view calls
     * this again.
     */
    private void loadLocation(){
        loadingGpsFailed.setVisibility(View.GONE);
        loadingGps.setVisibility(View.VISIBLE);
        location.setVisibility(View.GONE);
        LocationUtil.getLocation(true, "", getContext(), new Callback() {
            @Override
            public void onSuccess(LocationResult.ResultBean resultBean) {
                loadingGpsFailed.setVisibility(View.GONE);
                loadingGps.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                location.setOnClickListener(view -> {
                    applyAddress(resultBean, view);
                });

                location.setText(resultBean.addressComponent.province + " " + resultBean.addressComponent.city  + " " + resultBean.addressComponent.district);
                // With no preset province, the located address is applied at once by simulating a
                // tap on it.
                if (TextUtils.isEmpty(selectedLocation[0])) {
                    location.performClick();
                }

            }

            private void applyAddress(LocationResult.ResultBean resultBean, View view) {
                setSelected(new String[]{resultBean.addressComponent.province, resultBean.addressComponent.city, resultBean.addressComponent.district});
            }

            @Override
            public void onFail(String message) {
                loadingGps.setVisibility(View.GONE);
                loadingGpsFailed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Views are looked up here, but listeners that need data wait for initData's callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_select_city_view);
        View gpsView = findViewById(R.id.gps_view);
        ImageView ivCancel = findViewById(R.id.ivCancel);
        TextView tvTitle = findViewById(R.id.title);
        TextView tvConfirm = findViewById(R.id.confirm);
        location = findViewById(R.id.location);
        loadingGps = findViewById(R.id.loadingGps);
        loadingGpsFailed = findViewById(R.id.loadingGpsFailed);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        gpsView.setVisibility(showLocation ? View.VISIBLE : View.GONE);

        tvTitle.setText(title == null ? "" : title);
        ivCancel.setOnClickListener(view -> {
            onCancelClick(view);
        });

        initData(() -> {
            setupViews(tvConfirm);
        });
    }

    /**
     * Each level is matched by name inside the level chosen above it. For {"X", "Y"}, wheel1 moves
     * to X's index and the city list is reloaded for that province before Y is looked up, while a
     * one-element array moves only wheel1.
     */
    public void setSelected(String[] strings) {
        if (strings == null || strings.length == 0) {
            return;
        }
        this.selectedLocation = strings;
        wheel1.setCurrentItem(TextUtils.isEmpty(strings[0]) ? 0 : getCityPosition(strings[0], this.dataProvince));
        if (strings.length >= 2) {
            dataCity = mapCity.get(dataProvince.get(wheel1.getCurrentItem()).getCode());
            adapterCity.setData(dataCity);
            wheel2.setAdapter(adapterCity);
            wheel2.setCurrentItem(getCityPosition(strings[1], dataCity));
        }
        if (strings.length >= 3) {
            dataDistrict = mapDistrict.get(dataCity.get(wheel2.getCurrentItem()).getCode());
            adaptDistrict.setData(dataDistrict);
            wheel3.setAdapter(adaptDistrict);
            wheel3.setCurrentItem(getCityPosition(strings[2], dataDistrict));
        }
    }

    /**
     * Writes straight into the layout's title view, so it needs the content view set in onCreate.
     */
    @Override
    public void setTitle(@StringRes int titleId) {
        ((TextView) findViewById(R.id.title)).setText(titleId);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        ((TextView) findViewById(R.id.title)).setText(title == null ? "" : title);
    }
}
