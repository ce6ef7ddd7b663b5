package com.eltevio.api.lifecycle;

/**
 * 碎片生命周期事件
 */
public enum LifecycleEvent {
    DESTROY_VIEW,
    DESTROY
}
