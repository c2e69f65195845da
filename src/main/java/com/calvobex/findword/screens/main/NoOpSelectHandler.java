package com.calvobex.findword.screens.main;

import b.e.b.j;
import b.l;

/**
 * Default handler for disabled-item clicks; it ignores the number it receives.
 */
final class NoOpSelectHandler extends j implements b.e.a.b_2 {
	public final void onIndexChanged(int menuNumber) {
	}

	@Override
	public Object a(Object menuNumber) {
		this.onIndexChanged(((Number) menuNumber).intValue());
		return l.a;
	}

	public static final NoOpSelectHandler INSTANCE = new NoOpSelectHandler();

	NoOpSelectHandler() {
		super(1);
	}
}
