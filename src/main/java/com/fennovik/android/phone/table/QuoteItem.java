/*
 * Mutable record of public fields: display text, code, unit, two indexes and a byte flag.
 */
package com.fennovik.android.phone.table;

public final class QuoteItem {
	public String displayText;
	public int valueIndex;
	public int sortIndex;
	public String code;
	public String unit;
	public byte flag;
}
