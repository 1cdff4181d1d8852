// Stand-in for the video-editing SDK's media picker: asks the system picker, copies the pick into the SDK folder.
package com.rd.veuisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.SysAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Returns the picked file's path under "extra_media_list"; a music pick is returned by
 * MoreMusicActivity's rules.
 */
public class SelectMediaActivity2 extends BaseActivity {
    public static final String EXTRA_MEDIA_LIST = "extra_media_list";
    static final String EXTRA_MIME = "mime";
    static final String EXTRA_MUSIC_MAX = "music_max";
    private static final int PICK = 1;

    /**
     * Picks one picture or video (only a video when onlyVideo).
     */
    public static void onMixMedia(Context context, boolean onlyVideo, int requestCode) {
        start(context, new Intent(context, SelectMediaActivity2.class).putExtra(EXTRA_MIME, onlyVideo ? "video/*" : "*/*"), requestCode);
    }

    static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String mime = getIntent().getStringExtra(EXTRA_MIME);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mime);
            if ("*/*".equals(mime)) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        final Uri uri = data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        SysAlertDialog.showLoadingDialog(this, "");
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            String path;

            @Override
            public void onBackground() {
                path = copy(uri);
            }

            @Override
            public void onEnd() {
                SysAlertDialog.cancelLoadingDialog();
                if (path == null) {
                    setResult(RESULT_CANCELED);
                } else if (getIntent().hasExtra(EXTRA_MUSIC_MAX)) {
                    setResult(RESULT_OK, MoreMusicActivity.result(path, uri.getLastPathSegment(), getIntent().getIntExtra(EXTRA_MUSIC_MAX, 0)));
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIA_LIST, path));
                }
                finish();
            }
        });
    }

    /**
     * A file: uri is used in place; other content is copied into the SDK's working folder.
     */
    private String copy(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        String path = PathUtils.getTempFileNameForSdcard("media", ext == null ? "bin" : ext);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            return in != null && PathUtils.copy(in, new File(path)) ? path : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
