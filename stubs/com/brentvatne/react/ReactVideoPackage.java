/* Stand-in for a community React Native package (com.brentvatne.react): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.brentvatne.react;

import standin.rn.NamedPackage;

public class ReactVideoPackage extends NamedPackage {
    public ReactVideoPackage() {
        super(new String[]{}, "RCTVideo");
    }
}
