/*
 * Edits the user's nickname. The field starts with the stored nickname, an input filter drops
 * certain characters as they are typed, and Next is enabled from two characters up. submitNickname
 * sends the trimmed text; on success it stores the same text in UserData, shows a toast, sets
 * result code 1 and finishes. Errors dismiss the wait dialog and show a toast.
 */
package com.ys7.saas.mine.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.ModifyUserInfoRequest;

@Route(path = "/mie/ModifyNicknameActivity")
public class ModifyNicknameActivity extends YsBaseActivity {
    @BindView(R2.id.etName)
    EditText etName;
    @BindView(R2.id.ibDelete)
    ImageButton ibDelete;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.tvHintTip)
    TextView tvHintTip;

    @Override
    protected void initData() {
        // Only a non-empty stored nickname is copied in, with the cursor moved to its end. This
        // setText fires the watcher from setupNameInput, so if initView ran first, the delete icon
        // and Next match the loaded name.
        if (!TextUtils.isEmpty(UserData.getUserBean().nickName)) {
            etName.setText(UserData.getUserBean().nickName);
            String nickName = etName.getText().toString();
            etName.setSelection(nickName.length());
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupNameInput();
    }

    private void setupNameInput() {
        tvHintTip.setText(getResources().getString(R.string.ys_modify_nickname_tip));

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ibDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Enabled at two characters or more, counted before trimming: "ab" enables Next,
                // "a" leaves it disabled.
                btnNext.setEnabled(s.length() >= 2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter nameFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the inserted text, and null keeps it as typed. Each check
                // compares the whole inserted source, never single characters within it, so a
                // longer insert that contains these characters is kept.
                if (source.equals(" ") || source.toString().contentEquals("\n")
                        || source.equals("%") || source.equals("<") || source.equals(">")
                        || source.equals("\"") || source.equals("“") || source.equals("”")
                        || source.equals("|") || source.equals("&") || source.equals("*")
                        || source.equals(":") || source.equals("?")
                        || source.equals("\\") || source.equals("/") || source.equals("'")
                        || source.equals("？") || source.equals("：")) {
                    return "";
                }
                return null;
            }
        };

        // Appends to the field's existing filters instead of replacing them, so those still apply.
        // For example, with one existing filter the new array has length two and this filter sits
        // at index 1.
        InputFilter[] oldFilters = etName.getFilters();
        int nameFiltersLen = oldFilters.length;
        InputFilter[] newFilters = new InputFilter[nameFiltersLen + 1];
        if (nameFiltersLen > 0) {
            System.arraycopy(oldFilters, 0, newFilters, 0, nameFiltersLen);
        }
        newFilters[nameFiltersLen] = nameFilter;
        etName.setFilters(newFilters);
    }
    private void submitNickname() {
        showWaitingDialog(null);
        ModifyUserInfoRequest modifyUserInfoRequest = new ModifyUserInfoRequest();
        // Trimmed before sending, so the saved nickname can be shorter than the length that
        // enabled Next.
        modifyUserInfoRequest.setNickName(etName.getText().toString().trim());
        UserApi.modifyUserInfo(modifyUserInfoRequest, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                dismissWaitingDialog();
                if (loginResponse.succeed()) {
                    // Reads the field again instead of reusing the sent value; it matches unless
                    // the text was edited while waiting.
                    UserData.setNickName(etName.getText().toString().trim());
                    showToast(R.string.ys_modify_nickname_succeed);
                    Intent intent = new Intent();
                    // Only this success path sets a result, code 1, with an empty intent.
                    setResult(1, intent);
                    finish();
                } else {
                    // A failed reply with an empty msg dismisses the dialog but shows nothing;
                    // otherwise a generic failure string is shown, not msg itself.
                    if (!TextUtils.isEmpty(loginResponse.msg)) {
                        showToast(R.string.ys_string_operate_fail);
                    }
                }
            }
        });
    }


    @OnClick({R2.id.ibDelete, R2.id.btnNext})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ibDelete) {
            // Clearing fires the watcher, which hides this button and disables Next.
            etName.setText("");
        } else if (id == R.id.btnNext) {
            submitNickname();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_modify_nickname;
    }
}
