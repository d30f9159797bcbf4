/*
 * Handles the reply to a content request by casting it to InfoDetailResponse and putting its
 * content into the owner's text view. Nothing else on the screen changes, and the loading dialog
 * is not touched here.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.news.InfoDetailResponse;

final class ZixunContentResponseHandler extends ErrorDialogHandler {
	final ZixunContentActivity				owner;
	
	public ZixunContentResponseHandler(ZixunContentActivity owner,Activity act)
	{
		super(act);
		this.owner = owner;
	}
	
	@Override protected final void onSuccess(PacketRequest _request, ResponseData _response)
	{
		InfoDetailResponse infoDetailPacket = (InfoDetailResponse) _response;
		owner.contentText.setText(infoDetailPacket.content);
	}
}
