package com.calvobex.findword.screens.main;

import b.e.b.j;
import b.l;

/**
 * Default handler for completed-item clicks; it ignores the number it receives.
 */
final class NoOpIndexHandler extends j implements b.e.a.b_2 {
	public final void onIndexSelected(int menuNumber) {
	}

	@Override
	public Object a(Object menuNumber) {
		this.onIndexSelected(((Number) menuNumber).intValue());
		return l.a;
	}

	public static final NoOpIndexHandler INSTANCE = new NoOpIndexHandler();

	NoOpIndexHandler() {
		super(1);
	}
}
