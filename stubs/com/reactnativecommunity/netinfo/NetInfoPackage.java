/* Stand-in for a community React Native package (com.reactnativecommunity.netinfo): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.netinfo;

import standin.rn.NamedPackage;

public class NetInfoPackage extends NamedPackage {
    public NetInfoPackage() {
        super(new String[]{"RNCNetInfo"});
    }
}
