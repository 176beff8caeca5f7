/*
 * Shows short text messages as centered toasts built from a custom layout. The three-argument show
 * displays a message at once. The two-argument show adds it to a FIFO queue and shows queued
 * messages one at a time. The head of the queue is the message on screen. After each queued toast,
 * toastHandler fires LONG_DELAY ms later to pop that head and show the next. All queue access runs
 * on the main looper, and the context for the remaining queue is held only weakly.
 */
package com.oblatix.ezdesign.basic

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.oblatix.ezdesign.IEZDesignWidget
import com.oblatix.ezdesign.R
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.LinkedList

class EDToast : IEZDesignWidget {
    override fun readAttr(context: Context, attrs: AttributeSet) {
        super.readAttr(context, attrs)
    }

    override fun initWidget(context: Context) {
        super.initWidget(context)
    }

    override fun isRtl(view: View): Boolean {
        return super.isRtl(view)
    }

    companion object {

    /**
     * Gap in milliseconds between starting one queued toast and handling the next.
     */
    const val LONG_DELAY = 3500L
    private var toastContext: WeakReference<Context>? = null
    /**
     * Empty means nothing queued is showing, which is the only case where toastEnqueue starts a
     * display itself.
     */
    private val toastQueue = LinkedList<String>()

    // Drops the toast that has just finished and shows the next queued one
    private val toastHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                if (!toastQueue.isEmpty()) {
                    // If the context has been collected, the remaining queued toasts are dropped so
                    // that later calls start a fresh queue.
                    val context = toastContext?.get()
                    if (context != null) {
                        // Removes the message whose display time has just ended; the new head, if
                        // any, is shown next.
                        toastQueue.pop()
                        if (!toastQueue.isEmpty()) {
                            showToast(context)
                        }
                    } else {
                        toastQueue.clear()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses reflection on Toast's private fields to swap the internal handler for a HandlerProxy.
     * If any step throws, the trace is printed and the toast shows unwrapped.
     */
    private fun hookToast(toast: Toast) {
        try {
            val mTN: Field//获取Toast对象的私有属性mTN
            mTN = Toast::class.java.getDeclaredField("mTN")
            mTN.isAccessible = true
            val tn = mTN[toast]

            val mHandler: Field//获取mTN属性对象TN的私有属性mHandler
            mHandler = tn.javaClass.getDeclaredField("mHandler")
            mHandler.isAccessible = true
            val handler = mHandler[tn] as Handler
            mHandler[tn] = HandlerProxy(handler)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Skips the queue entirely, so it can overlap a queued toast already on screen.
     */
    fun show(context: Context, content: String, finalTime: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, content, finalTime)
        } else {
            // Calls from other threads are posted so the toast is built and shown on the main
            // looper.
            Handler(Looper.getMainLooper()).post { toast(context, content, finalTime) }
        }
    }

    private fun toast(context: Context, content: String, duration: Int) {
        try {
            val toast = Toast(context)
            toast.duration = duration
            toast.setGravity(Gravity.CENTER, 0, 0)
            val view = LayoutInflater.from(context).inflate(R.layout.ed_toast_layout, null)
            val textView = view.findViewById<TextView>(R.id.custom_toast_text)
            textView.text = content
            toast.view = view
            hookToast(toast)
            toast.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * With an empty queue the message is added and shown at once. With "A" showing, "B" only joins
     * the queue and waits for the handler to pop "A".
     */
    private fun toastEnqueue(context: Context, content: String) {
        if (toastQueue.isEmpty()) {
            toastQueue.add(content)
            showToast(context)
        } else {
            toastQueue.add(content)
        }

    }

    private fun showToast(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, display waits until the main looper is idle; returning false
            // removes the idle handler after that single run.
            Looper.getMainLooper().queue.addIdleHandler {
                if (!toastQueue.isEmpty()) {
                    val content = toastQueue.first
                    if (null != content) {
                        show(context, content, Toast.LENGTH_LONG)
                        // The delayed Runnable sends an empty Message to toastHandler, so
                        // handleMessage runs LONG_DELAY ms after this toast is shown.
                        toastHandler.postDelayed({ Message.obtain(toastHandler).sendToTarget() }, LONG_DELAY)
                    }
                }
                false
            }
        } else {
            if (!toastQueue.isEmpty()) {
                val content = toastQueue.first
                if (null != content) {
                    show(context, content, Toast.LENGTH_LONG)
                    toastHandler.postDelayed({ Message.obtain(toastHandler).sendToTarget() }, LONG_DELAY)
                }
            }
        }
    }

    fun show(context: Context, content: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Replaced on every call, so the remaining queue is shown with the most recent
            // caller's context.
            toastContext = WeakReference(context)
            toastEnqueue(context, content)
        } else {
            Handler(Looper.getMainLooper()).post {
                toastContext = WeakReference(context)
                toastEnqueue(context, content)
            }
        }
    }


     // Wraps the toast's internal handler so that exceptions while dispatching are swallowed
     class HandlerProxy(private val mHandler: Handler) : Handler(Looper.myLooper()!!) {
        /**
         * Forwarding to the wrapped handler's dispatchMessage keeps its own callbacks; this
         * proxy's handleMessage is not reached through this path.
         */
        override fun dispatchMessage(msg: Message) {
            try {
                mHandler.dispatchMessage(msg)
            } catch (e: Exception) {
            }

        }

        override fun handleMessage(msg: Message) {
            try {
                mHandler.handleMessage(msg)
            } catch (e: Exception) {
            }

        }
    }
}
}
