/*
 * Shows and edits the current user's profile: avatar, real name, sex and a province/city pair.
 * initData asks TeamApi for the profile, and the reply comes back as a UserInfoResponse event that
 * fillUserInfo copies into the views and the selected area ids. onClick opens the sex dialog, the
 * photo picker behind a camera and storage permission check, or the area pickers, which move
 * through areaLevel, AreaData.provinceIds and cityIds across loadAreas, loadCities, the
 * AreaListResponse handler and showAreaList. submitInfo validates, turns the shown names into ids
 * and sends an update whose UpdateInfoResult closes the screen on success.
 */
package com.lorravex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.bean.Area;
import com.lorravex.bean.User;
import com.lorravex.enumclass.Sex;
import com.lorravex.extend.CustomToolBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AreaData;
import unnamed.ApiUrls;
import unnamed.AreaListResponse;
import unnamed.AvatarChangedEvent;
import unnamed.AvatarUploader;
import unnamed.CacheManager;
import unnamed.PathConstants;
import unnamed.EmojiInputFilter;
import de.greenrobot.event.EventBus;
import unnamed.HashUtil;
import unnamed.HttpLog;
import unnamed.ImagePicker;
import unnamed.UpdateInfoResult;
import unnamed.ListDialog;
import de.greenrobot.event.Subscribe;
import unnamed.SystemApi;
import unnamed.TeamApi;
import unnamed.ToastUtil;
import unnamed.UiUtils;
import unnamed.UserInfoResponse;
import unnamed.UserManager;

/**
 * 个人资料
 */
