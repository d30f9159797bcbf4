/*
 * Robolectric tests of the online vote flow of margin account 10021. The company search lists
 * proposals; picking one puts its details into the shared AppState.ExtraBundle and opens the vote
 * order, and the results page lists the votes sent. Tests that start at the vote order set those
 * extras through proposal instead of picking a row. After each test, clear removes every key in
 * KEYS, so no proposal is left for the next test.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SessionManager;
import com.fennovik.android.phone.activity.ScreenWait;

import custom.android.widget.ScrollListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Online votes of margin account 10021 (20000 shares of 600000): proposals 1256, vote order 1255, results 1257. */
@RunWith(RobolectricTestRunner.class)
public class JY_RZRQ_VoteTest {
	/**
	 * Every extra that a pick on 1256 or proposal puts into the shared bundle; clear removes them
	 * all.
	 */
	private static final String[] KEYS = {"RZRQ_TPGN_YADM", "RZRQ_TPGN_TYPENAME", "RZRQ_TPGN_AMOUNT", "RZRQ_TPGN_TYPE",
			"RZRQ_JYSDM", "RZRQ_GDDM", "RZRQ_TPGN_TPDM"};

	@Before
	public void marginLogin() throws Exception {
		TradeWait.marginLogin("10021", "246810");
	}

	@After
	public void clear() {
		SessionManager.reset();
		for (String key : KEYS) {
			AppState.ExtraBundle.remove(key);
		}
	}

	/**
	 * 1256 lists the proposals of the company typed in; picking one opens the vote order 1255 with it, which scrolls
	 * down to 关联关系: the vote sent with 不存在关系 shows so in the results 1257.
	 */
	@Test
	public void proposalsOfCompany() {
		JY_RZRQ_TPSRActivity page = Robolectric.buildActivity(JY_RZRQ_TPSRActivity.class).setup().get();
		((EditText) page.findViewById(R.id.tpsr_code_edit)).setText("600000");
		page.findViewById(R.id.tpsr_search_button).performClick();
		ListView list = (ListView) page.findViewById(R.id.tpsr_company_list);
		// Waits for the two proposals of 600000; the second row, at index 1, is proposal 2.01.
		ScreenWait.until(() -> list.getAdapter().getCount() == 2);
		String row = TradeWait.texts(list.getAdapter().getView(1, null, list));
		assertTrue(row, row.contains("2.01") && row.contains("关于选举董事的议案"));

		// Picking the row writes its extras before the next page starts: 20000 is the holding of
		// 600000, and A100010021 is the account's shareholder code.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		assertEquals("20000", AppState.ExtraBundle.getString("RZRQ_TPGN_AMOUNT"));
		assertEquals("A100010021", AppState.ExtraBundle.getString("RZRQ_GDDM"));
		Intent opened = TradeWait.next(page);
		ScreenWait.assertOpens(JY_RZRQ_TPCXActivity.class, opened);

		JY_RZRQ_TPCXActivity vote = Robolectric.buildActivity(JY_RZRQ_TPCXActivity.class, opened).setup().get();
		TradeWait.tap(vote.findViewById(R.id.tpcx_vote_count_edit));
		((EditText) vote.findViewById(R.id.tpcx_vote_count_edit)).setText("5000");
		// The page scrolls down to this spinner, and TradeWait.reach is used to get to it; index 1
		// is 不存在关系, which the results must show.
		Spinner relation = TradeWait.reach((Spinner) vote.findViewById(R.id.tpcx_relation_spinner));
		relation.setSelection(1);
		TradeWait.tap(vote.findViewById(R.id.tpcx_submit_button));
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("投票已受理"));

