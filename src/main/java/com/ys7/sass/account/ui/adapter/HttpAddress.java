/*
 * Holds one address string and whether it is the chosen entry; SwitchPlatformAdapter shows a check
 * icon only for checked entries.
 */
package com.ys7.sass.account.ui.adapter;

public class HttpAddress {
    private String address;
    private boolean checked;

    public String getAddress() {
        return address;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
