/* Stand-in for a community React Native package (com.swmansion.reanimated): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.swmansion.reanimated;

import standin.rn.NamedPackage;

public class ReanimatedPackage extends NamedPackage {
    public ReanimatedPackage() {
        super(new String[]{"ReanimatedModule"});
    }
}