public class PersonInfoActivity extends CustomToolBarActivity {
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.ed_sex)
    TextView edSex;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView recommendPhone;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_pro_txt)
    TextView edProvince;
    @Bind(R.id.tv_city_txt)
    TextView edCity;
    @Bind(R.id.provinceLayout)
    RelativeLayout provinceLayout;
    @Bind(R.id.provinceCityLine)
    LinearLayout provinceCityLine;
    @Bind(R.id.cityLayout)
    RelativeLayout cityLayout;
    @Bind(R.id.cityLine)
    LinearLayout cityLine;

    private String[] listItems;
    /**
     * Area ids sent on submit; set from the loaded profile and replaced in submitInfo only when
     * the shown name is found in a lookup map, otherwise the earlier id is sent unchanged.
     */
    private Long selectedProvinceId;
    private Long selectedCityId;
    /**
     * City name to id for the province whose cities were shown last; showAreaList replaces it on
     * every call, so it is empty after a province list is shown.
     */
    private Map<String, Long> cityIds = new HashMap<>(0);
    // 0: choosing a province, 1: loading cities of the province, 2: choosing a city
    private int areaLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initData() {
        setTitle("个人资料");
        btnCommit.setText(R.string.commit);
        name.setFilters(new InputFilter[] {new EmojiInputFilter(this, 8)});
        // The profile arrives later as a UserInfoResponse event handled by onEventMainThread,
        // which fills the views.
        TeamApi.getInfo();
    }

    @OnClick({R.id.btn_commit, R.id.rl_sex, R.id.rl_avatar, R.id.tv_city_txt, R.id.tv_pro_txt})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; the switch then handles the ids bound both in
        // the annotation and in the generated binder.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.btn_commit:
                submitInfo();
                break;
            case R.id.rl_avatar:
                // The picker opens only when both camera and storage permissions are held;
                // otherwise both are requested under code 3333 and onRequestPermissionsResult
                // opens the picker if both are granted.
                int hasExternalPerm = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || hasExternalPerm != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3333);
                } else {
                    ImagePicker.pickPhoto(this, true);
                }
                break;
            case R.id.tv_city_txt:
                // Level 2 makes showAreaList resolve the provinces first and then call loadCities,
                // so the city list belongs to the province shown in edProvince.
                areaLevel = 2;
                loadAreas();
                break;
            case R.id.tv_pro_txt:
                areaLevel = 0;
                loadAreas();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3333) {
            // The picker opens only with both the camera and the storage permission granted.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.pickPhoto(this, true);
            } else {
                ToastUtil.showToast(this, "需要权限才能获取照片哦");
            }
        }
    }


    private void submitInfo() {
        boolean pass = validateInput();
        if (!pass) {
            return;
        }
        // Trims and then strips newline characters, e.g. " Li\nMing " becomes "LiMing".
        String realName = name.getText().toString().trim().replaceAll("\\n", "");
        // The sex label chosen in showSexDialog is turned back into its code here.
        int sex = Sex.getCodeBySex(edSex.getText().toString().trim());
        String province = UiUtils.getTextValue(edProvince);
        String city = UiUtils.getTextValue(edCity);

        // Names map to ids only through the lookup tables; cityIds holds the last city list shown,
        // so a city picked from that list resolves, while a city shown only from the loaded
        // profile keeps the id fillUserInfo stored.
        if (AreaData.provinceIds.containsKey(province)) {
            selectedProvinceId = AreaData.provinceIds.get(province);
        }
        if (cityIds.containsKey(city)) {
            selectedCityId = cityIds.get(city);
        }

        Map<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("sex", sex + "");

        // Area ids are left out of the request while still null, e.g. when the profile had no
        // province and the shown name was not found.
        if (selectedProvinceId != null) {
            params.put("provinceId", selectedProvinceId + "");
        }
        if (selectedCityId != null) {
            params.put("cityId", selectedCityId + "");
        }

        // The outcome comes back as an UpdateInfoResult event.
        TeamApi.updateInfo(params);
    }

    private void showSexDialog() {
        // Each of the three items writes its own label into edSex and closes the dialog; nothing
        // is sent until commit.
        final ListDialog dialog = new ListDialog(this, R.style.TransparentDialog);
        dialog.addItem("保密", new ListDialog.ItemClickCallback() {

            @Override
            public void didClick(ListDialog clickedDialog, String item) {
                edSex.setText(item);
                dialog.dismissDialog();
            }
        });

        dialog.addItem("男", new ListDialog.ItemClickCallback() {

            @Override
            public void didClick(ListDialog clickedDialog, String item) {
                edSex.setText(item);
                dialog.dismissDialog();
            }
        });

        dialog.addItem("女", new ListDialog.ItemClickCallback() {

            @Override
            public void didClick(ListDialog clickedDialog, String item) {
                edSex.setText(item);
                dialog.dismissDialog();
            }
        });

        dialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path ends handling; otherwise the picked file is shown at once from local
        // storage, before the upload finishes.
        final String filePath = ImagePicker.handlePhotoResult(this, data, requestCode, resultCode);
        if (filePath == null) {
            return;
        }

        CacheManager.getInstance().displayImage(PathConstants.FILE_PREFIX + filePath, avatar);
        uploadAvatar(filePath);
    }

    private void uploadAvatar(final String filePath) {
        AvatarUploader.upLoad(this, filePath, ApiUrls.UPLOAD_AVATAR_URL, "/user/icon",
                new AvatarUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        // On success the cached user's icon becomes the local file path with
                        // FILE_PREFIX, not the returned url, and an AvatarChangedEvent is posted
                        // on the default EventBus.
                        User user = UserManager.getInstance().getUser();
                        user.setIcon(PathConstants.FILE_PREFIX + filePath);
                        UserManager.getInstance().reSaveCacheUser(user);
                        EventBus.getDefault().post(new AvatarChangedEvent());
                    }

                    @Override
                    public void onFailure() {
                        // A failed upload is only logged; the avatar view keeps showing the local
                        // image.
                        HttpLog.e("fail");
                    }
                });
    }

    /**
     * 校验姓名、省份和城市，不通过时提示
     *
     * @return 是否通过校验
     */
    private boolean validateInput() {
        boolean pass = true;
        // Name checks return at the first failure, and at most one toast is shown per call; for
        // example a filled province with city "请选择" fails on the city.
        String realName = name.getText().toString();
        if (HashUtil.isEmpty(realName)) {
            pass = false;
            ToastUtil.showToast(this, "姓名不能为空");
            return pass;
        } else if (HashUtil.containsEmoji(realName)) {
            pass = false;
            ToastUtil.showToast(this, "姓名不能包含非法字符");
            return pass;
        }

        String province = UiUtils.getTextValue(edProvince);
        String city = UiUtils.getTextValue(edCity);
        Log.e("--", province + "--" + city);
        // "请选择" is the placeholder loadAreas writes into edCity, so it counts as no choice.
        if (HashUtil.isEmpty(province) || "请选择".equals(province)) {
            pass = false;
            ToastUtil.showToast(this, "省份不能为空");
        } else if (HashUtil.isEmpty(city) || "请选择".equals(city)) {
            pass = false;
            ToastUtil.showToast(this, "城市不能为空");
        }
        return pass;
    }

    @Subscribe
    public void onEventMainThread(UserInfoResponse result) {
        // Code 0 fills the views and re-saves the user in the cache, code 1 shows the server
        // message, and other codes are ignored.
        switch (result.getCode()) {
            case 0:
                fillUserInfo(result.getData());
                UserManager.getInstance().reSaveCacheUser(result.getData());
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
            default:
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateInfoResult result) {
        // Code 0 closes the screen and code 1 shows the message; the commit button is made
        // clickable again whatever the code.
        switch (result.getCode()) {
            case 0:
                finish();
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
            default:
        }

        btnCommit.setClickable(true);
    }

    private void fillUserInfo(User user) {
        // The avatar is loaded only for a non-empty icon; province and city text and ids are set
        // only when present, so a missing area leaves the layout text and a null id.
        if (HashUtil.isNotEmpty(user.getIcon())) {
            CacheManager.getInstance().displayImage(user.getIcon(), avatar);
        }
        companyName.setText(user.getCorporation());
        name.setText(user.getRealName());
        edSex.setText(Sex.getSexByCode(user.getSex()));
        phone.setText(user.getPhone());
        recommendPhone.setText(user.getGuestNo());
        if (user.getProvince() != null) {
            edProvince.setText(user.getProvince().getName());
            selectedProvinceId = user.getProvince().getId();
        }
        if (user.getCity() != null) {
            edCity.setText(user.getCity().getName());
            selectedCityId = user.getCity().getId();
        }

    }

    private void loadAreas() {
        // Opening either picker clears the city, because a city is only valid for the province it
        // was loaded under.
        edCity.setText("请选择");
        // Provinces are fetched once: with cached names, showAreaList(null) builds the list from
        // AreaData.provinceIds; otherwise getArea(null) requests them and the reply returns
        // through AreaListResponse.
        boolean needLoadAreas = AreaData.provinceIds.isEmpty() || AreaData.provinceIds.size() == 0;
        if (needLoadAreas) {
            SystemApi.getArea(null);
        } else {
            showAreaList(null);
        }
    }

    private void loadCities() {
        String province = edProvince.getText().toString();
        // An empty province text stops here with a toast; level 1 is set before the request so
        // showAreaList treats the reply as cities.
        if (HashUtil.isEmpty(province)) {
            ToastUtil.showToast(this, "请先选择省份");
            return;
        }
        areaLevel = 1;
        SystemApi.getArea(AreaData.provinceIds.get(province));
    }

    @Subscribe
    public void onEventMainThread(AreaListResponse result) {
        // Code 0 passes the list to showAreaList, which decides by areaLevel whether it holds
        // provinces or cities; code 1 shows the server message.
        switch (result.getCode()) {
            case 0:
                showAreaList(result.getData());
                break;
            case 1:
                ToastUtil.showToast(this, result.getMsg());
                break;
            default:
        }
    }

    private void showAreaList(List<Area> areas) {
        cityIds = new HashMap<>(0);
        // Level 0 targets edProvince with a province title; levels 1 and 2 target edCity with a
        // city title.
        String title = "请选择" + (areaLevel == 0 ? "省份" : "城市");
        List<String> areaList = new ArrayList<>();
        TextView textView = areaLevel == 0 ? edProvince : edCity;

        if (areas != null) {
            // Level 1 replies are cities of the chosen province and fill cityIds; any other level
            // treats the list as provinces and caches them in AreaData.provinceIds.
            if (areaLevel == 1) {
                for (Area area : areas) {
                    areaList.add(area.getName());
                    cityIds.put(area.getName(), area.getId());
                }
            } else {
                for (Area area : areas) {
                    areaList.add(area.getName());
                    AreaData.provinceIds.put(area.getName(), area.getId());
                }

                // Example: clicking the city field sets level 2, the province list is cached here,
                // loadCities sets level 1, and the next reply reaches the branch above and shows
                // the city dialog.
                if (areaLevel == 2) {
                    loadCities();
                    return;
                }
            }
        } else {
            // Without a reply the cached province names are listed, and level 2 again hands over
            // to loadCities.
            for (String key : AreaData.provinceIds.keySet()) {
                areaList.add(key);
            }

            if (areaLevel == 2) {
                loadCities();
                return;
            }
        }

        listItems = new String[areaList.size()];
        listItems = areaList.toArray(listItems);
        UiUtils.showListDialog(this, textView, title, listItems);
    }
}
