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
    /**
     * Activity whose city branch fields and spinner this callback fills in. The base handler gets
     * the separate Activity for its own dialogs.
     */
    final SubscribeOpenAccountActivity outerActivity;
	public SubscribeCityCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
		super(activity);
        this.outerActivity = outerActivity;
	}
	@Override
    protected void onServerError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag,ResponseData rd) {
        this.outerActivity.hideNetProgress();
        outerActivity.cityBranchResult = (NewsRankPacket) rd;
        // With no branches the spinner only goes back to its first item, and the adapter it
        // already has stays in place.
        if (outerActivity.cityBranchResult.count > 0) {
        	outerActivity.cityBranchNames = outerActivity.getCityBranchNames(outerActivity.cityBranchResult);
            outerActivity.cityBranchAdapter = new ArrayAdapter<String>(outerActivity,
                    android.R.layout.simple_spinner_item, outerActivity.cityBranchNames);
            outerActivity.cityBranchAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            outerActivity.cityBranchSpinner.setAdapter(outerActivity.cityBranchAdapter);
            // The activity itself handles branch selection.
            outerActivity.cityBranchSpinner.setOnItemSelectedListener(outerActivity);
            outerActivity.cityBranchSpinner.setSelection(0);
        } else {
        	outerActivity.cityBranchSpinner.setSelection(0);
            outerActivity.showTipDialog("温馨提醒", "暂无该城市营业部信息,不能办理预约开户!");
        }
    }
    
    @Override
    protected void onParseError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onParseError(packetTag);
    }
    
    @Override
    protected void onConnError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onConnError(packetTag);
    }
    
    @Override
    protected void onNetError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onNetError(packetTag);
    }
    
    @Override
    protected void onSentTimeout(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onSentTimeout(packetTag);
    }
}
