/*
 * Two-argument function that accepts a category number and name and ignores both; MenuAdapter
 * holds its INSTANCE as the category listener until a real one is set.
 */
package com.calvobex.findword.screens.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpCategoryListener extends Lambda implements Function2 {
	public final void onCategoryClicked(int number, String categoryName) {
		Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
	}

	@Override
	public Object invoke(Object number, Object categoryName) {
		// Arguments that are not a Number and a String throw ClassCastException.
		this.onCategoryClicked(((Number) number).intValue(), (String) categoryName);
		return Unit.INSTANCE;
	}

	public static final NoOpCategoryListener INSTANCE = new NoOpCategoryListener();

	NoOpCategoryListener() {
		super(2);
	}
}
