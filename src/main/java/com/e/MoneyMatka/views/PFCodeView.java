/*
 * Custom LinearLayout that shows a row of codeLength checkboxes alongside a code string. rebuild
 * recreates the row and empties the code, clear keeps the boxes but unchecks them and empties the
 * code, and setCodeLength changes the count and then rebuilds. When a listener is set, clear and
 * rebuild both require it to be a SecurityPinListener.
 */
package com.e.MoneyMatka.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.e.MoneyMatka.R;
import com.e.MoneyMatka.SecurityPinListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PFCodeView extends LinearLayout {
    
    /**
     * Assigning this field directly leaves the boxes unchanged; setCodeLength rebuilds the row to
     * match.
     */
    public int codeLength = 4;
    
    public String code = "";
    
    /**
     * Holds the checkboxes in the order they were added to the layout.
     */
    public List<CheckBox> boxes = new ArrayList<>();
    public PinListener listener;
    
    public PFCodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        
        // rebuild, called next, removes every child, including what this inflate added, so only
        // the checkboxes remain.
        LinearLayout.inflate(this.getContext(), R.layout.view_code_pf_lockscreen, this);

        this.rebuild();
    }

    public void clear()
    {
        // Only the security pin screen's listener is accepted here
        if (this.listener != null)
            Objects.requireNonNull((SecurityPinListener) this.listener);

        this.code = "";
        for (final CheckBox image : this.boxes)
            image.setChecked(false);
    }
    
    public final void rebuild() {
        this.removeAllViews();
        this.boxes.clear();
        this.code = "";
        
        // For codeLength 4 this adds four boxes; a length of zero or less leaves the view empty.
        for (int i = 0; i < this.codeLength; i++) {
            // Inflated with a null parent, so the layout attributes from the XML root are dropped;
            // the params set below supply size and margins instead.
            CheckBox image = (CheckBox) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_pf_code_checkbox, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The dimension is converted to whole pixels and applied to all four sides.
            int margin = this.getResources().getDimensionPixelSize(R.dimen.code_fp_margin);
            params.setMargins(margin, margin, margin, margin);
            image.setLayoutParams(params);
            image.setChecked(false);
            this.addView(image);
            this.boxes.add(image);
        }
        
        // Only the security pin screen's listener is accepted here
        if (this.listener != null)
            Objects.requireNonNull((SecurityPinListener) this.listener);
        
    }
    
    public String getCode() {
        return this.code;
    }
    
    /**
     * Counts the characters in code, which clear, rebuild and setCodeLength reset to zero.
     */
    public int getInputCodeLength() {
        return this.code.length();
    }

    /**
     * Any code entered so far is discarded, because rebuild resets it.
     */
    public void setCodeLength(final int codeLength) {
        this.codeLength = codeLength;
        this.rebuild();
    }

    public void setListener(final PinListener listener) {
        this.listener = listener;
    }
    
    public interface PinListener {
    }
}
