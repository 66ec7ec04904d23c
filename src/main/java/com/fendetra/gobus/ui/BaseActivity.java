/*
 * Common base for screens. onCreate sets the shared context, a tag taken from the running class
 * and one ProgressDialog, then calls the initViews hook, which subclasses override to build their
 * layout. The top-bar helpers set the title; the left variant also shows the action-bar up button,
 * and onOptionsItemSelected turns a press on it into closing the screen.
 */
package com.fendetra.gobus.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * 所有界面的基类
 */
public class BaseActivity extends Activity {

    protected Context mContext;
    protected String mTag;
    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Simple name of the subclass actually running, e.g. RegisterActivity.
        mTag = getClass().getSimpleName();
        // Created before initViews, so subclasses can set its message there.
        mDialog = new ProgressDialog(this);
        initViews();
    }

    /**
     * 初始化界面，注解界面此时还没有注入控件
     */
    protected void initViews() {
    }

    protected void initData() {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏：标题和返回
     */
    protected void initTopBarForLeft(String title) {
        setTitle(title);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 标题栏：只有标题
     */
    protected void initTopBarForOnlyTitle(String title) {
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes this screen rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
