/*
 * Runnable that, when run, adds a stored child view to a stored view group, skipping the add if
 * either is null.
 */
package sdk.ads.display;

import android.view.View;
import android.view.ViewGroup;

// 定义 Runnable 类 AddViewTask2
class AddViewTask2 implements Runnable {
    // 存储视图容器
    final ViewGroup group;
    // 存储要添加的子视图
    final View child;

    // 构造方法，用于初始化视图容器和子视图
    AddViewTask2(ViewGroup viewGroup, View view) {
        group = viewGroup;
        child = view;
    }

    // 当 Runnable 被执行时，若子视图尚无父视图，则将其添加到视图容器中
    @Override
    public void run() {
        // The parent check stops a repeated run, or a child attached elsewhere, from reaching
        // ViewGroup.addView, which throws for a child that already has a parent.
        if (group != null && child != null && child.getParent() == null) {
            group.addView(child);
        }
    }
}
