/*
 * Serialises a stock table query and fills a StockTableResponse with the reply, one index per
 * record across 39 parallel arrays. encode writes eleven strings with no version or level checks.
 * decode reads a short record count, then reads each record as shorts, text, ints and strings in a
 * fixed order. Version 1 adds a mark and a tag, and version 2 adds a note. When those fields are
 * absent the codec stores defaults, so every row of those three arrays is set, which the
 * response's mark and tag getters depend on.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class StockTableCodec extends PacketCodec 
{
    @Override
    protected final byte[] encode( ResponseData aR_req ) 
    {
        final StockTableResponse lR_req = (StockTableResponse)aR_req;
        final ByteWriter lR_w = new ByteWriter();
        lR_w.write( lR_req.sessionKey , false);
        lR_w.write( lR_req.branchCode , false);
        lR_w.write( lR_req.clientCode , false);
        lR_w.write( lR_req.operatorId , false );
        lR_w.write( lR_req.tradeDate  , false );
        lR_w.write( lR_req.startTime  , false );
        lR_w.write( lR_req.endTime  , false );
        lR_w.write( lR_req.market , false); 
        lR_w.write( lR_req.exchange , false);
        lR_w.write( lR_req.currency , false );
        lR_w.write( lR_req.language , false );
        return lR_w.toByteArray( );
    }

    @Override
    protected final void decode( ResponseData aR_req ) 
    {
        final StockTableResponse lR_req = (StockTableResponse)aR_req;
        final ByteReader lR_r = new ByteReader( lR_req.getPayload( ) );
        lR_req.recordCount = lR_r.readShort( );
        int version = lR_req.getVersion( );
        // A count of zero or less returns right after the count is stored, leaving every array
        // field with the value it had before the call.
        if( lR_req.recordCount <= 0 )
        {
            return;
        }
        lR_req.typeCodes = new short[lR_req.recordCount];
        lR_req.levels = new short[lR_req.recordCount];
        lR_req.titles = new String[lR_req.recordCount];
        lR_req.subtitles = new String[lR_req.recordCount];
        lR_req.decimalScale = new int[lR_req.recordCount];
        lR_req.openPrices = new int[lR_req.recordCount];
        lR_req.highPrices = new int[lR_req.recordCount];
        lR_req.lowPrices = new int[lR_req.recordCount];
        lR_req.closePrices = new int[lR_req.recordCount];
        lR_req.bidPrice1Raw = new int[lR_req.recordCount];
        lR_req.bidVolume1Raw = new int[lR_req.recordCount];
        lR_req.bidPrice2Raw = new int[lR_req.recordCount];
        lR_req.bidVolume2Raw = new int[lR_req.recordCount];
        lR_req.bidPrice3Raw = new int[lR_req.recordCount];
        

        lR_req.bidPrice1 = new int[lR_req.recordCount];
        lR_req.bidPrice2 = new int[lR_req.recordCount];
        lR_req.bidVolume1 = new int[lR_req.recordCount];
        lR_req.bidPrice3 = new int[lR_req.recordCount];
        lR_req.bidVolume2 = new int[lR_req.recordCount];
        lR_req.bidPrice4= new int[lR_req.recordCount];
        lR_req.bidVolume3 = new int[lR_req.recordCount];
        lR_req.bidPrice5 = new int[lR_req.recordCount];
        lR_req.bidVolume4= new int[lR_req.recordCount];
        lR_req.bidPrice6 = new int[lR_req.recordCount];
        lR_req.bidVolume5 = new int[lR_req.recordCount];
        lR_req.bidPrice7= new int[lR_req.recordCount];
        lR_req.bidVolume6 = new int[lR_req.recordCount];
        lR_req.bidPrice8 = new int[lR_req.recordCount];
        lR_req.bidVolume7= new int[lR_req.recordCount];
        lR_req.names = new String[lR_req.recordCount];
        lR_req.codes = new String[lR_req.recordCount];
        lR_req.remarkTexts = new String[lR_req.recordCount];
        lR_req.statusNames = new String[lR_req.recordCount];
        lR_req.tradeFlags = new int[lR_req.recordCount];
        lR_req.lotSizes = new int[lR_req.recordCount];
        lR_req.remarks = new String[lR_req.recordCount]; 
        lR_req.marks = new short[lR_req.recordCount];
        lR_req.tags = new String[lR_req.recordCount];
        lR_req.notes = new String[lR_req.recordCount];
        for( int i = 0 ; i < lR_req.recordCount ; i++ ) 
        {
            // Each record begins with 36 values; titles and subtitles are read with readText and
            // readLabel, unlike the other string fields.
            lR_req.typeCodes[i] = lR_r.readShort( );
            lR_req.levels[i] = lR_r.readShort( );
            lR_req.titles[i] = lR_r.readText( );
            lR_req.subtitles[i] = lR_r.readLabel( );
     
            lR_req.decimalScale[i] = lR_r.readInt( );
            lR_req.openPrices[i] = lR_r.readInt( );
            lR_req.highPrices[i] = lR_r.readInt( );
            lR_req.lowPrices[i] = lR_r.readInt( );
            lR_req.closePrices[i] = lR_r.readInt( );
            
            lR_req.bidPrice1Raw[i] = lR_r.readInt( );
            lR_req.bidVolume1Raw[i] = lR_r.readInt( );
            lR_req.bidPrice2Raw[i] = lR_r.readInt( );
            lR_req.bidVolume2Raw[i] = lR_r.readInt( );
            lR_req.bidPrice3Raw[i] = lR_r.readInt( );

            
            // On the wire these fifteen ints alternate after the first two prices: price1, price2,
            // volume1, price3, volume2 and so on up to price8, volume7. That is why the
            // assignments do not follow numeric order.
            lR_req.bidPrice1[i] = lR_r.readInt( );
            lR_req.bidPrice2[i] = lR_r.readInt( );
            lR_req.bidVolume1[i] = lR_r.readInt( );
            lR_req.bidPrice3[i] = lR_r.readInt( );
            lR_req.bidVolume2[i] = lR_r.readInt( );
            lR_req.bidPrice4[i] = lR_r.readInt( );
            lR_req.bidVolume3[i] = lR_r.readInt( );
            lR_req.bidPrice5[i] = lR_r.readInt( );
            lR_req.bidVolume4[i] = lR_r.readInt( );
            lR_req.bidPrice6[i] = lR_r.readInt( );
            lR_req.bidVolume5[i] = lR_r.readInt( );
            lR_req.bidPrice7[i] = lR_r.readInt( );
            lR_req.bidVolume6[i] = lR_r.readInt( );
            lR_req.bidPrice8[i] = lR_r.readInt( );
            lR_req.bidVolume7[i] = lR_r.readInt( );

            
            lR_req.names[i] = lR_r.readString( );
            lR_req.codes[i] = lR_r.readString( );
            lR_req.remarkTexts[i] = lR_r.readString( );
            lR_req.statusNames[i] = lR_r.readName( );
            lR_req.tradeFlags[i] = lR_r.readInt( );
            lR_req.lotSizes[i] = lR_r.readInt( );
            lR_req.remarks[i] = lR_r.readString( );

            // Below version 1 the mark is set to 0 and the tag to an empty string instead of being
            // read. A version 0 record therefore takes 36 values, version 1 takes 38 and version 2
            // takes 39.
            if( 0 < lR_req.getVersion( ) )
            {
                lR_req.marks[i] = lR_r.readShort( );
                lR_req.tags[i] = lR_r.readName( );
            }
            else
            {
                // StockTableResponse.getMarkAt treats a mark of 0 as no mark, so rows from version
                // 0 replies always return null there.
                lR_req.marks[i] = 0;
                lR_req.tags[i] = "";
            }

            if( 2 <= version )
            {
                lR_req.notes[i] = lR_r.readName( );
            }
            else
            {
                // For version 1 replies the note is empty, so getMarkAt returns "" rather than
                // null for a row with a nonzero mark.
                lR_req.notes[i] = "";
            }
        }
    }

}
