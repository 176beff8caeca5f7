/*
 * Wraps an EditText inflated from ed_input_layout together with clear and tip icons, an error hint
 * and a length counter, and keeps those views in step with the text, focus and mode flags. Text
 * changes pass through one internal TextWatcher that truncates or updates icons, then forwards
 * each callback to watchers added with addTextWatcher. Focus changes are forwarded the same way
 * after the widget updates its icons and ellipsizing. The flags mShowError, mInputPassword,
 * mShowPassword and isLongTextInputMode are shared by the watcher, the focus listener and the
 * public setters, so which icons appear after an edit depends on the setters called before it.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import android.widget.ImageView
import android.widget.TextView
import java.util.HashSet

class EDInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IEZDesignWidget {

    /**
     * Each child view property runs findViewById on every access, so it only works after
     * initWidget has inflated the layout into this container.
     */
    private val et_input: EditText get() = findViewById(R.id.et_input)
    private val iv_icon_clear: ImageView get() = findViewById(R.id.iv_icon_clear)
    private val iv_icon_tip: ImageView get() = findViewById(R.id.iv_icon_tip)
    private val tv_error_hint: TextView get() = findViewById(R.id.tv_error_hint)
    private val tv_space_info: TextView get() = findViewById(R.id.tv_space_info)

    /**
     * Set by showErrorTip and cleared only by hideErrorTip; while set, the watcher shows the error
     * icon instead of the clear icon for non-blank text.
     */
    private var mShowError = false
    private var mInputPassword = false
    private var isLongTextInputMode = false
    /**
     * Survives calls to setInputPassword, so turning password mode off and on again keeps the last
     * visibility the user chose.
     */
    private var mShowPassword = false

    /**
     * A value of 0 or less turns off both truncation and the length counter.
     */
    private var mLongTextLimit = 0
    /**
     * The counter becomes visible once the text length goes above this value, provided
     * mLongTextLimit is positive.
     */
    private var mAlertBounder = 0

    private var mPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
    /**
     * The end padding of the field is mPadding plus this size, so the text does not run under the
     * clear and tip icons.
     */
    private var mIconSize = resources.getDimensionPixelSize(R.dimen.dp_30)

    private var mNextFocusView: View? = null

    /**
     * HashSet ignores duplicate registrations, and the order in which watchers or focus listeners
     * are called is not defined.
     */
    private val mTextWatcherList = HashSet<TextWatcher>()

    private val mOnFocusChangeListenerSet = HashSet<OnFocusChangeListener>()

    // Switches the input type between its visible and hidden password variants
    private fun changeInputType() {
        val inputType = et_input.inputType
        if (inputType and 0x90 == 0x90) {
            et_input.inputType = inputType or 0x80
            et_input.setSelection(et_input.text?.length ?: 0)
            iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_hidden)
        } else if (inputType and 0x80 == 0x80 || inputType and 0xe0 == 0xe0 || inputType and 0x10 == 0x10) {
            iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_show)
            et_input.inputType = inputType or 0x90
        }
        et_input.setSelection(et_input.text?.length ?: 0)
    }

    /**
     * Removing the transformation method shows plain text, and restoring
     * PasswordTransformationMethod masks it again. Moving the cursor to the end afterwards keeps
     * the caret where the user was typing.
     */
    private fun changePasswordVisibility() {
        mShowPassword = !mShowPassword
        if (mShowPassword) {
            et_input?.transformationMethod = null
            iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_show)
        } else {
            iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_hidden)
            et_input?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        et_input.setSelection(et_input.text?.length ?: 0)
    }

    private var mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            mTextWatcherList.forEach {
                it.beforeTextChanged(s, start, count, after)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mTextWatcherList.forEach {
                it.onTextChanged(s, start, before, count)
            }
        }

        // In long text mode, text over the limit is cut back with setText, which runs this watcher
        // again for the shorter text. The early return means registered watchers see only that
        // second, truncated call. For example, with limit 100, pasting to 105 characters leaves
        // 100 characters with the cursor at 100.
        override fun afterTextChanged(s: Editable?) {
            if (isLongTextInputMode) {
                if (mLongTextLimit > 0) {
                    if (s!!.length > mLongTextLimit) {
                        et_input.setText(s.subSequence(0, mLongTextLimit))
                        et_input.setSelection(mLongTextLimit)
                        return
                    }
                    updateSpaceInfoText()
                }
            } else {
                // Outside long text mode, the icons are recomputed on every edit: the error icon
                // wins over the password icons, and a plain field shows its clear icon only while
                // it has focus.
                if (!s.isNullOrBlank()) {
                    if (mShowError) {
                        iv_icon_clear.visibility = View.GONE
                        iv_icon_tip.visibility = View.VISIBLE
                        iv_icon_tip.setImageResource(R.drawable.ed_icon_input_error)
                    } else if (mInputPassword) {
                        iv_icon_clear.visibility = View.VISIBLE
                        iv_icon_tip.visibility = View.VISIBLE
                    } else {
                        if (et_input?.isFocused == true) {
                            iv_icon_clear.visibility = View.VISIBLE
                        } else {
                            iv_icon_clear.visibility = View.GONE
                        }
                        iv_icon_tip.visibility = View.GONE
                    }
                } else {
                    iv_icon_clear.visibility = View.GONE
                    iv_icon_tip.visibility = View.GONE
                }
            }

            mTextWatcherList.forEach {
                it.afterTextChanged(s)
            }
        }
    }

    /**
     * Converts dp to pixels by rounding to the nearest pixel, for example 20 dp at density 2.0
     * gives 40.5, which truncates to 40. With a null context the dp value is only truncated.
     */
    private fun dp2px(context: Context?, dpValue: Float): Int =
            ((context?.let { dpValue * it.resources.displayMetrics.density + 0.5f }
                    ?: dpValue) as Float).toInt()

    init {
        setWillNotDraw(false)
        // Attributes are read only when an AttributeSet was passed, and before initWidget inflates
        // the child views.
        attrs?.also {
            readAttr(context, it)
        }

        initWidget(context)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) =
            super.readAttr(context, attrs)

    override fun initWidget(context: Context) {
        super.initWidget(context)
        LayoutInflater.from(context).inflate(R.layout.ed_input_layout, this, true)

        // The internal watcher is the only one attached to the EditText. Outside watchers are
        // reached through mTextWatcherList.
        et_input.addTextChangedListener(mTextWatcher)

        et_input.setPaddingRelative(mPadding, 0, mPadding + mIconSize, 0)
        // A tap anywhere on the container makes the field focusable and focuses it, which in turn
        // shows the keyboard through the focus listener below.
        setOnClickListener {
            if (!et_input.isFocused) {
                et_input.isFocusable = true
                et_input.isFocusableInTouchMode = true

                et_input.requestFocus()
            }
        }

        // With a next view set, the IME's Next action moves focus there, shows the keyboard for it
        // and consumes the action.
        et_input.setOnEditorActionListener { _, actionId, _ ->
            if (mNextFocusView != null && actionId == EditorInfo.IME_ACTION_NEXT) {
                et_input.clearFocus()
                mNextFocusView?.also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                    it.requestFocus()

                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
                return@setOnEditorActionListener true
            }
            // Returning false lets the default IME action run when no hand-off happened.
            return@setOnEditorActionListener false
        }

        // Only the key-down of Enter is consumed, by dropping focus. This also applies in
        // multi-line long text mode, so that key does not reach the field as a key press.
        et_input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                et_input.clearFocus()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // On gaining focus, ellipsizing is removed so the full text can be edited. On losing
        // focus, the clear icon is hidden and non-blank text is ellipsized at the end. Registered
        // focus listeners are called after these changes.
        et_input.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                et_input.ellipsize = null
                if (!isLongTextInputMode && !mShowError && et_input.text?.isBlank() == false) {
                    iv_icon_clear.visibility = View.VISIBLE
                }

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(et_input, 0)
            } else {
                iv_icon_clear.visibility = View.GONE

                if (et_input.text?.isBlank() == false) {
                    et_input.ellipsize = TextUtils.TruncateAt.END
                }
            }
            mOnFocusChangeListenerSet.forEach {
                it.onFocusChange(v, hasFocus)
            }
        }

        // Clearing goes through setText, so the watcher then hides both icons because the text is
        // empty.
        iv_icon_clear.setOnClickListener {
            et_input.setText("")
        }
        iv_icon_tip.setOnClickListener {
            if (mInputPassword) {
                changePasswordVisibility()
            }
        }
    }

    override fun isRtl(view: View): Boolean = super.isRtl(view)

    /**
     * Recomputes the clear icon from focus and text instead of restoring an earlier state: it
     * shows only when focused with non-blank text.
     */
    fun hideErrorTip() {
        if (et_input?.isFocused == true) {
            if (et_input?.text?.isBlank() == false) {
                iv_icon_clear.visibility = View.VISIBLE
            } else {
                iv_icon_clear.visibility = View.GONE
            }
        } else {
            iv_icon_clear.visibility = View.GONE
        }
        iv_icon_tip.visibility = View.GONE
        tv_error_hint.visibility = View.GONE
        mShowError = false
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        mTextWatcherList.add(textWatcher)
    }

    fun addOnFocusChangeListener(listener: OnFocusChangeListener) {
        mOnFocusChangeListenerSet.add(listener)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        if (mTextWatcherList.contains(textWatcher)) {
            mTextWatcherList.remove(textWatcher)
        }
    }

    /**
     * Runs the internal watcher like any edit, so icons, the counter and registered watchers all
     * see the empty text.
     */
    fun clear() = et_input.setText("")

    fun setInputHint(@StringRes inputHintResId: Int) = et_input.setHint(inputHintResId)

    fun setInputHint(inputHint: CharSequence?) = et_input.setHint(inputHint)

    fun setText(@StringRes inputContentResId: Int) = setText(context.getString(inputContentResId))

    /**
     * The transformation and the eye icon follow mShowPassword, so entering password mode keeps
     * the visibility last chosen with the tip icon.
     */
    fun setInputPassword(isInputPassword: Boolean) {
        this.mInputPassword = isInputPassword
        val method: TransformationMethod? = if (isInputPassword) {
            if (!mShowPassword) {
                iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_hidden)
                PasswordTransformationMethod.getInstance()
            } else {
                iv_icon_tip.setImageResource(R.drawable.ed_icon_pwd_eye_show)
                null
            }
        } else null
        et_input?.transformationMethod = method
    }

    fun getInputView(): EditText = et_input

    /**
     * Blank content counts as empty, for example "   " returns "".
     */
    fun getText(): String {
        if (et_input.text?.isBlank() == false) return et_input.text.toString()
        return ""
    }

    /**
     * The cursor is moved to the end only for non-null content.
     */
    fun setText(inputContent: CharSequence?) {
        et_input?.setText(inputContent)
        inputContent?.also {
            et_input?.setSelection(et_input.length())
        }
    }

    /**
     * Only refreshes the counter. Text already longer than the new limit is cut only on the next
     * edit in long text mode. For example, limit 200 with alertBounder 180 shows "181/200" once
     * the text reaches 181 characters.
     */
    fun setLengthLimit(limit: Int, alertBounder: Int) {
        this.mLongTextLimit = limit
        this.mAlertBounder = alertBounder
        updateSpaceInfoText()
    }

    fun setLongTextInputMode(isLong: Boolean) {
        this.isLongTextInputMode = isLong

        // Long mode turns the field into a fixed three-line box with 20 dp vertical margins and
        // hides both icons.
        if (isLong) {
            val padding = dp2px(context, 20f)

            // The margins below go through MarginLayoutParams, which every parent layout of
            // et_input gives. Setting the text to null drops any content typed before the switch.
            et_input.apply {
                this.setSingleLine(false)
                this.gravity = Gravity.START
                this.hint = "点击输入"
                // The end padding is 20 dp minus 8 dp, and the parent gets 8 dp of end padding
                // below.
                this.setPaddingRelative(padding, 0, padding - dp2px(context, 8f), 0)
                this.maxLines = 3
                this.setLines(3)
                this.text = null
                (layoutParams as MarginLayoutParams).setMargins(0, padding, 0, padding)
            }

            (et_input.parent as View).setPaddingRelative(
                    0, 0,
                    dp2px(context, 8f), 0
            )

            iv_icon_tip.visibility = View.GONE
            iv_icon_clear.visibility = View.GONE

            updateSpaceInfoText()
        } else {
            // Restores the single-line layout and the end padding reserved for the icons, and
            // removes the counter. The current text is kept in this branch.
            et_input.apply {
                this.setSingleLine(true)
                this.gravity = Gravity.CENTER_VERTICAL
                this.hint = "点击输入"
                this.setPaddingRelative(mPadding, 0, mPadding + mIconSize, 0)
                this.maxLines = 1
                this.setLines(1)
                (layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 0)
            }

            (et_input.parent as View).setPaddingRelative(0, 0, 0, 0)
            tv_space_info.visibility = View.GONE
            tv_space_info.text = null
        }
    }

    fun setInputType(inputType: Int) {
        et_input?.inputType = inputType
    }

    fun setNextFocusView(nextFocusView: View) {
        this.mNextFocusView = nextFocusView
    }

    /**
     * The flag is set even when the text is blank and the method returns early. Later non-blank
     * input then shows the error icon through the watcher, while the message view stays hidden.
     */
    fun showErrorTip(errorTipMsg: CharSequence) {
        mShowError = true
        if (et_input.text.isNullOrBlank()) {
            return
        }
        iv_icon_clear.visibility = View.GONE
        tv_error_hint.apply {
            text = errorTipMsg
            visibility = View.VISIBLE
        }

        iv_icon_tip.setImageResource(R.drawable.ed_icon_input_error)
        iv_icon_tip.visibility = View.VISIBLE
    }

    /**
     * Same as the CharSequence overload, but the message is loaded from a string resource by the
     * TextView.
     */
    fun showErrorTip(errorTipMsgResId: Int) {
        mShowError = true
        if (et_input.text.isNullOrBlank()) {
            return
        }
        iv_icon_clear.visibility = GONE
        tv_error_hint.apply {
            setText(errorTipMsgResId)
            visibility = View.VISIBLE
        }

        iv_icon_tip.setImageResource(R.drawable.ed_icon_input_error)
        iv_icon_tip.visibility = View.VISIBLE
    }

    /**
     * Shows the counter as "length/limit", for example "185/200", only while the limit is positive
     * and the length is above mAlertBounder.
     */
    private fun updateSpaceInfoText() {
        if (mLongTextLimit > 0 && et_input?.text?.length!! > mAlertBounder) {
            tv_space_info.visibility = VISIBLE
            tv_space_info.text = "${et_input?.text?.length!!}/$mLongTextLimit"
        } else {
            tv_space_info.visibility = GONE
        }
    }
}
