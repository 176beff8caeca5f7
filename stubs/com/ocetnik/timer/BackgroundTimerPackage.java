/* Stand-in for a community React Native package (com.ocetnik.timer): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.ocetnik.timer;

import standin.rn.NamedPackage;

public class BackgroundTimerPackage extends NamedPackage {
    public BackgroundTimerPackage() {
        super(new String[]{"RNBackgroundTimer"});
    }
}
