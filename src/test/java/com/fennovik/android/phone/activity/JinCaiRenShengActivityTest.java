package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fennovik.android.phone.jy.activity.TradeWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JinCaiRenShengActivityTest {

	@Before
	public void startServer() throws Exception {
		StubServer.start(StubServer.DEFAULT_PORT);
	}

	/**
	 * The services page (4003, the home grid's 金彩人生) lists its three sections and then the
	 * services the stand-in offers; its 晨会纪要 opens 4007 with that column's entries.
	 */
	@Test
	public void listsTheSectionsAndTheServices() throws Exception {
		JinCaiRenShengActivity activity = (JinCaiRenShengActivity) HomeRoute.open(HomeRoute.start(), "金彩人生");
		TradeWait.until(() -> activity.adapter != null);
		assertEquals(5, activity.listView.getAdapter().getCount());
		assertEquals("产品展示", activity.items.get(0));
		assertEquals("晨会纪要", activity.items.get(3));
		assertEquals("行业研究", activity.items.get(4));

		activity.listView.performItemClick(null, 3, 3);
		Intent next = TradeWait.next(activity);
		assertEquals(JinCaiRenShengXXActivity.class.getName(), next.getComponent().getClassName());
		JinCaiRenShengXXActivity column = Robolectric.buildActivity(JinCaiRenShengXXActivity.class, next).setup().get();
		TradeWait.until(() -> column.items.size() == 2);
		assertEquals("12月14日晨会纪要", column.items.get(0));
		assertEquals("12月13日晨会纪要", column.items.get(1));
	}
}
