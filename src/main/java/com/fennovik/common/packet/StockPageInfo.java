/*
 * Holds one page request and its reply: type, title and level go out through StockMarketCodec, and
 * the remaining fields are filled from the reply.
 */
package com.fennovik.common.packet;

import com.fennovik.common.protocol.ResponseData;

public class StockPageInfo extends ResponseData
{
    public short type;
    public String title;
    public short level;

    public short rank;
    public short sequence;
    public String url;
    public String path;
    public String remark;

    public short itemCount;
    public String[] items;

    protected StockPageInfo() {
        super(null, 0, 0,0, false, false);
    }
}
