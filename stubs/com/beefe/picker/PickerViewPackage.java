/* Stand-in for a community React Native package (com.beefe.picker): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.beefe.picker;

import standin.rn.NamedPackage;

public class PickerViewPackage extends NamedPackage {
    public PickerViewPackage() {
        super(new String[]{"BEEPickerManager"});
    }
}
