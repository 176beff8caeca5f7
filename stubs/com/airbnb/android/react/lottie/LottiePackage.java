/* Stand-in for a community React Native package (com.airbnb.android.react.lottie): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.airbnb.android.react.lottie;

import standin.rn.NamedPackage;

public class LottiePackage extends NamedPackage {
    public LottiePackage() {
        super(new String[]{}, "LottieAnimationView");
    }
}
