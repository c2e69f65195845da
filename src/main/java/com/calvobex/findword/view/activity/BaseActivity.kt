/*
 * Base for activities that set a layout given by the subclass and inject themselves through the
 * application-wide component, and that swap fragments into a container view.
 */
package com.calvobex.findword.view.activity

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.calvobex.findword.FindwordApplication
import com.calvobex.findword.di.component.AppComponent
import com.calvobex.findword.di.factory.ActivityModule
import com.calvobex.findword.util.FragmentTransactionsKt

abstract class BaseActivity(private val layoutRes: Int) : AppCompatActivity() {

    /**
     * Lazy, so the application object is read only on first use; the cast fails unless it is a
     * FindwordApplication.
     */
    protected val applicationComponent: AppComponent by lazy {
        (application as FindwordApplication).applicationComponent
    }
    protected val activityModule: ActivityModule by lazy { ActivityModule(this) }

    protected fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        FragmentTransactionsKt.transact(supportFragmentManager) {
            if (addToBackStack) {
                // The back stack entry is named by the fragment's tag, which is null for a
                // fragment not yet added with one.
                it.addToBackStack(fragment.tag)
            }
            it.replace(containerViewId, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        // Runs after the layout is set, so the content view already exists during injection.
        applicationComponent.injectBaseActivity(this)
    }
}
