/*
 * Empty abstract base type that the accessory file model extends.
 */
package com.eltevio.dgc.mvp.accessory;

public abstract class AccessoryModelBase {

}
