/* Stand-in for a community React Native package (com.horcrux.svg): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.horcrux.svg;

import standin.rn.NamedPackage;

public class SvgPackage extends NamedPackage {
    public SvgPackage() {
        super(new String[]{"RNSVGSvgViewManager", "RNSVGRenderableManager"}, "RNSVGSvgView", "RNSVGGroup", "RNSVGPath", "RNSVGCircle", "RNSVGRect", "RNSVGText");
    }
}
