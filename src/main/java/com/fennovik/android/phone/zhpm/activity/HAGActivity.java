/*
 * Shows nine stock ranking groups for one selected market board in an expandable list, five rows
 * per group. Each group has a send method that calls RequestSender with board-specific arguments
 * and its own callback. A received page sits in one of groupPage0 to groupPage8, and fillPageData
 * copies its fields into five-slot string arrays, then rebuilds the adapter data. requestType
 * holds the board code (701 to 705), which switchBoard changes for every later request, while step
 * picks the group that requestNextPage asks for. reloadGroup queues a delayed re-request while
 * autoRefresh is on, and onResume expects initViews to have already set listView.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.StockPageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The numbered members line up by position: 0-based group g uses groupPage g, fillPageData page
 * g+1, the (g+1)th pageNames/pageFirst/pageSecond arrays and the (g+1)th send method.
 */
public class HAGActivity extends ZHPMBaseActivity
{
  Button btnTab3;
  Button btnTab4;
  Button btnTab5;
  /**
   * Threads started by startPageThread, one per group; each start replaces the reference without
   * waiting for the earlier thread.
   */
  Thread pageThread1;
  Thread pageThread2;
  Thread pageThread3;
  Thread pageThread4;
  Thread pageThread5;
  Thread pageThread6;
  Thread pageThread7;
  Thread pageThread8;
  Thread pageThread9;

