/* Stand-in for a community React Native package (com.reactnativecommunity.imageeditor): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.imageeditor;

import standin.rn.NamedPackage;

public class ImageEditorPackage extends NamedPackage {
    public ImageEditorPackage() {
        super(new String[]{"RNCImageEditor"});
    }
}
