package com.ys7.saas.common.http.response;

import java.io.Serializable;

/**
 * The paging part of a list reply.
 */
public class PageBean implements Serializable {
}
