/*
 * Process-wide settings that the aspect reads on every intercepted call: an on/off flag and two
 * maps from class name to method names. In the aspect, excludes win over includes. A non-empty
 * includes map restricts monitoring to listed classes, and an empty list for a class covers all
 * its methods. Monitoring stays off until setEnabled(true) is called.
 */
package com.ys7.sdk.devops.log.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodMonitorManager {
    private static MethodMonitorManager instance;

    /**
     * Volatile so a change made on one thread is seen by the aspect's next check on another.
     */
    private volatile boolean enabled = false;
    //如果有此集合则只拦截此集合的方法
    private Map<String,List<String>> includes = new HashMap<>();
    //不拦截此集合的方法
    private Map<String,List<String>> excludes = new HashMap<>();

    private MethodMonitorManager() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized MethodMonitorManager getInstance(){
        if(instance == null){
            instance = new MethodMonitorManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Map<String, List<String>> getIncludes() {
        return includes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Map<String, List<String>> getExcludes() {
        return excludes;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map affect monitoring
     * directly.
     */
    public void setIncludes(Map<String, List<String>> includes) {
        this.includes = includes;
    }

    public void setExcludes(Map<String, List<String>> excludes) {
        this.excludes = excludes;
    }

    /**
     * Adds one method name and skips duplicates. It never leaves an empty list behind, so a
     * class-wide entry can only come from setIncludes.
     */
    public void addInclude(String clazzName,String methodName){
        List<String> names = includes.get(clazzName);
        if (names == null){
            names = new ArrayList<>();
            names.add(methodName);
            includes.put(clazzName,names);
        }else{
            if(!names.contains(methodName)){
                names.add(methodName);
            }
        }
    }

    /**
     * Same as addInclude but for exclusions; a class-wide exclusion likewise needs setExcludes
     * with an empty list.
     */
    public void addExclude(String clazzName,String methodName){
        List<String> names = excludes.get(clazzName);
        if (names == null){
            names = new ArrayList<>();
            names.add(methodName);
            excludes.put(clazzName,names);
        }else{
            if(!names.contains(methodName)){
                names.add(methodName);
            }
        }
    }

}
