package forMet.particularDetermine.dreAssociationUni.cache.core;

/**
 * 任务优先级类
 *
 */
public class Priority {
    /**
     * 低优先级
     */
    public static int PRIORITY_LOW = 1;
    /**
     * 中优先级
     */
    public static int PRIORITY_MEDIUM = 2;
    /**
     * 高优先级
     */
    public static int PRIORITY_HIGH;
}
