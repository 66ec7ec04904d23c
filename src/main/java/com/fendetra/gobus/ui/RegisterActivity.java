/*
 * Registration screen. initViews lays out the form and wires the button to register, which checks
 * the fields locally, then posts them with RestClient and leaves the reply to responseHandler. The
 * local checks run in a fixed order and stop at the first failure with a toast, without sending
 * anything. On a reply with state 1 it broadcasts ACTION_REGISTER_SUCCESS_FINISH, opens
 * OverlayActivity_ and closes itself; otherwise it shows the server's message or a generic server
 * error. mDialog is shown just before the request and dismissed in both handler callbacks.
 */
package com.fendetra.gobus.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fendetra.gobus.R;
import com.fendetra.gobus.net.RestClient;
import com.fendetra.gobus.net.request.BaseRequest;
import com.fendetra.gobus.net.response.BaseResponse;
import com.fendetra.gobus.util.CommonUtil;
import com.fendetra.gobus.util.PreferenceUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    EditText et_username, et_password, et_password_2, et_email, et_age;
    RadioButton rb_male, rb_female;

    @Override
    protected void initViews() {
        super.initViews();
        // Must come before the findViewById calls below, which return null without a layout.
        setContentView(R.layout.activity_register);
        // The dialog already exists because BaseActivity creates it before calling initViews.
        mDialog.setMessage("正在注册，请稍后……");
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        et_password_2 = (EditText) findViewById(R.id.et_password_2);
        et_email = (EditText) findViewById(R.id.et_email);
        et_age = (EditText) findViewById(R.id.et_age);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * 注册逻辑相关操作
     */
    private void register() {
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("用户名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
            return;
        }
        // Compared exactly, with no trimming: "pw1" against "pw2" stops here with the mismatch
        // toast. Email and age get no checks.
        if (!password.equals(et_password_2.getText().toString())) {
            showToast("两次输入的密码不一致！");
            return;
        }
        mDialog.show();
        BaseRequest reqParam = new BaseRequest();
        reqParam.put("username", username);
        // Only the lowercase MD5 hex digest of the password is sent, not the typed text.
        reqParam.put("password", CommonUtil.makMd5Digest(password));
        // Email and age go out as typed, even when empty.
        reqParam.put("email", et_email.getText().toString());
        reqParam.put("age", et_age.getText().toString());
        // Sex code: 1 if male is checked, else 2 if female is, else 0 when neither is.
        reqParam.put("sex", rb_male.isChecked() ? "1" : rb_female.isChecked() ? "2" : "0");
        RestClient.post(getResources().getString(R.string.regist_url), reqParam, responseHandler);
    }

    /**
     * A field initializer, so the handler exists before any click can start a request.
     */
    TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            mDialog.dismiss();
            // A 200 status with an empty body is treated as a server error as well.
            if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
                BaseResponse res = CommonUtil.jsonTool().fromJson(responseString, BaseResponse.class);
                // State 1 means success; any other state shows the server's msg as the toast.
                if (res.getState() == 1) {
                    // Sent before finish so other open screens, such as the login screen, can
                    // close themselves.
                    sendBroadcast(new Intent(PreferenceUtil.ACTION_REGISTER_SUCCESS_FINISH));
                    startActivity(new Intent(mContext, OverlayActivity_.class));
                    finish();
                } else {
                    showToast(res.getMsg());
                }
            } else {
                showToast("服务器请求错误");
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            mDialog.dismiss();
            showToast("服务器请求错误");
        }
    };
}
