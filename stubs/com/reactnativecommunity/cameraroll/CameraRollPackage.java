/* Stand-in for a community React Native package (com.reactnativecommunity.cameraroll): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.cameraroll;

import standin.rn.NamedPackage;

public class CameraRollPackage extends NamedPackage {
    public CameraRollPackage() {
        super(new String[]{"RNCCameraRoll"});
    }
}
