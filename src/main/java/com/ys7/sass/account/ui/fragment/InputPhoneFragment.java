/*
 * First step of the forgot-password flow. It collects a phone number, which may be prefilled from
 * the "EXTRA_PHONE_NUMBER" argument, and keeps Next enabled only while the field holds exactly 11
 * characters. On Next, the trimmed number must pass PhoneUtil.checkPhone. It is then handed to a
 * new ModifyPasswordFragment under the same argument key and shown in the activity's flContainer.
 */
package com.ys7.sass.account.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.sass.account.util.PhoneUtil;

/**
 * <p>
 *     忘记密码-输入手机号 Fragment
 * </p>
 *
 */
public class InputPhoneFragment extends YsBaseFragment {
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.ibClear)
    View ibClear;
    @BindView(R2.id.etPhone)
    EditText etPhone;

    /**
     * Holds the number read from the arguments or, after a click, from the field. This is the
     * value forwarded to the next step.
     */
    private String phoneNumber;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_input_phone;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
            if (!TextUtils.isEmpty(phoneNumber)) {
                etPhone.setText(phoneNumber);
                // Moves the caret after the prefilled text. For example, an 11-digit number leaves
                // the caret at index 11 so the user can keep typing or deleting from the end.
                etPhone.setSelection(phoneNumber.length());
            }
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the character count is tested here. For example, 10 characters keep Next
                // disabled and 11 enable it; the content itself is validated later in onClick.
                btnNext.setEnabled(s.length() == 11);
                // The clear button shows only while there is something to clear.
                ibClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R2.id.btnNext, R2.id.ibClear})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            phoneNumber = etPhone.getText().toString().trim();
            // When the check fails nothing else happens and the user stays on this screen.
            if (PhoneUtil.checkPhone(phoneNumber)) {
                this.showModifyPasswordFragment();
            }
        } else if (id == R.id.ibClear) {
            // Emptying the field fires the watcher, which disables Next and hides this clear
            // button again.
            etPhone.setText("");
        }
    }

    private void showModifyPasswordFragment() {
        Fragment fragment = new ModifyPasswordFragment();
        Bundle bundle = new Bundle();
        // ModifyPasswordFragment reads this same key, so the two must stay identical.
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);

        ((YsBaseActivity) getActivity()).showFragment(R.id.flContainer, fragment);
    }
}
