package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's marker, written from the app's use: an activity that implements
 * it is left at its own size.
 */
public interface CancelAdapt {
}
