/*
 * Menu screen titled 现金宝 that shows entries from a string-array resource through FundHomeAdapter
 * and hands row clicks to FundXJBItemClickListener. It also loads a separate int-array resource
 * into itemIds. Scrolling resets the trade session timeout, and onPause records a "GO" value in
 * AppState's shared bundle.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.widget.AbsListView;
import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundBaseActivity;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import custom.android.util.ToastUtil;

public class FundXJBActivity extends FundBaseActivity implements AbsListView.OnScrollListener
{
	int[] itemIds;
	private ListView listView;
	private String items[];
	private FundHomeAdapter adapter;
	
	public FundXJBActivity(){
		pageIndex=2043;
	}

	private FundXJBItemClickListener itemClickListener = new FundXJBItemClickListener(
			this, (byte) 0);

	@Override
	protected final int getLayoutId(){
		return 2130903069;
	}

	@Override
	protected final void initTitle(){
		super.initTitle();
		titleText.setText("现金宝");
	}

	@Override
	protected final void initViews(){
		super.initViews();
		listView = (ListView) findViewById(R.id.acct_balance_list);
		items = ResourceHelper.getStringArray(2131230926);
		itemIds = ResourceHelper.getIntArray(2131230927);
		adapter = new FundHomeAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(this);
	}

	@Override
	protected void onPause(){
		ToastUtil.cancelToast();
		// Although this screen's pageIndex is 2043, GO is set to 5302 when not finishing and to -1
		// when finishing. The toast is cancelled and the loading dialog dismissed before
		// super.onPause runs.
		if(!finishing){
			AppState.ExtraBundle.putInt("GO", 5302);
		}else{
			AppState.ExtraBundle.putInt("GO", -1);
		}
		dismissLoadingDialog();
		super.onPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}//onResume

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Scroll events count as user activity for the trade timeout.
		TradeTimeoutConfig.markActivity();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		TradeTimeoutConfig.markActivity();
	}
}
