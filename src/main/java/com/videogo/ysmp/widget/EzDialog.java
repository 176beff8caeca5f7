/*
 * Builds and shows a styled Android dialog that can hold a title, message, sub-button, custom
 * views, a checkbox row, up to three buttons and a text field. Callers fill a Builder, and its
 * create passes the builder to the EzDialog constructor, which applies the cancel and listener
 * settings. onCreate later inflates the layout, finds the views and, only when a builder is
 * present, builds each part from the builder's fields in a fixed order. Button clicks go through
 * EzDialog$4 listeners and sub-button clicks through EzDialog$3, and both read back this dialog.
 * Once the dialog is created, getters and setters act on the live buttons, the message, the
 * checkbox state and the input text.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.videogo.ysmp.R;

import java.util.ArrayList;

public class EzDialog extends Dialog {
    /**
     * Style values are bit flags combined into one int. STYLE_BOTTOM (1) picks the bottom theme
     * and gravity, and BUTTON_VERTICAL (2) forces stacked buttons, while 0 in either bit means
     * centred with side-by-side buttons. For example, style 3 gives a bottom dialog with stacked
     * buttons.
     */
    public static final int BUTTON_HORIZONTAL = 0;
    public static final int BUTTON_VERTICAL = 2;
    /**
     * An action key of 0 leaves a button's content description null; any other value becomes its
     * decimal string.
     */
    public static final int NO_ACTION_KEY = 0;
    public static final int STYLE_BOTTOM = 1;
    public static final int STYLE_CENTER = 0;
    /**
     * A text colour of 0 makes createButton pick a default from resources, so a colour value of
     * exactly 0 cannot be requested for a button.
     */
    public static final int UNSET_TEXT_COLOR = 0;
    /**
     * Package-visible so EzDialog$3 can reach the sub-button listener. It is null when the dialog
     * comes from the style-only constructor, and onCreate then skips initViews.
     */
    Builder mBuilder;
    private View mBtnClearInput;
    private LinearLayout mButtonLayout;
    private View mButtonLayoutDivider;
    private LinearLayout mContentLayout;
    private EditText mEditText;
    private FrameLayout mInputFrame;
    private TextView mMessage;
    /**
     * Stays null unless createButtons made a neutral button, and the neutral setters below then do
     * nothing.
     */
    private Button mNeutralButton = null;
    /**
     * Stays null unless a positive text was set, and the positive setters below then do nothing;
     * the input watcher also reads it.
     */
    private Button mPositiveButton = null;
    private ViewGroup mRnViewContainer;
    /**
     * Kept from the constructor because createButtons reads the BUTTON_VERTICAL bit again later.
     */
    private int mStyle;
    private TextView mSubButton;
    private TextView mTitle;
    private View margin6dp;

    /**
     * The STYLE_BOTTOM bit picks both the theme passed to Dialog and the window gravity. The
     * window setup happens here, before onCreate inflates any content.
     */
    protected EzDialog(Context context, int style) {
        super(context, (style & STYLE_BOTTOM) == STYLE_BOTTOM ? R.style.YsmpBottomDialog : R.style.YsmpCommonDialog);
        this.mStyle = style;
        if ((style & STYLE_BOTTOM) == STYLE_BOTTOM) {
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            getWindow().setGravity(Gravity.CENTER);
        }
        // Clearing the decor padding lets the dialog layout reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // WRAP_CONTENT both ways; onWindowFocusChanged lays the window out again if it comes
        // out zero-sized.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    /**
     * whichButton is the DialogInterface button constant (-1 positive, -2 negative, -3 neutral) and is
     * handed back to the listener as which. A textColor of 0 (UNSET_TEXT_COLOR) falls back to the
     * link colour for positive and the secondary label colour for the others.
     */
    private Button createButton(int whichButton, CharSequence text, int textColor, int actionKey, OnClickListener onClickListener, boolean autoDismiss) {
        // Every button gets weight 1 and full width, so two buttons in a horizontal row split the
        // width evenly and stacked buttons each span the column.
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        button.setTextColor(textColor == UNSET_TEXT_COLOR ? getContext().getResources().getColor(whichButton == DialogInterface.BUTTON_POSITIVE ? R.color.ysmp_link_color : R.color.ysmp_label_color_secondary) : textColor);
        button.setText(text);
        // The action key is exposed as the content description, for example actionKey 12 gives
        // "12".
        button.setContentDescription(actionKey == NO_ACTION_KEY ? null : Integer.toString(actionKey));
        // Pixels, because the dimension has already been converted to pixels.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_text_size));
        button.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_minHeight));
        int paddingLeftRight = getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_padding_left_right);
        int paddingTopBottom = getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_padding_top_bottom);
        // The same left/right and top/bottom padding from dimension resources is applied to every
        // button.
        button.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        // A click runs the listener first and then dismisses only when autoDismiss is true.
        button.setOnClickListener(new EzDialog$4(this, onClickListener, whichButton, autoDismiss));
        return button;
    }

    /**
     * Draws a one-pixel line: full width and 1px tall between stacked buttons, or 1px wide and
     * full height between side-by-side ones.
     */
    private View createButtonDivider(boolean stacked) {
        View view = new View(getContext());
        view.setBackgroundColor(getContext().getResources().getColor(R.color.ysmp_popup_color));
        view.setLayoutParams(new ViewGroup.LayoutParams(stacked ? ViewGroup.LayoutParams.MATCH_PARENT : 1, stacked ? 1 : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Builder slots are 0 neutral, 1 negative and 2 positive, so each one is read at its fixed
     * index. The buttons that exist are gathered in the order negative, neutral, positive and then
     * laid out.
     */
    private void createButtons() {
        ArrayList buttons = new ArrayList();
        if (!TextUtils.isEmpty(this.mBuilder.mButtonTexts[0])) {
            this.mNeutralButton = createButton(DialogInterface.BUTTON_NEUTRAL, this.mBuilder.mButtonTexts[0], this.mBuilder.mButtonTextColors[0], this.mBuilder.mButtonActionKeys[0], this.mBuilder.mButtonOnClickListeners[0], this.mBuilder.mButtonAutoDismiss[0]);
            buttons.add(this.mNeutralButton);
        }
        if (!TextUtils.isEmpty(this.mBuilder.mButtonTexts[1])) {
            // Inserted at index 0 so the negative button comes before the neutral one already in
            // the list.
            buttons.add(0, createButton(DialogInterface.BUTTON_NEGATIVE, this.mBuilder.mButtonTexts[1], this.mBuilder.mButtonTextColors[1], this.mBuilder.mButtonActionKeys[1], this.mBuilder.mButtonOnClickListeners[1], this.mBuilder.mButtonAutoDismiss[1]));
        }
        if (!TextUtils.isEmpty(this.mBuilder.mButtonTexts[2])) {
            this.mPositiveButton = createButton(DialogInterface.BUTTON_POSITIVE, this.mBuilder.mButtonTexts[2], this.mBuilder.mButtonTextColors[2], this.mBuilder.mButtonActionKeys[2], this.mBuilder.mButtonOnClickListeners[2], this.mBuilder.mButtonAutoDismiss[2]);
            buttons.add(this.mPositiveButton);
        }
        if (buttons.size() > 0) {
            this.mButtonLayoutDivider.setVisibility(View.VISIBLE);
            // Buttons sit side by side only when the BUTTON_VERTICAL bit is clear and exactly two
            // buttons exist; one or three buttons always stack. For example, negative plus
            // positive puts the negative on the left with the left background and the positive on
            // the right.
            if ((this.mStyle & BUTTON_VERTICAL) == 0 && buttons.size() == 2) {
                this.mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                Button leftButton = (Button) buttons.get(0);
                leftButton.setBackgroundResource(R.drawable.ysmp_oblatix_dialog_left_button);
                this.mButtonLayout.addView(leftButton);
                this.mButtonLayout.addView(createButtonDivider(false));
                Button rightButton = (Button) buttons.get(1);
                rightButton.setBackgroundResource(R.drawable.ysmp_oblatix_dialog_right_button);
                this.mButtonLayout.addView(rightButton);
                return;
            }
            // Stacked buttons are added in reverse list order, so negative, neutral, positive
            // reads positive, neutral, negative from top to bottom. A divider comes before every
            // button except the first one added, and index 0, added last at the bottom, gets the
            // bottom background.
            this.mButtonLayout.setOrientation(LinearLayout.VERTICAL);
            int index = buttons.size() - 1;
            while (index > -1) {
                if (index < buttons.size() - 1) {
                    this.mButtonLayout.addView(createButtonDivider(true));
                }
                Button button = (Button) buttons.get(index);
                button.setBackgroundResource(index == 0 ? R.drawable.ysmp_oblatix_dialog_bottom_button : R.drawable.ysmp_oblatix_dialog_normal_button);
                this.mButtonLayout.addView(button);
                index--;
            }
            return;
        }
        // With no buttons at all the divider is hidden.
        this.mButtonLayoutDivider.setVisibility(View.GONE);
    }

    /**
     * A View given to the builder wins over a layout resource, although setView already keeps only
     * one of them. The inflated layout takes its layout params from mContentLayout but is attached
     * only by the addView below.
     */
    private void createCustomView() {
        View view = null;
        if (this.mBuilder.mView != null) {
            view = this.mBuilder.mView;
        } else if (this.mBuilder.mViewLayoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(this.mBuilder.mViewLayoutResId, this.mContentLayout, false);
        }
        if (view != null) {
            // This reads the title visibility that createTitleMessage just set, and without a
            // title the content padding is cleared so the custom view fills the area.
            if (this.mTitle.getVisibility() == View.GONE) {
                this.mContentLayout.setPadding(0, 0, 0, 0);
            }
            this.mContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Hides each optional text element when its builder value is empty and styles it from the
     * builder otherwise. The spacer is decided last because it depends on the title and sub-button
     * visibility set above.
     */
    private void createTitleMessage() {
        if (TextUtils.isEmpty(this.mBuilder.mTitle)) {
            this.mTitle.setText("");
            this.mTitle.setVisibility(View.GONE);
            // A message shown without a title uses 16sp text.
            this.mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        } else {
            this.mTitle.setText(this.mBuilder.mTitle);
            this.mTitle.setVisibility(View.VISIBLE);
            // Title size (sp) and colour are applied only when set above 0 or to a non-zero value;
            // otherwise the layout's own values remain.
            if (this.mBuilder.mTitleSize > 0.0f) {
                this.mTitle.setTextSize(this.mBuilder.mTitleSize);
            }
            if (this.mBuilder.mTitleColor != 0) {
                this.mTitle.setTextColor(this.mBuilder.mTitleColor);
            }
        }
        if (TextUtils.isEmpty(this.mBuilder.mMessage)) {
            this.mMessage.setText("");
            this.mMessage.setVisibility(View.GONE);
        } else {
            this.mMessage.setText(this.mBuilder.mMessage);
            this.mMessage.setVisibility(View.VISIBLE);
            // Gravity is applied only when positive, so the default 0 keeps the layout's message
            // gravity.
            if (this.mBuilder.mGravity > 0) {
                this.mMessage.setGravity(this.mBuilder.mGravity);
            }
        }
        if (TextUtils.isEmpty(this.mBuilder.mSubButtonText)) {
            this.mSubButton.setText("");
            this.mSubButton.setVisibility(View.GONE);
        } else {
            this.mSubButton.setText(this.mBuilder.mSubButtonText);
            this.mSubButton.setTextColor(this.mBuilder.mSubButtonColor);
            // The listener looks up mBuilder.mSubButtonClickListener when clicked and passes this
            // dialog and the sub-button's view id.
            this.mSubButton.setOnClickListener(new EzDialog$3(this));
            this.mSubButton.setVisibility(View.VISIBLE);
        }
        if (this.mBuilder.mCustomView != null) {
            // The container is emptied before the add so that it holds only the builder's custom
            // view.
            this.mRnViewContainer.removeAllViews();
            this.mRnViewContainer.setVisibility(View.VISIBLE);
            this.mRnViewContainer.addView(this.mBuilder.mCustomView);
        } else {
            this.mRnViewContainer.setVisibility(View.GONE);
        }
        // The spacer shows only when both the title and the sub-button are hidden.
        if (this.mTitle.getVisibility() == View.GONE && this.mSubButton.getVisibility() == View.GONE) {
            this.margin6dp.setVisibility(View.VISIBLE);
        } else {
            this.margin6dp.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels rounded to the nearest whole pixel. At density 1.5, 2.5dp gives
     * (int)(3.75 + 0.5) = 4. With a null context the dp value is returned truncated.
     */
    private int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Must follow setContentView; every id is looked up in ysmp_oblatix_dialog_layout.
     */
    private void findViews() {
        this.mTitle = (TextView) findViewById(R.id.title);
        this.mMessage = (TextView) findViewById(R.id.message);
        this.mContentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
        this.mButtonLayoutDivider = findViewById(R.id.button_layout_divider);
        this.mSubButton = (TextView) findViewById(R.id.subButton);
        this.mRnViewContainer = (ViewGroup) findViewById(R.id.rn_view_container);
        this.margin6dp = findViewById(R.id.margin6dp);
        this.mInputFrame = (FrameLayout) findViewById(R.id.dialog_input_frame);
        this.mBtnClearInput = findViewById(R.id.btn_clear_input);
        this.mEditText = (EditText) findViewById(R.id.dialog_edit_text);
    }

    /**
     * Order matters. createTitleMessage runs before createCustomView, which checks the title's
     * visibility, and createButtons runs before setupInputMode, whose watcher reads
     * mPositiveButton.
     */
    private void initViews() {
        createTitleMessage();
        createCustomView();
        createButtons();
        setupCheckBox();
        setupInputMode();
    }

    /**
     * These are assigned only in setupCheckBox, so they stay null without a builder, and
     * getCheckBoxValue then returns false.
     */
    private ImageView checkBox;
    private TextView checkBoxText;
    private View checkItem;

    /**
     * The checkbox row is shown only for a non-empty title; otherwise it keeps the visibility it
     * was inflated with. Its state lives in the icon's selected flag, which each tap toggles and
     * getCheckBoxValue reads.
     */
    private void setupCheckBox(){
        checkBox = findViewById(R.id.checkboxIcon);
        checkBoxText = findViewById(R.id.checkboxText);
        checkItem = findViewById(R.id.checkboxItem);
        if (!TextUtils.isEmpty(mBuilder.checkTitle)) {
            checkItem.setVisibility(View.VISIBLE);
            checkBox.setSelected(mBuilder.checkValue);
            checkBox.setOnClickListener(v->{
                checkBox.setSelected(!checkBox.isSelected());
            });
            checkBoxText.setText(mBuilder.checkTitle);
        }
    }

    /**
     * Does nothing unless this is an input dialog. It then shows the field, wires the clear
     * button, requests the keyboard, attaches the validation and clear-button watchers, and
     * applies the length cap, hint, initial text and input type.
     */
    private void setupInputMode() {
        if (mBuilder.isInputDialog) {
            mInputFrame.setVisibility(View.VISIBLE);
            mBtnClearInput.setOnClickListener(v -> mEditText.setText(null));
            // Posted so that focus and the soft-keyboard request run on a later pass of the UI
            // thread, after onCreate has returned.
            mEditText.post(() -> {
                mEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            });
            // Enables or disables the positive button from the length and emptiness rules, and
            // rolls back any edit that breaks the regex.
            mEditText.addTextChangedListener(new TextWatcher() {
                String before = "";

                @Override
                public void beforeTextChanged(CharSequence charSequence,
                                              int start, int count, int after) {
                    // Remembers the text before each edit so afterTextChanged can restore it.
                    this.before = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence,
                                          int start, int before, int count) {
                    // When empty input is not allowed, the positive button is disabled at 50%
                    // alpha while the trimmed text is empty, e.g. for "   ". It is also disabled
                    // while non-empty text is shorter than minTextLen.
                    if (!mBuilder.allowEmpty || (mBuilder.minTextLen > 0 && mPositiveButton != null)) {
                        // With minTextLen 4 and allowEmpty true, "abc" disables the button while
                        // "" and "abcd" enable it. With allowEmpty false and minTextLen 0, both ""
                        // and "  " disable it.
                        String input = charSequence.toString();
                        boolean longEnough = input.length() >= mBuilder.minTextLen
                                || (mBuilder.allowEmpty && input.isEmpty());
                        mPositiveButton.setEnabled(longEnough
                                && (mBuilder.allowEmpty || input.trim().length() > 0));
                        if (mPositiveButton.isEnabled()) {
                            mPositiveButton.setAlpha(1f);
                        } else {
                            mPositiveButton.setAlpha(0.5f);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Accepted text is empty, or anything at all when no regex is set, or a string
                    // the regex matches in full, since String.matches anchors both ends. Anything
                    // else is replaced by the text before the edit, so with regex [0-9]* typing
                    // "12a" goes back to "12".
                    if (TextUtils.isEmpty(mBuilder.regex) || editable.toString().matches(mBuilder.regex)
                            || "".equals(editable.toString())) {
                        return;
                    }
                    // setText runs the watchers again for the restored text, and the caret is then
                    // moved to its end.
                    mEditText.setText(before);
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            });
            // Shows the clear button only while there is text. INVISIBLE rather than GONE keeps
            // its space in the frame.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBtnClearInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // A maxTextLen of 0 or less leaves the length unlimited, and setFilters replaces any
            // filters the field already had.
            if (mBuilder.maxTextLen > 0) {
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mBuilder.maxTextLen)});
            }
            mEditText.setHint(mBuilder.hint);
            // The initial text is set after both watchers are attached, so it goes through the
            // regex and minimum-length checks too; the caret is then placed at its end.
            mEditText.setText(mBuilder.text);
            mEditText.setSelection(mEditText.getText().length());
            // The number keyboard takes precedence. With it, isPassword gives a hidden numeric
            // field and otherwise decimals are allowed; with neither flag the layout's input type
            // is kept.
            if (mBuilder.isNumberKeyboard) {
                if (mBuilder.isPassword) {
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                } else {
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            } else if (mBuilder.isPassword) {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    public boolean getCheckBoxValue() {
        return checkBox != null && checkBox.isSelected();
    }

    /**
     * mEditText is looked up in findViews, so this needs onCreate to have run.
     */
    public String getInput() {
        return mEditText.getText().toString();
    }

    /**
     * Views are found on every creation, but the parts driven by the builder are built only when a
     * builder was given.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ysmp_oblatix_dialog_layout);
        findViews();
        if (this.mBuilder != null) {
            initViews();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                decorView.requestLayout();
            }
        }
    }

    /**
     * Uses the same show/hide rule as createTitleMessage, but applies no gravity and leaves the
     * spacer as it is.
     */
    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            this.mMessage.setText("");
            this.mMessage.setVisibility(View.GONE);
            return;
        }
        this.mMessage.setText(message);
        this.mMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Each live-button setter does nothing when that button was never created.
     */
    public void setNetralButtonEnable(boolean enabled) {
        if (this.mNeutralButton != null) {
            this.mNeutralButton.setEnabled(enabled);
        }
    }

    public void setNetralButtonText(String text) {
        if (this.mNeutralButton != null) {
            this.mNeutralButton.setText(text);
        }
    }

    /**
     * color here is a colour resource id resolved through resources, unlike the raw colour value
     * the builder's textColor takes.
     */
    public void setNeutralButtonColor(int color) {
        if (this.mNeutralButton != null) {
            this.mNeutralButton.setTextColor(getContext().getResources().getColor(color));
        }
    }

    public void setPositiveButtonColor(int color) {
        if (this.mPositiveButton != null) {
            this.mPositiveButton.setTextColor(getContext().getResources().getColor(color));
        }
    }

    public void setPositiveButtonEnable(boolean enabled) {
        if (this.mPositiveButton != null) {
            this.mPositiveButton.setEnabled(enabled);
        }
    }

    /**
     * null before onCreate, and also when no positive text was set.
     */
    public Button getPositiveButton() {
        return this.mPositiveButton;
    }

    /**
     * cancelable also controls cancelling on an outside touch. The builder is kept and read in
     * onCreate, so changes made to it before the dialog is first shown still take effect.
     */
    protected EzDialog(Builder builder) {
        this(builder.mContext, builder.mStyle);
        this.mBuilder = builder;
        setCancelable(builder.mCancelable);
        setCanceledOnTouchOutside(builder.mCancelable);
        setOnCancelListener(builder.mOnCancelListener);
        setOnDismissListener(builder.mOnDismissListener);
        setOnKeyListener(builder.mOnKeyListener);
    }

    /**
     * This overload always dismisses the dialog after the click.
     */
    private Button createButton(int whichButton, CharSequence text, int textColor, int actionKey, OnClickListener onClickListener) {
        return createButton(whichButton, text, textColor, actionKey, onClickListener, true);
    }

    /**
     * Collects the dialog settings. The three button arrays are indexed by the DialogInterface
     * button constant plus 3: 0 neutral, 1 negative, 2 positive. Most setters return this for
     * chaining, but setRnView and setSubButton return nothing.
     */
    public static class Builder {
        private String checkTitle;
        private boolean checkValue;
        /**
         * Defaults to true, so empty input is accepted unless setInputConfig says otherwise.
         */
        private boolean allowEmpty = true;
        private final int[] mButtonActionKeys;
        private final boolean[] mButtonAutoDismiss;
        private final OnClickListener[] mButtonOnClickListeners;
        private final int[] mButtonTextColors;
        private final CharSequence[] mButtonTexts;
        private View mCustomView;
        private View mView;
        private int mViewLayoutResId;
        private Context mContext;
        private boolean mCancelable = true;
        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDismissListener;
        private OnKeyListener mOnKeyListener;
        /**
         * 0 keeps the layout's own title size and colour.
         */
        private float mTitleSize = 0.0f;
        private int mTitleColor = 0;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private String mSubButtonText;
        private int mGravity;
        private int mSubButtonColor;
        private int mStyle;
        /**
         * Package-visible because EzDialog$3 reads it when the sub-button is clicked.
         */
        OnClickListener mSubButtonClickListener;
        private CharSequence[] mItems;
        private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
        private ListAdapter mListAdapter;
        private boolean mIsMultiChoice;
        private boolean mIsSingleChoice;
        private OnMultiChoiceClickListener mOnMultiChoiceClickListener;
        private int[] mCheckedItems;
        private OnClickListener mListOnClickListeners;
        private boolean isInputDialog;
        private String regex;
        private int maxTextLen;
        private int minTextLen;
        private String hint;
        private String text;
        private boolean isPassword;
        private boolean isNumberKeyboard;

        /**
         * Style 0 gives a centred dialog with side-by-side buttons.
         */
        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int style) {
            this.mContext = context;
            this.mStyle = style;
            // Each array has one slot per button kind, and an empty text slot means that button is
            // not created.
            this.mButtonActionKeys = new int[3];
            this.mButtonTextColors = new int[3];
            this.mButtonTexts = new CharSequence[3];
            this.mButtonOnClickListeners = new OnClickListener[3];
            this.mButtonAutoDismiss = new boolean[3];
        }

        /**
         * An adapter and an item array exclude each other: setting one clears the other.
         */
        private Builder setAdapter(ListAdapter listAdapter, OnClickListener onClickListener) {
            this.mItems = null;
            this.mListAdapter = listAdapter;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        private Builder setItems(@ArrayRes int itemsResId, OnClickListener onClickListener) {
            this.mItems = this.mContext.getResources().getTextArray(itemsResId);
            this.mListAdapter = null;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        /**
         * Multi-choice stores the caller's checked array reference, while single-choice wraps its
         * one index in a new array.
         */
        private Builder setMultiChoiceItems(@ArrayRes int itemsResId, int[] checkedItems, OnMultiChoiceClickListener onMultiChoiceClickListener) {
            this.mItems = this.mContext.getResources().getTextArray(itemsResId);
            this.mListAdapter = null;
            this.mCheckedItems = checkedItems;
            this.mIsMultiChoice = true;
            this.mOnMultiChoiceClickListener = onMultiChoiceClickListener;
            return this;
        }

        private Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
            this.mOnItemSelectedListener = onItemSelectedListener;
            return this;
        }

        private Builder setSingleChoiceItems(@ArrayRes int itemsResId, int checkedItem, OnClickListener onClickListener) {
            this.mItems = this.mContext.getResources().getTextArray(itemsResId);
            this.mListAdapter = null;
            this.mCheckedItems = new int[]{checkedItem};
            this.mIsSingleChoice = true;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        /**
         * Each call builds a new dialog that shares this builder.
         */
        public EzDialog create() {
            return new EzDialog(this);
        }

        /**
         * whichButton must be -1, -2 or -3; adding 3 maps these to slots 2, 1 and 0, and any other value
         * throws ArrayIndexOutOfBoundsException. A later call for the same button overwrites the
         * earlier one. The text is resolved from the resource right away.
         */
        public Builder setButton(int whichButton, @StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener, boolean autoDismiss) {
            whichButton += 3;
            this.mButtonActionKeys[whichButton] = actionKey;
            // Context.getText keeps any styling from the string resource.
            this.mButtonTexts[whichButton] = this.mContext.getText(textResId);
            this.mButtonTextColors[whichButton] = textColor;
            this.mButtonOnClickListeners[whichButton] = onClickListener;
            this.mButtonAutoDismiss[whichButton] = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        /**
         * setupCheckBox shows the row only when content is non-empty.
         */
        public Builder setCheckBox(String content, boolean checked) {
            this.checkValue = checked;
            this.checkTitle = content;
            return this;
        }

        /**
         * Takes effect only together with setInputMode(true). maxTextLen of 0 or less means no
         * cap, minTextLen applies only above 0, and a null or empty regex turns filtering off.
         * allowEmpty false also rejects text that is only whitespace.
         */
        public Builder setInputConfig(String regex, int maxTextLen,
                                                        int minTextLen, String hint, String text, boolean isPassword,
                                                        boolean isNumberKeyboard, boolean allowEmpty) {
            this.regex = regex;
            this.maxTextLen = maxTextLen;
            this.minTextLen = minTextLen;
            this.hint = hint;
            this.text = text;
            this.isPassword = isPassword;
            this.isNumberKeyboard = isNumberKeyboard;
            this.allowEmpty = allowEmpty;
            return this;
        }

        public Builder setInputMode(boolean isInputMode) {
            this.isInputDialog = isInputMode;
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            this.mMessage = this.mContext.getText(messageResId);
            return this;
        }

        /**
         * Only positive gravity values are applied.
         */
        public Builder setMessageGravity(int mGravity) {
            this.mGravity = mGravity;
            return this;
        }

        /**
         * Negative buttons always dismiss after the click, because no negative overload takes
         * autoDismiss.
         */
        public Builder setNegativeButton(@StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textResId, textColor, actionKey, onClickListener, true);
        }

        /**
         * Only this neutral overload and the matching positive one take autoDismiss; the other
         * shortcuts pass true.
         */
        public Builder setNeutralButton(@StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener, boolean autoDismiss) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textResId, textColor, actionKey, onClickListener, autoDismiss);
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            this.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textResId, textColor, actionKey, onClickListener, true);
        }

        /**
         * Shown in the container that createTitleMessage empties and fills. Unlike most setters,
         * this one cannot be chained.
         */
        public void setRnView(View mCustomView) {
            this.mCustomView = mCustomView;
        }

        /**
         * The colour is a raw colour used directly. The sub-button shows only when text is
         * non-empty.
         */
        public void setSubButton(String text, int color, OnClickListener onClickListener) {
            this.mSubButtonText = text;
            this.mSubButtonColor = color;
            this.mSubButtonClickListener = onClickListener;
        }

        public Builder setTitle(@StringRes int titleResId) {
            this.mTitle = this.mContext.getText(titleResId);
            return this;
        }

        public Builder setTitleColor(int mTitleColor) {
            this.mTitleColor = mTitleColor;
            return this;
        }

        /**
         * Sizes are in sp, and a value of 0 or less keeps the layout's size.
         */
        public Builder setTitleSize(float mTitleSize) {
            this.mTitleSize = mTitleSize;
            return this;
        }

        /**
         * A layout resource and a View exclude each other, and resource id 0 means none.
         */
        public Builder setView(int layoutResId) {
            this.mView = null;
            this.mViewLayoutResId = layoutResId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, textColor, actionKey, onClickListener, true);
        }

        public Builder setNeutralButton(@StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textResId, textColor, actionKey, onClickListener, true);
        }

        public Builder setPositiveButton(@StringRes int textResId, int textColor, int actionKey, OnClickListener onClickListener, boolean autoDismiss) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textResId, textColor, actionKey, onClickListener, autoDismiss);
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setView(View view) {
            this.mView = view;
            this.mViewLayoutResId = 0;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textResId, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textResId, actionKey, onClickListener);
        }

        public Builder setNeutralButton(CharSequence text, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, onClickListener, true);
        }

        public Builder setPositiveButton(CharSequence text, int textColor, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, onClickListener, true);
        }

        private Builder setItems(CharSequence[] items, OnClickListener onClickListener) {
            this.mItems = items;
            this.mListAdapter = null;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, actionKey, onClickListener);
        }

        public Builder setNeutralButton(@StringRes int textResId, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textResId, actionKey, onClickListener);
        }

        public Builder setPositiveButton(@StringRes int textResId, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textResId, actionKey, onClickListener);
        }

        public Builder setNegativeButton(@StringRes int textResId, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textResId, onClickListener);
        }

        public Builder setNeutralButton(CharSequence text, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, actionKey, onClickListener);
        }

        public Builder setPositiveButton(CharSequence text, int actionKey, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, actionKey, onClickListener);
        }

        private Builder setMultiChoiceItems(CharSequence[] items, int[] checkedItems, OnMultiChoiceClickListener onMultiChoiceClickListener) {
            this.mItems = items;
            this.mListAdapter = null;
            this.mCheckedItems = checkedItems;
            this.mIsMultiChoice = true;
            this.mOnMultiChoiceClickListener = onMultiChoiceClickListener;
            return this;
        }

        private Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener onClickListener) {
            this.mItems = items;
            this.mListAdapter = null;
            this.mCheckedItems = new int[]{checkedItem};
            this.mIsSingleChoice = true;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        /**
         * Uses the same slot mapping and range rule as the resource variant, but stores the text
         * as given.
         */
        public Builder setButton(int whichButton, CharSequence text, int textColor, int actionKey, OnClickListener onClickListener, boolean autoDismiss) {
            whichButton += 3;
            this.mButtonActionKeys[whichButton] = actionKey;
            this.mButtonTexts[whichButton] = text;
            this.mButtonTextColors[whichButton] = textColor;
            this.mButtonOnClickListeners[whichButton] = onClickListener;
            this.mButtonAutoDismiss[whichButton] = autoDismiss;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, onClickListener);
        }

        public Builder setNeutralButton(@StringRes int textResId, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textResId, onClickListener);
        }

        public Builder setPositiveButton(@StringRes int textResId, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textResId, onClickListener);
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, onClickListener);
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener onClickListener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, onClickListener);
        }

        private Builder setSingleChoiceItems(ListAdapter listAdapter, int checkedItem, OnClickListener onClickListener) {
            this.mItems = null;
            this.mListAdapter = listAdapter;
            this.mCheckedItems = new int[]{checkedItem};
            this.mIsSingleChoice = true;
            this.mListOnClickListeners = onClickListener;
            return this;
        }

        /**
         * These shorter overloads fill in UNSET_TEXT_COLOR, NO_ACTION_KEY where not given, and
         * autoDismiss true.
         */
        public Builder setButton(int whichButton, @StringRes int textResId, int actionKey, OnClickListener onClickListener) {
            return setButton(whichButton, textResId, UNSET_TEXT_COLOR, actionKey, onClickListener, true);
        }

        public Builder setButton(int whichButton, CharSequence text, int actionKey, OnClickListener onClickListener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, actionKey, onClickListener, true);
        }

        public Builder setButton(int whichButton, @StringRes int textResId, OnClickListener onClickListener) {
            return setButton(whichButton, textResId, UNSET_TEXT_COLOR, NO_ACTION_KEY, onClickListener, true);
        }

        public Builder setButton(int whichButton, CharSequence text, OnClickListener onClickListener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, NO_ACTION_KEY, onClickListener, true);
        }

        /**
         * Dialog.show triggers onCreate the first time. The dialog is returned so callers can read
         * the input or the checkbox later.
         */
        public EzDialog show() {
            EzDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
