/*
 * Lets the signed-in member change their name. The screen prefills its field with the Intent extra
 * "userName", and on submit sends the trimmed text through ChangeManager.changerName with the
 * member id from DataManager. A loading indicator covers the request: success shows a toast and
 * closes the screen, while an error only hides the indicator, leaving the screen open for another
 * try.
 */
package com.bradeza.mengjie.home.ui.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradeza.mengjie.home.R;
import com.bradeza.mengjie.home.base.BaseActivity;
import com.bradeza.mengjie.home.base.DataManager;
import com.bradeza.mengjie.home.gateway.AbsAPICallback;
import com.bradeza.mengjie.home.gateway.ApiException;
import com.bradeza.mengjie.home.manager.ChangeManager;
import com.bradeza.mengjie.home.model.ResultResponse;
import com.bradeza.mengjie.home.utils.Utils;

/**
 * 修改用户名
 */
public class ChangeUserNameActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改姓名");
        userName = getIntent().getStringExtra("userName");
        etName.setText(userName);
    }

    @Override
    protected void setListener() {
        super.setListener();
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Enter key events so they get no default handling; editor
                // actions without a key event return false and keep their default behavior.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // Moves the cursor to the end of whatever text the field holds at this moment.
        setEditTextCursorLocation(etName);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_username;
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The text is trimmed before checking, so a whitespace-only entry such as "  "
                // shows the empty-name toast and sends nothing.
                if (etName.getText().toString().trim().length() > 0) {
                    changeUserName(etName.getText().toString().trim());
                } else {
                    Utils.showShortToast(getApplicationContext(), "姓名不能为空");
                }
                break;
        }
    }

    private void changeUserName(String name) {
        showLoading();
        // The member id comes from the stored login info, not from this screen.
        String memberId = DataManager.getInstance().getLoginInfo().getMemberId();
        ChangeManager.changerName(memberId, name, new AbsAPICallback<ResultResponse>() {
            @Override
            public void onNext(ResultResponse o) {
                closeLoading();
                Utils.showLongToast(ChangeUserNameActivity.this, "修改成功");

                finish();
            }

            @Override
            protected void onError(ApiException ex) {
                closeLoading();
            }
        });
    }

    /**
     * 设置edittext光标的位置为文本的最后
     *
     * @param editText
     */
    public void setEditTextCursorLocation(EditText editText) {
        // Only Spannable text can carry a selection; for any other CharSequence the cursor is left
        // as is.
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // Equal start and end positions make a bare cursor, placed after the last character.
            Selection.setSelection(spanText, text.length());
        }
    }

}
