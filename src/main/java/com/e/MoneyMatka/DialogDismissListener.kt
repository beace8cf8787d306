package com.e.MoneyMatka

import android.view.View

import e.f.a.a.g.d

/**
 * Dismisses the given dialog on any click, ignoring which view was clicked.
 */
class DialogDismissListener(private val dialog: d) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
