/*
 * Shows one step of a customer's project and lets the user confirm it with an option and a
 * comment. initData reads the step, customer, client and project ids from the launching intent and
 * asks ProjectClientApi for the step info. The reply arrives as an event on the main thread, where
 * showProjectStepInfo fills the title, description, comment box and option chips and preselects
 * the saved option. Chip taps move selectedIndex, and the commit button sends the chosen option as
 * JSON with the trimmed comment; a confirm result with code 0 closes the screen.
 */
package com.lorravex.activity;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorravex.MultiLineChooseLayout;
import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.CheckBox;
import com.lorravex.bean.Client;
import com.lorravex.bean.GetProjectStepInfo;
import com.lorravex.extend.CustomToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.ConfirmProjectStepResult;
import unnamed.ProjectClientApi;
import unnamed.ProjectStepInfoResponse;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class SaleProcessInfoActivity extends CustomToolBarActivity {

    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.comment)
    EditText comment;
    @Bind(R.id.btn_commit)
    Button commit;
    @Bind(R.id.flowLayout)
    MultiLineChooseLayout flowLayout;
    private String projectStepId;
    private Client client;
    /**
     * Starts empty so buildCheckJson sends an empty list if commit is pressed before the step info
     * has loaded; showProjectStepInfo replaces it with the step's own list.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>(0);
    private String customerId;
    private String projectId;
    /**
     * Index into checkBoxes of the picked option. It starts at 0, or at the saved option, so that
     * option is sent if the user never taps one.
     */
    private int selectedIndex = 0;

    @Override
    public void initData() {
        setTitle("");
        projectStepId = getIntent().getStringExtra("projectStep_id");
        customerId = getIntent().getStringExtra("customer_id");
        client = (Client) getIntent().getSerializableExtra("client");
        projectId = getIntent().getStringExtra("projectId");

        comment.setFilters(new InputFilter[]{new EmojiInputFilter(this)});
        // With no customer_id extra the client's id stands in as the customer for confirmation, so
        // the client extra must be present either way.
        if (customerId == null) {
            customerId = client.getId();
        }
        ProjectClientApi.getProjectStepInfo(client.getId(), projectStepId);
    }

    /**
     * Wraps the id of the option at selectedIndex in a one-element list and serializes it with
     * fastjson; a null or empty option list gives an empty JSON array. For example, with options
     * of ids 5 and 9 and selectedIndex 1, the list holds one bean built from 9.
     */
    private String buildCheckJson() {
        List<GetProjectStepInfo.CustomerProjectStep.ProjectStepCheckJsonBean> checkJsonBeans = new ArrayList<>();
        if (null != checkBoxes && checkBoxes.size() != 0) {
            checkJsonBeans.add(new GetProjectStepInfo.CustomerProjectStep.ProjectStepCheckJsonBean(checkBoxes.get(selectedIndex).getId()));
        }
        return JSON.toJSONString(checkJsonBeans);
    }

    @Subscribe
    public void onEventMainThread(ProjectStepInfoResponse response) {
        // Codes other than 0 and 1 are ignored without feedback.
        switch (response.getCode()) {
            case 0:
                showProjectStepInfo(response.getData());
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ConfirmProjectStepResult response) {
        switch (response.getCode()) {
            case 0:
                ToastUtil.showToast(MyApplication.getInstance(), "保存成功");
                // The screen closes only on success, so a failed save keeps the user's input for
                // another try.
                finish();
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), response.getMsg());
                break;
        }
    }

    private void showProjectStepInfo(GetProjectStepInfo stepInfo) {
        // Without a projectId extra the step is view-only and the commit button is hidden.
        if (null == projectId) {
            commit.setVisibility(View.GONE);
        }
        // A step this customer has already confirmed gets a relabelled button, marking the commit
        // as a change rather than a first save.
        if (HashUtil.isNotEmpty(customerId) && stepInfo.isIsConfirmed()) {
            commit.setText("修改");
        }
        GetProjectStepInfo.ProjectStepBean projectStep = stepInfo.getProjectStep();
        setTitle(projectStep.getName());
        description.setText(projectStep.getDescrip());
        if (projectStep.isComment()) {
            comment.setVisibility(View.VISIBLE);
        }

        GetProjectStepInfo.CustomerProjectStep customerProjectStep = stepInfo.getCustomerProjectStep();
        List<GetProjectStepInfo.CustomerProjectStep.ProjectStepCheckJsonBean> checkJsonBeanList = new ArrayList<>();
        // A null customerProjectStep means nothing is saved for this step, so the comment stays
        // empty and no saved option is matched below.
        if (null != customerProjectStep) {
            comment.setText(customerProjectStep.getComment());
            checkJsonBeanList.addAll(customerProjectStep.getProjectStepCheckJson());
        }
        // Assigned before the isCheckBox test, so even when the chips stay hidden buildCheckJson
        // still sends the option at selectedIndex, 0 by default, if the list is non-empty.
        checkBoxes = projectStep.getCheckBoxContentList();
        if (projectStep.isCheckBox()) {
            flowLayout.setVisibility(View.VISIBLE);
            List<String> contents = new ArrayList<>();
            for (CheckBox item : checkBoxes) {
                contents.add(item.getName());
            }
            flowLayout.setList(contents);
            flowLayout.setOnItemClickListener(new MultiLineChooseLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String content) {
                    Log.i("fuck", position + " " + content);
                    // Chip positions line up with checkBoxes indexes because contents was built
                    // from it in the same order.
                    selectedIndex = position;
                }
            });
            // With no saved option the first chip is highlighted, matching selectedIndex's default
            // of 0.
            if (checkJsonBeanList.size() == 0) {
                if (checkBoxes.size() != 0) {
                    flowLayout.setIndexItemSelected(0);
                }
            } else {
                // Only the first saved entry is matched. Saved id 9 among option ids 5 and 9
                // selects index 1. If no id matches, no chip is highlighted and selectedIndex
                // keeps its value.
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkJsonBeanList.get(0).getId() == checkBoxes.get(i).getId()) {
                        flowLayout.setIndexItemSelected(i);
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_process_info;
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // The result comes back later as a ConfirmProjectStepResult event handled above.
        ProjectClientApi.confirmProjectStep(customerId, projectStepId, buildCheckJson(), comment.getText().toString().trim());
    }
}
