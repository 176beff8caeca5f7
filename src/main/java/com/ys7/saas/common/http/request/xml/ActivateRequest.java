/*
 * XML body holding one password element; it is non-strict, so unknown elements are skipped when
 * read.
 */
package com.ys7.saas.common.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ActivateInfo" , strict = false)
@Keep
public class ActivateRequest {
    @Element(name = "password")
    public String password;
}
