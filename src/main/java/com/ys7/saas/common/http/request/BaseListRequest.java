package com.ys7.saas.common.http.request;

/**
 * Base of the paged list request bodies.
 */
public class BaseListRequest extends BaseRequest {
}
