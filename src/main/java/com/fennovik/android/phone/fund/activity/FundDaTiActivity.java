/*
 * Runs a questionnaire. The record placed in FundQuizHolder.questionRecord is split into
 * questions, which are shown one at a time with their options as radio buttons. An answer of "1"
 * to "5" on a DaTiQuestion selects option A to E, and "" means unanswered. submitAnswers turns the
 * answers into option letters and option codes and sends them as "fxcs_sttj" with position-based
 * question numbers. The navigation, answer and submit listeners all receive this activity, and
 * leaving the screen asks for confirmation and clears LoginConfig.extraInfo1.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.utils.FundQuizHolder;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.message.BatchQuoteRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * <p>
 * 类功能说明：
 * 用户答题
 */
public class FundDaTiActivity extends FundQueryActivity {
	
	
	/**
	 * Zero-based index of the question on screen; the header shows this value plus one.
	 */
	int currentIndex = 0;
    RadioGroup optionGroup;
    Button prevButton;
    Button nextButton;
    Button hiddenButton;
    Button lastButton;
	
	/**
	 * One entry per distinct question code, in the order the runs appear in the record.
	 */
	List<DaTiQuestion> questions = new ArrayList<DaTiQuestion>();
	
	private QuoteIndexRecord paper;
	
	/**
	 * ids (the question codes) hold one row per option, with the rows of one question next to each other.
	 * uniqueIds gives the question count.
	 */
	private void buildQuestions(QuoteIndexRecord _data){
		// Only the first count rows of the parallel arrays ids, labels, values and units are read.
		short totalBackNum = _data.count;
	
		for(int i = 0; i<totalBackNum; i++){
		    uniqueIds.add(_data.ids[i]);
		}
		// The number of distinct codes is the question count: rows a,a,a,b,b give 2.
		int totalQuestenNum = uniqueIds.size();
		Log.i("totalQuestenNum",""+totalQuestenNum);
		Log.i("totalBackNum",""+(int)totalBackNum);
	        eachCounts = new int[totalQuestenNum];
			for(int j = 0; j<totalQuestenNum; j++ ){
				eachCounts[j]=0;
			}
	    // begin marks where the next run starts; end counts the rows in the current run, starting
	    // at 1.
	    int begin = 0;
		int end   = 1;
		// 统计每道题连续出现的选项条数
		for(int i = 0; i<totalQuestenNum; i++){
			// For question i, the scan resumes at begin and compares each row with the next one.
			// While they match, end grows and is stored; at the first change, begin moves past the
			// run. Rows a,a,a,b,b give counts 3 and then 2.
			for(int j = begin; j<totalBackNum&&(j+1)<=(totalBackNum-1); j++){
				    if(!_data.ids[j].equals(_data.ids[j+1])){
				    	begin = j+1;
				    	end   = 1;
				    	break;
				    	}
			    	end++;
			    	eachCounts[i]=end;
				}
			}
			 for(int k = 0; k<totalQuestenNum; k++){
				 Log.i("eachNumOf"+(k+1),""+eachCounts[k]);
			 }
			 // resIndex is the first row of the current question, so question i takes rows
			 // resIndex through resIndex+eachCounts[i]-1, for example rows 3 and 4 for the second
			 // question above.
			 int resIndex = 0;
			 for(int i = 0;i<totalQuestenNum;i++){
			 DaTiQuestion question = new DaTiQuestion(this, eachCounts[i]);
				 for(int j = resIndex;j<(eachCounts[i]+resIndex);j++){
					 // An answer of "" marks the question unanswered, which allAnswered checks.
					 // category and title are rewritten on every row, so the run's last row
					 // supplies them.
					 question.answer = "";
					 question.category = _data.ids[j];
					 question.title = _data.labels[j];
					 // Option slot j-resIndex takes the row's value as the option code and its
					 // unit as the option text.
					 question.optionCodes[j-resIndex] = _data.values[j];
					 question.optionTexts[j-resIndex] = _data.units[j];
				 }
				 resIndex += eachCounts[i];
				 questions.add(question);
			 }

	}
	
