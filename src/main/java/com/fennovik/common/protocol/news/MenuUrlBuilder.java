/*
 * Formats a NEWS query string from the menu id and customer level, inserted as given.
 */
package com.fennovik.common.protocol.news;

public final class MenuUrlBuilder {
	public static String buildMenuUrl(String menuId, String customerLevel) {
		return String.format("NEWS?MENU_ID=%s&CUSTOMER_LEVEL=%s", menuId, customerLevel);
	}
}
