/*
 * Builds and shows a dialog pinned to the top of the window, with an optional title, message,
 * sub-message, custom content view and up to three buttons. The Builder collects every setting;
 * create() passes the Builder to the constructor, which applies the cancel and listener settings
 * at once. The view text, content and buttons are read from the Builder later, in onCreate, which
 * inflates the layout and runs findViews and then initViews. Every button click calls its listener
 * with the button's DialogInterface constant and then dismisses the dialog.
 */
package com.ys7.saas.common.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部弹窗，包含标题、内容、按钮。可以自定义内容布局
 *
 * 用法：
 * <pre><code>
 * TopDialog.Builder builder = new Builder(context);
 * TopDialog dialog = builder.setTitle(R.string.aaaa)
 *                           .setMessage(R.string.bbbb)
 *                           .setPositiveButton(R.string.cccc, null)
 *                           .show();
 * </code></pre>
 *
 */
public class TopDialog extends Dialog {
    // 按钮样式
    public static final int BUTTON_HORIZONTAL = 0;
    /**
     * Zero means the button gets no content description.
     */
    public static final int NO_ACTION_KEY = 0;
    /**
     * Zero means the button takes its default color from resources, so a real color value of 0
     * cannot be requested through the Builder.
     */
    public static final int UNSET_TEXT_COLOR = 0;

    private LinearLayout mButtonLayout;

    /**
     * Made visible only when at least one button is created, and hidden otherwise.
     */
    private View mButtonLayoutDivider;

    private LinearLayout mContentLayout;

    // 内容
    private TextView mMessage;
    /**
     * Style flags from the Builder; createButtons tests bit 2 of this value.
     */
    private int mStyle;
    private TextView mTitle;

    /**
     * Null when the dialog was built with the (Context, int) constructor, in which case onCreate
     * inflates the layout but fills nothing in.
     */
    private Builder mBuilder;

    /**
     * Stays null until onCreate has run, and also when no positive button text was set.
     */
    private Button positiveButton;

    private TextView subMessage;

