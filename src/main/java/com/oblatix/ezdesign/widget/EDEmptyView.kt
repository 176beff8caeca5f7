/*
 * Shows an empty-state panel inflated from ed_empty_view, with an image, a title, a description
 * and a button, each hidden when it has nothing to show. State lives in the m-prefixed fields,
 * which readAttr fills from XML attributes and the setters fill later. Every setter stores its
 * value and then calls the matching render method, which copies the field onto the inflated child.
 * readAttr must run before initWidget so the first render sees the XML values. On each measure,
 * the image is resized from ImageSize according to the height the parent offers.
 */
package com.oblatix.ezdesign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.basic.EDButton

/**
 * 空视图 组件
 *
 */
class EDEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IEZDesignWidget {

    /**
     * [setEmptyImage] 控件内图片大小
     */
    enum class ImageSize(val limit: Int, @field:DimenRes @param:DimenRes val width: Int, @field:DimenRes @param:DimenRes val height: Int) {

        /**
         * setEmptyImageSize checks these entries from the top: the first whose limit, read as a
         * pixel dimension, is below the offered height wins, and its width and height dimensions
         * size the image. UNDER_200 has limit 0 and is never compared; it is the fallback for any
         * height not above UNDER_300's limit.
         */
        BEYOND_600(R.dimen.dp_600, R.dimen.dp_255, R.dimen.dp_165), UNDER_600(R.dimen.dp_300, R.dimen.dp_186, R.dimen.dp_120), UNDER_300(R.dimen.dp_200, R.dimen.dp_150, R.dimen.dp_97), UNDER_200(0, R.dimen.dp_120, R.dimen.dp_78)

    }

    /**
     * [setEmptyImage] 默认图片集合
     */
    enum class ImageUrl(val url: String, val darkUrl: String, val describeStr: String) {
        /**
         * 标准为空
         */
        EMPTY_DEFAULT("https://res.example/image_common@3x.png", "https://res.example/image_common_dark@3x.png", "标准为空"),

        /**
         * 消息为空
         */
        NO_MESSAGE("https://res.example/image_no_message@3x.png", "https://res.example/image_no_message_dark@3x.png", "消息为空"),

        /**
         * 搜索为空
         */
        SEARCH("https://res.example/image_search@3x.png", "https://res.example/image_search_dark@3x.png", "搜索为空"),

        /**
         * 评分为空
         */
        SCORE("https://res.example/image_score@3x.png", "https://res.example/image_score_dark@3x.png", "评分为空"),

        /**
         * 异常通用
         */
        ERROR("https://res.example/image_error@3x.png", "https://res.example/image_error_dark@3x.png", "异常通用"),

        /**
         * 网络异常/加载失败/离线
         */
        WIFI("https://res.example/image_wifi@3x.png", "https://res.example/image_wifi_dark@3x.png", "网络异常/加载失败/离线"),

        /**
         * SD卡损坏
         */
        SDCARD("https://res.example/image_sd_error@3x.png", "https://res.example/image_sd_error_dark@3x.png", "SD卡损坏"),

        /**
         * 没有权限/无日志
         */
        NO_AUTHORITY("https://res.example/image_no_authority@3x.png", "https://res.example/image_no_authority_dark@3x.png", "没有权限/无日志"),

        /**
         * 设备通用
         */
        EQUIPMENT("https://res.example/image_equipment@3x.png", "https://res.example/image_equipment_dark@3x.png", "设备通用"),

        /**
         * 没有录像
         */
        NO_VIDEO("https://res.example/image_no_video@3x.png", "https://res.example/image_no_video_dark@3x.png", "没有录像"),

        /**
         * 电池模式
         */
        BATTERY("https://res.example/image_battery@3x.png", "https://res.example/image_battery_dark@3x.png", "电池模式"),

        /**
         * 运营场景0
         */
        LIGHT_SCENARIO_0("https://res.example/image_scenario5@3x.png", "https://res.example/image_scenario5_dark@3x.png", "运营场景"),

