/*
 * Handles the reply to the city branch query that fills branchSpinner. Every outcome dismisses the
 * shared loading dialog, and errors then go to ErrorDialogHandler's default handling. On success
 * the reply is kept in branchPacket. With at least one row, defaultBranchItems is rebuilt and a
 * fresh adapter replaces the spinner's; otherwise the old adapter stays and the user is told the
 * city has no branch.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsRankPacket;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 查询城市营业部
 */
final class SubscribeCityCallback extends ErrorDialogHandler{
    final SubscribeOpenAccountActivity outerActivity;
	public SubscribeCityCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
		super(activity);
        this.outerActivity = outerActivity;
	}
	@Override
    protected void onServerError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag,ResponseData rd) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.branchPacket = (NewsRankPacket) rd;
        // With a count of 0 or less nothing is rebuilt: the spinner keeps its previous adapter and
        // items and is moved back to position 0, and a notice says the city has no branch
        // information, so the appointment cannot be made.
        if (outerActivity.branchPacket.count > 0) {
        	outerActivity.defaultBranchItems = outerActivity.buildBranchItems(outerActivity.branchPacket);
            outerActivity.branchAdapter = new ArrayAdapter<String>(outerActivity,
                    android.R.layout.simple_spinner_item, outerActivity.defaultBranchItems);
            outerActivity.branchAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            outerActivity.branchSpinner.setAdapter(outerActivity.branchAdapter);
            outerActivity.branchSpinner.setOnItemSelectedListener(outerActivity);
            // The first branch is selected by default after each new list.
            outerActivity.branchSpinner.setSelection(0);
        } else {
        	outerActivity.branchSpinner.setSelection(0);
            outerActivity.showMessage("温馨提醒", "暂无该城市营业部信息,不能办理预约开户!");
        }
    }
    
    @Override
    protected void onParseError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onParseError(packetTag);
    }
    
    @Override
    protected void onConnError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onConnError(packetTag);
    }
    
    @Override
    protected void onNetError(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onNetError(packetTag);
    }
    
    @Override
    protected void onSentTimeout(PacketRequest packetTag) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onSentTimeout(packetTag);
    }
}
