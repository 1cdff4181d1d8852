/*
 * Drives the network layer under Robolectric against the test backend, which Backend.start starts
 * once for the class. One test logs in through ApiApp and checks that a good answer arrives as a
 * LoginBean and a refused one as an ApiException plus a toast. Other tests call API directly to
 * check which error codes toast and how publicMap signs its parameters. The last test fetches an
 * upload token, uploads a file and reads it back from the returned URL. Backend.settle runs after
 * every test.
 */
package com.brirolin.baselib.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.R;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.utils.DeviceInfoUtils;
import com.brirolin.baselib.utils.FileUploadManager;
import com.brirolin.goshow.Backend;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/** ApiApp → API → EasyHttp → the backend stand-in, and the rules API rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void answerArrivesAsTheCallersBeanAndAFailedAnswerAsError() {
        AtomicReference<LoginBean> bean = new AtomicReference<>();
        AtomicReference<ApiException> error = new AtomicReference<>();
        // One callback serves both calls. Each outcome goes into its own reference, so the second
        // wait sees only the error.
        SimpleCallBack<LoginBean> callBack = new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                bean.set(loginBean);
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        };
        // The call is asynchronous, so the result is polled with waitFor rather than read at once.
        ApiApp.getInstance().setLogin(APP.getInstance(), "test", "2", "13800000001", "123456", callBack);
        assertTrue(Backend.waitFor(() -> bean.get() != null));
        assertEquals("10001", bean.get().getUserid());
        assertTrue(bean.get().getTk().length() > 0);

        // success=false with a 2xxxxx code: onError with that code, and its message as a toast
        ApiApp.getInstance().setLogin(APP.getInstance(), "test", "2", "13800000001", "wrong-password", callBack);
        assertTrue(Backend.waitFor(() -> error.get() != null));
        assertEquals(200102, error.get().getCode());
        assertEquals(error.get().getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorToastsDependOnTheCodeRange() {
        API api = new API();
        // Code 1002 toasts the app's generic error string instead of the exception message. Code
        // 200302 toasts the message itself.
        api.error(new ApiException(new Throwable("连接失败"), 1002), null);
        assertEquals(APP.getInstance().getString(R.string.error), ShadowToast.getTextOfLatestToast());
        api.error(new ApiException(new Throwable("余额不足"), 200302), null);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Reset here so the null check below sees only what the 301001 call does.
        ShadowToast.reset();
        api.error(new ApiException(new Throwable("没有更多数据"), 301001), null);
        assertNull("3xxxxx codes are the caller's to show", ShadowToast.getLatestToast());
    }

    @Test
    public void publicMapSignsTheSortedParametersWithTheSecret() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", "2");
        map.put("mobile", "13800000001");
        // publicMap returns the map with request_time and token added. The token is the MD5 of
        // every key=value pair in the TreeMap's sorted key order, joined with nothing, followed by
        // the secret. Here mobile sorts before page, and request_time after both.
        TreeMap<String, String> signed = new API().publicMap(map);
        String time = signed.get("request_time");
        assertNotNull(time);
        assertEquals(DeviceInfoUtils.md5("mobile=13800000001page=2request_time=" + time + "YOUR_SIGN_SECRET"), signed.get("token"));
    }

    @Test
    public void qiniuUploadLandsAtTheStandInAndItsUrlServesTheFile() throws Exception {
        Backend.signIn("13800000001", "123456");
        UserInfoManager.getInstance().qiniuToken();
        assertTrue(Backend.waitFor(() -> UserInfoManager.getInstance().getQiniuTokenBean() != null));
        // These bytes are the content the download is expected to return.
        File file = File.createTempFile("still", ".jpg");
        byte[] bytes = "a still image".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);

        AtomicReference<String> url = new AtomicReference<>();
        // onDetermine receives a list whose first element is the uploaded file's URL. onCancel
        // stores a marker so the wait also ends on cancel; opening that marker as a URL then
        // throws.
        FileUploadManager.getInstance(Backend.launch()).putUpload(file.getPath(), "", FileUploadManager.suffix_jpg, new OnDialogListener() {
            @Override
            public void onDetermine(Object o) {
                url.set(((List<?>) o).get(0).toString());
            }

            @Override
            public void onCancel() {
                url.set("cancelled");
            }
        });
        assertTrue(Backend.waitFor(() -> url.get() != null));
        try (InputStream in = new URL(url.get()).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at the end of the stream, copying each chunk with its actual
        // length n.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
