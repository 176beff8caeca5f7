/*
 * Builder collects every setting, including the ButtonInfo list, and create hands it to the alert.
 * The alert reads cancelable and the dismiss listener at once but builds all views in code in
 * onCreate, on first show. Views are stacked in a padded body, followed by a divider and a row of
 * equal-width buttons outside the padding. In input mode each edit runs updatePositiveButton,
 * which checks the text against the builder's rules in isInputValid and enables or dims the
 * positive button. A button tap calls its listener first, then closes the alert if that button was
 * set to dismiss.
 */
package com.oblatix.ezdesign.modal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.oblatix.ezdesign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Centred alert of the design library: title, message (optionally with tappable links), an
 * optional check box, an optional input field with its rules, an optional custom view, a small
 * "sub" button under the message and a row of buttons. Built with {@link Builder}.
 */
public class EDAlert extends Dialog {

    /**
     * Kept after construction. onCreate and the input checks read its fields.
     */
    private final Builder builder;
    /**
     * Stays null without input mode, and before the first show, since only onCreate creates it.
     */
    private EditText inputView;
    /**
     * Stays null when no check box text was given, and before the first show.
     */
    private CheckBox checkBox;
    /**
     * Button views in display order, each tagged with its which value so updatePositiveButton can
     * find the positive one.
     */
    private final List<TextView> buttonViews = new ArrayList<>();

