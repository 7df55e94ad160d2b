/*
 * Single-method callback contract; implementers supply onOKPressed, called by whichever code holds
 * them.
 */
package com.gartetro.weather.interfaces;

public interface DialogFragmentInterface {
    public void onOKPressed();
}
