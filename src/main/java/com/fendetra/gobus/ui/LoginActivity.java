/*
 * Logs the user in against a REST endpoint and, on success, moves on to the bus-line search
 * screen. The saved username and password are loaded into the two fields once the views are
 * injected. Pressing login checks both fields and saves them to preferences before posting the
 * request, and a progress dialog covers the wait. The shared responseHandler reads the reply and
 * either opens the next screen or shows the server's message. A broadcast receiver, registered in
 * initViews and unregistered in onDestroy, closes this screen when registration finishes
 * elsewhere.
 */
package com.fendetra.gobus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.fendetra.gobus.R;
import com.fendetra.gobus.net.RestClient;
import com.fendetra.gobus.net.request.BaseRequest;
import com.fendetra.gobus.net.response.BaseResponse;
import com.fendetra.gobus.util.CommonUtil;
import com.fendetra.gobus.util.PreferenceUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.Header;

/**
 * 登录主界面
 * 
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewById
    EditText et_username, et_password;
   

    @Override
    protected void initViews() {
        super.initViews();
        // The dialog text is set once here and reused by every login attempt through mDialog.show
        // in login.
        mDialog.setMessage("正在登录，请稍后……");
        IntentFilter filter = new IntentFilter();
        // Listens only for the register-success action, so that the receiver below can finish this
        // screen after a new account is created.
        filter.addAction(PreferenceUtil.ACTION_REGISTER_SUCCESS_FINISH);
        registerReceiver(mReceiver, filter);

    }
    @Click
    protected void btn_login() {
       login();
    }

    @Click
    protected void btn_register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * Runs after the annotated views are bound, so et_username and et_password are non-null when
     * the saved credentials are written into them.
     */
    @AfterViews
    @Override
    protected void initData() {
        super.initData();
        String username = PreferenceUtil.getUserName(BaseApplication
                .getInstance());
        String password = PreferenceUtil.getPassword(BaseApplication
                .getInstance());
        et_username.setText(username);
        et_password.setText(password);
    }

    /**
     * 登录逻辑相关操作
     */
    private void login() {
        final String username = et_username.getText().toString();
        final String password = et_password.getText().toString();
        // Both checks return early with a toast, so no request is sent and nothing is saved while
        // either field is empty.
        if (TextUtils.isEmpty(username)) {
            showToast("用户名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
            return;
        }
        // Credentials are stored before the request is sent, so they are kept even if the login
        // then fails.
        PreferenceUtil.putUserName(BaseApplication.getInstance(), username);
        PreferenceUtil.putPassword(BaseApplication.getInstance(), password);
        mDialog.show();
        BaseRequest reqParam = new BaseRequest();
        reqParam.put("username", username);
        // The password is sent as the digest from CommonUtil.makMd5Digest, not as the typed text.
        reqParam.put("password", CommonUtil.makMd5Digest(password));
        RestClient.post(getResources().getString(R.string.login_url), reqParam, responseHandler);
    }

  /**
   * Shared by every login request; both callbacks dismiss the progress dialog first, so it never
   * stays open after a reply or a failure.
   */
  TextHttpResponseHandler responseHandler = new TextHttpResponseHandler()
  {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        mDialog.dismiss();
        if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
            BaseResponse res = CommonUtil.jsonTool().fromJson(responseString,
                    BaseResponse.class);
            // A state of 1 counts as success. Any other state shows the server's own message from
            // getMsg, and the user stays on this screen.
            if (res.getState() == 1) {
                Intent toIntent = new Intent(mContext, OverlayActivity_.class);
                startActivity(toIntent);
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                // Finishing removes the login screen from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
            } else {
                showToast(res.getMsg());
            }
        } else {
            // Reached for a non-200 status or an empty body, where there is no JSON to parse.
            showToast("服务器请求错误");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        mDialog.dismiss();
        showToast("服务器请求错误");

    }};

    
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again in case other intents reach this receiver. A matching
            // intent closes the login screen.
            if (intent != null && PreferenceUtil.ACTION_REGISTER_SUCCESS_FINISH.equals(intent.getAction())) {
                LoginActivity.this.finish();
            }
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initViews so that the receiver does not outlive the
        // activity.
        unregisterReceiver(mReceiver);
        
        
    }
}
