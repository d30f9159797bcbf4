package com.fennovik.android.phone.jj.lcjj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundXJBCXActivityTest {

	@Before
	public void login() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
		FundWait.loggedIn();
	}

	/** Page 2045 lists the cash treasure agreements of 10002; the chosen one is handed to its settings (2047). */
	@Test
	public void chosenAgreementOpensItsSettings() {
		FundXJBCXActivity activity = Robolectric.buildActivity(FundXJBCXActivity.class).setup().get();
		FundWait.until(() -> activity.cells.length == 2);
		assertEquals("现金宝二号", activity.cells[1][1]);
		assertEquals("暂停", activity.cells[1][3]);

		ListView list = activity.listView.getListView();
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		activity.findViewById(R.id.first_button).performClick();
		assertEquals("970002", AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_PROCODE"));
		assertEquals("20270630", AppState.ExtraBundle.getString("JJ_XJB_PZXXSZ_ZTQX"));
		assertEquals(FundXJBCPXXSZActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
