/*
 * One calendar day and whether any video exists for it.
 */
package com.ys7.saas.common.http.response.app;

public class VideoDateBean {

    /**
     * date : 2018-11-01
     * hasVideo : true
     */

    public String date;
    /**
     * Boxed Boolean, so it can be null when no value was set.
     */
    public Boolean hasVideo;
}
