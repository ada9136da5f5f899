/*
 * Holds one row of a selectable list: label, optional subtitle, selected index, icon, an optional
 * owner callback, and a type whose enum constant carries the layout resource to inflate. The
 * visible and enabled flags are public fields and default to true.
 */
package com.mirotra.customer.core.common.misc;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.mirotra.customer.R;

import callbacks.ItemOwner;

public class ListItem {
	public boolean visible = true;
	public boolean enabled = true;

	private final String label;
	private String subtitle;
	private ListItemType type;
	private int selectedIndex;
	/**
	 * Marked transient, so Java serialization leaves it out.
	 */
	@Nullable
	private final transient ItemOwner callback;

	public ListItem(String label, String subtitle, int selectedIndex, @Nullable ItemOwner callback) {
		this.label = label;
		this.subtitle = subtitle;
		this.selectedIndex = selectedIndex;
		this.callback = callback;
		type = ListItemType.SIMPLE;
	}

	/**
	 * Constructors without a subtitle leave it null. Every constructor except the first leaves
	 * selectedIndex at 0.
	 */
	public ListItem(String label, @Nullable ItemOwner callback) {
		this.label = label;
		this.callback = callback;
		type = ListItemType.SIMPLE;
	}

	/**
	 * The type is stored exactly as passed, so null is kept as null.
	 */
	public ListItem(String label, @Nullable ItemOwner callback, ListItemType type) {
		this.label = label;
		this.callback = callback;
		this.type = type;
	}

	public ListItem(String label, String subtitle, @Nullable ItemOwner callback, ListItemType type) {
		this.label = label;
		this.subtitle = subtitle;
		this.callback = callback;
		this.type = type;
	}

	public @Nullable
	ItemOwner getCallback() {
		return callback;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public String getLabel() {
		return label;
	}

	public ListItemType getType() {
		return type;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setType(ListItemType type) {
		this.type = type;
	}

	/**
	 * Stays 0 until setIcon is called.
	 */
	private int icon;

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getIcon() {
		return icon;
	}

	/**
	 * Each type names the layout used to show rows of that type.
	 */
	public enum ListItemType {
		SIMPLE(R.layout.view_item_simple_single_choice),
		ADDRESS(R.layout.view_item_related),
		ADD_ADDRESS(R.layout.view_item_add_address),
		HINT(R.layout.view_item_hint),
		PAYMENT_INSTRUMENT(R.layout.view_item_simple_with_subtitle),;

		public final int layoutRes;

		ListItemType(@LayoutRes int layoutRes) {
			this.layoutRes = layoutRes;
		}

	}
}
