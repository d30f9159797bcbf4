/*
 * Fills caller-supplied text and color grids from a quote packet, with one row per entry and one
 * column per id in the resource list default_quote_columns. For each row, a switch on the column
 * id picks a packet field, formats it (mostly through Decimal) and picks a color. Most columns use
 * the row's change color, from the latest price against the previous close. Reference-style fields
 * use a plain color, and a few price fields compare their own value with the previous close. Names
 * and codes are also copied into a static 2-row cells table that swapCells can reorder.
 */
package com.fennovik.android.phone.table;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ThemeColors;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.number.DecimalMath;
import com.fennovik.common.packet.AuthRequestInfo;

public final class QuoteTableBuilder {
	/**
	 * Reloaded from resources on each fillTable call; entry j is the column id that fills grid
	 * column j.
	 */
	public static int[] columnIds;// 列头id
	public static String[] titles;// 列头标题

	/**
	 * getColumnFlags returns this same array, so writes through that reference change it for every
	 * later caller.
	 */
	private static byte columnFlags[] = { 0, 5, 8, 16, 0, 0, 2, 6, 7, 15, 3, 4,
			11, 10 };
	// 股票名称与代码
	private static String[][] cells;

	/**
	 * Moves the entry at a to position b by adjacent swaps, keeping the name row and code row
	 * aligned. Example: names [X,Y,Z] with swapCells(2,0) become [Z,X,Y]. fillTable must have
	 * built cells first.
	 */
	public final static void swapCells(int a, int b) {
		if (a < b) {
			while (a < b) {
				String temp = cells[0][a];
				cells[0][a] = cells[0][a + 1];
				cells[0][a + 1] = temp;

				temp = cells[1][a];
				cells[1][a] = cells[1][a + 1];
				cells[1][a + 1] = temp;
				a++;
			}
		} else if (a > b) {
			while (a > b) {
				String temp = cells[0][a];
				cells[0][a] = cells[0][a - 1];
				cells[0][a - 1] = temp;

				temp = cells[1][a];
				cells[1][a] = cells[1][a - 1];
				cells[1][a - 1] = temp;
				a--;
			}
		}
	}

