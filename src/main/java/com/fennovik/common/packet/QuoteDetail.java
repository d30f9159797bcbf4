/*
 * Holds a quote request and its reply. QuoteDetailCodec2 writes the fields from symbolCode through
 * tradeStatus into the request, and fills the remaining fields, including the seven per-level
 * depth arrays, from the reply.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

public class QuoteDetail extends ResponseData
{

    public String symbolCode; // 股票代码
    /**
     * This is a boxed Byte, and it must be set before encoding because the codec calls byteValue()
     * on it.
     */
    public Byte marketFlag;

    public int priceScale;
    public int lotSize;
    public int minVolume;
    public short tradeStatus;
    public short listingType;
    public short boardType;
    public int openPrice;
    public String shortName;
    public String fullName;
    public int highPrice;
    public int lowPrice;
    public int lastPrice;
    public int volume;
    public int turnover;
    public int closePrice;
    public int sessionCount;
    public short depthLevels;
    public int[] bidPrices;
    public byte[] bidFlags;
    public int[] askPrices;
    public int[] askVolumes;
    public int[] bidVolumes;
    public int[] askCounts;
    public byte[] askFlags;


    protected QuoteDetail()
    {
        super(null, 0, 0,0, false, false);
    }
}
