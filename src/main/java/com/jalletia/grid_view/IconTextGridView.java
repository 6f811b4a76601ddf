package com.jalletia.grid_view;

/**
 * Holder of the icon grid's item: title, icon drawable id and the url it opens.
 */
public class IconTextGridView {

	public static class Item {
		public String title;
		public int icon;
		/**
		 * Typed Object, so readers cast it to whatever was stored.
		 */
		public Object url;
	}
}
