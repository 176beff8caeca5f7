/* Stand-in for a community React Native package (org.reactnative.maskedview): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package org.reactnative.maskedview;

import standin.rn.NamedPackage;

public class RNCMaskedViewPackage extends NamedPackage {
    public RNCMaskedViewPackage() {
        super(new String[]{}, "RNCMaskedView");
    }
}
