/*
 * XML body that switches on verification and stream encryption together, using one code for both.
 */
package com.ys7.saas.common.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Keep
@Root(name = "OBLATIX " , strict = false)
public class StreamVerificationRequest {
    /**
     * Copies the one code into both verificationCode and streamEncryptionPassword; for example
     * "X1" sets both to "X1", and both flags stay true from their initializers.
     */
    public StreamVerificationRequest(String code){
        verificationCode = code;
        streamEncryptionPassword =code;
    }
    /**
     * Both flags start true on every instance; only direct assignment changes them.
     */
    @Element(name = "enabled")
    public boolean enabled = true;
    @Element(name = "streamEncrypteEnabled")
    public boolean streamEncrypteEnabled = true;
    @Element(name = "verificationCode")
    public String verificationCode;
    @Element(name = "streamEncryptionPassword")
    public String streamEncryptionPassword;
}
