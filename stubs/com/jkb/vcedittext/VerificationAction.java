/*
 * Stand-in for vcedittext (com.jkb.vcedittext), which the registry does not serve: the listener
 * of a VerificationCodeEditText.
 */
package com.jkb.vcedittext;

public interface VerificationAction {
    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
