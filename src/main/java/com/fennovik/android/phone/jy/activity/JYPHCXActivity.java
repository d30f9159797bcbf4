/*
 * Runs a date-range query screen: the user picks start and end dates, and sendQuery sends an
 * entrust query for that range with a JYPHCXQueryCallback as the result handler. Each date is held
 * as year/month/day fields, a yyyyMMdd code and int, button text and a Date, which updateStartDate
 * and updateEndDate fill together. state2 picks the right-button label in initView and decides
 * whether onTitleViewReady passes the title tap to the base class or swaps fl and mainLayout
 * itself. onResume puts the screen back to fl and both dates to today.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 配号查询
 */
public class JYPHCXActivity extends JYQueryActivity {

	public JYPHCXActivity() { 
		super();
		// Runs after JYQueryActivity's constructor, so 15 and 13 replace its 12s; the arrays are
		// rebuilt empty at the new widths before initData hands them to the adapter.
		pageIndex = 1070;//查询
		columnCount = 15;
		rowCount = 13;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
	}
	

	/**
	 * 获取布局ID
	 */
	@Override
	protected final int getLayoutId() {
		return 2130903192;
	}
	

	/**
	 * 日历获取月或者日的0x
	 */
	private static String formatTwoDigits(int i) { 
		return i < 10 ? "0" + i : "" + i;
	}

	private static short daysInMonth[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private static short daysInLeapMonth[] = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	BsPayload pendingBp;

    private String startDateText; //起始日期
    private String endDateText;
    DatePickerDialog datePickerDialog;
    /**
     * month is 1-based here, unlike Calendar and DatePickerDialog; onCreateDialog and initView
     * subtract 1 before handing it to the dialog. resetToToday replaces these starting values in
     * initData.
     */
    int year = 2012;
    int month = 2;
    int day = 15;
    int startDateValue, endDateValue;
    String startDateCode, endDateCode;
    Date startDate, endDate;
    boolean dateChanged = false;

    boolean queryStarted = false;
   
    /**
     * Read by initView and onTitleViewReady; onResume sets "first" and onTitleViewReady sets
     * "reSearch".
     */
    String state2 = "first";

    
    private Button startDateButton;   //起始日期按钮
    private Button endDateButton;    //结束日期按钮
    private Button queryButton;     //查询
    
    Button firstTab, secondTab;
    
    RelativeLayout mainLayout;
    LinearLayout fl;
    
    
	void updateDatePickerDate2(int year, int month, int d) {
	    // datePickerDialog exists only after onCreateDialog(0) has run, so before then this does
	    // nothing. month must already be 0-based.
	    if ( datePickerDialog == null ) return;
	    System.out.println( String.format( "updateDatePickerDate(int year:%s,int month:%s,int d:%s)", year, month, d ) );
	    datePickerDialog.updateDate( year, month, d );
	}
	
	
    /**
     * Expects a 1-based month: month 7 and day 5 give the code year followed by "0705", its int
     * value, and the text year-07-05.
     */
    final void updateStartDate(int year,int month,int day) {
        // 业务/协议With日期
        this.startDateCode = String.valueOf( year ) + formatTwoDigits( month ) + formatTwoDigits( day );
        this.startDateValue = Integer.valueOf( startDateCode );
        // 日期文本
        startDateText = new StringBuilder()
                .append( year ).append( "-" )
                .append( formatTwoDigits( month ) ).append( "-" )
                .append( formatTwoDigits( day ) )
                .toString();
        startDateButton.setText( startDateText );
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try
		{
		    // Parsing yields midnight of that day; any exception is swallowed and startDate keeps
		    // its previous value.
		    startDate = format.parse( startDateCode );
		}
		catch( Exception e )
		{
		}
    }
    
    /**
     * Mirrors updateStartDate for the end-date fields.
     */
    final void updateEndDate(int year, int month, int day) {
        endDateText = new StringBuilder()
            .append( year ).append( "-" )
            .append( formatTwoDigits( month ) ).append( "-" )
            .append( formatTwoDigits( day ) )
            .toString();
        endDateButton.setText( endDateText );
        // 业务/协议With日期
        this.endDateCode = String.valueOf( year ) + formatTwoDigits( month ) + formatTwoDigits( day );
        this.endDateValue = Integer.valueOf( endDateCode );
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		try
		{
		    endDate = format.parse( endDateCode );
		}
		catch( Exception e )
		{
		}
		System.out.println( "updateEndDisplay()" + endDateCode );
    }
    
   
    /*************************tab切换实现********************************/
	
	private View.OnClickListener tabClickListener = new JYPHCXTabClickListener( this );
	
    /*************************tab切换实现********************************/
	@Override
	protected final void initView() {
		super.initView();
        this.titleText = com.fennovik.android.phone.table.TableFormatter.getTitle( 8 );
        titleLabel.setText( titleText + " ▼" );
        this.updateMenuOrder( );
        super.setTitleView( titleView );
		leftButton.setText( 2131296353 );
		
		if( state2.equals("first") )
		{
			rightButton.setVisibility( View.VISIBLE );
			rightButton.setText( R.string.jy_title_exit );
		}
		else if( state2.equals("click"))
		{
			rightButton.setVisibility( View.VISIBLE );
			rightButton.setText( 2131296352 );
		}
		else if( state2.equals("reSearch"))
		{
			// Resets both dates to today and moves an existing picker there, with month converted
			// back to 0-based.
			resetToToday();
			updateDatePickerDate2( year, month - 1, day );
			rightButton.setVisibility( View.VISIBLE );
			rightButton.setText( R.string.jy_title_exit );
		}
		else{
			rightButton.setVisibility( View.GONE );
		}
		
	}
	
	@Override
	protected final void onTitleViewReady(View view)
	{
		if( state2.equals("first") || state2.equals("reSearch") )
		{
			super.onTitleViewReady( view );
		}
		else
		{
			// In any other state, such as "click", the tap is handled here instead of by the base
			// class: fl is shown, mainLayout hidden, and state2 becomes "reSearch" so the next tap
			// goes to super.
			TradeTimeoutConfig.markActivity( );
			fl.setVisibility( View.VISIBLE );
			mainLayout.setVisibility( View.GONE );
			state2 = "reSearch";
			
			rightButton.setText( R.string.jy_title_exit );
			ToastUtil.dismiss( );
			
		}
	}
	
	@Override
	protected final void initData()
	{
		super.initData();
		firstTab = (Button) findViewById( R.id.fwdh_phcx_firstTab );
		// The constructor sets 1070, so the first tab starts selected; both tabs share
		// tabClickListener.
		if (pageIndex == 1070)
			firstTab.setSelected(true);
		firstTab.setOnClickListener( tabClickListener );
		
		secondTab = (Button) findViewById( R.id.fwdh_phcx_secondTab );
		if (pageIndex == 1072)
			secondTab.setSelected(true);
		secondTab.setOnClickListener( tabClickListener );
		
		//日历及查询
		JYPHCXDatePickerClickListener l = new JYPHCXDatePickerClickListener(this); 
		JYPHCXQueryClickListener listener = new JYPHCXQueryClickListener(this); 
		startDateButton = (Button) findViewById( R.id.fwdh_phcx_cxsj_starttime_button );
		startDateButton.setOnClickListener( l );
		endDateButton = (Button) findViewById( R.id.fwdh_phcx_cxsj_endtime_button );
		endDateButton.setOnClickListener( l );
		queryButton = (Button) findViewById( R.id.fwdh_phcx_cxsj_query_button );
		queryButton.setOnClickListener( listener );
    	
    	//列表结果界面
    	resultListView = ( ScrollListView )findViewById( R.id.jy_lv_common_result_listview );
    	resultAdapter = new JYSLVAdapter( this, TableFormatter.getBsTitles(), cellTexts, cellTypes, rowCount, new JYPHCXItemClickListener( this, (byte) 0 ) );
    	resultListView.setTableAdapter( resultAdapter );
    	
    	//实始化日历
       	resetToToday();
	}
 
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog = null;
	    // Only id 0 builds a dialog, and any other id returns null. It is kept so
	    // updateDatePickerDate2 can move it later, and it opens on the stored date with month made
	    // 0-based.
	    switch ( id ) {
	    case 0: { 
	    	datePickerDialog = new DatePickerDialog(this, dateSetListener, this.year, this.month - 1, this.day );
	    	dialog = datePickerDialog;
	    	break;
	    }
	    }
	    return dialog;
	}
	
