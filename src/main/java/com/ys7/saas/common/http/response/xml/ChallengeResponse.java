/*
 * Maps a Challenge XML element with Simple XML, where key is required and any other elements are
 * skipped.
 */
package com.ys7.saas.common.http.response.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Keep
@Root(name = "Challenge", strict = false)
public class ChallengeResponse {

	@Element(name = "key")
	public String key;

}
