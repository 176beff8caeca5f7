/*
 * Provides a debug-tools entry whose screen is a list of on/off switches, backed by one static
 * list that is shared by every instance. The list starts with three built-in switches, which
 * control the floating entry button, the launcher panel icon and the crash-detection dialog. Other
 * code can add more switches through addItems. Each switch reads its state from the component it
 * controls whenever it is queried and writes each change straight back to it. launch hands that
 * same list to SwitchActivity.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.CrashHelper;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;
import com.ys7.sdk.devops.util.MdpIconLauncherUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchPlugin implements Plugin {
    /**
     * Static, so every instance and every launch sees the same list. Items added through addItems
     * appear after the three built-in switches, in the order they were added.
     */
    private static ArrayList<SwitchActivity.SwitchInfo.SwitchInfoItem> items = new ArrayList<>();
    static {
        // This switch stores no flag of its own. isChecked asks DevOps each time, so the switch
        // shows the button's current state even if something else changed it.
        items.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return DevOps.isMdpFloatingShowing();
            }

            @Override
            public void setChecked(boolean checked) {
                // Unchecking hides the floating button and checking shows it through
                // showFloatingEntry.
                if (!checked){
                    DevOps.hideMdpFloating();
                }else {
                    DevOps.showFloatingEntry();
                }
            }

            @Override
            public String name() {
                return "展示MDP入口悬浮按钮";
            }
        });
        items.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return MdpIconLauncherUtil.isPanelEnabled();
            }

            @Override
            public void setChecked(boolean checked) {
                // The choice is saved in FilePreference first, and only then is the launcher panel
                // enabled or disabled to match it.
                FilePreference.getInstance().setMdpIconLauncherEnable(checked);
                if (checked){
                    MdpIconLauncherUtil.enablePanel();
                }else {
                    MdpIconLauncherUtil.disablePanel();
                }
            }

            @Override
            public String name() {
                return "展示桌面MDP入口图标";
            }
        });

        items.add(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public boolean isChecked() {
                return CrashHelper.isCrashDetectEnabled();
            }

            @Override
            public void setChecked(boolean checked) {
                // Reading and writing this switch both go straight to CrashHelper, which holds the
                // only copy of the state.
                CrashHelper.setCrashDetectEnabled(checked);
            }

            @Override
            public String name() {
                return "崩溃检测弹窗";
            }
        });
    }


    @Override
    public boolean isEnabled() {
        // The enabled state, description and init come from PluginDefaults, while the icon, group
        // and name are fixed in this class.
        return PluginDefaults.isEnabled(this);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_switch;
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public String name() {
        return "开关配置";
    }

    @Override
    public String getDescription() {
        return PluginDefaults.getDescription(this);
    }

    @Override
    public void init(Application application) {
        PluginDefaults.init(this, application);
    }

    @Override
    public void launch(Application application) {
        // getItems returns the static list itself rather than a snapshot, so the screen lists
        // whatever has been added by the time it calls getItems.
        SwitchActivity.launch(application, new SwitchActivity.SwitchInfo() {
            @Override
            public List<SwitchActivity.SwitchInfo.SwitchInfoItem> getItems() {
                return items;
            }
        });
    }

    /**
     * Appends the arguments in order with no duplicate check, so passing the same item twice lists
     * it twice. A call with no arguments adds nothing.
     */
    public static void addItems(SwitchActivity.SwitchInfo.SwitchInfoItem... items){
        SwitchPlugin.items.addAll(Arrays.asList(items));
    }
}
