/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve and
 * which locates through native code and Baidu servers: it reports the last location Android's
 * LocationManager has (GPS first, then network), as given (no datum conversion, no address).
 */
package com.baidu.location;

public final class PoiRegion {
    private final String derectionDesc;
    private final String name;
    private final String tags;

    public PoiRegion(String derectionDesc, String name, String tags) {
        this.derectionDesc = derectionDesc;
        this.name = name;
        this.tags = tags;
    }

    public String getDerectionDesc() {
        return derectionDesc;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
