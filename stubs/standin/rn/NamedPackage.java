/* Stand-in for the community React Native packages the app lists (svg, video, webview, fs, ...): their
   native sides serve JS code, which does not run here. Each package registers its modules and view
   managers under the names JS uses, so that the host finds them; see README. */
package standin.rn;

import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/** A package with native modules and plain views under the given JS names. */
public class NamedPackage implements ReactPackage {
    private final String[] mModuleNames;
    private final String[] mViewNames;

    protected NamedPackage(String[] moduleNames, String... viewNames) {
        mModuleNames = moduleNames;
        mViewNames = viewNames;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (final String name : mModuleNames) {
            modules.add(new ReactContextBaseJavaModule(reactContext) {
                @Override
                public String getName() {
                    return name;
                }
            });
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        for (final String name : mViewNames) {
            managers.add(new SimpleViewManager<View>() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                protected View createViewInstance(ThemedReactContext context) {
                    return new View(context);
                }
            });
        }
        return managers;
    }
}
