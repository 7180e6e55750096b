/*
 * Protocol screen: onCreate sets the layout and title, creates a ProtocolPresenter, and asks it
 * for the protocol list and the license types. The public set methods each write one part as plain
 * text into its own TextView, replacing the previous text. showMessage shows a toast.
 */
package com.sunlands.usercenter.ui.homepage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;
import com.zenvetia.core.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.R;
import app.protocol.ProtocolPresenter;
import app.util.ToastUtils;

/**
 * 我的协议：协议信息、订单、考次和证件类型
 */
public class ZenvetiaProtocolActivity extends BaseActivity {
    public ProtocolPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_zenvetia_protocol);
        super.onCreate(savedInstanceState);
        setTitle("我的协议");
        presenter = new ProtocolPresenter(this);
        presenter.fetchProtocolList();
        presenter.fetchLicenseTypes();
    }

    public void setProtocolInfo(JSONObject protocolInfo) {
        // Name and email on two lines; a missing key reads as an empty string.
        setText(R.id.protocol_info, protocolInfo.optString("protocolName") + "\n"
                + protocolInfo.optString("email"));
    }

    public void setOrderLists(List<ProtocolOrderEntity> completeOrders, List<ProtocolOrderEntity> signOrders) {
        StringBuilder text = new StringBuilder("已完成考试");
        for (ProtocolOrderEntity order : completeOrders) {
            text.append('\n').append(order.getOrderNumber()).append(' ').append(order.getProductName());
        }
        text.append("\n已报名考试");
        for (ProtocolOrderEntity order : signOrders) {
            text.append('\n').append(order.getOrderNumber()).append(' ').append(order.getProductName());
        }
        setText(R.id.protocol_orders, text);
    }

    public void setExamPeriods(JSONArray signExamPeriods, JSONArray completeExamPeriods) {
        // Registered periods come before completed ones here, the reverse of the order list.
        setText(R.id.protocol_periods, "已报名考次 " + join(signExamPeriods) + "\n已完成考次 "
                + join(completeExamPeriods));
    }

    public void setLicenseTypes(List<ProtocolLicenseTypeEntity> licenseTypes) {
        StringBuilder text = new StringBuilder();
        for (ProtocolLicenseTypeEntity type : licenseTypes) {
            // Names are separated by newlines, with none at the end; an empty list clears the
            // view.
            if (text.length() > 0) text.append('\n');
            text.append(type.getName());
        }
        setText(R.id.protocol_license_types, text);
    }

    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    private static String join(JSONArray array) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            // The enumeration comma goes only between items: [a, b] gives a、b, and an empty array
            // gives an empty string.
            if (i > 0) text.append('、');
            text.append(array.optString(i));
        }
        return text.toString();
    }

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