	/**
	 * Rows run over cellContent.length, which must not exceed packet3778.count. cellContent and
	 * cellColor need matching shapes, and every content row needs at least 17 columns because
	 * indexes 15 and 16 are always written.
	 */
	public static void fillTable(AuthRequestInfo packet3778,
			String[][] cellContent, int[][] cellColor) {
		columnIds = ResourceHelper.getIntArray(R.array.default_quote_columns);
		// Sized by the packet count and replaced on every call, so any earlier swapCells
		// reordering is lost.
		cells = new String[2][packet3778.count];
		int colorChange;
		// Plain color for reference values, and for price columns whose row has a nonzero status
		// flag.
		int colorFommability = ThemeColors.plainColors[1];
		Decimal lastClose;
		for (int i = 0; i < cellContent.length; ++i) {
			cells[0][i] = packet3778.stockNames[i];// 股票名字
			cells[1][i] = packet3778.stockCodes[i];// 股票代码
			lastClose = new Decimal(packet3778.prevClosePrices[i]);// 昨收盘
			// The comparison result is shifted by one to index quoteColors, so -1, 0 or 1 picks
			// entry 0, 1 or 2.
			colorChange = ThemeColors.quoteColors[DecimalMath
					.compareDecimals(new Decimal(packet3778.latestPrices[i]), lastClose) + 1];
			// Written before the column loop, so a configured column that lands at position 15 or
			// 16 overwrites these raw values.
			cellContent[i][15] = String.valueOf(packet3778.column0Values[i]);
			cellContent[i][16] = String.valueOf(packet3778.column1Values[i]);
			// A nonzero status flag turns several price columns plain and makes column 37 show
			// "---".
			byte bStatus = packet3778.statusFlags[i];
			for (int j = 0; j < columnIds.length; j++) {
				int columnId = columnIds[j];
				// An id with no case leaves that grid cell untouched, keeping whatever the caller
				// put there.
				switch (columnId) {
				case 0:
					setCell(cellContent, cellColor, i, j, String
							.valueOf(packet3778.column0Values[i]), colorChange);
					break;
				case 1:
					setCell(cellContent, cellColor, i, j, String
							.valueOf(packet3778.column1Values[i]), colorChange);
					break;
				case 2:
					setCell(cellContent, cellColor, i, j, packet3778.stockCodes[i],
							colorChange);
					break;
				case 3:
					setCell(cellContent, cellColor, i, j, packet3778.stockNames[i],
							colorChange);
					break;
				case 4:
					// Previous close, the reference for every comparison, is always plain-colored.
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.prevClosePrices[i]).toString(), colorFommability);
					break;
				case 5:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column5Values[i]).toString(), colorChange);
					break;
				case 6:
					// Columns 6, 7, 8, 16 and 26 compare their own value, not the latest price,
					// with the previous close, unless the status flag is set.
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column6Values[i]).toString(),
							bStatus != 0 ? colorFommability
									: ThemeColors.quoteColors[DecimalMath
											.compareDecimals(new Decimal(
													packet3778.column6Values[i]),
													lastClose) + 1]);
					break;
				case 7:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column7Values[i]).toString(),
							bStatus != 0 ? colorFommability
									: ThemeColors.quoteColors[DecimalMath
											.compareDecimals(new Decimal(
													packet3778.column7Values[i]),
													lastClose) + 1]);
					break;
				case 8:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column8Values[i]).toString(),
							bStatus != 0 ? colorFommability
									: ThemeColors.quoteColors[DecimalMath
											.compareDecimals(new Decimal(
													packet3778.column8Values[i]),
													lastClose) + 1]);
					break;
				case 9:
					// Latest price takes the row color, or the plain color when the status flag is
					// set.
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.latestPrices[i]).toString(), bStatus != 0 ? colorFommability
							: colorChange);
					break;
				case 10:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column10Values[i]).toString(), colorFommability);
					break;
				case 11:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column11Values[i]).toString(), colorFommability);
					break;
				case 12:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column12Values[i]).toString(), colorFommability);
					break;
				case 13:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column13Values[i]).toString(), colorChange);
					break;
				case 14:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column14Values[i]).toString(), colorChange);
					break;
				case 15:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column15Values[i]).toString(), colorChange);
					break;
				case 16:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column16Values[i]).toString(),
							bStatus != 0 ? colorFommability
									: ThemeColors.quoteColors[DecimalMath
											.compareDecimals(new Decimal(
													packet3778.column16Values[i]),
													lastClose) + 1]);
					break;
				case 17:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column17Values[i]).toString(), colorChange);
					break;
				case 18:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column18Values[i]).toString(), colorChange);
					break;
				case 19:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column19Values[i]).toString(), colorChange);
					break;
				case 20:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column20Values[i]).toString(), colorChange);
					break;
				case 21:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column21Values[i]).toString(), colorChange);
					break;
				case 22:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column22Values[i]).toString(), colorChange);
					break;
				case 23:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column23Values[i]).toString(), colorChange);
					break;
				case 24:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column24Values[i]).toString(), colorChange);
					break;
				case 25:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column25Values[i]).toString(), colorChange);
					break;
				case 26:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column26Values[i]).toString(),
							bStatus != 0 ? colorFommability
									: ThemeColors.quoteColors[DecimalMath
											.compareDecimals(new Decimal(
													packet3778.column26Values[i]),
													lastClose) + 1]);
					break;
				case 27:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column27Values[i]).toString(), colorChange);
					break;
				case 28:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column28Values[i]).toString(), colorChange);
					break;
				case 29:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column29Values[i]).toString(), colorChange);
					break;
				case 30:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column30Values[i]).toString(), colorChange);
					break;
				case 31:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column31Values[i]).toString(), colorChange);
					break;
				case 32:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column32Values[i]).toString(), colorChange);
					break;
				case 33:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column33Values[i]).toString(), colorChange);
					break;
				case 34:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column34Values[i]).toString(), colorChange);
					break;
				case 35:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column35Values[i]).toString(), colorChange);
					break;
				case 36:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.priceChanges[i]).toString(),
							bStatus != 0 ? colorFommability : colorChange);
					break;
				case 37:
					// Percent change gets a "%" suffix; with a nonzero status flag it shows "---"
					// in the plain color instead.
					setCell(cellContent, cellColor, i, j, bStatus != 0 ? "---"
							: (new Decimal(packet3778.changePercents[i])
									.toStringWithSuffix("%")),
							bStatus != 0 ? colorFommability : colorChange);
					break;
				case 38:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column38Values[i]).toString(), colorChange);
					break;
				case 39:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column39Values[i]).toString(), colorChange);
					break;
				case 40:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column40Values[i]).toString(), colorChange);
					break;
				case 41:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column41Values[i]).toString(), colorChange);
					break;
				case 42:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column42Values[i]).toString(), colorChange);
					break;
				case 43:
					// Shows the status flag byte itself, formatted through Decimal.
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.statusFlags[i]).toString(), colorChange);
					break;
				case 44:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column44Values[i]).toString(), colorFommability);
					break;
				case 45:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column45Values[i]).toString(), colorFommability);
					break;
				case 46:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column46Values[i]).toString(), colorChange);
					break;
				case 47:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column47Values[i]).toString(), colorChange);
					break;
				case 48:
					// Columns 48 and 50, like 2 and 3, copy packet strings as they are, without
					// Decimal formatting.
					setCell(cellContent, cellColor, i, j, packet3778.column48Values[i],
							colorChange);
					break;
				case 49:
					setCell(cellContent, cellColor, i, j, new Decimal(
							packet3778.column49Values[i]).toString().toString(),
							colorChange);
					break;
				case 50:
					setCell(cellContent, cellColor, i, j, packet3778.column50Values[i],
							colorChange);
					break;
				}
			}
		}
	}

	/**
	 * Writes text and color at the same row and column so the two grids stay aligned.
	 */
	private final static void setCell(String[][] cells, int[][] cellColor,
			int row, int col, String text, int color) {
		cells[row][col] = text;
		cellColor[row][col] = color;
	}

	/**
	 * Reloads the column titles from resources, stores them in titles and returns that same array.
	 */
	public static String[] loadTitles() {
		return titles = ResourceHelper.getStringArray(R.array.default_quote_column_names);
	}

	/**
	 * @return the columnFlags
	 */
	public static byte[] getColumnFlags() {
		return columnFlags;
	}

	/**
	 * @return the cells
	 */
	public final static String[][] getCells() {
		return cells;
	}
}
