/*
 * Holds one stored log record and passes it between components as a Parcelable, writing and
 * reading its six fields in one fixed order. toLogLine renders the record as a bracketed text line
 * using LogDataManager's shared time format. Equality and hashing cover the same six fields as the
 * parcel.
 */
package com.ys7.sdk.devops.log.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class DbLogItem implements Parcelable {
    public long pid;
    public long timestamp;
    public String content;
    public String type;
    public String tag;
    public int level;

    public DbLogItem() {
    }

    /**
     * Reads must follow writeToParcel's exact order and types; reordering either side shifts every
     * later field.
     */
    protected DbLogItem(Parcel in) {
        //把Parcel里的数据反序列化给成员变量
        pid = in.readLong();
        timestamp = in.readLong();
        content = in.readString();
        type = in.readString();
        tag = in.readString();
        level = in.readInt();
    }

    /**
     * Not written to the parcel and not part of equals or hashCode.
     */
    public String sourceFile;

    /**
     * Maps levels 0 through 6 to V, D, I, W, E, F and N; any other value gives an empty label.
     */
    private String levelLabel() {
        if (level == 0) {
            return "V";
        } else if (level == 1) {
            return "D";
        } else if (level == 2) {
            return "I";
        } else if (level == 3) {
            return "W";
        } else if (level == 4) {
            return "E";
        } else if (level == 5) {
            return "F";
        } else if (level == 6) {
            return "N";
        } else {
            return "";
        }
    }

    /**
     * Example: level 3, type net, tag http, content ok gives [W][time][][net|http][][ok followed
     * by a newline; the two empty brackets are always blank, and null strings append as the text
     * null.
     */
    public String toLogLine() {

        String time = LogDataManager.LOG_TIME_FORMAT.format(new Date(timestamp));

        StringBuilder sb = new StringBuilder();
        sb.append("[")
                .append(levelLabel())
                .append("]")
                .append("[")
                .append(time)
                .append("]")
                .append("[")
                .append("")
                .append("]")
                .append("[")
                .append(type)
                .append("|")
                .append(tag)
                .append("]")
                .append("[")
                .append("")
                .append("]")
                .append("[")
                .append(content)
                .append("\n");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a DbLogItem.
        if (o == null || DbLogItem.class != o.getClass()) return false;
        DbLogItem that = (DbLogItem) o;
        return pid == that.pid && timestamp == that.timestamp && level == that.level && Objects.equals(content, that.content) && Objects.equals(type, that.type) && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pid, timestamp, content, type, tag, level);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pid);
        dest.writeLong(timestamp);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DbLogItem> CREATOR = new Creator<DbLogItem>() {
        @Override
        public DbLogItem createFromParcel(Parcel in) {
            return new DbLogItem(in);
        }

        @Override
        public DbLogItem[] newArray(int size) {
            return new DbLogItem[size];
        }
    };
}
