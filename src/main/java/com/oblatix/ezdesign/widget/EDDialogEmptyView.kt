/*
 * Shows an empty state inside a dialog: an optional image, title, description and button. Its
 * state is held in fields that are filled from XML attributes in the constructor. initWidget then
 * inflates the layout, and each render method copies its field into its view. Every setter updates
 * its field and re-renders only its own part. Render methods return quietly when their view is not
 * found.
 */
package com.oblatix.ezdesign.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bumptech.glide.Glide
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton

// 这是 Dialog 专用的 EmptyView
class EDDialogEmptyView : FrameLayout , IEZDesignWidget{
    @JvmField
    var mEmptyImageResId = -1
    @JvmField
    var mTitleMaxLine = 0
    @JvmField
    var mTitleStr = ""
    @JvmField
    var mDescribeMaxLine = 0
    @JvmField
    var mDescribeStr = ""
    @JvmField
    var mBtnStr = ""
    @JvmField
    var mEmptyImageResUrl : String ?= null
    @JvmField
    var mBtnClickListener : View.OnClickListener?= null

    constructor(context: Context) : this(context , null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0){

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes are read before initWidget, so the first render already shows them.
        if(attrs != null) {
            readAttr(context, attrs)
        }
        initWidget(context)
    }

    private fun renderButton() {
        val btn = findViewById<EDButton>(R.id.ed_button) ?: return
        // A blank label hides the button; the same rule hides a blank title or description.
        btn.visibility = if (mBtnStr.isNullOrBlank()) View.GONE else View.VISIBLE
        btn.mButtonText = mBtnStr
        // The click handler passes the button itself to the stored listener.
        btn.setOnClickListener { mBtnClickListener?.onClick(btn) }
    }

    private fun renderDescribe() {
        val tvDescribe = findViewById<TextView>(R.id.tv_describe) ?: return
        tvDescribe.visibility = if (mDescribeStr.isNullOrBlank()) View.GONE else View.VISIBLE
        tvDescribe.text = mDescribeStr
        tvDescribe.maxLines = if(mDescribeMaxLine <= 0) Int.MAX_VALUE else mDescribeMaxLine
    }

    private fun renderImage() {
        val ivEmpty = findViewById<ImageView>(R.id.iv_empty) ?: return
        // The order is: a URL is loaded with Glide, falling back to ed_empty_default on error;
        // otherwise a positive resource id is shown; otherwise the image is hidden. So
        // setEmptyImage with a resource id shows nothing new while a URL is stored.
        if(mEmptyImageResUrl != null) {
            ivEmpty.visibility = View.VISIBLE
            try {
                Glide.with(ivEmpty.findViewById<ImageView>(R.id.iv_empty)).load(mEmptyImageResUrl)
                    .error(R.drawable.ed_empty_default).into(ivEmpty.findViewById<ImageView>(R.id.iv_empty))
            }catch (e : Exception) {

            }
        } else if (mEmptyImageResId > 0){
            ivEmpty.visibility = View.VISIBLE
            ivEmpty.setImageResource(mEmptyImageResId)
        } else {
            ivEmpty.visibility = View.GONE
        }
    }

    private fun renderTitle() {
        val tvTitle = findViewById<TextView>(R.id.tv_title) ?: return
        tvTitle.visibility = if (mTitleStr.isNullOrBlank()) View.GONE else View.VISIBLE
        tvTitle.text = mTitleStr
        tvTitle.maxLines = if(mTitleMaxLine <= 0 ) Int.MAX_VALUE else mTitleMaxLine
    }

    /**
     * 只会影藏图片
     */
    fun hideEmptyImage() {
        // Only hides the view; the stored image fields are kept, so a later renderImage call can
        // show it again.
        findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        // Attaches the layout to this view, so later findViewById calls reach its children.
        LayoutInflater.from(context).inflate(R.layout.ed_dialog_empty_view, this, true)
        renderImage()
        renderTitle()
        renderDescribe()
        renderButton()
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
        val array = context.obtainStyledAttributes(attrs, R.styleable.EDDialogEmptyView)
        try {
            // Defaults are no image (-1), empty strings, and 0 for unlimited lines. recycle runs
            // in finally even if a read throws.
            mEmptyImageResId = array.getResourceId(R.styleable.EDDialogEmptyView_devImage, -1)
            mTitleStr = array.getString(R.styleable.EDDialogEmptyView_devTitle) ?: ""
            mTitleMaxLine = array.getInt(R.styleable.EDDialogEmptyView_devTitleMaxLine, 0) //最大行数 0 表示不限制
            mDescribeStr = array.getString(R.styleable.EDDialogEmptyView_devDescribe) ?: ""
            mDescribeMaxLine = array.getInt(R.styleable.EDDialogEmptyView_devDescribeMaxLine, 0)
            mBtnStr = array.getString(R.styleable.EDDialogEmptyView_devBtnText) ?: ""
        }finally {
            array.recycle()
        }
    }

    fun setBtnClickListener(listener: View.OnClickListener){
        mBtnClickListener = listener
        // Sets the listener on the button directly, replacing the wrapper from renderButton until
        // the next renderButton call.
        findViewById<EDButton>(R.id.ed_button)?.setOnClickListener(listener)
    }

    fun setBtnText(@StringRes btnTextResId : Int) {
        mBtnStr = resources.getString(btnTextResId)
        renderButton()
    }

    fun setBtnText(btnText : String) {
        mBtnStr = btnText
        renderButton()
    }

    fun setBtnType(buttonType: EDButton.ButtonType){
        val btn = findViewById<EDButton>(R.id.ed_button) ?: return
        // Applied straight to the inflated button and not stored, so nothing happens when the
        // button is absent.
        btn.mButtonType = buttonType
    }

    fun setDescribe(@StringRes describeResId : Int) {
        mDescribeStr = resources.getString(describeResId)
        renderDescribe()
    }

    fun setDescribe(describeStr : String) {
        mDescribeStr = describeStr
        renderDescribe()
    }

    fun setDescribeMaxLine(maxLine : Int) {
        mDescribeMaxLine = maxLine
        renderDescribe()
    }

    fun setEmptyImage(@DrawableRes imageResId : Int) {
        mEmptyImageResId = imageResId
        renderImage()
    }
    fun setEmptyImage(image : EDEmptyView.ImageUrl) {
        // Night mode, taken from the current configuration's uiMode, selects the dark URL;
        // otherwise the normal URL is used.
        if ( resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            mEmptyImageResUrl = image.darkUrl
        } else {
            mEmptyImageResUrl = image.url
        }
        renderImage()
    }

    fun setTitle(@StringRes titleResId : Int) {
        mTitleStr = resources.getString(titleResId)
        renderTitle()
    }

    fun setTitle(titleStr : String){
        mTitleStr = titleStr
        renderTitle()
    }

    /**
     * @param maxLine 若 <= 0 则会设置无限大
     */
    fun setTitleMaxLine(maxLine : Int){
        mTitleMaxLine = maxLine
        renderTitle()
    }
}
