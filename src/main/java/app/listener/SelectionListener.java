package app.listener;

/**
 * 选中指定位置的Listener
 */

public interface SelectionListener {
    //选中指定位置item
    void onSelect(int position);
}