	private DatePickerDialog.OnDateSetListener dateSetListener = new JYPHCXDateSetListener( this );
	
	final void resetToToday() {
		Calendar calendar = Calendar.getInstance();
		startDate = endDate = calendar.getTime();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Both dates come from one Calendar reading, so the range starts as today to today and
		// year/month/day end at today with a 1-based month.
		updateEndDate( year, month, day );
		
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		updateStartDate( year, month, day );
	}
	
	// 按起止日期发送配号查询请求
	final void sendQuery() {
		// Sends startDateCode and endDateCode in yyyyMMdd form; resetToToday fills both during
		// initData.
		showLoading( this );
		Log.i( "YYY---", "" + LoginSession.getLoginUser( ) );
		String account = LoginSession.getAccountByType( 1 );
		String sessionKey = LoginSession.getSessionKeyByType( 1 );
		LoginSession.getFirstExtraFlag( );
		TradeRequests.sendEntrustQueryRequest( "Z", account, sessionKey, "", "0", "", startDateCode, endDateCode, null,
				LoginSession.getLoginUser( ), "0", new JYPHCXQueryCallback( this, this ), "jy_phcx" );
	}
	
	@Override
	protected void onResume()
	{
		// fl and mainLayout are only looked up here, and onTitleViewReady uses them outside the
		// "first" and "reSearch" states. Dates are reset after super.onResume.
		mainLayout = ( RelativeLayout )findViewById( R.id.fwdh_phcx_layout1 );
    	fl = ( LinearLayout )findViewById( R.id.fwdh_phcx_firstlayout );
		fl.setVisibility( View.VISIBLE );
		mainLayout.setVisibility( View.GONE );
		state2 ="first";
		super.onResume();
		resetToToday();
		ToastUtil.dismiss( );
	
	}

}
