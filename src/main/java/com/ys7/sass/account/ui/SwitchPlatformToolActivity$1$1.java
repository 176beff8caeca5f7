/*
 * Handles a URL typed into the add-address dialog. It stores the URL as the selected server URL,
 * clears the check on every existing row, appends a new checked row to the owning activity's list
 * and refreshes the adapter so the list shows the change.
 */
package com.ys7.sass.account.ui;

import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.adapter.HttpAddress;
import com.ys7.sass.account.ui.widget.AddPlatformAddressDialog;

class SwitchPlatformToolActivity$1$1 implements AddPlatformAddressDialog.InputListener {
    /**
     * Outer click listener, used only to reach its activity's list and adapter.
     */
    final SwitchPlatformToolActivity$1 this$0;

    SwitchPlatformToolActivity$1$1(SwitchPlatformToolActivity$1 switchPlatformToolActivity$1) {
        this.this$0 = switchPlatformToolActivity$1;
    }

    @Override
    public void onInput(String url) {
        HttpAddress address = new HttpAddress();
        address.setAddress(url);
        address.setChecked(true);
        // Nothing checks for an existing row with the same URL, so entering a URL already listed
        // adds a second row for it.
        SPUtil.putString("KEY_SERVER_CONFIG", url);
        for (HttpAddress address1 : this.this$0.activity.addressList) {
            address1.setChecked(false);
        }
        this.this$0.activity.addressList.add(address);
        this.this$0.activity.adapter.setAddresses(this.this$0.activity.addressList);
        this.this$0.activity.adapter.notifyDataSetChanged();
    }
}
