/*
 * Inflates layoutViewId into a standalone view inside the constructor, binds it with ButterKnife
 * and calls init. Subclass field initializers run only after this constructor returns, so init
 * sees them unset.
 */
package com.brirolin.baselib;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.brirolin.baselib.listener.BaseListener;

public  abstract class BaseViewHolder implements BaseListener{

    private final View inflate;
    protected Context context;
    public BaseViewHolder(Context context) {
        this.context = context;
        inflate = View.inflate(context,layoutViewId(),null);
        ButterKnife.bind(this,inflate);
        init();
    }

    public View getView(){
        return inflate;
    }

}
