/*
 * Static registry of open BaseActivity pages in opening order. The last element is the current
 * page, and clearPage finishes every page and empties the list.
 */
package com.velnovo.beauty.config;

import com.velnovo.beauty.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈: BaseActivity 在 onCreate 时入栈, onDestroy 时出栈, 栈顶即当前页面
 */
public class PageManager {

    private static final List<BaseActivity> sPages = new ArrayList<>();

    private PageManager() {
    }

    public static void addPage(BaseActivity activity) {
        sPages.add(activity);
    }

    public static void removePage(BaseActivity activity) {
        // Removes the first equal entry. Removing a page that is not in the list changes nothing.
        sPages.remove(activity);
    }

    /**
     * 当前(最后打开的)页面, 栈为空时返回 null
     */
    public static BaseActivity getCurrentActivity() {
        if (sPages.isEmpty()) {
            return null;
        }
        return sPages.get(sPages.size() - 1);
    }

    /**
     * 关闭所有页面(退出应用)
     */
    public static void clearPage() {
        // finish 之后各页面在 onDestroy 里 removePage, 所以这里遍历一份拷贝
        for (BaseActivity activity : new ArrayList<>(sPages)) {
            // Pages that are already finishing are skipped, so finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied right away instead of waiting for each onDestroy to call removePage.
        sPages.clear();
    }
}
