/*
 * Shows a multi-level news list in one ListView. initData sends the root list request and builds
 * the level-0 page, and each ZixunListCSHomePage keeps its own data, adapter and level. levelStack
 * holds saved pages with the newest at its head, so onBackKey can restore one or leave the app at
 * level 0. Item clicks, query and count responses, and the prev and next buttons are handled by
 * separate listener objects that each receive this activity.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.view.DimenResources;
import com.fennovik.common.protocol.news.MenuUrlBuilder;
import com.fennovik.common.protocol.news.factory.NewsPacketFactory;

import custom.android.util.ToastUtil;

import java.lang.reflect.Array;
import java.util.LinkedList;

public class ZixunListCSHomeActivity extends HomeBaseActivity {

    /**
     * Font sizes are copied from DimenResources when the class loads. They are package-visible so
     * other classes in this package can read them.
     */
    static final int fontSizeOption1 = DimenResources.FONT_SIZE_1;
    static final int fontSizeOption2 = DimenResources.FONT_SIZE_2;
    static final int fontSizeOption3 = DimenResources.FONT_SIZE_3;
    static final int fontSizeOption4 = DimenResources.FONT_SIZE_4;
    static final int fontSizeOption5 = DimenResources.FONT_SIZE_5;
    static final int fontSizeOption6 = DimenResources.FONT_SIZE_6;
    static final int fontSizeOption7 = DimenResources.FONT_SIZE_7;
    static final int fontSizeOption8 = DimenResources.FONT_SIZE_8;
    static final int fontSizeOption9 = DimenResources.FONT_SIZE_9;

    private ZixunListCSHomePage rootLevel;
    private LayoutInflater inflater;

    /**
     * Used as a stack: addFirst pushes and poll pops the head, so the head is always the latest
     * saved page.
     */
    LinkedList levelStack;
    private LinkedList spareLevels;
    ZixunListCSHomePage currentLevel;

    private ZixunListCSHomeItemClickListener itemClickListener ;
    private ZixunListCSHomeQueryCallback navClickListener ;

    int maxDepth;
    private ZixunListCSHomeCountCallback stateListener ;

    private LinearLayout bottomBar;
    private TextView hintText;
    private View hintView;
    private View navView;

    /**
     * The listeners are built here, before initData runs, so initData can hand navClickListener to
     * the root request straight away.
     */
    public ZixunListCSHomeActivity() {
        this.levelStack = new LinkedList();
        this.spareLevels = new LinkedList();
        this.currentLevel = null;

        itemClickListener = new ZixunListCSHomeItemClickListener(this);
        navClickListener = new ZixunListCSHomeQueryCallback(this, this);

        maxDepth = 5;
        stateListener = new ZixunListCSHomeCountCallback(this, this);

        this.hideTitleBar();
        this.setBusy(false);
    }

    @Override
    protected final int getLayoutId() {
        // Android accepts requestWindowFeature only before the content view is set, so this call
        // must run before the layout is applied.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        return R.layout.zixunlist_cs_home;
    }

    @Override
    public final void onDataReceived(int action, Bundle data, int errorNo, boolean success) {
    }

    @Override
    protected final void onLoadFinished(boolean success) {
        // Always passes false to the base class, whatever value success has.
        super.onLoadFinished(false);
    }

    @Override
    protected final void initView() {
    }

    /***
     * 初始化相关视图
     */
    @Override
    protected final void initData() {
        this.inflater = this.getLayoutInflater();
        //显示加载数据的对话框
        this.showLoading((Context)this);
        
        // The root URL is built from buildMenuUrl("0", "0"), and the response is routed to
        // navClickListener.
        RequestDispatcher.dispatchRequest(NewsPacketFactory.buildZixunList(MenuUrlBuilder.buildMenuUrl("0", "0"), AppConfig.serverType, 
        		0, this.navClickListener, "zixun_level_root_0", 3));
        this.rootLevel = new ZixunListCSHomePage();
        // Starts with an empty 0×0 table so the adapter has something to bind before any response
        // arrives.
        this.rootLevel.data=(String[][])Array.newInstance(String.class, new int[] { 0, 0 });
        this.rootLevel.adapter = new ZixunListCSHomeAdapter(this, this);
        this.rootLevel.listView = ((ListView)this.findViewById(R.id.list_view));
        this.hintText = ((TextView)this.findViewById(R.id.hint_text));
        this.hintView = this.findViewById(R.id.hint_content);
        this.rootLevel.listView.setOnItemClickListener(this.itemClickListener);
        this.rootLevel.listView.setAdapter(this.rootLevel.adapter);
        this.rootLevel.level = 0;
        this.currentLevel = this.rootLevel;
        // The root page is both made current and pushed onto levelStack.
        this.levelStack.addFirst(this.currentLevel);
        this.currentLevel.adapter.notifyDataSetChanged();
        this.bottomBar = ((LinearLayout)this.findViewById(R.id.bottom_bar));
        Button prevButton = (Button)this.bottomBar.findViewById(R.id.prev_button);
        Button nextButton = (Button)this.bottomBar.findViewById(R.id.next_button);
        this.navView = this.findViewById(R.id.title_nav);
        this.navView.setVisibility(View.VISIBLE);
        prevButton.setOnClickListener(new ZixunListCSHomePrevPageClickListener(this));
        nextButton.setOnClickListener(new ZixunListCSHomeNextPageClickListener(this));
    }

    /***
     * 处于根层级时退出，否则返回上一层级
     */
    @Override
    public final void onBackKey() {
        if(this.currentLevel.level==0) {
            AppExitHelper.exit(this);
        }
        else {
            // Going back hides the paging bar and the hint before the saved page is restored.
            this.bottomBar.setVisibility(View.GONE);
            this.hintText.setVisibility(View.GONE);
            this.hintView.setVisibility(View.GONE);
            // poll returns null on an empty stack, so a page must be on levelStack whenever the
            // current level is above 0.
            this.currentLevel = (ZixunListCSHomePage)this.levelStack.poll();
            // Rebinding the saved page's data and adapter makes the list show that page again.
            this.currentLevel.adapter.setData(this.currentLevel.data);
            this.currentLevel.listView.setAdapter(this.currentLevel.adapter);
            this.currentLevel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Cancels any pending toast whenever the screen pauses or resumes.
        ToastUtil.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        ToastUtil.cancel();
        super.onResume();
    }
}