	/**
	 * 前 _count 道题是否都已作答
	 */
	static boolean allAnswered(FundDaTiActivity activity, int _count) {
		// Stops at the first question whose answer is "", so _count must not exceed
		// questions.size().
		for(int i = 0; i < _count; i++){
			if(((DaTiQuestion)activity.questions.get(i)).answer.equals("")){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Answers "1" to "5" become "A" to "E", and any other answer leaves the slot null; entries
	 * follow question order.
	 */
	private String[] getOptionLetters(int _totalBackNum) {
		String[] result = new String[_totalBackNum];
		for(int j = 0;j < _totalBackNum;j++){
			if(((DaTiQuestion)questions.get(j)).answer.equals("1")){
				result[j] = "A";
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("2")){
				result[j] = "B";
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("3")){
				result[j] = "C";
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("4")){
				result[j] = "D";
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("5")){
				result[j] = "E";
			}
			System.out.println("xuanxiang::"+result[j]);
		}		
		return result;
	}
	
	static void showOptions(FundDaTiActivity activity, int _index) {
		activity.addOptionViews(_index);
	}
	
	/**
	 * Answer "k" returns that question's optionCodes[k-1], so "3" gives optionCodes[2]; any other
	 * answer leaves the slot null.
	 */
	private String[] getOptionScores(int _totalBackNum) {
		String[] result = new String[_totalBackNum];
		for(int j = 0;j < _totalBackNum;j++){
			if(((DaTiQuestion)questions.get(j)).answer.equals("1")){
				result[j] = ((DaTiQuestion)questions.get(j)).optionCodes[0];
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("2")){
				result[j] = ((DaTiQuestion)questions.get(j)).optionCodes[1];
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("3")){
				result[j] = ((DaTiQuestion)questions.get(j)).optionCodes[2];
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("4")){
				result[j] = ((DaTiQuestion)questions.get(j)).optionCodes[3];
			}
			else if(((DaTiQuestion)questions.get(j)).answer.equals("5")){
				result[j] = ((DaTiQuestion)questions.get(j)).optionCodes[4];
			}
			System.out.println("FENSHU::"+result[j]);
		}		
		return result;
	}
	
	/**
	 * 提交答题结果
	 */
	static void submitAnswers(FundDaTiActivity activity) {
		// Question numbers are positions "1" to "n", not the question codes. All three arrays have
		// uniqueIds.size() entries, one per built question.
		ensureLogin(activity);
		String account = LoginSession.getAccountByType(1);
		String exchId = LoginSession.getFirstExtraFlag();
		String sessionId = LoginSession.getSessionKeyByType(1);
		short questionCount = (short) activity.uniqueIds.size();
		int size = activity.uniqueIds.size();
		String[] questionNos = new String[size];
		for(int i = 0; i < size; i++){
			questionNos[i] = "" + (i + 1);
			System.out.println("tihao::" + questionNos[i]);
		}
		// letters and scores line up with questionNos, so index i is question i+1.
		String[] letters = activity.getOptionLetters(activity.uniqueIds.size());
		String[] scores = activity.getOptionScores(activity.uniqueIds.size());
		// A new DaTiRequestCallback is made for each submission to handle the reply.
		DaTiRequestCallback callback = new DaTiRequestCallback(activity, activity);
		BatchQuoteRequest answerRequest = new BatchQuoteRequest("fxcs_sttj");
		answerRequest.sessionKey = "Z";
		answerRequest.clientVersion = account;
		answerRequest.deviceId = exchId;
		answerRequest.token = sessionId;
		answerRequest.itemCount = questionCount;
		answerRequest.codes = questionNos;
		answerRequest.names = letters;
		answerRequest.values = scores;
		PacketRequest packet = new PacketRequest("fxcs_sttj", Priority.normal, answerRequest,
				ConnectionConfig.createByIndex(8), false, callback);
		ConnectionListenerRegistry.getInstance().dispatch(packet);
	}
	
	private void logQuestions() {
		for(int i=0;i<questions.size();i++){
			System.out.println("\n"+((DaTiQuestion)questions.get(i)).category+((DaTiQuestion)questions.get(i)).title);
			for(int j=0;j<((DaTiQuestion)questions.get(i)).optionTexts.length;j++){
				System.out.println("\n"+((DaTiQuestion)questions.get(i)).optionTexts[j]+":::"+((DaTiQuestion)questions.get(i)).optionCodes[j]);
			}
		}
	}
	
	@Override
	protected final int getLayoutResId() {
		return 2130903059;
	}
	
	@Override
	protected final void setupTitle() {
		super.setupTitle();
		titleView.setText("用户答题");
		if(tabBar!=null){
			tabBar.setVisibility(View.GONE);
		}
	}
	
	TextView questionNoText;
	TextView questionTitleText;
	
	/**
	 * Adds one radio button per option, labelled "A." to "E." by position, so any option after the
	 * fifth gets no label text. Each button is added to optionGroup and recorded in optionViews.
	 */
	private void addOptionViews(int _index) {
		int optionCount = ((DaTiQuestion)questions.get(_index)).optionTexts.length;
		for (int i = 0; i < optionCount; i++) {
			RadioButton child = new RadioButton(this);
             if(i==0){
            	 child.setText("A."+((DaTiQuestion)questions.get(_index)).optionTexts[i]);
               }
             else if(i==1){
            	 child.setText("B."+((DaTiQuestion)questions.get(_index)).optionTexts[i]);        	   
               }
             else if(i==2){
            	 child.setText("C."+((DaTiQuestion)questions.get(_index)).optionTexts[i]);        	   
               }
             else if(i==3){
            	 child.setText("D."+((DaTiQuestion)questions.get(_index)).optionTexts[i]);        	   
               }
             else if(i==4){
            	 child.setText("E."+((DaTiQuestion)questions.get(_index)).optionTexts[i]);        	   
               }
             child.setTextColor(Color.BLACK);  
             optionGroup.addView(child, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
             optionViews.add(child);
		}
	}
	List<RadioButton> optionViews = new ArrayList<RadioButton>();
	/**
	 * Raw set of the question codes seen; its size is the question count used in the header and in
	 * the submission arrays.
	 */
	HashSet uniqueIds = new HashSet();
	/**
	 * Row count per question, filled by buildQuestions.
	 */
	int[] eachCounts;
	@Override
	protected final void initViews() {
		super.initViews();
		// FundQuizHolder.questionRecord must be set before this screen opens, because count is read
		// from it below.
		paper = FundQuizHolder.questionRecord;
		questionNoText  = (TextView) findViewById(R.id.optionfund_datijuan_questionnotxt);
		questionTitleText  = (TextView) findViewById(R.id.optionfund_datijuan_questiontext); 
		
		optionGroup  = (RadioGroup) findViewById(R.id.optionfund_datijuan_optiongroup);
		optionGroup.setOnCheckedChangeListener(new AnswerCheckedListener(this, (byte) 0));
		
		// The field prevButton holds the nextpaper view and gets NextQuestionListener, while
		// nextButton holds the prevpaper view and gets PrevQuestionListener.
		prevButton = (Button)findViewById(R.id.optionfund_datijuan_nextpaper);
		nextButton = (Button)findViewById(R.id.optionfund_datijuan_prevpaper);
		hiddenButton = (Button)findViewById(R.id.optionfund_datijuan_hiddenpaper);
		lastButton = (Button)findViewById(R.id.optionfund_datijuan_lastpaper);
		
		// lastButton submits the answers, and it starts hidden while the first question is shown.
		lastButton.setOnClickListener(new SubmitAnswerListener(this, (byte) 0));
		hiddenButton.setVisibility(View.GONE);
		if(currentIndex == 0){
			lastButton.setVisibility(View.GONE);			
		}
		prevButton.setOnClickListener(new NextQuestionListener(this, (byte) 0));
		nextButton.setOnClickListener(new PrevQuestionListener(this, (byte) 0));
		
		for(int i=0;i<paper.count;i++)
			System.out.println("biaohao:"+paper.ids[i]);
		
		// Must run before the header and options below, which read questions.get(currentIndex).
		buildQuestions(paper);
		
		// With 3 distinct codes and currentIndex 0, this shows "第1/3题".
		questionNoText.setText("第"+(currentIndex+1)+"/"+uniqueIds.size()+"题");
		 questionTitleText.setText(((DaTiQuestion)questions.get(currentIndex)).category+"."+((DaTiQuestion)questions.get(currentIndex)).title);
		addOptionViews(currentIndex);
		logQuestions();
	}
	
	@Override
	public final void confirmExit() {
		// The two listeners handle 确定 and 取消, while extraInfo1 is cleared straight away, whichever
		// button the user picks.
		DialogUtils.showMessageDialog(this,
				false, "温馨提醒", "您是否放弃测评？", "确定", "取消",
				new FundDaTiDialogListener(this), new DaTiEmptyClickListener(this));
		LoginConfig.extraInfo1 = null;
	}
	
	/**
	 * Empty, and super is not called, so nothing runs here.
	 */
	@Override
	protected final void onFinished() {
	}
	
	public FundDaTiActivity() {
	    super();
		functionId = 2011;
		setLoginRequired(false);
	}
	
	/**
	 * @see Activity#onResume()
	 */
	@Override
	protected void onResume() {    
		super.onResume();
	}
	
}
