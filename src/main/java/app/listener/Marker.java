package app.listener;

/**
 * Desc:标记接口
 */

public interface Marker {
    //接口不含有方法
}
