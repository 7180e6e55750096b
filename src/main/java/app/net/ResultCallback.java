/*
 * Two-outcome result: implementers receive either the value or the exception.
 */
package app.net;

/**
 * 数据层交给展示层的结果
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(Exception e);
}
