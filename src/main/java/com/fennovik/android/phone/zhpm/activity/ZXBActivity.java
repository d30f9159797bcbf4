/*
 * Shows nine ranking lists of five rows each in an expandable list, one group per entry in
 * tabTitles. Each section, numbered 0 to 8, has its own request method, callback object, load
 * task, thread slot, StockPageData slot and three row arrays. loadRankData copies one section's
 * StockPageData into its arrays, rebuilds the group and child lists, and hands them to the shared
 * adapter with that section index. onCreate starts the section 0 task on a new thread, and
 * onResume re-sends the section 0 request after a pause.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.common.packet.StockPageData;
import com.fennovik.common.number.Decimal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZXBActivity extends ZHPMBaseActivity {

	/**
	 * One slot per section; access$200 replaces a slot with a new Thread on every call, and
	 * onCreate fills slot 0.
	 */
	Thread rankThread0, rankThread1, rankThread2, rankThread3, rankThread4, rankThread5, rankThread6, rankThread7, rankThread8;
	/**
	 * Both lists are rebuilt on every loadRankData call and passed to the adapter; childList holds
	 * one identical five-row list per group.
	 */
	private List groupList = new ArrayList();
	private List childList = new ArrayList();
	/**
	 * Nine titles; their count decides how many groups buildGroupList and buildChildList produce.
	 */
	private String[] tabTitles = new String[] { "今日涨幅排名", "今日跌幅排名", "今日振幅排名",
			"5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名",
			"今日总金额排名" };

	StockListAdapter rankAdapter;
	ExpandableListView rankListView;
	Handler uiHandler;
	String[][] groupNames;
	/**
	 * Per-section source; loadRankData bounds its row loop by f and reads l, r and a
	 * section-specific array (z, A, E, D, C or t), plus m for sections 4 and 5.
	 */
	StockPageData rankData0, rankData1, rankData2, rankData3, rankData4,
			rankData5, rankData6, rankData7, rankData8;
	/**
	 * Each column holds five rows, preset to "--" (the figures to "---", which the list shows as no
	 * figure). Rows the loader does not write keep their
	 * previous text.
	 */
	private String[] codes0 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices0 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras0 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes1 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices1 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras1 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes2 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices2 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras2 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes3 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices3 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras3 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes4 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices4 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras4 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes5 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices5 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras5 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes6 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices6 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras6 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes7 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices7 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras7 = new String[] { "---", "---", "---", "---", "---" };
	private String[] codes8 = new String[] { "--", "--", "--", "--", "--" };
	private String[] prices8 = new String[] { "--", "--", "--", "--", "--" };
	private String[] extras8 = new String[] { "---", "---", "---", "---", "---" };
	/**
	 * Handed to setData with every section, but only sections 4 and 5 write it, so the others pass
	 * the initial 1s or whatever those sections last stored.
	 */
	private int[] rankOrder = new int[] { 1, 1, 1, 1, 1 };
	/**
	 * Icon per row, stored under IMAGE in every child map; all five entries are the same drawable.
	 */
	private int[] rankIcons = new int[] { R.drawable.icon_18, R.drawable.icon_18, R.drawable.icon_18, R.drawable.icon_18, R.drawable.icon_18 };

	/**
	 * Fixes the inherited boardType and requestType fields at 704.
	 */
	public ZXBActivity() {
		boardType = 704;
		requestType = 704;
	}

	/**
	 * Wraps each title in its own map under the key List, keeping title order; an empty array
	 * gives an empty list.
	 */
	private static List buildGroupList(String[] paramName) {
		List localArrayList = new ArrayList();
		for (int i = 0; i < paramName.length; i++) {
			HashMap localHashMap = new HashMap();
			localArrayList.add(localHashMap);
			localHashMap.put("List", paramName[i]);
		}
		return localArrayList;
	}

	/**
	 * Builds one child list per entry of paramGData, reading only its length, and gives each list
	 * paramCData.length rows. Row j takes MC from paramMCData, XJ from paramPriceData, PHZD from
	 * paramExtraData and IMAGE from rankIcons, so those arrays must be at least as long as
	 * paramCData. Example: 9 titles and 5 codes give 9 lists of 5 maps.
	 */
	private List buildChildList(String[] paramGData, String[] paramCData, String[] paramMCData, String[] paramPriceData, String[] paramExtraData) {
		List localArrayList = new ArrayList();
		for (int i = 0; i < paramGData.length; i++) {
			ArrayList localArrayList1 = new ArrayList();
			for (int j = 0; j < paramCData.length; j++) {
				HashMap localHashMap = new HashMap();
				localArrayList1.add(localHashMap);
				localHashMap.put("MC", paramMCData[j]);
				localHashMap.put("XJ", paramPriceData[j]);
				localHashMap.put("PHZD", paramExtraData[j]);
				localHashMap.put("IMAGE", Integer.valueOf(rankIcons[j]));
			}
			localArrayList.add(localArrayList1);
		}
		return localArrayList;
	}

	/**
	 * Takes a 1-based section from 1 to 9 and works on data slot and arrays section-1; other
	 * values do nothing. For each row below the count, it overwrites the code, price and extra
	 * text, unpacking the numeric fields through a reused Decimal. Any exception ends the copy
	 * silently and keeps the rows already written. For example, a count of 7 throws on the sixth
	 * row and leaves five filled. The lists are then rebuilt and set on the adapter with index
	 * section-1.
	 */
	private void loadRankData(final int section) {
		if (section == 1) {
			// Only section 1 skips the rebuild when its data is null; sections 2 to 9 rebuild from
			// the preset or previous text even with no data.
			if (rankData0 != null) {
				try {
					// f is a short; zero or a negative count skips the loop and leaves every row
					// as it was.
					short realCount = rankData0.f;
					Decimal localDecimal = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes0[i] = rankData0.l[i];
						prices0[i] = localDecimal.unpack(rankData0.r[i]).toString();
						extras0[i] = localDecimal.unpack(rankData0.z[i]).toString();
					}
				} catch (Exception localException1) {
				}
				groupList = buildGroupList(tabTitles);
				// codes0 is passed twice, once as the row-count source and once as the MC column.
				childList = buildChildList(tabTitles, codes0, codes0, prices0, extras0);
				rankAdapter.setData(this, groupList, childList, 0, rankOrder);
				rankAdapter.notifyDataSetChanged();
			}
		} else if (section == 2) {
			if (rankData1 != null) {
				try {
					short realCount = rankData1.f;
					Decimal localDecimal = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes1[i] = rankData1.l[i];
						prices1[i] = localDecimal.unpack(rankData1.r[i]).toString();
						extras1[i] = localDecimal.unpack(rankData1.z[i]).toString();
					}
				} catch (Exception localException2) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes1, codes1, prices1, extras1);
			rankAdapter.setData(this, groupList, childList, 1, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 3) {
			if (rankData2 != null) {
				try {
					short realCount = rankData2.f;
					Decimal localDecimal = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes2[i] = rankData2.l[i];
						prices2[i] = localDecimal.unpack(rankData2.r[i]).toString();
						extras2[i] = localDecimal.unpack(rankData2.A[i]).toString();
					}
				} catch (Exception localException3) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes2, codes2, prices2, extras2);
			rankAdapter.setData(this, groupList, childList, 2, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 4) {
			if (rankData3 != null) {
				try {
					short realCount = rankData3.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					Decimal localDecimal2 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes3[i] = rankData3.l[i];
						prices3[i] = localDecimal1.unpack(rankData3.r[i]).toString();
						localDecimal2.unpack(rankData3.m[i]).toString();
						// localDecimal1 still holds this row's price when it is compared with the
						// m value, so the compare has to come before localDecimal1 is reused for
						// E; a compare result of -1 is stored as 0.
						rankOrder[i] = (Decimal.compare(localDecimal1, localDecimal2) + 1);
						extras3[i] = localDecimal1.unpack(rankData3.E[i]).toString();
					}
				} catch (Exception localException4) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes3, codes3, prices3, extras3);
			rankAdapter.setData(this, groupList, childList, 3, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 5) {
			if (rankData4 != null) {
				try {
					short realCount = rankData4.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					Decimal localDecimal2 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes4[i] = rankData4.l[i];
						prices4[i] = localDecimal1.unpack(rankData4.r[i]).toString();
						localDecimal2.unpack(rankData4.m[i]).toString();
						// Same price-against-m ordering as section 4, writing into the shared
						// rankOrder.
						rankOrder[i] = (Decimal.compare(localDecimal1, localDecimal2) + 1);
						extras4[i] = localDecimal1.unpack(rankData4.E[i]).toString();
					}
				} catch (Exception localException5) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes4, codes4, prices4, extras4);
			rankAdapter.setData(this, groupList, childList, 4, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 6) {
			if (rankData5 != null) {
				try {
					short realCount = rankData5.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes5[i] = rankData5.l[i];
						prices5[i] = localDecimal1.unpack(rankData5.r[i]).toString();
						extras5[i] = localDecimal1.unpack(rankData5.D[i]).toString();
					}
				} catch (Exception localException6) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes5, codes5, prices5, extras5);
			rankAdapter.setData(this, groupList, childList, 5, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 7) {
			if (rankData6 != null) {
				try {
					short realCount = rankData6.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes6[i] = rankData6.l[i];
						prices6[i] = localDecimal1.unpack(rankData6.r[i]).toString();
						extras6[i] = localDecimal1.unpack(rankData6.C[i]).toString();
					}
				} catch (Exception localException7) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes6, codes6, prices6, extras6);
			rankAdapter.setData(this, groupList, childList, 6, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 8) {
			if (rankData7 != null) {
				try {
					short realCount = rankData7.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes7[i] = rankData7.l[i];
						prices7[i] = localDecimal1.unpack(rankData7.r[i]).toString();
						extras7[i] = localDecimal1.unpack(rankData7.C[i]).toString();
					}
				} catch (Exception localException8) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes7, codes7, prices7, extras7);
			rankAdapter.setData(this, groupList, childList, 7, rankOrder);
			rankAdapter.notifyDataSetChanged();
		} else if (section == 9) {
			if (rankData8 != null) {
				try {
					short realCount = rankData8.f; // 记录数
					Decimal localDecimal1 = new Decimal();
					for (int i = 0; i < realCount; i++) {
						codes8[i] = rankData8.l[i];
						prices8[i] = localDecimal1.unpack(rankData8.r[i]).toString();
						extras8[i] = localDecimal1.unpack(rankData8.t[i]).toString();
					}
				} catch (Exception localException9) {
				}
			}
			groupList = buildGroupList(tabTitles);
			childList = buildChildList(tabTitles, codes8, codes8, prices8, extras8);
			rankAdapter.setData(this, groupList, childList, 8, rankOrder);
			rankAdapter.notifyDataSetChanged();
		}
	}

	// 启动第 i 个加载任务，并刷新第 i + 1 个分组
	static void access$200(ZXBActivity activity, int i) {
		// The load thread is started and the section is shown at once from whatever data is
		// stored, without waiting for the thread; an i outside 0 to 8 does nothing.
		if (i == 0) {
			activity.rankThread0 = new Thread(activity.loadTask0);
			activity.rankThread0.start();
			activity.loadRankData(i + 1);
		} else if (i == 1) {
			activity.rankThread1 = new Thread(activity.loadTask1);
			activity.rankThread1.start();
			activity.loadRankData(i + 1);
		} else if (i == 2) {
			activity.rankThread2 = new Thread(activity.loadTask2);
			activity.rankThread2.start();
			activity.loadRankData(i + 1);
		} else if (i == 3) {
			activity.rankThread3 = new Thread(activity.loadTask3);
			activity.rankThread3.start();
			activity.loadRankData(i + 1);
		} else if (i == 4) {
			activity.rankThread4 = new Thread(activity.loadTask4);
			activity.rankThread4.start();
			activity.loadRankData(i + 1);
		} else if (i == 5) {
			activity.rankThread5 = new Thread(activity.loadTask5);
			activity.rankThread5.start();
			activity.loadRankData(i + 1);
		} else if (i == 6) {
			activity.rankThread6 = new Thread(activity.loadTask6);
			activity.rankThread6.start();
			activity.loadRankData(i + 1);
		} else if (i == 7) {
			activity.rankThread7 = new Thread(activity.loadTask7);
			activity.rankThread7.start();
			activity.loadRankData(i + 1);
		} else if (i == 8) {
			activity.rankThread8 = new Thread(activity.loadTask8);
			activity.rankThread8.start();
			activity.loadRankData(i + 1);
		}
	}

	/**
	 * Shows a section by its 1-based number without starting a load task.
	 */
	static void access$500(ZXBActivity activity, int i) {
		activity.loadRankData(i);
	}

	ExpandableListView.OnChildClickListener childClickListener = new StockChildClickListener(this);

	// 响应数据
	private QuoteDataCallbackP rankCallback0 = new QuoteDataCallbackP(this, this);
	QuoteDataCallbackQ rankCallback1 = new QuoteDataCallbackQ(this, this);
	QuoteDataCallbackR rankCallback2 = new QuoteDataCallbackR(this, this);
	QuoteDataCallbackS rankCallback3 = new QuoteDataCallbackS(this, this);
	QuoteDataCallbackT rankCallback4 = new QuoteDataCallbackT(this, this);
	QuoteDataCallbackU rankCallback5 = new QuoteDataCallbackU(this, this);
	QuoteDataCallbackV rankCallback6 = new QuoteDataCallbackV(this, this);
	QuoteDataCallbackW rankCallback7 = new QuoteDataCallbackW(this, this);
	QuoteDataCallbackX rankCallback8 = new QuoteDataCallbackX(this, this);

	// 发起请求
	final void requestRankData() {
		// The request methods differ only in their third and fourth arguments and their callback;
		// this one uses section 0's callback and is the request that onResume repeats.
		RequestSender.sendRequestWithDefaults(7, 256, 8, 1, 5, rankCallback0, "hq_zhpm", false);
	}

	static void access$2100(ZXBActivity activity) {
		// Same arguments as the section 0 request except 0 in place of 1 in the fourth position.
		RequestSender.sendRequestWithDefaults(7, 256, 8, 0, 5, activity.rankCallback1, "hq_zhpm", false);
	}

	static void access$2200(ZXBActivity activity) {
		RequestSender.sendRequestWithDefaults(7, 256, 9, 1, 5, activity.rankCallback2, "hq_zhpm", false);
	}

	static void access$2300(ZXBActivity activity) {
		RequestSender.sendRequestWithDefaults(7, 256, 14, 1, 5, activity.rankCallback3, "hq_zhpm", false);
	}

	static void access$2400(ZXBActivity activity) {
		// Same as the section 3 request except for 0 in the fourth position.
		RequestSender.sendRequestWithDefaults(7, 256, 14, 0, 5, activity.rankCallback4, "hq_zhpm", false);
	}

	static void access$2500(ZXBActivity activity) {
		RequestSender.sendRequestWithDefaults(7, 256, 13, 1, 5, activity.rankCallback5, "hq_zhpm", false);
	}

	static void access$2600(ZXBActivity activity) {
		RequestSender.sendRequestWithDefaults(7, 256, 12, 1, 5, activity.rankCallback6, "hq_zhpm", false);
	}

	static void access$2700(ZXBActivity activity) {
		// Same as the section 6 request except for 0 in the fourth position.
		RequestSender.sendRequestWithDefaults(7, 256, 12, 0, 5, activity.rankCallback7, "hq_zhpm", false);
	}

	static void access$2800(ZXBActivity activity) {
		RequestSender.sendRequestWithDefaults(7, 256, 7, 1, 5, activity.rankCallback8, "hq_zhpm", false);
	}

	// 要执行的任务
	Runnable loadTask0 = new ZXBStartLoadTask(this);

	/**
	 * Task n is what access$200 runs for index n; task 0 is also the one onCreate starts.
	 */
	Runnable loadTask1 = new ReloadSection2100Runnable(this);

	Runnable loadTask2 = new ReloadSection2200Runnable(this);

	Runnable loadTask3 = new ReloadSection2300Runnable(this);

	Runnable loadTask4 = new ReloadSection2400Runnable(this);

	Runnable loadTask5 = new ReloadSection2500Runnable(this);

	Runnable loadTask6 = new ZXBLoadTaskOne(this);

	Runnable loadTask7 = new ZXBLoadTaskTwo(this);

	Runnable loadTask8 = new ZXBLoadTaskThree(this);

	@Override
	protected final void initViews() {
		super.initViews();
		// The listeners are attached before the adapter is set, and the first adapter content is
		// section 0's preset rows.
		this.rankListView = ((ExpandableListView) findViewById(R.id.zhpm_trend_list));
		this.rankListView.setOnChildClickListener(this.childClickListener);
		this.rankListView.setOnItemLongClickListener(new ItemLongClickListener(this));
		this.rankListView.setOnGroupClickListener(new GroupClickListener(this));
		this.groupList = buildGroupList(this.tabTitles);
		this.childList = buildChildList(this.tabTitles, this.codes0, this.codes0, this.prices0, this.extras0);
		List gList = this.groupList;
		List cList = this.childList;
		StockPageData rankData = this.rankData0;
		this.rankAdapter = new StockListAdapter(this, gList, cList);
		this.rankListView.setAdapter(this.rankAdapter);
		// A null indicator removes the default expand/collapse arrow from the groups.
		this.rankListView.setGroupIndicator(null);
		// Group 0 is expanded before the expand listener is attached, so this first expansion
		// never reaches ZXBGroupExpandListener.
		this.rankListView.expandGroup(0);
		this.rankListView.setOnGroupExpandListener(new ZXBGroupExpandListener(this));
		this.rankAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The loading indicator is shown before the section 0 task thread starts.
		ZHPMBaseActivity.showLoading(this);
		// 启动任务
		rankThread0 = new Thread(loadTask0);
		rankThread0.start();
		this.uiHandler = new ZXBMessageHandler(this);
	}

	@Override
	protected void onPause() {
		// Records the pause so the next onResume re-requests data.
		this.wasPaused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Only a resume after onPause in this class shows loading and re-sends the section 0
		// request; the flag is then cleared, so this repeats only after another pause.
		if (this.wasPaused) {
			ZHPMBaseActivity.showLoading(this);
			requestRankData();
			this.wasPaused = false;
		}
		// Group 0 is re-expanded on every resume, whichever group was open before.
		this.rankListView.expandGroup(0);
		super.onResume();
	}

	// 当前选中的分组
	int selectedIndex = 0;
	boolean stopped = false;

	/** 显示第 section 组（1 起）的数据 */
	final void setGroupIndex(int section) {
		loadRankData(section);
	}

	/** 选中第 index 组（0 起）：启动该组的加载任务并显示它 */
	final void setSelectedIndex(int index) {
		// The index is stored before access$200 runs, so selectedIndex changes even for an index
		// outside 0 to 8, which access$200 ignores.
		selectedIndex = index;
		access$200(this, index);
	}

	/**
	 * onResponseHandled and finishLoading both only dismiss the loading dialog, while
	 * refreshRankList only shows the loading indicator.
	 */
	static void onResponseHandled() {
		dismissLoadingDialog();
	}

	static void refreshRankList(Context context) {
		showLoading(context);
	}

	static void finishLoading() {
		dismissLoadingDialog();
	}
}
