package com.calvobex.findword.screens.main;

import b.e.a.c;
import b.e.b.i;
import b.e.b.j;
import b.l;

/**
 * Default category listener that ignores clicks, so the adapter never has to check for null.
 */
final class NoOpCategoryListener extends j implements c {
	public final void onCategoryClicked(int number, String categoryName) {
		i.b(categoryName, "categoryName");
	}

	@Override
	public Object a(Object number, Object categoryName) {
		this.onCategoryClicked(((Number) number).intValue(), (String) categoryName);
		return l.a;
	}

	public static final NoOpCategoryListener INSTANCE = new NoOpCategoryListener();

	NoOpCategoryListener() {
		super(2);
	}
}
