/*
 * Maps a ResponseStatus XML element with Simple XML; strict = false skips unknown elements and
 * every field is optional, so a missing statusCode stays 0 and missing text fields stay null.
 */
package com.ys7.saas.common.http.response.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Keep
@Root(name = "ResponseStatus", strict = false)
public class ActivateResponse {

	@Element(name = "requestURL", required = false)
	public String requestURL;

	@Element(name = "statusCode", required = false)
	public int statusCode;

	@Element(name = "statusString", required = false)
	public String statusString;

	@Element(name = "subStatusCode", required = false)
	public String subStatusCode;

	@Element(name = "description", required = false)
	public String description;

}
