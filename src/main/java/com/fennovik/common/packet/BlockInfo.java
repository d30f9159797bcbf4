/*
 * Holds one decoded response as parallel arrays, where index i of every array describes the same
 * entry and count gives their shared length once BlockInfoCodec.decode has filled them.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

public class BlockInfo extends ResponseData {
	protected BlockInfo() {
		super(null, (short) 0, (short) 0, 0, false, false);
	}
	public String key;

	public String label;

	public short count;

	public short typeCodes[];

	public short flags[];

	public String names[];

	public String descriptions[];

	public int minValues[];

	public int maxValues[];

	public int openPrices[];

	public int closePrices[];

	public int highPrices[];

	public int lowPrices[];

	public int volumes[];

	public int amounts[];

	public byte levels[];

	public String remarks[];

}
