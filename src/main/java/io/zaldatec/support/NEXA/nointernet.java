package io.zaldatec.support.NEXA;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen Screen1 opens when the device is offline. Its blocks are not in this code, so it is
 * a blank screen.
 */
public class nointernet extends Form {
}
