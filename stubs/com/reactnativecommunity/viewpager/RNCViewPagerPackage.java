/* Stand-in for a community React Native package (com.reactnativecommunity.viewpager): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.viewpager;

import standin.rn.NamedPackage;

public class RNCViewPagerPackage extends NamedPackage {
    public RNCViewPagerPackage() {
        super(new String[]{}, "RNCViewPager");
    }
}
