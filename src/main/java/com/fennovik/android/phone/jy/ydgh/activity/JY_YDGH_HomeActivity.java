/*
 * Home menu for this section. initView sets the title from the rightbutton_ydgh string with a
 * trailing down-triangle and marks it selected. initData fills lvHome with the ydgh_home_menu
 * strings through a BJZRHomeAdapter and sends item taps to HomeItemClickListener. Its pageIndex
 * 1121 is the page the query screens open when going back.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.trade.config.SessionConfig;

public class JY_YDGH_HomeActivity extends JYBaseActivity{

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_ydgh_home;
    }

    public JY_YDGH_HomeActivity() {
        pageIndex = 1121;
        setTabBarEnabled(false);
    }

    HomeQueryCallback listCallback = new HomeQueryCallback(this, this);

    @Override
    protected final void initView() {
        super.initView();
        titleText = ResourceHelper.getString(R.string.rightbutton_ydgh);
        titlesQ2.setText(titleText + " \u25BC");
        titlesQ2.setSelected(true);
    }

    private ListView listView;
    private BJZRHomeAdapter adapter;
    SecurityDetail requestHandler;
    /**
     * Assigned during instance initialisation, before the constructor body, so ResourceHelper must
     * already return resources at that point.
     */
    private String[] menuItems = ResourceHelper.getStringArray(R.array.ydgh_home_menu);

    private HomeItemClickListener itemClickListener = new HomeItemClickListener(this);

    /**
     * Static, so a SecurityDetail can be stored in SessionConfig without an instance; it only
     * forwards the call.
     */
    static void saveSecurityDetail(SecurityDetail detail) {
        SessionConfig.updateConfig(detail);
    }

	@Override
    protected final void initData() {
        super.initData();
        listView = (ListView) findViewById(R.id.lvHome);
        adapter = new BJZRHomeAdapter(this, menuItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

}
