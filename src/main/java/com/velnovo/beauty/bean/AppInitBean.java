/*
 * Holds start-up data, of which only the upgrade part is kept: a version code, whether a newer
 * build exists, whether updating is forced, and the package url. Every value is read-only through
 * getters.
 */
package com.velnovo.beauty.bean;

/**
 * 启动时的初始化数据 (版本更新信息)
 */
public class AppInitBean {

    private UpgradeBean upgrade;

    public UpgradeBean getUpgrade() {
        return upgrade;
    }

    public static class UpgradeBean {

        private int version_code;
        private boolean has_new;
        private boolean force_update;
        private String apk_url;

        public int getVersion_code() {
            return version_code;
        }

        public boolean isHas_new() {
            return has_new;
        }

        public boolean isForce_update() {
            return force_update;
        }

        public String getApk_url() {
            return apk_url;
        }
    }
}
