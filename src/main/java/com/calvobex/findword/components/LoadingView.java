/*
 * Container that shows the loading_layout content by inflating it into itself. Both constructors
 * do the same thing; the attribute set is checked for null but not otherwise read.
 */
package com.calvobex.findword.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.R;

public final class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init();
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        this.init();
    }

    private final void init() {
        // Passing this as the root attaches the inflated views as children of this container.
        inflate(this.getContext(), R.layout.loading_layout, this);
    }
}
