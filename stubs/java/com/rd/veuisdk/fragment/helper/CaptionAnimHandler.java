// Stand-in for the video-editing SDK's subtitle animation panel (none, fade in, fade out, both).
package com.rd.veuisdk.fragment.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rd.vecore.models.caption.CaptionAnimation;
import com.rd.veuisdk.model.WordInfo2;

import java.util.ArrayList;
import java.util.List;

public class CaptionAnimHandler {
    private static final String[] NAMES = {"无", "淡入", "淡出", "淡入淡出"};
    private static final float TIME = 0.5f;
    private int mChecked;
    private RadioGroup mGroup;

    public CaptionAnimHandler(View layout) {
        if (layout instanceof ViewGroup) {
            mGroup = new RadioGroup(layout.getContext());
            mGroup.setOrientation(RadioGroup.HORIZONTAL);
            for (int i = 0; i < NAMES.length; i++) {
                RadioButton rb = new RadioButton(layout.getContext());
                rb.setId(View.generateViewId());
                rb.setText(NAMES[i]);
                rb.setTag(i);
                mGroup.addView(rb);
            }
            ((RadioButton) mGroup.getChildAt(0)).setChecked(true);
            mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    View v = group.findViewById(checkedId);
                    if (v != null) {
                        mChecked = (Integer) v.getTag();
                    }
                }
            });
            ((ViewGroup) layout).addView(mGroup);
        }
    }

    /**
     * The animations of the checked option for the subtitle.
     */
    public List<CaptionAnimation> getAnimation(WordInfo2 info) {
        List<CaptionAnimation> list = new ArrayList<>();
        if ((mChecked & 1) != 0) {
            list.add(new CaptionAnimation(CaptionAnimation.FADE_IN, TIME));
        }
        if ((mChecked & 2) != 0) {
            list.add(new CaptionAnimation(CaptionAnimation.FADE_OUT, TIME));
        }
        return list;
    }

    public int getCheckedId() {
        return mChecked;
    }

    /**
     * Length (s) of each animation.
     */
    public float getTime() {
        return TIME;
    }

    public void resetCheckAnim(int checkId, float angle) {
        mChecked = checkId >= 0 && checkId < NAMES.length ? checkId : 0;
        if (mGroup != null) {
            ((RadioButton) mGroup.getChildAt(mChecked)).setChecked(true);
        }
    }
}
