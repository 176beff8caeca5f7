/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which the registry does not serve and which
 * renders with native code: a plain map that draws nothing but keeps its status and overlays.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
