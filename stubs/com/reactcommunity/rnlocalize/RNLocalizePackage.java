/* Stand-in for a community React Native package (com.reactcommunity.rnlocalize): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactcommunity.rnlocalize;

import standin.rn.NamedPackage;

public class RNLocalizePackage extends NamedPackage {
    public RNLocalizePackage() {
        super(new String[]{"RNLocalize"});
    }
}
