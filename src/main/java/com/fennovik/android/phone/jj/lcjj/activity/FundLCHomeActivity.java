/*
 * Product menu screen titled 理财产品 that fills a list from a string-array resource through
 * FundHomeAdapter. Row clicks go to FundLCHomeItemClickListener and navigation popup clicks to
 * LcHomeItemClickListener. Any scroll resets the trade session timeout, and onPause leaves a "GO"
 * value in the shared AppState bundle.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

public class FundLCHomeActivity extends FundBaseActivity implements AbsListView.OnScrollListener{
    
    private ListView listView;
    private String items[];
    private FundHomeAdapter adapter;

    public FundLCHomeActivity() {
    	// pageIndex 5302 is the same number onPause writes under "GO" while the activity is not
    	// finishing.
    	pageIndex = 5302;
	}
    
	private FundLCHomeItemClickListener itemClickListener = new FundLCHomeItemClickListener(this, (byte) 0);
    
    @Override
	protected final int getLayoutId() {
		return 2130903069;
	}

    @Override
	protected final void registerCallback(NavigationPopup pop) {
		// Navigation popup item clicks are handled by LcHomeItemClickListener, which is given both
		// this activity and the popup.
		pop.setItemClickListener(new LcHomeItemClickListener(this, pop));
	}

	@Override
	protected final void initTitle() {
    	super.initTitle();
    	titleText.setText("理财产品");
	}

	@Override
	protected final void initViews() {
    	super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
        items = ResourceHelper.getStringArray(2131230928);
        adapter = new FundHomeAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(this);
        
	}

	@Override
    protected void onPause() {
    	super.onPause();
    	ToastUtil.cancelToast();
    	// When the activity is only pausing, GO records 5302, and when it is finishing GO is set
    	// to -1. The loading dialog is dismissed either way.
    	if(!finishing){
        	AppState.ExtraBundle.putInt("GO", 5302);
		}else{
			AppState.ExtraBundle.putInt("GO", -1);
		}
    	dismissLoadingDialog();
    }//onPause
    
	@Override
    protected void onResume(){
    	super.onResume();
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Each scroll callback counts as user activity, so browsing the list does not let the
		// trade session time out.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}
    
}//class
