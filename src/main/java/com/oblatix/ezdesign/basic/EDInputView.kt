/*
 * A single-line edit field that paints a clear icon and, for password input types, an eye icon at
 * its end edge, and turns taps on them into clearing the text or switching password masking. The
 * view registers itself as its own text watcher and focus listener; callers' watchers are kept in
 * a set and fed from those callbacks. Text, focus and input-type changes set the flags that onDraw
 * reads to place the icons. A press on an icon is tracked across the down, move and up events
 * through the pressed flags.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDInputView: AppCompatEditText, IEZDesignWidget, View.OnFocusChangeListener, TextWatcher {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The super constructor can call the overridden setInputType and onTextChanged before mPadding
     * and mIconSize are set, so they see 0; initInputView runs afterwards and applies the real
     * sizes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Makes the view call onDraw, which paints the icons.
        setWillNotDraw(false)
        attrs?.apply {
            readAttr(context, this)
        }
        initInputView(context)
    }

    /**
     * Watchers added by callers; the platform only ever holds the view itself as a watcher.
     */
    private val mListeners = HashSet<TextWatcher>()
    /**
     * Set by beforeTextChanged and cleared by the next onTextChanged, so each change reaches the
     * watchers once.
     */
    private var mTextChanging = false

    private var mDrawPasswordIcon = false
    /**
     * True while a press that began on the eye icon is still on it; dispatchTouchEvent acts on it
     * at ACTION_UP.
     */
    private var mPerformPasswordDown = false

    /**
     * Shown while the text is not blank, and cleared on focus loss.
     */
    private var mDrawClearIcon = false
    /**
     * Same as the password flag, for a press on the clear icon.
     */
    private var mPerformClearDown = false


    private var mDisableSpecialChar = false

    private var mPadding = 0
    private var mIconSize = 0
    private var mClearIconDrawable: Drawable?=null

    private fun initInputView(context: Context) {
        background=ContextCompat.getDrawable(context, R.drawable.ed_input_bg)
        mPadding = resources.getDimensionPixelSize(R.dimen.dp_16)
        mIconSize = resources.getDimensionPixelSize(R.dimen.dp_24)
        // End padding leaves room for one icon: with mPadding 16 and mIconSize 24 it is 16*2+24 =
        // 56.
        setPaddingRelative(mPadding, 0, mPadding * 2 + mIconSize, 0)

        setHintTextColor(ContextCompat.getColor(context, R.color.ed_label_colors_quarternary))
        setTextColor(ContextCompat.getColor(context,R.color.ed_label_colors_primary))
        textDirection = TEXT_DIRECTION_LOCALE
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        gravity = Gravity.CENTER_VERTICAL or Gravity.START

        maxLines = 1
        setSingleLine(true)
        mClearIconDrawable=ContextCompat.getDrawable(context, R.drawable.ed_icon_delete)
        addTextChangedListener(this)
        onFocusChangeListener = this
        // Runs again now that the sizes are known, since any earlier call from the super
        // constructor used 0.
        shouldDrawPasswordIcon(inputType)

        // Tapping an unfocused field makes it focusable and gives it focus.
        setOnClickListener {
            if (!isFocused) {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        // Enter drops the focus, which hides the clear icon through onFocusChange, and consumes
        // the key.
        setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.action == KeyEvent.ACTION_DOWN
            ) {
                clearFocus()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Reads the disableSpecialChar attribute and always recycles the typed array, even if reading
     * fails.
     */
    override fun readAttr(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EDInputView)
        try {
            mDisableSpecialChar = array.getBoolean(R.styleable.EDInputView_disableSpecialChar, false)
        } finally {
            array.recycle()
        }
    }

    // Only the view itself is registered on the text; other watchers are kept here and notified from its callbacks
    override fun addTextChangedListener(watcher: TextWatcher) {
        if (watcher == this) {
            super.addTextChangedListener(watcher)
        } else {
            // Kept in a set, so adding a watcher twice has no effect.
            mListeners.add(watcher)
        }
    }


    /**
     * Mirrors addTextChangedListener: only the view itself is removed from the platform list.
     */
    override fun removeTextChangedListener(watcher: TextWatcher) {
        if (watcher == this) {
            super.removeTextChangedListener(watcher)
        } else {
            mListeners.remove(watcher)
        }
    }

    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

    public fun disableSpecialChar(disable: Boolean) {
        run { mDisableSpecialChar = disable }
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // TextView calls this twice a change, as this view's watcher and as its own hook (also
        // from its constructor, before mListeners exists); the watchers hear the first call.
        if (mTextChanging) {
            mTextChanging = false
            for (listener in mListeners) {
                listener.onTextChanged(text, start, lengthBefore, lengthAfter)
            }
        }
    }

    /**
     * Raises the flag before forwarding, so the onTextChanged that follows relays the change.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        mTextChanging = true
        for (listener in mListeners) {
            listener.beforeTextChanged(text, start, count, after)
        }
    }

    override fun afterTextChanged(text: Editable?) {
        // Sets the clear icon from the new text whatever the focus, so clearing the text hides it.
        mDrawClearIcon = text != null && !text.isNullOrBlank()
        for (listener in mListeners) {
            listener.afterTextChanged(text)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text != null) {
            // Puts the caret after the stored text.
            setSelection(length())
        }
    }

    /**
     * Each input type change recomputes the eye icon, the end padding and the masking.
     */
    override fun setInputType(type: Int) {
        super.setInputType(type)
        shouldDrawPasswordIcon(type)
    }

    fun clearText() {
        setText("")
    }

    /**
     * Only the view itself is accepted; any other focus listener is ignored, so the icon logic in
     * onFocusChange stays in place.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        if (l == this) {
            super.setOnFocusChangeListener(l)
        }
    }

    /**
     * On gaining focus the clear icon appears only for non-blank text; losing focus always hides
     * it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val text = text
            if (!text.isNullOrBlank()) {
                mDrawClearIcon = true
            }
        } else {
            mDrawClearIcon = false
        }

    }

    private fun hasVariation(type: Int, cls: Int, variation: Int): Boolean {
        // Compares class and variation bits only, so extra flag bits do not matter: a text
        // password type that also has TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches the text
        // password variation.
        return (type and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)) == (cls or variation)
    }

    private fun shouldDrawPasswordIcon(type: Int) {
        // Visible passwords also get the eye icon. End padding then covers two icons: (24+16)*2+8
        // = 88 with mPadding 16 and mIconSize 24.
        if (hasVariation(type, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_PASSWORD) or
            hasVariation(type, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) or
            hasVariation(type, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_VARIATION_PASSWORD) or
                    hasVariation(type, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
        ) {
            mDrawPasswordIcon = true
            setPaddingRelative(mPadding, 0, (mIconSize + mPadding) * 2 + mPadding / 2, 0)
        } else {
            mDrawPasswordIcon = false
            setPaddingRelative(mPadding, 0, mPadding * 2 + mIconSize, 0)
        }
        // Only the hidden variations are masked; a visible password shows its text.
        if (hasVariation(type, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_PASSWORD) or
            hasVariation(type, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) or
                    hasVariation(type, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        ) {
            transformationMethod =
                PasswordTransformationMethod.getInstance()
        } else {
            transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        var left: Int
        if (isRtl(this)) {
            left = mPadding
        } else {
            // In left-to-right layout scrollX is added so the icon stays at the visible end edge
            // while long text scrolls; with width 300 the icon spans 260 to 284.
            left = width - mIconSize - mPadding + scrollX
        }
        // Centres the icon vertically: with height 56 it spans 16 to 40.
        var top = height / 2 - mIconSize / 2
        var right: Int
        if (isRtl(this)) {
            right = left + mIconSize
        } else {
            right = mIconSize + left
        }
        var bottom = height / 2 + mIconSize / 2

        // The eye shows the "show" image while the text is unmasked and the "hidden" image while
        // it is masked.
        if (mDrawPasswordIcon && !text.isNullOrBlank()) {
            var id = 0
            id =
                if (transformationMethod !is PasswordTransformationMethod) {
                    R.drawable.ed_icon_pwd_eye_show
                } else {
                    R.drawable.ed_icon_pwd_eye_hidden
                }
            val drawable = ContextCompat.getDrawable(context, id)
            drawable?.apply {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
            // The clear icon sits next to the password icon
            if (isRtl(this)) {
                left += mIconSize + mPadding / 2
                right += mIconSize + mPadding / 2
            } else {
                // The clear icon moves one icon plus half a padding toward the start: 260..284
                // becomes 228..252.
                left -= mIconSize + mPadding / 2
                right -= mIconSize + mPadding / 2
            }
        }
        // With no eye icon drawn, the clear icon takes the end position computed above.
        if (mDrawClearIcon) {
            mClearIconDrawable?.apply {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val text = text
        // With blank text no icon is shown, so every event goes straight to the edit text.
        if (event == null || text.isNullOrBlank()) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (mDrawPasswordIcon) {
                    mPerformPasswordDown = eventInPasswordIconArea(event.x, event.y)
                    if (!mPerformPasswordDown) {
                        mPerformClearDown = eventInClearIconArea(event.x, event.y)
                    }
                } else if (mDrawClearIcon) {
                    mPerformClearDown = eventInClearIconArea(event.x, event.y)
                }
                // A press that starts on an icon is consumed, so the edit text never sees it and
                // does not move the caret.
                return if (mPerformPasswordDown || mPerformClearDown) {
                    true
                } else super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                // The action runs only if the press is still on its icon; the eye icon wins when
                // both flags are set.
                if (mPerformPasswordDown) {
                    changeInputType()
                    mPerformPasswordDown = false
                    return true
                } else if (mPerformClearDown) {
                    clearText()
                    mPerformClearDown = false
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                mPerformClearDown = false
                mPerformPasswordDown = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (mPerformPasswordDown) {
                    // Dragging off the icon clears its flag, so the release that follows goes to
                    // the edit text and does nothing.
                    mPerformPasswordDown = eventInPasswordIconArea(event.x, event.y)
                } else if (mPerformClearDown) {
                    mPerformClearDown = eventInClearIconArea(event.x, event.y)
                }
            }

            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }


    private fun eventInPasswordIconArea(x: Float, y: Float): Boolean {
        if (mDrawPasswordIcon && !text.isNullOrBlank()) {
            // Hit area is measured from the end edge and is wider than the drawn icon; with
            // mPadding 16 and mIconSize 24 it spans width-44 to width-8.
            val px = if (isRtl(this)) measuredWidth - x else x
            return (px >= measuredWidth - mIconSize - mPadding - mPadding / 4
                    && px <= measuredWidth - mPadding / 2  && eventInIconArea(y))
        }
        return false
    }

    private fun eventInIconArea(y: Float): Boolean {
        // The vertical hit band is icon plus padding tall, centred: with height 56 it spans 8 to
        // 48.
        return y >= measuredHeight / 2 - (mIconSize + mPadding) / 2 &&
                y <= measuredHeight / 2 + (mIconSize + mPadding) / 2
    }

    private fun eventInClearIconArea(x: Float, y: Float): Boolean {
        if (mDrawClearIcon) {
            val offset =
                if (mDrawPasswordIcon && !text.isNullOrBlank()) mIconSize + mPadding else 0
            val px = if (isRtl(this)) measuredWidth - x else x
            return (px >= measuredWidth - mIconSize - mPadding - mPadding / 4 - offset
                    && px <= measuredWidth - mPadding / 2   - offset
                    && eventInIconArea(y))
        }
        return false
    }

    // Toggles between visible and hidden password input
    private fun changeInputType() {
        // Each test matches one exact class and variation, so at most one branch applies.
        if (hasVariation(inputType, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            // Only the variation bits are replaced; the class and any flags stay. Setting
            // inputType runs setInputType, which applies the masking too.
            inputType = (inputType and InputType.TYPE_MASK_VARIATION.inv()) or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod.getInstance()
        } else if (hasVariation(inputType, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            hasVariation(inputType, InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
        ) {
            // Web passwords also become visible passwords, so toggling back gives the plain
            // password variation.
            inputType = (inputType and InputType.TYPE_MASK_VARIATION.inv()) or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else if (hasVariation(inputType, InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            // Number fields have no visible-password variation, so only the masking is toggled.
            transformationMethod =
                if (transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
        // Puts the caret back at the end of the text after the switch.
        setSelection(text?.length ?: 0)
    }
}
