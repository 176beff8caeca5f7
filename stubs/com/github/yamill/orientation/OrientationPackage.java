/* Stand-in for a community React Native package (com.github.yamill.orientation): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.github.yamill.orientation;

import standin.rn.NamedPackage;

public class OrientationPackage extends NamedPackage {
    public OrientationPackage() {
        super(new String[]{"Orientation"});
    }
}
