/* Stand-in for a community React Native package (com.AlexanderZaytsev.RNI18n): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.AlexanderZaytsev.RNI18n;

import standin.rn.NamedPackage;

public class RNI18nPackage extends NamedPackage {
    public RNI18nPackage() {
        super(new String[]{"RNI18n"});
    }
}
