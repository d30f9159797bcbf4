/*
 * Buy-order form screen. initData binds the form, sets a default date and fills the spinner from
 * SessionConfig. fillFields copies one SessionConfig index into the fields, and that entry's extra
 * flag decides whether the checkbox and date button work. A date picked in dialog 0 can reach
 * setDate through applyDate, which writes the compact date to the shared ExtraBundle. requestSave
 * reads it back only when canCancel is set. The spinner index also passes through ExtraBundle and
 * is reset to 0 on each resume.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.RequestHook;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JY_BJHG_MRActivity extends JYBaseActivity {

	int pendingCount = 0;
	EditText priceEdit;
	EditText quantityEdit;
	EditText codeEdit;
	Button dateButton;
	DatePickerDialog datePicker;
	Button submitButton;
	String accountId;
	String accountName;
	String branchCode;
	Date date;
    private String dateText;
	
    boolean canCancel = false;
    boolean dateChosen = false;
	
	EditText amountEdit;
	private EditText rateEdit;
	private EditText totalEdit;
	private EditText noteEdit;
	private Button resetButton;
	private Spinner infoSpinner;
	private CheckBox checkBox;
	EditText remarkEdit;

    /**
     * Both back handlers compare pageIndex with 1020; here it starts at 1112, so back opens page
     * 1101 unless the value is changed later.
     */
    public JY_BJHG_MRActivity() {
    	pageIndex = 1112;
    	setTabBarEnabled(false);
    }
    
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_bjhg_mrlayout;
	}
    
    /**
     * initData overwrites these. onCreateDialog seeds the picker from them, with month held
     * 1-based here.
     */
    int year = 2012; 
	int month = 2; 
	int day = 14;
	/**
	 * This listener is handed to the picker built in onCreateDialog. applyDate is the static entry
	 * through which setDate can be reached from outside the class.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new MrDateSetListener2(this);

    /**
     * Pads to two digits, so 3 becomes "03" and 12 stays "12", keeping the compact date at eight
     * characters for a four-digit year.
     */
    private static String padNumber(int value)
    {
        return value < 10 ? "0" + value : "" + value;
    }
	private int dateNumber;
    /**
     * Updates four forms of one date: the unpadded button text, the padded yyyyMMdd string, its
     * int value and the parsed Date. For month 3 and day 5 the button shows year-3-5, while
     * dateText is the year followed by "0305". If parsing fails, date keeps its earlier value, but
     * the string is still written to ExtraBundle for requestSave.
     */
    private void setDate(int year, int month, int day)
    {
        dateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
        String tmpText = "" + year;
        tmpText = tmpText + padNumber(month) + padNumber(day);
        dateText = tmpText;
        dateNumber = Integer.valueOf(tmpText);
        SimpleDateFormat dateformat1=new SimpleDateFormat("yyyyMMdd");
		try {
			date = dateformat1.parse(dateText);
		} catch (Exception e) {
		}
        ExtraBundle.putString("JY_BJHG_ZZRQ_DATE", dateText);
    }

    //供日期监听器设置日期
    static void applyDate(JY_BJHG_MRActivity activity, int year, int month, int day) {
        activity.setDate(year, month, day);
    }
    
    /**
     * Calls TradeTimeoutConfig.markActivity before routing. Only pageIndex 1020 takes the default
     * back path; any other value reopens page 1101 with the shared ExtraBundle.
     */
    @Override
    protected final void onBackClick(View btn) {
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackClick(btn);
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }
    
    @Override
    protected final void initView() {
    	super.initView();
    	titlesQ2.setText("报价回购买入");
    	titlesQ2.setEnabled(false);
		this.setTitleView(titleView);
    }

    @Override
	protected final void initData() {
		super.initData();
		
		Spinner spinner = (Spinner) findViewById(R.id.tg_bhhg_jysc_spinner);
		infoSpinner = spinner;
		priceEdit = (EditText) findViewById(R.id.tg_bhhg_jg);
		quantityEdit = (EditText) findViewById(R.id.tg_bhhg_sl);
		codeEdit = (EditText) findViewById(R.id.tg_bhhg_dydm);
		rateEdit = (EditText) findViewById(R.id.tg_bhhg_lv);
		amountEdit = (EditText) findViewById(R.id.tg_bhhg_zqmc);
		totalEdit = (EditText) findViewById(R.id.tg_bhhg_dqzjje);
		
		// The date, reset and submit buttons share this one MrClickListener instance.
		MrClickListener listener = new MrClickListener(this);
		
		dateButton = (Button) findViewById(R.id.tg_bhhg_dqr);
		dateButton.setOnClickListener(listener);
		
	    dateText = ExtraBundle.getString("JY_BJHG_ZZRQ_DATE");
	    Calendar calendar = Calendar.getInstance();
        date = calendar.getTime();
        // The default date is one year after today, with Calendar's zero-based month turned into a
        // 1-based one.
        year = calendar.get(Calendar.YEAR) + 1;
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // setDate also writes this default into ExtraBundle, replacing any date stored there
        // before.
        setDate(year, month, day);
        
        resetButton = (Button) findViewById(R.id.tg_bhhg_cz);
        resetButton.setOnClickListener(listener);
        submitButton = (Button) findViewById(R.id.tg_bhhg_qr);
        submitButton.setOnClickListener(listener);
        
		remarkEdit = (EditText) findViewById(R.id.tg_bhhg_sykk);
		noteEdit = (EditText) findViewById(R.id.tg_bhhg_bz);

		checkBox = (CheckBox) findViewById(R.id.tg_bhhg_cb);
		
		// loadInfoSpinner uses checkBox and infoSpinner, so it has to run after the findViewById
		// calls above.
		loadInfoSpinner();
	}
    
    /**
     * Same routing as onBackClick, for the hardware back key.
     */
    @Override
    public final void onBackKey(){
    	TradeTimeoutConfig.markActivity();
    	if(pageIndex == 1020){
    		super.onBackKey();
    	}else{
    		openActivity(1101, ExtraBundle, -1, true);
    	}
    }
	
	/**
	 * Shows the loading indicator and sends a stock summary request with an empty code under the
	 * type-1 account and session key. The reply goes to MrTextCallback.
	 */
	public final void requestQuery() {
		showLoading(this);
		String code = "";
		TradeRequests.sendStockSummaryRequest(
				"BH", 
				accountId, 
				accountName, 
				LoginSession.getAccountByType(1), 
				LoginSession.getSessionKeyByType(1), 
				branchCode, 
				code, 
				LoginSession.getFirstExtraFlag(), 
				LoginSession.getLoginUser(), 
				2, 
				new MrTextCallback(this, this));
	}
	
	/**
	 * The stored date is sent only when the selected entry set canCancel; otherwise an empty
	 * string fills that slot. The code text is trimmed, and the reply goes to MrMessageCallback.
	 */
	public final void requestSave() {
		String karemark = canCancel?ExtraBundle.getString("JY_BJHG_ZZRQ_DATE"):"";
		showLoading(this);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		String codeText = codeEdit.getText().toString().trim();
		RequestHook.beforeSend();
		TradeRequests.sendHeaderTrailerRequest(
				accountId,
				accountName,
				sessionKey,
				"BH", 
				branchCode,
				codeText, 
				"",
				LoginSession.getFirstExtraFlag(),
				LoginSession.getLoginUser(),
				karemark, 
				new MrMessageCallback(this, this), "bhhg_mr");
	}
    
    /**
     * Id 0 is the date picker, and month - 1 converts the 1-based field to the zero-based month
     * DatePickerDialog takes. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
    	switch (id) {
    	case 0:
            datePicker = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
            dialog = datePicker;
            break;
        default:
            dialog = null;
            break;
        }
        return dialog;
    }

	
	/**
	 * After reloading the spinner and title, the stored index is reset to 0. A stored 3 is
	 * therefore used on this resume, and a later resume selects item 0 unless a new index is
	 * stored first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadInfoSpinner();
		initView();
        ExtraBundle.putInt("JY_BJHG_Info_ID", 0);
	}

	/**
	 * Reads the stored index and rebinds the checkbox listener. It replaces the spinner adapter
	 * only when SessionConfig has exchange codes; setSelection runs with the stored index either
	 * way.
	 */
	@SuppressWarnings("unchecked")
	private void loadInfoSpinner() {
		int infoSel = ExtraBundle.getInt("JY_BJHG_Info_ID");
		infoId = infoSel;
		
		checkBox.setOnCheckedChangeListener(new MrCheckChangeListener(this));
		
		if (SessionConfig.getConfigExchangeCodes() != null) {
			ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
					SessionConfig.getConfigExchangeCodes()); //创建一个数组适配器
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //为适配器设置下拉列表下拉时的菜单样式。  
			infoSpinner.setAdapter(adapter); //为spinner绑定我们定义好的数据适配器
		}
		infoSpinner.setSelection(infoSel);
		infoSpinner.setOnItemSelectedListener(new MrItemSelectedListener(this));
	}
	
	private int infoId;
	/**
	 * Copies the entries at infoId from the parallel SessionConfig arrays into the form and clears
	 * quantity. infoId must be in range for every array, or an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public final void fillFields(int infoId) {
		priceEdit.setText(SessionConfig.getConfigExchangeNames()[infoId]);
		quantityEdit.setText("");
		rateEdit.setText(SessionConfig.getConfigStockCodes()[infoId]);
		amountEdit.setText(SessionConfig.getConfigStockNames()[infoId]);
		totalEdit.setText(SessionConfig.getConfigStockShortNames()[infoId]);
		remarkEdit.setText(SessionConfig.getConfigStockFlags()[infoId]);
		noteEdit.setText(SessionConfig.getConfigStockAccounts()[infoId]);
		
		// canCancel is true only when the extra entry equals "1". With any other value the
		// checkbox is unchecked and disabled, the date button is disabled, and requestSave sends
		// no date.
		canCancel = SessionConfig.getConfigStockExtra()[infoId].equals("1") ? true : false;
		checkBox.setChecked(canCancel);
		checkBox.setEnabled(canCancel);
		dateButton.setEnabled(canCancel);
	}
}
