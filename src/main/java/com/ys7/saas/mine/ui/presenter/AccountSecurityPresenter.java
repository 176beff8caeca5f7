/*
 * Backs the account-and-security screen. loadSecurityInfo fetches member info, stores it through
 * UserData and shows the masked phone and email, or a not-bound text for each that is null.
 * handleItemClick asks the server for a Long flag and, together with the tapped item, picks one of
 * four bound or unbound views. Error code 60126 from that check shows a limit message through
 * showPassword.
 */
package com.ys7.saas.mine.ui.presenter;

import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.http.bean.UserBean;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.AccountSecurityContract;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;

/**
* @ClassName: AccountSecurityPresenter
* @Description: 账号与安全
*/
public class AccountSecurityPresenter implements AccountSecurityContract.Presenter {

    private AccountSecurityContract.View view;

    public AccountSecurityPresenter(AccountSecurityContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * The wait dialog opened here is closed on both outcomes before any view is chosen.
     */
    @Override
    public void handleItemClick(final int item) {
        view.showWaitingDialog();
        UserApiSdk.checkAccountTypeOrIsModify(new SaasCallback<Long>() {
            @Override
            public void onSuccess(Long isBind) {
                view.dismissWaitingDialog();
                // isBind is unboxed, so it must be non-null. Together with item it picks one of
                // four views: 1/1 phone unbound, 1/other email unbound, other/1 phone bound,
                // other/other email bound.
                if (isBind == 1) {
                    if (item == 1) {
                        view.showPhoneUnbound();
                    } else {
                        view.showEmailUnbound();
                    }
                } else {
                    if (item == 1) {
                        view.showPhoneBound();
                    } else {
                        view.showEmailBound();
                    }
                }

            }

            @Override
            public void onError(SaasError err) {
                view.dismissWaitingDialog();
                // Only 60126 gives the user feedback; any other error just closes the dialog.
                if (err.getCode().equals("60126")) {
                    view.showPassword(view.getActivity().getString(R.string.ez_saas_mine_modify_account_limit_tips));
                }

            }
        });


    }

    @Override
    public void loadSecurityInfo() {
        view.showWaitingDialog();
        UserApi.queryMemberInfo(new YsCallback<AccountBaseResponse<UserBean>>() {

            @Override
            public void onError(Throwable throwable) {
                // The error is toasted after the base handling, then the dialog opened in
                // loadSecurityInfo is closed.
                super.onError(throwable);
                ErrorDealer.toastError(throwable);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(AccountBaseResponse<UserBean> response) {
                view.dismissWaitingDialog();
                // A response that is not a success closes the dialog but leaves the phone and
                // email rows unchanged.
                if (response.succeed()) {
                    // The bean is saved first and then read back through UserData.getUserBean(),
                    // so the rows below show what UserData stored.
                    UserData.saveUserBean(response.data);

                    //1、绑定手机号
                    if (UserData.getUserBean().phone != null) {
                        view.showPhone(PhoneUtil.maskPhone(UserData.getUserBean().phone));
                    } else {
                        view.showPhone(view.getActivity().getString(R.string.ez_saas_mine_account_settings_no_bind));
                    }

                    //2、绑定邮箱
                    if (UserData.getUserBean().email != null) {

                        view.showEmail(EmailUtil.maskEmail(UserData.getUserBean().email));

                    } else {
                        view.showEmail(view.getActivity().getString(R.string.ez_saas_mine_account_settings_no_bind));
                    }

                }
            }
        });

    }
}
