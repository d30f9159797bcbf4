/*
 * Drives the margin-trading order screen: collateral buy and sell, financed buy, short sell, repay
 * by buying or selling, and the fixed-price and intent-order modes chosen by the integer "JY_MM"
 * in AppState.ExtraBundle. initData binds the views, spinners and listeners. onResume then reloads
 * the stock code and mode and, when a code is known, calls requestOrder, which sends a stock-table
 * request built from the mode code, the selected market, the login session and the price fields.
 * onQuoteReceived writes the reply's available quantities and ten price levels back to the screen
 * through showQuotes. onLoad clears the screen, the shared level arrays and the bundle's stock
 * keys, and runs on pause, on stock change and on the second tab.
 */
package com.fennovik.android.phone.jy.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.StockTableResponse;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.TextUtils2;

/**
 * @描述
 *    融资融券买入卖出，买券还券，卖券还款
 */
public class JY_RZRQ_MQHQActivity extends JYRZRQBaseActivity{
	private static final int DEFAULT_VALUE = com.fennovik.android.phone.utils.Constants.DEFAULT_VALUE;
    /**
     * Holds the stock code: it is read from "HQ_STOCKCODE", compared in onStatusReport and sent in
     * requestOrder. onLoad sets it to "", and an empty value keeps onResume from starting refresh
     * or sending a request.
     */
    String titlesAll;
    String stockName;
    private short marketCode;
    /**
     * Written by onStatusReport and then overwritten by the reply's level in onQuoteReceived.
     */
    private short stockStatus;
    TextView priceText;
    private LinearLayout cardLayout;
    EditText priceInput;
    EditText quantityInput;
	private LinearLayout extraLayout;
	EditText reportNoInput;
	EditText intentNoInput;
	private TextView availableQtyView;
	private TextView availableAmountView;
	private int[] colorPalette;
    /**
     * True only in modes 12 and 13; onLoad then also clears intentNoInput and reportNoInput, which
     * initData binds only in those two modes.
     */
    boolean intentOrder;
    String extraInfo;
    // 委托数量的单位, 用于确认框
    String amountUnit = "股";
	/**
	 * Re-read from "JY_MM" in initView, initData and onResume. It picks the title, the request
	 * code from modeCode, the buy or sell path and whether the price-type spinner is shown.
	 */
	int tradeMode;
    Spinner marketSpinner;
    Spinner priceTypeSpinner;
    /**
     * Row 0 holds the labels shown in priceTypeSpinner and row 1 the matching codes sent in the
     * request, both indexed by the spinner position; initPriceSpinner never builds it in special
     * modes.
     */
    String[][] priceOptions;
    EditText stockView;
    Button submitButton;
    Button backButton;
    String[] priceTypeNames = new String[] {"限价委托", "市价委托"};
    /**
     * When true, onPause finishes the activity after clearing the screen.
     */
    boolean finishOnPause = false;
    int dataIndex = 0;

    KeyboardElfResponseHandler pageHandler = new KeyboardElfResponseHandler(this, (byte)0);
    /**
     * requestQuote sends quoteSourceAlt through sendQuoteRecordRequest when hasMarketOption is
     * true, and quoteSource through sendEntrustRequest otherwise; both start null.
     */
    BoPayload quoteSource = null;
    QuoteRecord quoteSourceAlt = null;
    /**
     * Handed to lifecycleManager together with stockView in onResume when refresh is enabled and a
     * stock code is present.
     */
    Runnable refreshTask = new MqhqRefreshTask(this);
    /**
     * Ten price views filled by bindViews; showQuotes writes prices[i] into priceLabels[i], so the
     * array order, not the layout order, decides which level each label shows.
     */
    TextView priceLabels[];
    PriceButtonClickListener itemClickListener;
    LinearLayout rowLayouts[];
	private MqhqTradeClickListener intentClickListener;
	/**
	 * showQuotes replaces these three arrays with the arrays it is given, so after a reply
	 * onLoad's reset loop writes into the reply's arrays. Each must hold at least ten entries.
	 */
	String[] hqPrices;
    private String[] hqAmounts;
	private int[] colorIndexes;
    private boolean pricesLoaded;
	private boolean amountLoaded;
    /**
     * 最后一次输入的价格
     */
    String lastInputPrice;
    
    /**
     * Allocates the ten-slot view and level arrays. The colour indexes start at 0, which selects
     * green in showQuotes, whereas onLoad resets them to 1, which selects black. ownerFlags comes
     * from the bundle key "GO", and login checking is turned off here.
     */
    public JY_RZRQ_MQHQActivity() {
		super();
        priceLabels = new TextView[10];
        itemClickListener = new PriceButtonClickListener(this);
        rowLayouts = new LinearLayout[10];
        intentClickListener = new MqhqTradeClickListener(this, (byte)0);
        pageIndex = 1254;
        this.setCheckLogin(false);
		ownerFlags = AppState.ExtraBundle.getInt("GO");
        hqPrices = new String[10];
        hqAmounts = new String[10];
        colorIndexes =new int[10];
        for (int i=0;i<10;i++) {
        	hqPrices[i]="";
        	hqAmounts[i]="";
        	colorIndexes[i]=0;
        }
        pricesLoaded=false;
        amountLoaded=false;
        lastInputPrice="";
    }

