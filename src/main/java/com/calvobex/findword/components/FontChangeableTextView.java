/*
 * Text view that takes its typeface from a font name set in layout XML. The two- and
 * three-argument constructors read the customFont attribute, pass the name to FontLoader's
 * companion to get a Typeface, and apply it. The one-argument constructor, used when the view is
 * built in code, keeps the default typeface.
 */
package com.calvobex.findword.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.R;
import com.calvobex.findword.font.FontLoader;

public final class FontChangeableTextView extends TextView {

    public FontChangeableTextView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FontChangeableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        this.setCustomFont(context, attributeSet);
    }

    public FontChangeableTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        this.setCustomFont(context, attributeSet);
    }

    /**
     * The customFont attribute is required: if it is absent, the string is null and the check
     * below throws, so no typeface is set.
     */
    private final void setCustomFont(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.FontChangeableTextView);
        String customFont = array.getString(R.styleable.FontChangeableTextView_customFont);

        FontLoader.Companion fontLoader = FontLoader.companion;
        Intrinsics.checkExpressionValueIsNotNull(customFont, "customFont");
        Typeface typeface = fontLoader.loadTypeface(context, customFont);
        this.setTypeface(typeface);
        // Recycled only after the value has been read and applied; the TypedArray must not be used
        // afterwards.
        array.recycle();
    }
}
