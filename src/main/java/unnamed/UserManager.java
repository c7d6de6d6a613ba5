/*
 * Keeps the current user in a lazily created singleton, backed by preference keys read and written
 * through PrefUtil. The constructor loads the cached fields. login and reSaveCacheUser write a
 * user's fields and then reload them, so the copy in memory always matches what was stored. logout
 * clears the login flag, the stored fields and the memory cache, and leaves an empty User in
 * place. Login state lives only in the islogin flag, apart from the user object.
 */
package unnamed;

import com.lorravex.bean.User;

public class UserManager {

    private static UserManager instance;
    private User user;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserManager() {
        // An install with no saved fields still yields a User, built from whatever PrefUtil
        // returns for missing keys.
        user = loadUserFromCache();
    }

    public synchronized User getUser() {
        return user;
    }

    /**
     * 保存登录信息
     */
    public void login(User user) {
        if (user == null) {
            return;
        }
        // The flag is set before the fields are saved, and a null user leaves both the flag and
        // the cache unchanged.
        PrefUtil.setData("islogin", true);
        this.saveUserToCache(user); // 保存当前用户信息到sp
        // Reloading instead of keeping the passed object means the held user carries only the ten
        // stored fields.
        this.user =loadUserFromCache();

    }
    public void reSaveCacheUser(User user){
        if (user == null){
            return;
        }
        this.saveUserToCache(user);
        this.user =loadUserFromCache();
    }

    public boolean isLogin() {
        return PrefUtil.getBooleanData("islogin");
    }

    /**
     * 退出登录
     */
    public void logout() {
        PrefUtil.setData("islogin", false);
        this.clearUserCache();

        // A fresh empty User replaces the old one, so getUser still returns an object after
        // logout.
        this.user = new User();
        //清除缓存
        CacheManager.getInstance().clearMemoryCache();
    }

    /**
     * 加载当前用户信息到内存
     */
    private User loadUserFromCache() {
        User user = new User();
        user.setUid(PrefUtil.getStringData("u_id"));
        user.setIcon(PrefUtil.getStringData("u_icon"));
        user.setPhone(PrefUtil.getStringData("u_phone"));
        user.setEmail(PrefUtil.getStringData("u_email"));
        user.setUserType(PrefUtil.getStringData("u_usertype"));
        // Sex is the one field read as an int, matching the int that saveUserToCache writes.
        user.setSex(PrefUtil.getIntData("u_sex"));
        user.setRealName(PrefUtil.getStringData("u_realname"));
        user.setGuestNo(PrefUtil.getStringData("u_guest_no"));
        user.setCorporation(PrefUtil.getStringData("u_corporation"));
        user.setToken(PrefUtil.getStringData("u_token"));
        return user;
    }


    /**
     * 保存当前用户信息到sp
     */
    private void saveUserToCache(User user) {
        PrefUtil.setData("u_id", user.getUid());
        PrefUtil.setData("u_icon", user.getIcon());
        PrefUtil.setData("u_phone",user.getPhone());
        PrefUtil.setData("u_email",user.getEmail());
        PrefUtil.setData("u_realname",user.getRealName());
        PrefUtil.setData("u_usertype", user.getUserType());
        PrefUtil.setData("u_sex", user.getSex());
        PrefUtil.setData("u_guest_no", user.getGuestNo());
        PrefUtil.setData("u_corporation",user.getCorporation());
        PrefUtil.setData("u_token",user.getToken());

    }

    /**
     * 退出登陆清除用户缓存
     */
    private void clearUserCache() {
        // Besides the ten keys saveUserToCache writes, this also removes keys this class never
        // writes, such as u_timeout and u_shopid.
        PrefUtil.removeData("u_id");
        PrefUtil.removeData("u_icon");
        PrefUtil.removeData("u_phone");
        PrefUtil.removeData("u_usertype");
        PrefUtil.removeData("u_timeout");
        PrefUtil.removeData("u_token");
        PrefUtil.removeData("u_realname");
        PrefUtil.removeData("u_shopid");
        PrefUtil.removeData("u_shopname");
        PrefUtil.removeData("u_back_img");
        PrefUtil.removeData("u_shop_intro");
        PrefUtil.removeData("u_email");
        PrefUtil.removeData("u_address");
        PrefUtil.removeData("u_sex");
        PrefUtil.removeData("u_guest_no");
        PrefUtil.removeData("u_corporation");

    }

    /**
     * 只是更新用户信息
     */
    public void updateUserInfo(User user) {
        // Only real name and sex are written, to preferences and to the user in memory, so every
        // other field keeps its value; a null argument throws here.
        PrefUtil.setData("u_realname", user.getRealName());
        PrefUtil.setData("u_sex", user.getSex());

        this.user.setRealName(user.getRealName());
        this.user.setSex(user.getSex());
    }

}
