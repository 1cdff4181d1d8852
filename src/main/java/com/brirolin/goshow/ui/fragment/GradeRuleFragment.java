/*
 * Shows the grade rules page. init hooks the action bar's left view to popPage and asks the
 * presenter for the rules. grade_rule, the View callback, copies the returned GradeRuleBean into
 * fourteen TextViews: an integral and an addition value for each of five levels, plus income,
 * abandon, overtime and foul. Every view comes from a @BindView field, so the views are only
 * non-null between binding and unbinding.
 */
package com.brirolin.goshow.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.GradeRuleBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.GradeRuleListener;
import com.brirolin.goshow.ui.presenter.GradeRulePresenter;

/**
 * Acts as the View side of GradeRuleListener, so the presenter it creates can call grade_rule back
 * on it.
 */
public class GradeRuleFragment extends BaseFragment implements GradeRuleListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    //各个等级拍摄积分1
    @BindView(R.id.app_grade_integral1_tv)
    TextView appGradeIntegral1Tv;
    //各个等级加成1
    @BindView(R.id.app_grade_addition1_tv)
    TextView appGradeAddition1Tv;
    //各个等级拍摄积分2
    @BindView(R.id.app_grade_integral2_tv)
    TextView appGradeIntegral2Tv;
    //各个等级加成2
    @BindView(R.id.app_grade_addition2_tv)
    TextView appGradeAddition2Tv;
    //各个等级拍摄积分3
    @BindView(R.id.app_grade_integral3_tv)
    TextView appGradeIntegral3Tv;
    //各个等级加成3
    @BindView(R.id.app_grade_addition3_tv)
    TextView appGradeAddition3Tv;
    //各个等级拍摄积分4
    @BindView(R.id.app_grade_integral4_tv)
    TextView appGradeIntegral4Tv;
    //各个等级加成4
    @BindView(R.id.app_grade_addition4_tv)
    TextView appGradeAddition4Tv;
    //各个等级拍摄积分5
    @BindView(R.id.app_grade_integral5_tv)
    TextView appGradeIntegral5Tv;
    //各个等级加成5
    @BindView(R.id.app_grade_addition5_tv)
    TextView appGradeAddition5Tv;
    @BindView(R.id.app_grade_income_tv)
    TextView appGradeIncomeTv;
    @BindView(R.id.app_grade_abandon_tv)
    TextView appGradeAbandonTv;
    @BindView(R.id.app_grade_overtime_tv)
    TextView appGradeOvertimeTv;
    @BindView(R.id.app_grade_foul_tv)
    TextView appGradeFoulTv;

    @Override
    protected IPresent newP() {
        return new GradeRulePresenter(this);
    }

    /**
     * Narrows the base presenter to GradeRuleListener.Presenter; if the stored presenter does not
     * implement that interface, the cast throws ClassCastException.
     */
    @Override
    protected GradeRuleListener.Presenter getP() {
        return (GradeRuleListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_graderule;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        // The request returns nothing here, and the labels keep their layout text until grade_rule
        // is called with a bean.
        getP().grade_rule(activity, getPageName());
    }

    /**
     * Fills each TextView from its matching getter: level 1 to 5 integrals, then additions, then
     * income, abandon, overtime and foul. It needs the views bound, so a call after unbinding
     * would reach null fields.
     */
    @Override
    public void grade_rule(GradeRuleBean bean) {
        appGradeIntegral1Tv.setText(bean.getLv1_integral());
        appGradeIntegral2Tv.setText(bean.getLv2_integral());
        appGradeIntegral3Tv.setText(bean.getLv3_integral());
        appGradeIntegral4Tv.setText(bean.getLv4_integral());
        appGradeIntegral5Tv.setText(bean.getLv5_integral());
        appGradeAddition1Tv.setText(bean.getLv1_addition());
        appGradeAddition2Tv.setText(bean.getLv2_addition());
        appGradeAddition3Tv.setText(bean.getLv3_addition());
        appGradeAddition4Tv.setText(bean.getLv4_addition());
        appGradeAddition5Tv.setText(bean.getLv5_addition());
        appGradeIncomeTv.setText(bean.getIncome());
        appGradeAbandonTv.setText(bean.getAbandon());
        appGradeOvertimeTv.setText(bean.getOvertime());
        appGradeFoulTv.setText(bean.getFoul());
    }
}
