package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.news.NewsBundlePacket;
import com.fennovik.common.protocol.net.PacketRequest;

/**
 * 查询营业部
 * 
 */
final class SubscribeBranchCallback extends ErrorDialogHandler {
    /**
     * Activity whose branch list and branch spinner this callback updates.
     */
    final SubscribeOpenAccountActivity outerActivity;
    
    public SubscribeBranchCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
        super(activity);
        this.outerActivity = outerActivity;
    }
    
    @Override
    protected void onServerError(PacketRequest packetTag) {
        this.outerActivity.hideNetProgress();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag, ResponseData rd) {
        this.outerActivity.hideNetProgress();
        outerActivity.branchResult = (NewsBundlePacket) rd;
        // When count is zero, branchNames keeps its previous contents, and the adapter built below
        // reuses that list.
        if (outerActivity.branchResult.count > 0) {
        	outerActivity.branchNames = outerActivity.getBranchNames(outerActivity.branchResult);
        	outerActivity.branchSpinner.invalidate();
        }
        if (outerActivity.branchSpinner != null
                && outerActivity.branchSpinner != null) {
        	// The spinner gets a new adapter and is enabled whether or not any branches came back.
        	outerActivity.branchAdapter = new ArrayAdapter<String>(outerActivity,
                    android.R.layout.simple_spinner_item,
                    outerActivity.branchNames);
            outerActivity.branchAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            outerActivity.branchSpinner
                    .setAdapter(outerActivity.branchAdapter);
            outerActivity.branchSpinner.setOnItemSelectedListener(outerActivity);
            outerActivity.branchSpinner.setEnabled(true);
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
