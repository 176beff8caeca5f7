/*
 * Shows DeviceInfo rows in a RecyclerView, each with a name, a creation date and time, and a check
 * box that appears only in select mode. setDevices replaces the list and the mode. Tapping a check
 * box flips that device's isSelect flag, and notifySelectionChanged then counts the selected
 * devices, reports the count to the listener while selectable, and redraws the row. The device
 * whose terminalIdentifier matches HardwareUtil's hardware code shows tvPhoneNmae, and its check
 * box can't be ticked.
 */
package com.ys7.saas.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.http.response.DeviceInfo;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.saas.mine.ui.listener.OnMessageStatusChangedListener;
import com.ys7.saas.tools.DateTimeUtil;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RvBaseHolder<DeviceInfo>> {
    /**
     * Read by setData to choose check box visibility and by notifySelectionChanged to decide
     * whether the listener hears the count.
     */
    private boolean selectable = false;
    private LayoutInflater inflater;
    private OnMessageStatusChangedListener statusListener;
    private int itemSpacing = 0;
    private Context context;
    private List<DeviceInfo> devices;

    public DeviceListAdapter(Context context, OnMessageStatusChangedListener listener){
        statusListener = listener;
        this.context = context;
        inflater=LayoutInflater.from(context);
        itemSpacing = ViewUtil.dp2px(context, 8.0F);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setDevices is first
        // called.
        return devices == null? 0 : devices.size();
    }

    @NonNull
    @Override
    public RvBaseHolder<DeviceInfo> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AlarmItemViewHolder(inflater.inflate(R.layout.ys_item_device_info, viewGroup, false), context);
    }

    public void setDevices(List<DeviceInfo> devices, boolean selectable) {
        // The list is kept by reference, so the isSelect flags that clicks change are written into
        // the caller's own list.
        this.devices = devices;
        this.selectable = selectable;
        notifySelectionChanged(null);
    }

    /**
     * A null position redraws every row, as setDevices needs; a number redraws only that row.
     * Example: three devices with two flagged, while selectable, gives onMessageStatusCleared(2).
     */
    private void notifySelectionChanged(Integer position) {
        if(null != statusListener && selectable) {
            int selectCount = 0;
            for(DeviceInfo device : devices) {
                if(device.isSelect){
                    selectCount++;
                }
            }
            statusListener.onMessageStatusCleared(selectCount);
        }

        if(null == position) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseHolder<DeviceInfo> viewHolder, final int position) {
        if(viewHolder instanceof AlarmItemViewHolder) {
            ((AlarmItemViewHolder)viewHolder).position = position;
        }
        viewHolder.setData(devices.get(position));
    }

    class AlarmItemViewHolder extends RvBaseHolder<DeviceInfo> {
        @BindView(R2.id.llRoot)
        View root;
        @BindView(R2.id.ivMessageCheckBox)
        YsTextView ivMessageCheckBox;
        @BindView(R2.id.tet_phone_name)
        TextView tvPhoneNmae;
        @BindView(R2.id.tvMessageType)
        TextView tvMessageType;
        @BindView(R2.id.tvMessageTime)
        TextView tvMessageTime;//日期
        @BindView(R2.id.tvMessageTime1)
        TextView tvMessageTime1;//时间
        int position;

        public AlarmItemViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(DeviceInfo device) {
            // The selected state set here is what onClick reads to decide the new flag.
            ivMessageCheckBox.setSelected(device.isSelect);
            if (device.isSelect){
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel),true);
            }else {
                ivMessageCheckBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor),false);
            }

            if (device.terminalIdentifier.equals(HardwareUtil.getSaasHardwareCodeFromware())){
                tvPhoneNmae.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the check box's space so this row lines up with the others in
                // select mode, but an invisible view takes no taps.
                ivMessageCheckBox.setVisibility(selectable ? View.INVISIBLE : View.GONE);
            }else {
                tvPhoneNmae.setVisibility(View.GONE);
                ivMessageCheckBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
            }
            tvMessageType.setText(device.terminalName);
            // createTime is in milliseconds and is split into a date part and a time part on two
            // views.
            tvMessageTime.setText(DateTimeUtil.formatMillis(device.createTime,"yyyy-MM-dd"));
            tvMessageTime1.setText(DateTimeUtil.formatMillis(device.createTime,"HH:mm:ss"));


        }

        @OnClick({R2.id.llRoot, R2.id.ivMessageCheckBox})
        public void onClick(View v) {
            // The root is bound to this method too, but only a tap on the check box changes
            // anything.
            if(v.getId() == R.id.ivMessageCheckBox) {
                // The new flag is the inverse of the box's current selected state.
                // notifySelectionChanged then rebinds the row, so setData redraws the box from
                // that flag.
                devices.get(position).isSelect = !ivMessageCheckBox.isSelected();
                notifySelectionChanged(position);
            }
        }
    }
}
