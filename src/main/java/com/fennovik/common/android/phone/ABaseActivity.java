/*
 * Base activity that fixes the startup order of its subclasses and ties a LifecycleManager to the
 * activity lifecycle: queued work is posted on resume, cancelled on pause and cleared on destroy.
 * Back-key presses are routed to the onBackKey hook instead of the platform. It also offers
 * helpers to hide the soft keyboard, look up dimension resources by name and build alert dialogs
 * with up to two buttons, and keeps a replaceable ActivityHost callback that starts as the
 * activity itself.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.postqueue.LifecycleManager;
import com.fennovik.common.util.TextUtils2;

public abstract class ABaseActivity extends Activity implements ActivityHost {

	/**
	 * Subclasses queue work here; onResume, onPause and onDestroy below drive it.
	 */
	public final LifecycleManager lifecycleManager = new LifecycleManager();
	public int state = 0;
	protected ViewGroup rootView;
	protected int ownerFlags = 0;
	public String titleText;
	public String subtitleText;
	public int pageIndex = 0;
	private void logCall(String methodName) {
		System.out.println(this.getClass().getName() + ":" + methodName);
	}
	
	/**
	 * True when bit 0x10 of flags is not set; for example 0x01 gives true and 0x11 gives false.
	 */
	protected static boolean isFlagClear(int flags){
		return !((flags&0x10)!=0);
	}
	
	
	protected int getLayoutId(){
		return 0;
	}
	protected abstract void initView();
	protected abstract void initData();
	protected void initListeners(){
		
	}
	protected void initState(){
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logCall("onCreate");
		super.onCreate(savedInstanceState);
		// A non-zero getDefaultLayoutId wins over getLayoutId; when both return 0 no content view
		// is set here.
		if(this.getDefaultLayoutId()!=0){
			this.setContentView(this.getDefaultLayoutId());
		}else{
			if(this.getLayoutId()!=0)
				this.setContentView(this.getLayoutId());
		}
		// Runs after the content view is set so views can be looked up; initData comes last, after
		// listeners, state and extras are in place.
		this.initView();
		this.initListeners();
		this.initState();
		this.initExtras();
		this.initData();
	}

	protected void initExtras(){

	}
	
	protected int getDefaultLayoutId(){
		return 0;
	}
	public final ActivityHost getCallback() {
		return this.callback;
	}
	public void hideSoftKeyboard(EditText editText){
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	@Override
	protected void onDestroy() {
		logCall("onDestroy");
		lifecycleManager.clear();
		super.onDestroy();
	}

	@Override
	public void onBackKey() {

	}

	@Override
	public void onBackDone() {

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		// Only the back key's down event is consumed, reported through onBackKey and answered with
		// true without calling super; every other event, including the back key's up event, goes
		// to the platform.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onBackKey();
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		logCall("onPause");
		lifecycleManager.cancelAll();Log.i("", "---onPause--onPause----");
		
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		logCall("onResume");
		// Restores the global context if it is unset, before queued work is posted and may use it.
		if(AppContext.getContext() == null) {
			AppContext.setContext(getApplicationContext());
		}
		lifecycleManager.postAll();
		super.onResume();
	}

	@Override
	protected void onStop() {
		logCall("onStop");
		super.onStop();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void onVisibilityChanged(boolean visible, boolean byUser) {

	}

	public boolean canExit() {
		return false;
	}

	@Override
	public int getTabIndex() {
		return this.pageIndex;
	}

	@Override
	public int getPageId() {
		return this.pageIndex;
	}

	public void onStatusReport(short remoteActionId, String type, String message, short status) {
	}


	/**
	 * Resolves the name first in this app's package, then among the platform's resources; with
	 * dimenName "gap" the first lookup is "<package>:dimen/gap". If both lookups return 0,
	 * getInteger is asked for id 0 and throws Resources.NotFoundException.
	 */
	public final int getDimenInt(String dimenName) {
		Resources res = getResources();
		int id = 0;
		String name = String.format("%s:%s/%s", getPackageName(),
				"dimen", dimenName);
		id = getResources().getIdentifier(name, "dimen", null);
		if (id == 0) {
			name = String.format("%s:%s/%s", "android",
					"dimen", dimenName);
			id = getResources().getIdentifier(name, "dimen", "android");
		}
		return res.getInteger(id);
	}
	
	public void showAlertDialog(String title, String msg, String okText, String cancelText, 
			DialogInterface.OnClickListener okListener, 
			DialogInterface.OnClickListener cancelListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Each button is added only when its text is non-empty; a null listener is replaced by one
		// that just dismisses the dialog.
		if(!TextUtils2.isEmpty(okText)) {
			if(okListener == null) {
				builder.setPositiveButton(okText, new PositiveDismissListener(this));
			} else {
				builder.setPositiveButton(okText, okListener);
			}
		}
		if(!TextUtils2.isEmpty(cancelText)) {
			if(cancelListener == null) {
				builder.setNegativeButton(cancelText, new NegativeDismissListener(this));
			} else {
				builder.setNegativeButton(cancelText, cancelListener);
			}
		}
		builder.show();
	}
	public void onLoad(){
	}
	public boolean isLoginRequired(){
		return false;
	}

	public void resetCallback() {
		this.callback = this;
	}

	public final void setCallback(ActivityHost payCallBack) {
		this.callback = payCallBack;
	}
	
	/**
	 * Starts as this activity; setCallback swaps in another host and resetCallback points it back
	 * here.
	 */
	public ActivityHost callback = this;

}