    /**
     * 按价格类型发送行情请求并清空界面
     */
    static void requestQuote(JY_RZRQ_MQHQActivity activity) {
        // The request is sent before onLoad runs, so the screen and titlesAll are blanked while
        // the reply is pending; the payload is quoteSource or quoteSourceAlt, not the screen
        // fields.
        showLoading(activity);
        if (activity.hasMarketOption()) {
            TradeRequests.sendQuoteRecordRequest(activity.quoteSourceAlt, new TradeRequestHandler(activity, activity, 1));
        } else {
            TradeRequests.sendEntrustRequest(activity.quoteSource, new TradeRequestHandler(activity, activity, 1));
        }
        activity.onLoad();
    }
    
    
    /**
     * Modes 14, 16, 18 and 20 count as buying; any other value takes the sell path for the hints,
     * the available-quantity field, the submit label and the default price order.
     */
    final boolean isBuyMode() {
        return (tradeMode == 16) ||(tradeMode == 18) || (tradeMode == 20) || (tradeMode == 14);
    }
    
    /**
     * Modes 10 to 15 hide the price-type spinner and show cardLayout instead; priceOptions is then
     * not built, so requestOrder sends price type "0".
     */
    final boolean isSpecialMode() {
        return (tradeMode == 10) || (tradeMode == 11) || (tradeMode == 12)
                || (tradeMode == 13) || (tradeMode == 14) || (tradeMode == 15);
    }

    /**
     * Only sets autoRefresh and always returns true.
     */
    static boolean enableAutoRefresh(JY_RZRQ_MQHQActivity activity) {
        activity.autoRefresh = true;
        return true;
    }

    /**
     * True only when the integer config resource equals 1 and the selected option's code in
     * priceOptions[1] is non-empty. For example, an option whose code is "" counts as limit
     * pricing. A true result blanks the sent price and sets the market-price flag to "1".
     */
    final boolean hasMarketOption() {
        boolean result = false;
        if (ResourceHelper.getInteger(2131165418) == 1) {
            int selectedItemPosition = priceTypeSpinner.getSelectedItemPosition();
            if (priceOptions != null && !TextUtils2.isEmpty(priceOptions[1][selectedItemPosition])) {
                result = true;
            }
        }
        return result;
    }

    final void resetRowColors() {
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so every row loses any highlight.
        // rowLayouts must already be bound by bindViews.
        rowLayouts[0].setBackgroundColor(-1);
        rowLayouts[1].setBackgroundColor(-1);
        rowLayouts[2].setBackgroundColor(-1);
        rowLayouts[3].setBackgroundColor(-1);
        rowLayouts[4].setBackgroundColor(-1);
        rowLayouts[5].setBackgroundColor(-1);
        rowLayouts[6].setBackgroundColor(-1);
        rowLayouts[7].setBackgroundColor(-1);
        rowLayouts[8].setBackgroundColor(-1);
        rowLayouts[9].setBackgroundColor(-1);
    }
    

	/**
	 * Maps the mode to the code sent first in sendStockTableRequest, for example 18 to "BR" and 21
	 * to "SQ". Values with no branch, such as 11, return "".
	 */
	protected static String modeCode(int tradeMode) {
		
        String modeCode="";
        if (tradeMode == 0)
        	modeCode="B";
        else if (tradeMode == 1)
        	modeCode="S";

        else if (tradeMode == 10)
        	modeCode="HB";

        else if (tradeMode == 12)
        	modeCode="1B";

        else if (tradeMode == 13)
        	modeCode="1S";
        
        else if (tradeMode == 14)
        	modeCode="OB";

        else if (tradeMode == 15)
        	modeCode="OS";
        
        else if (tradeMode == 16)
        	modeCode="BD";

        else if (tradeMode == 17)
        	modeCode="SD";

        else if (tradeMode == 18)
        	modeCode="BR";

        else if (tradeMode == 19)
        	modeCode="SR";

        else if (tradeMode == 20)
        	modeCode="BQ";
        
        else if (tradeMode == 21)
        	modeCode="SQ";

        return modeCode;
    }

    /**
     * 返回第一个不等于""和"---"的字符串，都不满足时返回s4
     */
    private static String firstNonEmpty(String s1,String s2,String s3,String s4) {
    	// A value counts as missing when it is empty or "---". For example, ("", "---", "10.5",
    	// "") returns "10.5", and if all three are missing, s4 is returned even when it is empty
    	// too.
    	String s=s1;
		if (TextUtils2.isEmpty(s) || s.equals("---")) {
			if (TextUtils2.isEmpty(s2)||s2.equals("---")) {
				if (TextUtils2.isEmpty(s3)||s3.equals("---")) {
					s=s4;
				} else {
					s=s3;
				}
			} else {
				s=s2;
			}
		}
		return s;
    }