  /**
   * Gets rebuilt group and child data from fillPageData through setData; the notifyDataSetChanged
   * that follows each setData redraws the list.
   */
  StockListAdapter adapter;
  ExpandableListView listView;
  Handler handler;
  String[][] rawTitles;
  /**
   * Latest received page per group, groupPage0 for group 0 through groupPage8 for group 8; a null
   * page makes fillPageData skip its copy step.
   */
  StockPageData groupPage0;
  StockPageData groupPage1;
  StockPageData groupPage2;
  StockPageData groupPage3;
  StockPageData groupPage4;
  StockPageData groupPage5;
  StockPageData groupPage6;
  StockPageData groupPage7;
  StockPageData groupPage8;
  Button btnTab1;
  Button btnTab2;
  // 市场标签（沪A、深A、沪深A、中小板、创业板）
  View firstTab, secondTab, thirdTab, fourthTab, fifthTab;
  // 与 listView、adapter、handler 为同一对象
  ExpandableListView rankListView;
  StockListAdapter rankAdapter;
  Handler uiHandler;
  String[][] rows;
  String[][] tableData;
  StockPageData recvPage;
  StockPageData refreshPage;
  /**
   * Group that processLongClickEvent re-requests; it starts at 0.
   */
  int selectedGroup = 0;
  /**
   * Row position recorded by the last long press.
   */
  int selectionIndex = 0;
  /**
   * Group recorded by reloadGroup just before it schedules sendRefreshTask.
   */
  int pendingGroup = 0;
  int pinnedPosition = 0;
  boolean pinSelection = false;
  boolean paused = false;
  /**
   * Follows requestType: it starts at the same 701 the constructor sets, and switchBoard gives it
   * the same board code.
   */
  int requestParams = 701;
  /**
   * onResume sets this to true right before testing it, so its first-group request runs on every
   * resume.
   */
  boolean pendingRefresh = true;
  /**
   * Both lists are rebuilt in full by each fillPageData call; childData ends up holding nine lists
   * of five row maps.
   */
  private List groupData = new ArrayList();
  private List childData = new ArrayList();
  /**
   * Nine titles, one per ranking group; buildGroupData turns each into a group row, and
   * buildChildData uses this array's length as the number of child lists.
   */
  private String[] groupTitles = new String[]{"今日涨幅排名", "今日跌幅排名", "今日振幅排名", "5分钟涨速排名", "5分钟跌速排名", "今日量比排名", "今日委比前排名", "今日委比后排名", "今日总金额排名"};
  /**
   * Five-slot display arrays for each page: names, first column and second column. "---" marks a
   * slot not yet filled, and slots past a shorter response keep their old text.
   */
  private String[] pageNames1 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst1 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond1 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames2 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst2 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond2 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames3 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst3 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond3 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames4 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst4 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond4 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames5 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst5 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond5 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames6 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst6 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond6 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames7 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst7 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond7 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames8 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst8 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond8 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageNames9 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageFirst9 = new String[]{"---", "---", "---", "---", "---"};
  private String[] pageSecond9 = new String[]{"---", "---", "---", "---", "---"};
  /**
   * One key per row, shared by all nine pages and passed to the adapter with every setData. Only
   * pages 3 to 9 rewrite it, so pages 1 and 2 show the keys left by the last of those fills, or 1
   * before any has run.
   */
  private int[] sortKeys = new int[]{1, 1, 1, 1, 1};
  /**
   * The same image resource id for each of the five rows; buildChildData puts entry j under row
   * j's IMAGE key.
   */
  private int[] imageIds = new int[]{2130837506, 2130837506, 2130837506, 2130837506, 2130837506};
  /**
   * 0-based group that requestNextPage asks for; only changeRequestState sets it, as page minus
   * one.
   */
  int step = 0;
  boolean loaded = true;
  ExpandableListView.OnChildClickListener childClickListener = new HAGChildClickListener(this);
  /**
   * Each send method passes its own callback, so responses for different groups reach different
   * handlers: groups one to seven use the numbered callbacks, the eighth uses queryCallback and
   * the ninth uses refreshCallback.
   */
  private HAGFirstGroupCallback firstCallback = new HAGFirstGroupCallback(this, this);
  private HAGSecondGroupCallback secondCallback = new HAGSecondGroupCallback(this, this);
  private HAGThirdGroupCallback thirdCallback = new HAGThirdGroupCallback(this, this);
  private HAGFourthGroupCallback fourthCallback = new HAGFourthGroupCallback(this, this);
  private HAGFifthGroupCallback fifthCallback = new HAGFifthGroupCallback(this, this);
  private HAGSixthGroupCallback sixthCallback = new HAGSixthGroupCallback(this, this);
  private HAGSeventhGroupCallback seventhCallback = new HAGSeventhGroupCallback(this, this);
  private HAGQueryCallback queryCallback = new HAGQueryCallback(this, this);
  private HAGRefreshCallback refreshCallback = new HAGRefreshCallback(this, this);
  /**
   * startPageThread runs these on new threads, one per group index. onCreate also posts
   * retryRefreshTask to the main looper, and reloadGroup re-posts sendRefreshTask after a delay.
   */
  Runnable retryRefreshTask = new HAGRetryRefreshTask(this);
  Runnable sendRefreshTask = new HAGSendRefreshTask(this);
  Runnable loadThenNotifyTask = new HAGLoadThenNotifyTask(this);
  Runnable loadAfterNotifyTask = new HAGLoadAfterNotifyTask(this);
  Runnable notifyThenLoadTask = new HAGNotifyThenLoadTask(this);
  Runnable hagRefreshTask = new HagRefreshTask(this);
  Runnable refreshRunnableA = new HAGRefreshRunnableA(this);
  Runnable refreshRunnableB = new HAGRefreshRunnableB(this);
  Runnable refreshRunnableC = new HAGRefreshRunnableC(this);
  private View.OnClickListener tabClickListener = new HAGTabClickListener(this);

  public HAGActivity() {
    // Starts on board code 701, the first case in every send method's switch.
    this.requestType = 701;
  }

  private static List buildGroupData(String[] groupArray)
  {
    // Makes one map per title, in array order, holding the title under the key "List"; an empty
    // array gives an empty list.
    List groups = new ArrayList();
    for (int i = 0; i < groupArray.length; ++i)
    {
      Map curGroupMap = new HashMap();

      groups.add(curGroupMap);
      curGroupMap.put("List", groupArray[i]);
    }
    return groups;
  }

