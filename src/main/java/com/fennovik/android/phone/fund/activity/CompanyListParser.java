/*
 * Copies the first itemCount keys and names of a block-list reply into two new arrays and assigns
 * them to the activity's fundCodes and fundNames; the constructor does all the work, so
 * CompanyQryCallback creates it and discards the instance.
 */
package com.fennovik.android.phone.fund.activity;

import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.BlockListRequest;

final class CompanyListParser {

	final FundCompanyQryActivity activity;
	String[] fundCodes;
	String[] names;

	public CompanyListParser(FundCompanyQryActivity activity, ResponseData data) {
		this.activity = activity;

		BlockListRequest blockListRequest = (BlockListRequest) data;

		int fundCount = blockListRequest.itemCount;
		fundCodes = new String[fundCount];
		names = new String[fundCount];

		// keys and names must each hold at least itemCount entries, or this loop throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fundCount; i++) {
			fundCodes[i] = blockListRequest.keys[i];
			names[i] = blockListRequest.names[i];
		}

		activity.fundCodes = fundCodes;
		activity.fundNames = names;
	}
}
