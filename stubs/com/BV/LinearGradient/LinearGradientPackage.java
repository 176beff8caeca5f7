/* Stand-in for a community React Native package (com.BV.LinearGradient): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.BV.LinearGradient;

import standin.rn.NamedPackage;

public class LinearGradientPackage extends NamedPackage {
    public LinearGradientPackage() {
        super(new String[]{}, "BVLinearGradient");
    }
}
