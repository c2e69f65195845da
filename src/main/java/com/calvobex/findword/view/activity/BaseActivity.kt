package com.calvobex.findword.view.activity

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.calvobex.findword.FindwordApplication
import com.calvobex.findword.di.component.ApplicationComponent
import com.calvobex.findword.di.factory.ActivityModule
import com.calvobex.findword.util.extension.transact

abstract class BaseActivity(private val layoutRes: Int) : AppCompatActivity() {

    protected val applicationComponent: ApplicationComponent by lazy {
        (application as FindwordApplication).applicationComponent
    }
    /**
     * Lazy so the module is built with this activity only on first use.
     */
    protected val activityModule: ActivityModule by lazy { ActivityModule(this) }

    protected fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        supportFragmentManager.transact {
            if (addToBackStack) {
                // The back stack entry name is the fragment's tag, which is null if the fragment
                // was never added with a tag.
                addToBackStack(fragment.tag)
            }
            // Replace removes whatever fragment currently sits in the container before adding this
            // one.
            replace(containerViewId, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        // Runs after setContentView, so injected members are available to any code that follows in
        // subclass onCreate.
        applicationComponent.inject(this)
    }
}
