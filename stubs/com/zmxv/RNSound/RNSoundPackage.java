/* Stand-in for a community React Native package (com.zmxv.RNSound): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.zmxv.RNSound;

import standin.rn.NamedPackage;

public class RNSoundPackage extends NamedPackage {
    public RNSoundPackage() {
        super(new String[]{"RNSound"});
    }
}
