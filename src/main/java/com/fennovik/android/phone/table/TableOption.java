/*
 * Holds an integer code and a text label, each read and written through its own accessor pair.
 */
package com.fennovik.android.phone.table;

public final class TableOption{
	private int code;
	private String label;
	public final int getCode(){
		return code;
	}
	public final void setCode(int code){
		this.code = code;
	}
	public final void setLabel(String label){
		this.label = label;
	}
	public final String getLabel(){
		return label;
	}
}
