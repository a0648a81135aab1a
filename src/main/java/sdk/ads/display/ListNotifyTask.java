/*
 * Runnable that, only when suPaletteLine.resolveMode reports TwoLists or Tabs, walks the list from
 * suPaletteLine.emptyModules and calls getName on each item, keeping no result.
 */
package sdk.ads.display;

import java.util.ArrayList;

import app.ads.banner.ScoredItem;

// 定义 Runnable 类 ListNotifyTask
class ListNotifyTask implements Runnable {
    @Override
    public void run() {
        // 如果当前模式为 TwoLists 或 Tabs
        if (suPaletteLine.resolveMode() == AdMode.TwoLists || suPaletteLine.resolveMode() == AdMode.Tabs) {
            // 遍历列表，访问每个元素的名称
            ArrayList<ScoredItem> temp = suPaletteLine.emptyModules();
            for (int i = 0; i < temp.size(); i++) {
                temp.get(i).getName();
            }
        }
    }
}
