package com.ys7.saas.common.http.response.app;

import java.io.Serializable;

public class SysPushMessageBean implements Serializable {


    /**
     * id : 21813
     * userId : 10000
     * msgType : 2
     * msgContent : 您有待审核的设备关联项，请及时审核！
     * msgTitle : 设备关联
     * extension : yingshi=searchId^8920533
     */

    public long id;
    public long userId;
    /**
     * msgType is text even though its values are digits, so compare it with equals against "1",
     * "2", and so on.
     */
    public String msgType;///1领取未填写保养时间 2待审核 3待审核结果 4即到期未保养 5已到期未保养 6授权即将过期 7车辆过期
    public String msgContent;
    public String msgTitle;
    public String extension;

}
