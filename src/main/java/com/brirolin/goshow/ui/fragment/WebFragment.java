/*
 * Shows one web address in an in-app WebView, opened through start, which packs the address and a
 * page type into the arguments handed to CorePageManager. init reads them back: type 1 fixes the
 * title, JavaScript and DOM storage are switched on, http and https links load in the same view,
 * other schemes go out as an ACTION_VIEW intent, and reported page titles update the action bar.
 * Back first walks the WebView history. onDestroyView stops and destroys the WebView before the
 * view goes away.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

/**
 * 描述：网页。type 1 = 消息详情 (MessageListFragment), 2 = 活动规则/教程网页 (rankings, course header).
 * The action bar shows the page's own title once it is known.
 */
public class WebFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_web_wv)
    WebView appWebWv;

    /**
     * The keys "url" and "type" must match the ones read in init. An empty or missing url leaves
     * the page blank.
     */
    public static void start(Activity activity, String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", type);
        CorePageManager.getInstance().addActivity(activity, new CorePage(WebFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_web;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        // Other types keep the layout's title until the page reports one.
        if (getArguments().getInt("type") == 1) {
            actionBar.setTitleText("消息详情");
        }
        appWebWv.getSettings().setJavaScriptEnabled(true);
        appWebWv.getSettings().setDomStorageEnabled(true);
        // Web links stay inside this page instead of opening a browser; other schemes go to their app.
        appWebWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // A url without a scheme gives a null scheme. It matches neither check and is sent
                // to an external app.
                String scheme = uri.getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // No app can open this link; stay on the current page.
                }
                // Returning true for every url means the WebView never loads a non-web scheme
                // itself.
                return true;
            }
        });
        appWebWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that are empty or start with "http", such as a bare address, leave the
                // current title in place. The null check covers a title that arrives after the
                // view is unbound.
                if (actionBar != null && EmptyUtils.isNotEmpty(title) && !title.startsWith("http")) {
                    actionBar.setTitleText(title);
                }
            }
        });
        String url = getArguments().getString("url");
        if (EmptyUtils.isNotEmpty(url)) {
            appWebWv.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only then does the page close.
        if (keyCode == KeyEvent.KEYCODE_BACK && appWebWv != null && appWebWv.canGoBack()) {
            appWebWv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        // destroy runs before super, so the WebView is released while the view still exists. The
        // WebView must not be used after this.
        if (appWebWv != null) {
            appWebWv.stopLoading();
            appWebWv.destroy();
        }
        super.onDestroyView();
    }
}
