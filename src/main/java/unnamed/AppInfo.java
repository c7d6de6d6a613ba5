/*
 * Gives a per-install id that is kept in PrefUtil under installation_id.
 */
package unnamed;

import java.util.UUID;

/**
 * 应用信息
 */
public class AppInfo {

    /**
     * 本次安装的唯一标识：首次使用时生成并保存，卸载前保持不变
     */
    public static synchronized String getInstallationId() {
        String id = PrefUtil.getStringData("installation_id");
        if (HashUtil.isEmpty(id)) {
            // A random UUID with its hyphens removed, 32 hex characters; the method is
            // synchronized so two first calls can't store different ids.
            id = UUID.randomUUID().toString().replace("-", "");
            PrefUtil.setData("installation_id", id);
        }
        return id;
    }
}
