/* Stand-in for a community React Native package (com.ninty.system.setting): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.ninty.system.setting;

import standin.rn.NamedPackage;

public class SystemSettingPackage extends NamedPackage {
    public SystemSettingPackage() {
        super(new String[]{"SystemSetting"});
    }
}
