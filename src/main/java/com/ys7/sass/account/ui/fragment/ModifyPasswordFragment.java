/*
 * Second step of the forgot-password flow. The user types the new password twice; Next is enabled
 * only while both fields hold at least 8 characters, and an input filter on both fields removes
 * spaces as they are typed. On Next, the two entries must match and pass
 * CheckPasswordLevelUtils.isPasswordValid. The trimmed password and the phone number from the
 * arguments then go to ReceiveSmsCodeFragment. Each eye toggle switches its own field between
 * masked and plain text, and each clear button empties one field.
 */
package com.ys7.sass.account.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.sass.account.util.CheckPasswordLevelUtils;

/**
 * <p>
 *     忘记密码-设置密码 Fragment
 * </p>
 *
 */
public class ModifyPasswordFragment extends YsBaseFragment {

    @BindView(R2.id.etPasswordNew1)
    EditText etPasswordNew1;
    @BindView(R2.id.etPasswordNew2)
    EditText etPasswordNew2;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.ibVisibility1)
    YsTextView ibVisibility1;
    @BindView(R2.id.ibClearPassword1)
    View ibClearPassword1;
    @BindView(R2.id.ibVisibility2)
    YsTextView ibVisibility2;
    @BindView(R2.id.ibClearPassword2)
    View ibClearPassword2;
    @BindView(R2.id.tvTip)
    TextView tvTip;

    /**
     * Carried over from InputPhoneFragment through the arguments. It is only passed on and never
     * edited here.
     */
    private String phoneNumber;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_modify_password_step_two;
    }

    @Override
    protected void initData() {
        // getArguments() is dereferenced without a check, so this fragment requires arguments
        // containing the phone number before it runs.
        phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // The title bar belongs to the host activity's layout, so it is looked up through the
        // window's decor view. If it is absent, the title is left as it is.
        YsTitleBar titleBar = (YsTitleBar) getActivity().getWindow().getDecorView().findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setTitle(R.string.ys_personal_pwd_txt);
        }
        etPasswordNew1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher re-evaluates both fields, so typing in either one can enable or
                // disable Next.
                updateNextButtonState();
                ibClearPassword1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPasswordNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                ibClearPassword2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted slice from start to end is inspected. For example, pasting "ab
                // c" is replaced by "abc". Input without spaces returns null, which tells Android
                // to accept it unchanged.
                String text = source.subSequence(start, end).toString();
                if (text.indexOf(' ') >= 0)
                    return text.replace(" ", "");
                return null;
            }
        };
        // The space filter is appended after any filters field 1 already has, such as a length
        // limit, so those keep applying.
        InputFilter[] oldFilters = etPasswordNew1.getFilters();
        int oldLenght = oldFilters.length;
        InputFilter[] newFilters = new InputFilter[oldLenght + 1];
        if (oldLenght > 0) {
            System.arraycopy(oldFilters, 0, newFilters, 0, oldLenght);
        }
        newFilters[oldLenght] = filter;
        etPasswordNew1.setFilters(newFilters);
        // Field 2 receives the same array built from field 1's filters. Any filters field 2 had
        // before are replaced by field 1's filters plus the space filter.
        etPasswordNew2.setFilters(newFilters);
    }

    @OnClick({R2.id.btnNext, R2.id.ibVisibility1, R2.id.ibVisibility2, R2.id.ibClearPassword1, R2.id.ibClearPassword2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            // Compares the two texts by content. A mismatch only shows a toast and leaves both
            // fields as they are.
            if (TextUtils.equals(etPasswordNew1.getText(), etPasswordNew2.getText())) {
                // The strength rules live in CheckPasswordLevelUtils. A weak password shows the
                // rank-fail toast and does not navigate.
                if (CheckPasswordLevelUtils.isPasswordValid(etPasswordNew1.getText().toString()))
                    this.showReceiveSmsCodeFragment();
                else
                    showToast(R.string.ys_change_password_rank_fail);
            } else {
                showToast(R.string.ys_forget_password_check_password_fail);
            }
        } else if (id == R.id.ibVisibility1) {
            // The selected state records whether the password is visible, with selected meaning
            // plain text. Each click flips the icon text and the transformation method together.
            if (ibVisibility1.isSelected()) {
                ibVisibility1.setSelected(false);
                ibVisibility1.setText(R.string.ys_icon_password_invisible);
                etPasswordNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility1.setSelected(true);
                ibVisibility1.setText(R.string.ys_icon_password_visible);
                etPasswordNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the caret back at the end of the text after the display mode changes.
            etPasswordNew1.setSelection(etPasswordNew1.getText().toString().trim().length());
        } else if (id == R.id.ibVisibility2) {
            if (ibVisibility2.isSelected()) {
                ibVisibility2.setSelected(false);
                ibVisibility2.setText(R.string.ys_icon_password_invisible);
                etPasswordNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility2.setSelected(true);
                ibVisibility2.setText(R.string.ys_icon_password_visible);
                etPasswordNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            etPasswordNew2.setSelection(etPasswordNew2.getText().toString().trim().length());
        } else if (id == R.id.ibClearPassword1) {
            etPasswordNew1.setText("");
        } else if (id == R.id.ibClearPassword2) {
            etPasswordNew2.setText("");
        }
    }


    private void showReceiveSmsCodeFragment() {
        // The password is read again from field 1 and trimmed. By this point it has already been
        // checked equal to field 2.
        String password = etPasswordNew1.getText().toString().trim();

        Fragment fragment = new ReceiveSmsCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PASSWORD", password);
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);

        // If the fragment is no longer attached to an activity, no navigation happens.
        if (getActivity() != null) {
            ((YsBaseActivity) getActivity()).showFragment(R.id.flContainer, fragment);
        }
    }

    private void updateNextButtonState() {
        // The lengths are only compared with 8, so a pair like 8 and 7 disables Next while 8 and 8
        // enables it even if the texts differ. Equality is checked later on click.
        if (etPasswordNew1.getText().length() >= 8 && etPasswordNew2.getText().length() >= 8) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

}
