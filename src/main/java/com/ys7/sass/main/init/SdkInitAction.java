/*
 * Makes sure the SDK is set up during startup and shows a waiting dialog around the setup call.
 * When setup has already run, it submits the privacy choice if the user has not agreed. Any
 * exception is printed and not rethrown.
 */
package com.ys7.sass.main.init;

import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sass.main.ui.WelcomeActivity;
import com.ys7.sass.main.util.SdkUtil;

/**SDK初始化。如果主进程没有被初始化过，则初始化
 */
public class SdkInitAction extends AbsAction {

    WelcomeActivity activity;

    public SdkInitAction(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            //如果主进程没有被初始化，在此初始化
            if (!SdkUtil.mainProcessSetUp) {
                // If the activity is already finishing, setup is skipped, so no dialog opens on a
                // closing window.
                if (activity.isFinishing()) {
                    return;
                }
                activity.showWaitingDialog();
                SdkUtil.setup(activity.getApplication());
                activity.dismissWaitingDialog();
            } else {
                if(!MMKVUtil.isAgreeSuggests()) {
                    SdkUtil.submitPrivacyPolicy(SophixStubApplication.instance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
