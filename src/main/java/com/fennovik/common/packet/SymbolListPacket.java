/*
 * Holds the symbol list request fields and the parallel response arrays, which SymbolListCodec
 * sizes to count.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 标的列表基础包
 */
public class SymbolListPacket extends ResponseData {
    public short marketId;
    public short categoryId;
    public byte flag;

    /**
     * count sets the length of all four arrays below.
     */
    public short count;
    public short[] codes;
    public short[] values;
    public String[] names;
    public String[] descriptions;

    public SymbolListPacket(String tag) {
        super(tag, (short) 1, (short) 13, 0, true, false);
    }
}