    /**
     * Pins the window to the top of the screen with a 50 pixel top padding on the decor view (raw
     * pixels, not dp) and sizes it to wrap its content; style is only stored here for
     * createButtons.
     */
    protected TopDialog(Context context, int style) {
        super(context, R.style.ysTopDialog);
        mStyle = style;
        getWindow().setGravity(Gravity.TOP);
        getWindow().getDecorView().setPadding(0, 50, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

    }

    /**
     * Builds one button sized by weight 1 so that buttons share a horizontal row evenly;
     * whichButton is a DialogInterface constant (-1, -2 or -3) and is passed back to the listener
     * unchanged.
     */
    private Button createButton(final int whichButton, CharSequence text, int textColor, int actionKey,
                                final OnClickListener listener) {
        Button button = new Button(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        button.setLayoutParams(lp);
        // An unset color (0) falls back to a resource color: the positive button uses its own
        // color and the neutral and negative buttons share another.
        int titleColor = textColor == UNSET_TEXT_COLOR ? getContext().getResources().getColor(
                whichButton == DialogInterface.BUTTON_POSITIVE ? R.color.oblatix_dialog_positive_button_text_color
                        : R.color.oblatix_dialog_button_text_color) : textColor;
        button.setTextColor(titleColor);
        button.setText(text);
        // A nonzero action key becomes the button's content description as its decimal text, e.g.
        // actionKey 12 gives "12".
        button.setContentDescription(actionKey == NO_ACTION_KEY ? null : Integer.toString(actionKey));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimensionPixelSize(R.dimen.oblatix_dialog_button_text_size));
        button.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen.oblatix_dialog_button_minHeight));
        int pLeftAndRight = getContext().getResources().getDimensionPixelSize(
                R.dimen.oblatix_dialog_button_padding_left_right);
        int pTopAndBottom = getContext().getResources().getDimensionPixelSize(
                R.dimen.oblatix_dialog_button_padding_top_bottom);
        button.setPadding(pLeftAndRight, pTopAndBottom, pLeftAndRight, pTopAndBottom);
        // The listener runs first and dismiss() follows in all cases, so a button closes the
        // dialog even when its listener is null.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onClick(TopDialog.this, whichButton);
                }
                dismiss();
            }
        });
        return button;
    }

    private View createButtonDivider(boolean horizontal) {
        View view = new View(getContext());
        view.setBackgroundColor(getContext().getResources().getColor(R.color.oblatix_dialog_divider_color));
        view.setLayoutParams(new ViewGroup.LayoutParams(horizontal ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewUtil.dp2px(getContext(), 0.5f),
                horizontal ? ViewUtil.dp2px(getContext(), 0.5f) : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Collects the buttons in the order negative, neutral, positive, then lays them out as a row
     * or as a stack depending on the count and the style flag.
     */
    private void createButtons() {
        List<Button> buttons = new ArrayList<Button>();
        // Slot 0 holds the neutral button, because Builder.setButton stores at whichButton + 3 and
        // BUTTON_NEUTRAL is -3; an empty text means that button is not created.
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[0])) {
            buttons.add(createButton(DialogInterface.BUTTON_NEUTRAL, mBuilder.mButtonTexts[0],
                    mBuilder.mButtonTextColors[0], mBuilder.mButtonActionKeys[0], mBuilder.mButtonOnClickListeners[0]));
        }
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[1])) {
            // Inserted at the front, so the negative button comes before the neutral one.
            buttons.add(0, createButton(DialogInterface.BUTTON_NEGATIVE, mBuilder.mButtonTexts[1],
                    mBuilder.mButtonTextColors[1], mBuilder.mButtonActionKeys[1], mBuilder.mButtonOnClickListeners[1]));
        }
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[2])) {
            positiveButton = createButton(DialogInterface.BUTTON_POSITIVE, mBuilder.mButtonTexts[2],
                    mBuilder.mButtonTextColors[2], mBuilder.mButtonActionKeys[2], mBuilder.mButtonOnClickListeners[2]);
            buttons.add(positiveButton);
        }
        if (buttons.size() > 0) {
            mButtonLayoutDivider.setVisibility(View.VISIBLE);
            // style flag 2 forces vertically stacked buttons
            if (0 == (mStyle & 2) && buttons.size() == 2) {
                mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                Button button = buttons.get(0);
                button.setBackgroundResource(R.drawable.oblatix_dialog_left_button);
                mButtonLayout.addView(button);
                mButtonLayout.addView(createButtonDivider(false));//横向
                button = buttons.get(1);
                button.setBackgroundResource(R.drawable.oblatix_dialog_right_button);
                mButtonLayout.addView(button);
            } else {
                // The stack is filled from the end of the list backwards, with a divider before
                // every button but the first one added; with three buttons this gives positive,
                // divider, neutral, divider, negative, and only index 0 (the negative, or the sole
                // button) gets the bottom background.
                int i = buttons.size();
                mButtonLayout.setOrientation(LinearLayout.VERTICAL);
                while (--i > -1) {
                    if (i < buttons.size() - 1) {
                        mButtonLayout.addView(createButtonDivider(true));
                    }
                    Button button = buttons.get(i);
                    button.setBackgroundResource(i == 0 ? R.drawable.oblatix_dialog_bottom_button
                            : R.drawable.oblatix_dialog_normal_button);
                    mButtonLayout.addView(button);
                }
            }
        } else {
            mButtonLayoutDivider.setVisibility(View.GONE);
        }
    }

    /**
     * A View given to the Builder is used as it is; otherwise a nonzero layout id is inflated
     * against the content layout without attaching it, so its own layout params are computed but
     * replaced by MATCH_PARENT when it is added.
     */
    private void createCustomView() {
        View view = null;
        if (null != mBuilder.mView) {
            view = mBuilder.mView;
        } else if (0 != mBuilder.mViewLayoutResId) {
            view = LayoutInflater.from(getContext()).inflate(mBuilder.mViewLayoutResId, mContentLayout, false);
        }
        if (null != view) {
            // Relies on createTitleMessage having already set the title visibility: with no title
            // and no message the content padding is dropped so the custom view fills the area.
            if (mTitle.getVisibility() == View.GONE) {
                mContentLayout.setPadding(0, 0, 0, 0);
            }
            mContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Copies title, message and sub-message from the Builder, hiding each one that is null or
     * empty.
     */
    private void createTitleMessage() {
        if (!TextUtils.isEmpty(mBuilder.mTitle)) {
            mTitle.setText(mBuilder.mTitle);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("");
            // With no title but a message, the title stays INVISIBLE so its space is kept above
            // the message; with neither it is GONE.
            mTitle.setVisibility(TextUtils.isEmpty(mBuilder.mMessage) ? View.GONE : View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mBuilder.mMessage)) {
            mMessage.setText(mBuilder.mMessage);
            // -1 is the Builder's "not set" value and centres the message; any other value is
            // passed to setGravity as given.
            if (mBuilder.mMessageGravity == -1) {
                mMessage.setGravity(Gravity.CENTER);
            } else {
                mMessage.setGravity(mBuilder.mMessageGravity);
            }
            // Only SpannableString messages get LinkMovementMethod, which makes clickable spans
            // respond to taps; the transparent highlight stops the tapped span from being tinted.
            if (mBuilder.mMessage instanceof SpannableString) {
                mMessage.setMovementMethod(LinkMovementMethod.getInstance());
                mMessage.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            }
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBuilder.mSubMessage)) {
            subMessage.setText(mBuilder.mSubMessage);
            subMessage.setVisibility(View.VISIBLE);
        } else {
            subMessage.setText("");
            subMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated top_dialog_layout.
     */
    private void findViews() {
        mTitle = (TextView) findViewById(R.id.title);

        mMessage = (TextView) findViewById(R.id.message);

        subMessage = (TextView) findViewById(R.id.subMessage);

        mContentLayout = (LinearLayout) findViewById(R.id.content_layout);

        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);

        mButtonLayoutDivider = findViewById(R.id.button_layout_divider);

        mTitle.getPaint().setFakeBoldText(true);

    }

    /**
     * The order matters: createCustomView reads the title visibility that createTitleMessage sets.
     */
    private void initViews() {
        createTitleMessage();
        createCustomView();
        createButtons();
    }

    /**
     * Shows a dialog with only a title and message and no buttons, so the button divider is hidden
     * and the dialog closes only by cancelling, which the Builder allows by default.
     */
    public static TopDialog show(Context context, String title, String message) {

        TopDialog dlg = new TopDialog.Builder(context).setTitle(title).setMessage(message).create();
        dlg.show();
        return dlg;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    /**
     * Views exist only from here on, so Builder content is applied here rather than in the
     * constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_dialog_layout);
        findViews();
        if (null != mBuilder) {
            initViews();
        }
    }

    /**
     * Usable only after onCreate has run, because mMessage is assigned in findViews; it changes
     * text and visibility but leaves gravity and the movement method as they were.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Cancelability and the cancel, dismiss and key listeners are copied here once, so changing
     * them on the Builder after create() has no effect on this dialog, whereas text, view and
     * button settings are read later in onCreate.
     */
    protected TopDialog(Builder builder) {
        this(builder.mContext, builder.mStyle);
        mBuilder = builder;
        setCancelable(builder.mCancelable);
        setCanceledOnTouchOutside(builder.mCancelable);
        setOnCancelListener(builder.mOnCancelListener);
        setOnDismissListener(builder.mOnDismissListener);
        setOnKeyListener(builder.mOnKeyListener);
    }

    /**
     * Holds every dialog setting; each setter returns this for chaining, and the Builder object
     * itself is kept by each dialog it creates.
     */
    public static class Builder {
        /**
         * The four button arrays have three slots each, indexed by whichButton + 3: neutral (-3)
         * at 0, negative (-2) at 1, positive (-1) at 2.
         */
        private final int[] mButtonActionKeys;

        private final OnClickListener[] mButtonOnClickListeners;

        private final int[] mButtonTextColors;

        private final CharSequence[] mButtonTexts;

        private int[] mCheckedItems;

        private Context mContext;

        /**
         * Applies both to the back key and to touches outside the dialog.
         */
        private boolean mCancelable = true;

        private boolean mIsMultiChoice;

        private boolean mIsSingleChoice;

        private CharSequence[] mItems;

        private ListAdapter mListAdapter;

        private OnClickListener mListOnClickListeners;

        private CharSequence mMessage;

        private OnCancelListener mOnCancelListener;

        private OnDismissListener mOnDismissListener;

        private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

        private OnKeyListener mOnKeyListener;

        private OnMultiChoiceClickListener mOnMultiChoiceClickListener;

        private int mStyle;

        private CharSequence mSubMessage;

        private CharSequence mTitle;

        private View mView;

        private int mViewLayoutResId;

        /**
         * -1 marks the gravity as unset, which makes the message centred.
         */
        private int mMessageGravity = -1;

        public Builder(Context context) {
            this(context, BUTTON_HORIZONTAL);
        }

        /**
         * style is a bit set; BUTTON_HORIZONTAL (0) lets two buttons share a row, and setting bit
         * 2 stacks them.
         */
        public Builder(Context context, int style) {
            mContext = context;
            mStyle = style;

            mButtonActionKeys = new int[3];

            mButtonTextColors = new int[3];

            mButtonTexts = new CharSequence[3];

            mButtonOnClickListeners = new OnClickListener[3];

        }

        private Builder setAdapter(ListAdapter adapter, OnClickListener listener) {
            mItems = null;

            mListAdapter = adapter;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setItems(@ArrayRes int resId, OnClickListener listener) {

            mItems = mContext.getResources().getTextArray(resId);
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setItems(CharSequence[] items, OnClickListener listener) {

            mItems = items;
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setMultiChoiceItems(@ArrayRes int resId, int[] checkedItems, OnMultiChoiceClickListener listener) {

            mItems = mContext.getResources().getTextArray(resId);
            mListAdapter = null;
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }

        private Builder setMultiChoiceItems(CharSequence[] items, int[] checkedItems, OnMultiChoiceClickListener listener) {

            mItems = items;
            mListAdapter = null;
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }

        private Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            mOnItemSelectedListener = listener;
            return this;
        }

        private Builder setSingleChoiceItems(@ArrayRes int resId, int checkedItem, OnClickListener listener) {

            mItems = mContext.getResources().getTextArray(resId);
            mListAdapter = null;
            mCheckedItems = new int[] { checkedItem };
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener listener) {

            mItems = items;
            mListAdapter = null;
            mCheckedItems = new int[] { checkedItem };
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, OnClickListener listener) {

            mItems = null;
            mListAdapter = adapter;
            mCheckedItems = new int[] { checkedItem };
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        /**
         * Each call makes a new dialog sharing this Builder, so later edits to text, view or
         * button settings show up in any dialog whose onCreate has not yet run.
         */
        public TopDialog create() {
            return new TopDialog(this);
        }

        /**
         * whichButton must be one of the DialogInterface button constants; any value outside
         * -3..-1 gives an index outside the three-slot arrays and throws
         * ArrayIndexOutOfBoundsException.
         */
        public Builder setButton(int whichButton, @StringRes int textId, int textColor, int actionKey,
                                 OnClickListener listener) {

            mButtonActionKeys[whichButton + 3] = actionKey;
            // The resource text is resolved now, using the Builder's context.
            mButtonTexts[whichButton + 3] = mContext.getText(textId);
            mButtonTextColors[whichButton + 3] = textColor;
            mButtonOnClickListeners[whichButton + 3] = listener;
            return this;
        }

        public Builder setButton(int whichButton, CharSequence text, int textColor, int actionKey, OnClickListener listener) {

            mButtonActionKeys[whichButton + 3] = actionKey;
            mButtonTexts[whichButton + 3] = text;
            mButtonTextColors[whichButton + 3] = textColor;
            mButtonOnClickListeners[whichButton + 3] = listener;
            return this;
        }

        /**
         * The shorter overloads fill in UNSET_TEXT_COLOR and NO_ACTION_KEY, both 0, so the button
         * gets the default color and no content description.
         */
        public Builder setButton(int whichButton, @StringRes int textId, int actionKey, OnClickListener listener) {

            return setButton(whichButton, textId, UNSET_TEXT_COLOR, actionKey, listener);
        }

        public Builder setButton(int whichButton, CharSequence text, int actionKey, OnClickListener listener) {

            return setButton(whichButton, text, UNSET_TEXT_COLOR, actionKey, listener);
        }

        public Builder setButton(int whichButton, @StringRes int textId, OnClickListener listener) {

            return setButton(whichButton, textId, NO_ACTION_KEY, listener);
        }

        public Builder setButton(int whichButton, CharSequence text, OnClickListener listener) {

            return setButton(whichButton, text, NO_ACTION_KEY, listener);
        }

        /**
         * Read once in the TopDialog constructor and used for both setCancelable and
         * setCanceledOnTouchOutside.
         */
        public Builder setCancelable(boolean cancelable) {

            mCancelable = cancelable;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {

            mMessage = mContext.getText(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {

            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textResid, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, textResid, textColor, actionKey, listener);
        }

        public Builder setNegativeButton(CharSequence text, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, text, textColor, actionKey, listener);
        }

        public Builder setNegativeButton(@StringRes int textResid, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, textResid, actionKey, listener);
        }

        public Builder setNegativeButton(CharSequence text, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, text, actionKey, listener);
        }

        public Builder setNegativeButton(@StringRes int textResid, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, textResid, listener);
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        public Builder setNeutralButton(@StringRes int textResid, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, textResid, textColor, actionKey, listener);
        }

        public Builder setNeutralButton(CharSequence text, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, listener);
        }

        public Builder setNeutralButton(@StringRes int textResid, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, textResid, actionKey, listener);
        }

        public Builder setNeutralButton(CharSequence text, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, text, actionKey, listener);
        }

        public Builder setNeutralButton(@StringRes int textResid, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, textResid, listener);
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener listener) {
            mOnKeyListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textResid, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, textResid, textColor, actionKey, listener);
        }

        public Builder setPositiveButton(CharSequence text, int textColor, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, listener);
        }

        public Builder setPositiveButton(@StringRes int textResid, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, textResid, actionKey, listener);
        }

        public Builder setPositiveButton(CharSequence text, int actionKey, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, text, actionKey, listener);
        }

        public Builder setPositiveButton(@StringRes int textResid, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, textResid, listener);
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {

            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setSubMessage(@StringRes int resId) {

            mSubMessage = mContext.getText(resId);
            return this;
        }

        public Builder setSubMessage(CharSequence message) {

            mSubMessage = message;
            return this;
        }

        public Builder setTitle(@StringRes int resId) {

            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setTitle(CharSequence title) {

            mTitle = title;
            return this;
        }

        /**
         * Setting a View clears any layout id, so the two forms of custom content never apply
         * together.
         */
        public Builder setView(View view) {
            mView = view;
            mViewLayoutResId = 0;
            return this;
        }

        /**
         * Setting a layout id clears any View; 0 means no custom content.
         */
        public Builder setView(int layoutResId) {
            mView = null;
            mViewLayoutResId = layoutResId;
            return this;
        }

        /**
         * Creates and shows a new dialog on each call.
         */
        public TopDialog show() {
            TopDialog dlg = create();
            dlg.show();
            return dlg;
        }
    }
}
