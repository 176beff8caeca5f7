/*
 * Records an attempt to open an app under "app_saas_appuse". It copies the name, key, id and
 * version from AppDataBean and adds the time taken and a 1/0 result.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

import com.ys7.saas.common.http.response.workbench.AppDataBean;

@Keep
public class DcMiniProgramEvent extends DcCommonEvent {
    /**灰度版本号*/
    public int gray = 0;
    /**应用名称*/
    public String appName;
    /**应用key*/
    public String appKey;
    /**应用Id*/
    public String appId;
    /**应用打开时的版本号*/
    public String appVer;
    /**应用打开耗时*/
    public long cost;
    /**打开应用结果，成功1，失败0*/
    public int result;


    /**
     * app must be non-null, because its fields are read directly.
     */
    private DcMiniProgramEvent(AppDataBean app, long cost, boolean isSuccess) {
        super("app_saas_appuse");
        this.appName = app.appName;
        this.appKey = app.appKey;
        this.appId = String.valueOf(app.appId);
        this.appVer = app.ver;
        this.cost = cost;
        // Converts the flag to the numeric result field, so true gives 1 and false gives 0.
        if(isSuccess){
            this.result = 1;
        }else{
            this.result = 0;
        }
    }

    /**
     * The factory takes isSuccess before cost, which is the reverse of the constructor's order, so
     * the arguments are swapped when they are passed on.
     */
    public static DcMiniProgramEvent getEvent(AppDataBean app, boolean isSuccess, long cost) {
        return new DcMiniProgramEvent(app,cost, isSuccess);
    }

}
