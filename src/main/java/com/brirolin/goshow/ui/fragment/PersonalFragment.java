package com.brirolin.goshow.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.bean.UnreadMessageBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.flycotablayout.TabEntity;
import com.brirolin.baselib.flycotablayout.listener.CustomTabEntity;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.DeviceInfoUtils;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.HttpManager;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.PersonalListener;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.brirolin.goshow.ui.presenter.PersonalPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class PersonalFragment extends BaseFragment implements PersonalListener.View {

    @BindView(R.id.parallax)
    ImageView parallax;
    @BindView(R.id.app_per_head_iv)
    ImageView appPerHeadIv;
    @BindView(R.id.app_per_level_iv)
    ImageView appPerLevelIv;
    @BindView(R.id.app_per_name_tv)
    TextView appPerNameTv;
    @BindView(R.id.app_per_head_ll)
    View appPerHeadLl;
    @BindView(R.id.app_per_integral_tv)
    TextView appPerIntegralTv;
    @BindView(R.id.app_per_integral_pb)
    ProgressBar appPerIntegralPb;
    @BindView(R.id.app_per_commission_ll)
    LinearLayout appPerCommissionLl;
    @BindView(R.id.app_per_accumulated_commission_tv)
    TextView appPerAccumulatedCommissionTv;
    @BindView(R.id.app_per_account_account_tv)
    TextView appPerAccountAccountTv;
    @BindView(R.id.app_per_available_commissions_tv)
    TextView appPerAvailableCommissionsTv;
    @BindView(R.id.app_per_my_promotion_ll)
    LinearLayout appPerMyPromotionLl;
    @BindView(R.id.app_per_my_work_ll)
    LinearLayout appPerMyWorkLl;
    @BindView(R.id.app_per_my_put_forward_ll)
    LinearLayout appPerMyPutForwardLl;
    @BindView(R.id.app_per_go_to_the_store_ll)
    LinearLayout appPerGoToTheStoreLl;
    @BindView(R.id.app_per_more_settings_ll)
    LinearLayout appPerMoreSettingsLl;
    @BindView(R.id.app_per_about_enough_show_tv)
    TextView appPerAboutEnoughShowTv;
    @BindView(R.id.app_per_about_enough_show_ll)
    LinearLayout appPerAboutEnoughShowLl;
    @BindView(R.id.app_per_bar_fl)
    FrameLayout appPerBarFl;
    @BindView(R.id.app_per_nsv)
    NestedScrollView appPerNsv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_ctl_homemsg)
    CommonTabLayout appCtlHomemsg;
    @BindView(R.id.app_per_tram_tv)
    TextView appPerTramTv;
    @BindView(R.id.app_per_zmoney_tv)
    TextView appPerZmoneyTv;
    @BindView(R.id.app_per_my_alliance_tv)
    TextView appPerMyAllianceTv;
    @BindView(R.id.app_per_my_alliance_ll)
    LinearLayout appPerMyAllianceLl;
    @BindView(R.id.app_per_rule_ll)
    LinearLayout appPerRuleLl;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.action_bar_view)
    View actionBarView;

    @BindView(R.id.action_bar_ll)
    View actionBarll;

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_personal;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (isVisible) {
            loaData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (EmptyUtils.isNotEmpty(UserInfoManager.getInstance().getPersonalBean())) {
            loaData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loaData();
            if (backgrounColor != null) {
                backgrounColor.setBackgrounColor();
            }
        }
    }

    @Override
    public void init() {
        actionBarll.setBackgroundResource(R.color.c00000000);
        actionBar.setBackgroundResource(R.color.c00000000);

        setImmersionBar();

        ImmersionBar.setTitleBar(activity, actionBarll);
        titleTextView = actionBar.getTitleTextView();

        appPerNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float alpha = ResourcesUtils.getDimension(R.dimen.px_360);
            if (UserInfoManager.getInstance().isLogIn()) {
                String nameType = (UserInfoManager.getInstance().getPersonalBean().getType() == 1 ? "广告主" : "创意师") + " ·";
                titleTextView.setText(nameType + " " + UserInfoManager.getInstance().getPersonalBean().getNickname());
            } else {
                titleTextView.setText("");
            }
            actionBarView.setVisibility(View.GONE);

            int[] locOfTitleImage = new int[2];
            appPerNameTv.getLocationOnScreen(locOfTitleImage);

            if (titleH <= 0) {
                int[] locOfTitleToolbar = new int[2];
                titleTextView.getLocationOnScreen(locOfTitleToolbar);
                titleH = locOfTitleToolbar[1];
            }

            int y = locOfTitleImage[1] - titleH;
            titleTextView.setTranslationY(y < 0 ? 0 : y);

            if (scrollY == 0) {
                actionBarll.setBackgroundResource(R.color.c00000000);
            } else if (scrollY >= alpha) {
                actionBarView.setVisibility(View.VISIBLE);
                actionBarll.setBackgroundResource(R.color.cffffff);
            } else {

                int i = (int) (scrollY * 255 / alpha);
                actionBarll.setBackgroundColor(Color.argb(i, 255, 255, 255));
            }

            boolean b = (scrollY / alpha) > 0.5;
            if (statusBarDarkFont != b) {
                statusBarDarkFont = b;
                final ArrayList<CustomTabEntity> mTabEntities2 = new ArrayList<>();
                int iconRes = statusBarDarkFont ? R.drawable.ic_tab_speech_unselect : R.drawable.ic_tab_speech_unselect2;
                mTabEntities2.add(new TabEntity("", iconRes, iconRes));
                appCtlHomemsg.setTabData(mTabEntities2);

                unread_message(bean);

                if (immersionBar != null) {
                    immersionBar.statusBarDarkFont(statusBarDarkFont, 0.2f).init();
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                int max = (int) (ResourcesUtils.getDimension(R.dimen.px_360) + offset);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, max);
                parallax.setLayoutParams(param);
            }
        });
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("", R.drawable.ic_tab_speech_unselect2, R.drawable.ic_tab_speech_unselect2));
        appCtlHomemsg.setTabData(mTabEntities);

        appCtlHomemsg.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CorePageManager.getInstance().addActivity(activity, new CorePage(MessageListFragment.class));
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CorePageManager.getInstance().addActivity(activity, new CorePage(MessageListFragment.class));
                }
            }
        });

        appPerAboutEnoughShowTv.setText("v." + DeviceInfoUtils.getAppVersionName());
        loaData();
        if (backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    private PlaceholderListener.OnBackgrounColor backgrounColor;

    public void setBackgrounColor(PlaceholderListener.OnBackgrounColor backgrounColor) {
        this.backgrounColor = backgrounColor;
    }

    public void loaData() {
        setAnimation(0);
        HttpManager.getInstance().cancelSubscription(getPageName());
        if (UserInfoManager.getInstance().isLogIn()) {
            getP().setPersonal(activity, getPageName());
            getP().unread_message(getPageName());
        }
    }

    @Override
    protected PersonalListener.Presenter newP() {
        return new PersonalPresenter(this);
    }

    @Override
    protected PersonalListener.Presenter getP() {
        return (PersonalListener.Presenter) super.getP();
    }

    @OnClick({R.id.app_per_head_iv, R.id.app_per_head_ll, R.id.app_per_commission_ll, R.id.app_per_my_promotion_ll, R.id.app_per_my_work_ll
            , R.id.app_per_my_put_forward_ll, R.id.app_per_go_to_the_store_ll, R.id.app_per_more_settings_ll, R.id.app_per_about_enough_show_ll, R.id.app_per_rule_ll, R.id.app_per_tram_ll, R.id.app_per_my_alliance_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_per_head_iv:
            case R.id.app_per_head_ll:
                if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getPersonalBean()) || EmptyUtils.isEmpty(UserInfoManager.getInstance().getPersonalBean().getUserid())) {
                    loaData();
                } else {
                    CorePageManager.getInstance().addActivity(activity, new CorePage(PersonalInformationFragment.class));
                }

                break;
            case R.id.app_per_commission_ll:
                IncomeDetailsFragment.start(activity, 0);
                break;
            case R.id.app_per_my_promotion_ll:
                CorePageManager.getInstance().addActivity(activity, new CorePage(MyPromotionFragment.class));
                break;
            case R.id.app_per_my_work_ll:
                MyWorkFragment.startWork(activity, UserInfoManager.getInstance().getUserId());
                break;
            case R.id.app_per_my_put_forward_ll:
                boolean isPay = true;
                if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getPersonalBean().getUsername())) {
                    isPay = false;
                }
                if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getPersonalBean().getAlipay())) {
                    isPay = false;
                }
                if (isPay) {
                    CashFragment.start(activity);
                } else {
                    SystemDialog systemDialog = new SystemDialog(activity);
                    systemDialog.setString(null, "请填写真实姓名和支付宝账号", "去填写", null, true);
                    systemDialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDetermine(Object o) {
                            CorePageManager.getInstance().addActivity(activity, new CorePage(PersonalInformationFragment.class));
                        }
                    });
                    systemDialog.show();
                }
                break;
            case R.id.app_per_go_to_the_store_ll:
                try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.toastShort("您没有安装应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.app_per_more_settings_ll:
                CorePageManager.getInstance().addActivity(activity, new CorePage(SettingsFragment.class));
                break;
            case R.id.app_per_about_enough_show_ll:
                CorePageManager.getInstance().addActivity(activity, new CorePage(AboutFragment.class));
                break;
            case R.id.app_per_rule_ll:
                CorePageManager.getInstance().addActivity(activity, new CorePage(GradeRuleFragment.class));
                break;
            case R.id.app_per_tram_ll:
                CorePageManager.getInstance().addActivity(activity, new CorePage(TeamItemFragment.class));
                break;
        }
    }

    UnreadMessageBean bean;

    @Override
    public void unread_message(UnreadMessageBean bean) {
        if (bean != null) {
            this.bean = bean;
            if (appCtlHomemsg != null) {
                if (EmptyUtils.isNotEmpty(bean) && bean.getUnread_num() > 0) {
                    appCtlHomemsg.showMsg(0, bean.getUnread_num());
                    appCtlHomemsg.setMsgMargin(0, -7, 5);
                } else {
                    appCtlHomemsg.hideMsg(0);
                }
            }
        }
    }

    @Override
    public void setData(PersonalBean bean) {
        if (!EmptyUtils.isEmpty(bean) && !EmptyUtils.isEmpty(bean.getUserid())) {
            UserInfoManager.getInstance().setPersonalBean(bean);
        }
    }

    @Subscriber(tag = "PERSONAL")
    public void setPersonal(String userId) {
        if (UserInfoManager.getInstance().isLogIn()) {
            if (EmptyUtils.isNotEmpty(UserInfoManager.getInstance().getPersonalBean().getUseravatar())) {
                ImageUtils.loadImageBlur(GlideApp.with(fragment), UserInfoManager.getInstance().getPersonalBean().getUseravatar(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (parallax.getDrawable() == null) {
                            statusBarDarkFont = false;

                            if (!fragment.isHidden()) {
                                immersionBar.statusBarDarkFont(statusBarDarkFont, 0.2f).init();

                            }

                        }
                        parallax.setImageBitmap(resource);
                    }
                });
                ImageUtils.loadImageCircle(GlideApp.with(fragment), UserInfoManager.getInstance().getPersonalBean().getUseravatar(), appPerHeadIv);
            }
            String nameType = (UserInfoManager.getInstance().getPersonalBean().getType() == 1 ? "广告主" : "创意师") + " · ";
            appPerNameTv.setText(nameType + UserInfoManager.getInstance().getPersonalBean().getNickname());
            appPerLevelIv.setVisibility(View.VISIBLE);
            appPerLevelIv.setImageLevel(UserInfoManager.getInstance().getPersonalBean().getLevel());
            if (UserInfoManager.getInstance().getPersonalBean().getLevel() >= 5) {
                appPerIntegralTv.setText(R.string.top_level);
                appPerIntegralPb.setMax(100);
                setAnimation(100);
            } else {
                String integral = FontUtils.setFontColorRED(String.valueOf(UserInfoManager.getInstance().getPersonalBean().getNext().getIntegral() - UserInfoManager.getInstance().getPersonalBean().getIntegral()), "#ff9900");
                String level = FontUtils.setFontColorRED("Lv." + UserInfoManager.getInstance().getPersonalBean().getNext().getLevel(), "#ff9900");
                appPerIntegralTv.setText(Html.fromHtml(ResourcesUtils.getString(R.string.upgrade_level, integral, level, UserInfoManager.getInstance().getPersonalBean().getNext().getPrivilege())));
                appPerIntegralPb.setMax(1000);
                setAnimation((int) (UserInfoManager.getInstance().getPersonalBean().getIntegral() * 1.0f / UserInfoManager.getInstance().getPersonalBean().getNext().getIntegral() * 1000f));
            }
            appPerAccumulatedCommissionTv.setText("累计佣金" + UserInfoManager.getInstance().getPersonalBean().getTotal_creater_money());
            appPerAccountAccountTv.setText("历史提现" + UserInfoManager.getInstance().getPersonalBean().getTotal_cash_money());
            appPerAvailableCommissionsTv.setText(UserInfoManager.getInstance().getPersonalBean().getMoney());
            appPerZmoneyTv.setText("昨日+" + UserInfoManager.getInstance().getPersonalBean().getYesterday_money());
            appPerTramTv.setText(UserInfoManager.getInstance().getPersonalBean().getTeam_member_num() + "人");
        } else {
            actionBar.setTitleText("");
            appPerLevelIv.setVisibility(View.GONE);
            appPerHeadIv.setImageResource(R.drawable.ic_default_avatar);
            appPerNameTv.setText("");
            appPerIntegralTv.setText("");
            appPerIntegralPb.setProgress(0);
            appPerAccumulatedCommissionTv.setText("0.0");
            appPerAvailableCommissionsTv.setText("0.0");
            appPerAccountAccountTv.setText("0.0");
            appPerMyAllianceTv.setText(R.string.uncertified);
            appPerZmoneyTv.setText("");
            appPerTramTv.setText("");
        }
    }

    @Subscriber(tag = "TEAMUPDATE")
    public void updateTeam(String userId) {
        getP().setPersonal(activity, getPageName());
    }

    private void setAnimation(int mProgressBar) {
        if (appPerIntegralPb != null) {
            ObjectAnimator animator = ObjectAnimator.ofInt(appPerIntegralPb, "progress", 0, mProgressBar);
            animator.setDuration(2000);
            animator.start();
        }
    }

    public void setProgress(int progress) {
        appPerIntegralPb.setProgress(progress);
    }

    public int getProgress() {
        return 0;
    }

    @Subscriber(tag = "EDIT_USERINFO")
    public void editUserInfo(String userId) {
        loaData();
    }

    @Subscriber(tag = "USERINFO")
    public void login(LoginBean loginBean) {
        setPersonal(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }

    }

    private boolean statusBarDarkFont = true;
    private TextView titleTextView;
    private int titleH;
    private ImmersionBar immersionBar;

    public void setImmersionBar() {
        if (activity != null && !activity.isFinishing()) {
            try {
                //状态栏字体是深色，不写默认为亮色
                immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(statusBarDarkFont, 0.2f)
                        .init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
