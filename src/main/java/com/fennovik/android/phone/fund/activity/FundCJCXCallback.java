/*
 * Fills the fund activity's ranking table from a RankingRecord reply: onSuccess sizes the cell
 * arrays, fills them with TableFiller.fillRankRows and calls showTable. Each failure callback lets
 * ErrorDialogHandler report first and logs afterwards. None of them touches the table or any
 * loaded flag.
 */
package com.fennovik.android.phone.fund.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

final class FundCJCXCallback extends ErrorDialogHandler {

     public FundCJCXCallback(FundCJCXActivity fundActivity, final Activity activity) {
       super(activity);
          this.fundActivity = fundActivity;
     }
     
     @Override
     protected final void onServerError(final PacketRequest request) {
          super.onServerError(request);
          FundCJCXActivity.logCallback();
     }

     @Override
     protected final void onSuccess(PacketRequest request, ResponseData rd) {
          this.fundActivity.rankRecord = (RankingRecord)rd;
          // A reply with count 0 only shows the no-record toast on dialogActivity, the Activity
          // passed to super. cellValues and cellKinds are left untouched, so an earlier table
          // stays as it was.
          if (this.fundActivity.rankRecord.count == 0) {
               ToastUtil.show(dialogActivity, ResourceHelper.getString(R.string.queryNoRecord));
               FundCJCXActivity.logCallback();
          }
          else {
               // With count 10, for example, the grid has 10 rows of columnCount cells.
               // fillRankRows writes values and kinds into the same row indices before showTable
               // displays both arrays.
               this.fundActivity.cellValues = new String [this.fundActivity.rankRecord.count][this.fundActivity.columnCount];
               this.fundActivity.cellKinds =  new int [this.fundActivity.rankRecord.count][this.fundActivity.kindCount];
               TableFiller.fillRankRows(this.fundActivity.rankRecord, this.fundActivity.cellValues, this.fundActivity.cellKinds);
               this.fundActivity.showTable(this.fundActivity.cellValues, this.fundActivity.cellKinds);  
               FundCJCXActivity.logCallback(); 
          }
     }

     @Override
     protected final void onParseError(PacketRequest request) {
          super.onParseError(request);
          FundCJCXActivity.logCallback();
     }

     @Override
     protected final void onConnError(PacketRequest request) {
          super.onConnError(request);
          FundCJCXActivity.logCallback();
     }

     @Override
     protected final void onNetError(PacketRequest request) {
          super.onNetError(request);
          FundCJCXActivity.logCallback();
     }

     @Override
     protected final void onSentTimeout(PacketRequest request) {
          super.onSentTimeout(request);
          FundCJCXActivity.logCallback();
     }

     /**
      * Activity whose fields onSuccess writes into; set once in the constructor.
      */
     final FundCJCXActivity fundActivity;
}
