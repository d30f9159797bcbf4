/*
 * Sends a ContractRecord query of five strings plus an optional remark. It decodes a
 * count-prefixed table of up to fifteen columns into parallel arrays, then exposes those arrays
 * again under the field names that other lists read.
 */
package com.fennovik.common.message;

import com.fennovik.common.protocol.PacketCodec;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.io.ByteReader;
import com.fennovik.common.protocol.io.ByteWriter;

public final class FundInfoRecordCodec extends PacketCodec {

    @Override
    protected final byte[] encode(final ResponseData input) {
        final ContractRecord value = (ContractRecord) input;
        final ByteWriter writer = new ByteWriter();
        writer.writeString(value.contractCode, false);
        writer.writeString(value.contractName, false);
        writer.writeString(value.marketCode, false);
        writer.writeString(value.contractType, false);
        writer.writeString(value.underlying, false);
        // remark is sent only when optionalCount is positive, so the request holds five or six
        // strings.
        if (value.optionalCount() > 0) {
            writer.writeString(value.remark, false);
        }
        return writer.toByteArray();
    }

    @Override
    protected final void decode(final ResponseData target) {
        final ContractRecord value = (ContractRecord) target;
        final ByteReader reader = new ByteReader(value.body());
        // The short count comes first, and each row is then read in full before the next, in the
        // column order below.
        value.count = reader.readShort();
        // extraCount decides whether every row carries the last two columns. When it is 0, their
        // arrays are still allocated but their slots stay null.
        final int extras = value.extraCount();
        // With a count of zero or less, no arrays are created and the loop does not run, so the
        // aliases below copy whatever the fields held before.
        if (value.count > 0) {
            value.months = new String[value.count];
            value.monthLabels = new String[value.count];
            value.settles = new String[value.count];
            value.settleLabels = new String[value.count];
            value.openInterests = new String[value.count];
            value.openInterestLabels = new String[value.count];
            value.volumes = new String[value.count];
            value.amounts = new String[value.count];
            value.highs = new String[value.count];
            value.highLabels = new String[value.count];
            value.lows = new String[value.count];
            value.closes = new String[value.count];
            value.opens = new String[value.count];
            value.extraValues = new String[value.count];
            value.extraLabels = new String[value.count];
        }
        for (int i = 0; i < value.count; i++) {
            value.months[i] = reader.readString();
            value.monthLabels[i] = reader.readText();
            value.settles[i] = reader.readString();
            value.settleLabels[i] = reader.readText();
            value.openInterests[i] = reader.readString();
            value.openInterestLabels[i] = reader.readText();
            value.volumes[i] = reader.readString();
            value.amounts[i] = reader.readString();
            value.highs[i] = reader.readString();
            value.highLabels[i] = reader.readText();
            value.lows[i] = reader.readString();
            value.closes[i] = reader.readString();
            value.opens[i] = reader.readString();
            // Reading the extra pair when the sender did not include it would shift every later
            // row by two fields.
            if (extras > 0) {
                value.extraValues[i] = reader.readString();
                value.extraLabels[i] = reader.readText();
            }
        }
        // 现金宝协议列表按这些名称读同样的列（months 最后改为第 11 列）
        value.optionCodes = value.months;
        value.titles = value.months;
        value.codes = value.monthLabels;
        value.names = value.settles;
        // Several names share one array. For example, codes and varietyCodes both point at
        // monthLabels, so a write through one shows through the other.
        value.varietyCodes = value.monthLabels;
        value.optionNames = value.settles;
        value.optionTypes = value.settleLabels;
        value.strikePrices = value.openInterests;
        value.callUpperLimits = value.openInterestLabels;
        value.putLowerLimits = value.volumes;
        value.exerciseCodes = value.amounts;
        value.exerciseUnits = value.highs;
        value.types = value.highLabels;
        value.coveredMargins = value.closes;
        value.callMargins = value.opens;
        // optionCodes and titles were taken before this line and keep the first column's array.
        // Moving this assignment earlier would make them point at the lows column as well.
        value.months = value.lows;
        // 电子合同列表按这些名称读同样的列
        value.contractCodes = value.months;
        value.recordIds = value.months;
        value.contractNames = value.monthLabels;
        // recordCount receives the same row total as count, including zero or a negative value.
        value.recordCount = value.count;
    }
}
