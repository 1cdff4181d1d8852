/*
 * Shows an about page for a client app, built from values passed in the arguments: name,
 * introduction and thumbnail. Its button reports a click through the presenter and then opens the
 * client's Android address when one is given. The right action bar button closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TaskAboutListener;
import com.brirolin.goshow.ui.presenter.TaskAboutPresenter;

/**
 * 任务关于
 */
public class TaskAboutFragment extends BaseFragment implements TaskAboutListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_taskabout_title_tv)
    TextView appTaskaboutTitleTv;
    @BindView(R.id.app_taskabout_content_tv)
    TextView appTaskaboutContentTv;
    @BindView(R.id.app_taskabout_btn)
    TextView appTaskaboutBtn;
    /**
     * Both values are filled only when arguments are present. Without them the click report sends
     * a null id and no address is opened.
     */
    private String client_id, android_client_address;

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected IPresent newP() {
        return new TaskAboutPresenter(this);
    }

    @Override
    protected TaskAboutListener.Presenter getP() {
        return (TaskAboutListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_taskabout;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            client_id = bundle.getString("client_id");
            android_client_address = bundle.getString("android_client_address");
            // The client name is used twice, in the title and in the try-it button label.
            appTaskaboutTitleTv.setText("关于" + bundle.getString("client_name"));
            appTaskaboutContentTv.setText(bundle.getString("client_introduce"));
            appTaskaboutBtn.setText("体验" + bundle.getString("client_name"));
            // The thumbnail is drawn as a circle into the action bar's left image view.
            ImageUtils.loadImageCircle(GlideApp.with(fragment), bundle.getString("client_thumb"), actionBar.getLeftImageView());
        }

        actionBar.setRightViewListener(v -> {
            popPage();
        });
        appTaskaboutBtn.setOnClickListener(v -> {
            // The click is reported to the presenter before the address is opened, so it is sent
            // even when no address is present.
            getP().app_client_clicks(getPageName(), client_id);
            if (EmptyUtils.isNotEmpty(android_client_address))
                CorePageManager.getInstance().addIntentVIEW(activity, android_client_address);
        });
    }
}
