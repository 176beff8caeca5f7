/*
 * Hooks for an HTTP client's request, response and failure, typed by that client's own classes.
 */
package com.ys7.sdk.devops.log.http;

import java.io.IOException;

public interface HttpCollector<Request, Response> {
    void onRequest(Request request) throws IOException;

    void onResponse(Response response) throws IOException;

    void onError(Exception e);
}
