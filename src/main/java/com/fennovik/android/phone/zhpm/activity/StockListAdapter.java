/*
 * Expandable-list adapter for up to nine stock groups, numbered 0 to 8, each with a fixed header
 * color, its own column labels and its own row colors. grouplist and childlist set the number of
 * groups, each group's child count, the header text, getChild's Title and every row's image.
 * setData swaps them out, or swaps one of eight group-specific child lists that supply the name,
 * price and change shown for groups 1 to 8. Flags passed for groups 2 to 8 are copied per group
 * and read back in getChildView to color the price. setData does not notify the list, so a redraw
 * still needs notifyDataSetChanged.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StockListAdapter extends BaseExpandableListAdapter {
    public boolean falg = false;
    private Context context;
    /**
     * These are per-child price flags, indexed by child position. 2, 0 and 1 each pick a price
     * color, and null picks the default. Each setData call for groups 2 to 8 replaces it, and also
     * stores a copy of the flags for that group in groupFlags, which the rows read, so a caller
     * that refills one array for every group does not change the groups set before.
     */
    private int[] falgNum;
    /**
     * Has one slot per group number 0 to 8, but only slots 2 to 8 are written. Each holds
     * setData's own copy of that group's flags, or null, and getChildView reads only from here.
     */
    private final int[][] groupFlags = new int[9][];
    private List fastUpGroupList;
    private List fastUpChildrenList;
    private List fastDownChildrenList;

    /**
     * Every list starts empty, and then grouplist and childlist take the given lists, which set
     * the groups and child counts until setData is called with group 0. A null list here makes
     * getGroupCount throw NullPointerException.
     */
    public StockListAdapter(Context context1, List list, List list1) {
        grouplist = new ArrayList();
        childlist = new ArrayList();
        upGroupList = new ArrayList();
        upChilderList = new ArrayList();
        flatGroupList = new ArrayList();
        flatChildrenList = new ArrayList();
        downGroupList = new ArrayList();
        downChildrenList = new ArrayList();
        fastUpGroupList = new ArrayList();
        fastUpChildrenList = new ArrayList();
        fastDownGroupList = new ArrayList();
        fastDownChildrenList = new ArrayList();
        topBidRatioGroupList = new ArrayList();
        topBidRatioChildrenList = new ArrayList();
        bottomBidRatioGroupList = new ArrayList();
        bottomBidRatioChildrenList = new ArrayList();
        amountGroupList = new ArrayList();
        amountChildrenList = new ArrayList();
        index = 0;
        context = context1;
        grouplist = list;
        childlist = list1;
        inflater = LayoutInflater.from(context1);
    }

    /**
     * i1 picks which pair of lists is replaced: 0 for grouplist and childlist, 1 for the up lists,
     * and 2 to 8 for one of seven other pairs. flags counts only for 2 to 8, and any other i1
     * changes nothing but the context and inflater.
     */
    public final void setData(Context context1, List list, List list1, int i1, int[] flags) {
        context = context1;
        if (i1 == 0) {
            grouplist = list;
            childlist = list1;
        } else if (i1 == 1) {
            upGroupList = list;
            upChilderList = list1;
        } else if (i1 == 2) {
            falgNum = flags;
            flatGroupList = list;
            flatChildrenList = list1;
        } else if (i1 == 3) {
            falgNum = flags;
            downGroupList = list;
            downChildrenList = list1;
        } else if (i1 == 4) {
            falgNum = flags;
            fastUpGroupList = list;
            fastUpChildrenList = list1;
        } else if (i1 == 5) {
            falgNum = flags;
            fastDownGroupList = list;
            fastDownChildrenList = list1;
        } else if (i1 == 6) {
            falgNum = flags;
            topBidRatioGroupList = list;
            topBidRatioChildrenList = list1;
        } else if (i1 == 7) {
            falgNum = flags;
            bottomBidRatioGroupList = list;
            bottomBidRatioChildrenList = list1;
        } else if (i1 == 8) {
            falgNum = flags;
            amountGroupList = list;
            amountChildrenList = list1;
        }
        // Passing null stores null for that group, which clears any flags it had; getChildView
        // then falls back to that group's default price color.
        if (i1 >= 2 && i1 <= 8)
            groupFlags[i1] = flags == null ? null : flags.clone();
        // The inflater follows the context of the latest call, so views inflated after this use
        // that context.
        inflater = LayoutInflater.from(context1);
    }

    /**
     * Title always comes from childlist, even for groups 1 to 8 whose visible text comes from
     * other lists, so j1 must be a valid row of childlist's entry i1.
     */
    @Override
    public final Object getChild(int i1, int j1) {
        return ((Map) ((List) childlist.get(i1)).get(j1)).get("Title").toString();
    }

    /**
     * The id is just the child position, so the same id is used in every group.
     */
    @Override
    public final long getChildId(int i1, int j1) {
        return j1;
    }

    /**
     * Fills one common_stock_item row. Each branch reads MC (name), XJ (price) and PHZD (change)
     * from its own list, indexed first by the group number. For example, flatChildrenList must
     * hold at least three entries, and group 2's rows sit at index 2. IMAGE always comes from
     * childlist.
     */
    @Override
    public final View getChildView(int i1, int j1, boolean flag, View view,
                                   ViewGroup viewgroup) {
        TextView textview2;
        TextView textview3;
        ImageView imageview;
        // This local hides the field and holds this group's stored copy: groupFlags[4] for group
        // 4, and always null for groups 0 and 1. When it is not null, it needs at least j1 + 1
        // entries, or indexing throws ArrayIndexOutOfBoundsException.
        int[] falgNum = (i1 >= 2 && i1 <= 8) ? groupFlags[i1] : null;
        // A reused view keeps its old texts and colors, so each branch sets what it shows; a group
        // number above 8 returns the view unchanged.
        if (view == null)
            view = inflater.inflate(R.layout.common_stock_item, null);
        if (i1 == 0) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) childlist
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview2.setText(((Map) ((List) childlist.get(i1)).get(j1)).get("XJ")
                    .toString());
            textview3 = (TextView) view.findViewById(R.id.range);
            // Group 0 colors both price and change -1367513, and the change gets a percent sign,
            // so a PHZD of 2.31 shows as 2.31%.
            textview2.setTextColor(-1367513);
            textview3.setTextColor(-1367513);
            textview3.setText((new StringBuilder())
                    .append(((Map) ((List) childlist.get(i1)).get(j1)).get("PHZD")
                            .toString()).append("%").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            // IMAGE must be integer text, because Integer.valueOf throws NumberFormatException
            // otherwise, and the number is used as a drawable resource id.
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString())
                    .intValue());
        } else if (i1 == 1) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) upChilderList
                    .get(i1)).get(j1)).get("MC").toString());
            TextView textview1 = (TextView) view.findViewById(R.id.current_price);
            textview2 = (TextView) view.findViewById(R.id.range);
            // Group 1 colors both columns -16734639, which is also the color flag 0 picks in
            // groups 2 to 8.
            textview1.setTextColor(-16734639);
            textview2.setTextColor(-16734639);
            textview1.setText(((Map) ((List) upChilderList.get(i1)).get(j1)).get("XJ").toString());
            textview2.setText((new StringBuilder()).append(((Map) ((List) upChilderList.get(i1)).get(j1)).get("PHZD").toString()).append("%").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 2) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) flatChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            // Flag 2 gives -1367513 and flag 0 gives -16734639, matching groups 0 and 1, while
            // flag 1 gives -10000537. Any other flag sets no color, so a reused view keeps its old
            // price color, and null flags give -10000537.
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) flatChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // In group 2 the change color is always -10000537, whatever the flags, and it keeps
            // the percent sign.
            textview3.setTextColor(-10000537);
            textview3.setText((new StringBuilder()).append(((Map) ((List) flatChildrenList.get(i1)).get(j1)).get("PHZD").toString()).append("%").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 3) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) downChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) downChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // In group 3 the change is always -1367513, with a percent sign.
            textview3.setTextColor(-1367513);
            textview3.setText((new StringBuilder()).append(((Map) ((List) downChildrenList.get(i1)).get(j1)).get("PHZD").toString()).append("%").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 4) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) fastUpChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) fastUpChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // In group 4 the change is always -16734639, with a percent sign.
            textview3.setTextColor(-16734639);
            textview3.setText((new StringBuilder()).append(((Map) ((List) fastUpChildrenList.get(i1)).get(j1)).get("PHZD").toString()).append("%").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 5) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) fastDownChildrenList.get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) fastDownChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // "---" marks a missing value and is shown in the neutral color
            if (((Map) ((List) fastDownChildrenList.get(i1)).get(j1)).get("PHZD").toString().equals("---") || Float.valueOf(((Map) ((List) fastDownChildrenList.get(i1))
                    .get(j1)).get("PHZD").toString()).floatValue() <= 1.0F) {
                // Only a number strictly below 1.0 gets -16734639: "0.8" gets it, "1.0" drops to
                // -10000537, and "2.5" never entered this block and got -1367513.
                if (!((Map) ((List) fastDownChildrenList.get(i1)).get(j1)).get("PHZD").toString().equals("---") && Float.valueOf(((Map) ((List) fastDownChildrenList.get(i1))
                        .get(j1)).get("PHZD").toString()).floatValue() < 1.0F)
                    textview3.setTextColor(-16734639);
                else
                    textview3.setTextColor(-10000537);
            } else {
                textview3.setTextColor(-1367513);
            }
            // Groups 5 to 8 show PHZD as it is, with no percent sign added.
            textview3.setText(((Map) ((List) fastDownChildrenList.get(i1)).get(j1))
                    .get("PHZD").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist
                    .get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 6) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) topBidRatioChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            // Group 6 differs only when flags are null: the price is then -1367513 rather than the
            // -10000537 the other groups use.
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-1367513);
            textview2.setText(((Map) ((List) topBidRatioChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // The change is always -1367513 in group 6, whatever the flags.
            textview3.setTextColor(-1367513);
            textview3.setText(((Map) ((List) topBidRatioChildrenList.get(i1)).get(j1)).get("PHZD").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 7) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) bottomBidRatioChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) bottomBidRatioChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // The change is always -16734639 in group 7.
            textview3.setTextColor(-16734639);
            textview3.setText(((Map) ((List) bottomBidRatioChildrenList.get(i1)).get(j1)).get("PHZD").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        } else if (i1 == 8) {
            ((TextView) view.findViewById(R.id.stock_name)).setText(((Map) ((List) amountChildrenList
                    .get(i1)).get(j1)).get("MC").toString());
            textview2 = (TextView) view.findViewById(R.id.current_price);
            textview3 = (TextView) view.findViewById(R.id.range);
            if (falgNum != null) {
                if (falgNum[j1] == 2)
                    textview2.setTextColor(-1367513);
                else if (falgNum[j1] == 0)
                    textview2.setTextColor(-16734639);
                else if (falgNum[j1] == 1)
                    textview2.setTextColor(-10000537);
            } else
                textview2.setTextColor(-10000537);
            textview2.setText(((Map) ((List) amountChildrenList.get(i1)).get(j1)).get("XJ").toString());
            // Group 8 colors its change -7170922, a color no other group uses.
            textview3.setTextColor(-7170922);
            textview3.setText(((Map) ((List) amountChildrenList.get(i1)).get(j1)).get("PHZD").toString());
            imageview = (ImageView) view.findViewById(R.id.follow);
            imageview.setImageResource(Integer.valueOf(((Map) ((List) childlist.get(i1)).get(j1)).get("IMAGE").toString()).intValue());
        }
        return view;
    }

    @Override
    public final int getChildrenCount(int i1) {
        // Every group's child count comes from childlist, so a group-specific list with fewer rows
        // at index i1 throws IndexOutOfBoundsException once the missing row is drawn.
        return ((List) childlist.get(i1)).size();
    }

    @Override
    public final Object getGroup(int i1) {
        // The header text is the List entry of grouplist for every group; the other group lists
        // are never read here.
        return ((Map) grouplist.get(i1)).get("List").toString();
    }

    @Override
    public final int getGroupCount() {
        // grouplist's size counts groups past 8 too, but those get no header or row content set.
        return grouplist.size();
    }

    @Override
    public final long getGroupId(int i1) {
        return i1;
    }

    @Override
    public final View getGroupView(int i1, boolean flag, View view,
                                   ViewGroup viewgroup) {
        // Headers are reused like rows, and a group number above 8 returns the view without
        // changing its color or text.
        if (view == null)
            view = inflater.inflate(R.layout.common_stock_group, null);
        // Each header sets a background, the left label from List, 现价 in the middle and a right
        // label that depends on the group. Backgrounds repeat: groups 0 and 3 use -1367513, 1 and
        // 4 use -16734639, 2, 5 and 7 use -13421774, and 6 and 8 use -10000537.
        if (i1 == 0) {
            view.setBackgroundColor(-1367513);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("涨跌幅");
        } else if (i1 == 1) {
            TextView textview = (TextView) view.findViewById(R.id.middleTextView);
            view.setBackgroundColor(-16734639);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            textview.setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("涨跌幅");
        } else if (i1 == 2) {
            view.setBackgroundColor(-13421774);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("振幅");
        } else if (i1 == 3) {
            TextView textview1 = (TextView) view.findViewById(R.id.middleTextView);
            view.setBackgroundColor(-1367513);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            textview1.setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("5分钟涨速");
        } else if (i1 == 4) {
            view.setBackgroundColor(-16734639);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("5分钟跌速");
        } else if (i1 == 5) {
            view.setBackgroundColor(-13421774);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("量比");
        } else if (i1 == 6) {
            // Groups 6 and 7 both use 委比 as the right label and differ only in background color.
            view.setBackgroundColor(-10000537);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("委比");
        } else if (i1 == 7) {
            view.setBackgroundColor(-13421774);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("委比");
        } else if (i1 == 8) {
            view.setBackgroundColor(-10000537);
            ((TextView) view.findViewById(R.id.leftTextView)).setText(((Map) grouplist.get(i1)).get("List").toString());
            ((TextView) view.findViewById(R.id.middleTextView)).setText("现价");
            ((TextView) view.findViewById(R.id.rightTextView)).setText("总金额");
        }
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int i1, int j1) {
        return true;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public final void onGroupExpanded(int i1) {
        super.onGroupExpanded(i1);
    }

    private LayoutInflater inflater;
    private List grouplist;
    private List childlist;
    private List upGroupList;
    private List upChilderList;
    private List flatGroupList;
    private List flatChildrenList;
    private List downGroupList;
    private List downChildrenList;
    private List fastDownGroupList;
    private List topBidRatioGroupList;
    private List topBidRatioChildrenList;
    private List bottomBidRatioGroupList;
    private List bottomBidRatioChildrenList;
    private List amountGroupList;
    private List amountChildrenList;
    int index;
}
