// Stand-in for the video-editing SDK's subtitle text input screen; returns the text under "data".
package com.rd.veuisdk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EditSubtitleActivity extends BaseActivity {
    public static final int REQUEST_CODE = 200;
    public static final String EXTRA_DATA = "data";
    private EditText mInput;

    public static void start(Fragment fragment, int layoutWidth, int layoutHeight, int defaultTextSize) {
        Intent intent = new Intent(fragment.getContext(), EditSubtitleActivity.class);
        intent.putExtra("text_size", defaultTextSize);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mInput = new EditText(this);
        mInput.setHint("输入字幕");
        mInput.setTextSize(getIntent().getIntExtra("text_size", 20));
        root.addView(mInput);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mInput.setError("字幕不能为空");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, text));
                finish();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }
}