    private EDAlert(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // One flag drives both cancelling by the back key and cancelling by a touch outside.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.onDismissListener != null) {
            setOnDismissListener(builder.onDismissListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which happens at the end of this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.ed_system_backgrounds_primary));
        background.setCornerRadius(dp(12));
        // The rounded shape is drawn on root. The window background is made transparent further
        // down so the corners show.
        root.setBackground(background);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, dp(12));
        root.addView(body);

        if (!TextUtils.isEmpty(builder.title)) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_primary));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.getPaint().setFakeBoldText(true);
            body.addView(title, matchWrap(0));
        }
        if (!TextUtils.isEmpty(builder.message)) {
            TextView message = new TextView(context);
            message.setText(builder.message);
            message.setGravity(builder.messageGravity);
            message.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_secondary));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (builder.messageLinkSpan) {
                // LinkMovementMethod passes taps on to the ClickableSpans in the message.
                message.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight removes the tint a pressed link would otherwise show.
                message.setHighlightColor(Color.TRANSPARENT);
            }
            // Adds space above the message only when a title sits above it.
            body.addView(message, matchWrap(TextUtils.isEmpty(builder.title) ? 0 : dp(8)));
        }
        if (builder.subButtonText != null) {
            TextView sub = new TextView(context);
            sub.setText(builder.subButtonText);
            sub.setTextColor(builder.subButtonColor);
            sub.setGravity(Gravity.CENTER);
            sub.setPadding(0, dp(6), 0, dp(6));
            // The sub button reports BUTTON_NEUTRAL and never closes the alert itself. Its
            // listener must call dismiss when the alert should close.
            sub.setOnClickListener(v -> {
                if (builder.subButtonListener != null) {
                    builder.subButtonListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            body.addView(sub, matchWrap(dp(4)));
        }
        if (builder.rnView != null) {
            ViewGroup.LayoutParams params = builder.rnView.getLayoutParams();
            // Only width and height carry over from the view's own params, so it gets no top
            // margin. Without params it fills the width with an 8dp gap above. The view must not
            // already have a parent, because addView throws otherwise.
            body.addView(builder.rnView, params != null ? new LinearLayout.LayoutParams(params)
                    : matchWrap(dp(8)));
        }
        if (builder.inputMode) {
            inputView = new EditText(context);
            inputView.setHint(builder.inputHint);
            inputView.setSingleLine(true);
            // Chooses a number or text keyboard. With isPassword the matching password variation
            // is OR-ed in, so number plus password gives TYPE_CLASS_NUMBER |
            // TYPE_NUMBER_VARIATION_PASSWORD.
            int type = builder.numberKeyboard ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
            if (builder.isPassword) {
                type |= builder.numberKeyboard ? InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
            inputView.setInputType(type);
            if (builder.maxTextLen > 0) {
                // The length filter stops typing past maxTextLen. isInputValid does not check this
                // upper limit itself.
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxTextLen)});
            }
            if (builder.inputText != null) {
                inputView.setText(builder.inputText);
                // Places the cursor after the prefilled text.
                inputView.setSelection(inputView.getText().length());
            }
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Re-checks the rules after every edit, so the confirm button follows the text
                    // as it changes.
                    updatePositiveButton();
                }
            });
            body.addView(inputView, matchWrap(dp(12)));
        }
        if (builder.checkBoxText != null) {
            checkBox = new CheckBox(context);
            checkBox.setText(builder.checkBoxText);
            checkBox.setChecked(builder.checkBoxValue);
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_secondary));
            body.addView(checkBox, matchWrap(dp(8)));
        }

        if (!builder.buttons.isEmpty()) {
            View line = new View(context);
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.ed_label_colors_quarternary));
            // A divider one pixel high (not 1dp) between the body and the buttons.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (ButtonInfo info : orderedButtons()) {
                TextView button = new TextView(context);
                button.setText(info.text);
                button.setTextColor(info.color);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button.setGravity(Gravity.CENTER);
                // Stores the slot as a boxed Integer, which updatePositiveButton reads back by
                // casting.
                button.setTag(info.which);
                if (info.background != 0) {
                    button.setBackgroundResource(info.background);
                }
                button.setOnClickListener(v -> onButtonClick(info));
                // Width 0 with weight 1 shares the row equally, so two buttons take half each.
                // Each button is 50dp high.
                row.addView(button, new LinearLayout.LayoutParams(0, dp(50), 1));
                buttonViews.add(button);
            }
            root.addView(row);
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Clears the window's default background so only root's rounded shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Sets the width to 4/5 of the screen width, so 1080 pixels give 864. The height
            // follows the content.
            window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Sets the initial state before any typing. An empty field with allowEmpty false starts
        // with confirm disabled.
        updatePositiveButton();
    }

    /** Negative first, then the neutral buttons in the order given, positive last. */
    private List<ButtonInfo> orderedButtons() {
        List<ButtonInfo> ordered = new ArrayList<>();
        // Makes one pass per slot, so buttons keep their builder order within a slot. Added as
        // positive, neutral A, negative, neutral B, they show as negative, A, B, positive.
        for (int which : new int[]{BUTTON_NEGATIVE, BUTTON_NEUTRAL, BUTTON_POSITIVE}) {
            for (ButtonInfo info : builder.buttons) {
                if (info.which == which) {
                    ordered.add(info);
                }
            }
        }
        return ordered;
    }

    private void onButtonClick(ButtonInfo info) {
        if (info.listener != null) {
            // The listener runs while the alert is still showing, so it can read getInput and
            // getCheckBoxValue. With dismiss false the alert stays open after the tap.
            info.listener.onClick(this, info.which);
        }
        if (info.dismiss) {
            dismiss();
        }
    }

    /** In input mode the confirm button is enabled only while the input keeps its rules. */
    private void updatePositiveButton() {
        // Without an input field, the buttons are left as they are.
        if (inputView == null) {
            return;
        }
        boolean valid = isInputValid(getInput());
        for (TextView button : buttonViews) {
            if ((int) button.getTag() == BUTTON_POSITIVE) {
                button.setEnabled(valid);
                // Dims a disabled button to 40%, because its fixed text colour does not change
                // when it is disabled.
                button.setAlpha(valid ? 1f : 0.4f);
            }
        }
    }

    boolean isInputValid(String text) {
        // Empty text is decided by allowEmpty alone, before the length and regex checks. With
        // minTextLen 3 and allowEmpty true, "" passes but "ab" fails.
        if (text.isEmpty()) {
            return builder.allowEmpty;
        }
        if (text.length() < builder.minTextLen) {
            return false;
        }
        // String.matches needs the whole text to match, so "[0-9]+" accepts "123" but not "12a". A
        // null or empty regex accepts any text that passed the length check.
        return TextUtils.isEmpty(builder.regex) || text.matches(builder.regex);
    }

    /** The text typed in the input field, "" when the alert has none. */
    public String getInput() {
        return inputView == null ? "" : inputView.getText().toString();
    }

    public boolean getCheckBoxValue() {
        // Returns the builder's starting value before the first show, or when there is no check
        // box.
        return checkBox != null ? checkBox.isChecked() : builder.checkBoxValue;
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates the result, so 20dp at density 2.75 gives 55.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Layout params that fill the width and wrap the height, with the given top margin in pixels.
     */
    private static LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * Settings of one button: slot, label, text colour, background drawable (0 for none),
     * listener, and whether a tap closes the alert.
     */
    private static class ButtonInfo {
        int which;
        CharSequence text;
        int color;
        int background;
        OnClickListener listener;
        boolean dismiss;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean messageLinkSpan;
        /**
         * The message is centred by default.
         */
        private int messageGravity = Gravity.CENTER;
        /**
         * Alerts can be cancelled by default.
         */
        private boolean cancelable = true;
        /**
         * The check box is shown only when this text is non-null.
         */
        private String checkBoxText;
        private boolean checkBoxValue;
        private boolean inputMode;
        private String regex;
        private int maxTextLen;
        private int minTextLen;
        private String inputHint;
        private String inputText;
        private boolean isPassword;
        private boolean numberKeyboard;
        private boolean allowEmpty;
        /**
         * The sub button is shown only when this text is non-null. subButtonColor is a colour
         * value passed straight to setTextColor, not a resource id.
         */
        private CharSequence subButtonText;
        private int subButtonColor;
        private OnClickListener subButtonListener;
        /**
         * Buttons in the order they were added. orderedButtons sorts them by slot for display.
         */
        private final List<ButtonInfo> buttons = new ArrayList<>();
        private View rnView;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            // The string is resolved at once with the builder's context.
            return setTitle(context.getString(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(context.getString(message));
        }

        /** Makes the links (ClickableSpans) in the message react to taps. */
        public Builder enableMessageLinkSpan() {
            this.messageLinkSpan = true;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCheckBox(String text, boolean value) {
            this.checkBoxText = text;
            // The starting checked state, which getCheckBoxValue also returns before the alert is
            // shown.
            this.checkBoxValue = value;
            return this;
        }

        public Builder setInputMode(boolean inputMode) {
            // Without input mode, the values from setInputConfig are ignored.
            this.inputMode = inputMode;
            return this;
        }

        /**
         * Rules of the input field: the text must match regex (when given), keep within
         * maxTextLen characters (when above 0), have at least minTextLen characters, and may be
         * empty only when allowEmpty.
         */
        public Builder setInputConfig(String regex, int maxTextLen, int minTextLen, String hint, String text,
                                      boolean isPassword, boolean numberKeyboard, boolean allowEmpty) {
            this.regex = regex;
            this.maxTextLen = maxTextLen;
            this.minTextLen = minTextLen;
            this.inputHint = hint;
            this.inputText = text;
            this.isPassword = isPassword;
            this.numberKeyboard = numberKeyboard;
            this.allowEmpty = allowEmpty;
            return this;
        }

        /** A small button under the message; its listener decides whether the alert closes. */
        public Builder setSubButton(CharSequence text, int color, OnClickListener listener) {
            this.subButtonText = text;
            this.subButtonColor = color;
            this.subButtonListener = listener;
            return this;
        }

        /**
         * Adds a button in the slot which (BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL; a
         * positive or negative button replaces the one before, neutral ones are added in turn).
         * background is a drawable resource (0 for none); dismiss closes the alert after the
         * listener ran.
         */
        public Builder setButton(int which, CharSequence text, int color, int background,
                                 OnClickListener listener, boolean dismiss) {
            if (which != DialogInterface.BUTTON_NEUTRAL) {
                // Walking backwards lets remove(i) run without skipping the element after it.
                for (int i = buttons.size() - 1; i >= 0; i--) {
                    if (buttons.get(i).which == which) {
                        buttons.remove(i);
                    }
                }
            }
            ButtonInfo info = new ButtonInfo();
            info.which = which;
            info.text = text;
            info.color = color;
            info.background = background;
            info.listener = listener;
            info.dismiss = dismiss;
            buttons.add(info);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int color, int background, OnClickListener listener) {
            // The positive and negative shortcuts always dismiss after their listener runs.
            return setButton(DialogInterface.BUTTON_POSITIVE, text, color, background, listener, true);
        }

        public Builder setPositiveButton(@StringRes int text, OnClickListener listener) {
            // Uses the brand colour and no background.
            return setPositiveButton(context.getString(text),
                    ContextCompat.getColor(context, R.color.ed_brand_color), 0, listener);
        }

        public Builder setNegativeButton(CharSequence text, int color, int background, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, color, background, listener, true);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            // Uses the secondary label colour and no background.
            return setNegativeButton(text, ContextCompat.getColor(context, R.color.ed_label_colors_secondary),
                    0, listener);
        }

        /** A custom view (e.g. a React root view) shown under the message. */
        public Builder setRnView(View view) {
            this.rnView = view;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public EDAlert create() {
            // The alert keeps this builder and builds its views from it on first show. Changes
            // made to the builder later still appear, except cancelable and the dismiss listener,
            // which the constructor reads.
            return new EDAlert(context, this);
        }

        public EDAlert show() {
            EDAlert alert = create();
            // Returns the shown alert so the caller can read getInput or dismiss it.
            alert.show();
            return alert;
        }
    }
}