        /**
         * 运营场景1
         */
        LIGHT_SCENARIO_1("https://res.example/image_scenario1@3x.png", "https://res.example/image_scenario1_dark@3x.png", "运营场景1"),

        /**
         * 运营场景2
         */
        LIGHT_SCENARIO_2("https://res.example/image_scenario2@3x.png", "https://res.example/image_scenario2_dark@3x.png", "运营场景2"),

        /**
         * 运营场景3
         */
        LIGHT_SCENARIO_3("https://res.example/image_scenario3@3x.png", "https://res.example/image_scenario3_dark@3x.png", "运营场景3"),

        /**
         * 运营场景4
         */
        LIGHT_SCENARIO_4("https://res.example/image_scenario4@3x.png", "https://res.example/image_scenario4_dark@3x.png", "运营场景4");
    }

    /**
     * Image URL set by setEmptyImage. While it is non-null, renderImage prefers it over
     * mEmptyImageResId, and only setEmptyImage(null) clears it.
     */
    private var mEmptyImageResUrl: String? = null

    /**
     * The wrapper set in renderButton reads this when the button is clicked, so a listener set
     * after rendering still fires; null makes clicks do nothing.
     */
    private var mBtnClickListener: OnClickListener? = null

    /**
     * -1, or any value not above 0, means no resource image, so renderImage hides the image unless
     * a URL is set.
     */
    @DrawableRes
    private var mEmptyImageResId = -1

    /**
     * Last offered height in pixels; the image is resized only when this changes. Because it
     * starts at 0, a first measure offering size 0 leaves the image at its layout size.
     */
    private var mCacheParentHeight: Int = 0

    private var mTitleStr: String = ""
    /**
     * 0 or below means no limit, because renderTitle turns it into Integer.MAX_VALUE lines.
     */
    private var mTitleMaxLine: Int = 0

    private var mDescribeStr: String = ""
    /**
     * Same rule as mTitleMaxLine, applied by renderDescribe.
     */
    private var mDescribeMaxLine: Int = 0

    /**
     * A blank value hides the button in renderButton.
     */
    private var mBtnStr: String = ""

    init {
        // Attributes are read first so the renders inside initWidget draw the XML values rather
        // than the field defaults.
        if (attrs != null) readAttr(context, attrs)

        initWidget(context)
    }

    /**
     * 隐藏空视图中的图片
     */
    fun hideEmptyImage() {
        // Only changes visibility; a later renderImage call, for example from any setEmptyImage,
        // shows the image again if a URL or resource is set.
        val layout = findViewById<ImageView>(R.id.iv_empty)
        layout?.visibility = View.GONE
    }

    override fun initWidget(context: Context) {
        super<IEZDesignWidget>.initWidget(context)

        // Attaches the layout to this view. Before this, the findViewById lookups in the render
        // methods return null and those methods do nothing.
        LayoutInflater.from(context).inflate(R.layout.ed_empty_view, this, true)

        renderImage()
        renderTitle()
        renderDescribe()
        renderButton()
    }

