/*
 * Builds a row of tabs from a list of entries. Each tab is a FrameLayout holding an
 * icon-over-title column and a badge TextView. setTabData rebuilds the whole row. updateTabs
 * recolours the titles and swaps the icons whenever the current index or a colour changes. The
 * badge methods find a tab's badge by its position in tabsContainer, so they take effect only
 * after setTabData has built the tabs.
 */
package com.brirolin.baselib.flycotablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirolin.baselib.flycotablayout.listener.CustomTabEntity;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equally wide tabs, each an icon over a title, with an optional message badge. Clicking a
 * tab makes it current and then reports it; setCurrentTab reports nothing.
 */
public class CommonTabLayout extends FrameLayout {
    /**
     * Holds one child per tab, in the same order as tabEntitys; updateTabs pairs them by index.
     */
    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();
    /**
     * Shared by the click handler, setCurrentTab and updateTabs; it starts at 0.
     */
    private int currentTab;
    private int textSelectColor = 0xff333333;
    private int textUnselectColor = 0xff999999;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // The caller's entries are copied into this list, so later changes to the caller's list do
        // not alter the tabs; null gives zero tabs.
        this.tabEntitys.clear();
        if (tabEntitys != null) {
            this.tabEntitys.addAll(tabEntitys);
        }
        // Keeps the index in range when the list shrinks. For example, current tab 3 with two new
        // tabs resets to 0, and an empty list also gives 0.
        if (currentTab >= this.tabEntitys.size()) {
            currentTab = 0;
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.tabEntitys.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(newTab(this.tabEntitys.get(i), i),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private View newTab(CustomTabEntity entity, final int position) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // A resource id of 0 means no drawable, so the icon is hidden only when both ids are 0.
        boolean hasIcon = entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0;
        ImageView icon = new ImageView(context);
        icon.setVisibility(hasIcon ? VISIBLE : GONE);
        content.addView(icon, new LinearLayout.LayoutParams((int) dp(24), (int) dp(24)));
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        // The title is smaller under an icon, 11sp, than when it stands alone, 14sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon ? 11 : 14);
        title.setGravity(Gravity.CENTER);
        // An empty or null title is hidden, so an icon-only tab centres its icon alone.
        title.setVisibility(TextUtils.isEmpty(entity.getTabTitle()) ? GONE : VISIBLE);
        content.addView(title);
        tab.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView msg = new TextView(context);
        msg.setTextColor(0xffffffff);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        msg.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xfff23030);
        bg.setCornerRadius(dp(8));
        msg.setBackground(bg);
        msg.setVisibility(GONE);
        tab.addView(msg, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The badge starts centred on the tab and is shifted 12dp right and 10dp up, near the top
        // right of the content.
        setMsgOffset(msg, 0, 0);

        // Clicking another tab first makes it current, then reports onTabSelect. Clicking the
        // current tab only reports onTabReselect. The listener is read at click time, so it may be
        // set after setTabData.
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            // Relies on the structure built by newTab: child 0 is the content column and child 1
            // the badge; inside the column, child 0 is the icon and child 1 the title. Changing
            // the add order in newTab breaks these casts and getMsgView.
            ViewGroup content = (ViewGroup) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            ImageView icon = (ImageView) content.getChildAt(0);
            TextView title = (TextView) content.getChildAt(1);
            CustomTabEntity entity = tabEntitys.get(i);
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A zero id leaves the previous image in place. For example, a tab with only a
            // selected icon stays blank until it is first selected, then keeps that image when
            // unselected.
            if (res != 0) {
                icon.setImageResource(res);
            }
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        // Any int is stored and no listener is called. An index matching no tab leaves every title
        // in the unselected colour.
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    /**
     * Shows the badge of a tab: the number (99+ above 99), or a dot when num is 0 or less.
     */
    public void showMsg(int position, int num) {
        TextView msg = getMsgView(position);
        if (msg == null) {
            return;
        }
        ViewGroup.LayoutParams lp = msg.getLayoutParams();
        // For example, 5 shows "5" and 150 shows "99+" in a pill 16dp tall and at least 16dp wide.
        // Zero or less shows an empty 8dp dot.
        if (num > 0) {
            msg.setText(num > 99 ? "99+" : String.valueOf(num));
            int pad = (int) dp(4);
            msg.setPadding(pad, 0, pad, 0);
            msg.setMinWidth((int) dp(16));
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = (int) dp(16);
        } else {
            msg.setText("");
            msg.setPadding(0, 0, 0, 0);
            msg.setMinWidth(0);
            lp.width = lp.height = (int) dp(8);
        }
        // The changed width and height take effect only once the params are set back on the view.
        msg.setLayoutParams(lp);
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        TextView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /**
     * Moves the badge of a tab right by leftPadding dp and up by bottomPadding dp from its place
     * at the top right of the tab content.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView msg = getMsgView(position);
        if (msg != null) {
            setMsgOffset(msg, leftPadding, bottomPadding);
        }
    }

    /**
     * Offsets are in dp added to the defaults. For example, leftPadding 4 and bottomPadding 2 move
     * the badge 16dp right and 12dp up.
     */
    private void setMsgOffset(TextView msg, float leftPadding, float bottomPadding) {
        msg.setTranslationX(dp(12 + leftPadding));
        msg.setTranslationY(-dp(10 + bottomPadding));
    }

    private TextView getMsgView(int position) {
        // An index with no tab returns null, so showMsg, hideMsg and setMsgMargin then do nothing.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private float dp(float value) {
        // Converts dp to pixels with the current display density. For example, at density 2,
        // dp(24) is 48 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
