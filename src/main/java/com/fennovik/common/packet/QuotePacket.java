/*
 * Carries a quote request's fields together with the decoded response header, item arrays and
 * optional remark that QuoteCodec fills.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

/**
 * 报价合约基础包
 */
public class QuotePacket extends ResponseData {
    public String code;
    /**
     * level is a boxed Byte, so unlike the primitive fields it can be null.
     */
    public Byte level;
    public int sequence;
    public int serial;
    public int price;
    public short status;

    public short kind;
    public short source;
    public int timestamp;
    public String title;
    public String subtitle;
    public int volume;
    public short itemCount;
    public int[] itemIds;
    public byte[] itemFlags;
    public int[] itemPrices;
    public int[] itemVolumes;
    public int[] itemAmounts;
    public String remark;

    protected QuotePacket() {
        super(null, (short) 0, (short) 0, 0, false, false);
    }
}
