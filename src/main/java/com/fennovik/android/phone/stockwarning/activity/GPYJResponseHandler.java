/*
 * Handles server replies for GPYJActivity. A ConditionData reply becomes three parallel string
 * arrays, one entry per condition: a description, a notice level, and a time-plus-name label.
 * These go into the activity's adapter, the list is redrawn and the loading dialog is closed. A
 * BatchRecord reply makes the handler call the activity's onResume directly. Server and connection
 * errors close the loading dialog before ErrorDialogHandler deals with them.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.records.BatchRecord;
import com.fennovik.common.protocol.records.ConditionData;

final class GPYJResponseHandler extends ErrorDialogHandler {

	final GPYJActivity activity;

	public GPYJResponseHandler(GPYJActivity activity, Activity activity1) {
		super(activity1);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest packetRequest) {
		activity.dismissLoadingDialog();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData) {

		if (responseData instanceof ConditionData) {
			ConditionData conditionData = (ConditionData) responseData;

			// The arrays and the loop below assume directions, types, values, levels, times and
			// names each hold at least count entries.
			String[] directionNames = new String[conditionData.count];
			String[] methodNames = new String[conditionData.count];
			String[] statusNames = new String[conditionData.count];

			for (int index = 0; index < conditionData.count; index++) {
				StringBuffer buffer = new StringBuffer();
				// Direction "1" builds rise texts and "2" builds fall texts; any other direction
				// only produces text for type 8207, and an unmatched direction/type pair leaves
				// the description empty.
				if (conditionData.directions[index].equals("1")) {
					if (conditionData.types[index] == 8201) {
						buffer.append("股价上涨到");
						buffer.append(conditionData.values[index]).append("元");
					}
					else if (conditionData.types[index] == 8202) {
						buffer.append("股价日涨幅到");
						if (!conditionData.values[index].equals("") && !conditionData.values[index].equals("---")) {
							// Multiplying by 100 reverses the division by 100 in
							// TJYJActivity.submitConditions: a stored "0.5" is shown as 50.0%.
							// Empty or "---" values get the label with no number.
							float rate = Float.parseFloat(conditionData.values[index]) * 100;
							buffer.append("" + rate).append("%");
						}
					}
				}
				else if (conditionData.directions[index].equals("2")) {
					if (conditionData.types[index] == 8201) {
						buffer.append("股价下跌到");
						buffer.append(conditionData.values[index]).append("元");
					}
					else if (conditionData.types[index] == 8202) {
						buffer.append("股价日跌幅到");
						if (!conditionData.values[index].equals("") && !conditionData.values[index].equals("---")) {
							float rate = Float.parseFloat(conditionData.values[index]) * 100;
							buffer.append("" + rate).append("%");
						}
					}
				}
				else {
					if (conditionData.types[index] == 8207) {
						buffer.append("股价涨跌停");
					}
				}
				methodNames[index] = buffer.toString();

				// 类型
				if (conditionData.levels[index] == 1)
					statusNames[index] = "程序通知";
				else if (conditionData.levels[index] == 2)
					statusNames[index] = "短信通知";

				// 名称和时间
				StringBuffer nameBuffer = new StringBuffer();

				// A level other than 1 or 2 leaves statusNames null for that row. The label is the
				// time, two spaces, then the name.
				nameBuffer.append(conditionData.times[index] + "  ").append(conditionData.names[index]);
				directionNames[index] = nameBuffer.toString();
			}

			activity.adapter.setData(conditionData.count, methodNames, statusNames, directionNames, conditionData);
			activity.adapter.notifyDataSetChanged();

			activity.dismissLoadingDialog();
		}
		else if (responseData instanceof BatchRecord) {
			activity.onResume();
		}
	}

	@Override
	protected final void onConnError(PacketRequest packetRequest) {
		activity.dismissLoadingDialog();
		super.onConnError(packetRequest);
	}
}
