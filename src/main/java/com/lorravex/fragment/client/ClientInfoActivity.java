/*
 * Shows one client's details as a form that can add, edit or only display the client. initData
 * reads projectId and clientId from the launching intent. A missing project makes the form
 * read-only, and a clientId starts a fetch whose ClientResponse fills the fields and re-enables
 * commit. Commit validates the name and phone, then sends every field through ProjectClientApi.
 * The EditClientResult reply either finishes with result code 2132 or shows the returned message.
 */
package com.lorravex.fragment.client;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.MyApplication;
import com.lorravex.R;
import com.lorravex.bean.Client;
import com.lorravex.enumclass.Sex;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.ClientResponse;
import unnamed.EmojiInputFilter;
import unnamed.HashUtil;
import unnamed.ListDialog;
import unnamed.EditClientResult;
import unnamed.ProjectClientApi;
import de.greenrobot.event.Subscribe;
import unnamed.ToastUtil;

public class ClientInfoActivity extends CustomToolBarActivity  {
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Either may be null when the intent lacks the extra; a null clientId is passed to
     * editClientInfo unchanged, which is what happens when the manager opens this page to add a
     * client.
     */
    private String projectId;
    private String clientId;

    /**
     * Stores the ids that the commit sends. It touches bound views, so it must run after binding,
     * as it does from initData.
     */
    public void setId(String projectId, String clientId) {
        this.projectId = projectId;
        this.clientId = clientId;
        // Without a project the page is read-only
        if (projectId == null) {
            // This replaces the title initData set just before calling setId.
            setTitle("客户信息");
            // Hints are blanked on the disabled fields so empty values show nothing; the name
            // field keeps its hint.
            btnCommit.setVisibility(View.GONE);
            companyName.setEnabled(false);
            companyName.setHint("");
            name.setEnabled(false);
            phone.setEnabled(false);
            phone.setHint("");
            sex.setEnabled(false);
            rlSex.setEnabled(false);
            address.setEnabled(false);
            address.setHint("");
            email.setEnabled(false);
            email.setHint("");
        }
    }

    @Override
    public void initData() {
        setTitle("客户管理");
        setId(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("clientId"));
        btnCommit.setText(R.string.commit);
        // Commit stays unclickable until a ClientResponse with code 0 arrives, so existing data
        // cannot be overwritten by the empty form before it loads; after a code 1 reply it stays
        // unclickable.
        if (!HashUtil.isEmpty(clientId)) {
            btnCommit.setClickable(false);
            ProjectClientApi.getClientInfo(clientId);
        }
        // Each field gets its own one-element filter array holding an EmojiInputFilter with its
        // own number: 16 for company, 8 for name, 50 for address and 20 for email. setFilters
        // replaces any filters set earlier, and phone is left untouched.
        InputFilter[] contents = new InputFilter[1];
        contents[0] = new EmojiInputFilter(this, 16);
        companyName.setFilters(contents);
        contents = new InputFilter[1];
        contents[0] = new EmojiInputFilter(this, 8);
        name.setFilters(contents);
        contents = new InputFilter[1];
        contents[0] = new EmojiInputFilter(this, 50);
        address.setFilters(contents);
        contents = new InputFilter[1];
        contents[0] = new EmojiInputFilter(this, 20);
        email.setFilters(contents);
        // The default is the same label as the first picker item; fillClientInfo overwrites it
        // when client data arrives.
        sex.setText("保密");
    }

    /**
     * Handles both views wired by the view binder, after the base class has seen the click through
     * super.onClick.
     */
    @OnClick({R.id.btn_commit, R.id.rl_sex})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.btn_commit:
                if (validateInput()) {
                    // Text fields are trimmed before sending, while sex is converted from its
                    // displayed label back to a code by Sex.getCodeBySex. projectId is non-null
                    // here, since commit is hidden when it is null.
                    ProjectClientApi.editClientInfo(clientId, projectId, name.getText().toString().trim(), phone.getText()
                            .toString().trim(),
                            Sex.getCodeBySex(sex.getText().toString()), address.getText().toString().trim(), email.getText()
                            .toString().trim(), companyName.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Each item's callback copies the tapped item's text into the sex view and closes the dialog,
     * so the view holds one of the three labels until the next fetch or pick.
     */
    private void showSexDialog() {
        final ListDialog dialog = new ListDialog(this, R.style.TransparentDialog);
        dialog.addItem("保密", new ListDialog.ItemClickCallback() {
            @Override
            public void didClick(ListDialog dialogItem, String text) {
                sex.setText(text);
                dialog.dismissDialog();
            }
        });
        dialog.addItem("男", new ListDialog.ItemClickCallback() {
            @Override
            public void didClick(ListDialog dialogItem, String text) {
                sex.setText(text);
                dialog.dismissDialog();
            }
        });
        dialog.addItem("女", new ListDialog.ItemClickCallback() {
            @Override
            public void didClick(ListDialog dialogItem, String text) {
                sex.setText(text);
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    /**
     * The first failing check shows its toast and stops the commit. Phone is optional: an empty
     * value passes, and only a non-empty value must satisfy HashUtil.isMobile.
     */
    private boolean validateInput() {
        if (HashUtil.isEmpty(name.getText().toString())) {
            ToastUtil.showToast(this, "姓名不能为空");
            return false;
        }
        if (HashUtil.isNotEmpty(phone.getText().toString()) && !HashUtil.isMobile(phone.getText().toString())) {
            ToastUtil.showToast(this, "请输入正确手机号码");
            return false;
        }
        return true;
    }

    /**
     * Reply to getClientInfo: code 0 fills the form and makes commit clickable again, code 1 shows
     * the message using the application context, and any other code is ignored.
     */
    @Subscribe
    public void onEventMainThread(ClientResponse event) {
        switch (event.getCode()) {
            case 0:
                fillClientInfo(event.getData());
                btnCommit.setClickable(true);
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EditClientResult event) {
        switch (event.getCode()) {
            case 0:
                // 2132 is also the request code ClientManagerActivity starts this page with, so
                // its onActivityResult sees matching codes and reloads the list.
                setResult(2132);
                finish();
                break;
            case 1:
                ToastUtil.showToast(MyApplication.getInstance(), event.getMsg());
                break;
        }
    }

    private void fillClientInfo(Client data) {
        phone.setText(data.getMobilePhone());
        // Sex arrives as a code and is shown as a label through Sex.getSexByCode, the reverse of
        // the conversion done at commit.
        sex.setText(Sex.getSexByCode(data.getSex()));
        name.setText(data.getRealName());
        address.setText(data.getAddress());
        email.setText(data.getEmail());
        companyName.setText(data.getCorporationName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_client_info;
    }
}
