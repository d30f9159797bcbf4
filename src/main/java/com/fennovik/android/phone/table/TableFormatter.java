/*
 * Turns records into display tables: each fill method walks the rows of a caller-sized String[][]
 * and writes, through setCell, a text and, into a parallel int[][], a color for each cell. Every
 * fill method except fillCaRows first reads an int array from a resource whose entry i is a field
 * code choosing the record field for column i, so column choice and order come from resources.
 * getTradeCategory, getTitle and the icon methods map ids and codes to categories, titles and
 * drawable ids. Most title getters and the index-driven fill methods keep what they read in public
 * static fields.
 */
package com.fennovik.android.phone.table;

import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.protocol.news.CategoryListPacket;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ArrayRecord;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.protocol.packet.BuPayload;
import com.fennovik.common.protocol.packet.BwPayload;
import com.fennovik.common.protocol.packet.CaPayload;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.ExtendedListData;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.protocol.packet.SecurityInfo;
import com.fennovik.common.protocol.packet.StockBlockRequest;

public final class TableFormatter {
    /**
     * Each …Titles field here is set by its getter, and each …Index field by the fill method that
     * reads it, from a fresh resource read on every call. A field therefore stays null until that
     * method first runs, and afterwards holds the array from the latest call. The methods never
     * reuse an array left by an earlier call, so only code that reads these fields directly
     * depends on the order in which the methods ran.
     */
    public static String[] basicTitles;
    public static int[] basicIndex;
    public static String[] indexedRecordTitles;
    public static int[] indexedRecordIndex;
    public static String[] arrayDetailTitles;
    public static int[] arrayDetailIndex;
    public static String[] bsTitles;
    public static int[] bsIndex;
    public static String[] bsAltTitles;
    public static int[] bsAltIndex;
    public static String[] contractTitles;
    public static int[] contractIndex;
    public static String[] contractDetailTitles;
    public static int[] contractDetailIndex;
    public static String[] exchangeTitles;
    public static int[] exchangeIndex;
    public static String[] holdingTitles;
    public static int[] holdingIndex;
    public static String[] balanceTitles;
    public static int[] balanceIndex;
    public static int[] balanceAltIndex;
    public static int[] detailIndex;
    public static int[] stockIndex;
    public static String[] securityDetailTitles;
    public static int[] securityDetailIndex;
    public static String[] arrayRecordTitles;
    public static int[] arrayRecordIndex;
    public static String[] contractColumnTitles;
    public static int[] contractColumnIndex;
    public static String[] securityInfoTitles;
    public static int[] securityInfoIndex;
    public static String[] contractExtraTitles;
    public static int[] contractExtraIndex;
    public static String[] arrayDetailAltTitles;
    public static int[] arrayDetailAltIndex;
    public static String[] extraColumnTitles;
    public static String[] holdingAltTitles;
    public static int[] holdingAltIndex;
    public static String[] bwTitles;
    public static int[] bwIndex;
    public static String[] buTitles;
    public static int[] buIndex;
    public static String[] accountTitles;
    public static int[] accountIndex;
    public static int[] extendedListIndex;
    public static String[] contractRecordTitles;
    public static int[] contractRecordIndex;
    public static String[] orderTitles;
    public static int[] orderIndex;
    public static String[] categoryTitles;
    public static int[] categoryIndex;

    /**
     * Unlike the fields above, these three start with built-in labels. getBalanceAltTitles,
     * getDetailTitles and getStockTitles each overwrite their field with a resource array, so the
     * literals are what direct readers see only until the first of those calls. After it, the
     * field holds the resource labels for every reader.
     */
    public static String[] balanceAltTitles = new String[]{"转账类别", "金额", "币种", "转账状态", "转账信息", "流水号", "转账日期", "转账时间", "资金账号"};
    public static String[] detailTitles = new String[]{"资金账号", "币种", "主账标志", "资金余额", "可用余额", "银行名称"};
    public static String[] stockTitles = new String[]{"调拨日期", "调拨时间", "资金账号", "业务名称", "币种", "发生金额", "剩余金额"};
    /**
     * No method here replaces caTitles from a resource; getCaTitles only returns it. Its nine
     * entries match in number the nine fixed columns, 0 to 8, that fillCaRows writes, so every row
     * of a table given to fillCaRows needs at least nine columns, or the write to a missing column
     * throws.
     */
    public static String[] caTitles = new String[]{"证券代码", "证券名称", "操作", "委托数量", "委托价格", "席位号", "约定号", "意向申报系列号", "联系方式"};

    /**
     * Each call reads the resource again, keeps the array in accountTitles and returns that same
     * array. A caller that edits the returned array therefore also edits the field, until the next
     * call replaces it. Most title getters below work the same way, each with its own resource id.
     */
    public static String[] getAccountTitles() {
        accountTitles = ResourceHelper.getStringArray(2131230832);
        return accountTitles;
    }

    public static String[] getExtendedListTitles() {
        accountTitles = ResourceHelper.getStringArray(2131230898);
        return accountTitles;
    }

    public static String[] getContractRecordTitles() {
        contractRecordTitles = ResourceHelper.getStringArray(2131230904);
        return contractRecordTitles;
    }

    /**
     * Each call replaces orderTitles with a fresh resource read. fillOrderRows takes its column
     * codes from a different resource into orderIndex, so changing one of the two resources does
     * not change the other.
     */
    public static String[] getOrderTitles() {
        orderTitles = ResourceHelper.getStringArray(2131230902);
        return orderTitles;
    }

    public static String[] getCategoryTitles() {
        categoryTitles = ResourceHelper.getStringArray(2131230896);
        return categoryTitles;
    }

    // Maps a trade function id to its menu category; 0 when the id has no category
    public static int getTradeCategory(int functionId) {
        // category keeps 0 for any id without a case, and also for 1150 when its resource check
        // fails, so a caller cannot tell those two outcomes apart from the result. Every group
        // ends in break, so stacked case labels are the only way several ids share one value.
        int category = 0;
        switch (functionId) {
            case 1002:
                // 1002 and 1150 are the ids whose category depends on a lookup. Here the int
                // stored under "JY_MM" in ExtraBundle chooses between two categories: 0 gives 1,
                // and any other value, for example 1 or 5, gives 2.
                category = ExtraBundle.getInt("JY_MM") == 0 ? 1 : 2;
                break;

            // Categories are not numbered in id order: 1010 gives 4, while the larger id 1030
            // gives 3.
            case 1010:
                category = 4;
                break;

            case 1030:
                category = 3;
                break;

            case 1040:
            case 1041:
                category = 5;
                break;

            case 1050:
            case 1051:
            case 1052:
                category = 6;
                break;

            case 1060:
                category = 7;
                break;

            case 1070:
            case 1072:
                category = 8;
                break;

            // 1219 is grouped with 1091 under 14. It is not grouped with the neighbouring ids 1210
            // to 1218, which give 9 further down.
            case 1091:
            case 1219:
                category = 14;
                break;

            case 1100:
                category = 24;
                break;

            // 1101 to 1112 form a run of twelve ids that all give 11, and 1121 to 1132 form the
            // matching run that gives 12. The ids between the runs, 1113 to 1120, have no case and
            // return 0, as does 1133.
            case 1101:
            case 1102:
            case 1103:
            case 1104:
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1109:
            case 1110:
            case 1111:
            case 1112:
                category = 11;
                break;

            case 1121:
            case 1122:
            case 1123:
            case 1124:
            case 1125:
            case 1126:
            case 1127:
            case 1128:
            case 1129:
            case 1130:
            case 1131:
            case 1132:
                category = 12;
                break;

            case 1150:
                // Worked cases: when the string resource reads "0", 1150 gives 13. When it reads
                // anything else, such as "1", category stays 0, exactly as for an unknown id.
                // equals is called on the looked-up string, so the lookup must return a non-null
                // value.
                if (ResourceHelper.getString(2131296535).equals("0")) {
                    category = 13;
                }
                break;

            // 1200 to 1202 and 1210 to 1218 give 9, and 1401 is added to them below. 1203 to 1209
            // have no case and return 0, while 1219 gives 14 from the earlier group.
            case 1200:
            case 1201:
            case 1202:
            case 1210:
            case 1211:
            case 1212:
            case 1213:
            case 1214:
            case 1215:
            case 1216:
            case 1217:
            case 1218:
            case 1401:
                category = 9;
                break;

            // 1400 is the only id that gives 10, while the very next id, 1401, was listed above
            // under 9.
            case 1400:
                category = 10;
                break;

            // 2031 to 2036 give 16 and the following run, 2037 to 2042, gives 15, so the higher
            // ids get the lower category number. 2030 and 2043 have no case and return 0.
            case 2031:
            case 2032:
            case 2033:
            case 2034:
            case 2035:
            case 2036:
                category = 16;
                break;

            case 2037:
            case 2038:
            case 2039:
            case 2040:
            case 2041:
            case 2042:
                category = 15;
                break;

            default:
                break;
        }
        return category;
    }

