/*
 * Bottom-anchored dialog for picking a province, a city and optionally a district on three linked
 * wheels, fed from a JSON address file. onCreate binds the views and calls initData, which
 * downloads the file into app storage if it is absent and then parses it. Only after parsing
 * succeeds does a callback posted to the main thread wire the listeners, build the adapters and
 * apply the preselected names through setSelected. Moving the first or second wheel reloads the
 * lists below it and resets them to their first entry. When location display is on, loadLocation
 * fetches the current address and offers it as a clickable shortcut.
 */
package com.videogo.ysmp.widget.selector;

import com.oblatix.ezdesign.modal.CityData;
import com.oblatix.ezdesign.modal.CityWheelAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.ezdesign.modal.EDLoading;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.videogo.ysmp.R;
import com.videogo.ysmp.util.LogUtil;
import com.oblatix.ezdesign.utils.location.Callback;
import com.oblatix.ezdesign.utils.location.LocationResult;
import com.videogo.ysmp.util.location.LocationUtil;
import com.videogo.ysmp.widget.EzDialog;
import com.oblatix.ezdesign.modal.wheel.OnWheelChangedListener;
import com.oblatix.ezdesign.modal.wheel.WheelView;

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

/**
 * 省市区三级联动数据选择器
 */
public class SelectCityDialog extends Dialog {
    private static final String TAG = SelectCityDialog.class.getName();

    /**
     * First-level list, filled from ConfigData.district by initData; shown on wheel1 and indexed
     * by wheel1's current item.
     */
    List<CityData> dataProvince = new ArrayList<>();
    /**
     * Second-level lists keyed by a first-level entry's code, from ConfigData.city; mapDistrict
     * holds third-level lists keyed by a second-level code, from ConfigData.province.
     */
    Map<String, List<CityData>> mapCity = new HashMap<>();
    Map<String, List<CityData>> mapDistrict = new HashMap<>();

    /**
     * Lists currently on wheel2 and wheel3; replaced whenever a higher wheel changes, and dataCity
     * is read by the wheel2 listener to turn a position back into a code.
     */
    List<CityData> dataCity = new ArrayList<>();
    List<CityData> dataDistrict = new ArrayList<>();

    /**
     * Adapters reused across changes: setData swaps in the new list and the adapter is then set on
     * its wheel again.
     */
    CityWheelAdapter adapterCity;
    CityWheelAdapter adaptDistrict;
    WheelView wheel1, wheel2, wheel3;
    private CityWheelAdapter adapterProvince;
    private final boolean showDistrict;
    private final Context mContext;
    private final boolean showLocation;
    /**
     * Preselected province, city and district names; loadLocation reads index 0, so it must be
     * non-null when showLocation is true.
     */
    private final String[] selectedLocation;
    private final String title;
    private TextView location;
    private View loadingGps;
    private View loadingGpsFailed;

    /**
     * Receives onCanceled from the dismiss listener registered once data has loaded.
     */
    OnSelectListener mOnSelectListener;

