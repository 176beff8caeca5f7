/*
 * XML body holding one key element; non-strict reading skips any unknown elements.
 */
package com.ys7.saas.common.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PublicKey" , strict = false)
@Keep
public class ChallengeRequest {
    @Element(name = "key")
    public String key;
}
