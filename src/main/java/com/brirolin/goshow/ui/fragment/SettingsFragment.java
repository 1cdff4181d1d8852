/*
 * Runs a settings screen whose rows clear the local cache, show version-update info, open the
 * system notification settings, copy a site address, start contact actions, and log out. init()
 * fills the cache-size label and asks the presenter for settings. The presenter answers through
 * settings(), which stores a SettingsBean in the bean field and fills the labels. onViewClicked()
 * reads that stored bean, so rows that depend on it do nothing, or trigger a new request, until
 * the answer arrives. A LoginBean posted under the "USERINFO" tag closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.DataCleanManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.VersionUpdateUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.SettingsListener;
import com.brirolin.goshow.ui.presenter.SettingsPresenter;

import org.simple.eventbus.Subscriber;

/**
 * The bound view fields below must stay non-private and keep these ids, because the binder class
 * assigns them directly and nulls them again in unbind().
 */
public class SettingsFragment extends BaseFragment implements SettingsListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_set_clean_caching_tv)
    TextView appSetCleanCachingTv;
    @BindView(R.id.app_set_clean_caching_ll)
    LinearLayout appSetCleanCachingLl;
    @BindView(R.id.app_set_version_update_tv)
    TextView appSetVersionUpdateTv;
    @BindView(R.id.app_set_version_update_ll)
    LinearLayout appSetVersionUpdateLl;
    @BindView(R.id.app_set_push_setting_ll)
    LinearLayout appSetPushSettingLl;
    @BindView(R.id.app_set_pc_master_station_tv)
    TextView appSetPcMasterStationTv;
    @BindView(R.id.app_set_pc_master_station_ll)
    LinearLayout appSetPcMasterStationLl;
    @BindView(R.id.app_set_creative_exchange_group_tv)
    TextView appSetCreativeExchangeGroupTv;
    @BindView(R.id.app_set_creative_exchange_group_ll)
    LinearLayout appSetCreativeExchangeGroupLl;
    @BindView(R.id.app_set_alliance_members_tv)
    TextView appSetAllianceMembersTv;
    @BindView(R.id.app_set_alliance_members_ll)
    LinearLayout appSetAllianceMembersLl;
    @BindView(R.id.app_set_advertisers_enter_tv)
    TextView appSetAdvertisersEnterTv;
    @BindView(R.id.app_set_advertisers_enter_ll)
    LinearLayout appSetAdvertisersEnterLl;
    @BindView(R.id.app_set_promotion_volume_change_tv)
    TextView appSetPromotionVolumeChangeTv;
    @BindView(R.id.app_set_promotion_volume_change_ll)
    LinearLayout appSetPromotionVolumeChangeLl;
    @BindView(R.id.app_set_entry_creative_agencies_tv)
    TextView appSetEntryCreativeAgenciesTv;
    @BindView(R.id.app_set_entry_creative_agencies_ll)
    LinearLayout appSetEntryCreativeAgenciesLl;
    @BindView(R.id.app_set_exit_logon_btn)
    TextView appSetExitLogonBtn;

    /**
     * Stays null until the presenter calls settings(). Every click branch that reads it checks for
     * null first, except the version branch, which also checks getCurrent_list().
     */
    private SettingsBean bean;
    /**
     * The cache-size text shown in the row and reused in the clean dialog's message. It is reset
     * to "0K" after a clean, so a second tap reports 0K rather than measuring again.
     */
    private String cleanSize;

    @Override
    protected IPresent newP() {
        return new SettingsPresenter(this);
    }

    @Override
    protected SettingsListener.Presenter getP() {
        // The cast holds only while newP() returns an object that implements
        // SettingsListener.Presenter.
        return (SettingsListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_settings;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        cleanSize = FileUtils.getCleanSize(activity);
        appSetCleanCachingTv.setText(cleanSize);
        getP().settings(activity, getPageName());
    }

    @OnClick({R.id.app_set_clean_caching_ll, R.id.app_set_version_update_ll, R.id.app_set_push_setting_ll,
            R.id.app_set_pc_master_station_ll, R.id.app_set_creative_exchange_group_ll,
            R.id.app_set_alliance_members_ll, R.id.app_set_advertisers_enter_ll,
            R.id.app_set_promotion_volume_change_ll, R.id.app_set_entry_creative_agencies_ll,
            R.id.app_set_exit_logon_btn})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list above. An id bound there but missing here
        // would fall through with no effect.
        switch (view.getId()) {
            case R.id.app_set_clean_caching_ll:
                SystemDialog dialog = new SystemDialog(activity);
                dialog.setString("清理缓存", "将要清理" + cleanSize + "缓存文件", "确定", "取消", true);
                dialog.show();
                // The listener is attached after show(), but clicks are handled on this same
                // thread, so no button can fire before it is set.
                dialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDetermine(Object param) {
                        // Clears the data and then shows a fixed "0K" instead of measuring again.
                        // The label therefore reflects the clean without a second disk scan.
                        DataCleanManager.cleanAll(activity);
                        cleanSize = "0K";
                        appSetCleanCachingTv.setText(cleanSize);
                        ToastUtils.toastShort("清除成功 !");
                    }
                });
                break;
            case R.id.app_set_version_update_ll:
                // Needs both the bean and its current list. If either is missing, the data is
                // requested again and a failure toast is shown, so a later tap can succeed once
                // settings() has stored the answer.
                if (bean != null && bean.getCurrent_list() != null)
                    VersionUpdateUtils.showUpdate(activity, bean.getCurrent_list(), bean.getHistory_list(), true);
                else {
                    getP().settings(activity, getPageName());
                    ToastUtils.toastShort("获取版本信息失败");
                }
                break;
            case R.id.app_set_push_setting_ll:
                Intent intent = new Intent();
                // SDK_INT > 25 means API 26 or higher, where the notification-settings screen
                // takes the package through the standard APP_PACKAGE extra.
                if (Build.VERSION.SDK_INT > 25) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
                } else if (Build.VERSION.SDK_INT >= 21) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getActivity().getPackageName());
                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                } else {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                }
                startActivity(intent);
                break;
            case R.id.app_set_pc_master_station_ll:
                // Copies whatever the label currently shows. Before settings() fills it, that is
                // the layout's initial text.
                StringUtils.copyString(activity, appSetPcMasterStationTv.getText().toString());
                break;
            case R.id.app_set_creative_exchange_group_ll:
                // Each of the five contact rows does nothing when the bean or its target value is
                // missing or empty, so taps made before the data arrives are simply ignored.
                if (bean != null && EmptyUtils.isNotEmpty(bean.getCreative_group_url()))
                    CorePageManager.getInstance().addQQGroup(activity, bean.getCreative_group_url());
                break;
            case R.id.app_set_alliance_members_ll:
                if (bean != null && EmptyUtils.isNotEmpty(bean.getUnion_group_url()))
                    CorePageManager.getInstance().addQQGroup(activity, bean.getUnion_group_url());
                break;
            case R.id.app_set_advertisers_enter_ll:
                if (bean != null && EmptyUtils.isNotEmpty(bean.getAdvertiser_qq()))
                    CorePageManager.getInstance().addQQPrivate(activity, bean.getAdvertiser_qq());
                break;
            case R.id.app_set_promotion_volume_change_ll:
                if (bean != null && EmptyUtils.isNotEmpty(bean.getSpread_qq()))
                    CorePageManager.getInstance().addQQPrivate(activity, bean.getSpread_qq());
                break;
            case R.id.app_set_entry_creative_agencies_ll:
                if (bean != null && EmptyUtils.isNotEmpty(bean.getCreative_qq()))
                    CorePageManager.getInstance().addQQPrivate(activity, bean.getCreative_qq());
                break;
            case R.id.app_set_exit_logon_btn:
                SystemDialog dialog2 = new SystemDialog(activity);
                dialog2.setString("退出登录", "确定退出登录吗？", "确定", "取消", true);
                dialog2.show();
                dialog2.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDetermine(Object param) {
                        // Logging out is handed to UserInfoManager, with LoginFragment as the page
                        // to restart into.
                        UserInfoManager.getInstance().restartLogin(activity, LoginFragment.class);
                    }
                });
                break;
        }
    }

    /**
     * Called for events posted with the "USERINFO" tag. The LoginBean is ignored, and the page is
     * popped.
     */
    @Subscriber(tag = "USERINFO")
    public void login(LoginBean loginBean) {
        popPage();
    }

    @Override
    public void settings(SettingsBean bean) {
        this.bean = bean;
        // The label shows R.string.Upgrades when isVersionUpdate reports an update in the current
        // list, and R.string.Newest otherwise.
        appSetVersionUpdateTv.setText(VersionUpdateUtils.isVersionUpdate(bean.getCurrent_list()) ? R.string.Upgrades : R.string.Newest);
        appSetPcMasterStationTv.setText(bean.getPc_site());
        appSetCreativeExchangeGroupTv.setText("加群 " + bean.getCreative_group());
        appSetAllianceMembersTv.setText("加群 " + bean.getUnion_group());
        // Name and value are joined with one space; for example, a name "A" and the value "123"
        // display as "A 123". A null part shows as the text "null".
        appSetAdvertisersEnterTv.setText(bean.getAdvertiser_name() + " " + bean.getAdvertiser_qq());
        appSetPromotionVolumeChangeTv.setText(bean.getSpread_name() + " " + bean.getSpread_qq());
        appSetEntryCreativeAgenciesTv.setText(bean.getCreative_name() + " " + bean.getCreative_qq());
    }
}