    public SelectCityDialog(Context context, String title, String[] selectedLocation, boolean showLocation, boolean showDistrict, OnSelectListener listener) {
        super(context, R.style.YsmpBottomDialog);
        mContext = context;
        this.title = title;
        this.selectedLocation = selectedLocation;
        this.showLocation = showLocation;
        this.showDistrict = showDistrict;
        this.mOnSelectListener = listener;

        // Pins the window to the bottom with no decor padding, full width and content height, so
        // the dialog sits as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Ensures cache exists, then runs onSuccess. A cached file makes it run synchronously on the
     * caller's thread; otherwise it runs on the worker thread after the attempt. It also runs
     * after a failed download, so onSuccess must check the file itself, as initData's callback
     * does.
     */
    private void download(String url, File cache, Runnable onSuccess) {
        if (cache.exists()) {
            onSuccess.run();
            return;
        }
        // One-element array so the worker can tell the delayed runnable that the attempt is over.
        final boolean[] download = {false};

        final EDLoading loadingDialog = new EDLoading(getContext(), "省市区数据下载中", EDLoading.Style.ED);
        loadingDialog.setCancelable(false);

        // The loading dialog is shown only if the attempt is still running after 250 ms, so fast
        // downloads show no dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!download[0]) {
                    loadingDialog.show();
                }
            }
        }, 250);

        new Thread(() -> {
            // Locks on the interned path string, so two downloads of the same file in this process
            // do not write the temp file at the same time.
            synchronized (cache.getPath().intern()) {
                HttpURLConnection conn = null;
                FileOutputStream fos = null;
                boolean success = false;
                boolean redirected = false;
                // Bytes go to a .tmp sibling that is renamed only after a full read, so a failed
                // attempt leaves no partial cache file.
                File tempFile = new File(cache.getParentFile(), cache.getName() + ".tmp");
                try {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.connect();
                    final int code = conn.getResponseCode();
                    // Codes 301 to 399 with a Location header are redirects: a new download call
                    // for that URL is posted to the main thread and shows its own loading dialog.
                    final String location = code > 300 && code < 400 ? conn.getHeaderField("Location") : null;
                    if (location != null) {
                        redirected = true;
                        new Handler(Looper.getMainLooper()).post(() -> download(location, cache, onSuccess));
                    } else if (code == 200 || code < 400) {
                        fos = new FileOutputStream(tempFile, false);
                        InputStream inputStream = conn.getInputStream();

                        byte[] buffer = new byte[20 * 1024];
                        int read = 0;
                        // The first pass writes zero bytes because read starts at 0; each later
                        // pass writes the chunk from the previous read, so reads of 20480, 20480
                        // and 10240 bytes then -1 write exactly 50 KB.
                        do {
                            fos.write(buffer, 0, read);
                            read = inputStream.read(buffer);
                        } while (read != -1);
                        fos.flush();

                        success = true;
                    }
                } catch (Throwable e) {
                    // a failed download leaves no cache file; the callback reports it
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            LogUtil.e(e);
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                if (success) {
                    // If the rename fails the temp file is removed, leaving no cache, so the
                    // callback finds no file and shows the error.
                    if (!tempFile.renameTo(cache)) {
                        tempFile.delete();
                    }
                }
                // Set on failure too, so a not-yet-shown loading dialog is never shown.
                download[0] = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadingDialog.dismiss();
                });
                // A redirected attempt leaves onSuccess to the follow-up call, so it runs once per
                // chain of redirects.
                if (!redirected) {
                    onSuccess.run();
                }
            }

        }).start();
    }

    /**
     * Linear search by exact name; an empty name, empty or null list, or no match all give 0. For
     * example "B" in [A, B, C] gives 1 and "Z" gives 0.
     */
    private int getCityPosition(String cityName, List<CityData> data) {
        if (TextUtils.isEmpty(cityName) || data == null || data.size() == 0) {
            return 0;
        }
        for (int index = 0; index < data.size(); index++) {
            if (cityName.equals(data.get(index).getName())) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Downloads the address file if needed, parses it into the data fields and posts onLoadFinish
     * to the main thread; a missing file or parse error instead closes the dialog and shows an
     * error.
     */
    private void initData(Runnable onLoadFinish) {
        final File file = new File(getContext().getFilesDir(), "address_v1.json");

        download("https://res.example/config/address_v1.json", file, new Runnable() {
            private void showErrorTips() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted because run may be on the download thread; the dismiss listener
                        // is not yet registered, so no onCanceled is reported.
                        dismiss();
                        new EzDialog.Builder(mContext)
                                .setMessage("数据解析失败，请检查网络")
                                .setPositiveButton(R.string.ysmp_confirm, null)
                                .create().show();
                    }
                });
            }

            @Override
            public void run() {
                FileInputStream in = null;
                try {
                    if (file.exists()) {
                        in = new FileInputStream(file);
                        // Gson maps the JSON onto ConfigData by field name: district, city and
                        // province.
                        final ConfigData data = new Gson().fromJson(new JsonReader(new InputStreamReader(in)), ConfigData.class);

                        dataProvince = data.district;

                        mapCity = data.city;
                        mapDistrict = data.province;

                        // Starts with the lists for the first first-level entry and its first
                        // child, matching the wheels' initial position 0; an empty top list or a
                        // missing second-level key throws here and lands in the catch.
                        dataCity = mapCity.get(dataProvince.get(0).getCode());

                        dataDistrict = mapDistrict.get(dataCity.get(0).getCode());

                        new Handler(Looper.getMainLooper()).post(onLoadFinish);

                        // Returning skips the error path; falling through means the file was
                        // absent or failed to parse.
                        return;
                    }
                } catch (Exception e) {
                    // Deletes the unreadable file so the next open downloads it again instead of
                    // failing on the same content.
                    file.delete();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            LogUtil.e(e);
                        }
                    }
                }
                showErrorTips();
            }
        });
    }

    /**
     * Shows the GPS spinner and requests the current address. On success it shows the address as a
     * clickable shortcut; onFail changes no view. The GPS-failed view's click listener also calls
     * this method to retry.
     */
    final void loadLocation() {
        loadingGpsFailed.setVisibility(View.GONE);
        loadingGps.setVisibility(View.VISIBLE);
        location.setVisibility(View.GONE);
        LocationUtil.getLocation(true, "", getContext(), new Callback() {
            @Override
            public void onSuccess(LocationResult.ResultBean bean) {
                loadingGpsFailed.setVisibility(View.GONE);
                loadingGps.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // Applies the located names through setSelected; a name not found selects the
                // first entry of that wheel.
                location.setOnClickListener(v -> {
                    setSelected(bean.addressComponent.province, bean.addressComponent.city, bean.addressComponent.district);
                });
                location.setText(bean.addressComponent.province + " " + bean.addressComponent.city + " " + bean.addressComponent.district);
                // A non-empty preselected province takes priority, so the located address is
                // applied automatically only when nothing was preselected.
                if (!TextUtils.isEmpty(selectedLocation[0])) {
                    return;
                }
                // nothing preselected: apply the current location
                location.performClick();
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * Expects province, city and district at indexes 0 to 2; a non-empty array shorter than three
     * throws.
     */
    private void setSelected(String[] location) {
        if (location == null || location.length == 0) {
            return;
        }
        setSelected(location[0], location[1], location[2]);
    }

    /**
     * Sets wheel1 only when a province name is given, then rebuilds wheel2 and wheel3 from the
     * wheel above them so the three lists stay consistent. The order matters, because a city name
     * can only be found after the city list for the chosen province is loaded.
     */
    private void setSelected(final String proviceName, final String cityName, final String districtName) {
        if (!TextUtils.isEmpty(proviceName)) {
            wheel1.setCurrentItem(getCityPosition(proviceName, dataProvince));
        }

        // Read back from wheel1 so an empty province name keeps the current province and its
        // lists.
        dataCity = mapCity.get(dataProvince.get(wheel1.getCurrentItem()).getCode());

        adapterCity.setData(dataCity);
        wheel2.setAdapter(adapterCity);
        wheel2.setCurrentItem(getCityPosition(cityName, dataCity));

        // Uses the wheel2 position set just above, so the districts match the chosen city.
        dataDistrict = mapDistrict.get(dataCity.get(wheel2.getCurrentItem()).getCode());

        adaptDistrict.setData(dataDistrict);
        wheel3.setAdapter(adaptDistrict);
        wheel3.setCurrentItem(getCityPosition(districtName, dataDistrict));
    }

    /**
     * Binds views, then defers listeners, adapters and the initial selection until initData has
     * loaded the data; until then the wheels have no adapters and confirm has no listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_select_city_view);

        View gpsView = findViewById(R.id.gps_view);
        ImageView ivCancel = findViewById(R.id.ivCancel);
        TextView tvTitle = findViewById(R.id.title);
        TextView btnConfirm = findViewById(R.id.confirm);
        location = findViewById(R.id.location);
        loadingGps = findViewById(R.id.loadingGps);
        loadingGpsFailed = findViewById(R.id.loadingGpsFailed);
        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);
        gpsView.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        tvTitle.setText(title == null ? "" : title);

        ivCancel.setOnClickListener(new SelectCityCancelClickListener(this));

        // Runs on the main thread through the posted onLoadFinish, after every data field has been
        // filled.
        initData(() -> {
            loadingGpsFailed.setOnClickListener(new GpsRetryClickListener(this));

            // Registered only after loading, so every later dismiss reports onCanceled.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onCanceled();
                    }
                    dismiss();
                }
            });
            btnConfirm.setOnClickListener(new SelectCityConfirmClickListener(this));

            adapterProvince = new CityWheelAdapter(dataProvince);
            adapterCity = new CityWheelAdapter(dataCity);
            adaptDistrict = new CityWheelAdapter(dataDistrict);

            wheel1.setAdapter(adapterProvince);
            wheel2.setAdapter(adapterCity);
            wheel3.setAdapter(new CityWheelAdapter(dataDistrict));

            // A new first-level entry reloads the second list and resets wheel2 to 0, then loads
            // the districts of that list's first entry and resets wheel3 to 0.
            wheel1.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    dataCity = mapCity.get(dataProvince.get(newValue).getCode());

                    adapterCity.setData(dataCity);
                    wheel2.setAdapter(adapterCity);
                    wheel2.setCurrentItem(0);

                    dataDistrict = mapDistrict.get(dataCity.get(0).getCode());

                    adaptDistrict.setData(dataDistrict);
                    wheel3.setAdapter(adaptDistrict);
                    wheel3.setCurrentItem(0);
                }
            });

            // A new second-level entry only reloads the third list for it and resets wheel3 to 0.
            wheel2.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    dataDistrict = mapDistrict.get(dataCity.get(newValue).getCode());
                    adaptDistrict.setData(dataDistrict);
                    wheel3.setAdapter(adaptDistrict);
                    wheel3.setCurrentItem(0);
                }
            });
            wheel3.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {

                }
            });
            // Location is fetched only after data is ready, because a located address is applied
            // through setSelected, which needs the maps and adapters.
            if (showLocation) {
                loadLocation();
            }
            // With showDistrict false the third wheel is hidden, but its list is still loaded and
            // updated.
            wheel3.setVisibility(showDistrict ? View.VISIBLE : View.GONE);

            // Applies the preselection last, once the adapters exist.
            setSelected(selectedLocation);
        });
    }

    /**
     * Gson target for the address file: the top list plus two maps keyed by parent code; initData
     * shows which field feeds which level.
     */
    class ConfigData {
        List<CityData> district;
        Map<String, List<CityData>> city = new HashMap<>();
        Map<String, List<CityData>> province = new HashMap<>();
    }

    /**
     * Result callback; onCanceled fires from the dismiss listener once data has loaded.
     */
    public interface OnSelectListener {

        void onSelect(SelectCityDialog dialog, CityData provice, CityData city, CityData district);

        void onCanceled();
    }

}
