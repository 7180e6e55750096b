/*
 * Holds one immutable flag, so an event cannot change after it is posted.
 */
package app.event;

/**
 * 是否有课程包；AccountUtils.setHasPackage 以粘性事件发出。
 */
public class HasPackageEvent {
    public final boolean hasPackage;

    public HasPackageEvent(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }
}
