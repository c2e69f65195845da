package com.calvobex.findword.screens.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.h;
import b.e.a.c;
import b.e.b.i;
import b.e.b.j;
import b.e.b.m;
import b.e.b.r;
import b.h.g;
import b.l;

import com.calvobex.findword.R;
import com.calvobex.findword.ui.menu.data.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import java.util.List;

/**
 * Adapter for the category menu; each click is routed to a different listener depending on the
 * item's status.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
	static final g[] delegatedProperties = new g[]{(g) r.a(new m(r.a(MenuAdapter.class), "menuItems", "getMenuItems()Ljava/util/List;"))};
	private final b.f.c menuItemsDelegate;
	private final LayoutInflater inflater;
	private final Context context;
	private c<? super Integer, ? super String, l> categoryClickListener;
	private b.e.a.b_2<? super Integer, l> disabledClickListener;
	private b.e.a.b_2<? super Integer, l> completedClickListener;

	/**
	 * The status checks are independent, so each status fires exactly one listener and any other
	 * status fires none.
	 */
	private final void handleClick(int position) {
		MenuItem item = this.getMenuItems().get(position);
		if (item.getStatus() == MenuItemStatus.ENABLED) {
			this.categoryClickListener.a(item.getNumber(), item.getName());
		}

		if (item.getStatus() == MenuItemStatus.DISABLED) {
			this.disabledClickListener.a(item.getNumber());
		}

		if (item.getStatus() == MenuItemStatus.COMPLETED) {
			this.completedClickListener.a(item.getNumber());
		}

	}

	@Override
	public int getItemCount() {
		return this.getMenuItems().size();
	}

	@Override
	public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = this.inflater.inflate(R.layout.item_menu, parent, false);
		i.a(view, "view");

		// Wraps handleClick so the holder can report clicks without holding a reference to the
		// adapter.
		final class ItemClick extends j implements b.e.a.b_2 {
			ItemClick() {
				super(1);
			}

			@Override
			public Object a(Object position) {
				a(((Number) position).intValue());
				return l.a;
			}

			public final void a(int position) {
				MenuAdapter.this.handleClick(position);
			}
		}

		ItemClick clickListener;
		clickListener = new ItemClick();

		MenuItemViewHolder viewHolder;
		viewHolder = new MenuItemViewHolder(view, clickListener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MenuItemViewHolder viewHolder, int position) {
		i.b(viewHolder, "viewHolder");
		MenuItem item = this.getMenuItems().get(position);
		Context context = this.context;
		viewHolder.bind(item, context);
	}

	public final void setCategoryClickListener(c<? super Integer, ? super String, l> listener) {
		i.b(listener, "<set-?>");
		this.categoryClickListener = listener;
	}

	public final void setDisabledClickListener(b.e.a.b_2<? super Integer, l> listener) {
		i.b(listener, "<set-?>");
		this.disabledClickListener = listener;
	}

	public final void setCompletedClickListener(b.e.a.b_2<? super Integer, l> listener) {
		i.b(listener, "<set-?>");
		this.completedClickListener = listener;
	}

	public final List<MenuItem> getMenuItems() {
		return (List) this.menuItemsDelegate.a(this, delegatedProperties[0]);
	}

	/**
	 * Replacing the list triggers a full redraw through MenuItemsObserver; changing the list in
	 * place does not.
	 */
	public final void setMenuItems(List<MenuItem> items) {
		i.b(items, "<set-?>");
		this.menuItemsDelegate.a(this, delegatedProperties[0], items);
	}

	public MenuAdapter(Context context, LayoutInflater layoutInflater) {
		super();
		i.b(context, "context");
		i.b(layoutInflater, "layoutInflater");
		this.context = context;
		this.inflater = layoutInflater;
		// No-op defaults let clicks arrive before the listeners are set.
		this.categoryClickListener = (c) NoOpCategoryListener.INSTANCE;
		this.disabledClickListener = (b.e.a.b_2) NoOpSelectHandler.INSTANCE;
		this.completedClickListener = (b.e.a.b_2) NoOpIndexHandler.INSTANCE;
		// Starts out empty, so getItemCount is 0 until items are set.
		List initialItems = h.a();
		MenuItemsObserver menuItemsDelegate;
		menuItemsDelegate = new MenuItemsObserver(initialItems, initialItems, this);

		this.menuItemsDelegate = (b.f.c) menuItemsDelegate;
	}
}
