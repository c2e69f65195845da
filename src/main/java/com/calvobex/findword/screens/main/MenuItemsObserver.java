package com.calvobex.findword.screens.main;

import b.e.b.i;
import b.h.g;

/**
 * Observable delegate for the menu list; any assignment refreshes the whole adapter.
 */
public final class MenuItemsObserver extends b.f.b_2 {
	final MenuAdapter owner;

	final Object initialItems;

	@Override
	protected void a(g property, Object oldValue, Object newValue) {
		i.b(property, "property");
		// Refreshes even when the new list equals the old one.
		this.owner.notifyDataSetChanged();
	}

	public MenuItemsObserver(Object initialItems, Object initialValue, MenuAdapter owner) {
		super(initialValue);
		this.initialItems = initialItems;
		this.owner = owner;
	}
}