    /**
     * Passes false for the reset flag, so the current market spinner selection supplies the stock
     * and exchange codes and the price-type selection is kept.
     */
    static void refreshOrderInfo(JY_RZRQ_MQHQActivity activity, boolean showLoading) {
        activity.requestOrder(showLoading, false);
    }
    
	/**
	 * Draws ten levels: an empty price or volume shows as "---", and each price's colour comes
	 * from levels[i] indexing a three-entry table. A level outside 0 to 2 therefore throws
	 * ArrayIndexOutOfBoundsException. In limit mode it may also fill in a default price.
	 */
	private void showQuotes(String[] prices, String[] volumes, int[] levels, String openPrice, String statusName) {
		{
			for (int i=0;i<10;i++) {
				// Logs every level to standard output on each call, including the blank redraw
				// from onLoad.
				System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i,prices[i],i,levels[i],i,volumes[i]));
			}

			
			// Index 0 is green, 1 black and 2 red; onLoad passes all 1s, so a cleared book is
			// drawn in black.
			int[] colors=new int[] {0xff00FF00,0xff000000,0xffff0000};
			colorIndexes=levels;
			
	        hqPrices=prices;
	        hqAmounts=volumes;
	    		
		    // statusName is the reply's status name, or the literal "股" when onLoad clears the
		    // screen.
		    TextView v1=(TextView)findViewById(2131362068);
		    if (v1!=null) {
				v1.setText(statusName);
		    }

