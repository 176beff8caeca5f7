/*
 * A debug activity that sets a container layout and keeps one visible fragment at a time,
 * switching by hiding the current fragment and showing or adding the next one.
 */
package com.ys7.sass.main.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ys7.sass.main.R

class EZDebugActivity :AppCompatActivity(){
    private var currentFragment: Fragment? = null
    /**
     * Reuses an already added fragment instead of adding it again; commitAllowingStateLoss lets
     * the switch go through even after state has been saved.
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) transaction.hide(currentFragment!!)
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.flContainer, fragment)
        }
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ezdebug_container)
    }
}
