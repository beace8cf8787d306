/*
 * Click listener that dismisses the given bottom sheet, used for the logout sheet's "no" choice.
 */
package com.e.MoneyMatka

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
