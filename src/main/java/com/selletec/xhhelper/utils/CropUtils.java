/*
 * Declares an empty class with no fields or methods.
 */
package com.selletec.xhhelper.utils;

public class CropUtils {
}
