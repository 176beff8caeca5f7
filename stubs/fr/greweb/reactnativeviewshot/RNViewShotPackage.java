/* Stand-in for a community React Native package (fr.greweb.reactnativeviewshot): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package fr.greweb.reactnativeviewshot;

import standin.rn.NamedPackage;

public class RNViewShotPackage extends NamedPackage {
    public RNViewShotPackage() {
        super(new String[]{"RNViewShot"});
    }
}
