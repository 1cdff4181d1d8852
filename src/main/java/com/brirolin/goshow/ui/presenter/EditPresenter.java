/*
 * Sends the edited creator profile (nickname, avatar, region, name, payout account and ID number)
 * in a single update request. On success it shows a short confirmation toast and then calls the
 * view's setResult. On failure no toast is shown and the view is not called.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.ui.listener.EditListener;
import com.zhouyou.http.exception.ApiException;

public class EditPresenter extends BasePresent<EditListener.View> implements EditListener.Presenter{

    public EditPresenter(EditListener.View view) {
        super(view);
    }

    @Override
    public void setEdit(Context context, String tag,String nickname,String useravatar,String province,String city,String area,String username,String alipay,String id_card) {
        ApiApp.getInstance().updateCreater(context,tag,nickname,useravatar,province,city,area,username,alipay,id_card, new SimpleCallBack<PersonalBean>() {

            @Override
            public void onSuccess(PersonalBean s) {
                // The PersonalBean returned by the server is not used; only the fact that the
                // update succeeded matters here.
                ToastUtils.toastShort("修改成功");
                getView().setResult();
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
