/*
 * Copies the column arrays of query results into a caller-supplied text grid and a parallel color
 * grid for table display. Most fill methods reload an integer map from resources on each call and
 * show data field map[c] in table column c, so the resource sets which fields appear and in what
 * order. Colors come from ThemeColors: sideColors[1] is the neutral color, and where a buy/sell
 * flag applies, sideColors[sideOf(flag) + 1] tints the whole row. Every fill method takes its row
 * count from cell.length, so each data column it reads needs at least that many entries, and rs
 * must match cell in shape. The header getters load the matching string arrays and keep them in
 * static fields.
 */
package com.fennovik.android.phone.table;

import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.FundQueryData;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.protocol.packet.QueryRequest;
import com.fennovik.common.util.TextUtils2;

/**
 * 按资源中配置的列序号，把各类查询结果填入表格（文字与颜色）
 */
public final class TableFiller2 {
  /**
   * Column maps shared by the fill methods: each method overwrites its own map from resources
   * before using it, so a value assigned here from outside does not survive the next fill call.
   */
  public static int[] priceColumns;
  public static int[] reportColumns;
  public static int[] tradeColumns;
  public static int[] holdingColumns;
  public static int[] exchangeColumns;
  public static int[] contractColumns;
  public static int[] accountColumns;
  public static int[] accountSummaryColumns;
  public static int[] summaryColumns;
  public static int[] capitalColumns;
  public static int[] quoteColumns;
  public static int[] quoteDetailColumns;
  public static int[] contractDetailColumns;
  public static int[] positionColumns;

  /**
   * Sixteen labels in exactly the order fillCurrency writes columns 0 to 15; adding, removing or
   * moving a label needs the same change in that method.
   */
  public static String[] fundLabels = {"资金账号", "币种", "总资产", "保证金可用余额", "资金余额", "可用资金", "总负债", "融资负债", "融券负债"
      , "融资信用限额", "融券信用限额", "可融资额度", "可融券额度", "维持担保比例", "担保品市值", "罚息率"};
  /**
   * Header caches filled by the getters at the end of the class; each getter reloads its resource,
   * so a field holds whatever the latest call loaded.
   */
  public static String[] priceLabels;
  public static String[] quoteHeaders;
  public static String[] quoteDetailHeaders;
  public static String[] exchangeHeaders;
  public static String[] holdingHeaders;
  public static String[] capitalHeaders;
  public static String[] accountHeaders;
  public static String[] accountSummaryHeaders;
  public static String[] summaryHeaders;
  public static String[] reportHeaders;
  public static String[] contractHeaders;
  public static String[] contractDetailHeaders;
  public static String[] positionHeaders;

  /**
   * 买卖方向
   *
   * @param colname 买卖标志
   * @return 买入为1，卖出为-1，其余为0
   */
  private static int sideOf(String colname) {
    // Each test calls equals on the literal, so a null flag falls through to 0. Callers add 1 to
    // index sideColors: a buy such as "OB" gives sideColors[2], a sell such as "SD" gives
    // sideColors[0], and any other code gives the neutral sideColors[1].
    int sid = 0;
    if ("B".equals(colname) || "OB".equals(colname) || "HB".equals(colname)
        || "1B".equals(colname) || "BD".equals(colname) || "BR".equals(colname)
        || "BQ".equals(colname) || "BZ".equals(colname)) {
      sid = +1;
    } else if ("S".equals(colname) || "OS".equals(colname) || "HS".equals(colname)
        || "1S".equals(colname) || "SD".equals(colname) || "SR".equals(colname)
        || "SQ".equals(colname) || "SZ".equals(colname)) {
      sid = -1;
    }
    return sid;
  }

