/*
 * Hosts the guide screen, where a TabGroupView switches between a GuideCarFragment and a
 * CarMineDefaultFragment inside one container by showing and hiding them instead of replacing
 * them. Fragments are tagged by class name when added, and onCreate looks them up by those tags so
 * a recreated activity reuses the restored instances. A posted task closes other activities
 * shortly after creation. Back press exits the whole process while the agreement flag from
 * GetPackageConfigAction is unset.
 */
package com.ys7.sass.main.init;

import android.os.Bundle;
import android.os.Process;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.commonsdk.UMConfigure;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.main.R;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sass.main.ui.fragment.CarMineDefaultFragment;
import com.ys7.sass.main.ui.widget.TabGroupView;

@Route(path = "/LoginGuide/GuideMainActivity")
public class GuideMainActivity extends AppCompatActivity {
    TabGroupView tabGroupView;
    FrameLayout container;
    CardView bottomCard;
    GuideCarFragment carFragment;
    CarMineDefaultFragment mineFragment;

    boolean isReady = false;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_main);

        initImmersionBar();

        tabGroupView = findViewById(R.id.tabGroupView);
        container = findViewById(R.id.flContainer);
        bottomCard = findViewById(R.id.cvBottom);

        // Tags match those given in switchFragment; without this lookup, a recreated activity
        // would add second copies on top of the restored ones.
        Fragment restoredCar = getSupportFragmentManager().findFragmentByTag(GuideCarFragment.class.getName());
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag(CarMineDefaultFragment.class.getName());
        carFragment = restoredCar instanceof GuideCarFragment ? (GuideCarFragment) restoredCar : new GuideCarFragment();
        mineFragment = restoredMine instanceof CarMineDefaultFragment ? (CarMineDefaultFragment) restoredMine : new CarMineDefaultFragment();
        // Marks the restored mine tab as current so the next switch hides it.
        if (restoredMine != null && !restoredMine.isHidden()) currentFragment = restoredMine;

        tabGroupView.addTab(getString(R.string.app_tab_name_home), R.drawable.app_main_icon_home_selected, R.drawable.app_main_icon_home_unselected, true, carFragment, "");
        tabGroupView.addTab(getString(R.string.app_tab_name_mine), R.drawable.app_main_icon_mine_selected, R.drawable.app_main_icon_mine_unselected, false, mineFragment, "");
        tabGroupView.setOnItemSelectedListener(new TabGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Fragment fragment) {
                // Both tabs apply the same status-bar settings as initImmersionBar, reapplied on
                // each selection.
                if(fragment==carFragment){
                    ImmersionBar.with(GuideMainActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false)
                            .init();
                }else if(fragment== mineFragment){
                    ImmersionBar.with(GuideMainActivity.this)
                            .transparentStatusBar()
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarEnable(false)
                            .init();
                }
                switchFragment(fragment);
            }
        });

        tabGroupView.buildTabs();
        tabGroupView.setTabVisible(carFragment,true);

        // Posting defers closing other activities until the message queue runs after onCreate.
        tabGroupView.post(new Runnable() {
            @Override
            public void run() {
                // 关闭其它Activity
                LifecycleList.killOther(GuideMainActivity.this);
            }
        });
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .init();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps each fragment's view and state alive between switches.
        if (currentFragment != null) transaction.hide(currentFragment);

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {

            transaction.add(R.id.flContainer, fragment, fragment.getClass().getName());
        }
        // Allows committing after the state has been saved without IllegalStateException, at the
        // cost that this switch can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // False when the user rejected the updated agreement in GetPackageConfigAction.
        if(!MMKVUtil.isAgreeSuggests()){
            // Reports the refusal to the UMeng SDK, asks the application to finish its activities,
            // then kills this process.
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
            //未同意协议时退出app
            SophixStubApplication.instance.finishAllActivities();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }else {
            super.onBackPressed();
        }
    }
}
