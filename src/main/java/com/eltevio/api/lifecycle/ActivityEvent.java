package com.eltevio.api.lifecycle;

/**
 * Activity 生命周期事件
 */
public enum ActivityEvent {
    DESTROY
}
