/*
 * Shows a two-choice picker dialog whose layout and width come from BaseDialog hooks. init wires
 * both option views to this click handler, and the choice reaches the caller through the inherited
 * listener.
 */
package com.brirolin.baselib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.R;
import com.brirolin.baselib.R2;
import com.brirolin.baselib.utils.ResourcesUtils;

public class ImgSelectDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R2.id.photograph)
    TextView photograph;
    @BindView(R2.id.album)
    TextView album;

    public ImgSelectDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidth() {
        return (int) ResourcesUtils.getDimension(R.dimen.px_620);
    }

    @Override
    public int layoutViewId() {
        return R.layout.dialog_imgselect;
    }

    @Override
    public void init() {
        setCancelable(true);
        photograph.setOnClickListener(this);
        album.setOnClickListener(this);
    }

    /**
     * Texts are applied only when the views are bound and are not kept, so a call made before
     * binding is lost.
     */
    public void setString(String photograph,String album){
        if(this.photograph!=null){
            this.photograph.setText(photograph);
        }
        if(this.album!=null){
            this.album.setText(album);
        }
    }

    @Override
    public void onClick(View v) {
        // The first option reports through onDetermine with an empty string and the second through
        // onCancel. A listener must therefore read onCancel as the second choice, not as a
        // dismissal. Either click then closes the dialog.
        if(v.getId()==R.id.photograph){
            if (listener != null)
                listener.onDetermine("");
        }else if(v.getId()==R.id.album){
            if (listener != null)
                listener.onCancel();
        }
        dismiss();
    }
}
