/*
 * Holds a decoded stock table reply as parallel arrays indexed by row, plus the request fields
 * that StockTableCodec writes. Each getter takes a row index and reads one entry, so the index
 * must be below recordCount. After a reply with no records the codec does not assign the arrays,
 * and on a fresh object they are null. getBidPrices, getBidVolumes and getDecodedLevels combine
 * the raw and numbered bid arrays into ten-entry results, converting each int through Decimal.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.util.TextUtils2;

public class StockTableResponse extends ResponseData {
  public String sessionKey;
  public String branchCode;
  public String clientCode;
  public String operatorId;
  public String tradeDate;
  public String startTime;
  public String endTime;
  public String market;
  public String exchange;
  public String currency;
  public String language; 
  /**
   * The number of decoded rows; once a reply with records has been decoded, every per-row array
   * below has this length.
   */
  public short recordCount;
  public short[] typeCodes;
  public short[] levels;
  public String[] titles;
  public String[] subtitles;
  /**
   * One reference value per row: getDecodedLevels compares against it, and getOpenPriceAt returns
   * it formatted.
   */
  public int[] decimalScale;
  public int[] openPrices;
  public int[] highPrices;
  public int[] lowPrices;
  public int[] closePrices;
  /**
   * The five Raw arrays come before the fifteen numbered ones in each record, and they supply the
   * first entries of getBidPrices and getBidVolumes.
   */
  public int[] bidPrice1Raw;
  public int[] bidVolume1Raw;
  public int[] bidPrice2Raw;
  public int[] bidVolume2Raw;
  public int[] bidPrice3Raw;
  public int[] bidPrice1;
  public int[] bidPrice2;
  public int[] bidVolume1;
  public int[] bidPrice3;
  public int[] bidVolume2;
  public int[] bidPrice4;
  public int[] bidVolume3;
  public int[] bidPrice5;
  public int[] bidVolume4;
  public int[] bidPrice6;
  public int[] bidVolume5;
  public int[] bidPrice7;
  public int[] bidVolume6; 
  public int[] bidPrice8;
  public int[] bidVolume7;
  public String[] names;
  public String[] codes;
  public String[] remarkTexts;
  public String[] statusNames;
  public int[] tradeFlags;
  public int[] lotSizes;
  public String[] remarks;
  public short[] marks;
  public String[] tags;
  public String[] notes;

  public StockTableResponse(String aS_sessionKey) {
    // Passes the session key, the fixed values 2 and 2911, the value 2 and the flags true and
    // false to the ResponseData constructor.
    super(aS_sessionKey, (short) 2,
        (short) 2911, 2, true, false);
  }

  public final String getNameAt(int anIndex) {
    return names[anIndex];
  }

  public final String getRemarkAt(int anIndex) {
    return remarkTexts[anIndex];
  }

  public final String getCodeAt(int anIndex) {
    return codes[anIndex];
  }

  /**
   * Entries 0 to 2 come from bidPrice1Raw to bidPrice3Raw, and entries 3 to 9 come from bidPrice2
   * to bidPrice8. The bidPrice1 array is not read here; it supplies entry 2 of getBidVolumes.
   */
  public final String[] getBidPrices(int anIndex) {
    Decimal lR_bidPrice1 = new Decimal(this.bidPrice1Raw[anIndex]);
    Decimal lR_bidPrice2 = new Decimal(this.bidPrice2Raw[anIndex]);
    Decimal lR_bidPrice3 = new Decimal(this.bidPrice3Raw[anIndex]);
    return new String[] {
        lR_bidPrice1.toString(), 
        lR_bidPrice2.toString(), 
        lR_bidPrice3.toString(),
        new Decimal(this.bidPrice2[anIndex]).toString(),
        new Decimal(this.bidPrice3[anIndex]).toString(),
        new Decimal(this.bidPrice4[anIndex]).toString(),
        new Decimal(this.bidPrice5[anIndex]).toString(),
        new Decimal(this.bidPrice6[anIndex]).toString(),
        new Decimal(this.bidPrice7[anIndex]).toString(),
        new Decimal(this.bidPrice8[anIndex]).toString() }; 
  }

  /**
   * Entries 0 and 1 come from the two raw volume arrays, entry 2 from bidPrice1, and entries 3 to
   * 9 from bidVolume1 to bidVolume7, so index i lines up with index i of getBidPrices.
   */
  public final String[] getBidVolumes(int anIndex) {
    Decimal lR_bidVolume1 = new Decimal(this.bidVolume1Raw[anIndex]);
    Decimal lR_bidVolume2 = new Decimal(this.bidVolume2Raw[anIndex]);
    return new String[] {
        lR_bidVolume1.toString(),
        lR_bidVolume2.toString(), 
        new Decimal(this.bidPrice1[anIndex]).toString(),
        new Decimal(this.bidVolume1[anIndex]).toString(),
        new Decimal(this.bidVolume2[anIndex]).toString(),
        new Decimal(this.bidVolume3[anIndex]).toString(),
        new Decimal(this.bidVolume4[anIndex]).toString(),
        new Decimal(this.bidVolume5[anIndex]).toString(),
        new Decimal(this.bidVolume6[anIndex]).toString(),
        new Decimal(this.bidVolume7[anIndex]).toString() };  
  }

  // compares each price with the reference value, shifted up by one
  public final int[] getDecodedLevels(int anIndex) {
    // The row's decimalScale is wrapped once and used for all ten comparisons, which cover the
    // same ten sources in the same order as getBidPrices.
    Decimal lR_scale = new Decimal(this.decimalScale[anIndex]);
    Decimal lR_bidPrice1 = new Decimal(this.bidPrice1Raw[anIndex]);
    Decimal lR_bidPrice2 = new Decimal(this.bidPrice2Raw[anIndex]);
    Decimal lR_bidPrice3 = new Decimal(this.bidPrice3Raw[anIndex]);
    int ii = Decimal.compareLogged(lR_bidPrice1, lR_scale);
    int ii2 = Decimal.compareLogged(lR_bidPrice2, lR_scale);
    int ii3 = Decimal.compareLogged(lR_bidPrice3, lR_scale);

    int[] temp = new int[] {
        ii, 
        ii2, 
        ii3, 
        Decimal.compareLogged(new Decimal(this.bidPrice2[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice3[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice4[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice5[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice6[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice7[anIndex]), lR_scale),
        Decimal.compareLogged(new Decimal(this.bidPrice8[anIndex]), lR_scale) };
    // For example, a comparison result of -1 becomes 0 and a result of 1 becomes 2.
    for (int i = 0; i < temp.length; i++) {
      temp[i] += 1;
    }
    return temp;
  }

  public final int getLotSizeAt(int anIndex) {
    return this.lotSizes[anIndex];
  }

  public final int getTradeFlagAt(int anIndex) {
    return this.tradeFlags[anIndex];
  }

  public final String getOpenPriceAt(int anIndex) {
    // Returns the row's decimalScale entry rendered through Decimal, not an entry of openPrices.
    return new Decimal(this.decimalScale[anIndex]).toString();

  }

  public final short getTypeCodeAt(int anIndex) {
    return this.typeCodes[anIndex];
  }

  public final String[] getCodeList() {
    // Returns the subtitles array itself, not a copy, so any change a caller makes is also seen by
    // getSubtitleAt.
    return this.subtitles;
  }

  public final short getLevelAt(int anIndex) {
    return this.levels[anIndex];
  }

  public final String getStatusNameAt(int anIndex) {
    // When TextUtils2.isEmpty reports the row's status name as empty, a fixed one-character label
    // is returned in its place.
    if (TextUtils2.isEmpty(this.statusNames[anIndex])) {
      return "股";
    }
    return this.statusNames[anIndex];
  }

  // null when no mark is set
  public final String getMarkAt(int anIndex) {
    // Only a mark of exactly 0 counts as unset. Any other value returns the row's note, which is
    // "" for replies below version 2.
    if (this.marks[anIndex] == 0) {
      return null;
    }
    return this.notes[anIndex];
  }

  public final String getMarkText(int anIndex) {
    // Concatenation renders the short as decimal text; for example, 12 gives "12" and an unset
    // mark gives "0".
    return "" + this.marks[anIndex]; 
  }

  public final String getTagAt(int anIndex) {
    return this.tags[anIndex];
  }

  public final String getTitleAt(int anIndex) {
    return this.titles[anIndex];
  }

  public final String getSubtitleAt(int anIndex) {
    return this.subtitles[anIndex];
  }
}
