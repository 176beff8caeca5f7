/* Stand-in for a community React Native package (com.rnfs): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.rnfs;

import standin.rn.NamedPackage;

public class RNFSPackage extends NamedPackage {
    public RNFSPackage() {
        super(new String[]{"RNFSManager"});
    }
}
