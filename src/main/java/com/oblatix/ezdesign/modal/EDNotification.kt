/*
 * Builds a card-style notification banner by inflating ed_notification_simple into itself, then
 * restyling its child views according to a style code. The constructor first reads the XML
 * attributes into the fields, then initWidget applies the texts, optional reduced padding, one of
 * nine numbered presets and any icon overrides, in that order. initWidget reads the fields only
 * while it runs, so assigning them after construction changes nothing on screen unless initWidget
 * runs again. After inflation, setText, setDescribe and setButtonOnClickListener work directly on
 * the inflated views.
 */
package com.oblatix.ezdesign.modal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import com.oblatix.ezdesign.widget.EzCardViewLayout

class EDNotification: FrameLayout, IEZDesignWidget {
    /**
     * Style code matched against "1" to "9" in initWidget. This default matches none of them, so
     * the layout keeps its inflated look unless the nfStyle attribute replaces it.
     */
    var style:String? = "white_single_line_arrow_icon"
    var mDescribe:String? = null
    var mText:String? = null
    var mButtonText:String? = null
    /**
     * When true, initWidget sets the container's top and bottom padding to dp_10 and keeps its
     * left and right padding.
     */
    var smallPadding:Boolean = false

    /**
     * Optional drawable resources for the start and end icons, applied after the preset. readAttr
     * does not set them, so they only take effect if assigned before a later initWidget call.
     */
    var iconStartRes:Int? = null
    var iconEndRes:Int? = null

