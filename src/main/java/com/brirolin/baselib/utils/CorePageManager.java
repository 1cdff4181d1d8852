package com.brirolin.baselib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.R;
import com.brirolin.baselib.bean.CorePage;

/**
 * 页面管理: opens a CorePage either as a fragment in the current activity (in the base layout's
 * R.id.base_fl container) or in a new activity (CorePageActivity by default) that reads the
 * COREPAGE, SOFTINPUTMODE and ANIMATIONS extras. A request code above 0 starts the activity for a
 * result; int[] animations are {enter, exit} or {enter, exit, popEnter, popExit}.
 */
public class CorePageManager {

    private static final int DEFAULT_SOFT_INPUT_MODE = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

    private static volatile CorePageManager instance;

    /**
     * Default page animations: none, the window's own transitions apply.
     */
    private int[] animations = null;

    public static CorePageManager getInstance() {
        if (instance == null) {
            synchronized (CorePageManager.class) {
                if (instance == null) {
                    instance = new CorePageManager();
                }
            }
        }
        return instance;
    }

    public int[] getAnimations() {
        return animations;
    }

    //*************************************** Activity ***************************************

    public void addActivity(Activity activity, CorePage page) {
        startPage(activity, null, CorePageActivity.class, page, DEFAULT_SOFT_INPUT_MODE, 0, null, getAnimations());
    }

    public void addActivity(Activity activity, CorePage page, int softInputMode, int requestCode, Bundle bundle, int[] animations) {
        startPage(activity, null, CorePageActivity.class, page, softInputMode, requestCode, bundle, animations);
    }

    public void addActivity(Fragment fragment, CorePage page, int softInputMode, int requestCode, Bundle bundle, int[] animations) {
        startPage(fragment.getActivity(), fragment, CorePageActivity.class, page, softInputMode, requestCode, bundle, animations);
    }

    /**
     * Opens the page in another CorePageActivity subclass (e.g. FullscreenActivity).
     */
    public void addActivity(Activity activity, Class<? extends Activity> activityClass, CorePage page, Bundle bundle) {
        startPage(activity, null, activityClass, page, DEFAULT_SOFT_INPUT_MODE, 0, bundle, getAnimations());
    }

    /**
     * Opens a page named by its class name (a fragment, shown in a CorePageActivity, or an
     * activity), as server-supplied links give it.
     */
    public void addActivity(Activity activity, String className) {
        if (activity == null || EmptyUtils.isEmpty(className)) return;
        try {
            Class<?> clazz = Class.forName(className.trim());
            if (Activity.class.isAssignableFrom(clazz)) {
                activity.startActivity(new Intent(activity, clazz));
            } else {
                addActivity(activity, new CorePage(clazz));
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e("CorePageManager", "no page " + className);
        }
    }

    public void addActivityAnimations(Activity activity, CorePage page, int[] animations) {
        startPage(activity, null, CorePageActivity.class, page, DEFAULT_SOFT_INPUT_MODE, 0, null, animations);
    }

    public void addActivityForResult(Fragment fragment, CorePage page, int requestCode) {
        addActivityForResult(fragment, page, DEFAULT_SOFT_INPUT_MODE, requestCode);
    }

    public void addActivityForResult(Fragment fragment, CorePage page, int softInputMode, int requestCode) {
        startPage(fragment.getActivity(), fragment, CorePageActivity.class, page, softInputMode, requestCode, null, getAnimations());
    }

    public void addActivityForResult(Fragment fragment, CorePage page, int softInputMode, int requestCode, Bundle bundle, int[] animations) {
        startPage(fragment.getActivity(), fragment, CorePageActivity.class, page, softInputMode, requestCode, bundle, animations);
    }

    /**
     * @param fragment when not null, the result goes to this fragment's onActivityResult
     * @param bundle   extra intent extras, may be null
     */
    private void startPage(Activity activity, Fragment fragment, Class<? extends Activity> activityClass, CorePage page,
                           int softInputMode, int requestCode, Bundle bundle, int[] animations) {
        if (activity == null || page == null) return;
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(CorePageActivity.COREPAGE, page);
        intent.putExtra(CorePageActivity.SOFTINPUTMODE, softInputMode);
        if (animations != null) {
            intent.putExtra(CorePageActivity.ANIMATIONS, animations);
        }
        if (requestCode > 0) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            activity.startActivity(intent);
        }
        if (animations != null && animations.length >= 2) {
            activity.overridePendingTransition(animations[0], animations[1]);
        }
    }

    //*************************************** Fragment ***************************************

    public BaseFragment addFragment(FragmentActivity activity, CorePage page) {
        return addFragment(activity, page, true);
    }

    public BaseFragment addFragment(FragmentActivity activity, CorePage page, boolean addToBackStack) {
        if (activity == null || activity.isFinishing()) return null;
        return addFragment(activity.getSupportFragmentManager(), page, getAnimations(), addToBackStack);
    }

    /**
     * Adds the page's fragment (arguments = the page's bundle, never null) to R.id.base_fl. On the
     * back stack it goes on top of the current page, so popping shows that page again; otherwise
     * it replaces whatever the container shows.
     */
    public BaseFragment addFragment(FragmentManager fm, CorePage page, int[] animations, boolean addToBackStack) {
        if (fm == null || page == null || page.getClazz() == null) return null;
        BaseFragment fragment;
        try {
            fragment = (BaseFragment) page.getClazz().newInstance();
        } catch (Exception e) {
            LogUtils.err("CorePageManager", "cannot create " + page.getClazz(), e);
            return null;
        }
        fragment.setArguments(page.getBundle() != null ? page.getBundle() : new Bundle());
        String tag = page.getClazz().getName();
        FragmentTransaction transaction = fm.beginTransaction();
        if (animations != null && animations.length >= 4) {
            transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);
        } else if (animations != null && animations.length >= 2) {
            transaction.setCustomAnimations(animations[0], animations[1]);
        }
        if (addToBackStack) {
            transaction.add(R.id.base_fl, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            transaction.replace(R.id.base_fl, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    //*************************************** Intents ***************************************

    /**
     * Opens a link with whatever app answers ACTION_VIEW; a toast when none answers.
     */
    public boolean addIntentVIEW(Context context, String url) {
        if (context == null || EmptyUtils.isEmpty(url)) return false;
        return startView(context, Uri.parse(url.trim()), "没有可以打开该链接的应用");
    }

    /**
     * Joins a QQ group: a link (http…) is opened as it is, a bare group key through QQ's join-group
     * scheme. A toast when QQ (or a browser) is missing.
     */
    public boolean addQQGroup(Context context, String key) {
        if (context == null || EmptyUtils.isEmpty(key)) return false;
        key = key.trim();
        Uri uri = key.contains("://") ? Uri.parse(key)
                : Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=" + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key));
        return startView(context, uri, "未安装手机QQ或安装的版本不支持");
    }

    /**
     * Opens a QQ chat with the given QQ number. A toast when QQ is missing.
     */
    public boolean addQQPrivate(Context context, String qq) {
        if (context == null || EmptyUtils.isEmpty(qq)) return false;
        return startView(context, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq.trim()), "未安装手机QQ或安装的版本不支持");
    }

    private boolean startView(Context context, Uri uri, String fallback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                LogUtils.e("CorePageManager", e.getMessage());
            }
        }
        ToastUtils.toastShort(fallback);
        return false;
    }
}
