package com.calvobex.findword.view.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calvobex.findword.di.HasComponent

abstract class BaseFragment : Fragment() {

    /**
     * Layout resource inflated for this fragment's view.
     */
    protected abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    // The hosting activity must provide the requested component
    protected fun <C> getComponent(componentType: Class<C>): C =
        componentType.cast((activity as HasComponent<*>).component)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view is fully inflated, so subclasses can look up child views
        // safely.
        setupView(view)
    }

    protected open fun setupView(view: View) {
        //must be implemented if any other ui customization could be used after layout infalte
    }

    /**
     * Shows a presenter's error to the user.
     */
    fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
