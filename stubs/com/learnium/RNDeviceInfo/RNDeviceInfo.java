/* Stand-in for a community React Native package (com.learnium.RNDeviceInfo): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.learnium.RNDeviceInfo;

import standin.rn.NamedPackage;

public class RNDeviceInfo extends NamedPackage {
    public RNDeviceInfo() {
        super(new String[]{"RNDeviceInfo"});
    }
}
