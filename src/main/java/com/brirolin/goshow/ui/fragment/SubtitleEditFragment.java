/*
 * Edits one subtitle string and lets the user style ranges of it, then returns the plain text
 * together with the list of styles to the page that opened it. A committed style is a SubtitleBean
 * covering a 1-based inclusive character range, with a size, a color and a bold flag, stored in
 * list. setSubtitle redraws the preview from the committed list plus a draft style taken from the
 * current start, end, size, color and bold inputs, and it runs on every input change. setView
 * resets those draft inputs to their defaults after each commit or cancel.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.SubtitleBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.StrokedTextView;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubtitleEditFragment extends BaseFragment {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_subtitle_preview_tv)
    StrokedTextView appSubtitlePreviewTv;
    @BindView(R.id.app_subtitle_et)
    EditText appSubtitleEt;
    @BindView(R.id.app_subtitle_determine_tv)
    TextView appSubtitleDetermineTv;
    @BindView(R.id.app_subtitle_start_et)
    EditText appSubtitleStartEt;
    @BindView(R.id.app_subtitle_end_et)
    EditText appSubtitleEndEt;
    @BindViews({
            R.id.app_subtitle_select_iv0, R.id.app_subtitle_select_iv1, R.id.app_subtitle_select_iv2, R.id.app_subtitle_select_iv3,
            R.id.app_subtitle_select_iv4, R.id.app_subtitle_select_iv5, R.id.app_subtitle_select_iv6, R.id.app_subtitle_select_iv7,
            R.id.app_subtitle_select_iv8, R.id.app_subtitle_select_iv9, R.id.app_subtitle_select_iv10, R.id.app_subtitle_select_iv11,
            R.id.app_subtitle_select_iv12,})
    List<ImageView> appSubtitleSelectIvs;
    @BindView(R.id.app_subtitle_size_et)
    EditText appSubtitleSizeEt;
    @BindView(R.id.app_subtitle_size_iv3)
    ImageView appSubtitleSizeIv3;
    @BindView(R.id.app_subtitle_ll)
    LinearLayout appSubtitleLl;
    /**
     * textSize is the incoming default size in pixels. textSizeEt is the size currently used for
     * the draft style, and it falls back to textSize when the size field is empty.
     */
    private int textSize, textSizeEt;
    private boolean isGravity;
    private String text;
    /**
     * The draft color. The value 0 means no color span is added, which is the state setView puts
     * it in, with the first swatch highlighted.
     */
    private int color;
    /**
     * The swatch currently drawn with the highlighted background, so that the next choice can
     * restore its plain background.
     */
    private View colorView;
    /**
     * Committed styles, applied in order by FontUtils.getSubtitle. It is created as an ArrayList,
     * so the Serializable cast in the result listener holds.
     */
    private List<SubtitleBean> list;
    private boolean isThickening;

    /**
     * Opens this page for a result with the given size, text and gravity flag in its arguments.
     * The numbers 34 and 203 are passed unchanged to CorePageManager.
     */
    public static void start(Fragment fragment, int textSize, boolean isGravity, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("textSize", textSize);
        bundle.putString("text", text);
        bundle.putBoolean("isGravity", isGravity);
        // The result comes back through the activity, which setResult fills in when the user
        // confirms on the right action bar button.
        CorePageManager.getInstance().addActivityForResult(fragment,
                new CorePage(SubtitleEditFragment.class, bundle),
                34,
                203, null,
                CorePageManager.getInstance().getAnimations());
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_subtitleedit;
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        actionBar.setRightViewListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("text", appSubtitlePreviewTv.getText().toString());
            // The text is returned as a plain String without spans, so the caller gets the styles
            // only through the serialized list.
            bundle.putSerializable("list", (Serializable) list);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);

            popPage();
        });
        // init reads these arguments without a null check, so the page must be opened with a
        // bundle, as start does.
        textSize = getArguments().getInt("textSize");
        isGravity = getArguments().getBoolean("isGravity");
        text = getArguments().getString("text");
        if (EmptyUtils.isNotEmpty(text)) {
            appSubtitlePreviewTv.setText(text);
            appSubtitleEt.setText(text);
        }
        // The preview size is set in pixels. The draft AbsoluteSizeSpan in setSubtitle is also in
        // pixels, so typed sizes compare directly with this default.
        appSubtitlePreviewTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        appSubtitlePreviewTv.setFocusable(false);
        // With no key listener and no focus, the preview is display-only. Its text changes only
        // through setText calls in this class.
        appSubtitlePreviewTv.setKeyListener(null);
        list = new ArrayList<>();
        appSubtitleStartEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to start, end or size redraws the preview, so the draft range is
                // underlined while the user types.
                setSubtitle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        appSubtitleEndEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubtitle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        appSubtitleSizeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the size field restores the default size, so the draft span never uses
                // a stale value.
                if (EmptyUtils.isEmpty(s)) {
                    textSizeEt = textSize;
                } else {
                    textSizeEt = Integer.parseInt(s.toString());
                }
                setSubtitle();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each of the 13 swatches gets its index, 0 to 12, as its drawable level.
        for (int i = 0; i < appSubtitleSelectIvs.size(); i++) {
            appSubtitleSelectIvs.get(i).setImageLevel(i);
        }
        // Sets the draft inputs to their defaults before the first preview pass.
        setView();
    }

    @OnClick({R.id.app_subtitle_cancel_tv, R.id.app_subtitle_determine_btn, R.id.app_subtitle_determine_tv, R.id.app_subtitle_select_iv0,
            R.id.app_subtitle_select_iv1, R.id.app_subtitle_select_iv2, R.id.app_subtitle_select_iv3, R.id.app_subtitle_select_iv4,
            R.id.app_subtitle_select_iv5, R.id.app_subtitle_select_iv6, R.id.app_subtitle_select_iv7, R.id.app_subtitle_select_iv8, R.id.app_subtitle_select_iv9,
            R.id.app_subtitle_select_iv10, R.id.app_subtitle_select_iv11, R.id.app_subtitle_select_iv12, R.id.app_subtitle_size_iv1, R.id.app_subtitle_size_iv2, R.id.app_subtitle_size_iv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_subtitle_cancel_tv:
                // With start or end blank, cancel removes the most recently committed style. With
                // both filled, it only discards the draft inputs and leaves the committed styles
                // as they are.
                if (EmptyUtils.isEmpty(appSubtitleStartEt.getText().toString().trim()) || EmptyUtils.isEmpty(appSubtitleEndEt.getText().toString().trim())) {
                    if (list.size() > 0) {
                        list.remove(list.size() - 1);
                        setView();
                        setSubtitle();
                    }
                } else {
                    // setView clears the start field, and the start watcher then redraws the
                    // preview without a draft. The explicit setSubtitle call also covers a start
                    // field that was already empty.
                    setView();
                    setSubtitle();

                }
                break;
            case R.id.app_subtitle_determine_btn:
                if (EmptyUtils.isEmpty(appSubtitleEt.getText().toString().trim())) {
                    ToastUtils.toastShort("请输入字幕文字");
                    return;
                }
                if (list.size() > 0) {
                    // Committed ranges are character positions in the preview text. A new text of
                    // the same trimmed length keeps them in bounds, so they are re-applied. Any
                    // other length asks before dropping all styles.
                    if (appSubtitleEt.getText().toString().trim().length() == appSubtitlePreviewTv.getText().toString().trim().length()) {
                        appSubtitlePreviewTv.setText(FontUtils.getSubtitle(list, appSubtitleEt.getText().toString().trim()));
                    } else {
                        SystemDialog dialog = new SystemDialog(activity);
                        dialog.setString(null,
                                "更换文字内容将清空之前的样式\n确定继续吗？", "确定", "取消", true);
                        dialog.show();
                        dialog.setOnDialogListener(new OnDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDetermine(Object o) {
                                // Styles are cleared before the text is replaced, so no old range
                                // points past the end of the new string.
                                list.clear();
                                appSubtitlePreviewTv.setText(appSubtitleEt.getText().toString().trim());
                            }
                        });
                    }
                } else {
                    appSubtitlePreviewTv.setText(FontUtils.getSubtitle(list, appSubtitleEt.getText().toString().trim()));
                }
                break;
            case R.id.app_subtitle_determine_tv:
                if (EmptyUtils.isEmpty(appSubtitleStartEt.getText().toString().trim())) {
                    ToastUtils.toastShort("起始位置不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(appSubtitleEndEt.getText().toString().trim())) {
                    ToastUtils.toastShort("结束位置不能为空");
                    return;
                }
                // Positions are 1-based and inclusive. For the text Hello, start 2 and end 4 style
                // ell.
                int start = Integer.parseInt(appSubtitleStartEt.getText().toString().trim());
                int end = Integer.parseInt(appSubtitleEndEt.getText().toString().trim());
                if (end < start) {
                    ToastUtils.toastShort("结束位置不能小于起始位置");
                    return;
                }
                if (start < 1) {
                    ToastUtils.toastShort("开始位置不能小于1");
                    return;
                }
                // The range is checked against the trimmed preview text, which is the same string
                // that setSubtitle styles.
                if (end > appSubtitlePreviewTv.getText().toString().trim().length()) {
                    ToastUtils.toastShort("结束位置不能大于字幕长度");
                    return;
                }
                if (EmptyUtils.isEmpty(appSubtitleSizeEt.getText().toString().trim())) {
                    ToastUtils.toastShort("字幕文字大小不能为空");
                    return;
                }
                // The minus button can bring the size down to 0, so a size of 0 is only rejected
                // at this point.
                if (textSizeEt < 1) {
                    ToastUtils.toastShort("字幕文字大小不能小于1");
                    return;
                }
                // The draft becomes a committed style. setView then resets the inputs, and the new
                // bean is drawn from list from then on.
                SubtitleBean bean = new SubtitleBean(textSizeEt, start, end, color, isThickening);
                list.add(bean);
                setView();
                setSubtitle();
                break;
            case R.id.app_subtitle_select_iv0:
            case R.id.app_subtitle_select_iv1:
            case R.id.app_subtitle_select_iv2:
            case R.id.app_subtitle_select_iv3:
            case R.id.app_subtitle_select_iv4:
            case R.id.app_subtitle_select_iv5:
            case R.id.app_subtitle_select_iv6:
            case R.id.app_subtitle_select_iv7:
            case R.id.app_subtitle_select_iv8:
            case R.id.app_subtitle_select_iv9:
            case R.id.app_subtitle_select_iv10:
            case R.id.app_subtitle_select_iv11:
            case R.id.app_subtitle_select_iv12:
                // The color comes from the tapped swatch's tag, which Color.parseColor must be
                // able to read.
                color = Color.parseColor(view.getTag().toString());
                if (colorView != null) {
                    colorView.setBackgroundResource(R.drawable.bg_cdddddd_r);
                }
                view.setBackgroundResource(R.drawable.bg_cffffff_r);
                colorView = view;
                setSubtitle();
                break;
            case R.id.app_subtitle_size_iv1:
                // Size steps between 0 and 999. setText fires the size watcher, which re-reads the
                // field and redraws the preview.
                if (textSizeEt < 999) {
                    textSizeEt++;
                    appSubtitleSizeEt.setText("" + textSizeEt);
                }
                break;
            case R.id.app_subtitle_size_iv2:
                // Decrementing stops at 0. The watcher reparses the text, so textSizeEt is set
                // again from the field.
                if (textSizeEt > 0) {
                    textSizeEt--;
                    appSubtitleSizeEt.setText("" + textSizeEt);
                }
                break;
            case R.id.app_subtitle_size_iv3:
                // Toggles bold for the draft only and swaps the icon to match. Committed beans
                // keep the bold flag they were created with.
                isThickening = !isThickening;
                if (isThickening) {
                    appSubtitleSizeIv3.setImageResource(R.drawable.ic_subtitle_size4);
                } else {
                    appSubtitleSizeIv3.setImageResource(R.drawable.ic_subtitle_size3);
                }
                setSubtitle();
                break;
        }
    }

    /**
     * Puts the draft back to its defaults: empty range, first swatch with color 0, not bold, and
     * the default size in both the field and textSizeEt.
     */
    public void setView() {
        appSubtitleStartEt.setText("");
        appSubtitleEndEt.setText("");
        if (colorView != null) {
            colorView.setBackgroundResource(R.drawable.bg_cdddddd_r);
        }
        appSubtitleSelectIvs.get(0).setBackgroundResource(R.drawable.bg_cffffff_r);
        // The first swatch is highlighted, but color 0 means the draft adds no color span until
        // another swatch is tapped.
        color = 0;
        colorView = appSubtitleSelectIvs.get(0);
        isThickening = false;
        appSubtitleSizeIv3.setImageResource(R.drawable.ic_subtitle_size3);
        // This setText fires the size watcher, which also sets textSizeEt. The assignment after it
        // keeps the value in step even if the text did not change.
        appSubtitleSizeEt.setText("" + textSize);
        textSizeEt = textSize;
    }

    /**
     * Redraws the preview as the committed styles plus an optional draft style. A draft with a
     * missing, out-of-range or reversed range shows only the committed styles.
     */
    public void setSubtitle() {
        // Rebuilding from the plain string drops the previous draft spans, so draft styling does
        // not pile up across redraws.
        SpannableString msp = FontUtils.getSubtitle(list, appSubtitlePreviewTv.getText().toString().trim());
        if (EmptyUtils.isEmpty(appSubtitleStartEt.getText().toString().trim()) || EmptyUtils.isEmpty(appSubtitleEndEt.getText().toString().trim())) {
            appSubtitlePreviewTv.setText(msp);
            return;
        }
        int start = Integer.parseInt(appSubtitleStartEt.getText().toString().trim());
        int end = Integer.parseInt(appSubtitleEndEt.getText().toString().trim());
        if (start < 1) {
            appSubtitlePreviewTv.setText(msp);
            return;
        }
        if (end > appSubtitlePreviewTv.getText().toString().trim().length()) {
            appSubtitlePreviewTv.setText(msp);
            return;
        }
        if (end < start) {
            appSubtitlePreviewTv.setText(msp);
            return;
        }
        // The 1-based inclusive range becomes 0-based start and exclusive end. Start 2 and end 4
        // give indexes 1 to 4, which are characters 1, 2 and 3.
        msp.setSpan(new UnderlineSpan(), start - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size is read from the field again, so a value set by the plus or minus buttons is
        // used even before the watcher's own pass.
        if (EmptyUtils.isEmpty(appSubtitleSizeEt.getText().toString())) {
            textSizeEt = textSize;
        } else {
            textSizeEt = Integer.parseInt(appSubtitleSizeEt.getText().toString());
        }
        msp.setSpan(new AbsoluteSizeSpan(textSizeEt),
                start - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color and bold spans are added only when chosen. Underline and size always mark the
        // draft range.
        if (color != 0) {
            msp.setSpan(new ForegroundColorSpan(color), start - 1,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isThickening) {
            msp.setSpan(new StyleSpan(Typeface.BOLD), start - 1,
                    end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        appSubtitlePreviewTv.setText(msp);
    }
}
