/*
 * Base for the account screens. It hides the title and tab bars in the constructor and gives every
 * KdsBaseActivity hook a fixed answer: it cannot exit, uses tab 0, needs no login, and has empty
 * visibility, back-done and reset handlers. It also adds keyboard hiding and a configurable alert
 * dialog. Most overrides are final, so subclasses inherit these answers unchanged.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennovik.common.util.TextUtils2;

public class UserBaseActivity extends KdsBaseActivity
{

	@Override
	public final void onVisibilityChanged(boolean show, boolean changed)
	{
	}
	
	@Override
	public final void onBackKey()
	{
		super.onBackKey();
	}

	@Override
	public final void onBackDone()
	{
	}

	@Override
	public final boolean canExit()
	{
		// Returns false for every subclass, since the method is final.
		return false;
	}

	@Override
	public final int getTabIndex()
	{
		return 0;
	}
	
	@Override
	public final boolean isLoginRequired()
	{
		return false;
	}

	@Override
	public final void resetCallback()
	{
	}

	/** 获取本Activity.this */
	@Override
	public final Activity getActivity()
	{
		return this;
	}
	
	/**隐藏软键盘*/
	@Override
	public final void hideSoftKeyboard(EditText editText)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard using the window of the given field, so the field must be attached to
		// a window.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}
	
	/**
	 * 显示对话框 
	 * 使用AlertDialog实现 *
	 * @param title
	 * 		对话框的标题
	 * @param message
	 * 		对话框显示的内容
	 * @param positiveBtnText
	 * 		对话框的 正确按钮，可以为空
	 * @param negativeBtnText
	 * 		对话框的 错误按钮，可以为空
	 * @param positiveListener
	 * 		对话框的 正确事件，可以为空
	 * @param negativeListener
	 * 		对话框的 错误事件，可以为空
	 */
	@Override
	public final void showAlertDialog(String title,String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(title);
		dialogBuilder.setMessage(message);
		
		// A button is added only when its text is non-empty. A null listener is replaced by a
		// default one built on this activity, so passing only "确定" still gives a working button.
		if(!TextUtils2.isEmpty(positiveBtnText))
		{
			if(positiveListener == null)
			{
				dialogBuilder.setPositiveButton(positiveBtnText, new UserBaseDialogDismissListener(this));
			}
			else
			{
				dialogBuilder.setPositiveButton(positiveBtnText, positiveListener);
			}
		}
		if(!TextUtils2.isEmpty(negativeBtnText))
		{
			if(negativeListener == null)
			{
				dialogBuilder.setNegativeButton(negativeBtnText, new UserBaseAltDialogDismissListener(this));
			}
			else
			{
				dialogBuilder.setNegativeButton(negativeBtnText, negativeListener);
			}
		}
		
		// Builder.show() creates and shows the dialog in one call; with both button texts empty it
		// has no buttons.
		dialogBuilder.show();
	}
	
	public UserBaseActivity()
	{
		// Runs at construction, before the activity is created, like the setup in subclass
		// constructors.
		hideTitleBar();
		setTabBarEnabled(false);
	}
}
