/*
 * Sends a cash withdrawal request through the shared ApiApp client and, when the server answers
 * with success, tells the view through take_cash; a failed request never reaches the view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.AlipayPutForwardListener;
import com.zhouyou.http.exception.ApiException;

public class AlipayPutForwardPresenter extends BasePresent<AlipayPutForwardListener.View> implements AlipayPutForwardListener.Presenter {

    public AlipayPutForwardPresenter(AlipayPutForwardListener.View view) {
        super(view);
    }


    @Override
    public void take_cash(Context context,String tag,String money) {
        // The amount goes over as the given string, unparsed and unchecked here, so any formatting
        // or validation must happen before this call.
        ApiApp.getInstance().take_cash(context,tag,money, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                getView().take_cash();
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
