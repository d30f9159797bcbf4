/*
 * Holds one stock summary reply: the request identifiers, single-stock fields and ten ask levels
 * stored as raw ints. The accessors turn the ask levels into strings through Decimal.
 * getDecodedPrices compares each ask price with priceScale through Decimal.compareLogged and
 * returns one int per level, in the same order as getAskPrices.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.number.Decimal;

public class StockSummaryResponse extends ResponseData 
{ 
    public String sessionKey; 
    public String branchCode; 
    public String clientCode; 
    public String operatorId; 
    public String tradeDate; 
    public String startTime; 
    public String endTime; 
    public String market; 
    public String exchange; 
    public short recordCount;  
    public String stockCode; 
    public String marketCode; 
    public String stockName; 
    public String pinyinAbbr; 
    public String industry; 
    public String industryCode;
    public int entrustNo;
    public String fullName; 
    public short status; 
    public String remark; 
    public String tag; 

    /**
     * priceScale is the reference value that every ask price is compared against in
     * getDecodedPrices.
     */
    public int priceScale;
    
    public byte sortField;
    public int sortOrder;
    
    public short pageSize;
    
    public int openPrice;
    public int highPrice;
    public int lowPrice;
    public int closePrice;

    /**
     * The ten price and volume pairs are separate int fields rather than arrays, so each accessor
     * below names all ten explicitly, and adding a level means editing every one of them.
     */
    public int askPrice1;
    public int askVolume1;
    public int askPrice2;
    public int askVolume2;
    public int askPrice3;
    public int askVolume3;
    public int askPrice4;
    public int askVolume4;
    public int askPrice5;
    public int askVolume5;
    public int askPrice6;
    public int askVolume6;
    public int askPrice7;
    public int askVolume7;
    public int askPrice8;
    public int askVolume8;
    public int askPrice9;
    public int askVolume9;
    public int askPrice10;
    public int askVolume10;
    
    public StockSummaryResponse( String aS_sessionKey, int aI_timeout )
    {
        // Passes the session key, the fixed values 2 and 2910, the caller's timeout and the flags
        // true and false to the ResponseData constructor.
        super( aS_sessionKey, (short) 2, (short) 2910, aI_timeout, true, false );
    }

    public final String getStockName( ) 
    {
        return this.stockName;
    }

    public final String[] getAskPrices( ) 
    {

        // Builds a new ten-element array on each call: index 0 holds ask level 1 and index 9 holds
        // level 10, each int rendered by Decimal.toString.
        return new String[]{               
            new Decimal(askPrice1).toString(),  
            new Decimal(askPrice2).toString(),
            new Decimal(askPrice3).toString(),  
            new Decimal(askPrice4).toString(),  
            new Decimal(askPrice5).toString(),  
            new Decimal(askPrice6).toString(),  
            new Decimal(askPrice7).toString(),  
            new Decimal(askPrice8).toString(),  
            new Decimal(askPrice9).toString(),  
            new Decimal(askPrice10).toString() };
    }

    public final String[] getAskVolumes( ) 
    {
        // Uses the same layout as getAskPrices, but with the volume fields, so index i of both
        // arrays describes the same level.
        return new String[]{
            new Decimal(askVolume1).toString(),  
            new Decimal(askVolume2).toString(),
            new Decimal(askVolume3).toString(),  
            new Decimal(askVolume4).toString(),    
            new Decimal(askVolume5).toString(),  
            new Decimal(askVolume6).toString(),
            new Decimal(askVolume7).toString(),  
            new Decimal(askVolume8).toString(),    
            new Decimal(askVolume9).toString(),  
            new Decimal(askVolume10).toString() };
    }

    // compares each ask price with the reference value
    public final int[] getDecodedPrices( ) 
    {
        // The scale is wrapped in a Decimal once and reused for all ten comparisons.
        Decimal lR_scale = new Decimal(this.priceScale);
        return new int[] {
            Decimal.compareLogged(new Decimal(askPrice1),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice2),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice3),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice4),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice5),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice6),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice7),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice8),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice9),lR_scale),
            Decimal.compareLogged(new Decimal(askPrice10),lR_scale),  };

    }
     
    public final short getRecordCount( )
    {
        return this.recordCount;
    }
}
