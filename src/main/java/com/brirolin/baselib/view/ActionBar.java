/*
 * Builds a toolbar in code as a RelativeLayout: a centered title plus optional left and right
 * text, icon, circular avatar and count-badge children. The constructor first runs initAttribute,
 * which adds the title, and then reads layout attributes to decide which side views to add. Each
 * add method creates a child, keeps it in a field and attaches it with one of the addLocalView
 * variants. Side views get fixed ids, which the listener setters look up later. Setters and
 * getters for a view work only after its add method has run; until then its field is null.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirolin.baselib.R;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;

public class ActionBar extends RelativeLayout {
    private TextView titleTextView, leftTextView, rightTextView, rightCountView;

    private ImageView leftImageView, rightImageView, titleImageView, rightUserView, leftUserView;
    private int padding;

    public ActionBar(Context context) {
        this(context, null);
    }

    /**
     * Instance initializers run after super() and before the constructor body, so both sizes are
     * ready when initAttribute builds the title.
     */
    private int SIZE_MAX = (int) ResourcesUtils.getDimension(R.dimen.px_36);//title大小
    private int SIZE_RIGHT = (int) ResourcesUtils.getDimension(R.dimen.px_30);//左右边字体大小

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attributes are applied, because setTitleText below writes into the
        // title view that initAttribute creates.
        initAttribute();
        TypedArray aArray = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
        // Resource attributes use -1 or 0 as "not set". An image on a side is chosen by comparing
        // against -1, and text by comparing against 0.
        int leftImg = aArray.getResourceId(R.styleable.ActionBar_leftImg, -1);
        int leftTextImg = aArray.getResourceId(R.styleable.ActionBar_leftTextImg, -1);
        int leftText = aArray.getResourceId(R.styleable.ActionBar_leftText, 0);
        int rightImg = aArray.getResourceId(R.styleable.ActionBar_rightImg, -1);
        int rightText = aArray.getResourceId(R.styleable.ActionBar_rightText, 0);
        int titleText = aArray.getResourceId(R.styleable.ActionBar_titleText, 0);
        // On the left, an image wins over text. leftTextImg is only used as the drawable beside
        // the left text.
        if (leftImg != -1) {
            addLeftImageView(leftImg);
        } else if (leftText != 0) {
            addLeftTextView(leftText, leftTextImg);
        }
        // On the right, text wins over an image. rightImg then becomes the drawable beside the
        // right text instead of a separate icon.
        if (rightText != 0) {
            addRightTextView(rightText, rightImg);
        } else if (rightImg != -1) {
            addRightImageView(rightImg);
        }
        if (titleText != 0) {
            setTitleText(titleText);
        } else {// 默认title
            // Replaces the app name that initAttribute put in the title, so a bar without
            // titleText shows an empty title.
            setTitleText("");
        }
    }

    private void initAttribute() {
        padding = (int) ResourcesUtils.getDimension(R.dimen.px_30);
        addTitleView(R.string.app_name);
        setBackgroundResource(R.color.cffffff);
        setTitleViewVisibility(true);
        // Registering a listener makes the bar clickable, so taps on its empty areas are consumed
        // here rather than reaching views behind it.
        setOnClickListener(v -> {

        });
    }

    /**
     * Side icons get the shared horizontal padding and no vertical padding.
     */
    private ImageView addImageViewMenu(int id, int resid) {
        return setImageViewMenu(id, resid, padding, 0, padding, 0);
    }

    private ImageView addUserViewMenu(int id, String url) {
        return setUserViewMenu(id, url, 0, 0, 0, 0);
    }

    /**
     * The string is passed to ImageUtils.loadImageCircle as an image source, and the image shows
     * in a circle.
     */
    private ImageView setUserViewMenu(int id, String resid, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        ImageView selectedIcon = new ImageView(getContext());
        selectedIcon.setId(id);
        selectedIcon.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        ImageUtils.loadImageCircle(GlideApp.with(getContext()), resid, selectedIcon);
        return selectedIcon;
    }

    private ImageView setImageViewMenu(int id, int resid, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        ImageView selectedIcon = new ImageView(getContext());
        selectedIcon.setId(id);
        selectedIcon.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        selectedIcon.setImageResource(resid);
        return selectedIcon;
    }

    private TextView addTextViewMenu(int id, int resid, int size, int imgResId, int index) {
        return setTextViewMenu(id, resid, padding, 0, padding, 0, size, imgResId, index);
    }

    private TextView addTitleView(int id, int resid, int size, int imgResId, int index) {
        return setTextViewMenu(id, resid, 0, 0, 0, 0, size, imgResId, index);
    }

    /**
     * An id of -1 leaves the view without an id, as the title does. An imgResId of -1 means no
     * drawable. Otherwise the drawable is attached through ResourcesUtils with the given index and
     * a gap of a quarter of the left padding. The text size is in pixels.
     */
    private TextView setTextViewMenu(int id, int resid, int leftPadding, int topPadding,
                                     int rightPadding, int bottomPadding, int size, int imgResId, int index) {
        TextView selectedText = new TextView(getContext());
        if (-1 != id) {
            selectedText.setId(id);
        }
        if (-1 != imgResId) {
            ResourcesUtils.setTvaddDrawable(selectedText, imgResId, index, leftPadding / 4);
            selectedText.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else {
            selectedText.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
        selectedText.setText(resid);
        selectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        selectedText.setTextColor(ResourcesUtils.getColor(R.color.c333333));
        selectedText.setGravity(Gravity.CENTER);
        return selectedText;
    }

    /**
     * Requires addLeftImageView or addLeftTextView to have run first, or findViewById returns
     * null. Both use this id, so if both were added, only one of them gets the listener.
     */
    public void setLeftViewListener(OnClickListener clickListener) {
        findViewById(R.id.actionbar_left_view_click).setOnClickListener(clickListener);
    }

    /**
     * Requires addRightImageView or addRightTextView to have run first, since both use this id.
     */
    public void setRightViewListener(OnClickListener clickListener) {
        findViewById(R.id.actionbar_right_view_click).setOnClickListener(clickListener);
    }

    /**
     * Requires addRightUserView to have run first.
     */
    public void setRightUserListener(OnClickListener clickListener) {
        findViewById(R.id.actionbar_right_user_click).setOnClickListener(clickListener);
    }

    /**
     * Requires addLeftUserView to have run first.
     */
    public void setLeftUserListener(OnClickListener clickListener) {
        findViewById(R.id.actionbar_left_user_click).setOnClickListener(clickListener);
    }

    // 添加子布局到父view
    private void addLocalView(View view, int rule) {
        // Fills the bar's height and wraps the width, so gravity CENTER centers text vertically
        // within the bar.
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.addRule(rule);
        addView(view, param);// 动态添加view
    }

    // 添加子布局到父view
    private void addLocalView(View view, int rule, int w, int h) {
        // Fixed size with the shared padding as side margins, centered vertically. Used for the
        // square avatar views.
        LayoutParams param = new LayoutParams(w, h);
        param.setMargins(padding, 0, padding, 0);
        param.addRule(rule);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, param);// 动态添加view
    }

    // 添加子布局到父view
    private void addLocalView2(View view, int rule) {
        // Wraps content on both axes and adds no vertical rule, so the badge sits at the top of
        // its aligned side.
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(rule);
        addView(view, param);// 动态添加view
    }

    /**
     * Each call adds another centered title view, and the field then points only at the newest
     * one.
     */
    public void addTitleView(int resId) {
        titleTextView = addTitleView(-1, resId, SIZE_MAX, -1, 0);
        addLocalView(titleTextView, RelativeLayout.CENTER_IN_PARENT);
    }

    public String getTitleText() {
        return titleTextView.getText().toString();
    }

    public void setTitleText(int resid) {
        titleTextView.setText(resid);
    }

    public void setTitleText(String text) {
        // Only strings longer than 15 characters are cut. For example, a 20-character title keeps
        // its first 15 characters plus "...", giving 18 characters.
        if (EmptyUtils.isNotEmpty(text) && text.length() > 15) {
            text = text.substring(0, 15) + "...";
        }
        titleTextView.setText(text);
    }

    public void addTitleImageView(int resId) {
        // Added centered on top of the title text. The text stays unless
        // setTitleViewVisibility(false) hides it.
        titleImageView = addImageViewMenu(-1, resId);
        addLocalView(titleImageView, RelativeLayout.CENTER_IN_PARENT);
    }

    /**
     * GONE rather than INVISIBLE, so the title takes no layout space while hidden.
     */
    public void setTitleViewVisibility(Boolean b) {
        titleTextView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void addLeftTextView(int resid) {
        leftTextView = addTextViewMenu(R.id.actionbar_left_view_click, resid, SIZE_RIGHT, -1, 1);
        addLocalView(leftTextView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setLeftTextVisibility(Boolean visibility) {
        leftTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void addLeftTextView(int resid, int imgResId) {
        leftTextView = addTextViewMenu(R.id.actionbar_left_view_click, resid, SIZE_RIGHT, imgResId, 1);
        addLocalView(leftTextView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public String getLeftViewText() {
        return leftTextView.getText().toString();
    }

    public void setLeftViewText(int resId) {
        leftTextView.setText(resId);
    }

    public void setLeftViewText(String text) {
        leftTextView.setText(text);
    }

    public void setLeftViewChange(int resId, int imgResId) {
        // Compound drawables set with setCompoundDrawables draw only within their bounds, so the
        // bounds are set to the drawable's minimum size first. The top, right and bottom drawables
        // are cleared.
        Drawable drawable = getResources().getDrawable(imgResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        leftTextView.setCompoundDrawables(drawable, null, null, null);
        leftTextView.setText(resId);
    }

    public void addLeftImageView(int resid) {
        leftImageView = addImageViewMenu(R.id.actionbar_left_view_click, resid);
        addLocalView(leftImageView, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setLeftImageVisibility(Boolean visibility) {
        leftImageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRightUserViewVisibility(Boolean visibility) {
        rightUserView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setLeftUserViewVisibility(Boolean visibility) {
        leftUserView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a drawable resource id, not a level.
     */
    public void setLeftImageDrawable(int level) {
        leftImageView.setImageResource(level);
    }

    public void setRightImageDrawable(int level) {
        rightImageView.setImageResource(level);
    }

    public void addRightImageView(int resid) {
        rightImageView = addImageViewMenu(R.id.actionbar_right_view_click, resid);
        addLocalView(rightImageView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void addRightUserView(String resid) {
        rightUserView = addUserViewMenu(R.id.actionbar_right_user_click, resid);
        // The avatar is a square whose sides are twice the shared padding.
        addLocalView(rightUserView, RelativeLayout.ALIGN_PARENT_RIGHT, padding * 2, padding * 2);
    }

    public void addLeftUserView(String resid) {
        leftUserView = addUserViewMenu(R.id.actionbar_left_user_click, resid);
        addLocalView(leftUserView, RelativeLayout.ALIGN_PARENT_LEFT, padding * 2, padding * 2);
    }

    public void setRightUserView(String resid) {
        // Reloads into the existing avatar, so addRightUserView must have run first. The load is
        // sized to the same square used for its layout.
        ImageUtils.loadImageCircle(GlideApp.with(getContext()), resid, rightUserView, padding * 2, padding * 2);
    }

    public void setLeftUserView(String resid) {
        ImageUtils.loadImageCircle(GlideApp.with(getContext()), resid, leftUserView, padding * 2, padding * 2);
    }

    public void setRightImageVisibility(Boolean visibility) {
        rightImageView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    private TextView addCountViewMenu(int id, int resid) {
        return setCountViewMenu(id, resid, 0, 0, 0, 0);
    }

    /**
     * Creates the badge once from a count. No setter changes it later, so a new count requires
     * adding another view.
     */
    public void addRightCountView(int resid) {
        rightCountView = addCountViewMenu(R.id.actionbar_right_count, resid);
        addLocalView2(rightCountView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    private TextView setCountViewMenu(int id, int resid, int leftPadding, int topPadding,
                                      int rightPadding, int bottomPadding) {
        TextView selectedText = new TextView(getContext());
        selectedText.setId(id);
        selectedText.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Counts above 99 show "99", counts from 1 to 99 show as they are, and zero or negative
        // counts hide the badge. For example, 150 gives "99", 7 gives "7" and 0 gives GONE.
        if (resid > 0) {
            if (resid > 99) {
                selectedText.setText("99");
            } else {
                selectedText.setText("" + resid);
            }
            selectedText.setVisibility(View.VISIBLE);
        } else {
            selectedText.setVisibility(View.GONE);
        }
        selectedText.setTextColor(Color.WHITE);
        selectedText.setBackgroundResource(R.drawable.bg_cff0000_r);
        selectedText.setGravity(Gravity.CENTER);
        // The minimum width and height both equal the shared padding, so one-digit counts still
        // get a square background.
        selectedText.setMinHeight(padding);
        selectedText.setMinWidth(padding);
        // Without a unit, setTextSize uses scaled pixels (sp), unlike the pixel sizes used for the
        // other text views.
        selectedText.setTextSize(8);
        return selectedText;
    }

    public void addRightTextView(int resid) {
        rightTextView = addTextViewMenu(R.id.actionbar_right_view_click, resid, SIZE_RIGHT, -1, 3);
        addLocalView(rightTextView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void addRightTextView(int resid, int draId) {
        rightTextView = addTextViewMenu(R.id.actionbar_right_view_click, resid, SIZE_RIGHT, draId, 3);
        addLocalView(rightTextView, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public void setRightTextVisibility(Boolean visibility) {
        rightTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public String getRightText() {
        return rightTextView.getText().toString();
    }

    public void setRightText(int resid) {
        rightTextView.setText(resid);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getTitleImageView() {
        return titleImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }


    public ImageView getRightUserView() {
        return rightUserView;
    }

    public ImageView getLeftUserView() {
        return leftUserView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }
}
