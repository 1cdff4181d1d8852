/*
 * Lets the user pick one of six fixed amounts and ask to withdraw it to the Alipay account held in
 * the user's personal data. index records which amount button is chosen, and isPay restyles the
 * button list so only that one is highlighted. getPersonal fills in the balance, name, real-name
 * status and account from UserInfoManager, both during init and whenever an event tagged
 * "PERSONAL" is delivered. The withdraw button checks the chosen amount against the balance before
 * it calls the presenter's take_cash. On success the presenter calls back take_cash(), which posts
 * "EDIT_USERINFO" and shows a toast.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.AlipayPutForwardListener;
import com.brirolin.goshow.ui.presenter.AlipayPutForwardPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AlipayPutForwardFragment extends BaseFragment implements AlipayPutForwardListener.View {

    @BindView(R.id.app_allpay_money_tv)
    TextView appAllpayMoneyTv;
    @BindView(R.id.app_allpay_name_tv)
    TextView appAllpayNameTv;
    @BindView(R.id.app_allpay_real_tv)
    TextView appAllpayRealTv;
    @BindView(R.id.app_allpay_real_iv)
    ImageView appAllpayRealIv;
    @BindView(R.id.app_allpay_nubmer_tv)
    TextView appAllpayNubmerTv;
    @BindView(R.id.app_alipay_put_forward_bt)
    TextView appAlipayPutForwardBt;
    @BindView(R.id.app_per_commission_ll)
    LinearLayout appPerCommissionLl;
    /**
     * List order matters: positions 0 to 5 are the 100 to 2000 buttons, matching the index values
     * set in onViewClicked. Each button's label text is used as the withdrawal amount.
     */
    @BindViews({R.id.app_allpay_money100_tv, R.id.app_allpay_money200_tv,
            R.id.app_allpay_money300_tv, R.id.app_allpay_money500_tv,
            R.id.app_allpay_money1000_tv, R.id.app_allpay_money2000_tv})
    List<TextView> appAllpayMoneyTvs;
    /**
     * The position of the chosen amount button. It starts at 0, so the 100 button is highlighted
     * until the user picks another.
     */
    private int index;
    private int cash_status = 1;

    @Override
    protected IPresent newP() {
        return new AlipayPutForwardPresenter(this);
    }

    /**
     * Narrows the base presenter to this screen's contract so take_cash can be called.
     */
    @Override
    protected AlipayPutForwardListener.Presenter getP() {
        return (AlipayPutForwardListener.Presenter) super.getP();
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_alipayputforward;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        isPay();
        // The argument is not read, so null is passed.
        getPersonal(null);
    }

    @Subscriber(tag = "PERSONAL")
    public void getPersonal(String str) {
        appAllpayMoneyTv.setText(UserInfoManager.getInstance().getPersonalBean().getMoney());
        appAllpayNameTv.setText(UserInfoManager.getInstance().getPersonalBean().getUsername());
        // An empty ID-card value counts as not verified. The icon and message then state that 10%
        // tax is withheld.
        if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getPersonalBean().getId_card())) {
            appAllpayRealIv.setImageResource(R.drawable.ic_real_name_n);
            appAllpayRealTv.setText("您未完成实名认证，平台将代扣10%个税");
        } else {
            appAllpayRealIv.setImageResource(R.drawable.ic_real_name_p);
            appAllpayRealTv.setText("您已完成实名认证，提现金额100%到账");
        }
        appAllpayNubmerTv.setText(UserInfoManager.getInstance().getPersonalBean().getAlipay());
        isPay();
    }

    @OnClick({R.id.app_alipay_put_forward_bt, R.id.app_allpay_money1000_tv,
            R.id.app_allpay_money100_tv, R.id.app_allpay_money2000_tv, R.id.app_allpay_money200_tv,
            R.id.app_allpay_money300_tv, R.id.app_allpay_money500_tv, R.id.app_per_commission_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_alipay_put_forward_bt:
                // The amount comes from the chosen button's label. For example, label "200"
                // against a balance of "150.5" gives 200 > 150.5, which shows the not-enough
                // toast. A balance equal to the amount passes the check.
                String str = appAllpayMoneyTvs.get(index).getText().toString();
                String money = UserInfoManager.getInstance().getPersonalBean().getMoney();
                // An empty balance is rejected here, before it can reach Double.parseDouble.
                if (EmptyUtils.isEmpty(money)) {
                    ToastUtils.toastShort("可提现金额不足");
                } else if (Double.parseDouble(str) > Double.parseDouble(money)) {
                    ToastUtils.toastShort("可提现金额不足");
                } else {
                    // Sends the label text itself, not the parsed number, as the amount.
                    getP().take_cash(activity, getPageName(), appAllpayMoneyTvs.get(index).getText().toString());
                }
                break;
            case R.id.app_allpay_money100_tv:
                index = 0;
                isPay();
                break;
            case R.id.app_allpay_money200_tv:
                index = 1;
                isPay();
                break;
            case R.id.app_allpay_money300_tv:
                index = 2;
                isPay();
                break;
            case R.id.app_allpay_money500_tv:
                index = 3;
                isPay();
                break;
            case R.id.app_allpay_money1000_tv:
                index = 4;
                isPay();
                break;
            case R.id.app_allpay_money2000_tv:
                index = 5;
                isPay();
                break;
            case R.id.app_per_commission_ll:
                // Opens the personal-information page as a new page.
                CorePageManager.getInstance().addActivity(activity, new CorePage(PersonalInformationFragment.class));
                break;
        }
    }

    /**
     * Highlights the button at index and resets every other button to the plain style. Run it
     * after each change to index.
     */
    public void isPay() {
        for (int i = 0; i < appAllpayMoneyTvs.size(); i++) {
            if (index == i) {
                appAllpayMoneyTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                appAllpayMoneyTvs.get(i).setBackgroundResource(R.drawable.bg_cff9900_r4);
            } else {
                appAllpayMoneyTvs.get(i).setTextColor(ResourcesUtils.getColor(R.color.c666666));
                appAllpayMoneyTvs.get(i).setBackgroundResource(R.drawable.bg_c999999_r4_line);
            }

        }
    }

    @Override
    public void take_cash() {
        // CashFragment subscribes to this tag and switches to its record tab. The empty string is
        // only a payload and is not read.
        EventBus.getDefault().post("", "EDIT_USERINFO");
        ToastUtils.toastShort("提现成功");
    }
}