  /**
   * 按资源中配置的列序号填充表格
   *
   * @param data 数据对象
   * @param cell 显示内容
   * @param rs   文字颜色
   */
  public static void fillAccount(AccountData data, String[][] cell, int[][] rs) {
    // Reloaded on every call; entry c names the data field for table column c, so a map of {3, 0}
    // puts column3 in table column 0 and column0 in table column 1.
    accountColumns = ResourceHelper.getIntArray(R.array.account_columns);
    // Rows follow the output grid rather than the data, so each data column read below must have
    // at least cell.length entries.
    final int ROWS = cell.length;

    // Account cells all use the neutral color; no buy/sell flag is consulted here.
    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      // The row index itself selects the record, so table row r always shows record r of each data
      // column.
      final int side = (r);

      for (int c = 0; c < accountColumns.length; c++) {

        int idx = accountColumns[c];
        // A map entry outside 0–10 matches no case, which leaves cell[r][c] and rs[r][c] holding
        // whatever they held before the call.
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[side], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[side], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[side], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[side], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[side], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[side], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[side], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[side], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[side], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[side], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[side], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Fills the quote table in the neutral color, mapping fields through R.array.quote_columns and
   * showing "---" for several fields that arrive empty.
   */
  public static void fillQuote(QueryHelper data, String[][] cell, int[][] rs) {
    quoteColumns = ResourceHelper.getIntArray(R.array.quote_columns);
    // As in the other fill methods, rows come from cell.length and data columns must be at least
    // that long.
    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      for (int c = 0; c < quoteColumns.length; c++) {
        int idx = quoteColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            // An empty column5 shows "---" instead of a blank cell; equals is called on the value,
            // so it must be non-null.
            setCell(cell, rs, r, c, data.column5[r].equals("") ? "---" : data.column5[r], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], defaultcolor);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], defaultcolor);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], defaultcolor);
            break;
          case 13:
            // Same empty-to-"---" substitution as column5, applied to column13.
            setCell(cell, rs, r, c, data.column13[r].equals("") ? "---" : data.column13[r], defaultcolor);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], defaultcolor);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], defaultcolor);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], defaultcolor);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], defaultcolor);
            break;
          case 18:
            // 仅当第4列有值时显示
            setCell(cell, rs, r, c, data.column18[r] != null && !data.column4[r].equals("") ? data.column18[r] : "---", defaultcolor);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], defaultcolor);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], defaultcolor);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], defaultcolor);
            break;
          case 22:
            // Empty column22 shows as "---", the same rule used by several other tables for their
            // column22.
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], defaultcolor);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], defaultcolor);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], defaultcolor);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], defaultcolor);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], defaultcolor);
            break;
          case 27:
            setCell(cell, rs, r, c, data.column27[r], defaultcolor);
            break;
          case 28:
            setCell(cell, rs, r, c, data.column28[r], defaultcolor);
            break;
          case 29:
            setCell(cell, rs, r, c, data.column29[r], defaultcolor);
            break;
          case 30:
            setCell(cell, rs, r, c, data.column30[r], defaultcolor);
            break;
          case 31:
            setCell(cell, rs, r, c, data.column31[r], defaultcolor);
            break;
          case 32:
            setCell(cell, rs, r, c, data.column32[r], defaultcolor);
            break;
          case 33:
            // This field is tested with TextUtils2.isEmpty rather than equals(""), then replaced
            // by "---" when that reports it empty.
            setCell(cell, rs, r, c, TextUtils2.isEmpty(data.column33[r]) ? "---" : data.column33[r], defaultcolor);
            break;
          case 34:
            setCell(cell, rs, r, c, data.column34[r], defaultcolor);
            break;
          case 35:
            setCell(cell, rs, r, c, data.column35[r], defaultcolor);
            break;
          case 36:
            setCell(cell, rs, r, c, data.column36[r], defaultcolor);
            break;
          case 37:
            setCell(cell, rs, r, c, data.column37[r], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Fills the holding table; most fields take the row's buy/sell color, while two fields always
   * stay neutral.
   */
  public static void fillHolding(HoldingData data, String[][] cell, int[][] rs) {
    // Map read from R.array.holding_columns on each call.
    holdingColumns = ResourceHelper.getIntArray(R.array.holding_columns);

    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      final int side = sideOf(data.column3[r]);

      for (int c = 0; c < holdingColumns.length; c++) {
        // The row color comes from the column2 flag, e.g. "HB" gives sideOf 1 and sideColors[2];
        // it is recomputed per column but is the same across the row.
        int color = ThemeColors.sideColors[sideOf(data.column2[r]) + 1];
        int idx = holdingColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            // Column7 ignores the row color and always uses the neutral color; column18 below does
            // the same.
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], defaultcolor);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            // A null column20 is shown as "--" (two dashes, unlike the "---" used for empty
            // strings elsewhere).
            setCell(cell, rs, r, c, data.column20[r] == null ? "--" : data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
        }
      }
    }
  }

  /**
   * Fills the trade table from R.array.trade_columns, tinting every cell of a row by that row's
   * buy/sell flag.
   */
  public static void fillTrade(ArrayDetailData data, String[][] cell, int[][] rs) {
    tradeColumns = ResourceHelper.getIntArray(R.array.trade_columns);

    final int ROWS = cell.length;

    int[] colors = ThemeColors.sideColors;
    for (int r = 0; r < ROWS; r++) {
      // Computed once per row from the column12 flag: "SR" gives sideOf -1 and sideColors[0], an
      // unknown code gives the neutral sideColors[1].
      int color = ThemeColors.sideColors[sideOf(data.column12[r]) + 1];

      for (int c = 0; c < tradeColumns.length; c++) {
        int idx = tradeColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            // Empty column22 shows "---"; the value must be non-null since equals is called on it.
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], color);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], color);
            break;
        }
      }
    }
  }

  /**
   * Fills the position table as a straight copy of fields 0–19 in the neutral color, with no
   * placeholders and no row tint.
   */
  public static void fillPosition(FundQueryData data, String[][] cell, int[][] rs) {
    // Map read from R.array.position_columns on each call; entries above 19 leave their cells
    // untouched.
    positionColumns = ResourceHelper.getIntArray(R.array.position_columns);

    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {

      for (int c = 0; c < positionColumns.length; c++) {
        final int idx = positionColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], defaultcolor);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], defaultcolor);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], defaultcolor);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], defaultcolor);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], defaultcolor);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], defaultcolor);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], defaultcolor);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], defaultcolor);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], defaultcolor);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], defaultcolor);
            break;
        }
      }

    }
  }

  /**
   * Fills the capital table from R.array.capital_columns, tinting each row by a two-letter code in
   * column10 instead of by sideOf.
   */
  public static void fillCapital(BalanceResponse data, String[][] cell, int[][] rs) {
    capitalColumns = ResourceHelper.getIntArray(R.array.capital_columns);
    final int ROWS = cell.length;
    int[] colors = ThemeColors.sideColors;
    for (int r = 0; r < ROWS; r++) {
      for (int c = 0; c < capitalColumns.length; c++) {
        // "CR" maps to +1 and sideColors[2], "QC" to -1 and sideColors[0], anything else, null
        // included, to 0 and the neutral sideColors[1].
        int color = ThemeColors.sideColors[("CR".equals(data.column10[r]) ? +1
            : "QC".equals(data.column10[r]) ? -1 : 0) + 1];
        int idx = capitalColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], color);
            break;

        }
      }
    }
  }

  //资金信息的填充，列顺序同 fundLabels
  public static void fillCurrency(AccountQueryResult result, String[][] cell, int[][] rs) {
    // Every cell in this table uses plainColors[1] rather than a sideColors entry.
    int defc = ThemeColors.plainColors[1];
    final int ROWS = cell.length;
    // Display name of the currency, starting as 人民币 before the first row is read.
    String curr = "人民币";
    for (int r = 0; r < ROWS; r++) {
      // Codes "0", "1" and "2" map to 人民币, 港币 and USD; currencyType entries must be non-null
      // because equals is called on them.
      if (result.currencyType[r].equals("0")) {
        curr = "人民币";
      } else if (result.currencyType[r].equals("1")) {
        curr = "港币";
      } else if (result.currencyType[r].equals("2")) {
        curr = "USD";
      }
      // Columns are written at fixed positions 0–15 rather than through a resource map, so each
      // row of cell needs at least 16 slots and rs the same.
      setCell(cell, rs, r, 0, result.fundAccount[r], defc);
      setCell(cell, rs, r, 1, curr, defc);
      setCell(cell, rs, r, 2, result.totalAssets[r], defc);
      setCell(cell, rs, r, 3, result.marginAvailableBalance[r], defc);
      setCell(cell, rs, r, 4, result.fundBalance[r], defc);
      setCell(cell, rs, r, 5, result.availableFunds[r], defc);
      setCell(cell, rs, r, 6, result.totalLiabilities[r], defc);
      setCell(cell, rs, r, 7, result.financingLiabilities[r], defc);
      setCell(cell, rs, r, 8, result.securitiesLendingLiabilities[r], defc);
      setCell(cell, rs, r, 9, result.financingCreditLimit[r], defc);
      setCell(cell, rs, r, 10, result.securitiesLendingCreditLimit[r], defc);
      setCell(cell, rs, r, 11, result.availableFinancingQuota[r], defc);
      setCell(cell, rs, r, 12, result.availableSecuritiesLendingQuota[r], defc);
      setCell(cell, rs, r, 13, result.maintenanceCollateralRatio[r], defc);
      setCell(cell, rs, r, 14, result.collateralMarketValue[r], defc);
      setCell(cell, rs, r, 15, result.penaltyRate[r], defc);

    }
  }

  /**
   * Fills the price table from R.array.column_columns; only map entries 0–6 are handled, and field
   * 6 is colored by its sign.
   */
  public static void fillPrice(ColumnList data, String[][] cell, int[][] rs) {
    priceColumns = ResourceHelper.getIntArray(R.array.column_columns);

    final int ROWS = cell.length;
    int defaultcolor = ThemeColors.sideColors[1];
    // color and leftInt hold state for the signed field in case 6; they are reset to neutral and 0
    // at the start of each row so one row's sign cannot tint the next.
    int color = 0;
    int leftInt = 0;
    for (int r = 0; r < ROWS; r++) {
      color = defaultcolor;
      leftInt = 0;
      for (int c = 0; c < priceColumns.length; c++) {
        int idx = priceColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            // Empty or "0" shows 人民币, "1" 港币 and "2" 美元; any other code is shown unchanged.
            String priceco = data.currencyType[r];
            if (TextUtils2.isEmpty(priceco) || "0".equals(data.currencyType[r])) {
              priceco = "人民币";
            } else if ("1".equals(priceco)) {
              priceco = "港币";
            } else if ("2".equals(priceco)) {
              priceco = "美元";
            }
            setCell(cell, rs, r, c, priceco, defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], defaultcolor);
            break;
          case 6:
            // Colors the signed decimal text in column6: a leading '-' gives green 0xFF00ff00, a
            // nonzero positive value gives Color.RED, and zero keeps the neutral color.
            int poss = data.column6[r].indexOf(".");
            // A leading point is padded in place, so ".5" becomes "0.5" inside data itself and
            // poss moves to 1; anything reading data.column6 later sees the padded text.
            if (poss == 0) {
              data.column6[r] = "0" + data.column6[r];
              poss = poss + 1;
            }
            // With no point, the whole text is checked: "-7" turns green, "7" turns red, and "0"
            // stays neutral.
            if (poss < 0) {
              if (data.column6[r].charAt(0) == '-') {
                color = 0xFF00ff00;
              } else if (Character.isDigit(data.column6[r].charAt(0))) {
                if (Integer.parseInt(data.column6[r]) != 0) {
                  color = Color.RED;
                }
              }
            }
            // The sign is checked again for every value; otherwise the digits either side of the
            // point are parsed, e.g. "12.50" gives leftInt 12 and rightInt 50, so red, while
            // "0.00" gives 0 and 0 and stays neutral.
            if (data.column6[r].charAt(0) == '-') {
              color = 0xFF00ff00;
            } else {
              if (poss >= 0) {
                leftInt = Integer.parseInt(data.column6[r].substring(0, poss));
              }
              // When poss is -1, substring(0) parses the whole text as rightInt, so "5" still ends
              // as red through this step.
              final int rightInt = Integer.parseInt(data.column6[r].substring(poss + 1));
              if (leftInt > 0 || rightInt > 0) {
                color = Color.RED;
              }
            }
            // color is written only into this cell; the other cases of the row use defaultcolor.
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
        }
      }
    }
  }

  /**
   * Fills the report table from R.array.report_columns; only field 11 is colored by sign, the rest
   * stay neutral.
   */
  public static void fillReport(IndexedRecord data, String[][] cell, int[][] rs) {
    reportColumns = ResourceHelper.getIntArray(R.array.report_columns);

    final int ROWS = cell.length;
    int defaultcolor = ThemeColors.sideColors[1];
    int color = 0;
    int leftInt = 0;
    for (int r = 0; r < ROWS; r++) {
      // color and leftInt are reset for each row so the previous row's sign result does not carry
      // into this row's column11.
      color = defaultcolor;
      leftInt = 0;
      for (int c = 0; c < reportColumns.length; c++) {
        int idx = reportColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], defaultcolor);
            break;
          case 11:
            // Same sign coloring as in fillPrice, on column11: ".25" is padded to "0.25" in data
            // itself, "-1.5" is green, "3.00" is red through leftInt 3, and "0.00" stays neutral.
            int poss = data.column11[r].indexOf(".");
            if (poss == 0) {
              data.column11[r] = "0" + data.column11[r];
              poss = poss + 1;
            }
            if (poss < 0) {
              if (data.column11[r].charAt(0) == '-') {
                color = 0xFF00ff00;
              } else if (Character.isDigit(data.column11[r].charAt(0))) {
                if (Integer.parseInt(data.column11[r]) != 0) {
                  color = Color.RED;
                }
              }
            }
            if (data.column11[r].charAt(0) == '-') {
              color = 0xFF00ff00;
            } else {
              if (poss >= 0) {
                leftInt = Integer.parseInt(data.column11[r].substring(0, poss));
              }
              final int rightInt = Integer.parseInt(data.column11[r].substring(poss + 1));
              if (leftInt > 0 || rightInt > 0) {
                color = Color.RED;
              }
            }
            // Only this cell takes the computed color.
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], defaultcolor);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], defaultcolor);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], defaultcolor);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], defaultcolor);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], defaultcolor);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], defaultcolor);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], defaultcolor);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], defaultcolor);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], defaultcolor);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], defaultcolor);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r], defaultcolor);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], defaultcolor);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], defaultcolor);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], defaultcolor);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], defaultcolor);
            break;
          case 27:
            setCell(cell, rs, r, c, data.column27[r], defaultcolor);
            break;
          case 28:
            setCell(cell, rs, r, c, data.column28[r], defaultcolor);
            break;
          case 29:
            setCell(cell, rs, r, c, data.column29[r], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Fills the price range table, coloring each whole row by comparing two price fields instead of
   * by a buy/sell flag.
   */
  public static void fillPriceRange(BasicRequest data, String[][] cell, int[][] rs) {
    final int ROWS = cell.length;
    int defaultcolor = ThemeColors.sideColors[1];
    int color = Color.BLACK;
    for (int r = 0; r < ROWS; r++) {
      // column13 and column15 are parsed as floats and scaled by 1000 before comparing: "10.5"
      // against "10.2" gives 10500 > 10200 and sideColors[0], a lower column13 gives
      // sideColors[2], and equal values give Color.BLACK.
      if (Float.valueOf(data.column13[r]) * 1000 > Float.valueOf(data.column15[r]) * 1000) {
        color = ThemeColors.sideColors[0];
      } else if (Float.valueOf(data.column13[r]) * 1000 < Float.valueOf(data.column15[r]) * 1000) {
        color = ThemeColors.sideColors[2];
      } else {
        color = Color.BLACK;
      }
      // Table column 0 gets the neutral color first, so it has a color even when the map's first
      // entry matches no case; a matching case then overwrites it with the row color.
      rs[r][0] = defaultcolor;
      // The map is reloaded from R.array.price_columns on every row and kept in priceRangeColumns.
      priceRangeColumns = ResourceHelper.getIntArray(R.array.price_columns);
      for (int c = 0; c < priceRangeColumns.length; c++) {
        int idx = priceRangeColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            // Empty column4 shows "---"; column19 below follows the same rule.
            setCell(cell, rs, r, c, data.column4[r].equals("") ? "---" : data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r].equals("") ? "---" : data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r], color);
            break;
          case 23:
            // column23 is converted with String.valueOf before display, while every other field
            // here is passed through as it is.
            setCell(cell, rs, r, c, String.valueOf(data.column23[r]), color);
            break;
        }
      }
    }
  }

  /**
   * Fills the summary table with fields 0–5 in the neutral color; map entries above 5 leave their
   * cells untouched.
   */
  public static void fillSummary(QueryRequest data, String[][] cell, int[][] rs) {
    summaryColumns = ResourceHelper.getIntArray(R.array.summary_columns);
    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      // Row r reads record r, as in fillAccount.
      final int side = (r);

      for (int c = 0; c < summaryColumns.length; c++) {

        final int idx = summaryColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[side], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[side], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[side], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[side], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[side], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[side], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Fills the exchange table from R.array.exchange_columns, tinting each row by the buy/sell flag
   * in column13.
   */
  public static void fillExchange(ExchangeData data, String[][] cell, int[][] rs) {
    exchangeColumns = ResourceHelper.getIntArray(R.array.exchange_columns);

    final int ROWS = cell.length;

    int[] colors = ThemeColors.sideColors;
    for (int r = 0; r < ROWS; r++) {
      // e.g. "BZ" gives sideOf 1 and so sideColors[2] for every cell of this row, while a code not
      // in sideOf's list leaves the row neutral.
      final int side = sideOf(data.column13[r]);

      for (int c = 0; c < exchangeColumns.length; c++) {
        final int color = ThemeColors.sideColors[side + 1];
        final int idx = exchangeColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            // Empty column22 shows "---"; the value must be non-null since equals is called on it.
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], color);
            break;
        }
      }
    }
  }

  /**
   * Fills the contract table from R.array.contract_columns, tinting each row by the buy/sell flag
   * in column12.
   */
  public static void fillContract(ContractData data, String[][] cell, int[][] rs) {
    contractColumns = ResourceHelper.getIntArray(R.array.contract_columns);

    final int ROWS = cell.length;

    int[] colors = ThemeColors.sideColors;
    for (int r = 0; r < ROWS; r++) {
      // e.g. "1S" gives sideOf -1, so the row uses sideColors[0].
      final int side = sideOf(data.column12[r]);

      for (int c = 0; c < contractColumns.length; c++) {
        final int color = ThemeColors.sideColors[side + 1];
        int idx = contractColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], color);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], color);
            break;
        }
      }
    }
  }

  /**
   * Writes the text and its color into the same [r][c] slot of the two parallel grids; every fill
   * path goes through here, so both grids must cover each row and column written.
   */
  private static void setCell(String[][] cell, int[][] rs, int r, int c, String text, int color) {
    cell[r][c] = text;
    rs[r][c] = color;
  }

  /**
   * Column map for fillPriceRange; that method reloads it on each row.
   */
  public static int[] priceRangeColumns;

  /**
   * Each header getter reloads its string array from resources, stores it in the matching static
   * field and returns that same array.
   */
  public static String[] getContractHeaders() {
    contractHeaders = ResourceHelper.getStringArray(R.array.contract_table);
    return contractHeaders;
  }

  /**
   * Fills the account summary table from R.array.account_summary_columns with fields 0–10 of
   * AccountData in the neutral color, row r reading record r.
   */
  public static void fillAccountSummary(AccountData data, String[][] cell, int[][] rs) {
    accountSummaryColumns = ResourceHelper.getIntArray(R.array.account_summary_columns);
    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      for (int c = 0; c < accountSummaryColumns.length; c++) {
        final int idx = accountSummaryColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Same as fillQuote but using R.array.quote_detail_columns and fields 0–35; here column33 has no
   * "---" placeholder, and columns 5, 13, 18 and 22 keep the same substitutions as fillQuote.
   */
  public static void fillQuoteDetail(QueryHelper data, String[][] cell, int[][] rs) {
    quoteDetailColumns = ResourceHelper.getIntArray(R.array.quote_detail_columns);
    final int ROWS = cell.length;

    int defaultcolor = ThemeColors.sideColors[1];
    for (int r = 0; r < ROWS; r++) {
      for (int c = 0; c < quoteDetailColumns.length; c++) {
        int idx = quoteDetailColumns[c];
        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], defaultcolor);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], defaultcolor);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], defaultcolor);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], defaultcolor);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], defaultcolor);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r].equals("") ? "---" : data.column5[r], defaultcolor);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], defaultcolor);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], defaultcolor);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], defaultcolor);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], defaultcolor);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], defaultcolor);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], defaultcolor);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], defaultcolor);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r].equals("") ? "---" : data.column13[r], defaultcolor);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], defaultcolor);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], defaultcolor);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], defaultcolor);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], defaultcolor);
            break;
          case 18:
            // 仅当第4列有值时显示
            setCell(cell, rs, r, c, data.column18[r] != null && !data.column4[r].equals("") ? data.column18[r] : "---", defaultcolor);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], defaultcolor);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], defaultcolor);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], defaultcolor);
            break;
          case 22:
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], defaultcolor);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], defaultcolor);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], defaultcolor);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], defaultcolor);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], defaultcolor);
            break;
          case 27:
            setCell(cell, rs, r, c, data.column27[r], defaultcolor);
            break;
          case 28:
            setCell(cell, rs, r, c, data.column28[r], defaultcolor);
            break;
          case 29:
            setCell(cell, rs, r, c, data.column29[r], defaultcolor);
            break;
          case 30:
            setCell(cell, rs, r, c, data.column30[r], defaultcolor);
            break;
          case 31:
            setCell(cell, rs, r, c, data.column31[r], defaultcolor);
            break;
          case 32:
            setCell(cell, rs, r, c, data.column32[r], defaultcolor);
            break;
          case 33:
            setCell(cell, rs, r, c, data.column33[r], defaultcolor);
            break;
          case 34:
            setCell(cell, rs, r, c, data.column34[r], defaultcolor);
            break;
          case 35:
            setCell(cell, rs, r, c, data.column35[r], defaultcolor);
            break;
        }
      }
    }
  }

  /**
   * Same row coloring as fillContract, from the column12 flag, but with its own map from
   * R.array.contract_detail_columns.
   */
  public static void fillContractDetail(ContractData data, String[][] cell, int[][] rs) {
    contractDetailColumns = ResourceHelper.getIntArray(R.array.contract_detail_columns);

    final int ROWS = cell.length;

    int[] colors = ThemeColors.sideColors;
    for (int r = 0; r < ROWS; r++) {

      for (int c = 0; c < contractDetailColumns.length; c++) {
        // Recomputed for each column but the same across the row, e.g. "BQ" gives sideColors[2].
        int color = ThemeColors.sideColors[sideOf(data.column12[r]) + 1];
        final int idx = contractDetailColumns[c];

        switch (idx) {
          case 0:
            setCell(cell, rs, r, c, data.column0[r], color);
            break;
          case 1:
            setCell(cell, rs, r, c, data.column1[r], color);
            break;
          case 2:
            setCell(cell, rs, r, c, data.column2[r], color);
            break;
          case 3:
            setCell(cell, rs, r, c, data.column3[r], color);
            break;
          case 4:
            setCell(cell, rs, r, c, data.column4[r], color);
            break;
          case 5:
            setCell(cell, rs, r, c, data.column5[r], color);
            break;
          case 6:
            setCell(cell, rs, r, c, data.column6[r], color);
            break;
          case 7:
            setCell(cell, rs, r, c, data.column7[r], color);
            break;
          case 8:
            setCell(cell, rs, r, c, data.column8[r], color);
            break;
          case 9:
            setCell(cell, rs, r, c, data.column9[r], color);
            break;
          case 10:
            setCell(cell, rs, r, c, data.column10[r], color);
            break;
          case 11:
            setCell(cell, rs, r, c, data.column11[r], color);
            break;
          case 12:
            setCell(cell, rs, r, c, data.column12[r], color);
            break;
          case 13:
            setCell(cell, rs, r, c, data.column13[r], color);
            break;
          case 14:
            setCell(cell, rs, r, c, data.column14[r], color);
            break;
          case 15:
            setCell(cell, rs, r, c, data.column15[r], color);
            break;
          case 16:
            setCell(cell, rs, r, c, data.column16[r], color);
            break;
          case 17:
            setCell(cell, rs, r, c, data.column17[r], color);
            break;
          case 18:
            setCell(cell, rs, r, c, data.column18[r], color);
            break;
          case 19:
            setCell(cell, rs, r, c, data.column19[r], color);
            break;
          case 20:
            setCell(cell, rs, r, c, data.column20[r], color);
            break;
          case 21:
            setCell(cell, rs, r, c, data.column21[r], color);
            break;
          case 22:
            // Empty column22 shows "---".
            setCell(cell, rs, r, c, data.column22[r].equals("") ? "---" : data.column22[r], color);
            break;
          case 23:
            setCell(cell, rs, r, c, data.column23[r], color);
            break;
          case 24:
            setCell(cell, rs, r, c, data.column24[r], color);
            break;
          case 25:
            setCell(cell, rs, r, c, data.column25[r], color);
            break;
          case 26:
            setCell(cell, rs, r, c, data.column26[r], color);
            break;
        }
      }
    }
  }

  public static String[] getExchangeHeaders() {
    exchangeHeaders = ResourceHelper.getStringArray(R.array.exchange_table);
    return exchangeHeaders;
  }

  public static String[] getHoldingHeaders() {
    holdingHeaders = ResourceHelper.getStringArray(R.array.holding_table);
    return holdingHeaders;
  }

  /**
   * Returns the shared fundLabels array itself without reloading it, so a caller changing an entry
   * changes what fillCurrency's table is labelled with for every later caller.
   */
  public static String[] getFundLabels() {
    return fundLabels;
  }

  public static String[] getAccountHeaders() {
    accountHeaders = ResourceHelper.getStringArray(R.array.account_table);
    return accountHeaders;
  }

  public static String[] getAccountSummaryHeaders() {
    accountSummaryHeaders = ResourceHelper.getStringArray(R.array.account_summary_table);
    return accountSummaryHeaders;
  }

  public static String[] getSummaryHeaders() {
    summaryHeaders = ResourceHelper.getStringArray(R.array.summary_table);
    return summaryHeaders;
  }

  public static String[] getReportHeaders() {
    reportHeaders = ResourceHelper.getStringArray(R.array.report_table);
    return reportHeaders;
  }

  public static String[] getQuoteHeaders() {
    quoteHeaders = ResourceHelper.getStringArray(R.array.quote_table);
    return quoteHeaders;
  }

  public static String[] getQuoteDetailHeaders() {
    quoteDetailHeaders = ResourceHelper.getStringArray(R.array.quote_detail_table);
    return quoteDetailHeaders;
  }

  public static String[] getPriceHeaders() {
    // The price headers are stored into quoteHeaders, the same field getQuoteHeaders fills, so
    // that field holds whichever of the two ran last.
    quoteHeaders = ResourceHelper.getStringArray(R.array.column_table);
    return quoteHeaders;
  }

  public static String[] getPriceLabels() {
    // These labels come from R.array.price_columns_label, while fillPriceRange takes its column
    // map from R.array.price_columns.
    priceLabels = ResourceHelper.getStringArray(R.array.price_columns_label);
    return priceLabels;
  }

  public static String[] getContractDetailHeaders() {
    contractDetailHeaders = ResourceHelper.getStringArray(R.array.contract_detail_table);
    return contractDetailHeaders;
  }

  public static String[] getPositionHeaders() {
    positionHeaders = ResourceHelper.getStringArray(R.array.position_table);
    return positionHeaders;
  }

  public static String[] getCapitalHeaders() {
    capitalHeaders = ResourceHelper.getStringArray(R.array.capital_table);
    return capitalHeaders;
  }

}
