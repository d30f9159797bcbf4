package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.regex.Pattern;

public class SuperUserAdminActivity extends KdsBaseActivity 
{
	/**
	 * Package-private fields bound in initData; each edit maps to one registry key, from the key 1
	 * field down to the key 16 field.
	 */
	EditText appVersionEdit;
	EditText authAddressEdit;
	EditText newsAddressEdit;
	EditText quoteAddressEdit;
	EditText tradeAddressEdit;
	EditText systemAddressEdit;

	Button confirmButton;
	/**
	 * Bound to the view with id clearButton and given the same listener as the confirm button.
	 */
	private Button cancelButton;
	
	public SuperUserAdminActivity()
	{
		pageIndex = 888;
		// These run in the constructor, so they take effect before any lifecycle callback.
		setTabBarEnabled(false);
		hideNavButtons();
		
	}

	
	@Override
	protected final int getLayoutId() {
		return R.layout.superuseradmin;
	}

	
	@Override
	protected final void initView() 
	{
		super.initView();
		if (titleView == null) 
		{
			// The decor view is passed only for layout parameters (attachToRoot is false), and the
			// title is built only once; later calls reuse it through setTitleView.
			titleView = getLayoutInflater().inflate(R.layout.title, (ViewGroup) getWindow().getDecorView(), false);
			TextView titleLable = (TextView) titleView.findViewById(R.id.title_labe);
			((Button)titleView.findViewById(R.id.title_left_btn)).setText("返回");
			titleLable.setText("超级用户");
			titleView.findViewById(R.id.title_left_btn).setOnClickListener(new SuperUserAdminClickListener(this));
			Button rightBtn = ((Button) titleView.findViewById(R.id.title_right_btn));
			// The title layout may lack a right button, hence the null check before hiding it.
			if (rightBtn != null) 
			{
				rightBtn.setVisibility(View.GONE);
			}
		}
		setTitleView(titleView);
		
	}
	
	@Override
	protected final void initData()
	{
		super.initData();
		appVersionEdit = (EditText) findViewById(R.id.appVersionEdit);
		authAddressEdit = (EditText) findViewById(R.id.authAddressEdit);
		// Key 1's address can be viewed but not changed, and saveServerAddresses never writes key
		// 1.
		authAddressEdit.setEnabled(false);
		
		newsAddressEdit = (EditText) findViewById(R.id.newsAddressEdit);
		quoteAddressEdit = (EditText) findViewById(R.id.quoteAddressEdit);
		tradeAddressEdit = (EditText) findViewById(R.id.tradeAddressEdit);
		systemAddressEdit = (EditText) findViewById(R.id.systemAddressEdit);
		confirmButton = (Button)findViewById(R.id.confirmButton);
		cancelButton = (Button) findViewById(R.id.clearButton);
		
		ServerConfig config = ServerRegistry.getInstance().getConfig(1);
		authAddressEdit.setText(logCall(config.getUrl()));
		appVersionEdit.setText(ServerConfig.getAppId());
		newsAddressEdit.setText(logCall(ServerRegistry.getInstance().getConfig(2).getUrl()));
		quoteAddressEdit.setText(logCall(ServerRegistry.getInstance().getConfig(4).getUrl()));
		tradeAddressEdit.setText(logCall(ServerRegistry.getInstance().getConfig(8).getUrl()));
		systemAddressEdit.setText(logCall(ServerRegistry.getInstance().getConfig(16).getUrl()));
		
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
	}
	
	/** 去掉地址中"//"及其之前的部分 */
	private static String logCall(String url)
	{
		if (!TextUtils2.isEmpty(url)) 
		{
			if (url.indexOf("//") != -1) 
			{
				url = url.split("//")[1];
			}
		}
		else 
		{
			url = "";
		}
		return url;
	}
	
	
	/**
	 * Field initializers run before the constructor body, so the listener already holds this
	 * activity when initData attaches it.
	 */
	private View.OnClickListener clickListener = new SuperUserSaveClickListener(this);

	public static void saveServerAddresses(String[] addresses) 
	{
		//资讯
		ServerRegistry
				.getInstance()
				.setConfig(2,
						new ServerConfig(2,
								2, "", "",
								"http://" + addresses[0], false));
		ServerRegistry
				.getInstance()
				.setConfig(4,
						new ServerConfig(4,
								4, "", "",
								"http://" + addresses[1], false));
		ServerRegistry
				.getInstance()
				.setConfig(8,
						new ServerConfig(8,
								8, "", "",
								"http://" + addresses[2], false));
		ServerRegistry
				.getInstance()
				.setConfig(16,
						new ServerConfig(16,
								16, "", "",
								"http://" + addresses[3], false));
	}
	
	/** 检查各地址是否为空以及格式是否为 ip:端口 */
	boolean checkInput()
	{
		// All five blank checks run before any format check, and each failure returns at once, so
		// only one toast is shown.
		if (TextUtils2.isEmpty(authAddressEdit.getText().toString().trim()))
		{
			ToastUtil.showToast(this, "认证地址不能为空！");
			return false;
		}
		if (TextUtils2.isEmpty(newsAddressEdit.getText().toString().trim()))
		{
			ToastUtil.showToast(this, "资讯地址不能为空！");
			return false;
		}
		if (TextUtils2.isEmpty(quoteAddressEdit.getText().toString().trim()))
		{
			ToastUtil.showToast(this, "行情地址不能为空！");
			return false;
		}
		if (TextUtils2.isEmpty(tradeAddressEdit.getText().toString().trim()))
		{
			ToastUtil.showToast(this, "交易地址不能为空！");
			return false;
		}
		if (TextUtils2.isEmpty(systemAddressEdit.getText().toString().trim()))
		{
			ToastUtil.showToast(this, "系统地址不能为空！");
			return false;
		}
		
		Pattern pattern = Pattern.compile("[0-9]*\\.[0-9]*\\.[0-9]*\\.[0-9]*\\:[0-9]*");
		if (!pattern.matcher(authAddressEdit.getText().toString().trim()).matches())
		{
			ToastUtil.showToast(this, "认证地址输入格式错误！");
			return false;
		}
		if (!pattern.matcher(newsAddressEdit.getText().toString().trim()).matches())
		{
			ToastUtil.showToast(this, "资讯地址输入格式错误！");
			return false;
		}
		if (!pattern.matcher(quoteAddressEdit.getText().toString().trim()).matches())
		{
			ToastUtil.showToast(this, "行情地址输入格式错误！");
			return false;
		}
		if (!pattern.matcher(tradeAddressEdit.getText().toString().trim()).matches())
		{
			ToastUtil.showToast(this, "交易地址输入格式错误！");
			return false;
		}
		if (!pattern.matcher(systemAddressEdit.getText().toString().trim()).matches())
		{
			ToastUtil.showToast(this, "系统地址输入格式错误！");
			return false;
		}
		return true;
	}
	
	@Override
	protected void onPause() 
	{
		// Finishing here means leaving the screen throws away any unsaved edits.
		this.finish();
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
	}
}
