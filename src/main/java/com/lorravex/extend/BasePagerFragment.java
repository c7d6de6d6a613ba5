/*
 * Base for fragments shown as pages, each of which must supply a title.
 */
package com.lorravex.extend;

public abstract class BasePagerFragment extends BaseFragment {
    /**
     * 获取每个Fragment 的标题
     */
    abstract public String getTitle();
}
