/*
 * Lets the user retype, at runtime, the server addresses the app uses. Two text fields feed two
 * buttons. One button rewrites the host and base-URL static fields in Xutils. The other rewrites
 * the screen and stream addresses in Constants. A third button closes the screen. The views are
 * bound by ButterKnife in onCreate, so the click handler depends on that binding having run.
 */
package com.example.administrator.teacherclient.activity.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import huanxin.ui.BaseActivity;

public class AdminActivity extends BaseActivity {

    @BindView(R.id.btn_api_ip)
    Button btnApiIp;
    @BindView(R.id.btn_screen_ip)
    Button btnScreenIp;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.et_api_ip)
    EditText etApiIp;
    @BindView(R.id.txt_api_ip)
    TextView txtApiIp;
    @BindView(R.id.txt_screen_ip)
    TextView txtScreenIp;
    @BindView(R.id.et_screen_ip)
    EditText etScreenIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        // Binding has to follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_api_ip, R.id.btn_screen_ip, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_api_ip:
                String strIp = etApiIp.getText().toString();
                Xutils.PORT_NUMBER = strIp;
                Xutils.PORT_NUMBER_OUTSIDE = strIp;
                Xutils.WEB_URL_BASE = "http://" + Xutils.PORT_NUMBER + "/";
                Xutils.URL_BASE = "http://" + Xutils.PORT_NUMBER + "/mic_cloud_wechat";
                Xutils.URL = "http://" + Xutils.PORT_NUMBER_OUTSIDE + "/mic_cloud_wechat";
                ToastUtil.showText("接口IP已经修改");
                break;
            case R.id.btn_screen_ip:
                String strScreen = etScreenIp.getText().toString();
                // Both screen fields receive the same string, so the screen address and the stream
                // address always match after this button.
                Constants.IP = strScreen;
                Constants.STREAM_IP = strScreen;
                ToastUtil.showText("Screen IP已经修改");
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


}
