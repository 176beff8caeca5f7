/*
 * Asks the server whether the account can be cancelled and shows the result. On success a value of
 * 1 shows the cancelled state and any other value shows the cancelling state. On failure it closes
 * the wait dialog and toasts either the wrapped exception, for code "0", or the server's message.
 */
package com.ys7.saas.mine.ui.presenter;

import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.mine.ui.contract.AccountCancellationContract;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;

/**
* @ClassName: AccountCancellationPresenter
* @Description: 注销账户
*/
public class AccountCancellationPresenter implements AccountCancellationContract.Presenter {

    private final AccountCancellationContract.View view;

    public AccountCancellationPresenter(AccountCancellationContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void cancelAccount(String reson) {
        view.showWaitingDialog();
        UserApiSdk.cancellationAccountCheck(new SaasCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                view.dismissWaitingDialog();
                // data is unboxed here, so the callback must deliver a non-null value.
                if (data == 1) {
                    view.showCancelled();
                } else {
                    view.showCancelling();
                }
            }

            @Override
            public void onError(SaasError err) {
                view.dismissWaitingDialog();
                try {
                    Integer.parseInt(err.getCode());
                } catch (NumberFormatException ignored) {
                }
                // Code "0" carries an exception for ErrorDealer; every other code shows the
                // server's text.
                if (err.getCode().equals("0")) {
                    ErrorDealer.toastError(err.getException());
                } else {
                    ToastUtils.toast(err.getErrorMessage().toString());
                }
            }
        });
    }
}
