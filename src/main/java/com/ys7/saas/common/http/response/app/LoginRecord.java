/*
 * Parcelable login entry of an id, token and loginTime string behind getters and setters.
 * writeToParcel emits the long id and then the two strings, and the protected Parcel constructor
 * used by CREATOR reads them back in that same sequence.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRecord implements Parcelable {

    /**
     * id : xxxx
     * token : xxxxxxxxx
     * loginTime : 2017-10-25
     */

    private long id;
    private String token;
    /**
     * loginTime is kept as text, as in the sample's date string, and is never parsed into a date
     * object.
     */
    private String loginTime;

    public long getId() {
        return id;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getToken() {
        return token;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.token);
        dest.writeString(this.loginTime);
    }

    /**
     * The only declared constructor, so Java supplies no implicit no-arg constructor and new
     * instances here come from a Parcel.
     */
    protected LoginRecord(Parcel in) {
        this.id = in.readLong();
        this.token = in.readString();
        this.loginTime = in.readString();
    }

    /**
     * Framework hook that maps a Parcel to a LoginRecord and allocates typed arrays.
     */
    public static final Parcelable.Creator<LoginRecord> CREATOR = new Parcelable.Creator<LoginRecord>() {
        @Override
        public LoginRecord createFromParcel(Parcel source) {
            return new LoginRecord(source);
        }

        @Override
        public LoginRecord[] newArray(int size) {
            return new LoginRecord[size];
        }
    };
}
