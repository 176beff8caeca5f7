/*
 * Shows a modal loading dialog that swallows every touch while it is visible. The theme is chosen
 * once at construction, with a fullscreen style in landscape. show() also checks the orientation
 * on each call: in landscape it first applies immersive fullscreen window flags, then shows, then
 * fills or hides the message text. showWithMessage stores the message before calling show. The
 * showFullscreen variants apply the fullscreen flags whatever the orientation.
 */
package com.oblatix.ezdesign.modal

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R

class EDLoading(
    context: Context, var message: String? = null,
    var style: Style = Style.ED
) : Dialog(
    context, if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        R.style.ED_LOADING_STYLE_FULLSCREEN else R.style.ED_LOADING_STYLE
), IEZDesignWidget {

    companion object {

        /**
         * 消失
         */
        const val WHAT_DISMISS: Int = 1000
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {//拦截事件
        // Consumes every touch without passing it on, so nothing in the dialog or behind it reacts
        // to taps.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ed_loading_layout)
    }

    override fun readAttr(context: Context, attr: AttributeSet) {
        super.readAttr(context, attr)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    override fun dismiss() {
        // Any exception from the base dismiss is caught and dropped, so callers never see it.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun show() {
        try {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                windowFullScreen()
            }
            // On the first call, onCreate runs inside super.show(), so the message view below
            // exists after this line. If show throws, the exception is dropped and the message
            // step still runs.
            super.show()
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.tv_message).run {
            // Null, empty and whitespace-only messages all hide the text view.
            if (message.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = message

            }
        }
    }

    fun showWithMessage(message: String?, style: Style = Style.ED) {
        // Stored first because show() reads message when it sets up the text.
        this.message = message
        this.style = style
        show()
    }

    fun showFullscreen() {
        windowFullScreen()
        show()
    }

    fun showFullscreen(message: String?, style: Style = Style.ED) {
        windowFullScreen()
        showWithMessage(message, style)
    }


    /**
     * 全屏显示隐藏状态栏导航栏
     */
    private fun windowFullScreen() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The window never takes input focus.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them only for
        // a moment.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Sizes the window to fill the screen in both directions.
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    fun showLoading(): EDLoading {
        // Returns the dialog itself so a caller can create, show and keep it in one expression,
        // e.g. val l = EDLoading(ctx).showLoading().
        show()
        return this
    }

    private fun setBackgroundColor() {
        //获取根View
        val activity = ownerActivity
        // Without an owner activity, or if the content root is not found, rootFrameLayout is null
        // and the block below is skipped.
        val rootFrameLayout = activity?.findViewById<FrameLayout>(android.R.id.content)

        var contentCache: Bitmap? = null
        rootFrameLayout?.let {

            //开启cache
            if (!it.isDrawingCacheEnabled) {
                it.isDrawingCacheEnabled = true
                it.buildDrawingCache(false)
            }

            //获取到cache
            contentCache = it.getDrawingCache(false)

            //关闭cache
            it.isDrawingCacheEnabled = false
            it.destroyDrawingCache()
            if (null != contentCache)
                Log.e(
                    "EDLoading",
                    "setBackgroundColor() called with: contentCache = $contentCache"
                )
        }
    }


    /**
     * Each style holds one raw resource id taken from R.raw.
     */
    enum class Style(@DrawableRes val drawableResId: Int) {

        ED(R.raw.ed_loading),
        IOT(R.raw.ed_loading);
    }
}
