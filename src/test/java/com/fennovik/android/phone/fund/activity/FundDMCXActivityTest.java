package com.fennovik.android.phone.fund.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.common.trade.config.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDMCXActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
		LoginSession.protocolVersion = "0";
	}

	/** Page 2023 lists the funds with state, code, name, company and net value; 申购 takes the chosen code to 2003. */
	@Test
	public void fundsAreListedAndChosenOneIsBought() {
		FundDMCXActivity activity = Robolectric.buildActivity(FundDMCXActivity.class).setup().get();
		FundWait.until(() -> activity.dataRows.length > 0);
		assertEquals("正常", activity.dataRows[1][0]);
		assertEquals("161725", activity.dataRows[1][1]);
		assertEquals("招商中证白酒指数", activity.dataRows[1][2]);
		assertEquals("1.0532", activity.dataRows[1][4]);

		ListView list = activity.scrollListView.getListView();
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		activity.findViewById(R.id.fund_dmcx_button2).performClick();
		assertEquals("161725", AppState.ExtraBundle.getString("JJ_FECX"));
		assertEquals(FundSGActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