    override fun isRtl(view: View): Boolean {
        return super<IEZDesignWidget>.isRtl(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs before super.onMeasure so the image's new layout params take effect in this same
        // measure pass, without another layout request.
        setEmptyImageSize(heightMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super<IEZDesignWidget>.readAttr(context, attrs)

        // The TypedArray is recycled in finally so it is returned even if a read throws. Missing
        // strings become empty, so the isBlank checks in the render methods hide those parts.
        context.obtainStyledAttributes(attrs, R.styleable.EDEmptyView).apply {
            try {
                // parse attributes
                mEmptyImageResId = getResourceId(R.styleable.EDEmptyView_evImage, -1)
                mTitleStr = getString(R.styleable.EDEmptyView_evTitle) ?: ""
                mTitleMaxLine = getInt(R.styleable.EDEmptyView_evTitleMaxLine, 0)
                mDescribeStr = getString(R.styleable.EDEmptyView_evDescribe) ?: ""
                mDescribeMaxLine = getInt(R.styleable.EDEmptyView_evDescribeMaxLine, 0)
                mBtnStr = getString(R.styleable.EDEmptyView_evBtnText) ?: ""

            } finally {
                // release resources
                recycle()
            }
        }
    }

    /**
     * 设置 事件监听器. <br></br>
     * 当 `BtnText` 不为空时, 会显示该值.
     *
     * @param listener Button事件监听器
     */
    fun setBtnClickListener(listener: OnClickListener) {
        mBtnClickListener = listener
        // Puts the listener directly on the button for now; the next renderButton call swaps it
        // for the wrapper that calls mBtnClickListener with the button.
        findViewById<EDButton>(R.id.ed_button)?.setOnClickListener(listener)
    }

    /**
     * 设置 Button Text.
     *
     * @param btnTextResId btn Text
     */
    fun setBtnText(@StringRes btnTextResId: Int) {

        mBtnStr = resources!!.getString(btnTextResId)

        renderButton()
    }

    /**
     * 设置 Button Text.
     *
     * @param btnText btn Text
     */
    fun setBtnText(btnText: String) {
        mBtnStr = btnText

        renderButton()
    }

    /**
     * 设置 Describe Text.
     *
     * @param describeResId describe Text
     */
    fun setDescribe(@StringRes describeResId: Int) {

        mDescribeStr = resources!!.getString(describeResId)

        renderDescribe()
    }

    /**
     * 设置 Describe Text.
     *
     * @param describeStr describe Text
     */
    fun setDescribe(describeStr: String) {

        mDescribeStr = describeStr

        renderDescribe()
    }

    /**
     * 设置 Describe Max Line.
     *
     * @param maxLine 正文最大行数
     */
    fun setDescribeMaxLine(maxLine: Int) {

        mDescribeMaxLine = maxLine

        renderDescribe()
    }

    /**
     * 设置 EmptyImage.
     *
     * @param imageResId image
     */
    fun setEmptyImage(@DrawableRes imageResId: Int) {

        mEmptyImageResId = imageResId

        renderImage()
    }

    /**
     * 设置 EmptyImage.
     *
     * @param image [ImageUrl]
     */
    fun setEmptyImage(image: ImageUrl) {

        val currentUiMode = this.resources.configuration.uiMode
        val modeFlag = 0x30
        // Keeps only the 0x30 bits of uiMode and picks darkUrl when they equal 32. For example,
        // uiMode 0x21 masks to 0x20, which is 32, so darkUrl is loaded; 0x11 masks to 0x10, so url
        // is loaded.
        val isDarkModeStatus = (currentUiMode and modeFlag) == 32
        mEmptyImageResUrl = if (isDarkModeStatus) {
            image.darkUrl
        } else image.url

        renderImage()
    }

    /**
     * 设置 EmptyImage.
     *
     * @param url url
     */
    fun setEmptyImage(url: String?) {

        // A null URL lets renderImage fall back to mEmptyImageResId, or hide the image if no
        // resource is set.
        mEmptyImageResUrl = url

        renderImage()
    }

    /**
     * 设置 Title Text.
     *
     * @param titleResId title Text
     */
    fun setTitle(@StringRes titleResId: Int) {

        mTitleStr = resources!!.getString(titleResId)

        renderTitle()
    }

    /**
     * 设置 Title Text.
     *
     * @param titleStr title Text
     */
    fun setTitle(titleStr: String) {

        mTitleStr = titleStr

        renderTitle()
    }

    /**
     * 设置 Title Max Line.
     *
     * @param maxLine 标题最大行数
     */
    fun setTitleMaxLine(maxLine: Int) {

        mTitleMaxLine = maxLine

        renderTitle()
    }

    private fun renderButton() {
        findViewById<EDButton>(R.id.ed_button)?.let { button ->
            button.visibility = if (mBtnStr.isBlank()) View.GONE else View.VISIBLE
            button.mButtonText = mBtnStr
            // Recolours the button's inner tv_btn_text on every render, after the text has been
            // assigned.
            button.findViewById<AppCompatTextView>(R.id.tv_btn_text).setTextColor(
                ContextCompat.getColor(button.context, R.color.ed_label_colors_secondary)
            )
            // Replaces any listener set directly on the button. The wrapper reads
            // mBtnClickListener at click time and passes the button as the clicked view.
            button.setOnClickListener {
                mBtnClickListener?.onClick(button)
            }
        }
    }

    private fun renderDescribe() {
        findViewById<TextView>(R.id.tv_describe)?.let {
            it.visibility = if (mDescribeStr.isBlank()) View.GONE else View.VISIBLE
            it.text = mDescribeStr
            // For example, mDescribeMaxLine 3 allows three lines, while 0 or -1 gives
            // Integer.MAX_VALUE, so the text is unlimited.
            it.maxLines = if (mDescribeMaxLine > 0) mDescribeMaxLine else Integer.MAX_VALUE
        }
    }

    private fun renderImage() {
        findViewById<ImageView>(R.id.iv_empty)?.let {
            // Checks run in order: a non-null URL first, then a resource id above 0, else the
            // image is hidden. A resource set after a URL therefore stays unseen until the URL is
            // cleared.
            if (mEmptyImageResUrl != null) {
                it.visibility = View.VISIBLE
                try {
                    // Glide.with(view) ties the request to that view's lifecycle, and if loading
                    // fails, ed_empty_default is shown instead.
                    Glide.with(it.findViewById<ImageView>(R.id.iv_empty))
                            .load(mEmptyImageResUrl)
                            .error(R.drawable.ed_empty_default) // 加载失败的时候显示
                            .into(it.findViewById<ImageView>(R.id.iv_empty))
                } catch (ex: Exception) {
                }
            } else if (mEmptyImageResId > 0) {
                it.visibility = View.VISIBLE
                it.setImageResource(mEmptyImageResId)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    private fun renderTitle() {
        findViewById<TextView>(R.id.tv_title)?.let {
            it.visibility = if (mTitleStr.isBlank()) View.GONE else View.VISIBLE
            it.text = mTitleStr
            // Same unlimited-lines rule as the description.
            it.maxLines = if (mTitleMaxLine > 0) mTitleMaxLine else Integer.MAX_VALUE
        }
    }

    /**
     * 空视图图片 控件宽高 设置
     * @param heightMeasureSpec onMeasure
     */
    private fun setEmptyImageSize(heightMeasureSpec: Int) {
        // Takes the size part of the spec whatever its mode is.
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (mCacheParentHeight != parentHeight) {
            mCacheParentHeight = parentHeight
            val imageSize: ImageSize
            // Each comparison is strictly greater-than. For example, if the limits resolved to
            // 1650, 825 and 550 px, an offered height of 900 picks UNDER_600 and a height of
            // exactly 550 falls through to UNDER_200.
            imageSize = if (parentHeight > resources.getDimensionPixelSize(ImageSize.BEYOND_600.limit)) {
                ImageSize.BEYOND_600
            } else if (parentHeight > resources.getDimensionPixelSize(ImageSize.UNDER_600.limit)) {
                ImageSize.UNDER_600
            } else if (parentHeight > resources.getDimensionPixelSize(ImageSize.UNDER_300.limit)) {
                ImageSize.UNDER_300
            } else {
                ImageSize.UNDER_200
            }

            findViewById<ImageView>(R.id.iv_empty)?.let {
                // Resizes only when the image sits in a LinearLayout within the inflated layout.
                // The params are changed in place, and the super.onMeasure that follows in
                // onMeasure applies them.
                if (it.layoutParams is LinearLayout.LayoutParams) {
                    it.layoutParams.width = it.resources.getDimensionPixelSize(imageSize.width)
                    it.layoutParams.height = it.resources.getDimensionPixelSize(imageSize.height)
                }
            }
        }
    }
}
