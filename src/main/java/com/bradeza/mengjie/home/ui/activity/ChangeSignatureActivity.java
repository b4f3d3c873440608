/*
 * Edits one text field and sends it. initView fills the box from the extra with the cursor at the
 * end, and the submit button trims the text and calls ChangeManager. A successful reply ends the
 * screen with RESULT_OK; a failure keeps it open and shows the server's message.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 个性签名: edits the member's signature, prefilled from the "signature" extra. ChangeManager
 * stores the new text in the login info, and RESULT_OK tells MineFragment to redraw.
 */
public class ChangeSignatureActivity extends BaseActivity {

    TextView tvTitle;
    EditText etSignature;
    Button btnSubmit;

    @Override
    public int setLayout() {
        return R.layout.activity_change_signature;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etSignature = (EditText) findViewById(R.id.et_signature);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tvTitle.setText("个性签名");
        String signature = getIntent().getStringExtra("signature");
        // A missing extra leaves the box empty. setSelection uses the text's length so the cursor
        // lands after the last character, e.g. index 5 for a five-character signature.
        if (signature != null) {
            etSignature.setText(signature);
            etSignature.setSelection(signature.length());
        }
    }

    @Override
    protected void setListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input is sent as an empty signature; nothing here
                // rejects it.
                changeSigning(etSignature.getText().toString().trim());
            }
        });
    }

    private void changeSigning(String signing) {
        // The loading indicator is closed in both callbacks.
        showLoading();
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        ChangeManager.changerSigning(memberId, signing, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse resultResponse) {
                closeLoading();
                Utils.showShortToast(ChangeSignatureActivity.this, "修改成功");
                setResult(RESULT_OK);
                finish();
            }

            // On failure the screen stays open with the typed text, so the member can submit
            // again.
            @Override
            protected void onError(ApiException ex) {
                closeLoading();
                Utils.showShortToast(ChangeSignatureActivity.this, ex.getDisplayMessage());
            }
        });
    }
}
