/*
 * Turns a click on a WithdrawBetween control into one of seven actions picked by the id fixed at
 * construction: back navigation, a toast about the withdrawal time window, or starting one of five
 * activities. The stored activity is cast only at click time, so a wrong object type or an id
 * outside 0 to 6 fails only when the view is tapped, not when the handler is built.
 */
package com.e.MoneyMatka;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

// Click listener for the WithdrawBetween screen; id selects the action to run.
public final  class   ClickHandler  implements View.OnClickListener {
   /**
    * Kept as Object and cast in each case to WithdrawBetween or Context; any other object raises
    * ClassCastException on click.
    */
   public final Object activity;

   public final int id;

   @Override
   public final void onClick(View it) {
      Intent intent;
      switch(this.id) {
         case 0:
            ((WithdrawBetween)activity).getOnBackPressedDispatcher().onBackPressed();
            return;
         case 1:
            WithdrawBetween withdrawBetween = (WithdrawBetween)this.activity;
            Toast.makeText(withdrawBetween, "You can withdraw only in given Time.", Toast.LENGTH_SHORT).show();
            return;
         case 2:
            intent = new Intent((Context)this.activity, Withdrawfund.class);
            ((WithdrawBetween)this.activity).startActivity(intent);
            return;
         case 3:
            intent = new Intent((Context)this.activity, bankdetails.class);
            ((WithdrawBetween)this.activity).startActivity(intent);
            return;
         case 4:
            intent = new Intent((Context)this.activity, Paytm.class);
            ((WithdrawBetween)this.activity).startActivity(intent);
            return;
         case 5:
            intent = new Intent((Context)this.activity, Phonepe.class);
            ((WithdrawBetween)this.activity).startActivity(intent);
            return;
         case 6:
            intent = new Intent((Context)this.activity, gpay.class);
            ((WithdrawBetween)this.activity).startActivity(intent);
            return;
         default:
            throw  new NullPointerException();
      }
   }

    public ClickHandler(int id, Object activity) {
      super();
      this.id = id;
      this.activity = activity;
   }
}
