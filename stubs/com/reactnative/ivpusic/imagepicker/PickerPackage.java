/* Stand-in for a community React Native package (com.reactnative.ivpusic.imagepicker): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnative.ivpusic.imagepicker;

import standin.rn.NamedPackage;

public class PickerPackage extends NamedPackage {
    public PickerPackage() {
        super(new String[]{"ImageCropPicker"});
    }
}
