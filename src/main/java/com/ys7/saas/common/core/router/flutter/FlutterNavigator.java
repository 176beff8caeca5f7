/*
 * Holds route paths for the Flutter group and the extra keys that carry a Flutter route and its
 * data.
 */
package com.ys7.saas.common.core.router.flutter;

/**
 * description: flutter通用导航
 */
public interface FlutterNavigator {
    String GROUP = "/flutter";

    interface Type {
        /**
         * Both type paths extend GROUP, giving "/flutter/view" and "/flutter/fragment", while the
         * Routes values below carry no group prefix.
         */
        public final static String FLUTTER_VIEW = GROUP + "/view";  // 返回View
        public final static String FRAGMENT = GROUP + "/fragment";  // 返回Fragment
    }

    interface Routes {
        public final static String VIDEO_MONITOR_GROUP = "view/videoMonitorGroup";
        public final static String SYSTEM_MSG = "page/systemMsg";
    }

    interface Extras {
        public final static String EXTRA_ROUTE_PATH = "EXTRA_ROUTE_PATH";
        public final static String EXTRA_DATA = "EXTRA_DATA";
    }
}
