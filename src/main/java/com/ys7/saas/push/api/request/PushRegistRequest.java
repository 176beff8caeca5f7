/*
 * Body of the registration POST, filled by PushApi.startRegisterPush. Its fields are public and
 * are serialized by name.
 */
package com.ys7.saas.push.api.request;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.List;

public class PushRegistRequest extends BaseRequest {

    public String iotAppId;
    public String userId;
    public String clientSign;
    public String clientName;
    public String clientVersion;
    public String clientBrand;
    public String loginSessionId;
    public String extJson;
    /**
     * Built in startRegisterPush, either parsed from EzPush's token JSON or as a single entry for
     * channel 99.
     */
    public List<PushChannel> channelRegisterInfo;

    /**
     * Prints every field, including the session id, so any log that uses it exposes that value.
     */
    @Override
    public String toString() {
        return "PushRegistRequest{" +
                "iotAppId='" + iotAppId + '\'' +
                ", userId='" + userId + '\'' +
                ", clientSign='" + clientSign + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", clientBrand='" + clientBrand + '\'' +
                ", loginSessionId='" + loginSessionId + '\'' +
                ", extJson='" + extJson + '\'' +
                ", channelRegisterInfo=" + channelRegisterInfo +
                '}';
    }

    /**
     * One channel entry: a channel number plus that channel's own registration data as a JSON
     * string. It is a static nested class, so Gson can create it without a PushRegistRequest
     * instance.
     */
    public static class PushChannel {
        public int channel;
        public String channelRegisterJson;

        @Override
        public String toString() {
            return "PushChannel{" +
                    "channel=" + channel +
                    ", channelRegisterJson='" + channelRegisterJson + '\'' +
                    '}';
        }
    }

}
