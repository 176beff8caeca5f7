/*
 * Request for creating a family from a name and a list of group names; the list is stored by
 * reference, not copied.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.ArrayList;

public class HomeCreateFamilyRequest extends BaseRequest {
    private String name;
    private ArrayList<String> groupNames;

    public ArrayList<String> getGroupNames() {
        return groupNames;
    }

    public String getName() {
        return name;
    }

    public void setGroupNames(ArrayList<String> groups) {
        groupNames = groups;
    }

    public void setName(String name) {
        this.name = name;
    }
}
