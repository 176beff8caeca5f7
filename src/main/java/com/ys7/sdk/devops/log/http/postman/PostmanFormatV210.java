/*
 * Plain data classes in the shape of a Postman 2.1.0 collection. A collection holds info and a
 * list of items, and each item wraps one request. The request's method, headers, body and url
 * describe one HTTP call, with the url split into protocol, host parts, path segments and query
 * pairs.
 */
package com.ys7.sdk.devops.log.http.postman;

import androidx.annotation.Keep;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>
 * 此处为postman的2.1.0版本的集合格式。
 * </p>
 */
@Keep
public class PostmanFormatV210 {

    public PostmanInfo info;

    public List<PostmanItem> item;


    public static class PostmanInfo {
        public String name;
        public String schema;
        public String postmanId;
    }

    public static class PostmanItem {
        public String name;
        public PostmanRequest request;
        public Object[] response;
    }

    public static class PostmanRequest {
        public String method;
        public List<PostmanHeader> header;
        /**
         * The body is held as an org.json JSONObject, not as a PostmanBody.
         */
        public JSONObject body;
        public PostmanUrl url;
    }

    public static class PostmanBody {
        public String mode;
        public String raw;
    }

    public static class PostmanHeader {
        public String key;
        public String value;
        public String description;
        public String type;
    }

    public static class PostmanUrl {
        public String raw;
        public String protocol;
        public List<String> host;
        public List<String> path;
        public List<PostmanQuery> query;
    }

    public static class PostmanQuery {
        public String key;
        public String value;
    }

}
