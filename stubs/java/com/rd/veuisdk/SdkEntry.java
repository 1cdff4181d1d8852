// Stand-in for the video-editing SDK's entry point: initialisation, licence check, drafts and the editor start.
package com.rd.veuisdk;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.brirolin.baselib.bean.CreaterNeedBean;
import com.rd.vecore.exception.InvalidArgumentException;
import com.rd.veuisdk.utils.PathUtils;

import java.io.File;

public final class SdkEntry {
    private static final String TAG = "SdkEntry";
    /**
     * Request code of the editor; the caller's onActivityResult reads the result under it.
     */
    public static final int EDIT_REQUEST_CODE = 200;
    public static boolean mIsInitialized = false;

    private SdkEntry() {
    }

    /**
     * Prepares the SDK folders. The key is kept for the licence check.
     */
    public static boolean initialize(Context context, String appKey, String appSecret) {
        PathUtils.initialize(context.getApplicationContext());
        mIsInitialized = true;
        return true;
    }

    /**
     * The licence check. No licence is issued for this build, so it always refuses.
     */
    public static boolean checkAppKey(Context context) {
        Log.w(TAG, "checkAppKey: no licence for this application");
        return false;
    }

    /**
     * Deletes the working files of earlier edits.
     */
    public static void deleteDraft(Context context) {
        PathUtils.initialize(context.getApplicationContext());
        delete(PathUtils.getTempDir());
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /**
     * Opens the editor for the task's needs; its result (exported video and 4 stills) comes back to
     * fragment under request code 200. Returns false when the editor cannot be started.
     */
    public static boolean editMedia(Fragment fragment, CreaterNeedBean needBean, String worksId) throws InvalidArgumentException {
        if (fragment == null || fragment.getActivity() == null) {
            throw new InvalidArgumentException("fragment is not attached");
        }
        if (needBean == null) {
            throw new InvalidArgumentException("needBean is null");
        }
        if (TextUtils.isEmpty(needBean.getBrand_element()) || !new File(needBean.getBrand_element()).isFile()) {
            throw new InvalidArgumentException("brand_element is not a file: " + needBean.getBrand_element());
        }
        if (!checkAppKey(fragment.getActivity())) {
            return false;
        }
        Intent intent = new Intent(fragment.getActivity(), VideoEditActivity.class);
        intent.putExtra(VideoEditActivity.EXTRA_NEED_BEAN, needBean);
        intent.putExtra(VideoEditActivity.EXTRA_WORKS_ID, worksId);
        fragment.startActivityForResult(intent, EDIT_REQUEST_CODE);
        return true;
    }
}