    		// Each price label is paired with its own volume view looked up by id on every call;
    		// the volume views are not cached the way the price labels are.
    		priceLabels[0].setSelected(true);
    		if (TextUtils2.isEmpty(prices[0])) {
            	priceLabels[0].setText("---");
            } else {
            	priceLabels[0].setText(prices[0]);
            }
    		priceLabels[0].setTextColor(colors[levels[0]]);
    		TextView v=(TextView)findViewById(2131362088);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[0])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[0]);
            }
    		
    		priceLabels[1].setSelected(true);
    		if (TextUtils2.isEmpty(prices[1])) {
            	priceLabels[1].setText("---");
            } else {
            	priceLabels[1].setText(prices[1]);
            }
    		priceLabels[1].setTextColor(colors[levels[1]]);
    		v=(TextView)findViewById(2131362091);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[1])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[1]);
            }
    		
    		priceLabels[2].setSelected(true);
    		if (TextUtils2.isEmpty(prices[2])) {
            	priceLabels[2].setText("---");
            } else {
            	priceLabels[2].setText(prices[2]);
            }
    		priceLabels[2].setTextColor(colors[levels[2]]);
    		v=(TextView)findViewById(2131362094);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[2])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[2]);
            }
    		
    		priceLabels[3].setSelected(true);
    		if (priceLabels[3] != null) {
    			if (TextUtils2.isEmpty(prices[3])) {
                	priceLabels[3].setText("---");
                } else {
                	priceLabels[3].setText(prices[3]);
                }
    			priceLabels[3].setTextColor(colors[levels[3]]);
    		}
    		v=(TextView)findViewById(2131362097);
    		v.setSelected(true);
    		if (v != null) {
    			if (TextUtils2.isEmpty(volumes[3])) {
                	v.setText("---");
                } else {
                	v.setText(volumes[3]);
                }
    		}
    		
    		priceLabels[4].setSelected(true);
    		if (priceLabels[4] != null) {
    			if (TextUtils2.isEmpty(prices[4])) {
                	priceLabels[4].setText("---");
                } else {
                	priceLabels[4].setText(prices[4]);
                }
    			priceLabels[4].setTextColor(colors[levels[4]]);
    		}
    		v=(TextView)findViewById(2131362100);
    		v.setSelected(true);
    		if (v != null) {
    			if (TextUtils2.isEmpty(volumes[4])) {
                	v.setText("---");
                } else {
                	v.setText(volumes[4]);
                }
    		}
    		
    		
    		
    		priceLabels[5].setSelected(true);
    		if (TextUtils2.isEmpty(prices[5])) {
            	priceLabels[5].setText("---");
            } else {
            	priceLabels[5].setText(prices[5]);
            }
    		priceLabels[5].setTextColor(colors[levels[5]]);
    		v=(TextView)findViewById(2131362085);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[5])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[5]);
            }
    		
    		priceLabels[6].setSelected(true);
    		if (TextUtils2.isEmpty(prices[6])) {
            	priceLabels[6].setText("---");
            } else {
            	priceLabels[6].setText(prices[6]);
            }
    		priceLabels[6].setTextColor(colors[levels[6]]);
    		v=(TextView)findViewById(2131362082);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[6])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[6]);
            }
    		
    		priceLabels[7].setSelected(true);
    		if (TextUtils2.isEmpty(prices[7])) {
            	priceLabels[7].setText("---");
            } else {
            	priceLabels[7].setText(prices[7]);
            }
    		priceLabels[7].setTextColor(colors[levels[7]]);
    		v=(TextView)findViewById(2131362079);
    		v.setSelected(true);
    		if (TextUtils2.isEmpty(volumes[7])) {
            	v.setText("---");
            } else {
            	v.setText(volumes[7]);
            }
    		
    		priceLabels[8].setSelected(true);
    		if (priceLabels[8] != null) {
    			if (TextUtils2.isEmpty(prices[8])) {
                	priceLabels[8].setText("---");
                } else {
                	priceLabels[8].setText(prices[8]);
                }
    			priceLabels[8].setTextColor(colors[levels[8]]);
    		}
    		v=(TextView)findViewById(2131362076);
    		v.setSelected(true);
    		if (v != null) {
    			if (TextUtils2.isEmpty(volumes[8])) {
                	v.setText("---");
                } else {
                	v.setText(volumes[8]);
                }
    		}
    		
    		priceLabels[9].setSelected(true);
    		if (priceLabels[9] != null) {
    			if (TextUtils2.isEmpty(prices[9])) {
                	priceLabels[9].setText("---");
                } else {
                	priceLabels[9].setText(prices[9]);
                }
    			priceLabels[9].setTextColor(colors[levels[9]]);
    		}
    		v=(TextView)findViewById(2131362073);
    		v.setSelected(true);
    		if (v != null) {
    			if (TextUtils2.isEmpty(volumes[9])) {
                	v.setText("---");
                } else {
                	v.setText(volumes[9]);
                }
    		}

    		/**
    		 * 如果用户没有输入过价格，用第一个买（卖）价
    		 */
    		if (!hasMarketOption() && priceInput!=null) {
    			// Runs only in limit mode. The price is replaced only when the field parses to 0,
    			// such as the "0" onLoad writes, so a non-zero price the user typed survives each
    			// refresh.
    			String curUserInput = priceInput.getText().toString().trim();
    			//价格为0时，根据买卖方向取默认价格
    			if (NumberUtils.parseFloatSafe(priceInput.getText().toString().trim()) == 0f) {
	        		// Buying tries prices[5], then prices[0], then the open price; selling tries
	        		// prices[0] first. For example, buying with prices[5]="---" and
	        		// prices[0]="12.30" fills in "12.30".
	        		if (this.isBuyMode()) {
	        			priceInput.setText(firstNonEmpty(prices[5], prices[0], openPrice, ""));
	        		}
	        		else {
	        			priceInput.setText(firstNonEmpty(prices[0], prices[5], openPrice,""));
	        		}
	        		// Keeps lastInputPrice in step with the filled default so it matches the
	        		// field.
	        		lastInputPrice = priceInput.getText().toString().trim();
    			}
    		}
		}
	}


    /**
     * The argument is the reply's type code as a decimal string, matched against the exchange
     * codes. If no code matches, j stays 0 and the first market is selected. If the session has no
     * exchange codes, the spinner is left unchanged.
     */
    private void selectMarket(String stockCode) {
        if (LoginSession.getSecondExchangeCodes() == null || LoginSession.getSecondExchangeCodes().length == 0) {
        	return;
        }
        
        // 按交易所代码进行交易所筛选
        int j = 0;
        for (int i = 0; i < LoginSession.getSecondExchangeCodes().length; i++) {
            if (stockCode.equals(LoginSession.getSecondExchangeCodes()[i])) {
                j = i;
                break;
            }

        }
        
        // The spinner is touched only when the index differs, so an unchanged market triggers no
        // new selection.
        if (marketSpinner.getSelectedItemPosition() != j) {
            marketSpinner.setSelection(j);
            marketSpinner.invalidate();
        }

    }

    @Override
    protected final void initView() {
    	super.initView();
        if (rightButton != null)
        	rightButton.setText(ResourceHelper.getString(2131296351));
        
        tradeMode = AppState.ExtraBundle.getInt("JY_MM");
    	if (16 == tradeMode) {
            titlesQ2.setText("担保品买入");
        } else if (17 == tradeMode) {
            titlesQ2.setText("担保品卖出");
        } else if (tradeMode == 18) {
            titlesQ2.setText("融资买入");
        } else if (tradeMode == 19) {
            titlesQ2.setText("融券卖出");
        } else if (tradeMode == 12) {
            intentOrder = true;
            titlesQ2.setText("成交买入");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentClickListener);
        } else if (tradeMode == 13) {
            intentOrder = true;
            titlesQ2.setText("成交卖出");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("意向单");
            rightButton.setOnClickListener(intentClickListener);
        } else if (tradeMode == 20) {
        	titlesQ2.setText("买券还券");
        } else if (tradeMode == 21) {
            titlesQ2.setText("卖券还款");
        }
        
	}
    
    @Override
    protected final int getLayoutId() {
    	return 2130903246;
    }

	@Override
	protected final void onFirstTabClick(View view) {
		TradeTimeoutConfig.markRefresh();
		super.onFirstTabClick(view);
		hideSoftKeyboard(priceInput);
	}

	@Override
	protected final void onSecondTabClick(View view) {
		// The screen is cleared through onLoad before the base class switches tab.
		TradeTimeoutConfig.markRefresh();
		onLoad();
		super.onSecondTabClick(view);
		hideSoftKeyboard(priceInput);
	}

	@Override
	protected final void ensureLoggedIn() {
	}
	

    
    @Override
    protected final void confirmExit() {
        // Only the confirm button gets a listener (MqhqDialogClickListener); cancel passes null.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
        		new MqhqDialogClickListener(this), null);
    }

    @Override
    public final void onBackKey() {
    	super.onBackKey();
    }
	
	
	/**
     * 取得交易类型的名称
     * 
     * @param activity
     *            当前界面
     * @return 交易类型名称
     */
    static String getTradeModeName(JY_RZRQ_MQHQActivity activity) {
        // Unlike initView, this also names modes 14 and 15. Any other mode, such as 12, yields "".
        return ((16 == activity.tradeMode) ? "担保品买入" : (
        		(17 == activity.tradeMode) ? "担保品卖出" : (
        				(activity.tradeMode == 18) ? "融资买入" : (
        						(activity.tradeMode == 20) ? "买券还券" : (
        								(activity.tradeMode == 21) ? "卖券还款" : (
        										(activity.tradeMode == 19) ? "融券卖出" : (
        												(activity.tradeMode == 14) ? "定价买入" : (
        														(activity.tradeMode==15)?"定价卖出" : ""))))))));

    }




	@Override
	public final void onStatusReport(short marketCode, String stockCode,
			String stockName, short stockStatus) {
		// onLoad runs before the new values are stored, because it resets titlesAll to ""; in the
		// other order the new code would be wiped. Reporting the same code again keeps the screen
		// as it is.
		if (!this.titlesAll.equals(stockCode))
			onLoad();
        this.titlesAll = stockCode;
        this.marketCode = marketCode;
        this.stockName = stockName;
        this.stockStatus = stockStatus;
	}



	public final void onQuoteReceived(ResponseData r) {
		// Only record 0 of the reply is read. When recordCount is 0, the loading dialog is
		// dismissed and the screen is left unchanged.
		final StockTableResponse response = (StockTableResponse)r;
		
		dismissLoadingDialog();
		
        if (response.recordCount != 0) {
        	int isinAt=0;
        	
        	this.stockName = response.getSubtitleAt(isinAt);
        	this.titlesAll = response.getTitleAt(isinAt);
            // Shows the code followed by a tab and the name, with only the code's characters
            // coloured red.
            SpannableString spanableInfo = new SpannableString(this.titlesAll+"\t"+this.stockName);
            spanableInfo.setSpan(new ForegroundColorSpan(0xffff0000), 0, this.titlesAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stockView.setText(spanableInfo);

            String kmsl = response.getNameAt(isinAt); 		//可买（卖）数量
            String gfkys = response.getRemarkAt(isinAt); 	//股份可用数
            String kyje = response.getCodeAt(isinAt); 	//可用金额
            
    		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", kmsl,gfkys,kyje));

    		// Buy modes show the buyable quantity (kmsl) and sell modes the available shares
    		// (gfkys); an empty value shows as "0", as does an empty amount.
    		if (isBuyMode()) {

	        	if (TextUtils2.isEmpty(kmsl)) {
	        		availableQtyView.setText("0");
	        	} else {
	        		availableQtyView.setText(kmsl);
	        	}
	        	
            } else {
	        	if (TextUtils2.isEmpty(gfkys)) {
	        		availableQtyView.setText("0");
	        	} else {
	        		availableQtyView.setText(gfkys);
	        	}
            }
        	if (TextUtils2.isEmpty(kyje)) {
        		availableAmountView.setText("0");
        	} else {
        		availableAmountView.setText(kyje);
        	}
        	
        	
	        // The reply's level replaces the status stored by onStatusReport.
	        this.stockStatus = response.getLevelAt(isinAt);
	        this.extraInfo = response.getStatusNameAt(isinAt);
	        String lotSize = (response.getLotSizeAt(isinAt) + "");
	        String batchIndex = response.getTradeFlagAt(isinAt) +""; 
	        // The bid prices, volumes and decoded levels of record 0 go to showQuotes, which may
	        // also fill in the default price.
	        showQuotes(response.getBidPrices(isinAt), response.getBidVolumes(isinAt), response.getDecodedLevels(isinAt), response.getOpenPriceAt(isinAt), response.getStatusNameAt(isinAt));
			// The type code is cast to int before being turned into a string so that it matches
			// exchange codes such as "1".
			selectMarket(""+(int)response.getTypeCodeAt(isinAt));
			dismissLoadingDialog();
        }
        
	}

    /**
     * flag shows the loading dialog; flag1 resets the request. A reset rebuilds the price-type
     * spinner, selects its first entry, clears autoRefresh and sends empty stock and exchange
     * codes. For example, mode 18 at limit price "10.00" on market index 1 sends "BR", exchange
     * code[1], stock code[1], "10.00", the option's code and "0".
     */
    final void requestOrder(boolean flag, boolean flag1) {
        String s = priceInput.getText().toString().trim();
        if (s.equals("0"))
            lastInputPrice = "";
        else
            lastInputPrice = s;
        if (flag)
            showLoading(this);
        if (flag1) {
            initPriceSpinner();
            priceTypeSpinner.setSelection(0, true);
            autoRefresh = false;
        }
        String s1;
        // hasMarketOption is checked after any reset, so a reset request always reflects option 0.
        if (hasMarketOption()) {
            s1 = "";
        } else {
            s1 = priceInput.getText().toString().trim();
            if (s1.equals("0"))
                s1 = "";
        }
        lastInputPrice = s1;

        if (flag)
            showLoading(this);
        String s2 = "0";
        // The spinner's selection indexes priceOptions[1], which is not built in the special
        // modes, so "0" is sent there.
        if (priceTypeSpinner != null && priceOptions != null)
            s2 = priceOptions[1][priceTypeSpinner.getSelectedItemPosition()];
        String s3 = "";
        String s4 = "";
        // Codes are sent only when the session has them and this is not a reset; the same spinner
        // index reads both arrays, so they must line up with the names given to marketSpinner's
        // adapter.
        if (LoginSession.getSecondStockCodes() == null) {
            s3 = "";
            s4 = "";
        } else if (flag1) {
        	s3 = "";
            s4 = "";
        } else {
        	s3 = LoginSession.getSecondStockCodes()[marketSpinner.getSelectedItemPosition()];
        	s4 = LoginSession.getSecondExchangeCodes()[marketSpinner.getSelectedItemPosition()];
        }
        
        TradeRequests.sendStockTableRequest(modeCode(tradeMode), s4, s3, LoginSession.getAccountByType(2)
        		, LoginSession.getSessionKeyByType(2), titlesAll, s1, LoginSession.getSecondExtraFlag()
        		, LoginSession.getDisplayAccount(), s2, (hasMarketOption() ? "1" : "0")
                , new TradeRequestHandler(this, this, 0));
        
    }
    

    /**
     * Outside special modes, when the config integer is 1, the selected market's exchange code
     * picks the option pair: "0" or "2" the first, "1" or "3" the second, anything else the third.
     * With any other config value the third pair is used and the spinner is disabled. It needs
     * marketSpinner and the exchange codes to exist.
     */
    final void initPriceSpinner() {
        priceTypeSpinner = (Spinner)findViewById(2131362062);
        if (isSpecialMode()) {
            priceTypeSpinner.setVisibility(View.GONE);
            cardLayout = (LinearLayout)findViewById(2131362069);
            cardLayout.setVisibility(View.VISIBLE);
        } else {
            if (ResourceHelper.getInteger(2131165418) == 1) {
                int selectedIndex=marketSpinner.getSelectedItemPosition();
                String exchangeCode = LoginSession.getSecondExchangeCodes()[selectedIndex];
                if (exchangeCode.equals("0") || exchangeCode.equals("2")) {
                	priceOptions = new String[][] {
                			ResourceHelper.getStringArray(2131230906), 
                			ResourceHelper.getStringArray(2131230907)};
                } else if (exchangeCode.equals("1") || exchangeCode.equals("3")) {
                    priceOptions = new String[][] {
                			ResourceHelper.getStringArray(2131230908), 
                			ResourceHelper.getStringArray(2131230909)};
                } else {
                    priceOptions = new String[][] {
                			ResourceHelper.getStringArray(2131230910), 
                			ResourceHelper.getStringArray(2131230911)};
                }
            } else {
                priceOptions = new String[][] {
                        ResourceHelper.getStringArray(2131230910), 
                        ResourceHelper.getStringArray(2131230911)};
            }
            // Replaces initData's two-entry adapter and swaps MqhqTypeSelectedListener for
            // MqhqModeSelectedListener.
            ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, priceOptions[0]);
            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            priceTypeSpinner.setAdapter(arrayadapter);
            priceTypeSpinner.setOnItemSelectedListener(new MqhqModeSelectedListener(this));
            priceTypeSpinner.setSelection(0, true);
            if (ResourceHelper.getInteger(2131165418) == 1) {
            	priceTypeSpinner.setEnabled(true);
            } else {
            	priceTypeSpinner.setEnabled(false);
            }
        }
        
    }

    private void bindViews() {
        // Labels 0 to 4 and 5 to 9 are bound in opposite id order from their rows' neighbours;
        // showQuotes and the buy or sell default price rely on this index order.
        priceLabels[0] = (TextView)findViewById(2131362087);
        priceLabels[1] = (TextView)findViewById(2131362090);
        priceLabels[2] = (TextView)findViewById(2131362093);
        priceLabels[3] = (TextView)findViewById(2131362096);
        priceLabels[4] = (TextView)findViewById(2131362099);
        priceLabels[5] = (TextView)findViewById(2131362084);
        priceLabels[6] = (TextView)findViewById(2131362081);
        priceLabels[7] = (TextView)findViewById(2131362078);
        priceLabels[8] = (TextView)findViewById(2131362075);
        priceLabels[9] = (TextView)findViewById(2131362072);
        rowLayouts[0] = (LinearLayout)findViewById(2131362086);
        rowLayouts[1] = (LinearLayout)findViewById(2131362089);
        rowLayouts[2] = (LinearLayout)findViewById(2131362092);
        rowLayouts[3] = (LinearLayout)findViewById(2131362095);
        rowLayouts[4] = (LinearLayout)findViewById(2131362098);
        rowLayouts[5] = (LinearLayout)findViewById(2131362083);
        rowLayouts[6] = (LinearLayout)findViewById(2131362080);
        rowLayouts[7] = (LinearLayout)findViewById(2131362077);
        rowLayouts[8] = (LinearLayout)findViewById(2131362074);
        rowLayouts[9] = (LinearLayout)findViewById(2131362071);
        // The loop bound is priceLabels.length, ten, so rowLayouts must be at least as long; every
        // row shares itemClickListener.
        for (int i = 0; i < priceLabels.length; i++)
            rowLayouts[i].setOnClickListener(itemClickListener);

    }

	@Override
    protected final void initData() {
		super.initData();
		
		
		tradeMode = AppState.ExtraBundle.getInt("JY_MM");

		// The bundle's code and name are used only when no stock code is already held.
		if (TextUtils2.isEmpty(titlesAll)) {
			titlesAll = AppState.ExtraBundle.getString("HQ_STOCKCODE");
			stockName = AppState.ExtraBundle.getString("HQ_STOCKNAME");
		}
		
		RzrqOrderClickListener clickListener = new RzrqOrderClickListener(this, (byte)0);
		TextView tv;
        // Modes 20 and 21 mark the matching tab as selected.
        if (tradeMode == 20) {// 买券还券
            tabButton1.setSelected(true);
        } else if (tradeMode == 21) {// 卖券还款
            tabButton2.setSelected(true);
        }
        
		/**
	     * 市场类别
	     */
        marketSpinner = ((Spinner)findViewById(2131362060));
        if (marketSpinner != null) {
            // The market names come from getSecondStockNames; requestOrder and initPriceSpinner
            // index the stock-code and exchange-code arrays with this spinner's position.
            ArrayAdapter arrayadapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, LoginSession.getSecondStockNames());
            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            marketSpinner.setAdapter(arrayadapter);
            
            marketSpinner.setOnItemSelectedListener(new MqhqItemSelectedListener(this));
        }
        
        /**
         * 普通价格类型
         */
        priceTypeSpinner = (Spinner)findViewById(2131362062);
        if (isSpecialMode()) { // 特殊的
	        priceTypeSpinner.setVisibility(View.GONE);
	        cardLayout = (LinearLayout)findViewById(2131362069);
	        cardLayout.setVisibility(View.VISIBLE);

		} else { // 普通的
            // This fixed two-entry list stays only in special modes; otherwise initPriceSpinner
            // replaces it a few steps later.
            ArrayAdapter arrayadapter1 = new ArrayAdapter(this, 
            		android.R.layout.simple_spinner_item, priceTypeNames);
            arrayadapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            priceTypeSpinner.setAdapter(arrayadapter1);
            priceTypeSpinner.setOnItemSelectedListener(new MqhqTypeSelectedListener(this));
		}

        /**
         * 价格输入框
         */
        priceInput = (EditText)findViewById(2131362063);
        priceInput.addTextChangedListener(new MqhqPriceTextWatcher(this));
        priceInput.setKeyListener(new MqhqDigitsKeyListener(this));
        priceInput.setOnFocusChangeListener(new MqhqPriceFocusListener(this));
        priceInput.setOnTouchListener(new MqhqFieldTouchListener(this));
		
        priceText = (TextView)findViewById(2131362064);


		/**
		 * 初始化普通类型的价格选择
		 */
		initPriceSpinner();
		/**
		 * 股票代码输入框
		 */
        stockView = (EditText)this.findViewById(2131362061);
        stockView.setOnClickListener(clickListener);
        // The same InputWatcher class also watches quantityInput.
        stockView.addTextChangedListener(new InputWatcher(this, (byte)0));


        /**
         * 委托数量
         */
        quantityInput = (EditText)findViewById(2131362070);
        quantityInput.addTextChangedListener(new InputWatcher(this, (byte)0));
        // 根据买卖，设置委托数量的HINT文字
		if (quantityInput != null) {
			if (isBuyMode())
				quantityInput.setHint(ResourceHelper.getString(2131296518));
			else
				quantityInput.setHint(ResourceHelper.getString(2131296519));
		}
		quantityInput.setOnTouchListener(new MqhqTouchListener(this));
		
		
        /**
         * 可买（可卖）数量标题文字点击相应事件
         */
        tv = (TextView) findViewById(2131362066);
        if (tv != null) {
        	tv.setOnClickListener(clickListener);
            if (isBuyMode()) {
            	tv.setText("可买数量:");
            } else {
            	tv.setText("可卖数量:");
            }
        }

        //==========以上所有输入类控件的初始化=======================
        

        /**
         * 意向单编号
         */
		extraLayout = ((LinearLayout) findViewById(2131362101));
		// Intent-number fields appear only in modes 12 and 13, prefilled from "JY_XWH" and
		// "JY_YDBH".
		if (tradeMode != 13 && tradeMode != 12) {
			extraLayout.setVisibility(View.GONE);
		} else {
			extraLayout.setVisibility(View.VISIBLE);
			intentNoInput = (EditText)findViewById(2131362102);
			reportNoInput = (EditText)findViewById(2131362103);
			intentNoInput.setText(AppState.ExtraBundle.getString("JY_XWH"));
			reportNoInput.setText(AppState.ExtraBundle.getString("JY_YDBH"));
		}
        
		

		//==============button==============
		
		backButton = (Button) findViewById(2131361842);
		// Back, submit, the stock field and the available-quantity label share one
		// RzrqOrderClickListener.
		backButton.setOnClickListener(clickListener);
		
        submitButton = (Button) findViewById(2131362104);
        submitButton.setOnClickListener(clickListener);
		if (isBuyMode())
			submitButton.setText("确定买入");
		else
			submitButton.setText("确定卖出");
        
		//可买（可卖）数量
        availableQtyView = (TextView) findViewById(2131362067);
        //可用金额
        availableAmountView =(TextView) findViewById(2131362065);


        //==========绑定=====================
        bindViews();
        //==========绑定=====================

        /**
         * 用于转色的颜色组
         */
        colorPalette = new int[] {0xff00FF00,  0xffFFFFFF, 0xffff0000};
    }
	
    @Override
    protected void onPause() {
    	// onLoad also clears "HQ_STOCKCODE" in the bundle, so a later resume shows a stock only if
    	// another screen writes the code back first.
    	onLoad();
    	super.onPause();
    	if (finishOnPause) {
    		finish();
    	}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// initView runs on each resume, so the title and the intent-order button are rebuilt from
    	// the current "JY_MM".
    	initView();
    	
    	//取父窗口传过来的参数
        state = AppState.ExtraBundle.getInt("HQ_FROM");

        if (TextUtils2.isEmpty(titlesAll)) {
			titlesAll = AppState.ExtraBundle.getString("HQ_STOCKCODE");
			stockName = AppState.ExtraBundle.getString("HQ_STOCKNAME");
		}
        
        tradeMode = AppState.ExtraBundle.getInt("JY_MM");
        
        resetRowColors();
        
    	// Refresh runs only when it is enabled in config, the stock view exists and a code is
    	// known; otherwise any running refresh is stopped.
    	if (AppConfig.isRefreshEnabled() && stockView != null && !TextUtils2.isEmpty(titlesAll)) {
    		lifecycleManager.setTarget(stockView, refreshTask);
    		lifecycleManager.start();
    	} else {
        	lifecycleManager.stop();
    	}
    	
 
        
        if (stockView != null && !TextUtils2.isEmpty(titlesAll)) {
            SpannableString spanableInfo = new SpannableString(titlesAll+"\t"+stockName);
            spanableInfo.setSpan(new ForegroundColorSpan(0xffff0000), 0, titlesAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stockView.setText(spanableInfo);
            // Reset request: the price type returns to its first option, and empty market codes
            // are sent with the code and the current price.
            requestOrder(true,true);
        }
    }



    @Override
    public final void onLoad() {
		// Clears the shared stock keys so that the next onResume starts blank unless they are set
		// again.
		AppState.ExtraBundle.putString("HQ_STOCKCODE", "");
		AppState.ExtraBundle.putString("HQ_STOCKNAME", "");

		
		
		// Colour index 1 selects black in showQuotes' table; since these arrays may be the last
		// reply's arrays, the reply data is overwritten here too.
		for (int i=0;i<10;i++) {
        	hqPrices[i]="";
        	hqAmounts[i]="";
        	colorIndexes[i]=1;
        }
		titlesAll="";
		stockView.setText("");
		quantityInput.setText("");
		// "0" makes showQuotes refill the price from the next reply's levels in limit mode.
		priceInput.setText("0");
		availableQtyView.setText("");
		availableAmountView.setText("");
		showQuotes(hqPrices,hqAmounts,colorIndexes,"","股");

		// The intent fields are cleared only in intent modes, because they are bound only then.
		if (intentOrder) {
			intentNoInput.setText("");
			reportNoInput.setText("");
			AppState.ExtraBundle.putString("JY_XWH", "");
			AppState.ExtraBundle.putString("JY_YDBH", "");
		}
		resetRowColors();
    }


}
