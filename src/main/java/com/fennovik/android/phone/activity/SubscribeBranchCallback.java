/*
 * Handles the reply to the branch query behind the province spinner. Every outcome first dismisses
 * the shared loading dialog, and error outcomes then fall through to ErrorDialogHandler's default
 * handling. On success the reply is kept in bundlePacket, and the province list is rebuilt when it
 * has rows. A fresh ArrayAdapter over provinceItems is then installed on provinceSpinner, which is
 * enabled with the activity as its selection listener.
 */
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
    final SubscribeOpenAccountActivity outerActivity;
    
    public SubscribeBranchCallback(SubscribeOpenAccountActivity outerActivity,Activity activity) {
        super(activity);
        this.outerActivity = outerActivity;
    }
    
    @Override
    protected void onServerError(PacketRequest packetTag) {
        // Dismissed before the superclass reacts, so the loading dialog is not left open behind
        // the error; each error override repeats this order.
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        super.onServerError(packetTag);
    }
    
    @Override
    protected void onSuccess(PacketRequest packetTag, ResponseData rd) {
        SubscribeOpenAccountActivity.dismissLoadingDialog();
        outerActivity.bundlePacket = (NewsBundlePacket) rd;
        // When count is zero, provinceItems keeps its previous contents, and the adapter built below
        // reuses that list.
        if (outerActivity.bundlePacket.count > 0) {
        	outerActivity.provinceItems = outerActivity.buildProvinceItems(outerActivity.bundlePacket);
        	outerActivity.provinceSpinner.invalidate();
        }
        if (outerActivity.provinceSpinner != null
                && outerActivity.provinceSpinner != null) {
        	// A new adapter is built on every success rather than refreshing the old one.
        	outerActivity.provinceAdapter = new ArrayAdapter<String>(outerActivity,
                    android.R.layout.simple_spinner_item,
                    outerActivity.provinceItems);
            outerActivity.provinceAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            outerActivity.provinceSpinner
                    .setAdapter(outerActivity.provinceAdapter);
            // Selections on this spinner are reported to the activity itself, which implements
            // OnItemSelectedListener.
            outerActivity.provinceSpinner.setOnItemSelectedListener(outerActivity);
            outerActivity.provinceSpinner.setEnabled(true);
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