    constructor(context: Context): this(context,null,0)
    constructor(context: Context, attrs: AttributeSet): this(context,attrs,0)
    /**
     * readAttr runs before initWidget because initWidget copies the fields into the views. With
     * null attrs the fields keep their defaults, and the style falls through to the unchanged
     * layout.
     */
    constructor(context: Context, attrs:AttributeSet?, defStyle:Int): super(context, attrs, defStyle){
        if (attrs != null) readAttr(context,attrs)
        initWidget(context)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
        // Attaches the inflated layout to this view, so every later findViewById in this class
        // searches it.
        LayoutInflater.from(context).inflate(R.layout.ed_notification_simple, this, true)
        findViewById<AppCompatTextView>(R.id.tv_text).text = mText
        findViewById<AppCompatTextView>(R.id.button).text = mButtonText
        findViewById<AppCompatTextView>(R.id.tv_describe).text = mDescribe

        if(smallPadding){
            // Only the vertical padding is replaced. The current horizontal padding is read back
            // from the same container and passed through unchanged.
            findViewById<LinearLayoutCompat>(R.id.container).setPadding(findViewById<LinearLayoutCompat>(R.id.container).paddingLeft, resources.getDimensionPixelSize(R.dimen.dp_10)
                    ,findViewById<LinearLayoutCompat>(R.id.container).paddingRight,resources.getDimensionPixelSize(R.dimen.dp_10))
        }

        // Each preset changes only the views it names. Anything it does not touch keeps the
        // visibility, color and background defined in the layout.
        when(style){
            "1"->{
                findViewById<AppCompatTextView>(R.id.button).visibility = View.GONE
            }
            "2"->{
                // Presets 2 and 6 let the main text take two lines, and both hide the button.
                findViewById<AppCompatTextView>(R.id.tv_text).setLines(2)
                findViewById<AppCompatTextView>(R.id.button).visibility = View.GONE
            }
            "3"->{
                // Preset 3 swaps the end arrow icon for a visible, link-colored button.
                findViewById<AppCompatImageView>(R.id.end_icon).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.button).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.button).setTextColor(ContextCompat.getColor(context,R.color.ed_link_color))
            }
            "4"->{
                // Presets 4 and 8 show the description and the close icon and remove the start and
                // end icons.
                findViewById<AppCompatTextView>(R.id.tv_describe).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.end_icon).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.end_close).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.start_icon).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.button).setBackgroundResource(R.drawable.ed_button_mini_02)
            }
            "5"->{
                // Presets 5 through 8 share a warning palette: tinted icons and text, no shadow
                // and the notification background color. They differ in which of the description,
                // button and icons remain.
                findViewById<AppCompatImageView>(R.id.start_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_auxiliary_color))
                findViewById<AppCompatImageView>(R.id.end_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_sub_title_warn))
                findViewById<AppCompatTextView>(R.id.button).visibility = View.GONE
                findViewById<EzCardViewLayout>(R.id.cardView).hideShadow()
                findViewById<EzCardViewLayout>(R.id.cardView).cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ed_notification_color))
            }
            "6"->{
                findViewById<AppCompatImageView>(R.id.start_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_auxiliary_color))
                findViewById<AppCompatImageView>(R.id.end_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_sub_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.button).visibility = View.GONE
                findViewById<EzCardViewLayout>(R.id.cardView).hideShadow()
                findViewById<AppCompatTextView>(R.id.tv_text).setLines(2)
                findViewById<EzCardViewLayout>(R.id.cardView).cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ed_notification_color))
            }
            "7"->{
                findViewById<AppCompatImageView>(R.id.end_icon).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.start_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_auxiliary_color))
                findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_sub_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).visibility = View.GONE
                // Preset 7 keeps the button, recolored and given the mini_03 background, while
                // hiding the description and the end icon.
                findViewById<AppCompatTextView>(R.id.button).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_button_color_warn))
                findViewById<EzCardViewLayout>(R.id.cardView).hideShadow()
                findViewById<AppCompatTextView>(R.id.button).setBackgroundResource(R.drawable.ed_button_mini_03)
                findViewById<EzCardViewLayout>(R.id.cardView).cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ed_notification_color))
            }
            "8"->{
                findViewById<AppCompatImageView>(R.id.start_icon).setColorFilter(ContextCompat.getColor(context,R.color.ed_auxiliary_color))
                findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatTextView>(R.id.tv_describe).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_sub_title_warn))
                findViewById<AppCompatTextView>(R.id.button).setTextColor(ContextCompat.getColor(context,R.color.ed_notification_button_color_warn))
                findViewById<AppCompatImageView>(R.id.end_icon).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.end_close).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_describe).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.end_close).setColorFilter(ContextCompat.getColor(context,R.color.ed_notification_title_warn))
                findViewById<AppCompatImageView>(R.id.start_icon).visibility = View.GONE
                findViewById<EzCardViewLayout>(R.id.cardView).hideShadow()
                findViewById<AppCompatTextView>(R.id.button).setBackgroundResource(R.drawable.ed_button_mini_03)
                findViewById<EzCardViewLayout>(R.id.cardView).cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ed_notification_color))
            }
            "9"->{
                // Preset 9 shows white text and icons on the toast background color, with no
                // shadow and no button.
                findViewById<AppCompatTextView>(R.id.tv_text).setTextColor(Color.WHITE)
                findViewById<AppCompatTextView>(R.id.button).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.start_icon).setColorFilter(Color.WHITE)
                findViewById<AppCompatImageView>(R.id.end_icon).setColorFilter(Color.WHITE)
                findViewById<EzCardViewLayout>(R.id.cardView).cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.ed_toast_color))
                findViewById<EzCardViewLayout>(R.id.cardView).hideShadow()
            }
            else->{

            }
        }
        // Runs after the presets, so a supplied icon replaces the image even in presets that hide
        // that view; visibility is not changed here. The !! is required because a mutable property
        // cannot be smart-cast after the null check.
        if(iconStartRes!=null){
            findViewById<AppCompatImageView>(R.id.start_icon).setImageResource(iconStartRes!!)
        }
        if(iconEndRes!=null){
            findViewById<AppCompatImageView>(R.id.end_icon).setImageResource(iconEndRes!!)
        }
    }

    override fun isRtl(view: View):Boolean{
        return super.isRtl(view)
    }

    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context,attrs)
        val array = context.obtainStyledAttributes(attrs, R.styleable.EDNotification)
        try {
            // style is overwritten only when nfStyle is present, so an absent attribute keeps the
            // default code. The text fields, by contrast, become null when their attribute is
            // missing.
            if (array.hasValue(R.styleable.EDNotification_nfStyle)) {
                this.style = (array.getString(R.styleable.EDNotification_nfStyle))
            }
            this.mDescribe =array.getString(R.styleable.EDNotification_nfDescribe)
            this.mText =array.getString(R.styleable.EDNotification_nfText)
            this.mButtonText =array.getString(R.styleable.EDNotification_nfButtonText)
            this.smallPadding = array.getBoolean(R.styleable.EDNotification_nfSmallPadding,false)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            array.recycle()
        }
    }



    /**
     * Each helper looks up its view on every call. They work any time after construction because
     * the constructor has already inflated the layout.
     */
    fun setButtonOnClickListener(listener: OnClickListener) {
        findViewById<AppCompatTextView>(R.id.button).setOnClickListener(listener)
    }

    /**
     * Changes only the text. The description's visibility still depends on the preset, so presets
     * 6 and 7 keep it hidden.
     */
    fun setDescribe(describe:String){
        findViewById<AppCompatTextView>(R.id.tv_describe).text = describe
    }

    fun setText(text:String){
        findViewById<AppCompatTextView>(R.id.tv_text).text = text
    }

}
