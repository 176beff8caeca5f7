/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which the registry does not serve and which
 * renders with native code: a plain map that draws nothing but keeps its status and overlays.
 */
package com.baidu.mapapi.map;

/** A change of the map's status: a new target and/or zoom level (null keeps the current one). */
public final class MapStatusUpdate {
    final MapStatus status;
    final boolean hasTarget;
    final boolean hasZoom;

    MapStatusUpdate(MapStatus status, boolean hasTarget, boolean hasZoom) {
        this.status = status;
        this.hasTarget = hasTarget;
        this.hasZoom = hasZoom;
    }

    MapStatus applyTo(MapStatus current) {
        MapStatus.Builder builder = new MapStatus.Builder(current);
        if (hasTarget) {
            builder.target(status.target);
        }
        if (hasZoom) {
            // The SDK keeps the zoom level within 4..21.
            builder.zoom(Math.max(4f, Math.min(21f, status.zoom)));
        }
        return builder.build();
    }
}
