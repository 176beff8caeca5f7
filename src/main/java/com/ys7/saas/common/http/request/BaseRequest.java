package com.ys7.saas.common.http.request;

/**
 * Base of the JSON request bodies sent to the SaaS server. An empty instance is sent as "{}".
 */
public class BaseRequest {
}
