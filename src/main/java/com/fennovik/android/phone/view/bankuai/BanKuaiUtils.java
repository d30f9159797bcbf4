/*
 * Helpers for the sector list: one builds and dispatches a q_data_bk SymbolListPacket request, one
 * copies a response packet's rows as children of the shared root held by BanKuaiManager, and one
 * flattens a node's children into parallel code and name arrays.
 */
package com.fennovik.android.phone.view.bankuai;

import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.receive.MessageListener;
import com.fennovik.common.packet.SymbolListPacket;
import com.fennovik.common.protocol.net.PacketRequest;

import java.util.List;

public final class BanKuaiUtils {

	public static final PacketRequest createBanKuaiRequest(
			MessageListener messageListener,
			final Priority priority) {
		final SymbolListPacket request = new SymbolListPacket("q_data_bk");
		request.marketId = 3;
		request.categoryId = 2;
		request.flag = 1;
		final ConnectionConfig connectionConfig = ConnectionConfig
				.createByIndex(4);
		final PacketRequest request2 = new PacketRequest("q_data_bk", priority,
				request, connectionConfig, true, messageListener);
		// The request is dispatched before it is returned, so the caller receives a handle to a
		// request already handed to RequestDispatcher.
		RequestDispatcher.dispatchRequest(request2);
		return request2;
	}

	public static final void fillBanKuai(final SymbolListPacket packet) {
		final BanKuaiInfo info = BanKuaiManager.getInstance().getInfo();
		// Appends to the existing root without clearing it, so calling this twice adds every row
		// twice; names, descriptions, codes and values must each hold at least count entries.
		for (int i = 0; i < packet.count; i++) {
			final BanKuaiInfo info2 = new BanKuaiInfo();
			info2.code = packet.names[i];
			info2.name = packet.descriptions[i];
			info2.type = packet.codes[i];
			info2.sortOrder = packet.values[i];
			info.addChild(info2);
		}
	}

	public static final String[][] toArray(final BanKuaiInfo info) {
		final List children = info.getChildren();
		// Row 0 holds codes and row 1 names, index-aligned; e.g. two children give a 2x2 array,
		// and no children give two empty rows.
		final String[][] array = new String[2][children.size()];
		for (int i = 0; i < array[0].length; i++) {
			final BanKuaiInfo info2 = (BanKuaiInfo) children.get(i);
			array[0][i] = info2.code;
			array[1][i] = info2.name;
		}
		return array;
	}
}
