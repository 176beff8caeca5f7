/* Stand-in for a community React Native package (com.github.yamill.orientation): JS does not run here; the host broadcasts
   configuration changes under the module's action name (see README). */
package com.github.yamill.orientation;

public class OrientationModule {
    /** Local broadcast action carrying the new Configuration under "newConfig". */
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";
}
