/*
 * Shows a list of DeviceInfo rows in a RecyclerView and, in select mode, lets the user tick rows
 * with each row's check box. setDevices replaces both the list and the mode and redraws every row.
 * A check box tap flips isSelect on the shared device list and redraws only that row. Each refresh
 * in select mode counts the selected devices and reports the count to the listener. The row whose
 * terminalIdentifier matches this hardware's code shows a name label and never shows its check
 * box.
 */
package com.ys7.sass.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.tools.DateTimeUtil;
import com.ys7.sass.account.ui.listener.OnMessageStatusChangedListener;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RvBaseHolder<DeviceInfo>> {
    /**
     * Read by each holder in setData, so changing it only takes effect after the rows are rebound.
     */
    private boolean selectMode = false;
    private OnMessageStatusChangedListener listener;
    /**
     * Stays null until setDevices is called, and the adapter edits isSelect on the caller's own
     * objects.
     */
    private List<DeviceInfo> devices;
    /**
     * 8 dp converted to pixels once, at construction.
     */
    private int itemPadding = 0;
    private LayoutInflater inflater;
    private Context context;

    public DeviceListAdapter(Context context, OnMessageStatusChangedListener listener){
        this.listener=listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemPadding = ViewUtil.dp2px(context,8.0f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows before setDevices
        // runs.
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public RvBaseHolder<DeviceInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to parent itself.
        return new AlarmItemViewHolder(inflater.inflate(R.layout.ys_item_device_info, parent, false), context);
    }

    public void setDevices(List<DeviceInfo> devices, boolean selectMode) {
        this.devices = devices;
        this.selectMode = selectMode;
        // A null position asks refreshItems to redraw every row, since both the list and the mode
        // may have changed.
        refreshItems(null);
    }

    /**
     * pos null redraws all rows, otherwise only that position. In select mode with a listener set,
     * devices must be non-null. For example, three devices with two marked isSelect report
     * onMessageStatusUpdated(2).
     */
    private void refreshItems(Integer pos){
        if(listener!=null && selectMode){
            int count = 0;
            for (DeviceInfo device : devices) {
                if(device.isSelect) count++;
            }
            listener.onMessageStatusUpdated(count);
        }

        if (pos == null){
            notifyDataSetChanged();
        }else {
            notifyItemChanged(pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseHolder<DeviceInfo> holder, int position) {
        if(holder instanceof AlarmItemViewHolder){
            ((AlarmItemViewHolder)holder).position = position;
        }
        holder.setData(devices.get(position));
    }

    class AlarmItemViewHolder extends RvBaseHolder<DeviceInfo> {

        @BindView(R.id.llRoot)
        View root;
        @BindView(R.id.ivMessageCheckBox)
        YsTextView ivMessageCheckBox;
        @BindView(R.id.tvMessageType)
        TextView tvMessageType;
        @BindView(R.id.tet_phone_name)
        TextView tvPhoneNmae;
        @BindView(R.id.tvMessageTime)
        TextView tvMessageTime;
        @BindView(R.id.tvMessageTime1)
        TextView tvMessageTime1;
        int position;

        public AlarmItemViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(DeviceInfo data) {
            // The selected state and the icon font both follow isSelect, so a rebind after a
            // toggle shows the new state.
            ivMessageCheckBox.setSelected(data.isSelect);
            if (data.isSelect){
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel),true);
            }else {
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor),false);
            }
            // terminalIdentifier must be non-null because equals is called on it. For this device
            // the check box is INVISIBLE in select mode, which keeps its space so rows line up.
            // Every other row shows its check box only in select mode.
            if (data.terminalIdentifier.equals(HardwareUtil.getSaasHardwareCodeFromware())){
                tvPhoneNmae.setVisibility(View.VISIBLE);
                ivMessageCheckBox.setVisibility(selectMode? View.INVISIBLE:View.GONE);
            }else {
                tvPhoneNmae.setVisibility(View.GONE);
                ivMessageCheckBox.setVisibility(selectMode? View.VISIBLE:View.GONE);
            }
            tvMessageType.setText(data.terminalName);
            // createTime is split across two text views, one for the date and one for the time of
            // day.
            tvMessageTime.setText(DateTimeUtil.formatDate(data.createTime,"yyyy-MM-dd"));
            tvMessageTime1.setText(DateTimeUtil.formatDate(data.createTime,"HH:mm:ss"));
        }

        @OnClick({R.id.llRoot, R.id.ivMessageCheckBox})
        public void onClick(View v){
            // Taps on llRoot also arrive here, but only a check box tap changes state.
            if(v.getId() == R.id.ivMessageCheckBox){
                devices.get(position).isSelect = !devices.get(position).isSelect;
                // This reports the new selection count and rebinds just this row through setData.
                refreshItems(position);
            }
        }
    }
}
