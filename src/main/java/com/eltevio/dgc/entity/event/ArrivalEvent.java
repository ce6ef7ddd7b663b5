package com.eltevio.dgc.entity.event;

/**
 * 到店确认
 */
public class ArrivalEvent {
}
