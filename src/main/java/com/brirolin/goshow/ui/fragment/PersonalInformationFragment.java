/*
 * Shows and edits the signed-in user's profile: avatar, nickname, ID, location, payment account
 * and real name. init fills the views from the cached PersonalBean. onViewClicked either opens an
 * edit page for a result or starts picking a photo after asking for camera and storage permission.
 * onActivityResult writes text results straight into the views. A location or avatar result is
 * instead stored in split or userAvatar and sent to the presenter's setEdit. setResult, the
 * presenter's callback, then shows the stored value and clears it, so each value is sent before it
 * is shown.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.dialog.ImgSelectDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.EditListener;
import com.brirolin.goshow.ui.presenter.EditPresenter;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

public class PersonalInformationFragment extends BaseFragment implements EditListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_per_head_iv)
    ImageView appPerHeadIv;
    @BindView(R.id.app_per_nickname_ll)
    LinearLayout appPerNicknameLl;
    @BindView(R.id.app_per_id_tv)
    TextView appPerIdTv;
    @BindView(R.id.app_per_location_tv)
    TextView appPerLocationTv;
    @BindView(R.id.app_per_name_tv)
    TextView appPerNameTv;
    @BindView(R.id.app_per_alipay_account_tv)
    TextView appPerAlipayAccountTv;
    @BindView(R.id.app_per_real_name_tv)
    TextView appPerRealNameTv;
    @BindView(R.id.app_per_alipay_account_ll)
    LinearLayout appPerAlipayAccountLl;
    @BindView(R.id.app_per_real_name_ll)
    LinearLayout appPerRealNameLl;
    @BindView(R.id.app_per_head_ll)
    LinearLayout appPerHeadLl;
    @BindView(R.id.app_per_location_ll)
    LinearLayout appPerLocationLl;

    /**
     * Profile snapshot read in init; the nickname click handler reads the current nickname from
     * it.
     */
    private PersonalBean bean;
    /**
     * Avatar address from the last picked image, kept between the upload request and setResult;
     * null when no avatar change is pending.
     */
    private String userAvatar;
    /**
     * Location parts (province, city, area) from the last city pick, kept until setResult; null
     * when no location change is pending.
     */
    private String[] split;

    /**
     * The presenter built here gets this view as its callback. getP casts it back, which relies on
     * it implementing EditListener.Presenter.
     */
    @Override
    protected IPresent newP() {
        return new EditPresenter(this);
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected EditListener.Presenter getP() {
        return (EditListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_personalinformation;
    }

    /**
     * Views must already be bound when this runs. The bean is read once, so later changes to the
     * cached profile are not picked up here.
     */
    @Override
    public void init() {
        bean = UserInfoManager.getInstance().getPersonalBean();
        actionBar.setLeftViewListener(v -> popPage());
        appPerIdTv.setText(bean.getUserid());
        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getUseravatar(), appPerHeadIv, "/120x120");
        appPerNameTv.setText(bean.getNickname());
        // Location text starts from the province and appends city and area, two spaces apart,
        // skipping any part already in the text. For example, province "X", city "X", area "Y"
        // gives "X  Y".
        String loc = EmptyUtils.isEmpty(bean.getProvince()) ? "" : bean.getProvince();
        if (EmptyUtils.isNotEmpty(bean.getCity()) && (EmptyUtils.isEmpty(loc) || !loc.contains(bean.getCity()))) loc = loc + "  " + bean.getCity();
        if (EmptyUtils.isNotEmpty(bean.getArea()) && (EmptyUtils.isEmpty(loc) || !loc.contains(bean.getArea()))) loc = loc + "  " + bean.getArea();
        appPerLocationTv.setText(loc);
        appPerAlipayAccountTv.setText(bean.getAlipay());
        String name = bean.getUsername();
        // At most the first six characters of the ID number are shown, followed by "****".
        if (EmptyUtils.isNotEmpty(bean.getId_card())) name = name + "  " + bean.getId_card().substring(0, Math.min(6, bean.getId_card().length())) + "****";
        appPerRealNameTv.setText(name);
        // Requested here so a token is ready before any avatar upload starts.
        UserInfoManager.getInstance().qiniuToken();
    }

    @OnClick({R.id.app_per_nickname_ll, R.id.app_per_head_ll,
            R.id.app_per_id_ll, R.id.app_per_location_ll, R.id.app_per_alipay_account_ll,
            R.id.app_per_real_name_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_per_nickname_ll:
                // Opens EditFragment with a hint, the current nickname, the int pair {2, 6} and
                // TYPE 200. The 200 also matches the requestCode branch in onActivityResult that
                // shows the returned nickname.
                Bundle bundle1 = new Bundle();
                bundle1.putString("STRINGHINT", ResourcesUtils.getString(R.string.input_nickname));
                bundle1.putString("STRINGTEXT", bean.getNickname());
                bundle1.putIntArray("STRINGLENGS", new int[]{2, 6});
                bundle1.putInt("TYPE", 200);
                CorePageManager.getInstance().addActivityForResult(fragment, new CorePage(EditFragment.class, bundle1), 20, 200, null, new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top});
                break;
            case R.id.app_per_alipay_account_ll:
                // The account editor is seeded from the text on screen, not from the bean, so an
                // account already changed on this page is what gets edited.
                Bundle bundle2 = new Bundle();
                bundle2.putString("STRINGHINT", ResourcesUtils.getString(R.string.input_alipay_account));
                bundle2.putString("STRINGTEXT", appPerAlipayAccountTv.getText().toString());
                bundle2.putInt("INPUT", 128);
                bundle2.putInt("TYPE", 201);
                CorePageManager.getInstance().addActivityForResult(fragment, new CorePage(EditFragment.class, bundle2), 20, 201, null, new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top});
                break;
            case R.id.app_per_head_ll:
                // The dialog opens only once both storage and camera permissions are granted. Its
                // cancel action opens the album and its confirm action opens the camera, and both
                // results come back through onActivityResult.
                AcpUtils.request(activity, new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Clears the picture library's cache directory before a new pick.
                        PictureFileUtils.deleteCacheDirFile(activity);
                        ImgSelectDialog dialog = new ImgSelectDialog(activity);
                        dialog.show();
                        dialog.setOnDialogListener(new OnDialogListener() {
                            @Override
                            public void onCancel() {
                                PictureUtils.setAlbum(fragment, 1, 1, true, 1, 1,
                                        true, false, null);
                            }

                            @Override
                            public void onDetermine(Object o) {
                                PictureUtils.setPhotograph(fragment, 1, 1, true, 1, 1,
                                        true, false, null);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastShort(R.string.refusal_permissions);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.app_per_real_name_ll:
                CorePageManager.getInstance().addActivityForResult(fragment, new CorePage(EditCardFragment.class), 20, 202);
                break;
            // The ID row is clickable but only explains in a toast that the ID cannot be changed.
            case R.id.app_per_id_ll:
                ToastUtils.toastShort(R.string.ID_for_system_allocation_can_not_be_modified);
                break;
            case R.id.app_per_location_ll:
                // The city page is opened with request code 300, which onActivityResult parses as
                // location parts.
                CorePageManager.getInstance().addActivityForResult(fragment, new CorePage(CityFragment.class), 300);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Each branch reads the returned value from
        // data.getData(), so data must not be null here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                appPerNameTv.setText(data.getData().toString());
                LogUtils.e("onActivityResult", data.getData());
            } else if (requestCode == 201) {
                appPerAlipayAccountTv.setText(data.getData().toString());
                LogUtils.e("onActivityResult", data.getData());
            } else if (requestCode == 202) {
                appPerRealNameTv.setText(data.getData().toString());
            } else if (requestCode == 300) {
                LogUtils.e("onActivityResult", data.getData());
                // The result must be "province_city_area" joined by underscores with at least
                // three parts, or split[2] throws. The parts are kept in split until setResult
                // shows them.
                split = data.getData().toString().split("_");
                getP().setEdit(activity, getPageName(), "", "", split[0], split[1], split[2], "", "", "");
            }
            // Every OK result is also passed to the picture handler, whatever its requestCode. Its
            // cancel callback shows an upload-failure toast, and its confirm callback receives the
            // list of image paths.
            PictureUtils.onActivityResult(activity, requestCode, resultCode, data, true, true, ".jpg", new OnDialogListener() {
                @Override
                public void onCancel() {
                    ToastUtils.toastShort("上传失败，请重试");
                }

                @Override
                public void onDetermine(Object o) {
                    LogUtils.e("onDetermine", o);
                    if (EmptyUtils.isNotEmpty(o)) {
                        List<String> list = (List<String>) o;
                        // Only the first image is used, and it is sent as the new avatar. The
                        // image view changes only once setResult is called.
                        userAvatar = list.get(0);
                        getP().setEdit(activity, getPageName(), "", userAvatar, "", "", "", "", "", "");
                    }

                }
            });
        }
    }

    /**
     * Called back by the presenter after setEdit; only a pending location or avatar is shown. If
     * both are pending, only the location is applied, and both are then cleared.
     */
    @Override
    public void setResult() {
        if (split != null) {
            String location = split[0];
            // Same duplicate skipping as in init. For example, "A_A_B" shows "A  B".
            if (!location.contains(split[1])) location = location + "  " + split[1];
            if (!location.contains(split[2])) location = location + "  " + split[2];
            appPerLocationTv.setText(location);
        } else if (EmptyUtils.isNotEmpty(userAvatar)) {
            ImageUtils.loadImageCircle(GlideApp.with(fragment), userAvatar, appPerHeadIv, "/120x120");
        }
        // Clearing both fields means a later setResult for another edit does not show old values
        // again.
        split = null;
        userAvatar = null;
    }
}
