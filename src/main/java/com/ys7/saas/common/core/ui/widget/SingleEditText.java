/*
 * Wraps an EditText, inflated from a layout, together with an image button that empties it, and
 * keeps the button visible only while there is text. The constructor finds the two views, then
 * applies the optional maxLength attribute, then wires the listeners. That order matters because
 * the later two steps read the views found in the first. Most public methods forward to the inner
 * EditText, or run android.text.Selection on its Editable, so callers can treat the widget as a
 * plain text field.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ys7.saas.common.R;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;

/**
 * One line edit text with a clear button.
 */
public class SingleEditText extends FrameLayout {
    private EditText mEditText;
    private ImageButton mClearButton;

    public SingleEditText(Context context) {
        this(context, null);
    }

    public SingleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come first: setAttributes and initViews both dereference mEditText and
        // mClearButton, which stay null until the layout is inflated here.
        findViews();
        setAttributes(attrs, defStyleAttr);
        initViews();
    }

    private void findViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ys_single_edittext, this);
        mClearButton = findViewById(R.id.del_button);
        mEditText = findViewById(R.id.text);
    }

    private void initViews() {
        // Syncs the button with any text already present, because the watcher added below only
        // reacts to later edits.
        mClearButton.setVisibility(mEditText.getText().length() == 0 ? GONE : VISIBLE);
        setEditTextPaddingRight();
        mClearButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides the button and recomputes
                // the padding, so nothing else needs updating here.
                mEditText.setText(null);
            }
        });
        mEditText.setSingleLine(true);
        mEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mClearButton.setVisibility(s.length() == 0 ? GONE : VISIBLE);
                // Padding depends on the button's visibility, so it is recomputed on every change
                // to keep text from running under the button.
                setEditTextPaddingRight();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }
        });
    }

    private void setAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ysSingleEditText, defStyleAttr, 0);
        // Yields -1 when the attribute is absent. An explicit 0 passes the check and installs a
        // zero-length filter that rejects all input.
        int maxLength = typedArray.getInt(R.styleable.ysSingleEditText_maxLength, -1);
        // set max length
        if (maxLength >= 0) {
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)});
        } else {
            // Replaces any existing filters with an empty array, so without the attribute there is
            // no length limit.
            mEditText.setFilters(new InputFilter[0]);// clear filters
        }

        // Returns the TypedArray to the framework after reading; the array must not be used after
        // this call.
        typedArray.recycle();
    }

    private void setEditTextPaddingRight() {
        // Right padding is the value ViewUtil.dp2px returns for 10, plus the drawable's intrinsic
        // width while the button is not GONE. For example, 30 and 48 give 78. Top and bottom
        // padding are forced to 0 and left padding is kept.
        int margin = ViewUtil.dp2px(getContext(), 10);
        int buttonWidth = margin;
        if (mClearButton.getVisibility() != GONE) {
            buttonWidth += mClearButton.getDrawable().getIntrinsicWidth();
        }
        EditText editText = mEditText;
        editText.setPadding(editText.getPaddingLeft(), 0,
                buttonWidth, 0);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * These Selection helpers act on the Editable returned by getText, so they move the inner
     * field's cursor or selection directly.
     */
    public void extendSelection(int index) {
        Selection.extendSelection(getText(), index);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public InputFilter[] getFilters() {
        return mEditText.getFilters();
    }

    public CharSequence getHint() {
        return mEditText.getHint();
    }

    public TextPaint getPaint() {
        return mEditText.getPaint();
    }

    public int getSelectionEnd() {
        return Selection.getSelectionEnd(getText());
    }

    public int getSelectionStart() {
        return Selection.getSelectionStart(getText());
    }

    public Editable getText() {
        return mEditText.getText();
    }

    /**
     * Returns the same instance as getEditText.
     */
    public EditText getmEditText() {
        return mEditText;
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEditText.removeTextChangedListener(watcher);
    }

    public void selectAll() {
        Selection.selectAll(getText());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field changes, since super.setEnabled is not called. Re-enabling does not
        // show the button again; it reappears on the next text change.
        mEditText.setEnabled(enabled);
        if (!enabled) {
            mClearButton.setVisibility(GONE);
        }
    }

    /**
     * Replaces the whole filter array, including the length filter set from the maxLength
     * attribute.
     */
    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setGravity(int gravity) {
        mEditText.setGravity(gravity);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setHint(int resid) {
        mEditText.setHint(resid);
    }

    public void setSelection(int index) {
        Selection.setSelection(getText(), index);
    }

    public void setSelection(int start, int stop) {
        Selection.setSelection(getText(), start, stop);
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setText(int resid) {
        mEditText.setText(resid);
    }
}
