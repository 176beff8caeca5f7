/* Stand-in for a community React Native package (com.reactnativecommunity.art): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.art;

import standin.rn.NamedPackage;

public class ARTPackage extends NamedPackage {
    public ARTPackage() {
        super(new String[]{}, "ARTSurfaceView", "ARTGroup", "ARTShape", "ARTText");
    }
}