    public static String getTitle(int position) {
        // The whole string array is read on every call and one entry is returned; nothing is kept
        // in a static field. position must lie between 0 and the array length minus one, otherwise
        // the array access throws ArrayIndexOutOfBoundsException.
        String[] titles = ResourceHelper.getStringArray(2131230912);
        return titles[position];
    }

    public static int[] getIconIds() {
        // The resource holds small codes, and the loop below replaces each code in place with a
        // drawable resource id, so the array returned is the one the lookup produced, now holding
        // ids. An entry with no case keeps its raw code, for example 20 or -1, and the caller then
        // receives a value that is not one of the drawable ids listed here.
        int[] iconIds = ResourceHelper.getIntArray(2131230916);

        for (int i = 0; i < iconIds.length; i++) {
            switch (iconIds[i]) {

                case 0:
                    iconIds[i] = 2130837620;
                    break;

                case 1:
                    iconIds[i] = 2130837636;
                    break;

                case 2:
                    iconIds[i] = 2130837634;
                    break;

                case 3:
                    iconIds[i] = 2130837642;
                    break;

                case 4:
                    iconIds[i] = 2130837652;
                    break;

                case 5:
                    iconIds[i] = 2130837644;
                    break;

                case 6:
                    iconIds[i] = 2130837622;
                    break;

                case 7:
                    iconIds[i] = 2130837656;
                    break;

                case 8:
                    iconIds[i] = 2130837646;
                    break;

                case 9:
                    iconIds[i] = 2130837650;
                    break;

                case 10:
                    iconIds[i] = 2130837628;
                    break;

                case 11:
                    iconIds[i] = 2130837616;
                    break;

                case 12:
                    iconIds[i] = 2130837648;
                    break;

                case 13:
                    iconIds[i] = 2130837638;
                    break;

                case 14:
                    iconIds[i] = 2130837618;
                    break;

                case 15:
                    iconIds[i] = 2130837630;
                    break;

                case 16:
                    iconIds[i] = 2130837624;
                    break;

                // Code 17 gives the same id as code 14, so those two codes share one icon. Codes
                // 18 to 23 have no case and stay as read.
                case 17:
                    iconIds[i] = 2130837618;
                    break;

                case 24:
                    iconIds[i] = 2130837640;
                    break;

                case 25:
                    iconIds[i] = 2130837632;
                    break;
            }
        }

        return iconIds;
    }

    public static int[] getIconIdsAlt() {
        // Works like getIconIds over a second resource array. For each code that both methods
        // translate, the id written here is one above the id getIconIds writes. For example, code
        // 0 gives 2130837620 there and 2130837621 here, and code 25 gives 2130837632 there and
        // 2130837633 here.
        int[] iconIdsAlt = ResourceHelper.getIntArray(2131230917);

        for (int i = 0; i < iconIdsAlt.length; i++) {
            // Unlike getIconIds, this switch has no case 17, so a 17 in this resource is returned
            // untranslated. The same holds for 18 to 23 and for any other code without a case.
            switch (iconIdsAlt[i]) {

                case 0:
                    iconIdsAlt[i] = 2130837621;
                    break;

                case 1:
                    iconIdsAlt[i] = 2130837637;
                    break;

                case 2:
                    iconIdsAlt[i] = 2130837635;
                    break;

                case 3:
                    iconIdsAlt[i] = 2130837643;
                    break;

                case 4:
                    iconIdsAlt[i] = 2130837653;
                    break;

                case 5:
                    iconIdsAlt[i] = 2130837645;
                    break;

                case 6:
                    iconIdsAlt[i] = 2130837623;
                    break;

                case 7:
                    iconIdsAlt[i] = 2130837657;
                    break;

                case 8:
                    iconIdsAlt[i] = 2130837647;
                    break;

                case 9:
                    iconIdsAlt[i] = 2130837651;
                    break;

                case 10:
                    iconIdsAlt[i] = 2130837629;
                    break;

                case 11:
                    iconIdsAlt[i] = 2130837617;
                    break;

                case 12:
                    iconIdsAlt[i] = 2130837649;
                    break;

                case 13:
                    iconIdsAlt[i] = 2130837639;
                    break;

                case 14:
                    iconIdsAlt[i] = 2130837619;
                    break;

                case 15:
                    iconIdsAlt[i] = 2130837631;
                    break;

                case 16:
                    iconIdsAlt[i] = 2130837625;
                    break;

                case 24:
                    iconIdsAlt[i] = 2130837641;
                    break;

                case 25:
                    iconIdsAlt[i] = 2130837633;
                    break;
            }
        }

        return iconIdsAlt;
    }

    /**
     * No code in this class compares a title array with any index array. A title array and the
     * index array a fill method reads may therefore differ in length without any error being
     * raised here.
     */
    public static String[] getBasicTitles() {
        basicTitles = ResourceHelper.getStringArray(2131230892);
        return basicTitles;
    }

    public static String[] getIndexedRecordTitles() {
        indexedRecordTitles = ResourceHelper.getStringArray(2131230886);
        return indexedRecordTitles;
    }

    public static String[] getArrayDetailTitles() {
        arrayDetailTitles = ResourceHelper.getStringArray(2131230882);
        return arrayDetailTitles;
    }

    public static String[] getBsTitles() {
        bsTitles = ResourceHelper.getStringArray(2131230888);
        return bsTitles;
    }

    /**
     * getBsTitles and getBsAltTitles read two different resources. In the same way, fillBsRows and
     * fillBsAltRows read two different index resources while sharing one field mapping.
     */
    public static String[] getBsAltTitles() {
        bsAltTitles = ResourceHelper.getStringArray(2131230890);
        return bsAltTitles;
    }

    public static String[] getContractTitles() {
        contractTitles = ResourceHelper.getStringArray(2131230878);
        return contractTitles;
    }

    /** The contract titles with the pledge ratio that the pledge information (1125) lists 15th. */
    public static String[] getPzxxColumns() {
        // Unlike its neighbours, this getter names its resource through R and stores the array in
        // no static field, so every call returns the looked-up array without touching shared
        // state.
        return ResourceHelper.getStringArray(R.array.tf_pzxx_titles);
    }

    public static String[] getContractDetailTitles() {
        contractDetailTitles = ResourceHelper.getStringArray(2131230894);
        return contractDetailTitles;
    }

    public static String[] getExchangeTitles() {
        exchangeTitles = ResourceHelper.getStringArray(2131230880);
        return exchangeTitles;
    }

    public static String[] getHoldingTitles() {
        holdingTitles = ResourceHelper.getStringArray(2131230884);
        return holdingTitles;
    }

    public static String[] getBalanceTitles() {
        balanceTitles = ResourceHelper.getStringArray(2131230828);
        return balanceTitles;
    }

    public static String[] getBalanceAltTitles() {
        balanceAltTitles = ResourceHelper.getStringArray(2131230822);
        return balanceAltTitles;
    }

    /**
     * The first call overwrites the built-in detailTitles literal with the resource array. Only
     * this field refers to the literal array, so the literal labels can no longer be read after
     * that call.
     */
    public static String[] getDetailTitles() {
        detailTitles = ResourceHelper.getStringArray(2131230826);
        return detailTitles;
    }

    public static String[] getStockTitles() {
        stockTitles = ResourceHelper.getStringArray(2131230824);
        return stockTitles;
    }

    /**
     * No resource is read here. The caTitles field itself is returned, not a copy, so a caller
     * that writes into the returned array changes the titles that every later caller, and
     * fillCaRows' column order, must match.
     */
    public static String[] getCaTitles() {
        return caTitles;
    }

    public static String[] getSecurityDetailTitles() {
        securityDetailTitles = ResourceHelper.getStringArray(2131230801);
        return securityDetailTitles;
    }

    public static String[] getArrayRecordTitles() {
        arrayRecordTitles = ResourceHelper.getStringArray(2131230803);
        return arrayRecordTitles;
    }

    public static String[] getContractColumnTitles() {
        contractColumnTitles = ResourceHelper.getStringArray(2131230795);
        return contractColumnTitles;
    }

    public static String[] getSecurityInfoTitles() {
        securityInfoTitles = ResourceHelper.getStringArray(2131230799);
        return securityInfoTitles;
    }

    public static String[] getContractExtraTitles() {
        contractExtraTitles = ResourceHelper.getStringArray(2131230816);
        return contractExtraTitles;
    }

    public static String[] getArrayDetailAltTitles() {
        arrayDetailAltTitles = ResourceHelper.getStringArray(2131230808);
        return arrayDetailAltTitles;
    }

    public static String[] getExtraColumnTitles() {
        // extraColumnTitles has no index array and no fill method in this class; this getter only
        // reads the titles and stores them.
        extraColumnTitles = ResourceHelper.getStringArray(2131230797);
        return extraColumnTitles;
    }

