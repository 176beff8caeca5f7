/* Stand-in for a community React Native package (com.bolan9999): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.bolan9999;

import standin.rn.NamedPackage;

public class SpringScrollViewPackage extends NamedPackage {
    public SpringScrollViewPackage() {
        super(new String[]{}, "SpringScrollView");
    }
}
