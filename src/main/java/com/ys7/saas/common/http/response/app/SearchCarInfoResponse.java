package com.ys7.saas.common.http.response.app;

/**
 * Plain holder with no envelope. All times and dates stay text in the server's format, e.g.
 * "2019-08-05 17:48:42".
 */
public class SearchCarInfoResponse {
    /**
     * id : 3
     * createTime : 2019-08-05 17:48:42
     * updateTime : 2019-08-06 13:22:28
     * vehicleNumber : 51010
     * vehicleCode : KM158
     * vehicleModel : 201011qrz
     * manufacturer : OTR88
     * manufacturerDate : 2019-08-19
     * ext : {"label1":"","label2":"","label3":"","label4":"","label5":""}
     * picPath :  vehicle_photo/3/2019/08/06/image/bf964187259a4efba9bf0eed6b4901aa.png
     * status : 0
     */

    public long id;
    public String createTime;
    public String updateTime;
    public String vehicleNumber;
    public String vehicleCode;
    public String vehicleModel;
    public String manufacturer;
    public String manufacturerDate;
    /**
     * ext is held as text. The sample shows a JSON object with keys label1 to label5, so parse it
     * separately when needed.
     */
    public String ext;
    public String picPath;
    public int status;
}
