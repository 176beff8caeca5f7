/*
 * Shows a modal text-input dialog and passes the entered address to an InputListener when the add
 * button is pressed. show inflates the input layout and builds the EzDialog with add and cancel
 * buttons. It then keeps the add button disabled and greyed until the field holds text. The dialog
 * field is set only inside show, so the cancel handler and the text watcher depend on show having
 * run first. Each call builds a fresh view and dialog.
 */
package com.ys7.sass.account.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ys7.saas.account.R;
import com.videogo.ysmp.widget.EzDialog;

public class AddPlatformAddressDialog {
    private Context context;
    /**
     * A new dialog is created by each show call. The cancel button and the text watcher read this
     * field.
     */
    private EzDialog dialog;
    private InputListener listener;

    public AddPlatformAddressDialog(Context context, InputListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.ys_add_platform_address_input, null, false);
        final EditText editText = view.findViewById(R.id.etIntroduce);

        EzDialog.Builder builder = new EzDialog.Builder(context);
        builder.setView(view);
        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // Reports the raw text with no trimming, so input made only of spaces passes. The
                // keyboard is hidden first, using the edit text's window token.
                listener.onInput(editText.getText().toString());
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Qualified with the outer class because the callback's own dialog parameter
                // shadows the field.
                AddPlatformAddressDialog.this.dialog.dismiss();
            }
        });
        // The keyboard is hidden on this path as well. With setCancelable(false) below, back
        // presses and outside taps do not trigger it.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });

        this.dialog = builder.show();
        // Turning off cancelling means back presses and outside taps leave the dialog open, so the
        // user closes it through its buttons.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);

        // The button starts disabled and coloured ys_c4 because the field starts empty. The
        // watcher below keeps the enabled state and the colour in step.
        this.dialog.getPositiveButton().setEnabled(false);
        this.dialog.getPositiveButton().setTextColor(context.getResources().getColor(R.color.ys_c4));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character gives length 1, which enables the button and
                // colours it ys_c1. Deleting that character gives length 0, which disables it
                // again in ys_c4.
                boolean positiveEnable = s.length() > 0;
                dialog.getPositiveButton().setEnabled(positiveEnable);
                dialog.getPositiveButton().setTextColor(context.getResources().getColor(positiveEnable ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public interface InputListener {
        void onInput(String address);
    }
}
