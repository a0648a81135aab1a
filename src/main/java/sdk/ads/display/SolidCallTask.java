/*
 * Runnable that OverlayFacade.addSlotViews posts when called off the main looper; when run, it
 * makes the same addSlotViewsIfReady call on the shared AdManager that the main-thread path makes.
 */
package sdk.ads.display;

// SolidCallTask 类实现了 Runnable 接口，用于在 UI 线程上执行
class SolidCallTask implements Runnable {
    // 存储各类参数的变量
    final boolean animated;
    final int left;
    final int startX;
    final int startY;
    final int top;
    final int endX;
    final int endY;

    /**
     * Arguments map in order to OverlayFacade's i, i2, solid, left, top, right and bottom, stored
     * as left, top, animated, startX, startY, endX and endY.
     */
    SolidCallTask(int i, int i2, boolean z, int i3, int i4, int i5, int i6) {
        // 初始化各类参数
        this.left = i;
        this.top = i2;
        this.animated = z;
        this.startX = i3;
        this.startY = i4;
        this.endX = i5;
        this.endY = i6;
    }

    /**
     * Only startX and startY are reduced by one, e.g. 5 and 1 become 4 and 0.
     */
    @Override
    public void run() {
        // 调用 AdManager 类中的函数，用于添加槽位视图
        OverlayFacade.getDrawer().addSlotViewsIfReady(this.left, this.top, this.animated, this.startX - 1, this.startY - 1, this.endX, this.endY);
    }
}
