/*
 * Names six lifecycle stages in order, from creation to destruction.
 */
package com.selletec.xhhelper.common;

public enum LifeCycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
