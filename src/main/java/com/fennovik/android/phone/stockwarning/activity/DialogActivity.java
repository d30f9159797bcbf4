/*
 * Dialog-style screen titled with the stock-warning label. Its body text is read from
 * AppState.extraBundle under the key NEWS_GPYJ, so that bundle must hold the entry before the
 * activity is created. The close button is handled by DialogCloseListener.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;

public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(2130903043);
		
		//控件
		TextView title = (TextView)this.findViewById(R.id.dialog_title);
		TextView content = (TextView)this.findViewById(R.id.dialog_content);
		Button close = (Button)this.findViewById(R.id.dialog_close_btn);
		
		title.setText("股票预警");
		content.setText(AppState.extraBundle.getString("NEWS_GPYJ"));
		
		close.setOnClickListener(new DialogCloseListener(this));
	}

}
