/*
 * Shows a searchable list of checkboxes for feature switches that the caller supplies through
 * launch, and writes each toggle straight back to its SwitchInfoItem. launch stores the SwitchInfo
 * in a static field before starting the activity. populateItems rebuilds the checkboxes from it on
 * create and on every query change.
 */
package com.ys7.sdk.devops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.List;

public class SwitchActivity extends AppCompatActivity {

    /**
     * Static handoff from launch to onCreate; it must be set before the activity starts, or the
     * list shows the not-configured toast.
     */
    static SwitchInfo switchInfo;

    SearchView searchView;

    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_switch);
        container = findViewById(R.id.container);
        searchView = findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting the query shows every item again, while typing filters the list.
                populateItems(null);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                populateItems(newText);
                return true;
            }
        });
        populateItems(null);
    }

    private void populateItems(String keyword) {
        container.removeAllViews();
        if (switchInfo == null || switchInfo.getItems() == null) {
            Toast.makeText(this, "尚未配置人开开关控制器", Toast.LENGTH_LONG).show();
        } else {
            for (SwitchInfo.SwitchInfoItem item : switchInfo.getItems()) {
                // An empty keyword keeps every item; otherwise it is a case-insensitive substring
                // match on the name without trimming, so 'Log ' does not match 'LogSwitch'.
                if (!TextUtils.isEmpty(keyword) && !item.name().toLowerCase().contains(keyword.toLowerCase())) {
                    continue;
                }
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(item.name());
                checkBox.setChecked(item.isChecked());
                // Toggles apply to the item at once; there is no separate save step.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setChecked(isChecked));
                container.addView(checkBox);
            }
        }
    }

    public static void launch(Context context, SwitchInfo switchInfo) {
        SwitchActivity.switchInfo = switchInfo;
        Intent intent = new Intent(context, SwitchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface SwitchInfo {

        List<SwitchInfoItem> getItems();

        interface SwitchInfoItem {
            String name();

            boolean isChecked();

            void setChecked(boolean check);
        }
    }
}
