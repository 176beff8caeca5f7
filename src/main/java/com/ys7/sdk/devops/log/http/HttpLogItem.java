/*
 * Wraps one stored DbLogItem row as an HTTP log entry. The constructor parses the row's JSON
 * content into an XHttpInfo once. Every accessor then reads the parsed data, or, when parsing
 * failed and httpInfo stayed null, falls back to the raw content behind PARSE_ERROR_PREFIX.
 * getMessage renders and caches the full request/response text, getDetail gives a short summary,
 * getTag pulls a host name out of the request URL, and toPostmanJson rebuilds the request as a
 * one-item PostmanFormatV210 collection serialized with the shared gson.
 */
package com.ys7.sdk.devops.log.http;

import android.text.Spannable;
import android.util.Log;

import com.google.gson.Gson;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.postman.PostmanFormatV210;
import com.ys7.sdk.devops.util.GsonUtil;
import com.ys7.sdk.devops.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpLogItem implements LogItem {

    /**
     * Shared with XHttpInfo, which parses and renders through it, so changing its setup changes
     * both classes; it is not final, so reassigning it affects every later parse.
     */
    public static Gson gson = GsonUtil.createGson();
    public static final String PARSE_ERROR_PREFIX = "解析异常，原始数据：\n";
    private final DbLogItem dbLogItem;
    private XHttpInfo httpInfo = null;
    /**
     * Filled by the first successful getMessage and never cleared; no code here reassigns httpInfo
     * after the constructor, so the cached text stays valid.
     */
    private String cachedFormatContent;

    public HttpLogItem(DbLogItem dbLogItem) {
        this.dbLogItem = dbLogItem;
        try {
            // A parse exception leaves httpInfo null, and that null is the marker every other
            // method checks before touching parsed data.
            this.httpInfo = XHttpInfo.parse(dbLogItem.content);
        } catch (Exception e) {
            // Content that starts with this prefix is not reported; any other unparsable content
            // is logged through YLog with its stack trace.
            if (!dbLogItem.content.startsWith("OkHttpCollector addLogRecord exception:")){
                YLog.error("YLOG", "HttpLogItem", PARSE_ERROR_PREFIX + dbLogItem.content + "\n"+ Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public String getMessage() {
        try {
            if(this.httpInfo == null){
                return PARSE_ERROR_PREFIX + dbLogItem.content;
            }
            // The cache is only consulted after the null check, so an unparsed row never reaches
            // it.
            if (this.cachedFormatContent != null) {
                return this.cachedFormatContent;
            }
            // If rendering throws, the catch below returns the raw fallback and the cache stays
            // null, so a later call tries to render again.
            this.cachedFormatContent = this.httpInfo.getFormatContent().toString();
            return this.cachedFormatContent;
        }catch (Exception e){
            e.printStackTrace();
        }
        return PARSE_ERROR_PREFIX + dbLogItem.content;
    }

    @Override
    public String getDetail() {
        if(this.httpInfo == null){
            return PARSE_ERROR_PREFIX + dbLogItem.content;
        }
        // Unlike getMessage, no exception from getSimpleContent is caught here; it reaches the
        // caller.
        return this.httpInfo.getSimpleContent().toString();
    }

    @Override
    public int getLevel() {
        return dbLogItem.level;
    }

    @Override
    public long getTimestamp() {
        return dbLogItem.timestamp;
    }

    @Override
    public String getExtra() {
        return dbLogItem.sourceFile;
    }

    @Override
    public String getText() {
        if(this.httpInfo == null){
            return PARSE_ERROR_PREFIX + dbLogItem.content;
        }
        return dbLogItem.content;
    }

    @Override
    public long getId() {
        return dbLogItem.pid;
    }

    @Override
    public Spannable formatContent(String keyword) {
        return null;
    }

    @Override
    public String getTag() {
        if(this.httpInfo == null){
            // Only the prefix is returned here, without the raw content that the other accessors
            // append.
            return PARSE_ERROR_PREFIX;
        }
        String inputUrl = httpInfo.request.url;
        String domain = "";
        if (inputUrl != null &&  !inputUrl.trim().equals("")){
            Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
            Matcher matcher = pattern.matcher(inputUrl);
            if (matcher.find()) {
                domain = matcher.group();
            }
        }
        return domain;
    }

    @Override
    public String getType() {
        return "HTTP";
    }

    @Override
    public String getDisplayText() {
        if(this.httpInfo == null){
            return PARSE_ERROR_PREFIX + dbLogItem.content;
        }
        return dbLogItem.content;
    }

    public DbLogItem getDbLogItem() {
        return dbLogItem;
    }

    public XHttpInfo getXHttpInfo() {
        return httpInfo;
    }

    public String toPostmanJson(){
        try{
            if(this.httpInfo == null){
                return PARSE_ERROR_PREFIX + dbLogItem.content;
            }

            // Any exception on the way, such as a null header map or a URL with no ':', lands in
            // the outer catch and produces the raw fallback instead of JSON.
            PostmanFormatV210 pf = new PostmanFormatV210();

            List<PostmanFormatV210.PostmanHeader> headers = new ArrayList<>();

            Map<String, String> postHeaders = httpInfo.request.headers;
            for (Map.Entry<String, String> entry : postHeaders.entrySet()) {
                PostmanFormatV210.PostmanHeader header = new PostmanFormatV210.PostmanHeader();
                header.key = entry.getKey();
                header.value = entry.getValue();
                header.type = "text";
                headers.add(header);
            }

            PostmanFormatV210.PostmanUrl url = new PostmanFormatV210.PostmanUrl();

            String urlStr = httpInfo.request.url;
            url.raw = urlStr;

            //协议
            url.protocol =
                    urlStr.substring(0, urlStr.indexOf(":"));

            // The domain is split on dots into the host list, so "api.example.com" becomes
            // ["api","example","com"].
            String domain = HttpUtil.extractDomain(urlStr);
            String[] protocolArray = domain.split("\\.");
            List<String> protocolList = new ArrayList<>();
            for (String p : protocolArray) {
                protocolList.add(p);
            }
            //域名按 . 拆分为 host 列表
            url.host = protocolList;

            //PATH
            int queryIndex = urlStr.indexOf("?");
            // The path ends at the first '?' or at the end of the URL.
            int endIndex = queryIndex != -1 ? queryIndex : urlStr.length();
            String pathStr = urlStr.substring(urlStr.indexOf(domain) + domain.length(), endIndex);
            String[] paths = pathStr.split("/");
            List<String> pathList = new ArrayList<>();
            for (String p : paths) {
                if (p.isEmpty()) continue;
                pathList.add(p);
            }
            url.path = pathList;

            //动态 query 的处理
            if (queryIndex > 0) {
                // The query string goes through parseQuery, so values are not URL-decoded and
                // their order follows the HashMap, not the URL.
                String query = urlStr.substring(queryIndex + 1);
                Set<Map.Entry<String, String>> parseQuerys = parseQuery(query).entrySet();
                List<PostmanFormatV210.PostmanQuery> querys = new ArrayList<>();
                for (Map.Entry<String, String> querySet : parseQuerys) {
                    PostmanFormatV210.PostmanQuery q = new PostmanFormatV210.PostmanQuery();
                    q.key = querySet.getKey();
                    q.value = querySet.getValue();
                    querys.add(q);
                }
                url.query = querys;
            }

            PostmanFormatV210.PostmanRequest r = new PostmanFormatV210.PostmanRequest();
            r.url = url;
            r.method = httpInfo.request.method;
            r.header = headers;

            JSONObject body = new JSONObject();
            // GET always gets an empty raw body. Other methods become urlencoded entries when the
            // "Content-Type" header (looked up with this exact key) contains
            // "www-form-urlencoded", and raw text otherwise.
            if (!"GET".equals(httpInfo.request.method)) {
                //表单编码的请求按 urlencoded 格式处理
                String contentType = postHeaders.get("Content-Type");
                if (contentType != null && contentType.contains("www-form-urlencoded")) {
                    try {
                        body.putOpt("mode", "urlencoded");
                        if (httpInfo.request.body != null) {
                            // A form body is split with the same rules as a URL query.
                            Set<Map.Entry<String, String>> parseQuerys = parseQuery(httpInfo.request.body).entrySet();
                            JSONArray urlencoded = new JSONArray();
                            for (Map.Entry<String, String> queryObj : parseQuerys) {
                                JSONObject encoded = new JSONObject();
                                encoded.putOpt("key", queryObj.getKey());
                                encoded.putOpt("value", queryObj.getValue());
                                encoded.putOpt("type", "text");
                                urlencoded.put(encoded);
                            }
                            body.putOpt("urlencoded", urlencoded);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    //非表单编码的一律当做 raw 格式处理
                    try {
                        body.putOpt("mode", "raw");
                        // The request body is a String, so formatBody passes it through unchanged,
                        // and a null body becomes the text "null".
                        body.putOpt("raw", formatBody(httpInfo.request.body));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    body.putOpt("mode", "raw");
                    body.putOpt("raw", "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            r.body = body;

            PostmanFormatV210.PostmanItem postmanItem = new PostmanFormatV210.PostmanItem();

            // The item is named after the last path segment, "users" in the example above, or
            // after the whole URL when there is no path.
            if (url.path != null && !url.path.isEmpty()) {
                postmanItem.name = url.path.get(url.path.size() - 1);
            } else {
                postmanItem.name = url.raw;
            }

            postmanItem.request = r;

            PostmanFormatV210.PostmanInfo info = new PostmanFormatV210.PostmanInfo();
            // A fresh random id is made on every call, so two exports of the same entry differ in
            // postmanId.
            info.postmanId = UUID.randomUUID().toString();
            info.name = domain;
            info.schema = "https://schema.getpostman.com/json/collection/v2.1.0/collection.json";

            List<PostmanFormatV210.PostmanItem> items = new ArrayList<>();
            items.add(postmanItem);

            pf.item = items;
            pf.info = info;

            // The shared gson writes the assembled object, so field names in the output follow
            // PostmanFormatV210 and gson's settings.
            return gson.toJson(pf);
        }catch (Exception e){
            e.printStackTrace();
        }
        return PARSE_ERROR_PREFIX + dbLogItem.content;
    }

    public String getRequestLine() {
        if(this.httpInfo == null){
            return "";
        }
        return httpInfo.request.method +
                "-" +
                httpInfo.request.url +
                "\n";
    }

    /**
     * Splits on '&' and then on '='. A part without '=', or one that does not split into exactly
     * two pieces, is skipped, so "a=1&b&c=x=y&d=" yields only {a=1}. A repeated key keeps its last
     * value.
     */
    private Map<String, String> parseQuery(String query) {
        String[] urlParts = query.split("&");
        Map<String, String> query_pairs = new HashMap<>();
        try {
            for (String urlPart : urlParts) {
                if (!urlPart.contains("=")) {
                    continue;
                }
                String[] paramParts = urlPart.split("=");
                if (paramParts.length != 2) {
                    continue;
                }
                query_pairs.put(paramParts[0], paramParts[1]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return query_pairs;
    }

    /**
     * A null value becomes the literal text "null", a Map is written as JSON through gson, and
     * anything else uses String.valueOf.
     */
    String formatBody(Object obj) {
        if (null == obj) return "null";
        else if (obj instanceof Map) {
            return gson.toJson(obj);
        }
        return String.valueOf(obj);
    }
}
