/* Stand-in for a community React Native package (com.reactnativecommunity.geolocation): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.geolocation;

import standin.rn.NamedPackage;

public class GeolocationPackage extends NamedPackage {
    public GeolocationPackage() {
        super(new String[]{"RNCGeolocation"});
    }
}