  private List buildChildData(String[] groupDataArray, String[] names_child, String[] codeArray, String[] nowPriceArray, String[] rateArray)
  {
    // Builds one child list per group title, and every group gets identical rows from the same
    // arrays. names_child sets only the row count; codeArray fills "MC", nowPriceArray "XJ",
    // rateArray "PHZD" and imageIds "IMAGE". Every array must be at least as long as names_child
    // or indexing throws. Example: nine titles and five names give nine lists of five maps.
    List childs = new ArrayList();
    for (int i = 0; i < groupDataArray.length; ++i)
    {
      List children = new ArrayList();
      for (int j = 0; j < names_child.length; ++j)
      {
        Map curChildMap = new HashMap();

        children.add(curChildMap);
        curChildMap.put("MC", codeArray[j]);
        curChildMap.put("XJ", nowPriceArray[j]);
        curChildMap.put("PHZD", rateArray[j]);
        curChildMap.put("IMAGE", Integer.valueOf(this.imageIds[j]));
      }
      childs.add(children);
    }

    return childs;
  }

  private void fillPageData(int mPage)
  {
    // Page mPage (1 to 9) is read from groupPage(mPage-1) and handed to the adapter as group index
    // mPage-1. The first column is always the unpacked current price. The second is the change
    // rate (pages 1, 2), amplitude (3), speed (4, 5), volume ratio (6), order ratio (7, 8) or
    // amount (9). Any exception in the copy is swallowed, and the rebuild uses whatever was
    // written. Any other mPage does nothing.
    if (mPage == 1) {
      if (this.groupPage0 != null) {
        try {
          // count drives the loop, but the arrays have five slots. With a count of seven, rows 0
          // to 4 are filled, then the sixth write throws and the empty catch ends the copy, so
          // five rows still show.
          int mNum = this.groupPage0.count;

          // One Decimal is reused for every field. unpack returns the same object, so each
          // toString captures the value just set before the next call overwrites it.
          Decimal newValue = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames1[i] = this.groupPage0.names[i];
            this.pageFirst1[i] = newValue.unpack(this.groupPage0.nowPrices[i]).toString();
            this.pageSecond1[i] = newValue.unpack(this.groupPage0.changeRates[i]).toString();
          }
        }
        catch (Exception localException1)
        {
        }
        this.groupData = buildGroupData(this.groupTitles);
        // pageNames1 is passed twice, so it sets the row count and also fills the MC column.
        this.childData = buildChildData(this.groupTitles, this.pageNames1, this.pageNames1, this.pageFirst1, this.pageSecond1);
        this.adapter.setData(this, this.groupData, this.childData, 0, this.sortKeys);
        this.adapter.notifyDataSetChanged();
      }
    }
    else if (mPage == 2) {
      if (this.groupPage1 != null)
        try {
          int mNum = this.groupPage1.count;

          Decimal newValue = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames2[i] = this.groupPage1.names[i];
            this.pageFirst2[i] = newValue.unpack(this.groupPage1.nowPrices[i]).toString();
            this.pageSecond2[i] = newValue.unpack(this.groupPage1.changeRates[i]).toString();
          }
        }
        catch (Exception localException2)
        {
        }
      // Unlike page 1, this rebuild runs even when groupPage1 is null, redrawing from the current
      // arrays.
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames2, this.pageNames2, this.pageFirst2, this.pageSecond2);
      this.adapter.setData(this, this.groupData, this.childData, 1, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 3)
    {
      if (this.groupPage2 != null)
        try {
          int mNum = this.groupPage2.count;

          // From page 3 on, two Decimals are needed: newValue holds the current price and
          // newValue1 the reference price while the two are compared.
          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames3[i] = this.groupPage2.names[i];
            this.pageFirst3[i] = newValue.unpack(this.groupPage2.nowPrices[i]).toString();
            // The toString result is discarded. Only unpack matters here, because it loads the
            // reference price into newValue1 for the comparison below.
            newValue1.unpack(this.groupPage2.referencePrices[i]).toString();
            // The comparison must stay between the two price unpacks and the next line, which
            // reuses newValue for the amplitude. Adding 1 shifts the result up by one, so a
            // compare result of -1 becomes key 0.
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            this.pageSecond3[i] = newValue.unpack(this.groupPage2.amplitudes[i]).toString();
          }
        }
        catch (Exception localException3)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames3, this.pageNames3, this.pageFirst3, this.pageSecond3);
      this.adapter.setData(this, this.groupData, this.childData, 2, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 4)
    {
      if (this.groupPage3 != null)
        try {
          int mNum = this.groupPage3.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames4[i] = this.groupPage3.names[i];
            this.pageFirst4[i] = newValue.unpack(this.groupPage3.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage3.referencePrices[i]).toString();
            // Same order as page 3: the comparison runs before newValue is overwritten with the
            // speed.
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            this.pageSecond4[i] = newValue.unpack(this.groupPage3.speeds[i]).toString();
          }
        }
        catch (Exception localException4)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames4, this.pageNames4, this.pageFirst4, this.pageSecond4);
      this.adapter.setData(this, this.groupData, this.childData, 3, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 5)
    {
      if (this.groupPage4 != null)
        try {
          int mNum = this.groupPage4.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames5[i] = this.groupPage4.names[i];
            this.pageFirst5[i] = newValue.unpack(this.groupPage4.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage4.referencePrices[i]).toString();
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            this.pageSecond5[i] = newValue.unpack(this.groupPage4.speeds[i]).toString();
          }
        }
        catch (Exception localException5)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames5, this.pageNames5, this.pageFirst5, this.pageSecond5);
      this.adapter.setData(this, this.groupData, this.childData, 4, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 6)
    {
      if (this.groupPage5 != null)
        try {
          int mNum = this.groupPage5.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames6[i] = this.groupPage5.names[i];
            this.pageFirst6[i] = newValue.unpack(this.groupPage5.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage5.referencePrices[i]).toString();
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            // Page 6 puts the volume ratio in the second column, after the same price comparison.
            this.pageSecond6[i] = newValue.unpack(this.groupPage5.volumeRatios[i]).toString();
          }
        }
        catch (Exception localException6)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames6, this.pageNames6, this.pageFirst6, this.pageSecond6);
      this.adapter.setData(this, this.groupData, this.childData, 5, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 7)
    {
      if (this.groupPage6 != null)
        try {
          int mNum = this.groupPage6.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames7[i] = this.groupPage6.names[i];
            this.pageFirst7[i] = newValue.unpack(this.groupPage6.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage6.referencePrices[i]).toString();
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            // Pages 7 and 8 both read orderRatios, each from its own groupPage.
            this.pageSecond7[i] = newValue.unpack(this.groupPage6.orderRatios[i]).toString();
          }
        }
        catch (Exception localException7)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames7, this.pageNames7, this.pageFirst7, this.pageSecond7);
      this.adapter.setData(this, this.groupData, this.childData, 6, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 8)
    {
      if (this.groupPage7 != null)
        try {
          int mNum = this.groupPage7.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames8[i] = this.groupPage7.names[i];
            this.pageFirst8[i] = newValue.unpack(this.groupPage7.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage7.referencePrices[i]).toString();
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            this.pageSecond8[i] = newValue.unpack(this.groupPage7.orderRatios[i]).toString();
          }
        }
        catch (Exception localException8)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames8, this.pageNames8, this.pageFirst8, this.pageSecond8);
      this.adapter.setData(this, this.groupData, this.childData, 7, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
    else if (mPage == 9)
    {
      if (this.groupPage8 != null)
        try {
          int mNum = this.groupPage8.count;

          Decimal newValue = new Decimal();
          Decimal newValue1 = new Decimal();
          for (int i = 0; i < mNum; ++i) 
          {
            this.pageNames9[i] = this.groupPage8.names[i];
            this.pageFirst9[i] = newValue.unpack(this.groupPage8.nowPrices[i]).toString();
            newValue1.unpack(this.groupPage8.referencePrices[i]).toString();
            this.sortKeys[i] = (Decimal.compare(newValue, newValue1) + 1);
            // Page 9's second column is the amount; the price comparison still comes first.
            this.pageSecond9[i] = newValue.unpack(this.groupPage8.amounts[i]).toString();
          }
        }
        catch (Exception localException9)
        {
        }
      this.groupData = buildGroupData(this.groupTitles);
      this.childData = buildChildData(this.groupTitles, this.pageNames9, this.pageNames9, this.pageFirst9, this.pageSecond9);
      this.adapter.setData(this, this.groupData, this.childData, 8, this.sortKeys);
      this.adapter.notifyDataSetChanged();
    }
  }

  private void sendFirstPage(int subRequestType, boolean forceSend)
  {
    // beforeRequest runs first with the same force flag. Then the board code picks the first two
    // arguments: 701 gives (2, 1), 702 (1, 1), 703 (3, 1), 704 (7, 256) and 705 (7, 128). The
    // remaining 8, 1 and 5 are fixed for this group. A code outside 701 to 705 still runs
    // beforeRequest but sends nothing. All nine send methods share this shape.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 8, 1, 5, this.firstCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 8, 1, 5, this.firstCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 8, 1, 5, this.firstCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 8, 1, 5, this.firstCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 8, 1, 5, this.firstCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendSecondPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping as sendFirstPage, with 8 and 0 in place of 8 and 1; responses go to
    // secondCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 8, 0, 5, this.secondCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 8, 0, 5, this.secondCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 8, 0, 5, this.secondCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 8, 0, 5, this.secondCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 8, 0, 5, this.secondCallback, "hq_zhpm", forceSend);
    }
  }

  // Starts the loader thread for the given group and fills in the following page.
  private void startPageThread(int index)
  {
    // index+1 turns the 0-based group into fillPageData's 1-based page, so index 0 redraws page 1
    // from groupPage0. The redraw runs on this thread right after start and does not wait for the
    // new thread. Indexes outside 0 to 8 do nothing.
    if (index == 0) {
      this.pageThread1 = new Thread(this.retryRefreshTask);
      this.pageThread1.start();
      fillPageData(index + 1);
    } else if (index == 1) {
      this.pageThread2 = new Thread(this.sendRefreshTask);
      this.pageThread2.start();
      fillPageData(index + 1);
    } else if (index == 2) {
      this.pageThread3 = new Thread(this.loadThenNotifyTask);
      this.pageThread3.start();
      fillPageData(index + 1);
    } else if (index == 3) {
      this.pageThread4 = new Thread(this.loadAfterNotifyTask);
      this.pageThread4.start();
      fillPageData(index + 1);
    } else if (index == 4) {
      this.pageThread5 = new Thread(this.notifyThenLoadTask);
      this.pageThread5.start();
      fillPageData(index + 1);
    } else if (index == 5) {
      this.pageThread6 = new Thread(this.hagRefreshTask);
      this.pageThread6.start();
      fillPageData(index + 1);
    } else if (index == 6) {
      this.pageThread7 = new Thread(this.refreshRunnableA);
      this.pageThread7.start();
      fillPageData(index + 1);
    } else if (index == 7) {
      this.pageThread8 = new Thread(this.refreshRunnableB);
      this.pageThread8.start();
      fillPageData(index + 1);
    } else if (index == 8) {
      this.pageThread9 = new Thread(this.refreshRunnableC);
      this.pageThread9.start();
      fillPageData(index + 1);
    }
  }

  final void sendThirdPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 9 and 1; responses go to thirdCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 9, 1, 5, this.thirdCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 9, 1, 5, this.thirdCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 9, 1, 5, this.thirdCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 9, 1, 5, this.thirdCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 9, 1, 5, this.thirdCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendFourthPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 14 and 1; responses go to fourthCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 14, 1, 5, this.fourthCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 14, 1, 5, this.fourthCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 14, 1, 5, this.fourthCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 14, 1, 5, this.fourthCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 14, 1, 5, this.fourthCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendFifthPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 14 and 0; responses go to fifthCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 14, 0, 5, this.fifthCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 14, 0, 5, this.fifthCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 14, 0, 5, this.fifthCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 14, 0, 5, this.fifthCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 14, 0, 5, this.fifthCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendSixthPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 13 and 1; responses go to sixthCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 13, 1, 5, this.sixthCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 13, 1, 5, this.sixthCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 13, 1, 5, this.sixthCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 13, 1, 5, this.sixthCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 13, 1, 5, this.sixthCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendSeventhPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 12 and 1; responses go to seventhCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 12, 1, 5, this.seventhCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 12, 1, 5, this.seventhCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 12, 1, 5, this.seventhCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 12, 1, 5, this.seventhCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 12, 1, 5, this.seventhCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendEighthPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 12 and 0; responses go to queryCallback, not to a
    // numbered callback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 12, 0, 5, this.queryCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 12, 0, 5, this.queryCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 12, 0, 5, this.queryCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 12, 0, 5, this.queryCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 12, 0, 5, this.queryCallback, "hq_zhpm", forceSend);
    }
  }

  final void sendNinthPage(int subRequestType, boolean forceSend)
  {
    // Same board mapping, with fixed arguments 7 and 1; responses go to refreshCallback.
    beforeRequest(forceSend);
    switch (subRequestType)
    {
      case 701:
        RequestSender.sendRequestWithDefaults(2, 1, 7, 1, 5, this.refreshCallback, "hq_zhpm", forceSend);

        break;
      case 702:
        RequestSender.sendRequestWithDefaults(1, 1, 7, 1, 5, this.refreshCallback, "hq_zhpm", forceSend);

        break;
      case 703:
        RequestSender.sendRequestWithDefaults(3, 1, 7, 1, 5, this.refreshCallback, "hq_zhpm", forceSend);

        break;
      case 704:
        RequestSender.sendRequestWithDefaults(7, 256, 7, 1, 5, this.refreshCallback, "hq_zhpm", forceSend);

        break;
      case 705:
        RequestSender.sendRequestWithDefaults(7, 128, 7, 1, 5, this.refreshCallback, "hq_zhpm", forceSend);
    }
  }

  @Override
  protected final void initViews()
  {
    super.initViews();

    this.listView = ((ExpandableListView)findViewById(R.id.zhpm_expandableListView));
    this.listView.setOnChildClickListener(this.childClickListener);
    this.listView.setOnItemLongClickListener(new HAGItemLongClickListener(this, (byte)0));
    this.listView.setOnGroupClickListener(new HAGGroupClickListener(this, (byte)0));
    // Initial rows come from the page 1 arrays, so every group shows "---" placeholders until a
    // response is copied in.
    this.groupData = buildGroupData(this.groupTitles);
    this.childData = buildChildData(this.groupTitles, this.pageNames1, this.pageNames1, this.pageFirst1, this.pageSecond1);
    this.adapter = new StockListAdapter(this, this.groupData, this.childData);
    this.listView.setAdapter(this.adapter);
    this.listView.setGroupIndicator(null);
    // Group 0 is expanded before the expand listener is attached on the next line, so this first
    // expansion does not reach that listener.
    this.listView.expandGroup(0);
    this.listView.setOnGroupExpandListener(new HAGGroupExpandListener(this));
    this.listView.setOnScrollListener(new HAGScrollListener(this));
    // Both aliases are assigned only after listView and adapter exist; before initViews runs they
    // are null.
    this.rankListView = this.listView;
    this.rankAdapter = this.adapter;
    this.firstTab = findViewById(R.id.zhpm_cyb_tab_bjsymwyxpm);
    this.secondTab = findViewById(R.id.zhpm_cyb_tab_zguptxpm);
    this.thirdTab = findViewById(R.id.zhpm_cyb_tab_xjhqjxpm);
    this.fourthTab = findViewById(R.id.zhpm_cyb_tab_jtgppm);
    this.fifthTab = findViewById(R.id.zhpm_cyb_tab_qbgp);
    this.firstTab.setOnClickListener(this.tabClickListener);
    this.secondTab.setOnClickListener(this.tabClickListener);
    this.thirdTab.setOnClickListener(this.tabClickListener);
    this.fourthTab.setOnClickListener(this.tabClickListener);
    this.fifthTab.setOnClickListener(this.tabClickListener);
    // The first tab starts selected, and the tab listener handles later changes.
    this.firstTab.setSelected(true);

    this.adapter.notifyDataSetChanged();
  }

  @Override
  public final void requestNextPage()
  {
    // Works on a copy of the step counter; the field itself is left unchanged here.
    int currentStep = this.step;
    // Sends the request for group step, then at once redraws page step+1 from whatever that
    // groupPage holds at that moment, so the previous response shows until the new one is stored.
    // Example: step 2 calls sendThirdPage and fillPageData(3). Requests are not forced, and a step
    // outside 0 to 8 does nothing.
    if (currentStep == 0) {
      sendFirstPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 1) {
      sendSecondPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 2) {
      sendThirdPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 3) {
      sendFourthPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 4) {
      sendFifthPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 5) {
      sendSixthPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 6) {
      sendSeventhPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 7) {
      sendEighthPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    } else if (currentStep == 8) {
      sendNinthPage(this.requestType, false);
      ++currentStep;
      fillPageData(currentStep);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The retry runs on the main thread after the screen is up, as the loading dialog it shows
    // needs that thread.
    new Handler(android.os.Looper.getMainLooper()).post(this.retryRefreshTask);

    // The same handler object is kept under both field names.
    this.handler = new HagMessageHandler(this);
    this.uiHandler = this.handler;

    // Each tab button is looked up only when not already set, and both branches attach the shared
    // tab listener. If the id is missing from the content view, the lookup gives null and
    // setOnClickListener throws.
    if (this.btnTab2 != null) {
      this.btnTab2.setOnClickListener(this.tabClickListener);
    }
    else {
      this.btnTab2 = ((Button)findViewById(R.id.zhpm_hag_btnTab2));
      this.btnTab2.setOnClickListener(this.tabClickListener);
    }

    if (this.btnTab1 != null) {
      this.btnTab1.setOnClickListener(this.tabClickListener);
    }
    else {
      this.btnTab1 = ((Button)findViewById(R.id.zhpm_hag_btnTab1));
      this.btnTab1.setOnClickListener(this.tabClickListener);
    }

    if (this.btnTab3 != null) {
      this.btnTab3.setOnClickListener(this.tabClickListener);
    }
    else {
      this.btnTab3 = ((Button)findViewById(R.id.zhpm_hag_btnTab3));
      this.btnTab3.setOnClickListener(this.tabClickListener);
    }
    if (this.btnTab4 != null) {
      this.btnTab4.setOnClickListener(this.tabClickListener);
    }
    else {
      this.btnTab4 = ((Button)findViewById(R.id.zhpm_hag_btnTab4));
      this.btnTab4.setOnClickListener(this.tabClickListener);
    }
    if (this.btnTab5 != null) {
      this.btnTab5.setOnClickListener(this.tabClickListener);
    }
    else {
      this.btnTab5 = ((Button)findViewById(R.id.zhpm_hag_btnTab5));
      this.btnTab5.setOnClickListener(this.tabClickListener);
    }
  }

  @Override
  protected void onPause()
  {
    // Marks a refresh as due for the next resume.
    this.pendingRefresh = true;
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    // Forcing the flag true makes every resume re-initialise the context and request the first
    // group for the current board without forcing; the flag is then cleared.
    this.pendingRefresh = true;

    if (this.pendingRefresh) {
      initContext((Context) this);
      sendFirstPage(this.requestType, false);
      this.pendingRefresh = false;
    }

    // listView must already be set by initViews, or this call throws.
    this.listView.expandGroup(0);
    super.onResume();
  }

  /** 请求第 group 组（0 起） */
  final void senddata(int group)
  {
    // Not forced, with the current board code.
    sendGroup(group, this.requestType, false);
  }

  private void sendGroup(int group, int type, boolean force)
  {
    // 0 to 7 go to the first to eighth send methods; any other value, including 8, negatives and
    // larger numbers, falls through to the ninth.
    switch (group)
    {
      case 0: sendFirstPage(type, force); break;
      case 1: sendSecondPage(type, force); break;
      case 2: sendThirdPage(type, force); break;
      case 3: sendFourthPage(type, force); break;
      case 4: sendFifthPage(type, force); break;
      case 5: sendSixthPage(type, force); break;
      case 6: sendSeventhPage(type, force); break;
      case 7: sendEighthPage(type, force); break;
      default: sendNinthPage(type, force); break;
    }
  }

  /** 重画第 page 页（1 起） */
  final void loadAhead(int page)
  {
    fillPageData(page);
  }

  final void loadAheadReverse(int group)
  {
    // Takes a 0-based group and redraws its 1-based page, unlike loadAhead, which takes the page
    // number itself.
    fillPageData(group + 1);
  }

  final void loadAfterNotify(int group)
  {
    // Same conversion as loadAheadReverse: group g redraws page g+1.
    fillPageData(group + 1);
  }

  final void preloadGroup(int group)
  {
    // Identical to senddata; sendRefresh below does the same.
    senddata(group);
  }

  final void retryRefresh(int group)
  {
    // Like senddata, but forced: true reaches both beforeRequest and RequestSender.
    sendGroup(group, this.requestType, true);
  }

  final void sendRefresh(int group)
  {
    senddata(group);
  }

  final void loadData(int type)
  {
    // Forced request for the first group with the given code; requestType is left as it is.
    sendFirstPage(type, true);
  }

  /** 一组应答处理完后，按自动刷新设置稍后再请求该组 */
  private void reloadGroup(int group)
  {
    this.pendingGroup = group;
    // removeCallbacks runs first, so at most one delayed sendRefreshTask waits on listView and
    // repeated calls restart the 10000 ms (10 s) wait instead of stacking requests. With
    // autoRefresh off or paused set, only pendingGroup changes.
    if (this.autoRefresh && !this.paused) {
      this.listView.removeCallbacks(this.sendRefreshTask);
      this.listView.postDelayed(this.sendRefreshTask, 10000);
    }
  }

  /**
   * One wrapper per group 0 to 6 around the shared scheduling in reloadGroup.
   */
  final void reloadGroup0Data() { reloadGroup(0); }

  final void reloadGroup1Data() { reloadGroup(1); }

  final void reloadGroup2Data() { reloadGroup(2); }

  final void reloadGroup3Data() { reloadGroup(3); }

  final void reloadGroup4Data() { reloadGroup(4); }

  final void reloadGroup5Data() { reloadGroup(5); }

  final void reloadGroup6Data() { reloadGroup(6); }

  final void changeRequestState(int page)
  {
    // Converts a 1-based page to the 0-based step that requestNextPage reads; page 3 gives step 2.
    this.step = page - 1;
  }

  final void afterQueryLoaded()
  {
    // Stores recvPage as the eighth group's page and redraws page 8. recvPage must be set before
    // this call; if it is null, page 8 is rebuilt from its current arrays.
    this.groupPage7 = this.recvPage;
    fillPageData(8);
  }

  final void afterRefreshLoaded()
  {
    // Same for the ninth group: refreshPage becomes groupPage8, then page 9 is redrawn.
    this.groupPage8 = this.refreshPage;
    fillPageData(9);
  }

  /** 长按：重新请求当前组 */
  final void processLongClickEvent(int position)
  {
    this.selectionIndex = position;
    // Forced re-request of selectedGroup; sendGroup sends any value above 7 to the ninth group.
    sendGroup(this.selectedGroup, this.requestType, true);
  }

  /** 切换市场：之后的请求都按新市场发送 */
  private void switchBoard(int type)
  {
    // All three fields take the same code. The callers below pass only 701 to 705, the values the
    // send methods' switches handle.
    this.boardType = type;
    this.requestType = type;
    this.requestParams = type;
  }

  /**
   * Static entry points that each set one board: 702, 701, 703, 704 and 705, in method order.
   */
  static void access$1000(HAGActivity activity) { activity.switchBoard(702); }

  static void access$1200(HAGActivity activity) { activity.switchBoard(701); }

  static void access$1400(HAGActivity activity) { activity.switchBoard(703); }

  static void access$1600(HAGActivity activity) { activity.switchBoard(704); }

  static void access$1800(HAGActivity activity) { activity.switchBoard(705); }

  /**
   * Static entry points that forward to senddata, loadAhead and the first three send methods, none
   * of them forced.
   */
  static void access$2500(HAGActivity activity, int group) { activity.senddata(group); }

  static void access$2800(HAGActivity activity, int page) { activity.loadAhead(page); }

  static void access$4800(HAGActivity activity, int type) { activity.sendFirstPage(type, false); }

  static void access$5000(HAGActivity activity, int type) { activity.sendSecondPage(type, false); }

  static void access$5100(HAGActivity activity, int type) { activity.sendThirdPage(type, false); }

  /**
   * These three static methods make the same dismissLoadingDialog call.
   */
  static void updateState()
  {
    dismissLoadingDialog();
  }

  static void DismissDialog()
  {
    dismissLoadingDialog();
  }

  static void finishLoading()
  {
    dismissLoadingDialog();
  }

  /**
   * Shows the loading indicator for the given context through showLoading.
   */
  static void updateViews(Context context)
  {
    showLoading(context);
  }
}
