package com.eltevio.dgc.entity.event;

/**
 * 换肤
 */
public class SkinEvent {
}