		JY_RZRQ_TPJGCXActivity results = Robolectric.buildActivity(JY_RZRQ_TPJGCXActivity.class).setup().get();
		ListView votes = ((ScrollListView) results.findViewById(R.id.tpjgcx_result_list)).getListView();
		ScreenWait.until(() -> votes.getAdapter() != null && votes.getAdapter().getCount() == 1);
		row = TradeWait.texts(votes.getAdapter().getView(0, null, votes));
		// 5000 is the vote count typed into the vote order.
		assertTrue(row, row.contains("2.01") && row.contains("5000") && row.contains("不存在关系"));
	}

	/** A vote against the first proposal of 600000 (1255) is accepted and then shown by the results 1257 under the titles of its columns. */
	@Test
	public void voteIsListedInResults() {
		// Type 0 is a proposal without a vote count, so the count field stays hidden and only the
		// option is chosen.
		proposal("1.00", "0");
		JY_RZRQ_TPCXActivity vote = Robolectric.buildActivity(JY_RZRQ_TPCXActivity.class).setup().get();
		String shown = TradeWait.texts(vote.getWindow().getDecorView());
		assertTrue(shown, shown.contains("议案编号 1.00") && !vote.findViewById(R.id.tpcx_vote_count_edit).isShown());
		((Spinner) vote.findViewById(R.id.tpcx_vote_option_spinner)).setSelection(1);
		vote.findViewById(R.id.tpcx_submit_button).performClick();
		ScreenWait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("投票已受理"));

		JY_RZRQ_TPJGCXActivity results = Robolectric.buildActivity(JY_RZRQ_TPJGCXActivity.class).setup().get();
		ListView list = ((ScrollListView) results.findViewById(R.id.tpjgcx_result_list)).getListView();
		ScreenWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		String row = TradeWait.texts(list.getAdapter().getView(0, null, list));
		assertTrue(row, row.contains("600000") && row.contains("1.00") && row.contains("否决"));
		String titles = TradeWait.texts(results.findViewById(R.id.tpjgcx_result_list)); // no columns named only by number
		assertTrue(titles, titles.startsWith("证券代码 证券名称 议案编号 投票代码 议案名称 表决意见 股东代码 委托日期 委托时间 委托编号 关联关系 600000 "));

		// its tab 投票 goes back to the company search 1256
		Button again = (Button) results.findViewById(R.id.vote_tab_button);
		assertEquals("投票", again.getText().toString());
		again.performClick();
		ScreenWait.assertOpens(JY_RZRQ_TPSRActivity.class, TradeWait.next(results));
	}

	/** A cumulative vote with more votes than the shares held is refused with the server's message. */
	@Test
	public void votesAboveHoldingRefused() {
		// Type 1 is the cumulative vote with a count field; 20001 is one more than the 20000
		// shares held.
		proposal("2.01", "1");
		JY_RZRQ_TPCXActivity vote = Robolectric.buildActivity(JY_RZRQ_TPCXActivity.class).setup().get();
		((EditText) vote.findViewById(R.id.tpcx_vote_count_edit)).setText("20001");
		vote.findViewById(R.id.tpcx_submit_button).performClick();
		// The refusal arrives as a dialog after any progress dialog, so the wait skips both null
		// and ProgressDialog.
		ScreenWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("投票数量不正确", shadowOf(dialog).getMessage().toString());
	}

	/** The extras that picking a proposal of 600000 on page 1256 leaves for the vote order. */
	private static void proposal(String code, String type) {
		// The same keys a pick on 1256 writes, with the holding of 600000 and the shareholder code
		// that proposalsOfCompany reads back after its pick.
		AppState.ExtraBundle.putString("RZRQ_TPGN_YADM", code);
		AppState.ExtraBundle.putString("RZRQ_TPGN_TYPENAME", "议案");
		AppState.ExtraBundle.putString("RZRQ_TPGN_AMOUNT", "20000");
		AppState.ExtraBundle.putString("RZRQ_TPGN_TYPE", type);
		AppState.ExtraBundle.putString("RZRQ_JYSDM", "1");
		AppState.ExtraBundle.putString("RZRQ_GDDM", "A100010021");
		AppState.ExtraBundle.putString("RZRQ_TPGN_TPDM", "738000");
	}
}
