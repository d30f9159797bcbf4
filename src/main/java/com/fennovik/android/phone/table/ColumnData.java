/*
 * Public mutable holder for one column's count, values, types, names, label, flags and widths.
 */
package com.fennovik.android.phone.table;

public final class ColumnData {
	public int count = 0;
	public String[] values;
	public String[] types;
	public String[] names;
	public String label;
	public byte[] flags;
	public short[] widths;
}
