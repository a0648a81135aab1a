/*
 * Runnable that stores a name-to-order pair in the shared static map suPaletteLine.moduleOrder,
 * after logging the pair under reNaIter's tag.
 */
package sdk.ads.display;

import codec.StringDecoder;

import forMet.eaAccuracyPleasant.util.log.LogUtil;

import java.util.HashMap;

// 定义 Runnable 类 MapPutTask
class MapPutTask implements Runnable {
    // 存储键的字符串
    final String mapKey;
    // 存储值的整数
    final int mapValue;

    // 构造方法，用于初始化键和值
    MapPutTask(String name, int order) {
        mapKey = name;
        mapValue = order;
    }

    @Override
    public void run() {
        // 记录日志
        LogUtil.logVerbose(StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17), StringDecoder.decodeLeading((byte) -17, new byte[]{}, new byte[]{}));
        // 记录日志，包含键和值
        LogUtil.logVerbose(reNaIter.getTag(), StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17) + mapKey + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -17) + mapValue);
        // 如果 moduleOrder 为 null，则创建一个新的 HashMap
        if (suPaletteLine.moduleOrder == null) {
            // The map is created lazily on the first run; later runs reuse it, so a repeated name
            // overwrites its earlier order value.
            suPaletteLine.moduleOrder = new HashMap<>();
        }
        // 将键值对放入 moduleOrder 中
        suPaletteLine.moduleOrder.put(mapKey, mapValue);
    }
}
