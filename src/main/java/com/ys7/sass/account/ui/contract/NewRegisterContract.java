package com.ys7.sass.account.ui.contract;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * The view can only report an error or hide the keyboard. The presenter sends a register code
 * to the given address.
 */
public interface NewRegisterContract {
    interface View extends YsBaseView<Presenter> {
        void showError(String msg);
        void hideKeyboard();
    }

    interface Presenter extends YsBasePresenter {
        void sendRegisterCode(String address);
    }
}
