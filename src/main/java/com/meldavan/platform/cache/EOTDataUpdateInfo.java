/*
 * Declares an empty class with no fields or methods.
 */
package com.meldavan.platform.cache;

public class EOTDataUpdateInfo {

}
