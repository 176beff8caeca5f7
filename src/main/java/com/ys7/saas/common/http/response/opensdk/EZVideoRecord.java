/*
 * One recorded video clip: device serial and channel, file id, start and end times as longs, a
 * checksum path, and several int or string type codes.
 */
package com.ys7.saas.common.http.response.opensdk;

public class EZVideoRecord {

    /**
     * id : 3723
     * deviceSerial : 416948428
     * channelNo : 1
     * coverPic :
     * fileId : cloud_file_416948428_1_1481000336
     * startTime : 1481000336000
     * endTime : 1481000353000
     * keyChecksum : 15497|/v3/vod/cloud/416948428_1_3/20161206/3rd_20161206-37af82d56f9b59cf-416948428_1_1481000336.mp4
     * videoType : 0
     * recType : 2
     * localType : 0
     * iStorageVersion : 0
     */

    public long id;
    public String deviceSerial;
    public int channelNo;
    public String coverPic;
    public String fileId;
    public long startTime;
    public long endTime;
    /**
     * downloadPath does not appear in the sample above and stays null unless it is set.
     */
    public String downloadPath;
    public String keyChecksum;
    public int videoType;
    public int recType;
    /**
     * localType is a String even though the sample shows a number.
     */
    public String localType;
    public int iStorageVersion;
}
