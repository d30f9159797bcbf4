/*
 * Converts a ContractData to and from the wire format. The request grows with its version: ten
 * base strings, then a contract type, a paging and sort block, and a query flag. The response is a
 * counted list of records with 23 base fields, plus one more field for each response version step
 * from 2 to 5. These go into parallel arrays. After decoding, the arrays are republished as
 * numbered columns and under several other names, all sharing the same array objects.
 */
package com.fennovik.common.protocol.packet;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class SecurityMarketCodec extends PacketCodec {

	/** 按照decode()约定的字段顺序, 将pkg编码为字节序列 */
	@Override
	protected final byte[] encode(ResponseData pkg) {
		ContractData contractData = (ContractData) pkg;
		ByteWriter bw = new ByteWriter();

		// Ten base strings are always written, from the login fields through the date range, in
		// this fixed order.
		bw.writeString(contractData.accountType, false);
		bw.writeString(contractData.account, false);
		bw.writeString(contractData.password, false);
		bw.writeString(contractData.branchNo, false);
		bw.writeString(contractData.sessionId, false);
		bw.writeString(contractData.marketCode, false);
		bw.writeString(contractData.stockCode, false);
		bw.writeString(contractData.contractId, false);
		bw.writeString(contractData.startDate, false);
		bw.writeString(contractData.endDate, false);
		
		// Each version threshold appends fields after the earlier ones: version 0 writes 10
		// values, version 1 or 2 writes 11, version 3 writes 15 and version 4 writes 16.
		if(contractData.getRequestVersion() > 0){
			bw.writeString(contractData.contractType, false);
		}
		
		if(contractData.getRequestVersion() >= 3){
			// startPosition and recordLimit go out as shorts, not strings, so they take a
			// different encoding from the neighbouring fields.
			bw.writeShort(contractData.startPosition);
			bw.writeShort(contractData.recordLimit);
			bw.writeString(contractData.sortField, false);
			bw.writeString(contractData.sortOrder, false);
		}
		if(contractData.getRequestVersion() >= 4){
			bw.writeString(contractData.queryFlag, false);
		}

		return bw.toByteArray();
	}

	/** 按照decode()约定的字段顺序, 将rawPkg数据内容解析为Pkg字段值 */
	@Override
	protected final void decode(ResponseData pkg) {
		ContractData contractData = (ContractData) pkg;
		ByteReader br = new ByteReader(contractData.getRawData());
		
		int i, k;
		short j;

		// The 16-bit record count sizes all 27 arrays; with zero or a negative count nothing is
		// allocated and no record is read.
		j = br.readShort();
		contractData.recordCount = j;
		// The response version is read once and applies to every record in this packet.
		k = contractData.getResponseVersion();
		if (j > 0) {
			contractData.contractIds = new String[j];
			contractData.contractNames = new String[j];
			contractData.loanDates = new String[j];
			contractData.statuses = new String[j];
			contractData.balances = new String[j];
			contractData.repayKindOrders = new String[j];
			contractData.repayForms = new String[j];
			contractData.repayDates = new String[j];
			contractData.contractStates = new String[j];
			contractData.repayPlanDates = new String[j];
			contractData.repayStockAmounts = new String[j];
			contractData.repayStates = new String[j];
			contractData.newRates = new String[j];
			contractData.marginTradeTypes = new String[j];
			contractData.contractTagNumbers = new String[j];
			contractData.extendDates = new String[j];
			contractData.canRepayBalances = new String[j];
			contractData.actualRepayKinds = new String[j];
			contractData.actualRepayForms = new String[j];
			contractData.actualRepayDates = new String[j];
			contractData.collateralCodes = new String[j];
			contractData.collateralNames = new String[j];
			contractData.collateralStates = new String[j];
			contractData.globalInterestRates = new String[j];
			contractData.financingBalances = new String[j];
			contractData.repayExtends = new String[j];
			contractData.dealIds = new String[j];
		}
		// The first 23 fields of each record are always present, and their
		// readString/readCharString choice per position must match the sender.
		for (i = 0; i < j; i++) {
			contractData.contractIds[i] = br.readString();
			contractData.contractNames[i] = br.readString();
			contractData.loanDates[i] = br.readString();
			contractData.statuses[i] = br.readCharString();
			contractData.balances[i] = br.readString();
			contractData.repayKindOrders[i] = br.readCharString();
			contractData.repayForms[i] = br.readString();
			contractData.repayDates[i] = br.readString();
			contractData.contractStates[i] = br.readCharString();
			contractData.repayPlanDates[i] = br.readString();
			contractData.repayStockAmounts[i] = br.readString();
			contractData.repayStates[i] = br.readCharString();
			contractData.newRates[i] = br.readString();
			contractData.marginTradeTypes[i] = br.readCharString();
			contractData.contractTagNumbers[i] = br.readString();
			contractData.extendDates[i] = br.readString();
			contractData.canRepayBalances[i] = br.readString();
			contractData.actualRepayKinds[i] = br.readCharString();
			contractData.actualRepayForms[i] = br.readString();
			contractData.actualRepayDates[i] = br.readString();
			contractData.collateralCodes[i] = br.readString();
			contractData.collateralNames[i] = br.readString();
			contractData.collateralStates[i] = br.readCharString();
			// Each gate from 2 to 5 adds one trailing field. At version 3 a record has 25 values,
			// and repayExtends and dealIds stay null; at version 1 all four optional slots stay
			// null.
			if(k >= 2){
				contractData.globalInterestRates[i] = br.readString();
			}
			if(k >= 3){
				contractData.financingBalances[i] = br.readString();
			}
			if(k >= 4){
				contractData.repayExtends[i] = br.readString();
			}
			if(k >= 5){
				contractData.dealIds[i] = br.readString();
			}
		}
		// the margin order and deal lists (TableFiller2) read the records under these names
		contractData.rowCount = j;
		// column0 through column26 follow the same order as the fields on the wire, so column n is
		// the n-th field of each record. The columns are assigned for any count, so with no
		// records they take whatever the source fields already held.
		contractData.column0 = contractData.contractIds;
		contractData.column1 = contractData.contractNames;
		contractData.column2 = contractData.loanDates;
		contractData.column3 = contractData.statuses;
		contractData.column4 = contractData.balances;
		contractData.column5 = contractData.repayKindOrders;
		contractData.column6 = contractData.repayForms;
		contractData.column7 = contractData.repayDates;
		contractData.column8 = contractData.contractStates;
		contractData.column9 = contractData.repayPlanDates;
		contractData.column10 = contractData.repayStockAmounts;
		contractData.column11 = contractData.repayStates;
		contractData.column12 = contractData.newRates;
		contractData.column13 = contractData.marginTradeTypes;
		contractData.column14 = contractData.contractTagNumbers;
		contractData.column15 = contractData.extendDates;
		contractData.column16 = contractData.canRepayBalances;
		contractData.column17 = contractData.actualRepayKinds;
		contractData.column18 = contractData.actualRepayForms;
		contractData.column19 = contractData.actualRepayDates;
		contractData.column20 = contractData.collateralCodes;
		contractData.column21 = contractData.collateralNames;
		contractData.column22 = contractData.collateralStates;
		contractData.column23 = contractData.globalInterestRates;
		contractData.column24 = contractData.financingBalances;
		contractData.column25 = contractData.repayExtends;
		contractData.column26 = contractData.dealIds;
		// The names below reuse a small set of arrays. For example, contractNames is also
		// reachable as stockCodes, codes and entrustNos, and repayStockAmounts as orderNumbers,
		// tradeNos, ids and extraIds. A change to one array is therefore seen under every name
		// that shares it.
		contractData.stockCodes = contractData.contractNames;
		contractData.stockNames = contractData.loanDates;
		contractData.orderPrices = contractData.balances;
		contractData.orderQuantities = contractData.repayForms;
		contractData.orderNumbers = contractData.repayStockAmounts;
		contractData.typeCodes = contractData.statuses;
		contractData.marketCodes = contractData.extendDates;
		contractData.codes = contractData.contractNames;
		contractData.names = contractData.loanDates;
		contractData.prices = contractData.balances;
		contractData.quantities = contractData.repayForms;
		contractData.tradeNos = contractData.repayStockAmounts;
		contractData.ids = contractData.repayStockAmounts;
		// the quoted repo cancel-all (page 1103) reads codes, names and order numbers under these
		contractData.entrustNos = contractData.contractNames;
		contractData.itemIds = contractData.loanDates;
		contractData.extraIds = contractData.repayStockAmounts;
	}

}
