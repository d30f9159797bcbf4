/*
 * Turns a tap on a child row of the SAG expandable list into a page launch. For groups 0 to 8 it
 * reads the matching section field of SAGActivity. If that section is null, it shows a no-data
 * toast. Otherwise it copies the row's stock code, name, market id and stock type into the static
 * ExtraBundle, sets HQ_FROM to 4 and calls openPage. Group 0 opens page 111 and the other groups
 * open page 110.
 */
package com.fennovik.android.phone.zhpm.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.view.View;
import android.widget.ExpandableListView;

import custom.android.util.ToastUtil;

final class SagChildClickListener implements ExpandableListView.OnChildClickListener
{
	/**
	 * This activity supplies the section0 to section8 data and openPage; it is set once in the
	 * constructor.
	 */
	final SAGActivity activity;

	SagChildClickListener(SAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view,
			int groupPosition, int childPosition, long id)
	{
		// Code and name start as null and are only assigned inside a branch whose section is
		// loaded.
		String stockcode = null;
		String stockname = null;
		// These hold the parsed short values widened to int; they are narrowed back with a cast
		// when stored in the bundle.
		int marketid;
		int stocktype;
		// Each branch handles one group index; any index outside 0 to 8 skips every branch and
		// only returns false.
		if (groupPosition == 0) { // section0
			// A section that has not arrived yet is null; the toast replaces navigation, and the
			// bundle keeps whatever an earlier tap stored.
			if (activity.section0 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				// childPosition indexes the section's parallel arrays directly, so it must be
				// below each array's length or an ArrayIndexOutOfBoundsException is thrown.
				stockcode = activity.section0.stockCodes[childPosition];
				stockname = activity.section0.stockNames[childPosition];
				// The element is turned into text and parsed as a short, so it must read as a
				// whole number from -32768 to 32767; for example, a market id of 1 becomes the
				// string 1 and then 1, while non-numeric text throws NumberFormatException.
				marketid = Short.valueOf(String.valueOf(activity.section0.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section0.stockTypes[childPosition]));

				// ExtraBundle is a static bundle, so these puts overwrite the keys left by any
				// earlier tap before the bundle is passed to openPage.
				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				// HQ_FROM is set to 4 in every branch.
				ExtraBundle.putInt("HQ_FROM", 4);
				// Group 0 is the only branch that opens page 111; the other eight groups open page
				// 110 with the same bundle keys.
				activity.openPage(111, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 1) { // section1
			// This branch and each one after it repeat the group 0 steps with their own field,
			// section1 through section8 for groups 1 through 8.
			if (activity.section1 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section1.stockCodes[childPosition];
				stockname = activity.section1.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section1.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section1.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 2) { // section2
			if (activity.section2 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section2.stockCodes[childPosition];
				stockname = activity.section2.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section2.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section2.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 3) { // section3
			if (activity.section3 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section3.stockCodes[childPosition];
				stockname = activity.section3.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section3.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section3.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 4) { // section4
			if (activity.section4 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section4.stockCodes[childPosition];
				stockname = activity.section4.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section4.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section4.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 5) { // section5
			if (activity.section5 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section5.stockCodes[childPosition];
				stockname = activity.section5.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section5.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section5.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 6) { // section6
			if (activity.section6 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section6.stockCodes[childPosition];
				stockname = activity.section6.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section6.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section6.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 7) { // section7
			if (activity.section7 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section7.stockCodes[childPosition];
				stockname = activity.section7.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section7.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section7.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 8) { // section8
			if (activity.section8 == null) {
				ToastUtil.show(activity, "对不起、沒有相应的数据！");
			}
			else {
				stockcode = activity.section8.stockCodes[childPosition];
				stockname = activity.section8.stockNames[childPosition];
				marketid = Short.valueOf(String.valueOf(activity.section8.marketIds[childPosition]));
				stocktype = Short.valueOf(String.valueOf(activity.section8.stockTypes[childPosition]));

				ExtraBundle.putString("HQ_STOCKNAME", stockname);
				ExtraBundle.putString("HQ_STOCKCODE", stockcode);
				ExtraBundle.putShort("HQ_MARKETID", (short) marketid);
				ExtraBundle.putShort("HQ_STOCKTYPE", (short) stocktype);
				ExtraBundle.putInt("HQ_FROM", 4);
				activity.openPage(110, ExtraBundle, -1, false);
			}
		}

		// Returning false tells the list that the child click was not consumed, whichever branch
		// ran.
		return false;
	}

}
