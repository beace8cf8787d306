package com.e.MoneyMatka;

import com.e.MoneyMatka.views.PFCodeView;

/**
 * The security pin screen's listener for its PFCodeView, the only one the view accepts.
 */
public class SecurityPinListener implements PFCodeView.PinListener {
}
