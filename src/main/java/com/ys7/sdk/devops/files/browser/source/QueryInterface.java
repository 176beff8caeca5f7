/*
 * Lists a source's table names and reads one table's rows as JSON objects.
 */
package com.ys7.sdk.devops.files.browser.source;

import java.util.List;

import org.json.JSONObject;

public interface QueryInterface {
    List<String> listTables();
    List<JSONObject> queryRows(String name);
}
