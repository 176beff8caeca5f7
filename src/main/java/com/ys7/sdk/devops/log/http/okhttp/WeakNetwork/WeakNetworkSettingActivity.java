/*
 * Settings screen for the simulation. onCreate fills the check box, the type radio group and three
 * number fields from WeakNetworkManager, and a change of type shows only the fields that type
 * uses. The save button copies the form back into the manager, then, when a DevOps config exists
 * and is in debug, shows or hides the floating badge and calls broadcastSettings. It ends by
 * showing a toast and closing the screen.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.WeakNetworkFloatingManager;

/**
 * Edits the weak-network simulation: on/off, type (offline, time-out, speed limit), time-out in
 * ms and request/response speed in KB/s. Saving applies the settings, shows or hides the badge and
 * tells the app's other processes.
 */
public class WeakNetworkSettingActivity extends AppCompatActivity {

    private CheckBox activeCheck;
    private RadioGroup typeGroup;
    private EditText timeoutEdit;
    private EditText requestSpeedEdit;
    private EditText responseSpeedEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_weak_network_setting);
        activeCheck = findViewById(R.id.cb_weak_network_active);
        typeGroup = findViewById(R.id.rg_weak_network_type);
        timeoutEdit = findViewById(R.id.et_timeout);
        requestSpeedEdit = findViewById(R.id.et_request_speed);
        responseSpeedEdit = findViewById(R.id.et_response_speed);

        WeakNetworkManager manager = WeakNetworkManager.getInstance();
        activeCheck.setChecked(manager.isActive());
        // Any stored type other than time-out or speed limit selects the offline button, the same
        // fallback checkedType uses.
        typeGroup.check(manager.getType() == WeakNetworkManager.TYPE_TIMEOUT ? R.id.rb_timeout
                : manager.getType() == WeakNetworkManager.TYPE_SPEED_LIMIT ? R.id.rb_speed_limit : R.id.rb_offline);
        timeoutEdit.setText(String.valueOf(manager.getTimeout()));
        requestSpeedEdit.setText(String.valueOf(manager.getRequestSpeed()));
        responseSpeedEdit.setText(String.valueOf(manager.getResponseSpeed()));
        // The listener is attached after check(), so the initial selection does not fire it;
        // updateInputs is then called once directly to set the first visibility.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> updateInputs());
        updateInputs();
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    /**
     * Maps the checked button id to a type code; no selection (-1) or an unknown id gives offline.
     */
    private int checkedType() {
        int checked = typeGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_timeout) {
            return WeakNetworkManager.TYPE_TIMEOUT;
        } else if (checked == R.id.rb_speed_limit) {
            return WeakNetworkManager.TYPE_SPEED_LIMIT;
        }
        return WeakNetworkManager.TYPE_OFFLINE;
    }

    private void updateInputs() {
        int type = checkedType();
        // Hidden fields keep their text and are still parsed on save, so their values are stored
        // even when the chosen type does not use them.
        timeoutEdit.setVisibility(type == WeakNetworkManager.TYPE_TIMEOUT ? View.VISIBLE : View.GONE);
        requestSpeedEdit.setVisibility(type == WeakNetworkManager.TYPE_SPEED_LIMIT ? View.VISIBLE : View.GONE);
        responseSpeedEdit.setVisibility(type == WeakNetworkManager.TYPE_SPEED_LIMIT ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims the text and clamps negative numbers to 0. Empty text or text that is not a long, such
     * as "1.5" or a number past Long.MAX_VALUE, returns the fallback, which save passes as the
     * current setting.
     */
    private static long parse(EditText edit, long fallback) {
        String text = edit.getText().toString().trim();
        try {
            return TextUtils.isEmpty(text) ? fallback : Math.max(0, Long.parseLong(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Type and values are written before active; since the fields are volatile, a thread that
     * reads the new active flag also sees those earlier writes.
     */
    void save() {
        WeakNetworkManager manager = WeakNetworkManager.getInstance();
        manager.setType(checkedType());
        manager.setTimeout(parse(timeoutEdit, manager.getTimeout()));
        manager.setRequestSpeed(parse(requestSpeedEdit, manager.getRequestSpeed()));
        manager.setResponseSpeed(parse(responseSpeedEdit, manager.getResponseSpeed()));
        manager.setActive(activeCheck.isChecked());
        WeakNetworkFloatingManager floating = WeakNetworkFloatingManager.getInstance();
        // The badge and the broadcast run only with a non-null config in debug mode; otherwise the
        // settings still take effect in this process.
        if (DevOps.getConfig() != null && DevOps.getConfig().isDebug()) {
            if (manager.isActive()) {
                floating.show();
            } else {
                floating.hide();
            }
            floating.broadcastSettings();
        }
        Toast.makeText(this, manager.isActive() ? "弱网模拟开启" : "弱网模拟关闭", Toast.LENGTH_SHORT).show();
        finish();
    }
}