    public static String[] getHoldingAltTitles() {
        holdingAltTitles = ResourceHelper.getStringArray(2131230805);
        return holdingAltTitles;
    }

    public static String[] getBwTitles() {
        bwTitles = ResourceHelper.getStringArray(2131230834);
        return bwTitles;
    }

    public static String[] getBuTitles() {
        buTitles = ResourceHelper.getStringArray(2131230830);
        return buTitles;
    }

    /**
     * Text and color are written at the same [row][column], which keeps the two tables parallel
     * cell for cell. Both arrays need that row and a column at that index, or the write throws
     * ArrayIndexOutOfBoundsException. If only the color table is too short, the text cell has
     * already been changed when the color write throws.
     */
    private static void setCell(String[][] stringTable, int[][] colorTable, int row, int column, String value, int color) {
        stringTable[row][column] = value;
        colorTable[row][column] = color;
    }

    public static void fillOrderRows(OrderRecord data, String[][] stringTable, int[][] colorTable) {
        // Each call reloads orderIndex, and entry i is a field code naming the field shown in
        // column i. For example, {7, 0, 2} puts data.statuses in column 0, data.ids in column 1
        // and data.prices in column 2. A code with no case, such as 14 or -1, leaves column i
        // holding whatever text and color it had, so the caller's initial table content shows
        // through there.
        orderIndex = ResourceHelper.getIntArray(2131230903);
        // One color, trendColors[1], is fixed before the loops and used for every cell; no record
        // value changes it.
        int color = ThemeColors.trendColors[1];

        // The row count is stringTable.length, not a length taken from the record, so every array
        // read below must have at least that many entries, or the read throws
        // ArrayIndexOutOfBoundsException. With zero rows nothing is written, but orderIndex has
        // still been replaced.
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < orderIndex.length; i++) {
                switch (orderIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.ids[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.idSuffixes[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.prices[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.priceTexts[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.quantities[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.filled[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.fees[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.sides[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.channels[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.brokers[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.dates[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.times[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.notes[row], color);
                        break;
                }
            }
        }
    }

    /**
     * Codes 0 to 14 map to the ContractRecord fields, with trendColors[1] for every cell. Values
     * go in as received, so an empty or null element simply becomes that cell's text. As in every
     * index-driven method here, a code that appears twice in contractRecordIndex shows the same
     * field in two columns.
     */
    public static void fillContractRecordRows(ContractRecord data, String[][] stringTable, int[][] colorTable) {
        contractRecordIndex = ResourceHelper.getIntArray(2131230905);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {

            for (int i = 0; i < contractRecordIndex.length; i++) {
                switch (contractRecordIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.months[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.monthLabels[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.settles[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.settleLabels[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.openInterests[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.openInterestLabels[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.volumes[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.amounts[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.highs[row], color);
                        break;

                    case 9:
						setCell(stringTable, colorTable, row, i, data.highLabels[row], color);
						break;

                    case 10:
						setCell(stringTable, colorTable, row, i, data.lows[row], color);
						break;

                    case 11:
						setCell(stringTable, colorTable, row, i, data.closes[row], color);
						break;

                    case 12:
						setCell(stringTable, colorTable, row, i, data.opens[row], color);
						break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.extraValues[row], color);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.extraLabels[row], color);
						break;
                }
            }
        }
    }

    /**
     * Codes 0 to 10 map to the AccountData fields, all in trendColors[1]. Each row of stringTable
     * and colorTable needs at least accountIndex.length columns, because column i is written for
     * every entry whose code has a case, the last entry included.
     */
    public static void fillAccountRows(AccountData data, String[][] stringTable, int[][] colorTable) {
        accountIndex = ResourceHelper.getIntArray(2131230833);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < accountIndex.length; i++) {
                switch (accountIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.accountNos[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.accountNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.accountTypes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.currencies[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.openDates[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.branches[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.fundAccounts[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.subAccountNos[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.subAccountNames[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.subAccountStatuses[row], color);
                        break;
                }
            }
        }
    }

    public static void fillStockBlockRows(StockBlockRequest data, String[][] stringTable, int[][] colorTable) {
        // Column selection works as in fillOrderRows. Before filling a row, however, this method
        // works out a row color from the sign of data.amounts and a currency label from
        // data.lastPrices. It may also rewrite data.amounts entries that start with a dot, so the
        // caller's record is changed by the call.
        stockIndex = ResourceHelper.getIntArray(2131230825);
        int color = 0;

        for (int row = 0; row < stringTable.length; row++) {
            // color is reset at the start of each row. A row whose amount sets no color, such as
            // "0" or "0.00", therefore gets trendColors[1] rather than the red or green of the row
            // before.
            color = ThemeColors.trendColors[1];
            // The sign of data.amounts picks one color for the whole row. A leading '-' gives
            // Color.GREEN and any nonzero positive value gives Color.RED. A zero value such as
            // "0", "0.00" or ".0" sets no color here. Examples: "-3.20" is green, ".75" is red,
            // "12" is red, "0.00" sets nothing.
            int zdfwz = data.amounts[row].indexOf(".");
            // A value that starts with the dot, such as ".75", is rewritten in place to "0.75".
            // The integer part parsed below is then "0" instead of an empty string, which
            // Integer.parseInt would reject. The padded text stays in the caller's data.amounts and is
            // what column code 13 shows.
            if (zdfwz == 0) {
                data.amounts[row] = "0" + data.amounts[row];
                // After the "0" is prepended the dot sits at index 1, so zdfwz is moved to match.
                // The split below then cuts ".75", now "0.75", into "0" and "75"; keeping the old
                // index 0 would make the integer part empty.
                zdfwz = 1;
            }

            if (zdfwz < 0) {
                // Each data.amounts value must be non-empty: charAt(0) throws
                // StringIndexOutOfBoundsException on an empty string.
                if (data.amounts[row].charAt(0) == '-') {
                    color = Color.GREEN;
                } else if (Character.isDigit(data.amounts[row].charAt(0)) && Integer.parseInt(data.amounts[row]) != 0) {
                    // A value without a dot reaches this test: "12" gives red and "0" sets
                    // nothing. A leading '+', as in "+5", fails isDigit and keeps the row default.
                    // Once the first character is a digit, the whole text must parse as an int, so
                    // "12a" or "3000000000" throws NumberFormatException.
                    color = Color.RED;
                }
            }

            // This test runs for every value. For a dotted value it is the only sign check, since
            // the block above ran only when there is no dot, so "-0.50" is green even though its
            // digits are zero.
            if (data.amounts[row].charAt(0) == '-') {
                color = Color.GREEN;
            } else if (zdfwz > 0) {
                // Red needs the part before the dot or the part after it to parse above zero.
                // "1.00" is red from the first parse, "0.05" from the second, and "0.00" keeps the
                // default. The part before the dot must always parse as an int, and when it is 0
                // the part after it must parse too, so "0." or "0.5%" throws
                // NumberFormatException. "1." is red, because the first test already succeeds.
                if ((Integer.parseInt(data.amounts[row].substring(0, zdfwz)) > 0) || (Integer.parseInt(data.amounts[row].substring(zdfwz + 1)) > 0)) {
                    color = Color.RED;
                }
            }

						/*币种*/
            String deviseType = data.lastPrices[row];
            // Currency codes "0", "1" and "2" become 人民币, 港币 and 美元. Any other code, including an
            // empty one, is shown as received. data.lastPrices[row] must not be null, since equals is
            // called on it.
            String string_devise_chinese = "";
            if (deviseType.equals("0")) {
                string_devise_chinese = "人民币";
            } else if (deviseType.equals("1")) {
                string_devise_chinese = "港币";
            } else if (deviseType.equals("2")) {
                string_devise_chinese = "美元";
            }else{
            	string_devise_chinese = deviseType;
            }

            // Color and currency are settled before this loop, so every handled column of the row
            // shares the same color, code 3's currency name included.
            for (int i = 0; i < stockIndex.length; i++) {
                switch (stockIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.names[row], color);
                        break;

                    case 3:
                        // In letter order code 3 would be data.lastPrices. The translated currency name is
                        // written in its place, so data.lastPrices itself is never shown raw.
                        setCell(stringTable, colorTable, row, i, string_devise_chinese, color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.changeValues[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.changeRates[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.volumes[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.sectors[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.openPrices[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.closePrices[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.industries[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.highPrices[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.lowPrices[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.amounts[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.turnoverRates[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.statusTexts[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.remarks[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    public static void fillHoldingRows(HoldingData data, String[][] stringTable, int[][] colorTable) {
        // Columns are selected as in fillOrderRows, over codes 0 to 24 of HoldingData. The color
        // comes from data.marketCodes, which code 2 also shows. JYBaseActivity.logCall must return
        // at least -1 and at most trendColors.length - 2 for the index to be valid; results -1, 0
        // and 1 pick entries 0, 1 and 2.
        holdingIndex = ResourceHelper.getIntArray(2131230885);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < holdingIndex.length; i++) {
                // Every cell of the row shares one color derived from data.marketCodes. The result of
                // JYBaseActivity.logCall is shifted by one to index trendColors, the way
                // fillBalanceAltRows shifts its -1/0/1 sign.
                int color = ThemeColors.trendColors[JYBaseActivity.logCall(data.marketCodes[row]) + 1];
                // The color is computed before the switch, so logCall runs once per column of
                // every row, even for a code with no case, whose column is then left untouched.
                switch (holdingIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.stockCodes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.stockNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.costPrices[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.holdQuantities[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.holdValues[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.availableQuantities[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.frozenQuantities[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.todayBuys[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.todayBuyCosts[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.todayCosts[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.profits[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.profitRates[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.floatProfits[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.closePrices[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.openPrices[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.highPrices[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.lowPrices[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.preCloses[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.lastPrices[row], color);
                        break;

                    case 20:
                        // data.bankCodes may be null for this payload. The cell is then written as an
                        // empty string, so the column still gets text and a color.
                        if (data.bankCodes != null) {
                            setCell(stringTable, colorTable, row, i, data.bankCodes[row], color);
                        } else {
                            setCell(stringTable, colorTable, row, i, "", color);
                        }
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.bankNames[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.currencyTypes[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.remarks[row], color);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    public static void fillHoldingAltRows(HoldingData data, String[][] stringTable, int[][] colorTable) {
        // Same codes and fields as fillHoldingRows, read through holdingAltIndex. Every cell
        // except code 3 gets trendColors[1], which is fixed before the loops. The data.marketCodes
        // color is still derived for each cell, even when the column code is not 3.
        holdingAltIndex = ResourceHelper.getIntArray(2131230806);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < holdingAltIndex.length; i++) {
                // Only column code 3 (data.costPrices) takes the color derived from data.marketCodes; every other
                // column keeps trendColors[1].
                int colorForChengBenJunJia = ThemeColors.trendColors[JYBaseActivity.logCall(data.marketCodes[row]) + 1];

                switch (holdingAltIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.stockCodes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.stockNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.costPrices[row], colorForChengBenJunJia);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.holdQuantities[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.holdValues[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.availableQuantities[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.frozenQuantities[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.todayBuys[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.todayBuyCosts[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.todayCosts[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.profits[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.profitRates[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.floatProfits[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.closePrices[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.openPrices[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.highPrices[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.lowPrices[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.preCloses[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.lastPrices[row], color);
                        break;

                    case 20:
                        // data.bankCodes is indexed directly here, so it must be non-null whenever
                        // holdingAltIndex contains 20. fillHoldingRows instead writes "" when that
                        // array is null.
                        setCell(stringTable, colorTable, row, i, data.bankCodes[row], color);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.bankNames[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.currencyTypes[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.remarks[row], color);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    /**
     * Codes 0 to 23 are handled, all in trendColors[1]. Codes 0 to 16 read the same-named fields
     * that fillSecurityDetailRows reads for those codes. From 17 on the two differ, with 17 and 18
     * here reading data.stopProfitPrices and data.stopLossPrices, so an index array written for
     * one method selects other fields in the other.
     */
    public static void fillSecurityInfoRows(SecurityInfo data, String[][] stringTable, int[][] colorTable) {
        securityInfoIndex = ResourceHelper.getIntArray(2131230800);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {

            for (int i = 0; i < securityInfoIndex.length; i++) {
                switch (securityInfoIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.securityTypes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.changeSigns[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.closePrices[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.deltas[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.highPrices[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.lowPrices[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.newPrices[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.volumes[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.positions[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.openPrices[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.costPrices[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.limitUpPrices[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.ratios[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.sumAmounts[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.marketValues[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.indexValues[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.exchangeNames[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.stopProfitPrices[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.stopLossPrices[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.stopStates[row], color);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.stopProfitEntrustStates[row], color);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.stopLossEntrustStates[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.redeemPriceReturnAdds[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.redeemModes[row], color);
                        break;
                }
            }
        }
    }

    /**
     * Codes 0 to 21 are handled, all in trendColors[1]. Code 17 reads data.stopStates, which
     * fillSecurityInfoRows reads at 19. Codes 20 and 21 read data.chargeProfits and
     * data.bottomLines, which that method never shows. Codes 22 and 23 have no case here and leave
     * their columns untouched.
     */
    public static void fillSecurityDetailRows(SecurityDetail data, String[][] stringTable, int[][] colorTable) {
        securityDetailIndex = ResourceHelper.getIntArray(2131230802);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {

            for (int i = 0; i < securityDetailIndex.length; i++) {
                switch (securityDetailIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.securityTypes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.changeSigns[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.closePrices[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.deltas[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.highPrices[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.lowPrices[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.newPrices[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.volumes[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.positions[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.openPrices[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.costPrices[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.limitUpPrices[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.ratios[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.sumAmounts[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.marketValues[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.indexValues[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.exchangeNames[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.stopStates[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.stopProfitEntrustStates[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.stopLossEntrustStates[row], color);
                        break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.chargeProfits[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.bottomLines[row], color);
						break;
                }
            }
        }
    }

    public static void fillDetailRows(DetailResponse data, String[][] stringTable, int[][] colorTable) {
        // detailIndex picks the columns for codes 0 to 10, all in trendColors[1]. The currency
        // label is derived once per row, before the column loop. The 主/辅 flag is derived inside
        // code 2 each time that code occurs, so a duplicated 2 in detailIndex evaluates it twice,
        // with the same result.
        detailIndex = ResourceHelper.getIntArray(2131230827);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {
            /**币种*/
            String deviseType = data.titlesI[row];
            String string_devise_chinese = "";
            // This is the same currency mapping as fillStockBlockRows. "0", "1" and "2" become
            // 人民币, 港币 and 美元, and any other code is shown as received. data.titlesI[row] must not be
            // null.
            if (deviseType.equals("0")) {
                string_devise_chinese = "人民币";
            } else if (deviseType.equals("1")) {
                string_devise_chinese = "港币";
            } else if (deviseType.equals("2")) {
                string_devise_chinese = "美元";
            }else{
            	string_devise_chinese = deviseType;
            }

            for (int i = 0; i < detailIndex.length; i++) {

                switch (detailIndex[i]) {

                    case 0:
                        setCell(stringTable, colorTable, row, i, data.orderH2[row], color);
                        break;

                    case 1:
                        // Code 1 shows the translated currency from data.titlesI and code 2 the 主/辅 flag
                        // from data.orderJ2, in place of the raw fields. Codes 3 to 9 then continue with
                        // data.titlesK to data.titlesQ2.
                        setCell(stringTable, colorTable, row, i, string_devise_chinese, color);
                        break;

                    case 2:
                        String string_stock_account_flag = "";
                        // Only "1" is shown as 主; every other value, including an empty one, is
                        // shown as 辅. data.orderJ2[row] must not be null, since equals is called on it.
                        if (data.orderJ2[row].equals("1")) {
                            string_stock_account_flag = "主";
                        } else {
                            string_stock_account_flag = "辅";
                        }
                        setCell(stringTable, colorTable, row, i, string_stock_account_flag, color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.titlesK[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.orderL2[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.titlesM[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.orderN2[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.titlesO2[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.codeList[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.titlesQ2[row], color);
                        break;

                    case 10:
                        // data.orderR2 is used as a single value, not indexed by row, so every row shows
                        // the same text in this column.
                        setCell(stringTable, colorTable, row, i, data.orderR2, color);
                        break;
                }
            }
        }
    }

    public static void fillCaRows(CaPayload data, String[][] stringTable, int[][] colorTable) {
        // No index resource is read: every row fills columns 0 to 8 in the fixed order written
        // below. The colors come from signalColors rather than trendColors.
        int color = ThemeColors.signalColors[1];

        for (int row = 0; row < stringTable.length; row++) {

            // The last character of data.marks sets the color: "B" gives signalColors[2] and "S" gives
            // signalColors[0]. For example, "1B" ends in "B". An empty value or any other last
            // character leaves color as it was; before the first such choice it is
            // signalColors[1].
            if (data.marks[row].length() > 0) {
                // Only the last character counts. "SB" gives "B" and therefore signalColors[2],
                // while "BX" gives "X" and changes nothing.
                String bs = data.marks[row].substring(data.marks[row].length() - 1);

                if (bs.equals("B")) {
                    color = ThemeColors.signalColors[2];
                } else if (bs.equals("S")) {
                    color = ThemeColors.signalColors[0];
                }
            }
            // The fields are not in letter order (column 1 reads data.limits, column 7 reads data.codes).
            // Column i must hold the field for caTitles[i], so reorder the two together.
            setCell(stringTable, colorTable, row, 0, data.names[row], color);
            setCell(stringTable, colorTable, row, 1, data.limits[row], color);
            setCell(stringTable, colorTable, row, 2, data.types[row], color);
            setCell(stringTable, colorTable, row, 3, data.kinds[row], color);
            setCell(stringTable, colorTable, row, 4, data.labels[row], color);
            setCell(stringTable, colorTable, row, 5, data.sources[row], color);
            setCell(stringTable, colorTable, row, 6, data.tags[row], color);
            setCell(stringTable, colorTable, row, 7, data.codes[row], color);
            setCell(stringTable, colorTable, row, 8, data.comments[row], color);

        }
    }

    public static void fillBasicRows(BasicRequest data, String[][] stringTable, int[][] colorTable) {
        // color, trendColors[1], is used only for the column 0 color set before the column loop;
        // every text cell gets the per-row color2 instead.
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {
            int color2;
            // The row color comes from comparing data.lowerLimits with data.minSellQuantities as floats. C greater gives
            // trendColors[0], C smaller gives trendColors[2], and equal values give Color.BLACK.
            // Example: C "10.50" and E "10.20" give trendColors[0]. Both values must parse as
            // numbers; Float.valueOf throws NumberFormatException on text such as "" or "--".
            if (Float.valueOf(data.lowerLimits[row]) * 1000.0F > Float.valueOf(data.minSellQuantities[row]) * 1000.0F) {
                color2 = ThemeColors.trendColors[0];
            } else if (Float.valueOf(data.lowerLimits[row]) * 1000.0F < Float.valueOf(data.minSellQuantities[row]) * 1000.0F) {
                color2 = ThemeColors.trendColors[2];
            } else {
                // Equal values, for example "10.20" and "10.2", parse to the same float and give
                // Color.BLACK, a fixed constant rather than a ThemeColors entry. "NaN" also
                // parses, and since every comparison with NaN is false it gives Color.BLACK too.
                // Both sides are multiplied by the same 1000.0F before each comparison.
                color2 = Color.BLACK;
            }

            // Only column 0's color is set here, not its text. The loop overwrites it with color2
            // whenever basicIndex[0] is a handled code, so it survives only when the first code
            // has no case; column 0 then keeps its old text in trendColors[1].
            colorTable[row][0] = color;

            // basicIndex is read inside the row loop, once per row. With an empty stringTable the
            // static field therefore keeps whatever an earlier call left there, whereas every
            // other index-driven method reads its index once before looping.
            basicIndex = ResourceHelper.getIntArray(2131230893);

            for (int i = 0; i < basicIndex.length; i++) {
                switch (basicIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.subCodes[row], color2);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.subNames[row], color2);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.subBuyStrategies[row], color2);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.subAvailableAmounts[row], color2);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.subMaxBuyAmounts[row], color2);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.subReferencePrices[row], color2);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.limitUpPrices[row], color2);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.limitDownPrices[row], color2);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.shareHashes[row], color2);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.creditRates[row], color2);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.rights[row], color2);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.withdrawLimits[row], color2);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.upperLimits[row], color2);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.lowerLimits[row], color2);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.maxBuyQuantities[row], color2);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.minSellQuantities[row], color2);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.types[row], color2);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.vipFlags[row], color2);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.ddAmounts[row], color2);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.dlAmounts[row], color2);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.ddDeposits[row], color2);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.dlDeposits[row], color2);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.limitDownFlags[row], color2);
                        break;

                    case 23:
                        // data.convertRights[row] is passed through String.valueOf before display, unlike the
                        // other columns of this method.
                        setCell(stringTable, colorTable, row, i, String.valueOf(data.convertRights[row]), color2);
                        break;
                }
            }
        }
    }

    public static void fillBalanceRows(BalanceResponse data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 25 read data.field9 to data.field34 in order, code n reading field n + 9. For
        // example, code 4 reads data.field13, and code 10 reads data.field19, the flag that picks
        // the row color, so that column shows the flag text itself.
        balanceIndex = ResourceHelper.getIntArray(2131230829);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < balanceIndex.length; i++) {
            	int color = 0;
                // The flag in data.field19 picks the color: "CR" gives signalColors[2], "QC" gives
                // signalColors[0], and anything else signalColors[1]. The color depends only on
                // the row, though it is worked out for every cell. data.field19[row] must not be null,
                // since equals is called on it.
                if (data.field19[row].equals("CR")) {
                    color = ThemeColors.signalColors[2];
                } else if (data.field19[row].equals("QC")) {
                    color = ThemeColors.signalColors[0];
                } else {
                    color = ThemeColors.signalColors[1];
                }

                switch (balanceIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.field9[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.field10[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.field11[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.field12[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.field13[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.field14[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.field15[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.field16[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.field17[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.field18[row], color);
                        break;

                    case 10:
                        // The flag text that chose the color is shown in that color, so "CR"
                        // appears in signalColors[2] and "QC" in signalColors[0].
                        setCell(stringTable, colorTable, row, i, data.field19[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.field20[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.field21[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.field22[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.field23[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.field24[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.field25[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.field26[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.field27[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.field28[row], color);
                        break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.field29[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.field30[row], color);
						break;

                    case 22:
						setCell(stringTable, colorTable, row, i, data.field31[row], color);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.field32[row], color);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.field33[row], color);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.field34[row], color);
						break;
                }
            }
        }
    }

    /**
     * Same field mapping as fillBalanceRows, read through balanceAltIndex. The data.field19 flag
     * becomes a sign, 1 for "CR", -1 for "QC" and 0 otherwise, and the color is trendColors[sign +
     * 1]. So "CR" gives entry 2, "QC" entry 0, and anything else, such as "" or "XX", entry 1.
     */
    public static void fillBalanceAltRows(BalanceResponse data, String[][] stringTable, int[][] colorTable) {
        balanceAltIndex = ResourceHelper.getIntArray(2131230823);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < balanceAltIndex.length; i++) {
                String flag = data.field19[row];
                int sign;
                // The literal is the receiver of equals, so a null flag falls through to sign 0
                // instead of throwing, whereas fillBalanceRows calls equals on the flag itself.
                // The match is exact and case-sensitive, so "cr" or " CR" gets sign 0.
                if ("CR".equals(flag)) {
                    sign = 1;
                } else if ("QC".equals(flag)) {
                    sign = -1;
                } else {
                    sign = 0;
                }
                int color = ThemeColors.trendColors[sign + 1];

                switch (balanceAltIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.field9[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.field10[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.field11[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.field12[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.field13[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.field14[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.field15[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.field16[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.field17[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.field18[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.field19[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.field20[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.field21[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.field22[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.field23[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.field24[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.field25[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.field26[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.field27[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.field28[row], color);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.field29[row], color);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.field30[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.field31[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.field32[row], color);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.field33[row], color);
                        break;

                    case 25:
                        setCell(stringTable, colorTable, row, i, data.field34[row], color);
                        break;
                }
            }
        }
    }

	public static void fillArrayRecordRows(ArrayRecord data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 28 read data.field14 to data.field42, code n reading field n + 14. For
        // example, code 5 reads data.field19 and code 28 reads data.field42. Every cell gets
        // trendColors[1], and every value goes in unchanged.
        arrayRecordIndex = ResourceHelper.getIntArray(2131230804);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < arrayRecordIndex.length; i++) {
                switch (arrayRecordIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.field14[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.field15[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.field16[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.field17[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.field18[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.field19[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.field20[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.field21[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.field22[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.field23[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.field24[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.field25[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.field26[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.field27[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.field28[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.field29[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.field30[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.field31[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.field32[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.field33[row], color);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.field34[row], color);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.field35[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.field36[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.field37[row], color);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.field38[row], color);
                        break;

                    case 25:
                        setCell(stringTable, colorTable, row, i, data.field39[row], color);
                        break;

                    case 26:
                        setCell(stringTable, colorTable, row, i, data.field40[row], color);
                        break;

                    case 27:
                    	setCell(stringTable, colorTable, row, i, data.field41[row], color);
                    	break;

                    case 28:
                    	setCell(stringTable, colorTable, row, i, data.field42[row], color);
                    	break;
                }
            }
        }
    }

	public static void fillArrayDetailRows(ArrayDetailData data, String[][] stringTable, int[][] colorTable) {
		// Codes 0 to 26 map to ArrayDetailData fields. data.orderNos drives the row color and is
		// also shown by code 12. Code 22 is the only code that alters a value, replacing an empty
		// data.bizFlags with "---".
		arrayDetailIndex = ResourceHelper.getIntArray(2131230883);

		for (int row = 0; row < stringTable.length; row++) {
			// There is one color per row, derived from data.orderNos and shared by every cell of the row,
			// computed once before the column loop.
			int color = ThemeColors.trendColors[JYBaseActivity.logCall(data.orderNos[row]) + 1];
			for (int i = 0; i < arrayDetailIndex.length; i++) {
				switch (arrayDetailIndex[i]) {
					case 0:
						setCell(stringTable, colorTable, row, i, data.stockCodes[row], color);
						break;

					case 1:
						setCell(stringTable, colorTable, row, i, data.stockNames[row], color);
						break;

					case 2:
						setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
						break;

					case 3:
						setCell(stringTable, colorTable, row, i, data.prices[row], color);
						break;

					case 4:
						setCell(stringTable, colorTable, row, i, data.quantities[row], color);
						break;

					case 5:
						setCell(stringTable, colorTable, row, i, data.amounts[row], color);
						break;

					case 6:
						setCell(stringTable, colorTable, row, i, data.dates[row], color);
						break;

					case 7:
						setCell(stringTable, colorTable, row, i, data.times[row], color);
						break;

					case 8:
						setCell(stringTable, colorTable, row, i, data.types[row], color);
						break;

					case 9:
						setCell(stringTable, colorTable, row, i, data.statuses[row], color);
						break;

					case 10:
						setCell(stringTable, colorTable, row, i, data.remarks[row], color);
						break;

					case 11:
						setCell(stringTable, colorTable, row, i, data.serialNos[row], color);
						break;

					case 12:
						// This column shows the same data.orderNos text that logCall received to
						// pick the row color.
						setCell(stringTable, colorTable, row, i, data.orderNos[row], color);
						break;

					case 13:
						setCell(stringTable, colorTable, row, i, data.fees[row], color);
						break;

					case 14:
						setCell(stringTable, colorTable, row, i, data.taxes[row], color);
						break;

					case 15:
						setCell(stringTable, colorTable, row, i, data.netAmounts[row], color);
						break;

					case 16:
						setCell(stringTable, colorTable, row, i, data.balances[row], color);
						break;

					case 17:
						setCell(stringTable, colorTable, row, i, data.cdbz[row], color);
						break;

					// Codes 18 and 19 read data.bizTypes and then data.bizNos, out of letter order.
					// fillArrayDetailAltRows maps the same codes the other way round (18 to
					// data.bizNos, 19 to data.bizTypes). An index array meant for one of these methods has to
					// follow that method's own mapping.
					case 18:
						setCell(stringTable, colorTable, row, i, data.bizTypes[row], color);
						break;

					case 19:
						setCell(stringTable, colorTable, row, i, data.bizNos[row], color);
						break;

					case 20:
						setCell(stringTable, colorTable, row, i, data.bizDates[row], color);
						break;

					case 21:
						setCell(stringTable, colorTable, row, i, data.bizTimes[row], color);
						break;

					case 22:
						// An empty data.bizFlags is shown as "---". Only the empty string is replaced,
						// and equals is called on the element, so it must not be null.
						setCell(stringTable, colorTable, row, i, data.bizFlags[row].equals("")?"---":data.bizFlags[row], color);
						break;

					case 23:
						setCell(stringTable, colorTable, row, i, data.bizExtras1[row], color);
						break;

					case 24:
						setCell(stringTable, colorTable, row, i, data.bizExtras2[row], color);
						break;

					case 25:
						setCell(stringTable, colorTable, row, i, data.bizExtras3[row], color);
						break;

					case 26:
						setCell(stringTable, colorTable, row, i, data.bizExtras4[row], color);
						break;
				}
			}
		}
	}

	public static void fillArrayDetailAltRows(ArrayDetailData data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 26 are handled through arrayDetailAltIndex, with color, trendColors[1], fixed
        // before the loops. Code 22 shows data.bizFlags as received, so an empty flag stays an
        // empty cell and a null element is stored without an exception, unlike
        // fillArrayDetailRows, which calls equals on it.
        arrayDetailAltIndex = ResourceHelper.getIntArray(2131230809);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < arrayDetailAltIndex.length; i++) {
                // Only column code 13 (data.fees) uses the color derived from data.orderNos; every other
                // column uses trendColors[1].
                int color2 = ThemeColors.trendColors[JYBaseActivity.logCall(data.orderNos[row]) + 1];

                switch (arrayDetailAltIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.stockCodes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.stockNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.prices[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.quantities[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.amounts[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.dates[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.times[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.types[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.remarks[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.serialNos[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.orderNos[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.fees[row], color2);
                        break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.taxes[row], color);
						break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.netAmounts[row], color);
                        break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.balances[row], color);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.cdbz[row], color);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.bizNos[row], color);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.bizTypes[row], color);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.bizDates[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.bizTimes[row], color);
						break;

                    case 22:
						setCell(stringTable, colorTable, row, i, data.bizFlags[row], color);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.bizExtras1[row], color);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.bizExtras2[row], color);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.bizExtras3[row], color);
						break;

                    case 26:
						setCell(stringTable, colorTable, row, i, data.bizExtras4[row], color);
						break;
                }
            }
        }
    }

    public static void fillExtendedListRows(ExtendedListData data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 19 map to ExtendedListData fields, all in trendColors[1], and values go in
        // unchanged. extendedListIndex is loaded from its own resource on each call, like the
        // other index arrays.
        extendedListIndex = ResourceHelper.getIntArray(2131230899);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < extendedListIndex.length; i++) {
                switch (extendedListIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.stockCodes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.stockNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.marketCodes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.industries[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.prices[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.volumes[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.amounts[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.buyCodes[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.sellCodes[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.priceSteps[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.lotSizes[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.tradeTypes[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.remarks[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.tags[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.extraAs[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.extraBs[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.extraCs[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.extraDs[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.extraEs[row], color);
                        break;
                }
            }
        }
    }

    public static void fillIndexedRecordRows(IndexedRecord data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 29 read data.field10 to data.field39, code n reading field n + 10. Only code
        // 11, data.field21, gets a color of its own from the sign of its text, and only it may be
        // rewritten in place; every other cell uses trendColors[1].
        indexedRecordIndex = ResourceHelper.getIntArray(2131230887);

        int color = ThemeColors.trendColors[1];
        // valueColor is declared outside both loops but is set back to color at the start of code
        // 11 each time, so one row's red or green never carries into the next row.
        int valueColor = 0;
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < indexedRecordIndex.length; i++) {
                switch (indexedRecordIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.field10[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.field11[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.field12[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.field13[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.field14[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.field15[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.field16[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.field17[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.field18[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.field19[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.field20[row], color);
                        break;

                    case 11: {
                        // Signed value: red when positive, green when negative
                        valueColor = color;
                        int dotIndex = data.field21[row].indexOf(".");
                        // A value such as ".5" is rewritten in place to "0.5", so the caller's
                        // data.field21 holds the padded text afterwards. The integer part parsed below
                        // is then "0" rather than empty.
                        if (dotIndex == 0) {
                            data.field21[row] = "0" + data.field21[row];
                            dotIndex = 1;
                        }

                        // Plain integers: "-7" is green, "7" is red, "0" sets nothing. Only this
                        // block colors a value without a dot. data.field21[row] must be non-empty, since
                        // charAt(0) throws on an empty string.
                        if (dotIndex < 0) {
                            if (data.field21[row].charAt(0) == '-') {
                                valueColor = Color.GREEN;
                            } else if (Character.isDigit(data.field21[row].charAt(0)) && Integer.parseInt(data.field21[row]) != 0) {
                                valueColor = Color.RED;
                            }
                        }

                        // As in fillStockBlockRows, the minus test runs again here and is the only
                        // sign check for dotted values, so "-1.5" is green. A dotted value is red
                        // when either part parses above zero, for example "3.00" or "0.25", while
                        // "0.00" keeps color.
                        if (data.field21[row].charAt(0) == '-') {
                            valueColor = Color.GREEN;
                        } else if (dotIndex > 0) {
                            // The part before the dot must always parse as an int, and when it is
                            // 0 the part after it must parse too, so "0." or "0.5%" throws
                            // NumberFormatException. "1." is red, because the first parse already
                            // succeeds.
                            if ((Integer.parseInt(data.field21[row].substring(0, dotIndex)) > 0) || (Integer.parseInt(data.field21[row].substring(dotIndex + 1)) > 0)) {
                                valueColor = Color.RED;
                            }
                        }
                        // The cell shows the text after any padding, for example "0.5" for an
                        // original ".5", in valueColor rather than the shared color.
                        setCell(stringTable, colorTable, row, i, data.field21[row], valueColor);
                        break;
                    }

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.field22[row], color);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.field23[row], color);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.field24[row], color);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.field25[row], color);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.field26[row], color);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.field27[row], color);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.field28[row], color);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.field29[row], color);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.field30[row], color);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.field31[row], color);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.field32[row], color);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.field33[row], color);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.field34[row], color);
                        break;

                    case 25:
                        setCell(stringTable, colorTable, row, i, data.field35[row], color);
                        break;

                    case 26:
                        setCell(stringTable, colorTable, row, i, data.field36[row], color);
                        break;

                    case 27:
                        setCell(stringTable, colorTable, row, i, data.field37[row], color);
                        break;

                    case 28:
                        setCell(stringTable, colorTable, row, i, data.field38[row], color);
                        break;

                    case 29:
                        setCell(stringTable, colorTable, row, i, data.field39[row], color);
                        break;
                }
            }
        }
    }

    public static void fillBsRows(BsPayload data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 12 map to BsPayload fields, all in trendColors[1]. fillBsAltRows has the same
        // switch and differs only in its index resource. The two tables can therefore order or
        // drop columns independently while showing the same field for each code.
        bsIndex = ResourceHelper.getIntArray(2131230889);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < bsIndex.length; i++) {
                switch (bsIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.orderN2[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.names[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.kinds[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.marks[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.titlesS2[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.types[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.sources[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.prices[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.dates[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.comments[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.owners[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    public static void fillBsAltRows(BsPayload data, String[][] stringTable, int[][] colorTable) {
        // bsAltIndex is read from its own resource. The switch matches fillBsRows case for case,
        // so an edit to the code-to-field mapping keeps the two methods alike only when it is made
        // in both.
        bsAltIndex = ResourceHelper.getIntArray(2131230891);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < bsAltIndex.length; i++) {
                switch (bsAltIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.orderN2[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.names[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.kinds[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.marks[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.titlesS2[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.types[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.sources[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.prices[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.dates[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.comments[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.owners[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    public static void fillBuRows(BuPayload data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 26 are handled, all in trendColors[1]. Codes 0 to 2 read data.orderL2,
        // data.titlesM and data.orderN2, and from code 3 the fields run data.codes, data.kinds,
        // data.labels, data.marks and onward. The same code number therefore picks different
        // fields here than in fillBsRows; code 3, for example, is data.codes here and data.kinds
        // there.
        buIndex = ResourceHelper.getIntArray(2131230831);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < buIndex.length; i++) {
                switch (buIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.orderL2[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.titlesM[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.orderN2[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.kinds[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.labels[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.marks[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.titlesS2[row], color);
                        break;

					case 8:
						setCell(stringTable, colorTable, row, i, data.types[row], color);
						break;

                    case 9:
						setCell(stringTable, colorTable, row, i, data.sources[row], color);
						break;

                    case 10:
						setCell(stringTable, colorTable, row, i, data.prices[row], color);
						break;

                    case 11:
						setCell(stringTable, colorTable, row, i, data.dates[row], color);
						break;

                    case 12:
						setCell(stringTable, colorTable, row, i, data.comments[row], color);
						break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.owners[row], color);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.extras[row], color);
						break;

                    case 15:
						setCell(stringTable, colorTable, row, i, data.units[row], color);
						break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.rates[row], color);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.totals[row], color);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.limits[row], color);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.ratios[row], color);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.shares[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.weights[row], color);
						break;

                    case 22:
						setCell(stringTable, colorTable, row, i, data.scores[row], color);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.tips[row], color);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.hints[row], color);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.tokens[row], color);
						break;

					case 26:
						setCell(stringTable, colorTable, row, i, data.aliases[row], color);
						break;

                }
            }
        }
    }

    public static void fillBwRows(BwPayload data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 11 are handled, all in trendColors[1]. Codes 0 to 5 read data.titlesI through
        // data.orderN2, and codes 6 to 11 read data.codes, data.kinds, data.labels, data.marks,
        // data.titlesS2 and data.extras.
        bwIndex = ResourceHelper.getIntArray(2131230835);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < bwIndex.length; i++) {
                switch (bwIndex[i]) {

                    case 0:
                        setCell(stringTable, colorTable, row, i, data.titlesI[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.orderJ2[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.titlesK[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.orderL2[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.titlesM[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.orderN2[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.kinds[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.labels[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.marks[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.titlesS2[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.extras[row], color);
                        break;
                }
            }
        }
    }

    public static void fillContractRows(ContractData data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 26 map to ContractData fields. The row color comes from data.newRates, which
        // code 12 also shows, so the rate column and the row color come from the same text. Code
        // 22 is the only code that alters a value.
        contractIndex = ResourceHelper.getIntArray(2131230879);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < contractIndex.length; i++) {
                // All cells of the row share the color derived from data.newRates, shifted by one to
                // index trendColors.
                int color2 = ThemeColors.trendColors[JYBaseActivity.logCall(data.newRates[row]) + 1];

                switch (contractIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.contractIds[row], color2);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.contractNames[row], color2);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.loanDates[row], color2);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color2);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.balances[row], color2);
                        break;

                    case 5:
						setCell(stringTable, colorTable, row, i, data.repayKindOrders[row], color2);
						break;

                    case 6:
						setCell(stringTable, colorTable, row, i, data.repayForms[row], color2);
						break;

                    case 7:
						setCell(stringTable, colorTable, row, i, data.repayDates[row], color2);
						break;

                    case 8:
						setCell(stringTable, colorTable, row, i, data.contractStates[row], color2);
						break;

                    case 9:
						setCell(stringTable, colorTable, row, i, data.repayPlanDates[row], color2);
						break;

                    case 10:
						setCell(stringTable, colorTable, row, i, data.repayStockAmounts[row], color2);
						break;

                    case 11:
						setCell(stringTable, colorTable, row, i, data.repayStates[row], color2);
						break;

                    case 12:
						setCell(stringTable, colorTable, row, i, data.newRates[row], color2);
						break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.marginTradeTypes[row], color2);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.contractTagNumbers[row], color2);
						break;

                    case 15:
						setCell(stringTable, colorTable, row, i, data.extendDates[row], color2);
						break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.canRepayBalances[row], color2);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.actualRepayKinds[row], color2);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.actualRepayForms[row], color2);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.actualRepayDates[row], color2);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.collateralCodes[row], color2);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.collateralNames[row], color2);
						break;

                    case 22:
						// An empty data.collateralStates is shown as "---". equals is called on the element, so
						// it must not be null.
						setCell(stringTable, colorTable, row, i, data.collateralStates[row].equals("")?"---":data.collateralStates[row], color2);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.globalInterestRates[row], color2);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.financingBalances[row], color2);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.repayExtends[row], color2);
						break;

                    case 26:
						setCell(stringTable, colorTable, row, i, data.dealIds[row], color2);
						break;
                }
            }
        }
    }

    public static void fillContractDetailRows(ContractData data, String[][] stringTable, int[][] colorTable) {
        // contractDetailIndex comes from its own resource. equals is called on
        // data.collateralStates at code 22, so a null element must not reach that code here
        // either.
        contractDetailIndex = ResourceHelper.getIntArray(2131230895);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < contractDetailIndex.length; i++) {
                // This method is the same as fillContractRows except for the index array it reads,
                // including the color from data.newRates and the "---" for an empty data.collateralStates.
                int color2 = ThemeColors.trendColors[JYBaseActivity.logCall(data.newRates[row]) + 1];

                switch (contractDetailIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.contractIds[row], color2);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.contractNames[row], color2);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.loanDates[row], color2);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color2);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.balances[row], color2);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.repayKindOrders[row], color2);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.repayForms[row], color2);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.repayDates[row], color2);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.contractStates[row], color2);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.repayPlanDates[row], color2);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.repayStockAmounts[row], color2);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.repayStates[row], color2);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.newRates[row], color2);
                        break;

                    case 13:
                        setCell(stringTable, colorTable, row, i, data.marginTradeTypes[row], color2);
                        break;

                    case 14:
                        setCell(stringTable, colorTable, row, i, data.contractTagNumbers[row], color2);
                        break;

                    case 15:
                        setCell(stringTable, colorTable, row, i, data.extendDates[row], color2);
                        break;

                    case 16:
                        setCell(stringTable, colorTable, row, i, data.canRepayBalances[row], color2);
                        break;

                    case 17:
                        setCell(stringTable, colorTable, row, i, data.actualRepayKinds[row], color2);
                        break;

                    case 18:
                        setCell(stringTable, colorTable, row, i, data.actualRepayForms[row], color2);
                        break;

                    case 19:
                        setCell(stringTable, colorTable, row, i, data.actualRepayDates[row], color2);
                        break;

                    case 20:
                        setCell(stringTable, colorTable, row, i, data.collateralCodes[row], color2);
                        break;

                    case 21:
                        setCell(stringTable, colorTable, row, i, data.collateralNames[row], color2);
                        break;

                    case 22:
                        setCell(stringTable, colorTable, row, i, data.collateralStates[row].equals("")?"---":data.collateralStates[row], color2);
                        break;

                    case 23:
                        setCell(stringTable, colorTable, row, i, data.globalInterestRates[row], color2);
                        break;

                    case 24:
                        setCell(stringTable, colorTable, row, i, data.financingBalances[row], color2);
                        break;

                    case 25:
                        setCell(stringTable, colorTable, row, i, data.repayExtends[row], color2);
                        break;

                    case 26:
                        setCell(stringTable, colorTable, row, i, data.dealIds[row], color2);
                        break;
                }
            }
        }
    }

    public static void fillContractColumnRows(ContractData data, String[][] stringTable, int[][] colorTable) {
        // A null data.collateralStates element is stored here as the cell text without an
        // exception, since no method is called on it, while fillContractRows and
        // fillContractDetailRows throw at code 22 for such an element.
        contractColumnIndex = ResourceHelper.getIntArray(2131230796);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < contractColumnIndex.length; i++) {
                // This method has the same field mapping and row color as fillContractRows, but
                // data.collateralStates is shown as received with no "---" substitution.
                int color2 = ThemeColors.trendColors[JYBaseActivity.logCall(data.newRates[row]) + 1];

                switch (contractColumnIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.contractIds[row], color2);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.contractNames[row], color2);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.loanDates[row], color2);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color2);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.balances[row], color2);
                        break;

                    case 5:
						setCell(stringTable, colorTable, row, i, data.repayKindOrders[row], color2);
						break;

                    case 6:
						setCell(stringTable, colorTable, row, i, data.repayForms[row], color2);
						break;

                    case 7:
						setCell(stringTable, colorTable, row, i, data.repayDates[row], color2);
						break;

                    case 8:
						setCell(stringTable, colorTable, row, i, data.contractStates[row], color2);
						break;

                    case 9:
						setCell(stringTable, colorTable, row, i, data.repayPlanDates[row], color2);
						break;

                    case 10:
						setCell(stringTable, colorTable, row, i, data.repayStockAmounts[row], color2);
						break;

                    case 11:
						setCell(stringTable, colorTable, row, i, data.repayStates[row], color2);
						break;

                    case 12:
						setCell(stringTable, colorTable, row, i, data.newRates[row], color2);
						break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.marginTradeTypes[row], color2);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.contractTagNumbers[row], color2);
						break;

                    case 15:
						setCell(stringTable, colorTable, row, i, data.extendDates[row], color2);
						break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.canRepayBalances[row], color2);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.actualRepayKinds[row], color2);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.actualRepayForms[row], color2);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.actualRepayDates[row], color2);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.collateralCodes[row], color2);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.collateralNames[row], color2);
						break;

                    case 22:
						// An empty data.collateralStates stays empty here, unlike in fillContractRows and
						// fillContractDetailRows.
						setCell(stringTable, colorTable, row, i, data.collateralStates[row], color2);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.globalInterestRates[row], color2);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.financingBalances[row], color2);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.repayExtends[row], color2);
						break;

                    case 26:
						setCell(stringTable, colorTable, row, i, data.dealIds[row], color2);
						break;
                }
            }
        }
    }

    public static void fillContractExtraRows(ContractData data, String[][] stringTable, int[][] colorTable) {
        // color, trendColors[1], is fixed once before the loops. As in fillContractColumnRows,
        // code 22 shows data.collateralStates as received, so an empty element stays an empty
        // cell.
        contractExtraIndex = ResourceHelper.getIntArray(2131230817);
        int color = ThemeColors.trendColors[1];

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < contractExtraIndex.length; i++) {
                // Only column code 13 (data.marginTradeTypes) uses the color derived from data.newRates; every other
                // column keeps trendColors[1].
                int color2 = ThemeColors.trendColors[JYBaseActivity.logCall(data.newRates[row]) + 1];

                switch (contractExtraIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.contractIds[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.contractNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.loanDates[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.statuses[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.balances[row], color);
                        break;

                    case 5:
						setCell(stringTable, colorTable, row, i, data.repayKindOrders[row], color);
						break;

                    case 6:
						setCell(stringTable, colorTable, row, i, data.repayForms[row], color);
						break;

                    case 7:
						setCell(stringTable, colorTable, row, i, data.repayDates[row], color);
						break;

                    case 8:
						setCell(stringTable, colorTable, row, i, data.contractStates[row], color);
						break;

                    case 9:
						setCell(stringTable, colorTable, row, i, data.repayPlanDates[row], color);
						break;

                    case 10:
						setCell(stringTable, colorTable, row, i, data.repayStockAmounts[row], color);
						break;

                    case 11:
						setCell(stringTable, colorTable, row, i, data.repayStates[row], color);
						break;

                    case 12:
						setCell(stringTable, colorTable, row, i, data.newRates[row], color);
						break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.marginTradeTypes[row], color2);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.contractTagNumbers[row], color);
						break;

                    case 15:
						setCell(stringTable, colorTable, row, i, data.extendDates[row], color);
						break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.canRepayBalances[row], color);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.actualRepayKinds[row], color);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.actualRepayForms[row], color);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.actualRepayDates[row], color);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.collateralCodes[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.collateralNames[row], color);
						break;

                    case 22:
						setCell(stringTable, colorTable, row, i, data.collateralStates[row], color);
						break;

                    case 23:
						setCell(stringTable, colorTable, row, i, data.globalInterestRates[row], color);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.financingBalances[row], color);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.repayExtends[row], color);
						break;

                    case 26:
						setCell(stringTable, colorTable, row, i, data.dealIds[row], color);
						break;
                }
            }
        }
    }

    public static void fillCategoryRows(CategoryListPacket data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 3 read data.ids, data.codes, data.names and data.descriptions, all in
        // trendColors[1], and any other code leaves its column as it was. Each row needs at least
        // categoryIndex.length columns.
        categoryIndex = ResourceHelper.getIntArray(2131230897);

        int color = ThemeColors.trendColors[1];
        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < categoryIndex.length; i++) {
                switch (categoryIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.ids[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.names[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.descriptions[row], color);
                        break;
                }
            }
        }
    }

    public static void fillExchangeRows(ExchangeData data, String[][] stringTable, int[][] colorTable) {
        // Codes 0 to 25 map to ExchangeData fields. Code 13 shows data.allotmentNumbers, the text
        // the row color is derived from, and code 23 is the only code that alters a value.
        exchangeIndex = ResourceHelper.getIntArray(2131230881);

        for (int row = 0; row < stringTable.length; row++) {
            for (int i = 0; i < exchangeIndex.length; i++) {
                // All cells of the row share the color derived from data.allotmentNumbers, shifted by one to
                // index trendColors.
                int color = ThemeColors.trendColors[JYBaseActivity.logCall(data.allotmentNumbers[row]) + 1];

                switch (exchangeIndex[i]) {
                    case 0:
                        setCell(stringTable, colorTable, row, i, data.exchangeTypes[row], color);
                        break;

                    case 1:
                        setCell(stringTable, colorTable, row, i, data.exchangeTypeNames[row], color);
                        break;

                    case 2:
                        setCell(stringTable, colorTable, row, i, data.codeEncodings[row], color);
                        break;

                    case 3:
                        setCell(stringTable, colorTable, row, i, data.exchangeSigns[row], color);
                        break;

                    case 4:
                        setCell(stringTable, colorTable, row, i, data.codes[row], color);
                        break;

                    case 5:
                        setCell(stringTable, colorTable, row, i, data.codeFlags[row], color);
                        break;

                    case 6:
                        setCell(stringTable, colorTable, row, i, data.productCodes[row], color);
                        break;

                    case 7:
                        setCell(stringTable, colorTable, row, i, data.codeGroupFlags[row], color);
                        break;

                    case 8:
                        setCell(stringTable, colorTable, row, i, data.contractFlags[row], color);
                        break;

                    case 9:
                        setCell(stringTable, colorTable, row, i, data.blockCodes[row], color);
                        break;

                    case 10:
                        setCell(stringTable, colorTable, row, i, data.latestBoards[row], color);
                        break;

                    case 11:
                        setCell(stringTable, colorTable, row, i, data.separateLengths[row], color);
                        break;

                    case 12:
                        setCell(stringTable, colorTable, row, i, data.closingLineOrders[row], color);
                        break;

                    case 13:
						setCell(stringTable, colorTable, row, i, data.allotmentNumbers[row], color);
						break;

                    case 14:
						setCell(stringTable, colorTable, row, i, data.instructionCodes[row], color);
						break;

                    case 15:
						setCell(stringTable, colorTable, row, i, data.splitRatios[row], color);
						break;

                    case 16:
						setCell(stringTable, colorTable, row, i, data.minBuyQuantities[row], color);
						break;

                    case 17:
						setCell(stringTable, colorTable, row, i, data.initDates[row], color);
						break;

                    case 18:
						setCell(stringTable, colorTable, row, i, data.backDates[row], color);
						break;

                    case 19:
						setCell(stringTable, colorTable, row, i, data.maxBuyNumbers[row], color);
						break;

                    case 20:
						setCell(stringTable, colorTable, row, i, data.securityLevels[row], color);
						break;

                    case 21:
						setCell(stringTable, colorTable, row, i, data.startDates[row], color);
						break;

                    case 22:
						setCell(stringTable, colorTable, row, i, data.kwPrices[row], color);
						break;

                    case 23:
						// An empty data.kwTypes is shown as "---". equals is called on the element, so
						// it must not be null.
						setCell(stringTable, colorTable, row, i, data.kwTypes[row].equals("")?"---":data.kwTypes[row], color);
						break;

                    case 24:
						setCell(stringTable, colorTable, row, i, data.extendInfos[row], color);
						break;

                    case 25:
						setCell(stringTable, colorTable, row, i, data.memos[row], color);
						break;
                }
            }
        }
    }
}
