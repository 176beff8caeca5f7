/*
 * Adapts a stored method-monitor DbLogItem to the LogItem interface. Most getters pass database
 * fields straight through. The constructor also parses the stored content back into a
 * MethodMonitorInfo so that getDetail can show class, method and timing.
 */
package com.ys7.sdk.devops.log.runtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;

public class MethodMonitorLogItem implements LogItem{

    private final DbLogItem dbItem;
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private MethodMonitorInfo info = null;

    public MethodMonitorLogItem(DbLogItem item) {
        this.dbItem = item;

        try {
            // On a parse failure info stays null, and getDetail then shows the raw content.
            info = gson.fromJson(item.content,
                    new TypeToken<MethodMonitorInfo>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTag() {
        return dbItem.tag;
    }

    @Override
    public String getMessage() {
        return dbItem.content;
    }

    /**
     * Built on the first getDetail call and reused afterwards.
     */
    private String description;
    @Override
    public String getDetail() {

        if(info == null){
            return "解析异常，原始数据：" + dbItem.content;
        }

        if(description !=null){
            return description;
        }

        // Example: class com.a.Foo, method run and 12 ms give three lines: com.a.Foo, run,
        // 耗时:12ms.
        description = info.clazzName + System.lineSeparator()+
                info.methodName + System.lineSeparator()+
                "耗时:" + info.tookMs + "ms";

        return description;
    }

    @Override
    public int getLevel() {
        return dbItem.level;
    }

    @Override
    public long getTimestamp() {
        return dbItem.timestamp;
    }

    @Override
    public String getExtra() {
        return dbItem.sourceFile;
    }

    @Override
    public CharSequence formatContent(String componentName) {
        return  null;
    }

    @Override
    public String getText() {
        return dbItem.content;
    }

    @Override
    public String getDisplayText() {
        return dbItem.content;
    }

    @Override
    public long getId() {
        return dbItem.pid;
    }

    @Override
    public String getType() {
        return dbItem.type;
    }
}
