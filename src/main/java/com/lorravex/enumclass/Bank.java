/*
 * Maps each supported bank to its Chinese display name, a logo drawable and a card background
 * drawable, both held as Android resource ids from R. Callers read the name for display and use
 * the two ids to draw a bank card, and the setters let any of these values be replaced at run
 * time.
 */
package com.lorravex.enumclass;

import com.lorravex.R;

/**
 * @Name: Bank
 * @Description: 银行卡信息
 */
public enum Bank {

    GSYH("工商银行", R.drawable.jg_my_gongshanglogo, R.drawable.jg_my_gongshangbank),
    NYYH("农业银行", R.drawable.jq_bank_nongye, R.drawable.jq_bank_nongye_bj),
    ZGYH("中国银行", R.drawable.jq_bank_zhongguo, R.drawable.jq_bank_zhongguo_bj),
    JSYH("建设银行", R.drawable.jg_my_jianshelogo, R.drawable.jg_my_jianshebank),
    JTYH("交通银行", R.drawable.jq_bank_jiaotong, R.drawable.jq_bank_jiaotong_bj),
    HXYH("华夏银行", R.drawable.jq_bank_huaxia, R.drawable.jq_bank_huaxia_bj),
    GDYH("光大银行", R.drawable.jq_bank_guangda, R.drawable.jq_bank_guangda_bj),
    ZSYH("招商银行", R.drawable.jg_my_zhaoshanglogo, R.drawable.jg_my_zhaoshangbank),
    ZXYH("中信银行", R.drawable.jq_bank_zhongxing, R.drawable.jq_bank_zhongxing_bj),
    XYYH("兴业银行", R.drawable.jq_bank_xingye, R.drawable.jq_bank_xingye_bj),
    MSYH("民生银行", R.drawable.jq_bank_minsheng, R.drawable.jq_bank_minsheng_bj),
    SSYH("深圳发展银行", R.drawable.jq_bank_shenzhenfazhan, R.drawable.jq_bank_shenzhenfazhan_bj),
    GDFZ("广东发展银行", R.drawable.jq_bank_guangdongfazhan, R.drawable.jq_bank_guangdongfazhan_bj),
    SHPDFZYH("上海浦东发展银行", R.drawable.jq_bank_pudong, R.drawable.jq_bank_pudong_bj),
    HFYH("恒丰银行", R.drawable.jq_bank_hengfeng, R.drawable.jq_bank_hengfeng_bj),
    /**
     * Other has no logo, so its path is 0, which is not a valid resource id; code that shows a
     * logo has to handle this case.
     */
    Other("其它银行", 0, R.drawable.jq_bank_bj);

    private String name;
    /**
     * Resource id of the bank's logo drawable, or 0 for Other.
     */
    private int path;
    /**
     * Resource id of the card background; it is set for every bank, Other included.
     */
    private int backGroundPath;

    Bank(String name,int path, int backGroundPath){
        this.name = name;
        this.path = path;
        this.backGroundPath = backGroundPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so each setter changes the value for every user
     * of that bank for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public int getBackGroundPath() {
        return backGroundPath;
    }

    public void setBackGroundPath(int backGroundPath) {
        this.backGroundPath = backGroundPath;
    }
}
