package forMet.raldeNor.dreAssociationUni.cache;

/**
 * 缓存的时间常量
 */
public interface TimeConstants
{
    /** 秒 */
    int UNIT_SECOND = 1;

    /** 一分钟的秒数 */
    int SECONDS_PER_MINUTE = UNIT_SECOND * 60;

    /** 一小时的秒数 */
    int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;

    /** 一天的秒数 */
    int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
}
