/* Stand-in for a community React Native package (com.rt2zz.reactnativecontacts): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.rt2zz.reactnativecontacts;

import standin.rn.NamedPackage;

public class ReactNativeContacts extends NamedPackage {
    public ReactNativeContacts() {
        super(new String[]{"Contacts"});
    }
}
